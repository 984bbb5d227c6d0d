package mm.lahu.kmobile;

import mm.lahu.kmobile.actions.DeleteListener;

/**
 * Forwards the delete action to the service's own delete handling.
 */
final class ServiceActionRunner implements DeleteListener {
	final KeyboardService service;

	ServiceActionRunner(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onDelete() {
		service.handleDelete();
	}
}
