/*
 * Robolectric tests that drive the settings activity the way a user would: they click menu items,
 * design rows, radio buttons and preferences, then check which fragment fills
 * android.R.id.content, the activity title, the intent or permission request sent out, and what
 * was stored. The three static helpers are shared by every test. launch builds the activity,
 * screen reads the current fragment and clickRow clicks a row of the design list. addFragmentToUi
 * commits its transactions with commit(), which only queues them, so every check of the current
 * screen in this file goes through screen rather than straight to the fragment manager.
 */
package mm.lahu.kmobile;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.inputmethodservice.KeyboardView;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

import mm.lahu.kmobile.keyboardtheme.KeyboardThemeManager;
import mm.lahu.kmobile.ui.settings.AdditionalLanguagesFragment;
import mm.lahu.kmobile.ui.settings.Crope;
import mm.lahu.kmobile.ui.settings.DesignFragment;
import mm.lahu.kmobile.ui.settings.DictionariesFragment;
import mm.lahu.kmobile.ui.settings.EffectsFragment;
import mm.lahu.kmobile.ui.settings.EmojiStyleFragment;
import mm.lahu.kmobile.ui.settings.FollowUsFragment;
import mm.lahu.kmobile.ui.settings.FontsColorFragment;
import mm.lahu.kmobile.ui.settings.KeyStyleFragment;
import mm.lahu.kmobile.ui.settings.LanguageBrowserFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;
import mm.lahu.kmobile.ui.settings.OverlaySettingsFragment;
import mm.lahu.kmobile.ui.settings.SuggestionBackgroundColorFragment;
import mm.lahu.kmobile.ui.settings.TextSettingsFragment;
import mm.lahu.kmobile.ui.settings.TweaksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAppTest {

    /**
     * Builds the activity with no intent, so onCreate adds the activity's own root screen, then
     * calls KeyboardHost.idle(0) so that queued commit has had its turn before the caller looks at
     * anything.
     */
    static MainSettingsActivity launch() {
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        KeyboardHost.idle(0);
        return activity;
    }

    /**
     * Idles before the lookup because a commit() made by the last click or by addFragmentToUi is
     * only queued; reading first could return the screen that was shown before it.
     */
    static Fragment screen(MainSettingsActivity activity) {
        KeyboardHost.idle(0);
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so a position
     * beyond what the list has drawn fails with a NullPointerException rather than an assertion.
     */
    static void clickRow(MainSettingsActivity activity, int position) {
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void menuReachesEachScreenWithItsTitle() {
        MainSettingsActivity activity = launch();
        // Each pair is the fragment class and title expected for the menu entry at the same index,
        // so the array order must match the activity's menu handling.
        Object[][] screens = {{LanguageBrowserFragment.class, "Keyboards"},
                {DictionariesFragment.class, "Dictionaries"}, {EffectsFragment.class, "Effects"},
                {AdditionalLanguagesFragment.class, "Languages"}, {FollowUsFragment.class, "Follow us"}};
        for (int i = 0; i < screens.length; i++) {
            // Robolectric's clickMenuItem takes a menu item id, not a position, so i is passed to
            // the activity as the selected item's id; true means the activity reported the item
            // handled.
            assertTrue(shadowOf(activity).clickMenuItem(i));
            assertEquals(screens[i][0], screen(activity).getClass());
            assertEquals(screens[i][1], activity.getTitle().toString());
            // Back must pop only the menu's screen, and the next assertion checks that
            // DesignFragment is shown again before the next item is tried.
            activity.onBackPressed();
            assertTrue(screen(activity) instanceof DesignFragment);
        }
    }

    @Test
    public void intentFromToolPopupCarriesTheRootScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries TextSettingsFragment's class name and its arguments, which are null
        // here. With no saved state, onCreate finds that extra and instantiates a fresh
        // TextSettingsFragment as root instead of calling createRootFragmentInstance.
        Intent intent = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(app,
                MainSettingsActivity.class, new TextSettingsFragment(),
                TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
        // launch() is not used because the intent has to reach buildActivity; screen() below does
        // the idling.
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class, intent).setup().get();

        assertTrue(screen(activity) instanceof TextSettingsFragment);
        // This is the same title that preferenceScreensHoldTheKeyboardsSettings expects when
        // TextSettingsFragment is pushed as a deeper screen.
        assertEquals("Key Text Size", activity.getTitle().toString());
    }

    @Test
    public void designRowsOpenTheirScreens() {
        MainSettingsActivity activity = launch();
        // Indexed by row position in the design list. Position 3 is null because that row does not
        // open a fragment: wallpaperRowAsksForStorageThenOpensCropper shows it asks for storage or
        // starts Crope. It is skipped here.
        Class<?>[] screens = {KeyStyleFragment.class, EmojiStyleFragment.class, BackgroundColorFragment.class,
                null, SuggestionBackgroundColorFragment.class, FontsColorFragment.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            clickRow(activity, i);
            assertEquals(screens[i], screen(activity).getClass());
            activity.onBackPressed();
            // Called only for its idle, so the pop back to the design list has run before the next
            // clickRow looks for a row.
            screen(activity);
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void keyStyleClickSelectsTheme() {
        // getChildAt(0) and getChildAt(1) return only rows that are laid out, and the 1000dp
        // screen height gives the theme list room below the preview for both.
        MainSettingsActivity activity = launch();
        clickRow(activity, 0);
        KeyStyleFragment keyStyle = (KeyStyleFragment) screen(activity);
        RecyclerView themes = (RecyclerView) keyStyle.getView().findViewById(R.id.recycler_view);
        // Idles again after the fragment is found so the theme list has bound its rows before
        // their children are read.
        KeyboardHost.idle(0);
        // the default theme is marked, the other is not
        assertEquals(View.VISIBLE, themes.getChildAt(0).findViewById(R.id.enabled_image).getVisibility());
        assertEquals(View.INVISIBLE, themes.getChildAt(1).findViewById(R.id.enabled_image).getVisibility());
        // the selected theme's preview above the list
        assertNotNull(((KeyboardView) keyStyle.getView().findViewById(R.id.keyboard_preview)).getKeyboard());

        // The selection is then read through KeyboardThemeManager with the application context
        // rather than from the row, and the marks on both rows must swap.
        themes.getChildAt(1).performClick();
        KeyboardHost.idle(0);

        assertEquals("theme_light", KeyboardThemeManager.getSelectedTheme(activity.getApplicationContext()).getId());
        assertEquals(View.INVISIBLE, themes.getChildAt(0).findViewById(R.id.enabled_image).getVisibility());
        assertEquals(View.VISIBLE, themes.getChildAt(1).findViewById(R.id.enabled_image).getVisibility());
        // Picking a theme must not leave the Key Style screen.
        assertEquals("Key Style", activity.getTitle().toString());
    }

    @Test
    public void wallpaperRowAsksForStorageThenOpensCropper() {
        MainSettingsActivity activity = launch();
        // With no storage permission granted, the wallpaper row should only request
        // READ_EXTERNAL_STORAGE, so whatever was started must not be Crope.
        clickRow(activity, 3);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(new ComponentName(activity, Crope.class), shadowOf(activity).getNextStartedActivity().getComponent());

        // Both storage permissions are granted on the application's shadow, so the same click now
        // goes straight to the cropper.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(activity, 3);

        assertEquals(new ComponentName(activity, Crope.class), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void floatingButtonRunsSetupUntilKeyboardIsEnabled() {
        MainSettingsActivity activity = launch();
        View fab = activity.findViewById(R.id.fab);

        fab.performClick();
        // With no input method enabled yet, the button sends the user to the system's input method
        // settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ServiceInfo service = new ServiceInfo();
        service.packageName = activity.getPackageName();
        service.name = KeyboardService.class.getName();
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = service;
        ShadowInputMethodManager imm = Shadow.extract(activity.getSystemService(InputMethodManager.class));
        // This reports one enabled input method whose service is this package's KeyboardService.
        // Once it is listed, the same click is expected to start nothing.
        imm.setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(resolved, false, null, null, 0, false)));
        fab.performClick();

        // getNextStartedActivity removes what it returns, so the settings intent from the first
        // click cannot show up here again.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void colourScreensStoreTheChoiceAndShowItAgain() {
        // Each row holds the screen, the preference key it writes, the radio button to click and
        // the value stored for it. For example, clicking R.id.darkblue on BackgroundColorFragment
        // should store darkblue under color.
        Object[][] screens = {{new BackgroundColorFragment(), "color", R.id.darkblue, "darkblue"},
                {new SuggestionBackgroundColorFragment(), "colorcn", R.id.cngradient_3, "gradient_3"},
                {new EmojiStyleFragment(), "emoji", R.id.emojione, "emojione"}};
        MainSettingsActivity activity = launch();
        for (Object[] screen : screens) {
            activity.addFragmentToUi((Fragment) screen[0], TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
            RadioButton choice = (RadioButton) screen(activity).getView().findViewById((Integer) screen[2]);
            assertFalse(choice.getText().toString().isEmpty());
            choice.performClick();
            assertEquals(screen[3], AppPreferences.getString((String) screen[1], activity));

            // This second instance is built from the class name and carries no state from the
            // first, so a checked button can only come from the stored preference.
            Fragment again = Fragment.instantiate(activity, screen[0].getClass().getName());
            activity.addFragmentToUi(again, TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
            assertTrue(((RadioButton) screen(activity).getView().findViewById((Integer) screen[2])).isChecked());
        }
    }

    @Test
    public void preferenceScreensHoldTheKeyboardsSettings() {
        // Each row holds the preference screen, the string resource of a key its hierarchy must
        // contain, and the activity title expected while it is shown.
        Object[][] screens = {{new FontsColorFragment(), R.string.settings_key_key_label_color, "Fonts Color"},
                {new EffectsFragment(), R.string.settings_key_vibrate_on_keypress, "Effects"},
                {new TweaksFragment(), R.string.settings_key_auto_complete, "Tweaks"},
                {new TextSettingsFragment(), R.string.settings_key_key_text_size, "Key Text Size"},
                {new OverlaySettingsFragment(), R.string.settings_key_keyboard_overlay, "Keyboard Overlay"}};
        MainSettingsActivity activity = launch();
        for (Object[] screen : screens) {
            activity.addFragmentToUi((Fragment) screen[0], TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
            PreferenceFragment prefs = (PreferenceFragment) screen(activity);
            // findPreference returns null for a key that is not in the screen's hierarchy, so this
            // proves the screen was inflated with that key.
            assertTrue(prefs.findPreference(activity.getString((Integer) screen[1])) != null);
            assertEquals(screen[2], activity.getTitle().toString());
        }
    }

    @Test
    public void languagesTweaksEntryOpensTweaks() {
        MainSettingsActivity activity = launch();
        activity.addFragmentToUi(new AdditionalLanguagesFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        AdditionalLanguagesFragment languages = (AdditionalLanguagesFragment) screen(activity);
        // The entry opens its screen through its click listener, so the test calls the listener
        // directly instead of clicking a list row.
        Preference tweaks = languages.findPreference(activity.getString(R.string.tweaks_group_key));

        // True means the listener handled the click, and it must also have pushed TweaksFragment.
        assertTrue(tweaks.getOnPreferenceClickListener().onPreferenceClick(tweaks));
        assertTrue(screen(activity) instanceof TweaksFragment);
    }

    @Test
    public void followUsOpensPageOrWebAndMail() {
        MainSettingsActivity activity = launch();
        activity.addFragmentToUi(new FollowUsFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        View view = screen(activity).getView();

        view.findViewById(R.id.fb).performClick();
        // Robolectric does not check activities by default, so this start succeeds even though
        // nothing handles the fb scheme.
        assertEquals("fb", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // without an app for the page link, the web page opens
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.facebook.com/100000000000001"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        view.findViewById(R.id.fb).performClick();
        assertEquals("http", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // Turned off again so the email chooser below is not checked against registered handlers.
        shadowOf(activity.getApplication()).checkActivities(false);

        view.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which is read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void dictionariesContactsCheckboxAsksForContacts() {
        MainSettingsActivity activity = launch();
        activity.addFragmentToUi(new DictionariesFragment(), TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        DictionariesFragment dictionaries = (DictionariesFragment) screen(activity);
        Preference contacts = dictionaries.findPreference(activity.getString(R.string.settings_key_use_contacts_dictionary));

        ((android.preference.CheckBoxPreference) contacts).setChecked(true);
        // The box is ticked before the listener runs, as Preference.performClick does when it
        // calls onClick before the listener, so the listener sees the checked state.
        contacts.getOnPreferenceClickListener().onPreferenceClick(contacts);

        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The stored flag must still be true: asking for the permission does not untick the box.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(activity.getString(R.string.settings_key_use_contacts_dictionary), false));
    }
}
