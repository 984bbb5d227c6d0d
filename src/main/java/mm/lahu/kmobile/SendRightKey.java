package mm.lahu.kmobile;

import android.view.KeyEvent;

import mm.lahu.kmobile.actions.RightListener;

/**
 * Maps the right action to a right-arrow key press sent through the service.
 */
final class SendRightKey implements RightListener {
	final KeyboardService service;

	SendRightKey(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onRight() {
		// Sends both key down and key up for one right step.
		service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
	}
}
