/*
 * Shows the stored user image, and a tap on it opens DialogUsers. When the dialog reports back
 * through its listener, the dialog is dismissed and the image reloads from DataManager.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.settings;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.activities.all.DialogUsers;
import com.bumptech.glide.Glide;

/**
 * Settings for the one setting the app keeps: the user's image, changed through DialogUsers as on
 * the step screens.
 */
public class SettingsActivity extends AppCompatActivity {
    private ImageView photoView;
    /**
     * Created once per activity and reused on every tap; the listener is set again before each
     * show.
     */
    private final DialogUsers usersDialog = DialogUsers.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        photoView = findViewById(R.id.photo);
        photoView.setOnClickListener(view -> {
            usersDialog.setListener(() -> {
                usersDialog.dismiss();
                loadPhoto();
            });
            usersDialog.show(getSupportFragmentManager(), "A_TAG");
        });
        loadPhoto();
    }

    /**
     * A missing or failing image shows the icon, which is also the placeholder while loading.
     */
    private void loadPhoto() {
        Glide.with(this)
                .load(Root.getDataManager().getUserImage())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon).into(photoView);
    }
}
