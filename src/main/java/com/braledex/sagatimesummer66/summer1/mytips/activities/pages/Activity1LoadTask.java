/*
 * Waits two seconds on a background thread, then shows Activity_1's interstitial on the UI thread
 * and ends the next button's loading animation with a done icon.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import com.braledex.sagatimesummer66.summer1.mytips.R;

class Activity1LoadTask extends AsyncTask<String, String, String> {

    final Activity_1 activity;

    Activity1LoadTask(Activity_1 activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // An interrupt cuts the wait short and is only printed; the task still returns "done",
            // so the post-execute step runs either way.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "done";
    }

    @Override
    protected void onPostExecute(String s) {
        // doInBackground always returns "done", so this branch is always taken.
        if (s.equals("done")) {
            activity.showInterstitial();
            activity.nextButton.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_done_white_48dp));
        }
    }
}
