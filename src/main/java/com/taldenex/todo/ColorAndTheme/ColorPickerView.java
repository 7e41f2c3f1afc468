/*
 * Draws an HSV color picker: an optional saturation/value square and up to four horizontal sliders
 * for hue, saturation, value and alpha, stacked top to bottom. The selected color lives in four
 * float components. onMeasure adds up the heights of the visible sections. onSizeChanged lays out
 * their rectangles and rounded clip paths, then rebuilds the gradient shaders and the selector
 * point that onDraw paints. Touches and the public setters write the components, refresh the
 * shaders and selector, redraw, and pass the packed ARGB color from getColor to the registered
 * listener through a TaskCallbacks cast. The rectangles used for hit tests and drawing stay empty
 * until layout has run.
 */
package com.taldenex.todo.ColorAndTheme;

import attrs.ColorPickerAttrs;

import app.ui.listeners.TaskCallbacks;

import colorpicker.OnColorChangedListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    
    // Default values or configurable variables
    public float cornerRadius = 0;
    public final float spacing; // Spacing between elements
    public final float sliderHeight; // Height of each slider
    public final float svHeight; // Height of the SV canvas
    /**
     * Corner radius of the four slider clip paths; the constructor replaces this initial value
     * with the styled attribute or its 24dp default.
     */
    public float sliderRadius = 8;
    public final float thumbRadius; // Radius of selector handle
    
    /**
     * These four components are the only stored color; every shader, thumb position, selector
     * point and getColor result is derived from them.
     */
    public float hue = 0f; // 0-360 degrees
    public float saturation = 1f; // 0-1
    public float value = 1f; // 0-1
    public float alpha = 1f; // 0-1
    
    public final Paint fillPaint; // Paint for filled elements
    public final Paint strokePaint; // Paint for selector
    public final Paint checkerPaint; // Paint for checker background
    
    // Shader for rendering the alpha slider
    public LinearGradient alphaGradient;
    // Shader for rendering the hue slider
    public LinearGradient hueGradient;
    // Shader for rendering the saturation slider
    public LinearGradient saturationGradient;
    // Shader for rendering the value slider
    public LinearGradient valueGradient;
    // Horizontal shader for SV section (white to hue)
    public LinearGradient svHorizontalGradient;
    // Vertical shader for SV section (transparent to black)
    public LinearGradient svVerticalGradient;
    
    /**
     * Section rectangles span the full view width and are filled in onSizeChanged; a hidden
     * section keeps an empty rect unless an earlier layout set it, so RectF.contains rejects
     * touches there.
     */
    public final RectF svRect = new RectF();
    public final RectF hueRect = new RectF();
    public final RectF saturationRect = new RectF();
    public final RectF valueRect = new RectF();
    public final RectF alphaRect = new RectF();
    
    /**
     * Thumb tracks are the section rectangles inset by sliderInset on each side, so a thumb
     * centered at either end stays inside the rounded slider; touch fractions are measured across
     * these tracks, not the full rects.
     */
    public final RectF hueThumbRect = new RectF();
    public final RectF saturationThumbRect = new RectF();
    public final RectF valueThumbRect = new RectF();
    public final RectF alphaThumbRect = new RectF();
    
    public boolean showSv = true;
    public boolean showHue = true;
    public boolean showSaturation = true;
    public boolean showValue = true;
    public boolean showAlpha = true;
    
    /**
     * Center of the SV selector circle in view coordinates, kept equal to saturation times svRect
     * width and (1 - value) times svRect height.
     */
    public final PointF selectorPosition;
    public final Path svPath = new Path();
    public final Path huePath = new Path();
    public final Path saturationPath = new Path();
    public final Path valuePath = new Path();
    public final Path alphaPath = new Path();
    public int activeSlider = -1; // -1: none, 0: sv, 1: hue, 2: saturation, 3: value, 4: alpha
    
    public final float sliderInset; // Horizontal inset of the slider thumb tracks
    /**
     * Notified after each color change from the setters and from touch; it is cast to
     * TaskCallbacks at every call site.
     */
    public OnColorChangedListener colorListener;
    
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Retrieve attributes
        TypedArray a = context.obtainStyledAttributes(attrs, ColorPickerAttrs.COLOR_PICKER_VIEW);
        // Each styled-attribute index feeds the field it is assigned to, with a dp default
        // converted to pixels when the attribute is absent; for example, spacing becomes 16dp.
        cornerRadius = a.getDimension(0, dpToPx(8));
        spacing = a.getDimension(11, dpToPx(16));
        sliderHeight = a.getDimension(10, dpToPx(24));
        svHeight = a.getDimension(8, dpToPx(200));
        sliderRadius = a.getDimension(9, dpToPx(24));
        thumbRadius = a.getDimension(6, dpToPx(4));
        // Used only to configure strokePaint below, so it is not kept as a field.
        float thumbStrokeWidth = a.getDimension(7, dpToPx(4));

        // Sliders visibility
        showSv = a.getBoolean(3, true);
        showHue = a.getBoolean(2, true);
        showSaturation = a.getBoolean(4, true);
        showValue = a.getBoolean(5, true);
        showAlpha = a.getBoolean(1, true);

        // The TypedArray is recycled only after every attribute has been read, since reads after
        // recycling are not allowed.
        a.recycle();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // The same white unfilled ring paint draws the SV selector and every slider thumb.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thumbStrokeWidth);
        strokePaint.setColor(Color.WHITE);
        
        checkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Builds a 2x2 tile of 8dp squares, light gray on one diagonal and white on the other;
        // REPEAT tiling turns it into the checker backdrop that shows through the transparent end
        // of the alpha slider.
        int squareSize = (int) dpToPx(8);
        int bitmapSize = squareSize * 2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // Create squares (white and gray)
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, squareSize, squareSize, paint);
        canvas.drawRect(squareSize, squareSize, bitmapSize, bitmapSize, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(squareSize, 0, bitmapSize, squareSize, paint);
        canvas.drawRect(0, squareSize, squareSize, bitmapSize, paint);
        
        checkerPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        
        selectorPosition = new PointF();
        // Half a slider height, so with the 24dp default the thumb tracks start 12dp in from each
        // edge.
        sliderInset =  sliderHeight / 2;
    }
    
    // Set the alpha value (0 to 1)
    public void setAlpha(Float alpha) {
        // Null is ignored, and the unboxed comparison skips the redraw and notification when alpha
        // is unchanged. A call with a primitive float resolves to View.setAlpha(float) under Java
        // overload rules, so reaching this method needs a Float argument.
        if (alpha == null) return;
        try {
            if (this.alpha == alpha) return;
            // Clamped to 0..1; no shader is rebuilt because none of the gradients depends on
            // alpha, only the alpha thumb position does.
            this.alpha = Math.min(1f, Math.max(0f, alpha));
            invalidate();
            // Any exception here, including a failed cast when the listener is not a
            // TaskCallbacks, is swallowed after the new alpha and invalidate have already taken
            // effect.
            if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
        } catch (Exception ignored) {}
    }
    
    // Set the selected color
    public void setColor(Integer color) {
        // There is no unchanged check, so every non-null call redraws and notifies the listener.
        if (color == null) return;
        try {
            // Extract alpha value (0-255) and convert to 0-1 range
            alpha = Color.alpha(color) / 255f;
            
            // Convert RGB to HSV
            float[] hsv = new float[3];
            // colorToHSV yields hue in degrees and saturation and value in 0..1, and the clamps
            // keep them in those ranges. Example: 0x80FF0000 gives alpha 128/255, about 0.502,
            // with hue 0, saturation 1 and value 1.
            Color.colorToHSV(color, hsv);
            
            // Update hue, saturation, and value
            hue = Math.min(360, Math.max(0, hsv[0]));
            saturation = Math.min(1, Math.max(0, hsv[1]));
            value = Math.min(1, Math.max(0, hsv[2]));
            
            // Update UI
            updateSelectorPosition();
            updateShaders();
            invalidate();
            if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
        } catch (Exception ignored) {}
    }
    
    // Set the selected color using a hex code
    public void setColor(String hexCode) {
        // A null hexCode is not checked before startsWith, so the resulting exception propagates
        // to the caller.
        try {
            // Remove '#' if present
            if (hexCode.startsWith("#")) {
                hexCode = hexCode.substring(1);
            }
            
            // Parse hex code with and without alpha
            int color;
            // Only six or eight hex digits after an optional '#' are accepted: "#FF8000" is parsed
            // with alpha 1 and "80FF8000" with alpha 128/255. Any other length goes to the else
            // branch.
            if (hexCode.length() == 6) {
                // RGB (without alpha)
                color = Color.parseColor("#" + hexCode);
                alpha = 1f; // Default alpha to 1 for RGB
            } else if (hexCode.length() == 8) {
                // ARGB (with alpha)
                color = Color.parseColor("#" + hexCode);
                alpha = Color.alpha(color) / 255f; // Extract alpha (0-1)
            } else {
                throw new IllegalArgumentException("Invalid color format");
            }
            
            // Use setColor(Integer) to update state and UI
            setColor(color);
        } catch (IllegalArgumentException e) {
            // Both the length check and a parse failure in Color.parseColor end up here and are
            // rethrown with the hex string, minus its '#', in the message.
            throw new IllegalArgumentException("Invalid hex color code: " + hexCode);
        }
    }
    
    // Set the hue value (0 to 360)
    public void setHue(Float hue) {
        if (hue == null) return;
        try {
            this.hue = Math.min(360, Math.max(0, hue));
            // Only the shaders are rebuilt. Hue does not move the SV selector, but it changes the
            // SV, saturation, value and alpha gradients.
            updateShaders();
            invalidate();
            if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
        } catch (Exception ignored) {}
    }
    
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        // Replaces any earlier listener; null stops notifications, because every call site checks
        // for null first.
        colorListener = listener;
    }
    
    // Set the saturation value (0 to 1)
    public void setSaturation(Float saturation) {
        if (saturation == null) return;
        try {
            // An unchanged saturation returns early with no redraw or notification.
            if (this.saturation == saturation) return;
            this.saturation = Math.min(1f, Math.max(0f, saturation));
            updateSelectorPosition();
            updateShaders();
            invalidate();
            if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
        } catch (Exception ignored) {}
    }
    
    // Set the value (0 to 1)
    public void setValue(Float value) {
        if (value == null) return;
        try {
            // An unchanged value returns early with no redraw or notification.
            if (this.value == value) return;
            this.value = Math.min(1f, Math.max(0f, value));
            updateSelectorPosition();
            updateShaders();
            invalidate();
            if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
        } catch (Exception ignored) {}
    }

    // Return the alpha value (0 to 1)
    @Override
    public float getAlpha() {
        // Overrides View.getAlpha to return the picker's alpha component instead of the view
        // opacity set through View.setAlpha(float).
        return alpha;
    }
    
    // Returns the current color by alpha
    public int getColor() {
        // Rebuilt from the components on every call. Alpha is truncated to an int: 0.5 gives (int)
        // 127.5 = 127, and 1 gives 255.
        int rgbColor = Color.HSVToColor(new float[]{hue, saturation, value});
        int a = (int) (alpha * 255);
        return Color.argb(a, Color.red(rgbColor), Color.green(rgbColor), Color.blue(rgbColor));
    }
    
    // Get the current color as a hex code
    public String getHexCode() {
        int color = getColor();
        // Eight digits are used only when alpha is below 1; otherwise the alpha byte is masked
        // off. Opaque red gives "#FF0000" and alpha 0.5 red gives "#7FFF0000".
        if (alpha < 1f) return String.format("#%08X", color); // ARGB format
        else return String.format("#%06X", color & 0xFFFFFF); // RGB format
    }

    // Return the hue value
    public float getHue() {
        return hue;
    }

    // Clamp fraction between 0 and 1 based on x and slider bounds
    public static float clampFraction(float x, RectF rect) {
        // Maps x linearly across the rect. With left 12 and width 200, x = 112 gives 0.5. Touches
        // beyond either end clamp to 0 or 1, so a drag can continue past the slider.
        float fraction = (x - rect.left) / rect.width();
        return Math.max(0.0f, Math.min(1.0f, fraction));
    }

    // Return the saturation value (0 to 1)
    public float getSaturation() {
        return saturation;
    }

    // Return the value (0 to 1)
    public float getValue() {
        return value;
    }

    // Convert dp to px
    public final float dpToPx(float dp) {
        // Relies only on the view's resources, so the constructor can call it once super has run.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // Draw a circular thumb at the specified position
    public final void drawThumb(Canvas canvas, float centerX, float centerY) {
        // The radius is 80% of half the slider height, 9.6dp for a 24dp slider, independent of
        // thumbRadius, which sizes only the SV selector.
        canvas.drawCircle(centerX, centerY, (sliderHeight / 2) * 0.8f, strokePaint);
    }
    
    // onDraw method:
    @Override
    public final void onDraw(Canvas canvas) {
        // Each visible section is clipped to its rounded path and filled from its shader, then its
        // thumb is drawn unclipped on top; save and restore keep one section's clip from affecting
        // the next.
        if (showSv) {
            // Draw SV section
            canvas.save();
            canvas.clipPath(svPath);
            // Two passes over the same rect: white to hue horizontally, then transparent to black
            // vertically, so the square darkens toward the bottom as value falls.
            fillPaint.setShader(svHorizontalGradient);
            canvas.drawRect(svRect, fillPaint);
            fillPaint.setShader(svVerticalGradient);
            canvas.drawRect(svRect, fillPaint);
            canvas.restore();
            
            // Draw selector for SV section
            canvas.drawCircle(selectorPosition.x, selectorPosition.y, thumbRadius, strokePaint);
        }
        if (showHue) {
            // Draw Hue slider
            canvas.save();
            canvas.clipPath(huePath);
            fillPaint.setShader(hueGradient);
            canvas.drawRect(hueRect, fillPaint);
            canvas.restore();
            
            // Draw thumbs for Hue
            float huePos = hueThumbRect.left + hue / 360f * hueThumbRect.width();
            drawThumb(canvas, huePos, hueThumbRect.centerY());
        }
        if (showSaturation) {
            // Draw Saturation slider
            canvas.save();
            canvas.clipPath(saturationPath);
            fillPaint.setShader(saturationGradient);
            canvas.drawRect(saturationRect, fillPaint);
            canvas.restore();
            
            // Draw thumbs for Saturation
            float saturationPos = saturationThumbRect.left + saturation * saturationThumbRect.width();
            drawThumb(canvas, saturationPos, saturationThumbRect.centerY());
        }
        if (showValue) {
            // Draw Value slider
            canvas.save();
            canvas.clipPath(valuePath);
            fillPaint.setShader(valueGradient);
            canvas.drawRect(valueRect, fillPaint);
            canvas.restore();
            
            // Draw thumbs for Value
            float valuePos = valueThumbRect.left + value * valueThumbRect.width();
            drawThumb(canvas, valuePos, valueThumbRect.centerY());
        }
        if (showAlpha) {
            // Draw Alpha slider with checker background
            canvas.save();
            canvas.clipPath(alphaPath);
            // The checker is painted first so that the transparent start of the alpha gradient
            // reveals it.
            canvas.drawRect(alphaRect, checkerPaint);
            fillPaint.setShader(alphaGradient);
            canvas.drawRect(alphaRect, fillPaint);
            canvas.restore();
            
            // Draw thumb for Alpha
            float alphaPos = alphaThumbRect.left + alpha * alphaThumbRect.width();
            drawThumb(canvas, alphaPos, alphaThumbRect.centerY());
        }
    }
    
    // onMeasure method:
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes whatever size the parent offers; only the height is computed. With all
        // sections visible and default sizes: 200 + 4*24 + 3*16 + 16 = 360dp.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        float totalHeight = 0;
        if (showSv) {
            totalHeight += svHeight;
        }
        int numActiveSliders = 0;
        if (showHue) numActiveSliders++;
        if (showSaturation) numActiveSliders++;
        if (showValue) numActiveSliders++;
        if (showAlpha) numActiveSliders++;
        if (numActiveSliders > 0) {
            // Gaps go only between sliders, hence one fewer gap than sliders.
            totalHeight += numActiveSliders * sliderHeight + (numActiveSliders - 1) * spacing;
            if (showSv) {
                totalHeight += spacing; // Add spacing between SV and first slider
            }
        }
        int desiredHeight = (int) totalHeight;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }
    
    // onSizeChanged method:
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Sections stack from the top in the fixed order SV, hue, saturation, value, alpha, with
        // the same gaps onMeasure counted.
        float currentTop = 0;
        if (showSv) {
            svRect.set(0, currentTop, w, currentTop + svHeight);
            currentTop = svRect.bottom;
        }
        
        boolean hasSliders = showHue || showSaturation || showValue || showAlpha;
        if (hasSliders) {
            if (showSv) {
                currentTop += spacing; // Add spacing between SV and first slider
            }
            
            if (showHue) {
                hueRect.set(0, currentTop, w, currentTop + sliderHeight);
                hueThumbRect.set(sliderInset, currentTop, w - sliderInset, currentTop + sliderHeight);
                // Each slider leaves a trailing gap in currentTop that only matters if another
                // slider follows.
                currentTop = hueRect.bottom + spacing;
            }
            if (showSaturation) {
                saturationRect.set(0, currentTop, w, currentTop + sliderHeight);
                saturationThumbRect.set(sliderInset, currentTop, w - sliderInset, currentTop + sliderHeight);
                currentTop = saturationRect.bottom + spacing;
            }
            if (showValue) {
                valueRect.set(0, currentTop, w, currentTop + sliderHeight);
                valueThumbRect.set(sliderInset, currentTop, w - sliderInset, currentTop + sliderHeight);
                currentTop = valueRect.bottom + spacing;
            }
            if (showAlpha) {
                alphaRect.set(0, currentTop, w, currentTop + sliderHeight);
                alphaThumbRect.set(sliderInset, currentTop, w - sliderInset, currentTop + sliderHeight);
            }
        }
        
        // Define paths with corner radius
        svPath.reset();
        svPath.addRoundRect(svRect, cornerRadius, cornerRadius, Path.Direction.CW);
        huePath.reset();
        huePath.addRoundRect(hueRect, sliderRadius, sliderRadius, Path.Direction.CW);
        saturationPath.reset();
        saturationPath.addRoundRect(saturationRect, sliderRadius, sliderRadius, Path.Direction.CW);
        valuePath.reset();
        valuePath.addRoundRect(valueRect, sliderRadius, sliderRadius, Path.Direction.CW);
        alphaPath.reset();
        alphaPath.addRoundRect(alphaRect, sliderRadius, sliderRadius, Path.Direction.CW);
        
        // Shaders depend on the new rect sizes and the selector depends on svRect, so both are
        // redone after every resize.
        updateShaders();
        updateSelectorPosition();
    }
    
    // onTouchEvent method:
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The target section is chosen once on ACTION_DOWN, in this priority order, and
                // kept for the whole drag, so moving off the slider keeps adjusting it. A down
                // outside every section leaves -1, and moves do nothing until the next down.
                if (svRect.contains(x, y)) activeSlider = 0;
                else if (hueRect.contains(x, y)) activeSlider = 1;
                else if (saturationRect.contains(x, y)) activeSlider = 2;
                else if (valueRect.contains(x, y)) activeSlider = 3;
                else if (alphaRect.contains(x, y)) activeSlider = 4;
                else activeSlider = -1;
                // Fall through to ACTION_MOVE to handle the initial click
            case MotionEvent.ACTION_MOVE:
                if (activeSlider == -1) break;
                switch (activeSlider) {
                    case 0: // SV section
                        // The touch is clamped into svRect; saturation grows to the right and
                        // value falls downward. In a 300x200 square, a touch at (150, 50) gives
                        // saturation 0.5 and value 0.75.
                        float svX = Math.max(svRect.left, Math.min(x, svRect.right));
                        float svY = Math.max(svRect.top, Math.min(y, svRect.bottom));
                        saturation = (svX - svRect.left) / svRect.width();
                        value = 1f - (svY - svRect.top) / svRect.height();
                        selectorPosition.set(svX, svY);
                        break;
                    case 1: // Hue
                        // The fraction across the hue track times 360; a fraction of 0.25 gives
                        // hue 90.
                        hue = clampFraction(x, hueThumbRect) * 360f;
                        break;
                    case 2: // Saturation
                        saturation = clampFraction(x, saturationThumbRect);
                        break;
                    case 3: // Value
                        value = clampFraction(x, valueThumbRect);
                        break;
                    case 4: // Alpha
                        alpha = clampFraction(x, alphaThumbRect);
                        break;
                }
                // Runs for every section, because a dragged component can feed other sliders'
                // gradients, and an SV drag also moves the saturation and value thumbs.
                updateShaders();
                updateSelectorPosition();
                // The listener fires on the down and on every move while a section is active,
                // before the redraw is requested.
                if (colorListener != null) ((TaskCallbacks) colorListener).onColorChanged(getColor());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Ends the drag. Other actions, such as ACTION_CANCEL, leave activeSlider as it
                // was until the next down.
                activeSlider = -1;
                break;
        }
        // Returns true for every event, so the view keeps receiving the rest of each gesture even
        // when the down missed all sections.
        return true;
    }
    
    // Update the gradient shaders from the current color
    public final void updateShaders() {
        // The SV gradients start at 0, relying on svRect being placed at the origin when shown.
        float width = svRect.width();
        float height = svRect.height();
        
        if (showSv) {
            int hueColor = Color.HSVToColor(new float[]{hue, 1f, 1f});
            svHorizontalGradient = new LinearGradient(0, 0, width, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
            svVerticalGradient = new LinearGradient(0, 0, 0, height, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        }
        if (showHue) {
            // Seven stops at 0, 60, ... 360 degrees, spaced evenly because the positions array is
            // null, so red appears at both ends.
            int[] hueColors = new int[7];
            float[] hsv = {0f, 1f, 1f};
            for (int i = 0; i < 7; i++) {
                hsv[0] = i * 360f / 6f;
                hueColors[i] = Color.HSVToColor(hsv);
            }
            hueGradient = new LinearGradient(hueRect.left, 0, hueRect.right, 0, hueColors, null, Shader.TileMode.CLAMP);
        }
        if (showSaturation) {
            // The left end is white and the right end is the hue at full saturation and the
            // current value.
            saturationGradient = new LinearGradient(saturationRect.left, 0, saturationRect.right, 0, 
                Color.WHITE, Color.HSVToColor(new float[]{hue, 1f, value}), Shader.TileMode.CLAMP);
        }
        if (showValue) {
            // Runs from black to the hue at the current saturation and full value.
            valueGradient = new LinearGradient(valueRect.left, 0, valueRect.right, 0, 
                Color.BLACK, Color.HSVToColor(new float[]{hue, saturation, 1f}), Shader.TileMode.CLAMP);
        }
        if (showAlpha) {
            // Fades from transparent to the current color at full opacity.
            int color = Color.HSVToColor(new float[]{hue, saturation, value});
            alphaGradient = new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, 
                Color.TRANSPARENT, color, Shader.TileMode.CLAMP);
        }
    }

    // Update the position of the selector based on saturation and value
    public final void updateSelectorPosition() {
        // No svRect left or top offset is added, because svRect sits at the origin when shown.
        // Saturation 0.5 and value 0.25 in a 300x200 square put the selector at (150, 150).
        selectorPosition.x = saturation * svRect.width();
        selectorPosition.y = (1f - value) * svRect.height();
    }
    
}
