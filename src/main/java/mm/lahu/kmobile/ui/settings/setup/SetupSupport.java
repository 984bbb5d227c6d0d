package mm.lahu.kmobile.ui.settings.setup;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class SetupSupport {

    private SetupSupport() {
    }

    /**
     * True while this keyboard is not among the input methods that the user enabled.
     */
    public static boolean isSetupNeeded(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }
}
