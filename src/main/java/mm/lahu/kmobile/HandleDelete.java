/*
 * Forwards the delete action to the service's handleDelete and keeps no state besides the service.
 */
package mm.lahu.kmobile;

import mm.lahu.kmobile.actions.DeleteListener;

final class HandleDelete implements DeleteListener {
	final KeyboardService service;

	HandleDelete(KeyboardService service) {
		this.service = service;
	}

	@Override
	public final void onDelete() {
		service.handleDelete();
	}
}
