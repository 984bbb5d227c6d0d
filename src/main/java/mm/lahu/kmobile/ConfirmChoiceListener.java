/*
 * Wraps another dialog click listener. Each click first dismisses the dialog and tells the service
 * when that dialog is its tracked popup. Only an index inside items is then forwarded.
 */
package mm.lahu.kmobile;

import android.content.DialogInterface;

import mm.lahu.kmobile.debug.DebugLog;

final class ConfirmChoiceListener implements DialogInterface.OnClickListener {
	final KeyboardService service;
	final CharSequence[] items;
	final DialogInterface.OnClickListener listener;

	ConfirmChoiceListener(KeyboardService service, CharSequence[] items,
			DialogInterface.OnClickListener listener) {
		this.service = service;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		di.dismiss();
		if (di == this.service.dialog) {
			this.service.onPopupDismissed();
		}
		// Negative indices, such as dialog button codes, and indices past the end stop here once
		// the dialog is already dismissed.
		if ((i < 0) || (i >= this.items.length)) {
			DebugLog.d();
			return;
		}
		DebugLog.e();

		this.listener.onClick(di, i);
	}
}
