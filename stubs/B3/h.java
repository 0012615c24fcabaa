// Stand-in for Material's SnackbarLayout (minified B3.h): the bar's view, a message and an optional action button.
package B3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class h extends LinearLayout {
    final TextView message;
    final Button action;

    public h(Context context) {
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
