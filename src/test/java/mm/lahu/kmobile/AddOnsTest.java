/*
 * Robolectric tests for keyboard and theme add-ons: toggling keyboards on the language browser
 * screen and its store search row, which keyboards count as enabled by default or when all are
 * switched off, how the selected theme falls back and which package events reset views, parsing a
 * theme entry's attributes, and reading keyboards that another installed package declares through
 * the package manager. The helper enabledIds reports the enabled keyboard ids in order, and layout
 * makes getChildAt indexes match list positions.
 */
package mm.lahu.kmobile;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import mm.lahu.kmobile.keyboards.KeyboardAddOn;
import mm.lahu.kmobile.keyboards.KeyboardFactory;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeAddOn;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeManager;
import mm.lahu.kmobile.ui.settings.LanguageBrowserFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;
import mm.lahu.kmobile.ui.settings.widget.AddOnStoreSearchView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddOnsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> enabledIds() {
        List<String> ids = new ArrayList<>();
        for (KeyboardAddOn keyboard : KeyboardFactory.getEnabledKeyboards(app)) {
            ids.add(keyboard.getId());
        }
        return ids;
    }

    /** Lays all rows out, as a screen tall enough for them would. */
    private static void layout(RecyclerView rows) {
        KeyboardHost.idle(0);
        // A fixed 320 by 4000 pixel size is tall enough that no row is left unlaid, so child 1 is
        // the English row and child 2 the store search row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 4000);
    }

    @Test
    public void keyboardsScreenTogglesKeyboards() {
        MainSettingsActivity activity = SettingsAppTest.launch();
        activity.addFragmentToUi(new LanguageBrowserFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        View screen = SettingsAppTest.screen(activity).getView();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.recycler_view);
        layout(rows);
        View english = rows.getChildAt(1);
        assertEquals("English", ((TextView) english.findViewById(R.id.title)).getText().toString());
        assertEquals("QWERTY", ((TextView) english.findViewById(R.id.subtitle)).getText().toString());
        // More than 30 keys shows the row's preview view was bound to a real keyboard.
        assertTrue(((mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView) english
                .findViewById(R.id.demo_keyboard_view)).getKeyboard().getKeys().size() > 30);
        assertEquals(View.VISIBLE, english.findViewById(R.id.enabled_image).getVisibility());

        english.performClick();
        layout(rows);

        // Switching English off leaves only the Myanmar keyboard and hides the row's enabled mark.
        assertEquals(List.of("keyboard_myanmar"), enabledIds());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.enabled_image).getVisibility());

        rows.getChildAt(1).performClick();
        layout(rows);
        // Re-enabling restores the two-entry list with English second.
        assertEquals(List.of("keyboard_myanmar", "keyboard_english"), enabledIds());

        AddOnStoreSearchView search = (AddOnStoreSearchView) rows.getChildAt(2);
        assertEquals(activity.getString(R.string.search_market_for_keyboard_addons), search.getText().toString());
        search.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        // The store view encodes the query as kmobile plus its tag; getQueryParameter decodes it
        // back, giving kmobile language for this list.
        assertEquals("kmobile language", store.getData().getQueryParameter("q"));
    }

    @Test
    public void defaultKeyboardsCountUntilSetAndFirstIsKeptWhenNone() {
        // With no saved preferences both keyboards count as enabled.
        assertEquals(List.of("keyboard_myanmar", "keyboard_english"), enabledIds());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("keyboard_myanmar", false).putBoolean("keyboard_english", false).commit();

        // Switching every keyboard off still leaves the first one enabled, so the enabled list is
        // never empty here.
        assertEquals(List.of("keyboard_myanmar"), enabledIds());
    }

    @Test
    public void themeFallsBackToFirstAndDefaultIsNamedOne() {
        String key = app.getString(R.string.settings_key_keyboard_theme_key);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "gone").commit();

        // An unknown saved id, gone, falls back to theme_dark and the fallback is written back to
        // the preference.
        assertEquals("theme_dark", KeyboardThemeManager.getSelectedTheme(app).getId());
        assertEquals("theme_dark", PreferenceManager.getDefaultSharedPreferences(app).getString(key, null));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "theme_light").commit();
        assertEquals("theme_light", KeyboardThemeManager.getSelectedTheme(app).getId());
        assertEquals("theme_dark", KeyboardThemeManager.getDefaultTheme(app).getId());
        assertEquals(2, KeyboardThemeManager.getAllThemes(app).size());

        Intent ownPackage = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        Intent otherPackage = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other"));
        // A replaced package event needs a view reset only when the package is this app's own.
        assertTrue(KeyboardThemeManager.instance.isEventRequiresViewReset(ownPackage, app));
        assertFalse(KeyboardThemeManager.instance.isEventRequiresViewReset(otherPackage, app));
    }

    private KeyboardThemeAddOn themeFrom(String entry) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader(entry));
        // next() moves onto the start tag so asAttributeSet exposes that element's attributes to
        // createConcreteAddOn.
        xml.next();
        return (KeyboardThemeAddOn) KeyboardThemeManager.instance.createConcreteAddOn(app, app, "theme_new",
                R.string.theme_dark, app.getPackageName(), 0, Xml.asAttributeSet(xml));
    }

    @Test
    public void themeEntryWithoutPopupThemeUsesKeyboardThemeAndOneWithoutThemeIsRefused() throws Exception {
        KeyboardThemeAddOn theme = themeFrom("<KeyboardTheme themeRes=\"" + R.style.KeyboardTheme_Dark + "\"/>");
        // Without a popup theme attribute, the popup theme is the keyboard theme.
        assertEquals(R.style.KeyboardTheme_Dark, theme.popupThemeRes);

        // An entry with no themeRes is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> themeFrom("<KeyboardTheme/>"));
    }

    @Test
    public void keyboardDeclaredByAnotherPackageIsRead() {
        String pluginPackage = "com.example.keyboards";
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = pluginPackage;
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = pluginPackage;
        receiver.name = pluginPackage + ".Receiver";
        receiver.applicationInfo = application;
        receiver.metaData = new Bundle();
        // The plugin's package is the resource package that the build made for this app.
        application.sourceDir = new File("target/resources.ap_").getAbsolutePath();
        application.publicSourceDir = application.sourceDir;
        // Maps the plugin package to this app's resources so its keyboards XML resolves.
        ShadowPackageManager.resources.put(pluginPackage, app.getResources());
        // Under this metadata key the receiver names the XML resource that declares its keyboards.
        receiver.metaData.putInt("mm.lahu.kmobile.plugindata.keyboards", R.xml.keyboards);
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = pluginPackage;
        plugin.applicationInfo = application;
        shadowOf(app.getPackageManager()).installPackage(plugin);
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = receiver;
        // The plugin is found by resolving the plugin keyboard intent to this receiver.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("mm.lahu.kmobile.plugin.KEYBOARD"), resolved);

        List<KeyboardAddOn> keyboards = KeyboardFactory.getAllKeyboards(app);

        // Four keyboards in all, the third coming from the plugin; since the plugin reuses this
        // app's keyboards XML, its first keyboard is named Myanmar.
        assertEquals(4, keyboards.size());
        assertEquals(pluginPackage, keyboards.get(2).getPackageName());
        assertEquals("Myanmar", keyboards.get(2).getName().toString());
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + pluginPackage));
        // Replacing the plugin's package also requires a view reset.
        assertTrue(KeyboardFactory.instance.isEventRequiresViewReset(replaced, app));
    }
}
