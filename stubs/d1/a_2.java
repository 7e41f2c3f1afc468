package d1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.value.Keyframe;

/**
 * Stand-in for Lottie's Keyframe under its shrunk name: the real class; b is its start value, c
 * its end value.
 */
public class a_2 extends Keyframe<Object> {
    /** A keyframe without timing from start to end. */
    public a_2(Object start, Object end) {
        super(start);
        endValue = end;
    }

    /** A copy of a parsed keyframe of the composition, with these start and end values. */
    public a_2(LottieComposition composition, Keyframe<?> keyframe, Object start, Object end) {
        super(composition, start, end, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator,
                keyframe.startFrame, keyframe.endFrame);
        pathCp1 = keyframe.pathCp1;
        pathCp2 = keyframe.pathCp2;
    }

    public Object getB() {
        return startValue;
    }

    public Object getC() {
        return endValue;
    }
}
