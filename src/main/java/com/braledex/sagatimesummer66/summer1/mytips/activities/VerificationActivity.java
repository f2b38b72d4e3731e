/*
 * Labels two buttons from the screen_verification entry of the stored AppConfig and opens links
 * taken from their view-item data. The first button opens its link freely; the second opens its
 * link only when the text field holds one fixed code, otherwise it asks the user to get a code
 * first. onCreate reads Root.getAppConfig, so this screen must only start after the splash stored
 * the configuration.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braledex.sagatimesummer66.summer1.mytips.R;
import com.braledex.sagatimesummer66.summer1.mytips.Root;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.Screen;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItem;
import com.braledex.sagatimesummer66.summer1.mytips.sr.a.ml.ViewItemData;

public class VerificationActivity extends AppCompatActivity {
    private ViewItem codeItem;
    private ViewItem installItem;
    private Screen screen;

    public VerificationActivity() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);

        Button code = (Button)findViewById(R.id.get_verification_code_button);
        Button iButton = (Button)findViewById(R.id.verification_install_button);

        // Takes the first screen with the matching name; if none matches, screen stays null and
        // neither button gets text or a click listener.
        for (Screen s : Root.getAppConfig().getScreens()) {
            if (s.getName().equals("screen_verification")) {
                screen = s;
                break;
            }
        }

        if (screen != null) {
            // Items with other names are ignored; a later duplicate name overwrites the earlier
            // item and its button text.
            for (ViewItem item : screen.getViewItems()) {
                if (item.getName().equals("button_get_verification_code")) {
                    codeItem = item;
                    code.setText(codeItem.getText());
                } else if (item.getName().equals("button_install")) {
                    installItem = item;
                    iButton.setText(installItem.getText());
                }
            }
        }

        if (screen != null) {

            code.setOnClickListener((v) -> {
                if (codeItem != null) {
                    // Opens the first data entry whose key is link and whose value is non-null as
                    // an ACTION_VIEW intent; without such an entry the tap does nothing.
                    for (ViewItemData d : codeItem.getViewItemData()) {
                        if (d.getKey().equals("link") && d.getValue() != null) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(d.getValue()));
                            startActivity(i);
                            break;
                        }
                    }
                }
            });

            EditText et = (EditText)findViewById(R.id.editText);

            iButton.setOnClickListener((v)-> {
                // Input must match the literal exactly, case included; on a match the install
                // item's first link entry opens and return skips the toast, even when no link
                // entry exists.
                if (!et.getText().toString().isEmpty() && et.getText().toString().equals("SJHA2SVAGY")) {
                    for (ViewItemData d : installItem.getViewItemData()) {
                        if (d.getKey().equals("link") && d.getValue() != null) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(d.getValue()));
                            startActivity(i);
                            break;
                        }
                    }
                    return;
                }
                Toast.makeText(this, "Please get a verification code first", Toast.LENGTH_SHORT).show();
            });

        }
    }

}
