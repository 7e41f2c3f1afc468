package b1;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in for Lottie's JsonReader under its shrunk name (its constructor is package-private):
 * wraps a real reader, which a1.p_2 reads from.
 */
public class b_2 {
    public final JsonReader reader;

    public b_2(JsonReader reader) {
        this.reader = reader;
    }
}
