/*
 * Handles an override dialog by storing or clearing one preference key and telling the user the
 * result. Row 0 removes prefKey and shows the disabled message. Any other row writes values[which]
 * as a string and shows the enabled message with names.get(which). The dialog is dismissed first,
 * and both branches share the single commit at the end.
 */
package mm.lahu.kmobile;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

final class SaveOverrideChoiceListener implements DialogInterface.OnClickListener {
	final KeyboardService service;
	final String prefKey;
	final CharSequence[] values;
	final ArrayList names;

	SaveOverrideChoiceListener(KeyboardService service, String prefKey,
			CharSequence[] values, ArrayList names) {
		this.service = service;
		this.prefKey = prefKey;
		this.values = values;
		this.names = names;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SharedPreferences.Editor editor = this.service.prefs.edit();
		if (which == 0) {
			editor.remove(this.prefKey);
			this.service.showMessageResource(R.string.override_disabled);
		} else {
			CharSequence value = this.values[which];
			// A null entry is passed to putString unchanged.
			String id = value == null ? null : value.toString();
			editor.putString(this.prefKey, id);
			Object name = this.names.get(which);
			String msg = this.service.getString(R.string.override_enabled, name);
			this.service.showMessage(msg);
		}
		// commit writes synchronously and covers both the remove and the put branch.
		editor.commit();
	}
}
