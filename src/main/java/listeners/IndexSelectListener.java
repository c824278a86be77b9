/*
 * Callback that carries only the index that was selected.
 */
package listeners;

public interface IndexSelectListener {
    void onIndexSelected(int index);
}
