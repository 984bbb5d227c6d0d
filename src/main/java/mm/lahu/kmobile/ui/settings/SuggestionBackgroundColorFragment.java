/*
 * Lets the user pick a background color from 36 radio buttons and stores the choice as a string
 * under the "colorcn" preference. onCreateView finds every button, makes this fragment its click
 * listener, and checks the button whose string equals the stored one. onClick unchecks all the
 * buttons, saves the clicked button's string and checks that button again. Both methods use the
 * same literal strings, so any value onClick writes is one that onCreateView can match. Adding a
 * color takes a new field, a lookup, a branch in the read chain, an uncheck call and a switch
 * case.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;

import mm.lahu.kmobile.AppPreferences;
import mm.lahu.kmobile.R;

public final class SuggestionBackgroundColorFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Starts checked when "colorcn" holds "black", and clicking it stores "black". Each button
     * field below pairs one button with one stored string in the same way.
     */
    RadioButton blackButton;

    /**
     * Pairs with "white". Black and white are looked up before the gradient group.
     */
    RadioButton whiteButton;

    /**
     * First of eight plain colors, each stored as a bare name from "red" to "grey".
     */
    RadioButton redButton;

    RadioButton pinkButton;

    RadioButton purpleButton;

    RadioButton blueButton;

    RadioButton greenButton;

    RadioButton yellowButton;

    RadioButton orangeButton;

    RadioButton greyButton;

    /**
     * First of eight light shades, stored with no separator, such as "lightred".
     */
    RadioButton lightRedButton;

    RadioButton lightPinkButton;

    RadioButton lightPurpleButton;

    RadioButton lightBlueButton;

    RadioButton lightGreenButton;

    RadioButton lightYellowButton;

    RadioButton lightOrangeButton;

    RadioButton lightGreyButton;

    /**
     * First of eight dark shades, stored as "darkred" through "darkgrey".
     */
    RadioButton darkRedButton;

    RadioButton darkPinkButton;

    RadioButton darkPurpleButton;

    RadioButton darkBlueButton;

    RadioButton darkGreenButton;

    RadioButton darkYellowButton;

    RadioButton darkOrangeButton;

    RadioButton darkGreyButton;

    /**
     * First of ten gradients, stored with an underscore, from "gradient_1" to "gradient_10".
     */
    RadioButton gradient1Button;

    RadioButton gradient2Button;

    RadioButton gradient3Button;

    RadioButton gradient4Button;

    RadioButton gradient5Button;

    RadioButton gradient6Button;

    RadioButton gradient7Button;

    RadioButton gradient8Button;

    RadioButton gradient9Button;

    /**
     * Pairs with "gradient_10". Comparisons use equals, so this value is never taken for
     * "gradient_1".
     */
    RadioButton gradient10Button;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View fragmentView = inflater.inflate(
                R.layout.cn, container, false);

        // Each lookup is cast to RadioButton, so R.layout.cn must contain a RadioButton under
        // every id used in this method before the listener calls can work.
        blackButton = (RadioButton) fragmentView
                .findViewById(R.id.cnblack);
        // Every button gets this same listener, so all clicks arrive at onClick, which tells them
        // apart by view id.
        blackButton.setOnClickListener(this);

        whiteButton = (RadioButton) fragmentView
                .findViewById(R.id.cnwhite);
        whiteButton.setOnClickListener(this);

        // gradient color
        gradient1Button = (RadioButton) fragmentView.findViewById(R.id.cngradient_1);
        // Gradients are wired from 1 to 10. The order of these lookups has no effect, since no
        // button depends on another until a click.
        gradient1Button.setOnClickListener(this);

        gradient2Button = (RadioButton) fragmentView
                .findViewById(R.id.cngradient_2);
        gradient2Button.setOnClickListener(this);

        gradient3Button = (RadioButton) fragmentView.findViewById(R.id.cngradient_3);
        gradient3Button.setOnClickListener(this);

        gradient4Button = (RadioButton) fragmentView
                .findViewById(R.id.cngradient_4);
        gradient4Button.setOnClickListener(this);

        gradient5Button = (RadioButton) fragmentView.findViewById(R.id.cngradient_5);
        gradient5Button.setOnClickListener(this);

        gradient6Button = (RadioButton) fragmentView
                .findViewById(R.id.cngradient_6);
        gradient6Button.setOnClickListener(this);

        gradient7Button = (RadioButton) fragmentView.findViewById(R.id.cngradient_7);
        gradient7Button.setOnClickListener(this);

        gradient8Button = (RadioButton) fragmentView
                .findViewById(R.id.cngradient_8);
        gradient8Button.setOnClickListener(this);

        gradient9Button = (RadioButton) fragmentView.findViewById(R.id.cngradient_9);
        gradient9Button.setOnClickListener(this);

        gradient10Button = (RadioButton) fragmentView
                .findViewById(R.id.cngradient_10);
        gradient10Button.setOnClickListener(this);

        // pure color
        redButton = (RadioButton) fragmentView
                .findViewById(R.id.cnred);
        redButton.setOnClickListener(this);

        pinkButton = (RadioButton) fragmentView
                .findViewById(R.id.cnpink);
        pinkButton.setOnClickListener(this);

        purpleButton = (RadioButton) fragmentView
                .findViewById(R.id.cnpurple);
        purpleButton.setOnClickListener(this);

        blueButton = (RadioButton) fragmentView
                .findViewById(R.id.cnblue);
        blueButton.setOnClickListener(this);

        greenButton = (RadioButton) fragmentView
                .findViewById(R.id.cngreen);
        greenButton.setOnClickListener(this);

        yellowButton = (RadioButton) fragmentView
                .findViewById(R.id.cnyellow);
        yellowButton.setOnClickListener(this);

        orangeButton = (RadioButton) fragmentView
                .findViewById(R.id.cnorange);
        orangeButton.setOnClickListener(this);

        greyButton = (RadioButton) fragmentView
                .findViewById(R.id.cngrey);

        // Last of the plain colors to be registered.
        greyButton.setOnClickListener(this);

        // light color
        lightRedButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightred);

        lightRedButton.setOnClickListener(this);

        lightPinkButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightpink);
        lightPinkButton.setOnClickListener(this);

        lightPurpleButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightpurple);
        lightPurpleButton.setOnClickListener(this);

        lightBlueButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightblue);
        lightBlueButton.setOnClickListener(this);

        lightGreenButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightgreen);
        lightGreenButton.setOnClickListener(this);

        lightYellowButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightyellow);
        lightYellowButton.setOnClickListener(this);

        lightOrangeButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightorange);
        lightOrangeButton.setOnClickListener(this);

        lightGreyButton = (RadioButton) fragmentView
                .findViewById(R.id.cnlightgrey);
        lightGreyButton.setOnClickListener(this);

        // dark color
        darkRedButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkred);
        darkRedButton.setOnClickListener(this);

        darkPinkButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkpink);
        darkPinkButton.setOnClickListener(this);

        darkPurpleButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkpurple);
        darkPurpleButton.setOnClickListener(this);

        darkBlueButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkblue);
        darkBlueButton.setOnClickListener(this);

        darkGreenButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkgreen);
        darkGreenButton.setOnClickListener(this);

        darkYellowButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkyellow);
        darkYellowButton.setOnClickListener(this);

        darkOrangeButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkorange);
        darkOrangeButton.setOnClickListener(this);

        darkGreyButton = (RadioButton) fragmentView
                .findViewById(R.id.cndarkgrey);
        darkGreyButton.setOnClickListener(this);

        // The stored value is read again for each branch and compared with one literal at a time,
        // and the first equal literal decides which button starts checked. If the value matches
        // none of them, every button starts unchecked. Each literal must equal the one written in
        // onClick; for example, "gradient_3" here pairs with case R.id.cngradient_3 below.
        if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("black")) {
            blackButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("white")) {
            whiteButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_1")) {

            // The gradient branches run from 1 to 10 before any plain color is tried.
            gradient1Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_2")) {

            gradient2Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_3")) {

            gradient3Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_4")) {

            gradient4Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_5")) {

            gradient5Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_6")) {

            gradient6Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_7")) {

            gradient7Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_8")) {

            gradient8Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_9")) {

            gradient9Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("gradient_10")) {

            // Exact equality keeps "gradient_10" apart from "gradient_1", whichever branch comes
            // first.
            gradient10Button.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("red")) {
            // Plain colors match bare names.
            redButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("pink")) {
            pinkButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("purple")) {
            purpleButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("blue")) {
            blueButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("green")) {
            greenButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("yellow")) {
            yellowButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("orange")) {
            orangeButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("grey")) {
            greyButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightred")) {
            // Light shades match names with the "light" prefix and no separator.
            lightRedButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightpink")) {

            lightPinkButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightpurple")) {

            lightPurpleButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightblue")) {

            lightBlueButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightgreen")) {

            lightGreenButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightyellow")) {

            lightYellowButton.setChecked(true);

        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightorange")) {

            lightOrangeButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("lightgrey")) {

            lightGreyButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkred")) {
            // Dark shades match names with the "dark" prefix and no separator.
            darkRedButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkpink")) {

            darkPinkButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkpurple")) {

            darkPurpleButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkblue")) {

            darkBlueButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkgreen")) {

            darkGreenButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkyellow")) {

            darkYellowButton.setChecked(true);

        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkorange")) {

            darkOrangeButton.setChecked(true);
        } else if (AppPreferences.getString(
                "colorcn", getActivity().getApplication()).equals("darkgrey")) {

            // Last branch. A stored value outside these 36 strings falls through with nothing
            // checked.
            darkGreyButton.setChecked(true);
        }
        // Returned with at most one button checked, since the chain stops at the first match.
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again each time this screen comes back into
        // view.
        getActivity().setTitle("Suggestions Background Color");
    }

    @Override
    public void onClick(final View view) {
        // The animation is loaded anew on each click and played only on the clicked view.
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.key_preview_in);

        view.startAnimation(animation);
        // All 36 buttons are cleared here, and the switch below then checks only the clicked one.
        // That keeps exactly one checked, whatever state the click itself left behind.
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

        // The light shades are cleared next.
        lightRedButton.setChecked(false);
        lightPinkButton.setChecked(false);
        lightPurpleButton.setChecked(false);
        lightBlueButton.setChecked(false);
        lightGreenButton.setChecked(false);
        lightYellowButton.setChecked(false);
        lightOrangeButton.setChecked(false);
        lightGreyButton.setChecked(false);

        // The dark shades are cleared next.
        darkRedButton.setChecked(false);
        darkPinkButton.setChecked(false);
        darkPurpleButton.setChecked(false);
        darkBlueButton.setChecked(false);
        darkGreenButton.setChecked(false);
        darkYellowButton.setChecked(false);
        darkOrangeButton.setChecked(false);
        darkGreyButton.setChecked(false);
        // Gradients are cleared last. The order does not matter, because the switch runs only
        // after every button is cleared.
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

        // Each case writes the button's string under "colorcn", using the activity as context, and
        // then rechecks that button. A new button registered in onCreateView without a case here
        // would leave every button unchecked and store nothing.
        switch (view.getId()) {
            case R.id.cnblack:
                AppPreferences.putString(
                        "colorcn", "black", getActivity());

                // Rechecks the clicked button after the blanket uncheck above, so the screen and
                // the stored value agree.
                blackButton.setChecked(true);
                break;
            case R.id.cnwhite:
                AppPreferences.putString(
                        "colorcn", "white", getActivity());
                whiteButton.setChecked(true);
                break;
            // Plain colors store bare names, matching the comparisons in onCreateView.
            case R.id.cnred:
                AppPreferences.putString(
                        "colorcn", "red", getActivity());
                redButton.setChecked(true);
                break;
            case R.id.cnpink:
                AppPreferences.putString(
                        "colorcn", "pink",
                        getActivity());
                pinkButton.setChecked(true);
                break;
            case R.id.cnpurple:
                AppPreferences.putString(
                        "colorcn", "purple",
                        getActivity());
                purpleButton.setChecked(true);
                break;
            case R.id.cnblue:
                AppPreferences.putString(
                        "colorcn", "blue", getActivity());

                blueButton.setChecked(true);
                break;
            case R.id.cngreen:
                AppPreferences.putString(
                        "colorcn", "green",
                        getActivity());
                greenButton.setChecked(true);
                break;
            case R.id.cnyellow:
                AppPreferences.putString(
                        "colorcn", "yellow",
                        getActivity());
                yellowButton.setChecked(true);
                break;
            case R.id.cnorange:
                AppPreferences.putString(
                        "colorcn", "orange",
                        getActivity());
                orangeButton.setChecked(true);
                break;
            // Last plain color. "grey" is spelled the same here as in the read chain.
            case R.id.cngrey:
                AppPreferences.putString(
                        "colorcn", "grey", getActivity());
                greyButton.setChecked(true);
                break;
            // Light shades store "light" plus the color name, e.g. "lightred".
            case R.id.cnlightred:
                AppPreferences.putString(
                        "colorcn", "lightred",
                        getActivity());

                lightRedButton.setChecked(true);
                break;
            case R.id.cnlightpink:
                AppPreferences.putString(
                        "colorcn", "lightpink",
                        getActivity());
                lightPinkButton.setChecked(true);
                break;
            case R.id.cnlightpurple:
                AppPreferences.putString(
                        "colorcn", "lightpurple",
                        getActivity());
                lightPurpleButton.setChecked(true);
                break;
            case R.id.cnlightblue:
                AppPreferences.putString(
                        "colorcn", "lightblue",
                        getActivity());

                lightBlueButton.setChecked(true);
                break;
            case R.id.cnlightgreen:
                AppPreferences.putString(
                        "colorcn", "lightgreen",
                        getActivity());
                lightGreenButton.setChecked(true);
                break;
            case R.id.cnlightyellow:
                AppPreferences.putString(
                        "colorcn", "lightyellow",
                        getActivity());
                lightYellowButton.setChecked(true);
                break;
            case R.id.cnlightorange:
                AppPreferences.putString(
                        "colorcn", "lightorange",
                        getActivity());
                lightOrangeButton.setChecked(true);
                break;
            // Last light shade, stored as "lightgrey".
            case R.id.cnlightgrey:
                AppPreferences.putString(
                        "colorcn", "lightgrey",
                        getActivity());
                lightGreyButton.setChecked(true);
                break;
            // Dark shades store "dark" plus the color name, e.g. "darkred".
            case R.id.cndarkred:
                AppPreferences.putString(
                        "colorcn", "darkred",
                        getActivity());

                darkRedButton.setChecked(true);
                break;
            case R.id.cndarkpink:
                AppPreferences.putString(
                        "colorcn", "darkpink",
                        getActivity());
                darkPinkButton.setChecked(true);
                break;
            case R.id.cndarkpurple:
                AppPreferences.putString(
                        "colorcn", "darkpurple",
                        getActivity());
                darkPurpleButton.setChecked(true);
                break;
            case R.id.cndarkblue:
                AppPreferences.putString(
                        "colorcn", "darkblue",
                        getActivity());

                darkBlueButton.setChecked(true);
                break;
            case R.id.cndarkgreen:
                AppPreferences.putString(
                        "colorcn", "darkgreen",
                        getActivity());

                darkGreenButton.setChecked(true);
                break;
            case R.id.cndarkyellow:
                AppPreferences.putString(
                        "colorcn", "darkyellow",
                        getActivity());
                darkYellowButton.setChecked(true);
                break;
            case R.id.cndarkorange:
                AppPreferences.putString(
                        "colorcn", "darkorange",
                        getActivity());
                darkOrangeButton.setChecked(true);
                break;
            // Last dark shade, stored as "darkgrey".
            case R.id.cndarkgrey:
                AppPreferences.putString(
                        "colorcn", "darkgrey",
                        getActivity());
                darkGreyButton.setChecked(true);
                break;
            // Gradients store names with an underscore, exactly as onCreateView compares them.
            case R.id.cngradient_1:
                AppPreferences.putString(
                        "colorcn", "gradient_1",
                        getActivity());

                gradient1Button.setChecked(true);
                break;
            case R.id.cngradient_2:
                AppPreferences.putString(
                        "colorcn", "gradient_2",
                        getActivity());
                gradient2Button.setChecked(true);
                break;
            case R.id.cngradient_3:
                AppPreferences.putString(
                        "colorcn", "gradient_3",
                        getActivity());

                gradient3Button.setChecked(true);
                break;
            case R.id.cngradient_4:
                AppPreferences.putString(
                        "colorcn", "gradient_4",
                        getActivity());
                gradient4Button.setChecked(true);
                break;
            case R.id.cngradient_5:
                AppPreferences.putString(
                        "colorcn", "gradient_5",
                        getActivity());

                gradient5Button.setChecked(true);
                break;
            case R.id.cngradient_6:
                AppPreferences.putString(
                        "colorcn", "gradient_6",
                        getActivity());

                gradient6Button.setChecked(true);
                break;
            case R.id.cngradient_7:
                AppPreferences.putString(
                        "colorcn", "gradient_7",
                        getActivity());

                gradient7Button.setChecked(true);
                break;
            case R.id.cngradient_8:
                AppPreferences.putString(
                        "colorcn", "gradient_8",
                        getActivity());
                gradient8Button.setChecked(true);
                break;
            case R.id.cngradient_9:
                AppPreferences.putString(
                        "colorcn", "gradient_9",
                        getActivity());
                gradient9Button.setChecked(true);
                break;
            // The last case covers the tenth gradient. Its string "gradient_10" differs from
            // "gradient_1", so each of the two restores its own button.
            case R.id.cngradient_10:
                AppPreferences.putString(
                        "colorcn", "gradient_10",
                        getActivity());

                gradient10Button.setChecked(true);
                break;
        }
    }

}
