/*
 * Lists keyboard themes through the AddOnManager base and resolves which one is in use.
 * getSelectedTheme matches the id stored in default shared preferences against all loaded themes;
 * when nothing matches, it picks the first theme and writes that theme's id back. getDefaultTheme
 * looks up the configured default id and otherwise defers to getSelectedTheme. createConcreteAddOn
 * turns one entry's parsed attributes into a KeyboardThemeAddOn and rejects entries that lack
 * themeRes.
 */
package mm.lahu.kmobile.keyboardtheme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.List;
import java.util.Locale;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnItem;
import mm.lahu.kmobile.addons.AddOnManager;
import mm.lahu.kmobile.debug.DebugLog;

public final class KeyboardThemeManager extends AddOnManager {

    /**
     * Single shared manager; the constructor is private, so every static helper below works
     * through this object.
     */
    public static final KeyboardThemeManager instance = new KeyboardThemeManager();

    private KeyboardThemeManager() {
        super("KST_KT", "mm.lahu.kmobile.plugin.KEYBOARD_THEME",
                "mm.lahu.kmobile.plugindata.keyboardtheme", "KeyboardThemes",
                "KeyboardTheme", R.xml.keyboard_themes, true);
    }

    /**
     * Each call asks getAllAddOns for the theme list and scans it in order; the first theme whose
     * id equals the stored value wins.
     */
    public static KeyboardThemeAddOn getSelectedTheme(
            final Context applicationContext) {
        SharedPreferences defaultSharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(applicationContext);
        String keyboardThemeKey = applicationContext.getString(R.string.settings_key_keyboard_theme_key);
        // If the preference was never written, the id from settings_default_keyboard_theme_key is
        // used.
        final String prefKeyboardThemeId = defaultSharedPreferences.getString(keyboardThemeKey,
                applicationContext.getString(R.string.settings_default_keyboard_theme_key));

        final List<KeyboardThemeAddOn> keyboardThemes
                = instance.getAllAddOns(applicationContext);
        KeyboardThemeAddOn selectedTheme = null;
        for (final KeyboardThemeAddOn theme : keyboardThemes) {
            if (theme.getId().equals(prefKeyboardThemeId)) {
                selectedTheme = theme;
                break;
            }
        }

        if (selectedTheme == null) {
            //nothing matched: fall back to the first theme and store it
            selectedTheme = keyboardThemes.get(0);
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putString(keyboardThemeKey, selectedTheme.getId());
            // commit stores the id synchronously on the calling thread, so the next call finds a
            // match instead of falling back again.
            editor.commit();
        }

        return selectedTheme;
    }

    public static List<KeyboardThemeAddOn> getAllThemes(
            final Context applicationContext) {
        return instance.getAllAddOns(applicationContext);
    }

    /**
     * Prefers the loaded theme whose id equals the configured default. If none has that id, it
     * returns whatever getSelectedTheme resolves, and that call can also rewrite the stored
     * preference.
     */
    public static KeyboardThemeAddOn getDefaultTheme(
            final Context attachedContext) {
        String defaultKeyboardThemeKeyId = attachedContext
                .getString(R.string.settings_default_keyboard_theme_key);

        final List<KeyboardThemeAddOn> keyboardThemes
                = instance.getAllAddOns(attachedContext);

        //is it one of the themes I know about?
        for (final KeyboardThemeAddOn theme : keyboardThemes) {
            if (theme.getId().equals(defaultKeyboardThemeKeyId)) {
                return theme;
            }
        }

        return getSelectedTheme(attachedContext.getApplicationContext());
    }

    /**
     * Reports whether a package event concerns the selected theme by comparing the theme's package
     * name with the intent data's scheme-specific part, such as a.b.c for package:a.b.c. Resolving
     * the selected theme can itself write preferences.
     */
    @Override
    public final boolean isEventRequiresViewReset(Intent intent,
                                                  Context context) {
        KeyboardThemeAddOn currentAddon = getSelectedTheme(context.getApplicationContext());
        if (currentAddon != null
                && currentAddon.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
            DebugLog.d();
            return true;
        }
        return false;
    }

    /**
     * The attributes are read with no namespace, by bare name.
     */
    @Override
    public final AddOnItem createConcreteAddOn(
            Context attachedContext,
            Context pluginContext,
            String prefId,
            int nameResId,
            String packageName,
            int descriptionResId,
            AttributeSet attrs) {
        // An absent theme or popup theme reads as -1, an absent icons theme as 0.
        final int themeResId = attrs.getAttributeResourceValue(null, "themeRes", -1);
        final int popupThemeResId = attrs.getAttributeResourceValue(null, "popupThemeRes", -1);
        final int iconsResId = attrs.getAttributeResourceValue(null, "iconsThemeRes", 0);

        // The message is formatted with Locale.US, so the number is written the same way under
        // every device locale.
        if (themeResId == -1) {
            throw new RuntimeException(String.format(Locale.US,
                    "Missing details for creating Keyboard theme! prefId %s, keyboardThemeResId: %d",
                    prefId, themeResId));
        }
        // popupThemeResId may still be -1 here, and KeyboardThemeAddOn then substitutes the
        // keyboard theme for it.
        return new KeyboardThemeAddOn(attachedContext,
                pluginContext,
                prefId,
                nameResId,
                themeResId,
                popupThemeResId,
                iconsResId,
                packageName, descriptionResId);
    }
}
