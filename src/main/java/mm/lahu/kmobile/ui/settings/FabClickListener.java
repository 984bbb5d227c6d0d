package mm.lahu.kmobile.ui.settings;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mm.lahu.kmobile.SetupLauncher;
import mm.lahu.kmobile.ui.settings.setup.SetupSupport;

/**
 * Floating button handler: runs setup while setup is still needed, and otherwise shows the system
 * keyboard picker.
 */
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
      // "input_method" is Context.INPUT_METHOD_SERVICE, so the cast to InputMethodManager holds.
      InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService("input_method");
      imm.showInputMethodPicker();
    }
  }

}
