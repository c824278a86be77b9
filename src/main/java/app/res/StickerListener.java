package app.res;

/**
 * The host of the sticker fragments (StickersActivity): told which sticker was tapped, as the
 * fragment's tab name, the sticker's position in its grid and its file path.
 */
public interface StickerListener {
    void onStickerSelected(String fromWhichTab, int clickPosition, String path);
}
