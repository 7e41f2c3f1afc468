package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for Core's ContentInfoCompat.Compat (private there): the wrapped platform ContentInfo.
 */
public interface ContentInfoHolder {
    ClipData getClip();

    int getSource();

    ContentInfo getWrapped();

    int getFlags2();
}
