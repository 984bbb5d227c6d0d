/*
 * Static helpers for the keyboard's dialogs, font and code classification. A font is loaded lazily
 * and cached, and an editor dialog forces the soft keyboard up for its text field. The key-code
 * tests nest: every control code is a candidate code, every candidate code is a tracked code, and
 * all of them fall in the 4096 to 4255 language range.
 */
package mm.lahu.kmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public final class EditorDialogs {
	private static Typeface cachedTypeface;
	static Typeface typeface;
	public static Typeface publicTypeface;

	/**
	 * The font is read from assets only on the first call, and later calls return the same
	 * instance. The cache is a plain static field with no locking.
	 */
	public static Typeface loadTypeface(Context context) {
		if (cachedTypeface == null) {
			cachedTypeface = Typeface.createFromAsset(context.getAssets(),
					"fonts/h.ttf");
		}
		return cachedTypeface;
	}

	public static void showEditorDialog(Activity activity) {

		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dlogeditor);
		EditText editText = (EditText) dialog.findViewById(R.id.editText2);
		Button button = (Button) dialog.findViewById(R.id.bu);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The listener keeps the manager, field and dialog so that one tap hides the keyboard and
		// closes the dialog.
		button.setOnClickListener(new HideKeyboardClick(imm, editText, dialog));
		// The keyboard is requested, toggled, then requested again, and this order is kept as is.
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * Exact-match list, for example 4104 passes here but fails isCandidateKeyCode. Any code that
	 * isCandidateKeyCode accepts also passes here.
	 */
	public static boolean isTrackedKeyCode(int code) {
		return (code == 4096) || (code == 4099) || (code == 4102)
				|| (code == 4111) || (code == 4112) || (code == 4113)
				|| (code == 4120) || (code == 4122) || (code == 4124)
				|| (code == 4126) || (code == 4127) || (code == 4129)
				|| (code == 4097)
				|| (code == 4098) || (code == 4100) || (code == 4101)
				|| (code == 4103) || (code == 4110) || (code == 4114)
				|| (code == 4115) || (code == 4117) || (code == 4118)
				|| (code == 4119) || (code == 4121) || (code == 4125)
				|| (code == 4116)
				|| (code == 4123) || (code == 4104) || (code == 4105)
				|| (code == 4106) || (code == 4107) || (code == 4108)
				|| (code == 4109)
				|| (code == 4128) || (code == 4131) || (code == 4133)
				|| (code == 4134) || (code == 4137) || (code == 4186)
				|| (code == 4187)
				|| (code == 4136) || (code == 4188) || (code == 4189)
				|| (code == 4132) || (code == 4159) || (code == 4242);
	}

	/**
	 * This is a subset of isTrackedKeyCode and a superset of isControlKeyCode, for example 4097
	 * passes here but fails isControlKeyCode.
	 */
	public static boolean isCandidateKeyCode(int code) {
		return (code == 4096) || (code == 4159) || (code == 4099)
				|| (code == 4102) || (code == 4112) || (code == 4111)
				|| (code == 4113) || (code == 4120) || (code == 4122)
				|| (code == 4123) || (code == 4124) || (code == 4126)
				|| (code == 4127) || (code == 4129) || (code == 4097)
				|| (code == 4098) || (code == 4100)
				|| (code == 4101) || (code == 4103) || (code == 4110)
				|| (code == 4114) || (code == 4115) || (code == 4117)
				|| (code == 4118) || (code == 4119) || (code == 4121)
				|| (code == 4125) || (code == 4116)
				|| (code == 4186) || (code == 4187) || (code == 4136)
				|| (code == 4188) || (code == 4189) || (code == 4106);
	}

	/**
	 * Each code accepted here also passes isCandidateKeyCode and isTrackedKeyCode.
	 */
	public static boolean isControlKeyCode(int code) {
		return (code == 4096) || (code == 4099) || (code == 4102)
				|| (code == 4112) || (code == 4111) || (code == 4113)
				|| (code == 4120) || (code == 4122) || (code == 4123)
				|| (code == 4124) || (code == 4126) || (code == 4127)
				|| (code == 4129) || (code == 4101)
				|| (code == 4103) || (code == 4115) || (code == 4118)
				|| (code == 4119) || (code == 4121) || (code == 4116)
				|| (code == 4106);
	}

	// Code point ranges handled by the keyboard's own scripts
	public static boolean isLanguageKeyCode(int code) {
		// The ranges are ORed, so their order does not matter. Zero and negative codes fail every
		// range, 4242 passes through the first range, and 90010 passes through the fifth.
		return ((code >= 4096) && (code <= 4255)) || 
				((code > 0) && (code <= 527)) || 
				((code >= 0xE01) && (code <= 0xE74)) || 
				((code >= 0xA9DA) && (code <= 0xAA7F)) || 
				((code >= 90000) && (code <= 90020)) || 
				((code >= 0x200B) && (code <= 0x200D));
	}
}
