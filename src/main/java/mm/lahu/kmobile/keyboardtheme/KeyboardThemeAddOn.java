/*
 * Immutable description of one keyboard theme add-on. On top of the AddOn base data, it holds the
 * resource ids of the keyboard, popup and icons themes.
 */
package mm.lahu.kmobile.keyboardtheme;

import android.content.Context;

import mm.lahu.kmobile.addons.AddOn;

public final class KeyboardThemeAddOn extends AddOn {
    public final int themeRes;
    public final int popupThemeRes;
    public final int iconsThemeRes;

    public KeyboardThemeAddOn(Context attachedContext,
                              Context pluginContext,
                              String prefId,
                              int nameResId,
                              int keyboardThemeResId,
                              int popupThemeResId,
                              int iconsThemeResId,
                              String packageName,
                              int descriptionResId) {
        super(attachedContext, pluginContext, prefId, nameResId, packageName, descriptionResId);
        themeRes = keyboardThemeResId;
        // A popup id of -1 falls back to the keyboard theme, so popup -1 with keyboard 42 yields
        // popupThemeRes 42.
        popupThemeRes = popupThemeResId != -1 ? popupThemeResId : keyboardThemeResId;
        iconsThemeRes = iconsThemeResId;
    }
}
