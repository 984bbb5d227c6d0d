/*
 * Callback that the editor popup's past button reaches through PasteClickListener.
 */
package mm.lahu.kmobile.actions;

public interface PasteListener {
    void onPaste();
}
