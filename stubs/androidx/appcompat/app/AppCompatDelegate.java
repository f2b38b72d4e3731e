// Stand-in for androidx.appcompat's AppCompatDelegate (androidx is not served here): keeps the
// default night mode that each AppCompatActivity applies when it is created.
package androidx.appcompat.app;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_YES = 2;

    static int defaultNightMode;

    /**
     * Only stores the mode; androidx also recreates activities already started.
     */
    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }
}
