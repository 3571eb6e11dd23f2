package androidx.fragment.app;

/** Stand-in for androidx's Fragment, on the platform's android.app.Fragment. */
public class Fragment extends android.app.Fragment {
    /** The owner that the view's observers belong to: here the fragment itself. */
    public Fragment getViewLifecycleOwner() {
        // Never throws here, unlike androidx, which throws when the fragment has no view.
        return this;
    }
}
