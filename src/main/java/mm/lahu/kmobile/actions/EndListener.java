/*
 * Callback that the editor popup's end button reaches through EndClickListener.
 */
package mm.lahu.kmobile.actions;

public interface EndListener {
    void onEnd();
}
