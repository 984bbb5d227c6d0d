/*
 * Callback that the editor popup's r button reaches through RightClickListener.
 */
package mm.lahu.kmobile.actions;

public interface RightListener {
    void onRight();
}
