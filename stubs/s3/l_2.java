package s3;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's Function1 under its shrunk name: k hands on to invoke.
 */
public interface l_2 extends Function1<Object, Object> {
    default Object k(Object value) {
        return invoke(value);
    }
}
