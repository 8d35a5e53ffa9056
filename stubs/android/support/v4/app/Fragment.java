// Stand-in for the pre-AndroidX support library class ARouter 1.5.2 calls (android.support.v4.app); support-v4 is excluded, so no registry serves it here.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
