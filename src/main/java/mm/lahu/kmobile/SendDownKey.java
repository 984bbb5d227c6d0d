/*
 * Turns the down action into a D-pad down press and release, sent through the service's
 * sendDownUpKeyEvents.
 */
package mm.lahu.kmobile;

import android.view.KeyEvent;

import mm.lahu.kmobile.actions.DownListener;

final class SendDownKey implements DownListener {
	final KeyboardService service;

	SendDownKey(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onDown() {
		service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
	}
}
