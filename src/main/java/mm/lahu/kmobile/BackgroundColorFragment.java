/*
 * Shows the keyboard background choices as radio buttons and stores the chosen one as a string
 * under the preference key "color". onCreateView inflates the bg layout, binds all 36 button
 * fields to their layout ids and registers the fragment as each button's click listener. It then
 * reads "color" back and checks the button whose key matches, so the screen reopens with the saved
 * choice marked. onClick does the reverse: it clears every button, writes the clicked button's key
 * and checks that one button. The key strings in the two methods must be spelled the same, or a
 * saved choice will not be restored.
 */
package mm.lahu.kmobile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;

public final class BackgroundColorFragment extends Fragment implements View.OnClickListener {
    /**
     * One radio button per selectable background. Every field is assigned in onCreateView and
     * cleared in every onClick, so a button added here also needs its lookup, its restore branch,
     * its clear call and its switch case.
     */
    RadioButton blackButton;
    RadioButton redButton;
    RadioButton pinkButton;
    RadioButton purpleButton;
    RadioButton blueButton;
    RadioButton greenButton;
    RadioButton yellowButton;
    RadioButton orangeButton;
    RadioButton greyButton;
    RadioButton lightRedButton;
    RadioButton lightPinkButton;
    RadioButton lightPurpleButton;
    RadioButton lightBlueButton;
    RadioButton lightGreenButton;
    RadioButton lightYellowButton;
    RadioButton lightOrangeButton;
    RadioButton lightGreyButton;
    RadioButton darkRedButton;
    RadioButton darkPinkButton;
    RadioButton darkPurpleButton;
    RadioButton darkBlueButton;
    RadioButton darkGreenButton;
    RadioButton darkYellowButton;
    RadioButton darkOrangeButton;
    RadioButton darkGreyButton;
    RadioButton whiteButton;
    RadioButton gradient1Button;
    RadioButton gradient2Button;
    RadioButton gradient3Button;
    RadioButton gradient4Button;
    RadioButton gradient5Button;
    RadioButton gradient6Button;
    RadioButton gradient7Button;
    RadioButton gradient8Button;
    RadioButton gradient9Button;
    RadioButton gradient10Button;


    /**
     * Fragments must keep a public no-argument constructor, because the framework re-creates them
     * through it, for example after a configuration change.
     */
    public BackgroundColorFragment() {
    }

