package shapes;

import elevation.ElevationOverlay;

/**
 * Stand-in for the elevation part of Material's MaterialShapeDrawable state (not public in the
 * library): the drawable's elevation overlay (null until initialized) and the summed elevation of
 * its view's parents.
 */
public final class ShapeState {
    public ElevationOverlay elevationOverlay;
    public float parentElevation;
}
