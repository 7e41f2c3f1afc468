package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Stand-in for Core's ContentInfoCompat API 31 helpers under the app's name for them: each hands
 * on to the platform's ContentInfo and ContentInfo.Builder.
 */
public final class AlarmUtils {
    private AlarmUtils() {
    }

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo asContentInfo(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo).build();
    }

    public static ContentInfo build(ContentInfo.Builder builder) {
        return builder.build();
    }

    public static ClipData getClip(ContentInfo contentInfo) {
        return contentInfo.getClip();
    }

    public static int getSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }

    public static int getFlags(ContentInfo contentInfo) {
        return contentInfo.getFlags();
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }
}
