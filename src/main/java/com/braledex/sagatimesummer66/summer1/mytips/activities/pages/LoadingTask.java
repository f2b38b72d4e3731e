/*
 * Background task for Activity_3 that waits two seconds off the main thread. Back on the main
 * thread, it calls activity_3.showInterstitial and ends the next button's loading animation with a
 * check icon on a dark color.
 */
package com.braledex.sagatimesummer66.summer1.mytips.activities.pages;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import com.braledex.sagatimesummer66.summer1.mytips.R;

class LoadingTask extends AsyncTask<String, String, String> {
    final Activity_3 activity_3;

    LoadingTask(Activity_3 activity_3) {
        this.activity_3 = activity_3;
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            // If interrupted, the stack trace is printed and the task still returns "done".
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return "done";
    }

    @Override
    protected void onPostExecute(String result) {
        // doInBackground's only return value is "done", so this branch runs every time.
        if (result.equals("done")) {
            activity_3.showInterstitial();
            activity_3.nextButton.doneLoadingAnimation(Color.parseColor("#333639"), BitmapFactory.decodeResource(activity_3.getResources(), R.drawable.ic_done_white_48dp));
        }
    }
}
