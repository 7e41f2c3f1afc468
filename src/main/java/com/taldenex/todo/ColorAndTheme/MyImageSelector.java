package com.taldenex.todo.ColorAndTheme;

import attrs.ColorPickerAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageSelector extends AppCompatImageView {
    
    public float srcPadding, srcRadius;
    public float checkWidth, checkHeight;
    public float checkPadding;
    public float checkMarginEnd, checkMarginBottom;
    public float checkStrokeWidth, checkStrokeRadius;
    public boolean checkEnabled;
    public int highlightColor;
    public float highlightStrokeWidth;
    public boolean highlightEnabled;
    public int checkStrokeColor;
    
    public Drawable checkDrawable;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkStrokePaint;
    public final Path srcPath = new Path();
    public final RectF srcRect = new RectF();
    public final RectF highlightRect = new RectF();
    public final RectF checkRect = new RectF();
    
    public MyImageSelector(Context context) {
        super(context, null);
        // Assigned before initAttributes, which configures it.
        checkStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttributes(null);
    }
    
    public MyImageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttributes(attrs);
    }
    
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    
    /**
     * Initialize configuration attributes for stroke and image properties.
     */
    public final void initAttributes(AttributeSet attrs) {
        
        // Configure stroke paint
        highlightPaint.setStyle(Paint.Style.STROKE);
        
        // Load config from XML
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ColorPickerAttrs.MY_IMAGE_SELECTOR);
            // Indices follow ColorPickerAttrs.MY_IMAGE_SELECTOR order. Without attrs every field
            // keeps its Java default (0, false, null), so checkStrokeRadius is 0, not 100dp.
            srcPadding = a.getDimension(14, 0);
            srcRadius = a.getDimension(15, 0);
            highlightColor = a.getColor(10, 0);
            highlightStrokeWidth = a.getDimension(12, 0);
            highlightEnabled = a.getBoolean(11, false);
            checkDrawable = a.getDrawable(0);
            checkWidth = a.getDimension(9, 0);
            checkHeight = a.getDimension(2, 0);
            checkPadding = a.getDimension(5, 0);
            checkMarginEnd = a.getDimension(3, 0);
            checkMarginBottom = a.getDimension(4, 0);
            checkEnabled = a.getBoolean(1, false);
            checkStrokeColor = a.getColor(6, 0);
            checkStrokeWidth = a.getDimension(8, 0);
            checkStrokeRadius = a.getDimension(7, dpToPx(100));
            a.recycle();
        }
        
        // Config check stroke paint
        checkStrokePaint.setStyle(Paint.Style.STROKE);
        checkStrokePaint.setColor(checkStrokeColor);
        checkStrokePaint.setStrokeWidth(checkStrokeWidth);
        
        // Apply configuration
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStrokeWidth(highlightStrokeWidth);
    }
    
    // Return the check button state.
    public boolean getCheckEnabled() {
        return checkEnabled;
    }
    
    // Return the highlighting state.
    public boolean getHighlightEnabled() {
        return highlightEnabled;
    }
    
    /*
        Handle drawing of the image and check overlay.
        Apply clipping path for the image to ensure rounded edges,
        then draw the image and highlight if applicable.
    */
    @Override
    public final void onDraw(Canvas canvas) {
        // Save the canvas and clip the image shape
        canvas.save();
        canvas.clipPath(srcPath);
        
        // Draw the image
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Bounds are forced to srcRect on every draw and super.onDraw is not called, so
            // ImageView's scaleType and image matrix have no effect here.
            drawable.setBounds((int) srcRect.left, (int) srcRect.top, (int) srcRect.right, (int) srcRect.bottom);
            drawable.draw(canvas);
        }
        
        // Restore the canvas after clipping
        canvas.restore();
        
        // Draw highlight if required
        if (highlightEnabled && highlightStrokeWidth > 0) {
            // Keeps the stroke's center line concentric with the image corners. srcRadius 8,
            // srcPadding 4 and stroke 2 give 11.
            float radius = srcRadius + srcPadding - highlightStrokeWidth / 2;
            canvas.drawRoundRect(highlightRect, radius, radius, highlightPaint);
        }
        
        // Draw the check if enabled
        if (checkEnabled && checkDrawable != null) {
            checkDrawable.setBounds((int) checkRect.left, (int) checkRect.top, (int) checkRect.right, (int) checkRect.bottom);
            checkDrawable.draw(canvas);
        }
        
        // Draw check stroke if enabled
        if (checkEnabled && checkStrokeWidth > 0) {
            RectF checkStrokeRect = new RectF(checkRect);
            // Grows outward by half the stroke width so the stroke's inner edge meets the check
            // bounds.
            checkStrokeRect.inset(-checkStrokeWidth / 2, -checkStrokeWidth / 2);
            canvas.drawRoundRect(checkStrokeRect, checkStrokeRadius, checkStrokeRadius, checkStrokePaint);
        }
    }

    /*
        Enforce a square shape during view measurement.
        Ensure the width equals the height.
    */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square of the smaller side: a 120 by 200 offer measures 120 by 120. An UNSPECIFIED spec
        // of size 0 yields 0.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    /*
        Update rectangles and clip shape when the view size changes.
        Recalculate rectangles for the image, highlight, and check overlay.
    */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRects();
    }

    /*
        Calculate and update rectangle dimensions for rendering.
        Define bounds for the image, highlight, and check overlay.
    */
    public final void updateRects() {
        // Update image rect
        float left = srcPadding;
        float top = srcPadding;
        // Uses the current view size; before layout that is 0, and onSizeChanged recomputes it.
        float right = getWidth() - srcPadding;
        float bottom = getHeight() - srcPadding;
        srcRect.set(left, top, right, bottom);
        
        // Update highlight rect
        float highlightLeft = highlightStrokeWidth / 2;
        float highlightTop = highlightStrokeWidth / 2;
        float highlightRight = getWidth() - highlightStrokeWidth / 2;
        float highlightBottom = getHeight() - highlightStrokeWidth / 2;
        highlightRect.set(highlightLeft, highlightTop, highlightRight, highlightBottom);
        
        // Update check rect (bottom-right corner with margins)
        float checkBaseLeft = getWidth() - checkWidth - checkMarginEnd;
        float checkBaseTop = getHeight() - checkHeight - checkMarginBottom;
        float checkLeft = checkBaseLeft + checkPadding;
        float checkTop = checkBaseTop + checkPadding;
        float checkRight = checkBaseLeft + checkWidth - checkPadding;
        float checkBottom = checkBaseTop + checkHeight - checkPadding;
        checkRect.set(checkLeft, checkTop, checkRight, checkBottom);
        
        // Update the clip path for image rendering
        srcPath.reset();
        srcPath.addRoundRect(srcRect, srcRadius, srcRadius, Path.Direction.CW);
        // Center of the check area (not used further)
        checkRect.centerX();
        checkRect.centerY();
    }
    
    // Set the check drawable for the selector.
    public void setCheckDrawable(Drawable drawable) {
        this.checkDrawable = drawable;
        invalidate();
    }
    
    // Enable or disable the check.
    public void setCheckEnabled(boolean enabled) {
        this.checkEnabled = enabled;
        invalidate();
    }
    
    // Set the color for the check stroke.
    public void setCheckStrokeColor(int strokeColor) {
        this.checkStrokeColor = strokeColor;
        checkStrokePaint.setColor(strokeColor);
        invalidate();
    }
    
    // Set the corner radius for the check stroke.
    public void setCheckStrokeRadius(float strokeRadiusDp) {
        // Setters take dp and store px.
        this.checkStrokeRadius = dpToPx(strokeRadiusDp);
        updateRects();
        invalidate();
    }
    
    // Set the width of the check stroke.
    public void setCheckStrokeWidth(float strokeWidthDp) {
        this.checkStrokeWidth = dpToPx(strokeWidthDp);
        checkStrokePaint.setStrokeWidth(this.checkStrokeWidth);
        invalidate();
    }
    
    // Enable or disable the highlighting stroke.
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
        invalidate();
    }

    // Set a color for the selector.
    public void setSrc(int color) {
        // The color fills srcRect and is clipped to the rounded corners.
        setImageDrawable(new ColorDrawable(color));
    }

    // Set a drawable for the selector.
    public void setSrc(Drawable drawable) {
        setImageDrawable(drawable);
    }

    // Set the padding inside the selector boundaries, converted to pixels.
    public void setSrcPadding(float paddingDp) {
        this.srcPadding = dpToPx(paddingDp);
        updateRects();
        invalidate();
    }

    // Set the corner radius for the selector, converted to pixels.
    public void setSrcRadius(float radiusDp) {
        this.srcRadius = dpToPx(radiusDp);
        updateRects();
        invalidate();
    }

}
