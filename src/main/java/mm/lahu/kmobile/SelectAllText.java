package mm.lahu.kmobile;

import android.view.inputmethod.InputConnection;

import mm.lahu.kmobile.actions.SelectAllListener;

final class SelectAllText implements SelectAllListener {
	final KeyboardService service;

	SelectAllText(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onSelectAll() {
		InputConnection ic = service.getCurrentInputConnection();
		// Up to 10240 characters are read on each side of the cursor or selection.
		int maxChars = 10240;
		int flags = 0;
		CharSequence textBeforeCursor = ic.getTextBeforeCursor(maxChars, flags);
		CharSequence textAfterCursor = ic.getTextAfterCursor(maxChars, flags);
		CharSequence selectedText = ic.getSelectedText(flags);
		// A null read counts as no text on that side.
		int beforeLen = textBeforeCursor == null ? 0 : textBeforeCursor.length();
		int afterLen = textAfterCursor == null ? 0 : textAfterCursor.length();
		int selectedLen = selectedText == null ? 0 : selectedText.length();
		// Select everything around the cursor, if there is any text
		if ((beforeLen != 0) || (afterLen != 0)) {
			// Selects from offset 0 across all three reads, e.g. 3 before, 2 selected and 5 after
			// gives 0 to 10.
			ic.setSelection(0, beforeLen + selectedLen + afterLen);
		}
	}
}
