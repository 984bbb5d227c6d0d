/*
 * Callback that the editor popup's del button reaches through DeleteClickListener.
 */
package mm.lahu.kmobile.actions;

public interface DeleteListener {
    void onDelete();
}
