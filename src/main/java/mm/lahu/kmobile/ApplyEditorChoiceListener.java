/*
 * Handles a click in a choice dialog. It takes the value at the clicked index, passes it with the
 * current editor's EditorInfo to the shared editor helper's applyChoice, and then asks the service
 * to refresh suggestions.
 */
package mm.lahu.kmobile;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import mm.lahu.kmobile.debug.DebugLog;

/**
 * Applies the clicked row's value to the current editor.
 */
final class ApplyEditorChoiceListener implements DialogInterface.OnClickListener {
	final KeyboardService service;
	final CharSequence[] items;
	final CharSequence[] values;

	ApplyEditorChoiceListener(KeyboardService service, CharSequence[] items,
			CharSequence[] values) {
		this.service = service;
		this.items = items;
		this.values = values;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// Index i must be valid for values.
		CharSequence value = this.values[i];

		DebugLog.e();

		EditorInfo info = this.service.getCurrentInputEditorInfo();
		KeyboardService.getEditorHelper().applyChoice(info, value.toString());

		// Suggestions are refreshed only after applyChoice has returned.
		this.service.refreshSuggestions();
	}
}
