package X0;

import com.airbnb.lottie.model.content.GradientColor;

/**
 * Stand-in for Lottie's GradientColor under its shrunk name: the real class; a is getPositions,
 * b hands on to copyWithPositions.
 */
public class d_2 extends GradientColor {
    public d_2(float[] positions, int[] colors) {
        super(positions, colors);
    }

    public float[] getA() {
        return getPositions();
    }

    public d_2 b(float[] positions) {
        GradientColor copy = copyWithPositions(positions);
        return new d_2(copy.getPositions(), copy.getColors());
    }
}
