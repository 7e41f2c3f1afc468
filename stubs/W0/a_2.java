package W0;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

/**
 * Stand-in for Lottie's animatable values, which R8 merged under one shrunk name with a kind:
 * 0 AnimatableIntegerValue, 1 AnimatableGradientColorValue, 2 AnimatableColorValue,
 * 3 AnimatablePointValue. Wraps the real value made from the keyframes.
 */
public final class a_2 {
    public final int kind;
    public final AnimatableValue<?, ?> value;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a_2(int kind, List<?> keyframes) {
        this.kind = kind;
        List list = keyframes;
        switch (kind) {
            case 0: value = new AnimatableIntegerValue(list); break;
            case 1: value = new AnimatableGradientColorValue(list); break;
            case 2: value = new AnimatableColorValue(list); break;
            case 3: value = new AnimatablePointValue(list); break;
            default: throw new IllegalArgumentException("Unknown animatable value kind " + kind);
        }
    }
}
