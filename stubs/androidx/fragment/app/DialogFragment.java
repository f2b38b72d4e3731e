// Stand-in for androidx.fragment's DialogFragment (androidx is not served here): the platform
// DialogFragment, shown with AppCompatActivity.getSupportFragmentManager().
package androidx.fragment.app;

/**
 * Extends the platform DialogFragment, unlike androidx's, which builds on the androidx Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {
}
