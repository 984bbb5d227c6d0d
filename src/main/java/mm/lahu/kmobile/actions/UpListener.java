/*
 * Callback that the editor popup's up button reaches through UpClickListener.
 */
package mm.lahu.kmobile.actions;

public interface UpListener {
    void onUp();
}
