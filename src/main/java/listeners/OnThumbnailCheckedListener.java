/*
 * BlurController calls this with the tapped row and whether that row was already selected.
 */
package listeners;

public interface OnThumbnailCheckedListener {
    void onThumbnailChecked(int position, boolean checked);
}
