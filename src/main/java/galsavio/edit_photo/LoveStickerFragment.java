/*
 * Shows the .png and .jpg images from a LoveStickers folder under the storage root as a grid, and
 * passes a tapped sticker to the host. onCreateView sets folderPath, context and stickerGrid, and
 * makes the first scan. loadStickers reuses those three fields, so it must come after
 * onCreateView. The adapter's constructor assigns the callback that each tap reaches, 300 ms
 * later, with "LoveStickers", the position and the path.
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

public class LoveStickerFragment extends Fragment {

  public GridView stickerGrid;
  private String folderPath;
  public ArrayList stickerPaths;
  private StickerListener callback;
  public Context context;

  /**
   * Repeats the folder scan and swaps in a new adapter. If the folder has no entries, or listFiles
   * returns null, the old list and adapter remain. The extension check is a case-sensitive suffix
   * match.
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
      LoveStickerAdapter adapter = new LoveStickerAdapter(context, stickerPaths);
      stickerGrid.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
  }

  public LoveStickerFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle state) {

    android.view.View localView1 = paramLayoutInflater.inflate(LayoutIds.fragment_stickers, paramViewGroup, false);
    // mkdirs below makes sure this folder exists before it is listed.
    folderPath = BitmapUtils.getRootPath(LoveStickerFragment.this.requireContext()) + "/Edit Photo/.LoveStickers/";
    //files from storage folder
    File folder = new File(folderPath);
    if(!folder.exists()) {
      folder.mkdirs();
    }
    // This first pass is sorted by file name, the same as loadStickers.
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
    context = LoveStickerFragment.this.getContext();

    stickerGrid = localView1.findViewById(ViewIds.sticker_grid);
    // The grid is left without an adapter when the folder had no entries, because stickerPaths is
    // then still null.
    if (stickerPaths != null) {
      stickerGrid.setAdapter(new LoveStickerAdapter(LoveStickerFragment.this.getContext(), stickerPaths));
    }
    return localView1;
  }

  public class LoveStickerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private final ArrayList paths;

    /**
     * The host must implement StickerListener, since the cast throws ClassCastException otherwise.
     * The callback field is set only when an adapter is built.
     */
    LoveStickerAdapter(Context context, ArrayList paths) {
      this.context = context;
      this.paths = paths;
      LoveStickerFragment.this.callback = (StickerListener)context;
    }

    @Override
    public int getCount() {
      return this.paths.size();
    }

    /**
     * There is no item model: getItem returns null and every id is 0, and taps report the path
     * directly.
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
      // The description drops the four-character extension. A path ending "/heart.png" yields
      // "love", then the path up to "/heart", then " sticker".
      imageView.setContentDescription(
              "love"+ ((String) stickerPaths.get(paramInt)).substring(0, (((String) stickerPaths.get(paramInt)).length() - 4)) + " sticker");
      // The 0.10 thumbnail is shown while the full image loads, and the image is center-cropped
      // with the sticker_load animation.
      Glide.with(context)
              .load((String) stickerPaths.get(paramInt)).transition(GenericTransitionOptions.with(AnimationIds.sticker_load)).centerCrop()
              .thumbnail(.10f)
              .into(imageView);
      c.setOnClickListener(v -> onItemClicked(paramInt, v));
      return gridView;
    }

    private void onItemClicked(int position, View v)
    {
        // Delivery is delayed by 300 ms on a Handler tied to the current thread's looper. The
        // position is fixed when the cell is created.
        new Handler().postDelayed(() -> {
          selectSticker(position);
        }, 300);
    }

    private void selectSticker(int paramInt) {
      callback.onStickerSelected("LoveStickers", paramInt, (String) stickerPaths.get(paramInt));
    }
  }

}
