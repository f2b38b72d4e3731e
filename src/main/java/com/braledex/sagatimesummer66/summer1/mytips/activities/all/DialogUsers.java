/*
 * Shows six avatar pictures in a dialog and lets the user pick one. onCreateView fills a list of
 * six image addresses, loads each into its own circular view with Glide, and gives each view a
 * click handler. The handler stores the matching address through Root's data manager, then tells
 * the listener. The host must call setListener before the user taps an image, because each handler
 * calls the listener without a check.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DialogUsers extends DialogFragment {
    private ImageSelectListener listener;
    private CircleImageView image1,image2,image3,image4,image5,image6;
    /**
     * Index i holds the address shown in image view i+1, and each click handler reads its address
     * back by that index, so the order of the adds and the views must match.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Carries no value: receivers learn which image was picked by reading it back from the data
     * manager.
     */
    public interface ImageSelectListener {
        void onImageSelected();
    }
    /**
     * Takes no arguments; the listener is attached afterwards through setListener rather than
     * through fragment arguments.
     */
    public static DialogUsers newInstance() {
        return new DialogUsers();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_image_dialog, container, false);
        imageUrls.add("https://i.ibb.co/Cz9xsKL/1.jpg");
        imageUrls.add("https://i.ibb.co/6ZrB0WZ/2.jpg");
        imageUrls.add("https://i.ibb.co/8jnSKgj/3.jpg");
        imageUrls.add("https://i.ibb.co/njt7LQG/4.jpg");
        imageUrls.add("https://i.ibb.co/WPNYd68/5.jpg");
        imageUrls.add("https://i.ibb.co/RQb8KbC/6.jpg");
        image1 = view.findViewById(R.id.image_1);
        image2 = view.findViewById(R.id.image_2);
        image3 = view.findViewById(R.id.image_3);
        image4 = view.findViewById(R.id.image_4);
        image5 = view.findViewById(R.id.image_5);
        image6 = view.findViewById(R.id.image_6);

        // Glide.with(this) ties each load to this fragment's lifecycle, so pending loads are
        // dropped when the dialog goes away.
        Glide.with(this).load(imageUrls.get(0)).into(image1);
        Glide.with(this).load(imageUrls.get(1)).into(image2);
        Glide.with(this).load(imageUrls.get(2)).into(image3);
        Glide.with(this).load(imageUrls.get(3)).into(image4);
        Glide.with(this).load(imageUrls.get(4)).into(image5);
        Glide.with(this).load(imageUrls.get(5)).into(image6);

        // Saves the choice before notifying, so the listener can read the new image from the data
        // manager; the dialog itself is not dismissed here.
        image1.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(0));
            listener.onImageSelected();
        });
        image2.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(1));
            listener.onImageSelected();
        });
        image3.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(2));
            listener.onImageSelected();
        });
        image4.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(3));
            listener.onImageSelected();
        });
        image5.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(4));
            listener.onImageSelected();
        });
        image6.setOnClickListener(v -> {
            Root.getDataManager().setUserImage(imageUrls.get(5));
            listener.onImageSelected();
        });
        return view;
    }
    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }
}
