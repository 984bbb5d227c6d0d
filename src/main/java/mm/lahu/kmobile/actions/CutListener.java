/*
 * Callback that the editor popup's cut button reaches through CutClickListener.
 */
package mm.lahu.kmobile.actions;

public interface CutListener {
    void onCut();
}
