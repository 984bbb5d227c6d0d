package mm.lahu.kmobile.keyboards;

import android.content.Context;

import mm.lahu.kmobile.addons.AddOn;

/**
 * A keyboard: its layout XML (Keyboard, Row and Key elements of android.inputmethodservice) and
 * whether it counts as enabled before the user sets it.
 */
public final class KeyboardAddOn extends AddOn {
    public final int layoutResId;
    public final boolean defaultEnabled;

    public KeyboardAddOn(Context attachedContext, Context pluginContext, String prefId,
                         int nameResId, String packageName, int descriptionResId,
                         int layoutResId, boolean defaultEnabled) {
        super(attachedContext, pluginContext, prefId, nameResId, packageName, descriptionResId);
        this.layoutResId = layoutResId;
        this.defaultEnabled = defaultEnabled;
    }

    /**
     * The layout XML lies in the add-on's package, so it is read through pluginContext.
     */
    public KstKeyboard createKeyboard(Context context, int mode) {
        return new KstKeyboard(this, pluginContext, mode);
    }
}
