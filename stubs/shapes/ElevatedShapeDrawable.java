package shapes;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for Material's MaterialShapeDrawable under the app's name. Its state is not public in
 * the library, so drawableState holds the elevation values the code reads and writes, and
 * refreshElevation hands the parent elevation on to the real setParentAbsoluteElevation.
 */
public class ElevatedShapeDrawable extends MaterialShapeDrawable {
    public final ShapeState drawableState = new ShapeState();

    public void refreshElevation() {
        // Only parentElevation reaches the real drawable; elevationOverlay never does.
        setParentAbsoluteElevation(drawableState.parentElevation);
    }
}
