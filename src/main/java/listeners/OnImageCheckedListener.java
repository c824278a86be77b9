/*
 * Callback with a position and whether the image there is checked.
 */
package listeners;

public interface OnImageCheckedListener {
    void onImageChecked(int position, boolean checked);
}
