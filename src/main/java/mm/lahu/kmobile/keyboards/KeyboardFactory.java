/*
 * Configures the generic add-on reader for keyboards: the plugin broadcast action, the meta-data
 * key, "Keyboards"/"Keyboard" element names, the built-in R.xml.keyboards resource, and external
 * packages switched on. Each call to getAllKeyboards reads all XML and queries packages again,
 * since nothing is cached. getEnabledKeyboards filters that list by preferences, and
 * isEventRequiresViewReset compares the package of a changed package against the packages of the
 * keyboards.
 */
package mm.lahu.kmobile.keyboards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.addons.AddOnManager;

public final class KeyboardFactory extends AddOnManager<KeyboardAddOn> {

    public static final KeyboardFactory instance = new KeyboardFactory();

    private KeyboardFactory() {
        super("KST_KF", "mm.lahu.kmobile.plugin.KEYBOARD",
                "mm.lahu.kmobile.plugindata.keyboards", "Keyboards",
                "Keyboard", R.xml.keyboards, true);
    }

    public static List<KeyboardAddOn> getAllKeyboards(Context context) {
        return instance.getAllAddOns(context);
    }

    /**
     * The keyboards whose boolean preference, keyed by their id, is on; one marked default in its
     * XML is on until the user sets it. When none is on, the first keyboard is used.
     */
    public static List<KeyboardAddOn> getEnabledKeyboards(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        List<KeyboardAddOn> all = getAllKeyboards(context);
        List<KeyboardAddOn> enabled = new ArrayList<>();
        for (KeyboardAddOn keyboard : all) {
            // The preference key is the add-on's id, so two keyboards sharing an id share one
            // switch.
            if (prefs.getBoolean(keyboard.getId(), keyboard.defaultEnabled)) {
                enabled.add(keyboard);
            }
        }
        if (enabled.isEmpty()) {
            // Built-in keyboards come first in the list, so this fallback picks the first built-in
            // keyboard whenever the resource declares one.
            enabled.add(all.get(0));
        }
        return enabled;
    }

    /**
     * True when the changed package declares keyboards.
     */
    @Override
    public boolean isEventRequiresViewReset(Intent intent, Context context) {
        // For a "package:" URI the scheme-specific part is the bare package name.
        String packageName = intent.getData().getSchemeSpecificPart();
        for (KeyboardAddOn keyboard : getAllKeyboards(context)) {
            if (keyboard.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected KeyboardAddOn createConcreteAddOn(Context attachedContext, Context pluginContext,
                                                String prefId, int nameResId, String packageName,
                                                int descriptionResId, AttributeSet attrs) {
        // A keyboard element without layoutResId gets 0, and one without defaultEnabled counts as
        // off by default.
        return new KeyboardAddOn(attachedContext, pluginContext, prefId, nameResId, packageName,
                descriptionResId, attrs.getAttributeResourceValue(null, "layoutResId", 0),
                attrs.getAttributeBooleanValue(null, "defaultEnabled", false));
    }
}
