// Stand-in for Material's Snackbar: a bar added to the screen's content frame, with an action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    /** The bar's view; its layout params are FrameLayout.LayoutParams (gravity BOTTOM) until the caller changes them. */
    private final SnackbarLayout view;
    private final ViewGroup parent;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.parent = findParent(anchor);
        this.duration = duration;
        this.view = new SnackbarLayout(parent != null ? parent.getContext() : anchor.getContext());
        this.view.message.setText(text);
        this.view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Duration -1 short, 0 long, -2 until dismissed, otherwise milliseconds. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** The button runs the listener with itself as the view, then the bar goes away. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            view.action.setVisibility(View.GONE);
            view.action.setOnClickListener(null);
            return this;
        }
        view.action.setText(text);
        view.action.setVisibility(View.VISIBLE);
        view.action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public View getView() {
        return view;
    }

    /** Adds the bar to its parent and schedules its removal. */
    public void show() {
        if (parent == null) {
            return;
        }
        if (view.getParent() == null) {
            parent.addView(view);
        }
        handler.removeCallbacks(hide);
        long shownFor;
        if (duration == -2) {
            return;
        } else if (duration == -1) {
            shownFor = 1500L;
        } else if (duration == 0) {
            shownFor = 2750L;
        } else {
            shownFor = duration;
        }
        handler.postDelayed(hide, shownFor);
    }

    void dismiss() {
        handler.removeCallbacks(hide);
        ViewParent current = view.getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(view);
        }
    }

    /** The nearest CoordinatorLayout or the content frame above the view; else the outermost frame met. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        return fallback;
    }

    /** The bar's view: a message and an optional action button. */
    public static final class SnackbarLayout extends LinearLayout {
        final TextView message;
        final Button action;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            action = new Button(context);
            action.setVisibility(GONE);
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
