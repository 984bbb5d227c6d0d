/*
 * Callback that the editor popup's all button reaches through SelectAllClickListener.
 */
package mm.lahu.kmobile.actions;

public interface SelectAllListener {
    void onSelectAll();
}
