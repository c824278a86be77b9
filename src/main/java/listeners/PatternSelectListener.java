/*
 * Callback with the selected pattern's position and its name.
 */
package listeners;

public interface PatternSelectListener {
    void onPatternSelected(int position, String name);
}
