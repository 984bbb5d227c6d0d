/*
 * Callback that the editor popup's home button reaches through HomeClickListener.
 */
package mm.lahu.kmobile.actions;

public interface HomeListener {
    void onHome();
}
