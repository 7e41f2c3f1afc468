package Z;

import android.content.Context;

/**
 * Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under its shrunk
 * name: holds the context and font request it loads from, which s_2 hands to the real config.
 */
public final class r_2 {
    public final Context context;
    public final N.c_2 fontRequest;

    public r_2(Context context, N.c_2 fontRequest) {
        this.context = context;
        this.fontRequest = fontRequest;
    }
}
