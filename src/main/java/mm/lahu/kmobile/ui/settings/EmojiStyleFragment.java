/*
 * Lets the user pick one of two emoji styles with two radio buttons, stored under the "emoji" key
 * of AppPreferences. onCreateView checks the button that matches the saved value. onClick saves
 * the new choice and keeps exactly one button checked by hand.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;

import mm.lahu.kmobile.AppPreferences;
import mm.lahu.kmobile.R;

public final class EmojiStyleFragment extends Fragment
    implements View.OnClickListener {

  RadioButton emojiGooglesButton;
  RadioButton emojiOneButton;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.emkey, container, false);
    emojiGooglesButton = (RadioButton) view.findViewById(R.id.emojigoogles);
    emojiGooglesButton.setOnClickListener(this);
    emojiOneButton = (RadioButton) view.findViewById(R.id.emojione);
    emojiOneButton.setOnClickListener(this);

    // If the saved value matches neither style, both buttons start unchecked.
    if (AppPreferences.getString("emoji", getActivity().getApplication()).equals("emojigoogles")) {
      emojiGooglesButton.setChecked(true);
    } else if (AppPreferences.getString("emoji", getActivity().getApplication()).equals("emojione")) {
      emojiOneButton.setChecked(true);
    }
    return view;
  }

  @Override
  public final void onClick(View view) {

    // The tapped view plays the key-preview animation as feedback.
    view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.key_preview_in));

    // Both buttons are cleared first so that only the tapped one ends up checked; a click from any
    // other view id leaves both cleared and saves nothing.
    emojiGooglesButton.setChecked(false);
    emojiOneButton.setChecked(false);

    switch (view.getId()) {
      case R.id.emojigoogles:
        AppPreferences.putString("emoji", "emojigoogles", getActivity());
        emojiGooglesButton.setChecked(true);
        break;
      case R.id.emojione:
        AppPreferences.putString("emoji", "emojione", getActivity());
        emojiOneButton.setChecked(true);
        break;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    getActivity().setTitle("Emoji Key Style");
  }
}
