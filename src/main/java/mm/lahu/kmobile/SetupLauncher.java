package mm.lahu.kmobile;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens Android's input-method settings, where the user enables this keyboard.
 */
public final class SetupLauncher {

    private SetupLauncher() {
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }
}
