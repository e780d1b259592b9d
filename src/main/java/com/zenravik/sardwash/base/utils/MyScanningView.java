/*
 * Draws a red horizontal line that sweeps up and down across the view. onDraw records the canvas
 * height, draws the line at scanY and, while animating is set, posts scanRunnable with no delay.
 * The runnable moves scanY by 5 pixels, turns around at either edge and calls invalidate, which
 * triggers the next onDraw, so drawing and stepping alternate as a loop. Every constructor calls
 * initialize, which creates the handler and runnable before any draw.
 */
package com.zenravik.sardwash.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class MyScanningView extends View {

    public Paint paint = new Paint();
    public int scanY = 0;
    /**
     * Clearing this stops the loop after the next draw, because only onDraw posts the runnable
     * again.
     */
    public boolean animating = true;
    /**
     * Hides the line while the position keeps moving.
     */
    public boolean showLine = true;
    public boolean movingDown = true;
    public Handler handler;
    public Runnable scanRunnable;
    public int viewHeight;

    public MyScanningView(Context context) {
        super(context);
        initialize();
    }

    public MyScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MyScanningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        handler = new Handler();
        // Moves the line down to the bottom edge, then back up to the top, and redraws
        scanRunnable = new Runnable() {
            @Override
            public void run() {
                if (movingDown) {
                    scanY += 5;
                    // Clamped to the edge before reversing: with height 12, a step from 10 to 15
                    // sets scanY to 12 and the next steps go up.
                    if (scanY > viewHeight) {
                        scanY = viewHeight;
                        movingDown = false;
                    }
                } else {
                    scanY -= 5;
                    if (scanY < 0) {
                        scanY = 0;
                        movingDown = true;
                    }
                }
                invalidate();
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Known only after the first draw; until then it is 0, so the first downward step clamps
        // at once.
        viewHeight = canvas.getHeight();
        if (showLine) {
            canvas.drawLine(0, scanY, canvas.getWidth(), scanY, paint);
        }
        if (animating) {
            handler.postDelayed(scanRunnable, 0);
        }
    }
}
