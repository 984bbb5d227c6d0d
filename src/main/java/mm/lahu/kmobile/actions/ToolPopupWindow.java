/*
 * Popup with a row of tool buttons, sized like the soft keyboard. Six image buttons send their
 * clicks to this object's onClick, which opens MainSettingsActivity showing one settings fragment
 * per button. The lk and ed buttons forward to lockListener and editListener instead. Sizing is
 * shared with ToolLayoutListener through keyboardHeight, pendingShow and keyboardVisible: that
 * listener stores the measured height, calls setSize, and shows the popup once when pendingShow is
 * set.
 */
package mm.lahu.kmobile.actions;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import mm.lahu.kmobile.BackgroundColorFragment;
import mm.lahu.kmobile.R;
import mm.lahu.kmobile.ui.settings.DesignFragment;
import mm.lahu.kmobile.ui.settings.FontsColorFragment;
import mm.lahu.kmobile.ui.settings.MainSettingsActivity;
import mm.lahu.kmobile.ui.settings.OverlaySettingsFragment;
import mm.lahu.kmobile.ui.settings.SuggestionBackgroundColorFragment;
import mm.lahu.kmobile.ui.settings.TextSettingsFragment;

import net.evendanan.chauffeur.lib.FragmentChauffeurActivity;
import net.evendanan.chauffeur.lib.experiences.TransitionExperiences;

public final class ToolPopupWindow extends PopupWindow  implements View.OnClickListener {
    /**
     * View whose window ToolLayoutListener measures, and at whose bottom that listener shows the
     * popup.
     */
    public View anchorView;
    /**
     * Set by the caller and read at click time by LockClickListener and EditClickListener; a null
     * field leaves its button inert.
     */
    public LockListener lockListener;
    public EditListener editListener;
    /**
     * Called by ToolLayoutListener on each layout pass in which no keyboard is detected.
     */
    public ToolKeyboardHideListener toolKeyboardHideListener;
    public ToolListener toolListener;

    /**
     * Each of these buttons is registered with this popup's onClick, where its id selects the
     * settings fragment to open.
     */
    ImageButton textSettingsButton;
    ImageButton backgroundButton;
    ImageButton wallpaperButton;
    ImageButton fontColorButton;
    ImageButton suggestionBackgroundButton;
    ImageButton overlayButton;
    Context context;
    /**
     * Height measured by ToolLayoutListener; it stays 0 until a keyboard is detected.
     */
    int keyboardHeight = 0;
    /**
     * Makes ToolLayoutListener show the popup at the anchor's bottom on its next pass that detects
     * a keyboard, after which it resets to false.
     */
    Boolean pendingShow = false;
    Boolean keyboardVisible = false;

    /**
     * Builds the content view and applies a provisional size. Nothing is shown here; showing is
     * left to the caller, or to ToolLayoutListener through pendingShow.
     */
    public ToolPopupWindow(View anchorView,Context context)
    {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so nothing is attached until setContentView.
        View rootView = inflater.inflate(R.layout.tool, null, false);



        // The cast throws ClassCastException if the id names a view that is not an ImageButton. A
        // missing id gives null, and the next line then throws NullPointerException.
        textSettingsButton=(ImageButton)rootView.findViewById(R.id.tst);
        textSettingsButton.setOnClickListener(this);
        backgroundButton=(ImageButton)rootView.findViewById(R.id.tbg);
        backgroundButton.setOnClickListener(this);
        wallpaperButton=(ImageButton)rootView.findViewById(R.id.twp);
        wallpaperButton.setOnClickListener(this);
        fontColorButton=(ImageButton)rootView.findViewById(R.id.tfc);
        fontColorButton.setOnClickListener(this);
        suggestionBackgroundButton=(ImageButton)rootView.findViewById(R.id.tsugbg);
        suggestionBackgroundButton.setOnClickListener(this);
        overlayButton=(ImageButton)rootView.findViewById(R.id.toh);
        overlayButton.setOnClickListener(this);
        View b;
        // These two buttons use separate forwarding listeners rather than this popup's onClick, so
        // their ids never reach the switch there.
        b=rootView.findViewById(R.id.lk);
        b.setOnClickListener(new LockClickListener(this));
        b=rootView.findViewById(R.id.ed);
        b.setOnClickListener(new EditClickListener(this));

        this.setContentView(rootView);
        // Requests that the soft keyboard be shown whenever this popup's window has focus.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Resources resources = context.getResources();
        float h = resources.getDimension(R.dimen.keyboard_height);

        // Height comes from the keyboard_height dimension, truncated (258.75 becomes 258).
        // ToolLayoutListener later replaces both sizes once it measures the keyboard.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) h);
    }

    @Override
    public final void dismiss(){
        super.dismiss();
    }

    /**
     * Sets width, then height; ToolLayoutListener calls this with MATCH_PARENT and the measured
     * keyboard height.
     */
    public final void setSize(int w,int h){
        setWidth(w);
        setHeight(h);

    }
    /**
     * Each case builds the same kind of intent, with the same flags and transition, and differs
     * only in the fragment placed in MainSettingsActivity.
     */
    @Override
    public final void onClick(View v) {
        // These locals shadow the context field; each case fills them from the clicked view.
        Context context;
        Intent openSettings;

        switch (v.getId()) {
            case R.id.twp:
                // Uses the clicked view's context, not the context stored at construction.
                context = v.getContext();
                // Chauffeur builds an intent that starts MainSettingsActivity with this fragment
                // added as its root, using the root-fragment transition.
                openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new DesignFragment(),
                        TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                // NEW_TASK lets startActivity run from a context that is not an Activity.
                // NO_HISTORY drops the screen once the user leaves it, and EXCLUDE_FROM_RECENTS
                // keeps it out of the recents list.
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.tbg:
                context = v.getContext();
              openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new BackgroundColorFragment(),
                        TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.tst:
                context = v.getContext();
                openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new TextSettingsFragment(),
                        TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
               context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.tfc:
                context = v.getContext();
                openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new FontsColorFragment(),
                        TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.tsugbg:
                context = v.getContext();
                openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new SuggestionBackgroundColorFragment(),
                        TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case R.id.toh:
                context = v.getContext();
                openSettings = FragmentChauffeurActivity.createStartActivityIntentForAddingFragmentToUi(
                        context, MainSettingsActivity.class, new OverlaySettingsFragment(), TransitionExperiences.ROOT_FRAGMENT_EXPERIENCE_TRANSITION);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(openSettings);
                openSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // The constructor registers this object only on the six image buttons, so any other id
            // does nothing here.
            default:
        }

    }
}
