/*
 * Unlike Core's BuilderCompat, this declares no setClip or setFlags.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for Core's ContentInfoCompat.BuilderCompat (private there).
 */
public interface ContentInfoBuilderHolder {
    ContentPayload createInfoCompat();

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    void setSource(int source);
}
