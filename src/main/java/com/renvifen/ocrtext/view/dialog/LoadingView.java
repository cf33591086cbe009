/*
 * Animates itself: each onDraw paints a 270-degree white arc from the current start angle, turns
 * the angle 10 degrees and asks for the next draw 30 ms later.
 */
package com.renvifen.ocrtext.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载圈: a ring with a turning arc.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle = 0;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the 6-pixel stroke width keeps the stroke inside the view's bounds.
        oval.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        // Modulo 360 keeps the angle in range: 350 becomes 0; at 10 degrees a frame a full turn
        // takes 36 frames, roughly 1.1 seconds at 30 ms each.
        startAngle = (startAngle + 10) % 360;
        // Scheduling the next frame from inside onDraw keeps the spin going for as long as the
        // view is drawn.
        postInvalidateDelayed(30);
    }
}
