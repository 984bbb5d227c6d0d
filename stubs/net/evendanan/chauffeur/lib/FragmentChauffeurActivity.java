/*
 * Stand-in for the Chauffeur library's FragmentChauffeurActivity, which no reachable registry
 * serves. It holds only the members that the app calls, written from those callers.
 */
package net.evendanan.chauffeur.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

/**
 * An activity that shows one fragment at a time in its content area. An intent made by
 * createStartActivityIntentForAddingFragmentToUi carries the fragment to show as the root
 * screen; without one, the activity shows createRootFragmentInstance().
 */
public abstract class FragmentChauffeurActivity extends FragmentActivity {

    private static final String EXTRA_FRAGMENT_CLASS = "FragmentChauffeurActivity_FRAGMENT_CLASS";
    private static final String EXTRA_FRAGMENT_ARGS = "FragmentChauffeurActivity_FRAGMENT_ARGS";

    public static Intent createStartActivityIntentForAddingFragmentToUi(Context context,
            Class<? extends FragmentChauffeurActivity> activityClass, Fragment fragment,
            int transition) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragment.getClass().getName());
        intent.putExtra(EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }

    protected abstract Fragment createRootFragmentInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
            Fragment root = fragmentClass == null ? createRootFragmentInstance()
                    : Fragment.instantiate(this, fragmentClass, getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
            addFragmentToUi(root, TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
        }
    }

    /**
     * The root transition replaces every screen shown so far; a deeper one goes over the current
     * screen, and Back returns to it.
     */
    public void addFragmentToUi(Fragment fragment, int transition) {
        FragmentManager manager = getSupportFragmentManager();
        if (transition == TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            manager.beginTransaction().replace(android.R.id.content, fragment).commit();
        } else {
            manager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
        }
    }
}
