/*
 * Tests ColorPickerView's slider gradients and its touch handling on a view laid out at 600 by
 * 900. Changing saturation must rebuild the value and alpha gradients, and changing value must
 * rebuild the saturation and alpha gradients. Dragging over the hue slider must map the thumb
 * track's left edge, centre and right edge to hues 0, 180 and 360.
 */
package com.taldenex.todo.ColorAndTheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.LinearGradient;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The colour picker of the custom theme. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerViewTest {
    private ColorPickerView picker;

    @Before
    public void setUp() {
        picker = new ColorPickerView(RuntimeEnvironment.getApplication(), null);
        // A fixed layout gives the view a size before any test reads its rectangles or gradients.
        picker.layout(0, 0, 600, 900);
    }

    @Test
    public void settingSaturationOrValueRedrawsTheOtherSliders() {
        LinearGradient value = picker.valueGradient;
        LinearGradient alpha = picker.alphaGradient;
        picker.setSaturation(0.5f);
        // assertNotSame compares identity, so the setter must build a new gradient object, not
        // leave the old one in place.
        assertNotSame(value, picker.valueGradient);
        assertNotSame(alpha, picker.alphaGradient);

        LinearGradient saturation = picker.saturationGradient;
        alpha = picker.alphaGradient;
        picker.setValue(0.5f);
        assertNotSame(saturation, picker.saturationGradient);
        assertNotSame(alpha, picker.alphaGradient);
    }

    @Test
    public void sliderFollowsTheThumbUnderTheFinger() {
        float y = picker.hueRect.centerY();
        picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.hueThumbRect.left, y, 0));
        assertEquals(0f, picker.getHue(), 0.01f);
        // The hue follows x across the thumb track. Halfway gives 180 and the right edge 360, each
        // within 0.01.
        picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, picker.hueThumbRect.centerX(), y, 0));
        assertEquals(180f, picker.getHue(), 0.01f);
        picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, picker.hueThumbRect.right, y, 0));
        assertEquals(360f, picker.getHue(), 0.01f);
    }
}
