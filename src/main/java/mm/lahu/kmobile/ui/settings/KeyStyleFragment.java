/*
 * Theme picker built on AddOnListFragment: loadItems supplies every theme, getCandidates supplies
 * the single selected theme as the marked one, bindPreview draws each row's theme on a keyboard,
 * and setSelectedIds stores the chosen id in the default shared preferences under the keyboard
 * theme key.
 */
package mm.lahu.kmobile.ui.settings;

import java.util.Collections;
import java.util.List;

import mm.lahu.kmobile.R;
import mm.lahu.kmobile.keyboards.KeyboardFactory;
import mm.lahu.kmobile.keyboards.KstKeyboard;
import mm.lahu.kmobile.keyboards.views.DemoKstKeyboardView;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeAddOn;
import mm.lahu.kmobile.keyboardtheme.KeyboardThemeManager;

/**
 * Lists the keyboard themes, the selected one marked; a click selects that theme.
 */
public final class KeyStyleFragment extends AddOnListFragment<KeyboardThemeAddOn> {

    public KeyStyleFragment() {
        super("KeyStyleFragment", R.string.key_style, true, false, true);
    }

    @Override
    protected List<KeyboardThemeAddOn> loadItems() {
        return KeyboardThemeManager.getAllThemes(getContext());
    }

    @Override
    protected List<KeyboardThemeAddOn> getCandidates() {
        // Always a one-element list, read through the application context; singletonList cannot be
        // changed afterwards.
        return Collections.singletonList(KeyboardThemeManager.getSelectedTheme(getContext().getApplicationContext()));
    }

    /**
     * Shows the first enabled keyboard in the theme.
     */
    @Override
    protected void bindPreview(KeyboardThemeAddOn theme, DemoKstKeyboardView keyboardView) {
        // Takes the first enabled keyboard in normal mode, so every theme row previews the same
        // layout; the enabled list must hold at least one keyboard for get(0).
        KstKeyboard keyboard = KeyboardFactory.getEnabledKeyboards(getContext()).get(0)
                .createKeyboard(getContext(), getResources().getInteger(R.integer.keyboard_mode_normal));
        // The keyboard is sized from the view's themed dimensions, then the theme is applied
        // before the keyboard is attached.
        keyboard.loadKeyboard(keyboardView.getThemedKeyboardDimens());
        keyboardView.setKeyboardTheme(theme);
        keyboardView.setKeyboard(keyboard);
    }

    @Override
    protected void setSelectedIds(List<String> ids) {
        // Only the first id is stored, so ids must not be empty; apply writes the change in the
        // background.
        android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString(getString(R.string.settings_key_keyboard_theme_key), ids.get(0)).apply();
    }

    /**
     * True, so that a click replaces the selection instead of toggling it.
     */
    @Override
    protected boolean isMultiSelect() {
        return true;
    }

    @Override
    protected String getPrefKey() {
        return "theme";
    }
}
