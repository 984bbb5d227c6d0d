/*
 * Shows the follow-us screen and wires its two buttons. One opens the Facebook page through
 * FacebookClickListener; the other starts an email through EmailClickListener. Both listeners hold
 * this fragment so they can start activities from it.
 */
package mm.lahu.kmobile.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mm.lahu.kmobile.R;

public final class FollowUsFragment extends Fragment {

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fool, container, false);
    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Wired here because the views exist only after onCreateView has returned.
    view.findViewById(R.id.fb).setOnClickListener(new FacebookClickListener(this));
    view.findViewById(R.id.email).setOnClickListener(new EmailClickListener(this));

  }

  @Override
  public final void onResume() {
    super.onResume();
    // The title is set on every resume.
    getActivity().setTitle("Follow us");
  }

  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
  }
}
