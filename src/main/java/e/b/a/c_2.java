package e.b.a;

import android.widget.ImageView;

import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.bumptech.glide.Glide;

/**
 * The splash's Glide helper: loads the app's logo into the given view.
 */
public class c_2 {
    private final ImageView view;

    public c_2(ImageView view) {
        this.view = view;
    }

    public void a() {
        Glide.with(view.getContext()).load(R.drawable.icon).into(view);
    }
}
