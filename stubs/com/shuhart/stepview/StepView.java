// Stand-in for StepView: a row of numbered steps with a current step; a tap on a step tells the listener.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private final List<String> steps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep;
    private OnStepClickListener listener;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        currentStep = 0;
        invalidate();
    }

    public int getStepCount() {
        return steps.size();
    }

    /** Makes the step current; a step outside the list is ignored. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            invalidate();
        }
    }

    public void setOnStepClickListener(OnStepClickListener listener) {
        this.listener = listener;
    }

    /** A tap tells the listener which step lies under it (the width split evenly between the steps). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || steps.isEmpty() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int step = (int) (event.getX() * steps.size() / getWidth());
            listener.onStepClick(Math.max(0, Math.min(step, steps.size() - 1)));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float cell = getWidth() / (float) count;
        float radius = Math.min(cell, getHeight()) / 4f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius);
        for (int i = 0; i < count; i++) {
            float x = cell * i + cell / 2f;
            paint.setColor(i <= currentStep ? Color.rgb(0x21, 0x96, 0xF3) : Color.LTGRAY);
            canvas.drawCircle(x, radius * 1.5f, radius, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(steps.get(i), x, radius * 3.5f, paint);
        }
    }

    /** Told which step was tapped. */
    public interface OnStepClickListener {
        void onStepClick(int step);
    }
}
