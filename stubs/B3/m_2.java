// Stand-in for Material's Snackbar (minified B3.m_2): a bar added to the screen's content frame, with an action button.
package B3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class m_2 {
    /** The bar's view; its layout params are FrameLayout.LayoutParams (gravity BOTTOM) until the caller changes them. */
    public final h i;
    private final ViewGroup parent;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;

    protected m_2(View anchor, CharSequence text, int duration) {
        this.parent = findParent(anchor);
        this.duration = duration;
        this.i = new h(parent != null ? parent.getContext() : anchor.getContext());
        this.i.message.setText(text);
        this.i.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** make: duration -1 short, 0 long, -2 until dismissed, otherwise milliseconds. */
    public static m_2 f(View view, CharSequence text, int duration) {
        return new m_2(view, text, duration);
    }

    /** setAction: the button runs the listener with itself as the view, then the bar goes away. */
    public m_2 g(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            i.action.setVisibility(View.GONE);
            i.action.setOnClickListener(null);
            return this;
        }
        i.action.setText(text);
        i.action.setVisibility(View.VISIBLE);
        i.action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /** show: adds the bar to its parent and schedules its removal. */
    public void h() {
        if (parent == null) {
            return;
        }
        if (i.getParent() == null) {
            parent.addView(i);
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
        ViewParent current = i.getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(i);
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
}
