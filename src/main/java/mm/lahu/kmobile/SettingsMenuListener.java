/*
 * Handles the settings menu. Row 0 calls openImeSettings, row 1 calls openKeyboardSettings, and
 * row 2 opens the system input method picker. Any other index falls through and does nothing.
 */
package mm.lahu.kmobile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class SettingsMenuListener implements DialogInterface.OnClickListener {
	final KeyboardService service;

	SettingsMenuListener(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		switch (i) {
		case 0:
			KeyboardService.openImeSettings(this.service);
			break;
		case 1:
			KeyboardService.openKeyboardSettings(this.service);
			break;
		case 2:
			((InputMethodManager) this.service
					.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
		}
	}
}
