/*
 * Empty interface; ToolPopupWindow keeps a public field of this type.
 */
package mm.lahu.kmobile.actions;

public interface ToolListener {
}
