package mm.lahu.kmobile.keyboards;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.Size;

/**
 * One keyboard layout of a KeyboardAddOn. Its keys exist once loadKeyboard has laid them out.
 */
public final class KstKeyboard {
    /** Codes of this app's own keys; Keyboard.KEYCODE_SHIFT and KEYCODE_DELETE are Android's. */
    public static final int KEYCODE_LAYOUT = -100;
    /** Sent when the layout key is held. */
    public static final int KEYCODE_LAYOUT_OVERRIDE = -101;
    public static final int KEYCODE_SETTINGS = -102;
    public static final int KEYCODE_TOOLS = -103;
    public static final int KEYCODE_EDITOR = -104;
    public static final int KEYCODE_ART = -105;

    public final KeyboardAddOn addOn;
    private final Context context;
    private final int mode;
    public Keyboard keys;

    KstKeyboard(KeyboardAddOn addOn, Context context, int mode) {
        this.addOn = addOn;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Lays the keys out over the given width and height: widths and heights given in %p in the
     * layout XML are shares of these.
     */
    public void loadKeyboard(Size dimens) {
        keys = new Keyboard(context, addOn.layoutResId, mode, dimens.getWidth(), dimens.getHeight());
    }
}
