/*
 * When the keyboard hides, dismisses the service's shared static popup window if it is showing,
 * and otherwise does nothing.
 */
package mm.lahu.kmobile;

import mm.lahu.kmobile.actions.KeyboardHideListener;

final class DismissPopup implements KeyboardHideListener {
	final KeyboardService service;

	DismissPopup(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onKeyboardHide() {
		if (KeyboardService.popupWindow.isShowing()) {
			KeyboardService.popupWindow.dismiss();
		}
	}
}
