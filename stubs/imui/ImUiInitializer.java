// Stand-in for the NetEase IM UI kit's start-up (not served by any registry): the app draws its own chat screens, so there is nothing to set up
package imui;

import android.app.Application;

public final class ImUiInitializer {
    public static final ImUiInitializer INSTANCE = new ImUiInitializer();

    private ImUiInitializer() {
    }

    public static void initialize(Application application) {
    }
}
