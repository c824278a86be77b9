/*
 * Shows the .png and .jpg images from a FlowerStickers folder under the storage root as a grid,
 * and forwards a tapped sticker to the host. onCreateView resolves the folder, creates it if
 * needed, scans it and attaches an adapter. loadStickers repeats that scan against the stored
 * folderPath, stickerGrid and context, so it depends on onCreateView having run first. Creating an
 * adapter is what sets the fragment's callback. Each tap calls that callback 300 ms later with
 * "FlowerStickers", the position and the file path.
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

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import app.res.AnimationIds;
import app.res.LayoutIds;
import app.res.StickerListener;
import res.ViewIds;
import util.FileNameComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FlowerStickerFragment extends Fragment {

    public GridView stickerGrid;
    public ArrayList stickerPaths;

    private String folderPath;
    private StickerListener callback;
    public Context context;

    /**
     * Re-reads the folder and replaces the grid's adapter with one built on a new list. An empty
     * or unreadable folder leaves the current list and adapter untouched. The suffix test is
     * case-sensitive and has no dot, so "rose.JPG" is skipped.
     */
    void loadStickers(){
        //files from storage folder
        File folder = new File(folderPath);
        if(!folder.exists()) {
            folder.mkdirs();
        }
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            stickerPaths = new ArrayList<>();
            stickerPaths.clear();
            Arrays.sort(files, FileNameComparator.COMPARATOR);
            for (File file : files) {
                String path = file.getName();
                if (path.endsWith("png")||path.endsWith("jpg"))
                    stickerPaths.add(file.getAbsolutePath());

            }
            // This uses the context stored in onCreateView, which must therefore also implement
            // StickerListener.
            FlowerStickerAdapter adapter = new FlowerStickerAdapter(context, stickerPaths);
            stickerGrid.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public FlowerStickerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle state) {

        android.view.View localView1 = paramLayoutInflater.inflate(LayoutIds.fragment_stickers, paramViewGroup, false);
        // The root comes from BitmapUtils.getRootPath; only the ".FlowerStickers" subfolder makes
        // this grid differ from the other categories.
        folderPath = BitmapUtils.getRootPath(FlowerStickerFragment.this.requireContext()) + "/Edit Photo/.FlowerStickers/";
        //files from storage folder
        File folder = new File(folderPath);
        if(!folder.exists()) {
            folder.mkdirs();
        }
        // The first load here is sorted by file name, the same as a later loadStickers call.
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            stickerPaths = new ArrayList<>();
            stickerPaths.clear();
            Arrays.sort(files, FileNameComparator.COMPARATOR);
            for (File file : files) {
                String path = file.getName();
                if (path.endsWith("png")||path.endsWith("jpg"))
                    stickerPaths.add(file.getAbsolutePath());
            }
        }
        // This is stored for loadStickers, which builds its later adapters from this context
        // rather than asking the fragment again.
        context = FlowerStickerFragment.this.getContext();

        stickerGrid = localView1.findViewById(ViewIds.sticker_grid);
        // No adapter is set while stickerPaths is null, which happens when the folder had no
        // entries at all. Entries with other extensions still yield an empty, non-null list.
        if (stickerPaths != null) {
            stickerGrid.setAdapter(new FlowerStickerAdapter(FlowerStickerFragment.this.getContext(), stickerPaths));
        }
        return localView1;
    }

    public class FlowerStickerAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        private final ArrayList paths;

        /**
         * Casting context to StickerListener throws ClassCastException if the host does not
         * implement it. This is the only place the fragment's callback is assigned.
         */
        FlowerStickerAdapter(Context context, ArrayList paths) {
            this.context = context;
            this.paths = paths;
            FlowerStickerFragment.this.callback = (StickerListener)context;
        }

        @Override
        public int getCount() {
            return this.paths.size();
        }

        /**
         * getItem and getItemId carry no data: selection is reported through the callback with the
         * path.
         */
        @Override
        public Object getItem(int paramInt) {
            return null;
        }

        @Override
        public long getItemId(int paramInt) {
            return 0;
        }

        @Override
        public android.view.View getView(int paramInt, android.view.View paramView, ViewGroup paramViewGroup) {
            inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView = inflater.inflate(LayoutIds.item_sticker, paramViewGroup, false);
            final ImageView imageView = gridView.findViewById(ViewIds.sticker_image);
            CardView c = gridView.findViewById(ViewIds.sticker_card);
            // Cutting four characters removes ".png" or ".jpg". For a path ending "/rose.jpg", the
            // description is "flower", then the path up to "/rose", then " sticker".
            imageView.setContentDescription(
                    "flower"+ ((String) stickerPaths.get(paramInt)).substring(0, (((String) stickerPaths.get(paramInt)).length() - 4)) + " sticker");
            // Glide first shows a thumbnail at 10% of the size, crops the image to fill the
            // square, and runs the sticker_load animation when the image is ready.
            Glide.with(context)
                    .load((String) stickerPaths.get(paramInt)).transition(GenericTransitionOptions.with(AnimationIds.sticker_load)).centerCrop()
                    .thumbnail(.10f)
                    .into(imageView);
            c.setOnClickListener(v -> onItemClicked(paramInt, v));
            return gridView;
        }

        private void onItemClicked(int position, View v)
        {
                // The Handler uses the current thread's looper, so selectSticker runs on that
                // thread 300 ms after the tap, with the position fixed when the cell was built.
                new Handler().postDelayed(() -> {
                    selectSticker(position);
                }, 300);

        }

        private void selectSticker(int paramInt) {
            callback.onStickerSelected("FlowerStickers", paramInt, (String) stickerPaths.get(paramInt));
        }
    }

}
