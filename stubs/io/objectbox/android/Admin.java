// Stand-in for ObjectBox's data browser (io.objectbox.android.Admin): the in-memory store has no browser, so it does not start.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

public class Admin {
    public Admin(BoxStore boxStore) {
    }

    public boolean start(Context context) {
        return false;
    }
}
