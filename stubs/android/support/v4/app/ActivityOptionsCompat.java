// Stand-in for the pre-AndroidX support library class ARouter 1.5.2 calls (android.support.v4.app); support-v4 is excluded, so no registry serves it here.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
