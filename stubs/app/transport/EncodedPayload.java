package app.transport;

import app.events.Encoding;

/**
 * Stand-in for the transport runtime's EncodedPayload under the app's name: the same class as
 * m1.l_2.
 */
public final class EncodedPayload extends m1.l_2 {
    public EncodedPayload(Encoding encoding, byte[] bytes) {
        super(encoding, bytes);
    }
}
