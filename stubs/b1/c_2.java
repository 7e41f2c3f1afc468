package b1;

import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.BufferedSource;

/**
 * Stand-in for Lottie's JsonUtf8Reader (package-private there) under its shrunk name: the real
 * reader that JsonReader.of makes over a source.
 */
public class c_2 extends b_2 {
    public c_2(BufferedSource source) {
        super(JsonReader.of(source));
    }
}
