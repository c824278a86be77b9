/*
 * Shows the .png and .jpg images from an ExpressionStickers folder under the storage root as a
 * grid, and reports a tapped sticker to the host. onCreateView builds the folder path, scans it
 * once and attaches an adapter. loadStickers repeats the scan later and installs a fresh adapter,
 * so it needs onCreateView to have run first. The adapter's constructor sets the fragment's
 * callback. A tap reaches that callback 300 ms later with the category name, the position and the
 * absolute path.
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

public class ExpressionStickerFragment extends Fragment {

  public GridView stickerGrid;
  private String folderPath;
  public Context context;
  public ArrayList stickerPaths;
  private StickerListener callback;

  /**
   * Rescans the folder and rebuilds the grid. When the folder is empty or cannot be listed,
   * nothing changes, and the previous list and adapter stay in place. Names are matched by a
   * case-sensitive suffix, so "a.PNG" is left out.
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
      ExpressionStickerAdapter adapter = new ExpressionStickerAdapter(context, stickerPaths);
      stickerGrid.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
  }

  public ExpressionStickerFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle state) {

    android.view.View localView1 = paramLayoutInflater.inflate(LayoutIds.fragment_stickers, paramViewGroup, false);
    // The folder is created on first use so that listFiles below has a directory to read.
    folderPath = BitmapUtils.getRootPath(ExpressionStickerFragment.this.requireContext()) + "/Edit Photo/.ExpressionStickers/";
    //files from storage folder
    File folder = new File(folderPath);
    if(!folder.exists()) {
      folder.mkdirs();
    }
    // Sorted by file name here too, so the first display has the same order as loadStickers.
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
    context = ExpressionStickerFragment.this.getContext();

    stickerGrid = localView1.findViewById(ViewIds.sticker_grid);
    // stickerPaths stays null when the folder had no entries, so the grid gets no adapter. A
    // folder with entries but no images still gets an adapter whose count is zero.
    if (stickerPaths != null) {
      stickerGrid.setAdapter(new ExpressionStickerAdapter(ExpressionStickerFragment.this.getContext(), stickerPaths));
    }
    return localView1;
  }

  public class ExpressionStickerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private final ArrayList paths;

    /**
     * The host context must implement StickerListener, or this cast throws ClassCastException. The
     * fragment's callback is set only here, so taps can be delivered only once an adapter exists.
     */
    ExpressionStickerAdapter(Context context, ArrayList paths) {
      this.context = context;
      this.paths = paths;
      ExpressionStickerFragment.this.callback = (StickerListener)context;
    }

    @Override
    public int getCount() {
      return this.paths.size();
    }

    /**
     * Items are not exposed through getItem or getItemId; a selection is passed on through the
     * callback with its path instead.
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
      // Drops the last four characters (".png" or ".jpg") from the absolute path. A path ending in
      // "/smile.png" gives "expression", then the path up to "/smile", then " sticker".
      imageView.setContentDescription(
              "expression"+ ((String) stickerPaths.get(paramInt)).substring(0, (((String) stickerPaths.get(paramInt)).length() - 4)) + " sticker");
      // While the full image loads, thumbnail(.10f) shows a copy at a tenth of the size; the
      // sticker_load animation plays when the image appears.
      Glide.with(context)
              .load((String) stickerPaths.get(paramInt)).transition(GenericTransitionOptions.with(AnimationIds.sticker_load)).centerCrop()
              .thumbnail(.10f)
              .into(imageView);
      c.setOnClickListener(v -> onItemClicked(paramInt, v));
      return gridView;
    }

    private void onItemClicked(int position, View v)
    {
        // The selection is posted 300 ms later on a Handler bound to the looper of the calling
        // thread. The position was captured when getView ran.
        new Handler().postDelayed(() -> {
          selectSticker(position);
        }, 300);
    }

    private void selectSticker(int paramInt) {
      callback.onStickerSelected("ExpressionStickers", paramInt, (String) stickerPaths.get(paramInt));
    }
  }

}
