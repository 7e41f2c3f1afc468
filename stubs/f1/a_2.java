package f1;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the image picker library's ImagePicker.Builder under its shrunk name (the library
 * is not served). It builds an intent that lets the user pick an image from the gallery (the
 * system's document picker for images); the caller launches it and gets the picked image's Uri as
 * the result's data. The crop and size settings are kept on the builder but not applied: the image
 * is given back as picked.
 */
public final class a_2 {
    public final Activity activity;
    /** Where the image comes from. */
    public g1.a_2 a = g1.a_2.GALLERY;
    /** Crop aspect ratio, x and y. */
    public float c;
    public float d;
    /** Whether to crop. */
    public boolean e;
    /** Largest width and height of the result, in pixels. */
    public int f;
    public int g;
    /** Largest size of the result, in bytes. */
    public long h;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** createIntent: hands the picking intent to onResult */
    public final void b(Function1<? super Intent, Unit> onResult) {
        // The intent is the same whatever a and the crop and size fields hold; the library's
        // builder puts those settings into the intent for its own picker screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        onResult.invoke(intent);
    }
}