    /**
     * Builds the view, wires the 36 buttons to this fragment's onClick, and restores the saved
     * selection before returning the root view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.bg, container, false);

        // Each id must exist in the bg layout as a RadioButton. There is no null check, so a
        // missing id fails at the setOnClickListener call right after the lookup.
        blackButton = (RadioButton) rootView.findViewById(R.id.black);
        blackButton.setOnClickListener(this);
        whiteButton = (RadioButton) rootView.findViewById(R.id.white);
        whiteButton.setOnClickListener(this);
        // The ten gradient buttons have ids gradient_1 to gradient_10, and those same strings are
        // their preference keys.
        gradient1Button = (RadioButton) rootView.findViewById(R.id.gradient_1);
        gradient1Button.setOnClickListener(this);
        gradient2Button = (RadioButton) rootView.findViewById(R.id.gradient_2);
        gradient2Button.setOnClickListener(this);
        gradient3Button = (RadioButton) rootView.findViewById(R.id.gradient_3);
        gradient3Button.setOnClickListener(this);
        gradient4Button = (RadioButton) rootView.findViewById(R.id.gradient_4);
        gradient4Button.setOnClickListener(this);
        gradient5Button = (RadioButton) rootView.findViewById(R.id.gradient_5);
        gradient5Button.setOnClickListener(this);
        gradient6Button = (RadioButton) rootView.findViewById(R.id.gradient_6);
        gradient6Button.setOnClickListener(this);
        gradient7Button = (RadioButton) rootView.findViewById(R.id.gradient_7);
        gradient7Button.setOnClickListener(this);
        gradient8Button = (RadioButton) rootView.findViewById(R.id.gradient_8);
        gradient8Button.setOnClickListener(this);
        gradient9Button = (RadioButton) rootView.findViewById(R.id.gradient_9);
        gradient9Button.setOnClickListener(this);
        gradient10Button = (RadioButton) rootView.findViewById(R.id.gradient_10);
        gradient10Button.setOnClickListener(this);


        // Plain colours. Their ids and preference keys are the bare lower-case colour names.
        redButton = (RadioButton) rootView.findViewById(R.id.red);
        redButton.setOnClickListener(this);
        pinkButton = (RadioButton) rootView.findViewById(R.id.pink);
        pinkButton.setOnClickListener(this);
        purpleButton = (RadioButton) rootView.findViewById(R.id.purple);
        purpleButton.setOnClickListener(this);
        blueButton = (RadioButton) rootView.findViewById(R.id.blue);
        blueButton.setOnClickListener(this);
        greenButton = (RadioButton) rootView.findViewById(R.id.green);
        greenButton.setOnClickListener(this);
        yellowButton = (RadioButton) rootView.findViewById(R.id.yellow);
        yellowButton.setOnClickListener(this);
        orangeButton = (RadioButton) rootView.findViewById(R.id.orange);
        orangeButton.setOnClickListener(this);
        greyButton = (RadioButton) rootView.findViewById(R.id.grey);
        greyButton.setOnClickListener(this);

        // Light shades. The ids and keys put "light" before the colour name with no separator, for
        // example lightred.
        lightRedButton = (RadioButton) rootView.findViewById(R.id.lightred);
        lightRedButton.setOnClickListener(this);
        lightPinkButton = (RadioButton) rootView.findViewById(R.id.lightpink);
        lightPinkButton.setOnClickListener(this);
        lightPurpleButton = (RadioButton) rootView.findViewById(R.id.lightpurple);
        lightPurpleButton.setOnClickListener(this);
        lightBlueButton = (RadioButton) rootView.findViewById(R.id.lightblue);
        lightBlueButton.setOnClickListener(this);
        lightGreenButton = (RadioButton) rootView.findViewById(R.id.lightgreen);
        lightGreenButton.setOnClickListener(this);
        lightYellowButton = (RadioButton) rootView.findViewById(R.id.lightyellow);
        lightYellowButton.setOnClickListener(this);
        lightOrangeButton = (RadioButton) rootView.findViewById(R.id.lightorange);
        lightOrangeButton.setOnClickListener(this);
        lightGreyButton = (RadioButton) rootView.findViewById(R.id.lightgrey);
        lightGreyButton.setOnClickListener(this);

        // Dark shades follow the same pattern with a "dark" prefix, for example darkred.
        darkRedButton = (RadioButton) rootView.findViewById(R.id.darkred);
        darkRedButton.setOnClickListener(this);
        darkPinkButton = (RadioButton) rootView.findViewById(R.id.darkpink);
        darkPinkButton.setOnClickListener(this);
        darkPurpleButton = (RadioButton) rootView.findViewById(R.id.darkpurple);
        darkPurpleButton.setOnClickListener(this);
        darkBlueButton = (RadioButton) rootView.findViewById(R.id.darkblue);
        darkBlueButton.setOnClickListener(this);
        darkGreenButton = (RadioButton) rootView.findViewById(R.id.darkgreen);
        darkGreenButton.setOnClickListener(this);
        darkYellowButton = (RadioButton) rootView.findViewById(R.id.darkyellow);
        darkYellowButton.setOnClickListener(this);
        darkOrangeButton = (RadioButton) rootView.findViewById(R.id.darkorange);
        darkOrangeButton.setOnClickListener(this);
        darkGreyButton = (RadioButton) rootView.findViewById(R.id.darkgrey);
        darkGreyButton.setOnClickListener(this);



        // Each branch reads "color" again and compares it exactly, case included, and the first
        // match wins. For example, a stored "lightblue" fails the first 23 comparisons (black,
        // white, the ten gradients, the eight plain colours, lightred, lightpink, lightpurple) and
        // checks lightBlueButton at the 24th. A stored value that matches no key leaves every
        // button unchecked. This read passes the Application as context, while onClick writes
        // through the Activity.
        if(AppPreferences.getString("color", getActivity().getApplication()).equals("black")){
            blackButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("white")){
            whiteButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_1")){
            gradient1Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_2")){
            gradient2Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_3")){
            gradient3Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_4")){
            gradient4Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_5")){
            gradient5Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_6")){
            gradient6Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_7")){
            gradient7Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_8")){
            gradient8Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_9")){
            gradient9Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("gradient_10")){
            gradient10Button.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("red")){
            redButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("pink")){
            pinkButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("purple")){
            purpleButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("blue")){
            blueButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("green")){
            greenButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("yellow")){
            yellowButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("orange")){
            orangeButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("grey")){
            greyButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightred")){
            lightRedButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightpink")){
            lightPinkButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightpurple")){
            lightPurpleButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightblue")){
            lightBlueButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightgreen")){
            lightGreenButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightyellow")){
            lightYellowButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightorange")){
            lightOrangeButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("lightgrey")){
            lightGreyButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkred")){
            darkRedButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkpink")){
            darkPinkButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkpurple")){
            darkPurpleButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkblue")){
            darkBlueButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkgreen")){
            darkGreenButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkyellow")){
            darkYellowButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkorange")){
            darkOrangeButton.setChecked(true);
        }else if(AppPreferences.getString("color", getActivity().getApplication()).equals("darkgrey")){
            darkGreyButton.setChecked(true);
        }

        // The button fields stay assigned after this returns, and onClick relies on that to clear
        // them.
        return rootView;
    }

    /**
     * Calls the superclass onResume() before setting the screen title.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Setting the title here, rather than in onCreateView, applies it again every time the
        // fragment comes back to the foreground.
        getActivity().setTitle("KeyBoard Background Color");
    }

    /**
     * Every button click lands here. The method first clears all 36 buttons and then checks only
     * the clicked one, so the code itself keeps at most one button checked, whatever the layout
     * does. The same step saves the choice for the next onCreateView.
     */
    @Override
    public final void onClick(View v) {
        // The key_preview_in animation plays on whichever view was clicked, before any state
        // changes.
        v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.key_preview_in));
        // All 36 buttons are cleared before the switch re-checks one. If a button were left out of
        // this list, it could stay checked next to the new choice.
        blackButton.setChecked(false);
        whiteButton.setChecked(false);
        redButton.setChecked(false);
        pinkButton.setChecked(false);
        purpleButton.setChecked(false);
        blueButton.setChecked(false);
        greenButton.setChecked(false);
        yellowButton.setChecked(false);
        orangeButton.setChecked(false);
        greyButton.setChecked(false);

        lightRedButton.setChecked(false);
        lightPinkButton.setChecked(false);
        lightPurpleButton.setChecked(false);
        lightBlueButton.setChecked(false);
        lightGreenButton.setChecked(false);
        lightYellowButton.setChecked(false);
        lightOrangeButton.setChecked(false);
        lightGreyButton.setChecked(false);

        darkRedButton.setChecked(false);
        darkPinkButton.setChecked(false);
        darkPurpleButton.setChecked(false);
        darkBlueButton.setChecked(false);
        darkGreenButton.setChecked(false);
        darkYellowButton.setChecked(false);
        darkOrangeButton.setChecked(false);
        darkGreyButton.setChecked(false);

        // The gradient buttons are cleared last. The order of the clears does not matter, because
        // the switch only runs after all of them.
        gradient1Button.setChecked(false);
        gradient2Button.setChecked(false);
        gradient3Button.setChecked(false);
        gradient4Button.setChecked(false);
        gradient5Button.setChecked(false);
        gradient6Button.setChecked(false);
        gradient7Button.setChecked(false);
        gradient8Button.setChecked(false);
        gradient9Button.setChecked(false);
        gradient10Button.setChecked(false);
        // The id of the clicked view picks the key to save. For example, tapping the darkred
        // button stores "darkred", and the next onCreateView reaches the darkred branch and checks
        // darkRedButton again. An id that matches no case leaves every button cleared and the
        // stored value unchanged, since the switch has no default.
        switch (v.getId()) {
            case R.id.black:
                // The key is written before the button is re-checked. The string must match the
                // one tested in onCreateView.
                AppPreferences.putString("color", "black", getActivity());
                blackButton.setChecked(true);
                break;
            case R.id.white:
                AppPreferences.putString("color", "white", getActivity());
                whiteButton.setChecked(true);
                break;
            // Each gradient case writes the same underscore form that the restore chain compares
            // against.
            case R.id.gradient_1:
                AppPreferences.putString("color", "gradient_1", getActivity());
                gradient1Button.setChecked(true);
                break;
            case R.id.gradient_2:
                AppPreferences.putString("color", "gradient_2", getActivity());
                gradient2Button.setChecked(true);
                break;
            case R.id.gradient_3:
                AppPreferences.putString("color", "gradient_3", getActivity());
                gradient3Button.setChecked(true);
                break;
            case R.id.gradient_4:
                AppPreferences.putString("color", "gradient_4", getActivity());
                gradient4Button.setChecked(true);
                break;
            case R.id.gradient_5:
                AppPreferences.putString("color", "gradient_5", getActivity());
                gradient5Button.setChecked(true);
                break;
            case R.id.gradient_6:
                AppPreferences.putString("color", "gradient_6", getActivity());
                gradient6Button.setChecked(true);
                break;
            case R.id.gradient_7:
                AppPreferences.putString("color", "gradient_7", getActivity());
                gradient7Button.setChecked(true);
                break;case R.id.gradient_8:
                AppPreferences.putString("color", "gradient_8", getActivity());
                gradient8Button.setChecked(true);
                break;
            case R.id.gradient_9:
                AppPreferences.putString("color", "gradient_9", getActivity());
                gradient9Button.setChecked(true);
                break;
            case R.id.gradient_10:
                AppPreferences.putString("color", "gradient_10", getActivity());
                gradient10Button.setChecked(true);
                break;
            case R.id.red:
                AppPreferences.putString("color", "red", getActivity());
                redButton.setChecked(true);
                break;
            case R.id.pink:
                AppPreferences.putString("color", "pink", getActivity());
                pinkButton.setChecked(true);
                break;
            case R.id.purple:
                AppPreferences.putString("color", "purple", getActivity());
                purpleButton.setChecked(true);
                break;
            case R.id.blue:
                AppPreferences.putString("color", "blue", getActivity());
                blueButton.setChecked(true);
                break;
            case R.id.green:
                AppPreferences.putString("color", "green", getActivity());
                greenButton.setChecked(true);
                break;
            case R.id.yellow:
                AppPreferences.putString("color", "yellow", getActivity());
                yellowButton.setChecked(true);
                break;
            case R.id.orange:
                AppPreferences.putString("color", "orange", getActivity());
                orangeButton.setChecked(true);
                break;
            case R.id.grey:
                AppPreferences.putString("color", "grey", getActivity());
                greyButton.setChecked(true);
                break;
            case R.id.lightred:
                AppPreferences.putString("color", "lightred", getActivity());
                lightRedButton.setChecked(true);
                break;
            case R.id.lightpink:
                AppPreferences.putString("color", "lightpink", getActivity());
                lightPinkButton.setChecked(true);
                break;
            case R.id.lightpurple:
                AppPreferences.putString("color", "lightpurple", getActivity());
                lightPurpleButton.setChecked(true);
                break;
            case R.id.lightblue:
                AppPreferences.putString("color", "lightblue", getActivity());
                lightBlueButton.setChecked(true);
                break;
            case R.id.lightgreen:
                AppPreferences.putString("color", "lightgreen", getActivity());
                lightGreenButton.setChecked(true);
                break;
            case R.id.lightyellow:
                AppPreferences.putString("color", "lightyellow", getActivity());
                lightYellowButton.setChecked(true);
                break;
            case R.id.lightorange:
                AppPreferences.putString("color", "lightorange", getActivity());
                lightOrangeButton.setChecked(true);
                break;
            case R.id.lightgrey:
                AppPreferences.putString("color", "lightgrey", getActivity());
                lightGreyButton.setChecked(true);
                break;
            case R.id.darkred:
                AppPreferences.putString("color", "darkred", getActivity());
                darkRedButton.setChecked(true);
                break;
            case R.id.darkpink:
                AppPreferences.putString("color", "darkpink", getActivity());
                darkPinkButton.setChecked(true);
                break;
            case R.id.darkpurple:
                AppPreferences.putString("color", "darkpurple", getActivity());
                darkPurpleButton.setChecked(true);
                break;
            case R.id.darkblue:
                AppPreferences.putString("color", "darkblue", getActivity());
                darkBlueButton.setChecked(true);
                break;
            case R.id.darkgreen:
                AppPreferences.putString("color", "darkgreen", getActivity());
                darkGreenButton.setChecked(true);
                break;
            case R.id.darkyellow:
                AppPreferences.putString("color", "darkyellow", getActivity());
                darkYellowButton.setChecked(true);
                break;
            case R.id.darkorange:
                AppPreferences.putString("color", "darkorange", getActivity());
                darkOrangeButton.setChecked(true);
                break;
            // This is the last case. Together the cases cover every button that onCreateView
            // registers, so any click from this fragment stores a key.
            case R.id.darkgrey:
                AppPreferences.putString("color", "darkgrey", getActivity());
                darkGreyButton.setChecked(true);
                break;

        }

    }
}
