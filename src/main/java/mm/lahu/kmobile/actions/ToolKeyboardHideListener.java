/*
 * Callback that ToolLayoutListener invokes on each layout pass in which no keyboard is detected.
 */
package mm.lahu.kmobile.actions;

public interface ToolKeyboardHideListener {
    void onKeyboardHidden();
}
