/*
 * Callback that the editor popup's l button reaches through LeftClickListener.
 */
package mm.lahu.kmobile.actions;

public interface LeftListener {
    void onLeft();
}
