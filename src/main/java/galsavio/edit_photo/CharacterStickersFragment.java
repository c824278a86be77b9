/*
 * Lists the .png and .jpg files in a CharacterStickers folder under the app's root path and shows
 * them in a grid, with one Glide-loaded thumbnail per cell. onCreateView builds the folder path,
 * creates the folder if needed and fills stickerPaths. reloadStickers repeats the scan later and
 * swaps in a new adapter. Tapping a cell waits 300 ms on a Handler, then passes the category name,
 * position and file path to the host context, which the adapter casts to StickerListener.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.res.AnimationIds;
import app.res.LayoutIds;
import app.res.StickerListener;
import res.ViewIds;

import com.bumptech.glide.Glide;
import util.FileNameComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CharacterStickersFragment extends Fragment {
    private StickerListener stickerListener;
    private String stickerDirectory;
    public ArrayList stickerPaths;
    public GridView gridView;
    public Context context;

    /**
     * Needs onCreateView to have run first, because it uses stickerDirectory, context and
     * gridView. When the folder has no entries, the old list and adapter stay as they are.
     */
    void reloadStickers() {
        File folder = new File(stickerDirectory);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File[] listFiles = folder.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            stickerPaths = new ArrayList();
            stickerPaths.clear();
            Arrays.sort(listFiles, FileNameComparator.COMPARATOR);
            for (File file : listFiles) {
                String str = file.getName();
                // The suffix test is case-sensitive, so a file ending in PNG is skipped.
                if (str.endsWith("png") || str.endsWith("jpg")) {
                    stickerPaths.add(file.getAbsolutePath());
                }
            }
            StickerGridAdapter stickerGridAdapter = new StickerGridAdapter(context, stickerPaths);
            gridView.setAdapter(stickerGridAdapter);
            stickerGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.fragment_stickers, viewgroup, false);
        String s = BitmapUtils.getRootPath(requireContext());
        stickerDirectory = s + "/Edit Photo/.CharacterStickers/";
        File folder = new File(stickerDirectory);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Sorted by file name, like reloadStickers, so both listings have the same order.
        File[] listFiles = folder.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            stickerPaths = new ArrayList();
            stickerPaths.clear();
            Arrays.sort(listFiles, FileNameComparator.COMPARATOR);
            File[] files = listFiles;
            for (File file : files) {
                String str = file.getName();
                if (str.endsWith("png") || str.endsWith("jpg")) {
                    stickerPaths.add(file.getAbsolutePath());
                }
            }
        }
        this.context = getContext();
        gridView = (GridView) view.findViewById(ViewIds.sticker_grid);

        // stickerPaths stays null when the folder was empty or could not be listed, and in that
        // case the grid gets no adapter.
        if (stickerPaths != null) {
            StickerGridAdapter stickerGridAdapter = new StickerGridAdapter(getContext(), stickerPaths);
            gridView.setAdapter(stickerGridAdapter);
        }
        return view;
    }

    public class StickerGridAdapter extends BaseAdapter {
        private final ArrayList paths;
        Context context;
        LayoutInflater inflater;

        StickerGridAdapter(Context context1, ArrayList arraylist) {
            context = context1;
            paths = arraylist;
            // The context must implement StickerListener or this cast throws. The listener is
            // stored on the outer fragment.
            stickerListener = (StickerListener) context1;
        }

        public int getCount() {
            return paths.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0L;
        }

        public View getView(int i, View view, ViewGroup viewgroup) {
            // A new cell is inflated on each call; the passed-in view is not reused.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(LayoutIds.item_sticker, viewgroup, false);
            ImageView imageView = (ImageView) view.findViewById(ViewIds.sticker_image);
            CardView cardView = (CardView) view.findViewById(ViewIds.sticker_card);
            // Drops the last four characters, the dot and extension, so for /dir/cat.png the
            // description reads character/dir/cat sticker.
            imageView.setContentDescription("character" + ((String) stickerPaths.get(i)).substring(0, ((String) stickerPaths.get(i)).length() - 4) + " sticker");
            // Glide shows the placeholder while loading, then a thumbnail at a tenth of full size,
            // then the full image.
            Glide.with(context).load((String) stickerPaths.get(i)).placeholder(AnimationIds.sticker_placeholder).centerCrop().thumbnail(0.1F).into(imageView);
            cardView.setOnClickListener((View view1) -> selectAfterDelay(i, view1));
            return view;
        }

        private void notifyStickerSelected(int i) {
            stickerListener.onStickerSelected("CharacterStickers", i, (String) stickerPaths.get(i));
        }

        private void selectAfterDelay(int i, View view) {
            // The no-argument Handler binds to the calling thread's looper, here the UI thread, so
            // the listener runs there 300 ms after the tap.
            new Handler().postDelayed(() -> notifyStickerSelected(i), 300);
        }
    }
}
