// Stand-in for the simplepass loading button (not served here): a Button with a loading state
// (disabled, a progress text in place of its own) and a done state (a fill colour and an icon).
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {
    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setEnabled(false);
        setText("…");
    }

    public void doneLoadingAnimation(int fillColor, Bitmap icon) {
        setBackgroundColor(fillColor);
        setText(null);
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
    }
}
