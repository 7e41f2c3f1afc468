/*
 * Gives the colour picker views one shared name for their styleable arrays. The index layouts
 * documented on the fields are what each view's TypedArray lookups rely on.
 */
package attrs;

import com.taldenex.todo.R;

/**
 * The XML attributes of the colour picker views (res/values/attrs_lists.xml). Each view reads its
 * TypedArray by position in these arrays, so the attributes are declared there in that order.
 */
public final class ColorPickerAttrs {
    /** ColorPickerView: 0 corner radius, 1-5 show alpha/hue/sv/saturation/value, 6 thumb radius,
     *  7 thumb stroke width, 8 sv height, 9 slider radius, 10 slider height, 11 spacing. */
    public static final int[] COLOR_PICKER_VIEW = R.styleable.ColorPickerView;
    /** MyImageSelector: 0-9 the check overlay, 10-12 the highlight ring, 13-15 the image. */
    public static final int[] MY_IMAGE_SELECTOR = R.styleable.MyImageSelector;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ColorPickerAttrs() {
    }
}
