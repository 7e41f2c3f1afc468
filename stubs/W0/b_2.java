package W0;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

/** Stand-in for Lottie's AnimatableFloatValue under its shrunk name: the real class. */
public class b_2 extends AnimatableFloatValue {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(List<?> keyframes) {
        super((List) keyframes);
    }
}
