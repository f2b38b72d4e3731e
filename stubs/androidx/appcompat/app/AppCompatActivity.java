// Stand-in for androidx.appcompat's AppCompatActivity (androidx is not served here): a platform
// Activity that applies AppCompatDelegate's default night mode and hands out the platform
// fragment manager.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;

public class AppCompatActivity extends Activity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (AppCompatDelegate.defaultNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration night = new Configuration();
            night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
            applyOverrideConfiguration(night);
        }
    }

    /**
     * Returns the platform FragmentManager type, unlike androidx, which returns its own androidx
     * FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
