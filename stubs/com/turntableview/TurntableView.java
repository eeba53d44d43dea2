// A replacement for a wheel view library that no registry serves. The library's own names can't be
// recovered; these say what each member does.
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A wheel of labelled sectors with a pointer at the top. Sector 0 starts under the pointer and the
 * others follow clockwise; a spin turns the wheel clockwise and stops with the chosen sector's
 * middle under the pointer.
 */
public class TurntableView extends View {

    private static final long SPIN_MS = 3000;
    private static final int[] COLORS = {0xFFFFD54F, 0xFFFF8A65, 0xFF81C784};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    private final RectF oval = new RectF();
    private final Random random = new Random();

    private int count;
    private final List<String> labels = new ArrayList<>();
    /** The wheel's clockwise turn in degrees. */
    private float rotation;
    private ValueAnimator animator;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF3E2723);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the number of sectors and their labels (a missing label shows as empty).
     */
    public void setSectors(int count, List<String> labels) {
        this.count = Math.max(count, 0);
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        rotation = 0;
        invalidate();
    }

    /**
     * Spins the wheel n full turns plus the way to a sector chosen at random, over about 3 s.
     */
    public void startRotate(int n, final RotateListener listener) {
        if (count == 0 || (animator != null && animator.isRunning())) {
            return;
        }
        final int index = random.nextInt(count);
        float sweep = 360f / count;
        float start = rotation % 360f;
        // The wheel is turned 360 - index * sweep when sector index is under the pointer.
        float target = ((360f - index * sweep) % 360f - start + 360f) % 360f;
        float end = start + Math.max(n, 1) * 360f + target;

        if (listener != null) {
            listener.onRotateStart();
        }
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final float stop = end;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotation = stop % 360f;
                invalidate();
                if (listener != null) {
                    listener.onRotateEnd(index, label(index));
                }
            }
        });
        animator.start();
    }

    private String label(int index) {
        return index < labels.size() && labels.get(index) != null ? labels.get(index) : "";
    }

    @Override
    protected void onDetachedFromWindow() {
        // No result is reported for a spin cut short by leaving the screen.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float pointerSize = 12 * density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - pointerSize;
        if (count == 0 || radius <= 0) {
            return;
        }
        float sweep = 360f / count;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(Math.max(12 * density, Math.min(18 * density, radius / 6)));
        // The room for a label: most of the radius, or the sector's width two thirds of the way out.
        float textWidth = Math.min(radius * 0.9f, (float) (2 * Math.PI * radius * 0.65 / count) * 0.9f);

        canvas.save();
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < count; i++) {
            // Alternating colours; an odd last sector gets a third so it differs from both neighbours.
            int color = (count % 2 == 1 && i == count - 1) ? COLORS[2] : COLORS[i % 2];
            sectorPaint.setColor(color);
            float startAngle = -90f + i * sweep - sweep / 2f;
            canvas.drawArc(oval, startAngle, sweep, true, sectorPaint);
            if (count > 1) {
                canvas.drawArc(oval, startAngle, sweep, true, linePaint);
            }

            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            CharSequence text = TextUtils.ellipsize(label(i), textPaint, textWidth, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), cx, cy - radius * 0.65f, textPaint);
            canvas.restore();
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, linePaint);

        // The pointer: a red triangle at the top, pointing into the wheel.
        pointer.reset();
        pointer.moveTo(cx - pointerSize, cy - radius - pointerSize);
        pointer.lineTo(cx + pointerSize, cy - radius - pointerSize);
        pointer.lineTo(cx, cy - radius + pointerSize);
        pointer.close();
        sectorPaint.setColor(0xFFE53935);
        canvas.drawPath(pointer, sectorPaint);
    }
}
