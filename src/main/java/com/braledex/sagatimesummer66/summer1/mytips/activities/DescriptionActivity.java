/*
 * Activity that only inflates activity_description as its content; it has no logic, state or
 * navigation of its own.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braledex.sagatimesummer66.summer1.mytips.R;

public class DescriptionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
    }
}
