/*
 * Stand-in for VoiceWaveView (me.xfans.lib.voicewaveview), which no registry serves: a View that
 * draws a row of bars.
 */
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceWaveView extends View {
    private static final float[] HEIGHTS = {0.3f, 0.6f, 1f, 0.6f, 0.3f, 0.6f, 1f, 0.6f, 0.3f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) HEIGHTS.length;
        for (int i = 0; i < HEIGHTS.length; i++) {
            float h = getHeight() * HEIGHTS[i];
            float top = (getHeight() - h) / 2;
            canvas.drawRect(i * step + step / 4, top, i * step + step * 3 / 4, top + h, paint);
        }
    }
}
