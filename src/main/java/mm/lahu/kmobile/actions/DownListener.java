/*
 * Callback that the editor popup's down button reaches through DownClickListener.
 */
package mm.lahu.kmobile.actions;

public interface DownListener {
    void onDown();
}
