/*
 * Callback that the tool popup's ed button reaches through EditClickListener.
 */
package mm.lahu.kmobile.actions;

public interface EditListener {
    void onEdit();
}
