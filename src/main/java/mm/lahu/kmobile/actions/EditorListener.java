/*
 * Empty interface; EditorPopupWindow keeps a public field of this type.
 */
package mm.lahu.kmobile.actions;

public interface EditorListener {
}
