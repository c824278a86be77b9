/*
 * Callback with a tab's position and whether it is selected.
 */
package listeners;

public interface TabSelectListener {
    void onTabSelected(int position, boolean selected);
}
