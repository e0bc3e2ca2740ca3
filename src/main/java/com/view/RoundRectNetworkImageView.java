/*
 * Rounds the four corners of a NetworkImageView. Each draw renders the view into an offscreen ARGB
 * bitmap, erases a wedge at each corner with a DST_OUT paint, then copies the bitmap to the real
 * canvas. initAttributes runs from both constructors, sets the corner radii from XML or a
 * density-scaled default, and creates the two paints that draw uses.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.valroza.mty.R;

/**
 * 自定义圆角NetworkImageView
 *
 */

public class RoundRectNetworkImageView extends NetworkImageView {
	
    /** X轴方向上圆角半径 */
    private int cornerRadiusX = 20;
    /** Y轴方向上圆角半径 */
    private int cornerRadiusY = 20;
    /**
     * DST_OUT removes destination pixels wherever this paint draws, leaving those corners
     * transparent; the colour only needs to be opaque.
     */
    private Paint cornerPaint;
    private Paint bitmapPaint;

    public RoundRectNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundRectNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    /**
     * 初始化控件属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if(attrs != null) {
        	TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectNetworkImageView);
        	// Indices 0 and 1 are the first two attributes of the styleable; missing ones keep the
        	// 20px default, which on this path is not scaled by density.
        	cornerRadiusX = array.getDimensionPixelSize(0, cornerRadiusX);
        	cornerRadiusY = array.getDimensionPixelSize(1, cornerRadiusY);
        	array.recycle();
        } else {
            // Without XML attributes the default 20 is treated as dp: at density 2 the radii
            // become 40px.
            float density = context.getResources().getDisplayMetrics().density;
            cornerRadiusX = (int) (cornerRadiusX * density);
            cornerRadiusY = (int) (cornerRadiusY * density);
        }
        
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);  
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }
    
    @Override
    public void draw(Canvas canvas) {
    	// The view must have a positive width and height here, since Bitmap.createBitmap throws
    	// for a zero size.
    	Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    	Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);

        // Top-left wedge: the path runs from (0, r) to the corner and on to (r, 0), then the arc
        // sweeps back from the top of its oval to its left side, enclosing the area between the
        // corner and the curve.
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        path.arcTo(new RectF(0, 0, 2 * cornerRadiusX, 2 * cornerRadiusY), -90, -90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // Top-right mirrors it: the arc sweeps from the top of its oval clockwise to its right
        // side.
        path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        path.arcTo(new RectF(getWidth() - 2 * cornerRadiusX, 0, getWidth(), 2 * cornerRadiusY + 0), -90, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // Bottom-left: the arc starts at the bottom of its oval at (r, height) and sweeps to its
        // left side.
        path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        path.arcTo(new RectF(0, getHeight() - 2 * cornerRadiusY, 2 * cornerRadiusX + 0, getHeight()), 90, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        path = new Path();
        // For a 100x80 view with radius 20 this wedge lies between (80, 80), (100, 80), (100, 60)
        // and the arc of the oval from (60, 40) to (100, 80).
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        path.arcTo(new RectF(getWidth() - 2 * cornerRadiusX, getHeight() - 2 * cornerRadiusY, getWidth(), getHeight()), 0, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // bitmapPaint has no transfer mode, so the finished bitmap is drawn with normal blending
        // over whatever the parent already drew.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is created per call, so it is freed right after use. A hardware canvas only
        // records it and draws it later, so there it is left to the collector.
        if (!canvas.isHardwareAccelerated()) bitmap.recycle();
    }
}
