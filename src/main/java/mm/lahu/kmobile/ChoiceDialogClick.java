/*
 * Handles a click in a choice dialog by passing the target keyboard and the clicked row's label to
 * the service's selectLayout. The index must lie within items, or the array access throws.
 */
package mm.lahu.kmobile;

import android.content.DialogInterface;

import mm.lahu.kmobile.keyboards.KstKeyboard;

final class ChoiceDialogClick implements DialogInterface.OnClickListener {
	final KeyboardService service;
	final KstKeyboard target;
	final CharSequence[] items;

	ChoiceDialogClick(KeyboardService service, KstKeyboard target,
			CharSequence[] items) {
		this.service = service;
		this.target = target;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		this.service.selectLayout(this.target, this.items[i]);
	}
}
