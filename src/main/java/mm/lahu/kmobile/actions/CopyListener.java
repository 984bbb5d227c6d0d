/*
 * Callback that the editor popup's copy button reaches through CopyClickListener.
 */
package mm.lahu.kmobile.actions;

public interface CopyListener {
    void onCopy();
}
