/*
 * Settings activity that opens on DesignFragment and adds further screens from its options menu.
 * Menu items get ids equal to their index in MENU_TITLES, and onOptionsItemSelected uses that id
 * to index a parallel array of fragments, so both lists must stay in the same order. The static
 * setActivityTitle is the helper that the settings fragments call from onResume to name their
 * screen.
 */
package mm.lahu.kmobile.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import mm.lahu.kmobile.R;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

/**
 * The settings app. Its root screen is DesignFragment, unless its intent carries another; the
 * options menu reaches the screens that no row of the design screen leads to.
 */
public final class MainSettingsActivity extends FragmentChauffeurActivity {

    /**
     * Order matters: index i here is menu item id i and picks screens[i], so the keyboards title
     * opens LanguageBrowserFragment and follow_us opens FollowUsFragment.
     */
    private static final int[] MENU_TITLES = {R.string.keyboards_group,
            R.string.special_dictionaries_group, R.string.effects_group, R.string.languages_cat,
            R.string.follow_us};

    @Override
    protected Fragment createRootFragmentInstance() {
        return new DesignFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (int i = 0; i < MENU_TITLES.length; i++) {
            menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment[] screens = {new LanguageBrowserFragment(), new DictionariesFragment(),
                new EffectsFragment(), new AdditionalLanguagesFragment(), new FollowUsFragment()};
        // Ids outside 0..4, such as items the base class adds, fall through to the superclass; id
        // 2, for instance, opens EffectsFragment.
        if (item.getItemId() < 0 || item.getItemId() >= screens.length) {
            return super.onOptionsItemSelected(item);
        }
        addFragmentToUi(screens[item.getItemId()], TransitionExperiences.DEEPER_EXPERIENCE_TRANSITION);
        return true;
    }

    /**
     * Sets the title of the fragment's activity, while it has one.
     */
    public static void setActivityTitle(Fragment fragment, CharSequence title) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    public void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
    }
}
