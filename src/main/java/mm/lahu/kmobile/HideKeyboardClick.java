/*
 * Handles the editor dialog's button. It hides the soft keyboard for the text field's window and
 * then dismisses the dialog.
 */
package mm.lahu.kmobile;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideKeyboardClick implements View.OnClickListener {
	final InputMethodManager manager;
	final EditText text;
	final Dialog dialog;

	HideKeyboardClick(InputMethodManager manager, EditText text, Dialog dialog) {
		this.manager = manager;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Hiding comes first, while the field is still attached, because getWindowToken returns
		// null for a detached view.
		this.manager.hideSoftInputFromWindow(this.text.getWindowToken(), 0);
		this.dialog.dismiss();
	}
}
