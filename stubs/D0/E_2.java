package D0;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;

/**
 * Stand-in for a shrunk class of file helpers: the TypefaceCompatUtil members hand on to Core's
 * real class; J and K, which ThemeUtils.getPathFromUri uses to copy a document into the cache,
 * are written here.
 */
public final class E_2 {
    /** TypefaceCompatUtil.getTempFile */
    public static File U(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    /** TypefaceCompatUtil.copyToFile */
    public static boolean q(File file, Resources res, int id) {
        return TypefaceCompatUtil.copyToFile(file, res, id);
    }

    /** okhttp's HttpMethod.permitsRequestBody (okhttp is not served): every method but GET and HEAD. */
    public static boolean A0(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /** A file name for the uri's content: its last path segment, or "file" when it has none. */
    public static String J(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) return "file";
        // A document id such as "primary:Download/a.txt" or "image:42" keeps only its last part.
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')) + 1);
        return name.isEmpty() ? "file" : name;
    }

    /** The file of that name in dir, which is made when missing; null when dir cannot be made. */
    public static File K(File dir, String name) {
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        return new File(dir, name);
    }

    /** WorkManager's cancel-by-id (CancelWorkRunnable.forId): cancels the work with that id. */
    public static void i(E0.y_2 workManager, String id) {
        workManager.impl.cancelWorkById(java.util.UUID.fromString(id));
    }
}
