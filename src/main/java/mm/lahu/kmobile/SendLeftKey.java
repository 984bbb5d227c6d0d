package mm.lahu.kmobile;

import android.view.KeyEvent;

import mm.lahu.kmobile.actions.LeftListener;

/**
 * Maps the left action to a left-arrow key press sent through the service.
 */
final class SendLeftKey implements LeftListener {
	final KeyboardService service;

	SendLeftKey(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onLeft() {
		// Sends both key down and key up for one left step.
		service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
	}
}
