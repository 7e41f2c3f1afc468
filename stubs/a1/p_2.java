package a1;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's KeyframesParser under its shrunk name. The real parse is package-private
 * and has no public counterpart, so a reaches it by reflection and hands on the reader, the
 * composition, the scale, the real value parser and the multi-dimensional flag. The keyframes come
 * back as d1.a_2, gradient colours as X0.d_2 (the types the callers cast to).
 */
public final class p_2 {
    public static List<Object> a(b1.b_2 reader, Q0.i composition, float scale, f parser, boolean multiDimensional) throws IOException {
        List<?> parsed;
        try {
            Class<?> valueParser = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, com.airbnb.lottie.LottieComposition.class, float.class, valueParser, boolean.class);
            parse.setAccessible(true);
            parsed = (List<?>) parse.invoke(null, reader.reader, composition, scale, parser.parser(), multiDimensional);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) throw (IOException) cause;
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Lottie's KeyframesParser.parse is not reachable", e);
        }
        List<Object> keyframes = new ArrayList<>(parsed.size());
        for (Object item : parsed) {
            Keyframe<?> keyframe = (Keyframe<?>) item;
            keyframes.add(new d1.a_2(composition, keyframe, value(keyframe.startValue), value(keyframe.endValue)));
        }
        return keyframes;
    }

    private static Object value(Object value) {
        if (value instanceof GradientColor && !(value instanceof X0.d_2)) {
            GradientColor color = (GradientColor) value;
            return new X0.d_2(color.getPositions(), color.getColors());
        }
        return value;
    }
}
