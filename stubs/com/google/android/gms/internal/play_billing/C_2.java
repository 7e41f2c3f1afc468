package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the immutable list that Play Billing carries inside itself, under its shrunk name:
 * k is copyOf, an unmodifiable copy that refuses null elements.
 */
public final class C_2 {
    public static List k(List list) {
        for (Object element : list) {
            Objects.requireNonNull(element, "at index " + list.indexOf(element));
        }
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
