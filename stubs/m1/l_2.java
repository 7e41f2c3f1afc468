package m1;

import app.events.Encoding;

/**
 * Stand-in for the transport runtime's EncodedPayload under its shrunk name (the library is not
 * served): an event's bytes and the encoding they are in. app.transport.EncodedPayload is the same
 * class under the app's name and extends this one.
 */
public class l_2 {
    public final Encoding encoding;
    public final byte[] bytes;

    public l_2(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
