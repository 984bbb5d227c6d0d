/*
 * Callback that the tool popup's lk button reaches through LockClickListener.
 */
package mm.lahu.kmobile.actions;

public interface LockListener {
    void onLock();
}
