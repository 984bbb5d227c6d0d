/*
 * Handles the design screen's floating button. While SetupSupport reports that setup is still
 * needed, it starts the setup flow; otherwise it opens the system input method picker so the user
 * can switch keyboards.
 */
package mm.lahu.kmobile.ui.settings;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mm.lahu.kmobile.SetupLauncher;
import mm.lahu.kmobile.ui.settings.setup.SetupSupport;

final class FabClickListener implements View.OnClickListener {

  final DesignFragment fragment;

  FabClickListener(DesignFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    if (SetupSupport.isSetupNeeded(this.fragment.getContext())) {
      SetupLauncher.launch(this.fragment.getActivity());
    } else {
      InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showInputMethodPicker();
    }
  }

}
