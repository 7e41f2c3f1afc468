package Z;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Stand-in for emoji2's FontRequestEmojiCompatConfig under its shrunk name, built from its loader
 * (r_2) as the shrunk code does; the real config makes its own loader from the same context and
 * font request.
 */
public class s_2 extends FontRequestEmojiCompatConfig {
    public s_2(r_2 loader) {
        super(loader.context, loader.fontRequest.request);
    }
}
