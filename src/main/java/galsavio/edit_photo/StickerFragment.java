/*
 * Shows a grid of birthday sticker images read from a folder on the device and reports the tapped
 * sticker to the host. onCreateView builds the folder path, creates the folder when absent,
 * collects the png and jpg files in sorted name order and hands them to a StickerAdapter.
 * loadStickers rescans the same folder later and replaces the adapter. The adapter casts its
 * context to StickerListener and, 300 ms after a card is tapped, passes it the category name,
 * position and file path.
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

public class StickerFragment extends Fragment {


    /**
     * Absolute paths of the sticker files; null until a scan finds at least one file, and replaced
     * rather than updated by each scan.
     */
    public ArrayList stickerPaths;
    public GridView gridView;
    private Context context;
    /**
     * Set in onCreateView, as is gridView; loadStickers relies on both, so it must run only after
     * the view has been created.
     */
    private String stickerDir;


    private StickerListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_stickers, container, false);
        this.stickerDir = BitmapUtils.getRootPath(requireContext()) + "/Edit Photo/.BirthdayStickers/";

        File file = new File(this.stickerDir);
        if (!file.exists())
            file.mkdirs();

        File[] files = file.listFiles();
        // An empty or unlistable folder leaves stickerPaths as it was, so on a first creation the
        // grid gets no adapter.
        if (files != null && files.length > 0) {
            this.stickerPaths = new ArrayList();
            this.stickerPaths.clear();
            Arrays.sort(files, FileNameComparator.COMPARATOR);
            for (File file1 : files) {
                String fileName = file1.getName();
                // Matches only the last letters of the name, so a.png and a.jpg are kept while
                // a.jpeg is not.
                if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                    this.stickerPaths.add(file1.getAbsolutePath());
                }
            }
        }
        gridView = rootView.findViewById(ViewIds.sticker_grid);

        if (this.stickerPaths != null) {
            StickerAdapter adapter = new StickerAdapter(context, this.stickerPaths);
            gridView.setAdapter(adapter);
        }
        return rootView;
    }

    void loadStickers() {

        File file = new File(this.stickerDir);
        if (!file.exists())
            file.mkdirs();

        // Sets a new adapter whenever the folder can be listed, even when no files match, which
        // empties the grid; files stay in listFiles order.
        File[] files = file.listFiles();
        if (files != null) {
            this.stickerPaths = new ArrayList();
            this.stickerPaths.clear();
            for (File file1 : files) {
                String fileName = file1.getName();
                if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                    this.stickerPaths.add(file1.getAbsolutePath());
                }
            }

            StickerAdapter stickerAdapter = new StickerAdapter(this.context, this.stickerPaths);
            gridView.setAdapter(stickerAdapter);
            stickerAdapter.notifyDataSetChanged();

        }

    }


    public class StickerAdapter extends BaseAdapter {
        private final ArrayList paths;
        Context context;
        LayoutInflater inflater;

        /**
         * The context must implement StickerListener. The cast stores it in the fragment's
         * callback field, so a host that does not implement it throws ClassCastException here.
         */
        StickerAdapter(Context context, ArrayList paths) {
            this.context = context;
            this.paths = paths;
            callback = (StickerListener) context;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(LayoutIds.item_sticker, parent, false);
            ImageView stickerImageView = view.findViewById(ViewIds.sticker_image);
            CardView cardView = view.findViewById(ViewIds.sticker_card);
            // Reads the fragment's current stickerPaths, not the adapter's own list, and cuts off
            // the last four characters; for example, /x/star.png gives birthday/x/star sticker.
            stickerImageView.setContentDescription("birthday" + ((String) stickerPaths.get(position)).substring(0, ((String) stickerPaths.get(position)).length() - 4) + " sticker");
            Glide.with(context)
                    .load((String) stickerPaths.get(position))
                    .placeholder(AnimationIds.sticker_placeholder)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(stickerImageView);
            cardView.setOnClickListener(v -> onItemClick(position, v));
            return view;
        }

        private void onItemClick(int position, View view) {
            // Delays the report by 300 ms; the position is the only identity passed, because
            // getItem and getItemId carry none.
            new Handler().postDelayed(() -> onStickerSelected(position), 300);
        }

        private void onStickerSelected(int position) {
            callback.onStickerSelected("BirthdayStickers", position, (String) stickerPaths.get(position));
        }
    }
}
