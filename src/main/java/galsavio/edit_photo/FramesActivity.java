/*
 * Shows a two-column grid of frame thumbnails for one frame category, chosen by the int extra
 * "from" (1 to 6), and lets the user download a frame before using it. onCreate sets that
 * category's folder, scans it into a list of positions already on disk, and builds a FrameAdapter
 * over the category's icon addresses. The adapter hides a tile's download badge when its position
 * is in that list. Tapping a badged tile runs FrameDownloadTask, which fetches the full frame at
 * the same index, saves it as PNG, rescans the folder and opens a preview. Tapping a downloaded
 * tile, or confirming the preview, opens the photo picker, and the frameType field selects which
 * folder, list and address set every step uses.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.res.AnimationIds;
import res.ColorResources;
import app.res.ResourceIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;

import galsavio.edit_photo.custom_galry.GalleryActivity;
import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;

import com.google.ads.mediation.admob.AdMobAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;

import util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All work runs on the main thread except FrameDownloadTask.doInBackground. That method reads
 * frameType, the address arrays and downloadDir, and writes savedPath. Each of these is set before
 * a task starts and is read again in onPostExecute, so changing any of them while a download runs
 * would mix categories or folders.
 */
public class FramesActivity extends base.BaseActivity {

    /**
     * Gutter between tiles in pixels, computed once in onCreate from 5 dp through dpToPx. It is
     * written into the shared size templates on each bind.
     */
    private int marginPx;
    public ArrayList frameList;
    /**
     * Adapter for the current category. It stays null when "from" matches no case in onCreate, and
     * the grid then has no adapter.
     */
    private FrameAdapter frameAdapter;
    /**
     * Shared size templates, each half the screen wide. Their heights are width*200/120,
     * width*300/200 and width. On a 1080 px wide screen they come to 540x900, 540x810 and 540x540.
     */
    private FrameLayout.LayoutParams ratioParams5x3, ratioParams3x2, squareParams;

    /**
     * Index of the tile tapped last. onItemClicked sets it before any download or picker launch,
     * and it is sent as "position" to the next screen, including from onActivityResult.
     */
    private int selectedPosition;
    /**
     * Absolute path of the PNG written by the latest save. It is assigned on the background thread
     * and read by onPostExecute to fill the preview.
     */
    private String savedPath;
    /**
     * Blocking dialog shown from onPreExecute until onPostExecute, and closed in onDestroy if
     * still up.
     */
    private Dialog progressDialog;
    /**
     * Built once in onCreate and reused. showPreview replaces its content and window size on every
     * call.
     */
    private Dialog previewDialog;
    /**
     * Created only after the ads manager supplies a banner size, and destroyed in onDestroy.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Both fields decide which tile shows selectedMarker. hasPreviousSelection is false until the
     * first successful download; after that, previousSelected holds that tile's position so the
     * next download can rebind it and clear its marker.
     */
    private boolean hasPreviousSelection;
    private int previousSelected;
    // Values: 1=single, 2=double, 3=triple, 4=four, 5=five, 6=six
    private int frameType = 1;

    /**
     * Each category has a folder path and a list of zero-based positions found in that folder.
     * Only the pair for the incoming "from" value is assigned in onCreate and the others stay
     * null, so a category's scan, download and bind code must only run when frameType names that
     * category.
     */
    private String singleFolder;
    /**
     * Holds boxed Integer positions. The adapter's contains(position) autoboxes the int, so the
     * lookup matches by value.
     */
    private ArrayList singleSelected;
    private String doubleFolder;
    private ArrayList doubleSelected;
    private String tripleFolder;
    private ArrayList tripleSelected;
    private String fourFolder;
    private ArrayList fourSelected;
    private String fiveFolder;
    private ArrayList fiveSelected;
    private String sixFolder;
    private ArrayList sixSelected;

    /**
     * Full-size frame addresses, twenty per category. Entry i is fetched when tile i is
     * downloaded, and the saved file name ends in _(i+1). That suffix is how the folder scans map
     * files back to tiles.
     */
    String[] singleUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/single/single_1.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_2.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_3.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_4.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_5.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_6.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_7.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_8.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_9.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_10.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_11.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_12.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_13.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_14.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_15.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_16.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_17.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_18.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_19.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_20.png"};
    String[] doubleUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/double/double_1.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_2.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_3.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_4.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_5.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_6.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_7.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_8.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_9.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_10.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_11.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_12.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_13.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_14.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_15.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_16.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_17.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_18.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_19.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_20.png"};
    String[] tripleUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/tripple/triple_1.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_2.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_3.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_4.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_5.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_6.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_7.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_8.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_9.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_10.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_11.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_12.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_13.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_14.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_15.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_16.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_17.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_18.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_19.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_20.png"};
    String[] fourUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/four/four_1.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_2.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_3.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_4.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_5.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_6.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_7.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_8.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_9.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_10.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_11.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_12.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_13.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_14.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_15.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_16.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_17.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_18.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_19.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_20.png"};
    String[] fiveUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/five/five_1.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_2.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_3.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_4.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_5.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_6.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_7.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_8.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_9.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_10.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_11.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_12.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_13.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_14.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_15.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_16.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_17.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_18.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_19.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_20.png"};
    String[] sixUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/six/six_1.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_2.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_3.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_4.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_5.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_6.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_7.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_8.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_9.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_10.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_11.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_12.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_13.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_14.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_15.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_16.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_17.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_18.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_19.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_20.png"};
    /**
     * Thumbnail addresses shown in the grid, index-aligned with the full-size arrays: the icon and
     * the frame at index i both carry number i+1. onBindViewHolder matches these exact strings to
     * choose a tile shape, so changing an entry here also means changing its case there.
     */
    String[] singleIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/single/single_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/single/single_icon20.png"};
    String[] doubleIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/double/double_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/double/double_icon20.png"};
    String[] tripleIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon20.png"};
    String[] fourIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/four/four_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/four/four_icon20.png"};
    String[] fiveIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/five/five_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/five/five_icon20.png"};
    String[] sixIconUrls = new String[]{"https://storage.googleapis.com/editphoto/photoframes/six/six_icon1.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon2.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon3.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon4.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon5.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon6.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon7.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon8.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon9.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon10.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon11.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon12.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon13.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon14.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon15.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon16.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon17.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon18.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon19.png", "https://storage.googleapis.com/editphoto/photoframes/six/six_icon20.png"};


    /**
     * Rebuilds singleSelected from the files in singleFolder, creating the folder if it is
     * missing. Each name is read as prefix_N.ext and N-1 is stored, so single_7.png gives 6, the
     * tile whose download fetches singleUrls[6]. The list is replaced rather than appended to, so
     * a rescan after a download reflects the folder exactly.
     */
    private void scanSingleFolder() {
        singleSelected = new ArrayList();
        singleSelected.clear();
        try {
            File file = new File(singleFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // listFiles returns null when the path is not a readable directory. The null and
            // length checks leave the list empty in that case and for an empty folder.
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                // Sorting fixes the order in which positions are added. The adapter only calls
                // contains(), so lookups do not depend on this order.
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    // The number is taken between the last underscore and the first dot, and this
                    // runs before the extension test, so every name in the folder is parsed. A
                    // name with no dot makes substring throw, and a non-numeric part makes
                    // parseInt throw. Either one ends the loop in the catch and keeps only the
                    // positions added so far.
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    // The suffix test is case-sensitive and has no dot, so a name ending in PNG in
                    // capitals is skipped and its position stays unmarked.
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        singleSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed only. Callers never see an exception and simply get a shorter
            // list.
            e.printStackTrace();
        }
    }

    /**
     * Same scan as scanSingleFolder, run on doubleFolder into doubleSelected; double_3.png yields
     * position 2.
     */
    private void scanDoubleFolder() {
        doubleSelected = new ArrayList();
        doubleSelected.clear();
        try {
            File file = new File(doubleFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        doubleSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan run on tripleFolder into tripleSelected; a file named triple_20.png yields
     * position 19, the last tile.
     */
    private void scanTripleFolder() {
        tripleSelected = new ArrayList();
        tripleSelected.clear();
        try {
            File file = new File(tripleFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        tripleSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan run on fourFolder into fourSelected; four_1.png yields position 0, the first tile.
     */
    private void scanFourFolder() {
        fourSelected = new ArrayList();
        fourSelected.clear();
        try {
            File file = new File(fourFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        fourSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan run on fiveFolder into fiveSelected; five_12.png yields position 11.
     */
    private void scanFiveFolder() {
        fiveSelected = new ArrayList();
        fiveSelected.clear();
        try {
            File file = new File(fiveFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        fiveSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan run on sixFolder into sixSelected; six_5.png yields position 4.
     */
    private void scanSixFolder() {
        sixSelected = new ArrayList();
        sixSelected.clear();
        try {
            File file = new File(sixFolder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File[] file1 = file.listFiles();
            if (file1 != null && file1.length > 0) {
                Arrays.sort(file1, util.FileNameComparator.COMPARATOR);
                for (File file2 : file1) {
                    String nm = file2.getName();
                    String id = nm.substring(nm.lastIndexOf("_") + 1, nm.indexOf("."));
                    if (nm.endsWith("png") || nm.endsWith("jpg")) {
                        sixSelected.add(Integer.parseInt(id) - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Target folder for the running download. downloadFrame sets it on the main thread before the
     * task starts, and doInBackground reads it to place the file.
     */
    private File downloadDir;
    /**
     * Reference to the most recent task, so onDestroy can cancel it. A new tap replaces the
     * reference without stopping an earlier task.
     */
    private FrameDownloadTask downloadTask;

    /**
     * Points downloadDir at the category folder, creating it if needed, then starts a
     * FrameDownloadTask for the position when NetworkUtils reports a connection; otherwise it only
     * shows a toast. The frameType argument picks the folder, while the task reads the frameType
     * field to pick the address. The two must agree, which holds because onItemClicked passes the
     * field.
     */
    private void downloadFrame(int position, int frameType) {
        // A value outside 1 to 6 matches no case and leaves downloadDir holding whatever it held
        // before.
        switch (frameType) {
            case 1:
                downloadDir = new File(singleFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
            case 2:
                downloadDir = new File(doubleFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
            case 3:
                downloadDir = new File(tripleFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
            case 4:
                downloadDir = new File(fourFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
            case 5:
                downloadDir = new File(fiveFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
            case 6:
                downloadDir = new File(sixFolder);
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                break;
        }
        // The folder is created before the connectivity check, so it exists even when the device
        // is offline.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            downloadTask = new FrameDownloadTask();
            // The position travels as a string and is parsed back in doInBackground. execute
            // queues tasks on AsyncTask's default serial executor, so quick taps run downloads one
            // after another.
            downloadTask.execute(new String[]{String.valueOf(position)});
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes the current frame to a photo picker. Category 1 opens PhotoSelectionActivity with
     * "from"=1 under request code 1000, and onActivityResult turns a -1 result into a
     * FrameSelectedActivity launch. Every other category opens GalleryActivity directly with
     * "current_frame" and "position", and no result comes back to this screen.
     */
    private void openFrameSource() {
        if (frameType == 1) {
            Intent intent = new Intent(getApplicationContext(), PhotoSelectionActivity.class);
            intent.putExtra("from", 1);
            startActivityForResult(intent, 1000);
        } else {
            Intent intent = new Intent(getApplicationContext(), GalleryActivity.class);
            intent.putExtra("current_frame", frameType);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        }
    }

    /**
     * Fills previewDialog with a freshly inflated preview layout, centres it at 85% of the screen
     * width, loads the saved file with Glide and wires the cancel and use buttons. On a 1080 px
     * wide screen the width is (int)(1080 * 0.85f) = 918 px. The dialog is shown only if it is not
     * already showing and the activity is not finishing.
     */
    private void showPreview(String imagePath) {
        int w = getResources().getDisplayMetrics().widthPixels;
        if (previewDialog.getWindow() != null) {
            previewDialog.getWindow().setBackgroundDrawableResource(ColorResources.dialog_background);
            // The same value is passed as flags and as mask, so only that bit is set and every
            // other window flag is left as it was.
            previewDialog.getWindow().setFlags(1024, 1024);
        }
        View dlg = LayoutInflater.from(this).inflate(LayoutIds.dialog_frame_preview, null, false);
        // setContentView replaces the previous content, so repeated previews do not stack views
        // inside the reused dialog.
        previewDialog.setContentView(dlg);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current attributes are copied first so that only width and gravity change on the
        // window.
        lp.copyFrom(previewDialog.getWindow().getAttributes());
        lp.width = (int) ((float) w * 0.85f);
        lp.gravity = Gravity.CENTER;
        previewDialog.getWindow().setAttributes(lp);
        final FrameLayout cancelPreview = dlg.findViewById(DrawableIds.preview_cancel);
        FrameLayout usePreview = dlg.findViewById(DrawableIds.preview_use);
        final ImageView previewImg = dlg.findViewById(DrawableIds.preview_image);
        // skipMemoryCache(true) makes Glide bypass its memory cache for this load of the saved
        // path.
        Glide.with(this).load(imagePath).skipMemoryCache(true).into(previewImg);
        cancelPreview.setContentDescription("dialog cancel");
        usePreview.setContentDescription("use this frame");
        // Cancel only closes the dialog. Use goes through onUseFrameClicked, which waits 250 ms
        // and then closes the dialog and opens the picker.
        cancelPreview.setOnClickListener(view -> dismissPreview(view));
        usePreview.setOnClickListener(view -> onUseFrameClicked(view));
        if (previewDialog != null && !previewDialog.isShowing() && !isFinishing()) {
            previewDialog.show();
        }
    }

    /**
     * Closes the preview if it is open. The downloaded file stays on disk and its tile stays
     * marked, so tapping the tile later goes straight to the picker.
     */
    private void dismissPreview(View view) {
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
    }

    /**
     * Closes the preview and opens the picker for selectedPosition. Exceptions from
     * openFrameSource, such as a failed activity start, are printed and swallowed, which leaves
     * the user on this screen.
     */
    private void dismissPreviewAndOpen() {
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        try {
            openFrameSource();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to whole pixels by scaling with densityDpi / DENSITY_DEFAULT (160) and
     * truncating. 5 dp at 480 dpi gives 5 * 3 = 15 px; at 420 dpi it gives 5 * 2.625 = 13.125,
     * truncated to 13.
     */
    public int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (density / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == -1) {
            if (data != null) {
                Uri selectedImage = data.getData();
                File imgFile = null;
                if (selectedImage != null) {
                    // The Uri's path becomes a File only to produce an absolute path string. That
                    // string is the fallback when the content query gives no DATA value.
                    imgFile = new File(selectedImage.getPath());
                }
                String mainpath = null;
                if (imgFile != null) {
                    mainpath = imgFile.getAbsolutePath();
                }
                String filemanagerstring = mainpath;
                String imgPath = null;
                // Asks the content resolver for the MediaStore DATA column, which holds a file
                // path for media store Uris.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = null;
                // A null Uri leaves filemanagerstring null, and the method returns with no screen
                // opened and no message.
                if (filemanagerstring != null) {
                    try {
                        // Query failures are printed and leave cursor null, so control falls to
                        // the branch that sends the Uri path.
                        cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (cursor != null) {
                        // On an empty cursor or a missing column, getString throws and is caught
                        // below. imgPath then stays null and the Uri path is sent instead.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        try {
                            imgPath = cursor.getString(columnIndex);
                        } catch (IllegalStateException e3) {
                            e3.printStackTrace();
                        } catch (CursorIndexOutOfBoundsException e4) {
                            e4.printStackTrace();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        // The cursor is closed before navigation, and each branch returns right
                        // after starting FrameSelectedActivity.
                        cursor.close();
                        Intent gotoIntent = new Intent(getApplicationContext(), FrameSelectedActivity.class);
                        if (imgPath != null) {
                            gotoIntent.putExtra("image_path", imgPath);
                        } else {
                            gotoIntent.putExtra("image_path", filemanagerstring);
                        }
                        gotoIntent.putExtra("position", selectedPosition);
                        gotoIntent.putExtra("current_frame", frameType);
                        startActivity(gotoIntent);
                        return;
                    } else if (selectedImage != null) {
                        Intent gotoIntent = new Intent(getApplicationContext(), FrameSelectedActivity.class);
                        gotoIntent.putExtra("image_path", filemanagerstring);
                        gotoIntent.putExtra("position", selectedPosition);
                        gotoIntent.putExtra("current_frame", frameType);
                        startActivity(gotoIntent);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Reached only when a request code 1 result with code -1 carries no Intent.
                Toast.makeText(getApplicationContext(), "You haven't picked Image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1000 && resultCode == -1) {
            // Category 1's picker is expected to have stored its choice elsewhere, because only
            // the frame type and position are sent here, with no image path.
            Intent intent = new Intent(getApplicationContext(), FrameSelectedActivity.class);
            intent.putExtra("current_frame", frameType);
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_frames);
        // "from" selects the category and defaults to 0. That value matches no case below, so
        // frameAdapter stays null and frameType keeps its initial 1.
        int from = getIntent().getIntExtra("from", 0);
        frameList = new ArrayList();

        RecyclerView frameRecycler = findViewById(DrawableIds.frames_recycler);

        adContainer = findViewById(DrawableIds.ad_container);
        // Posting defers ad loading until the container is attached and laid out; loadBannerAd
        // posts once more before it reads the banner size.
        adContainer.post(() -> onContainerReady());

        // The 5 dp gutter in device pixels, for example 15 px at 480 dpi.
        marginPx = dpToPx(5, getApplicationContext());

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each column takes half the screen; on an odd width such as 1081 px, integer division
        // gives 540 and the spare pixel is dropped.
        int grid = screenWidth / 2;
        // Multiplying before dividing keeps precision in integer math: 540 * 200 / 120 = 900,
        // whereas 540 * (200 / 120) would give 540 * 1 = 540.
        int h5x3 = grid * 200 / 120;
        int h3x2 = grid * 300 / 200;
        // These three params objects are the shape templates. Each bind call sets their margins
        // and attaches them, and the tile then takes its own copy.
        ratioParams5x3 = new FrameLayout.LayoutParams(grid, h5x3);
        ratioParams3x2 = new FrameLayout.LayoutParams(grid, h3x2);
        squareParams = new FrameLayout.LayoutParams(grid, grid);

        // The preview can be closed with Back, but touches outside it do not close it.
        previewDialog = new Dialog(this);
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewDialog.setCancelable(true);
        previewDialog.setCanceledOnTouchOutside(false);

        // Each case builds the folder path from BitmapUtils.getRootPath plus a subfolder whose
        // name starts with a dot, scans it, and creates the adapter over the matching icon
        // addresses. The folder field is assigned before its scan because the scan builds its File
        // from that field.
        switch (from) {
            case 1:
                singleFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.single";
                scanSingleFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), singleIconUrls);
                frameType = 1;
                break;
            case 2:
                doubleFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.double";
                scanDoubleFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), doubleIconUrls);
                frameType = 2;
                break;
            case 3:
                tripleFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.triple";
                scanTripleFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), tripleIconUrls);
                frameType = 3;
                break;
            case 4:
                fourFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.four";
                scanFourFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), fourIconUrls);
                frameType = 4;
                break;
            case 5:
                fiveFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.five";
                scanFiveFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), fiveIconUrls);
                frameType = 5;
                break;
            case 6:
                sixFolder = BitmapUtils.getRootPath(getApplicationContext()) + "/Edit Photo/.six";
                scanSixFolder();
                frameAdapter = new FrameAdapter(getApplicationContext(), sixIconUrls);
                frameType = 6;
                break;
        }

        // The progress dialog is sized to 400 by 400 pixels through its window attributes, and
        // Back and outside touches cannot dismiss it, so the user waits for onPostExecute.
        progressDialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutIds.dialog_progress, null);
        progressDialog.setContentView(v);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().getAttributes().width = 400;
            progressDialog.getWindow().getAttributes().height = 400;
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The lookup goes through the dialog, which works only because setContentView was called
        // on it above.
        TextView tvprs = progressDialog.findViewById(DrawableIds.progress_text);
        tvprs.setTypeface(null, Typeface.BOLD);
        tvprs.setText(StringIds.progress_message);

        // A staggered manager with two vertical spans packs tiles of different heights per column.
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the grid itself.
        frameRecycler.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        frameRecycler.setLayoutManager(staggeredGridLayoutManager);
        frameRecycler.setAdapter(frameAdapter);

        // The on-screen back button behaves the same as the system Back.
        findViewById(DrawableIds.back_button).setOnClickListener(view -> onBackClicked(view));
    }

    /**
     * Runs from the post in onCreate, once the ad container has been laid out.
     */
    private void onContainerReady() {
        loadBannerAd();
    }

    /**
     * Shows a banner only when the device is online and the app-wide ads manager supplies a banner
     * size; in every other case the container is hidden. The container is first resized to the
     * banner height and given a background, while the AdView itself is added only once an ad has
     * loaded.
     */
    private void loadBannerAd() {
        if (NetworkUtils.isConnected(getApplicationContext())) {
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    // A null size from EditPhotoApplication's ads manager means no banner, and the
                    // else branch hides the container.
                    if (EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize() != null) {
                        // The cast requires the container's parent layout to be a RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                        // The height comes from the same banner size the AdView will use, so the
                        // reserved space matches the ad.
                        params.height = EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize().getHeightInPixels(getApplicationContext());
                        adContainer.setLayoutParams(params);
                        adContainer.setBackgroundColor(getResources().getColor(ColorResources.ad_background));
                        adView = new AdView(FramesActivity.this);
                        adView.setAdUnitId(getString(StringIds.banner_ad_unit_id));
                        adView.setAdSize(EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // The load callback can arrive after the user has left. These
                                // checks skip adding views to a finishing, recreating or destroyed
                                // activity.
                                if (!isFinishing() && !isChangingConfigurations() && !isDestroyed()) {
                                    // Clearing the container first keeps exactly one AdView in it
                                    // if the load callback fires again.
                                    adContainer.removeAllViews();
                                    // The view is hidden, given the slide_up animation with no
                                    // start offset, and then made visible.
                                    adView.setVisibility(View.GONE);
                                    adContainer.addView(adView);
                                    Animation slideUpAnimation = AnimationUtils.loadAnimation(getBaseContext(), AnimationIds.slide_up);
                                    slideUpAnimation.setStartOffset(0);
                                    adView.startAnimation(slideUpAnimation);
                                    adView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        Bundle extras = new Bundle();
                        // Passes the "collapsible" extra with value "bottom" to the AdMob adapter
                        // through network extras; the request carries nothing else.
                        extras.putString("collapsible", "bottom");
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        adView.loadAd(adRequest);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to onBackPressed, so the on-screen button and the system Back share one path.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Waits 250 ms on a Handler bound to the main thread, then closes the preview and opens the
     * picker. Nothing removes the posted action, so it runs even if the activity starts finishing
     * within that time.
     */
    private void onUseFrameClicked(View view) {
        new Handler().postDelayed(() -> dismissPreviewAndOpen(), 250);
    }

    /**
     * Used when a tile is already downloaded. It takes the same route as confirming the preview
     * but with no dialog and no delay.
     */
    private void openPickerFromItem() {
        openFrameSource();
    }

    /**
     * Binds one tile per address in frameUrls. It chooses the tile's size template and margins by
     * exact address, shows or hides the download badge from the category list, marks the last
     * downloaded tile and loads the thumbnail. It reads frameType and the category lists from the
     * activity, so it works only for the category set up in onCreate.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        private Context context;
        private String[] frameUrls;

        FrameAdapter(Context context, String[] frameUrls) {
            this.context = context;
            this.frameUrls = frameUrls;
        }

        /**
         * Every tile shares one view type and one layout; differences in shape come only from the
         * LayoutParams set in onBindViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so that RecyclerView adds the view itself, while the parent
            // still supplies layout params for inflation.
            View view = LayoutInflater.from(context).inflate(LayoutIds.item_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameViewHolder itemHolder = (FrameViewHolder) holder;
            if (frameType == 1) {
                switch (frameUrls[position]) {
                    // First single entry: it uses the 3x2 template with left and top margins,
                    // which gives 540x810 on a 1080 px wide screen.
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon1.png":
                        ratioParams3x2.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon2.png":
                        squareParams.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon3.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon4.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon5.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon6.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon7.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon8.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon9.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon10.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon11.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon12.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon13.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon14.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon15.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon16.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon17.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon18.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon19.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/single/single_icon20.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                }
                // A position already on disk hides the download badge (cardView). onItemClicked
                // later reads that visibility to choose between opening the picker and
                // downloading.
                if (singleSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else if (frameType == 2) {
                // Category 2 follows the same scheme with the double addresses; its first two
                // entries use the 5x3 template with a top margin, and the badge follows
                // doubleSelected.
                switch (frameUrls[position]) {
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon1.png":
                        ratioParams5x3.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon2.png":
                        ratioParams5x3.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon3.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon4.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon5.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon6.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon7.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon8.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon9.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon10.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon11.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon12.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon13.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon14.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon15.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon16.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon17.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon18.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon19.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/double/double_icon20.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                }
                if (doubleSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else if (frameType == 3) {
                // Category 3 uses the same scheme; its case strings must match tripleIconUrls
                // character for character, path spelling included, or the tile keeps its previous
                // shape.
                switch (frameUrls[position]) {
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon1.png":
                        ratioParams5x3.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon2.png":
                        ratioParams5x3.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon3.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon4.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon5.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon6.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon7.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon8.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon9.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon10.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon11.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon12.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon13.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon14.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon15.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon16.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon17.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon18.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon19.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon20.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                }
                if (tripleSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else if (frameType == 4) {
                // Category 4 uses the same scheme and reads fourSelected for the badge.
                switch (frameUrls[position]) {
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon1.png":
                        ratioParams5x3.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon2.png":
                        ratioParams5x3.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon3.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon4.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon5.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon6.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon7.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon8.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon9.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon10.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon11.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon12.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon13.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon14.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon15.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon16.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon17.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon18.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon19.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/four/four_icon20.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                }
                if (fourSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else if (frameType == 5) {
                // Category 5 uses the same scheme and reads fiveSelected for the badge.
                switch (frameUrls[position]) {
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon1.png":
                        ratioParams5x3.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon2.png":
                        ratioParams5x3.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon3.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon4.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon5.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon6.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon7.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon8.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon9.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon10.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon11.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon12.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon13.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon14.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon15.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon16.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon17.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon18.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon19.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/five/five_icon20.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                }
                if (fiveSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else {
                // This else branch covers category 6 and any other frameType value, and reads
                // sixSelected for the badge.
                switch (frameUrls[position]) {
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon1.png":
                        ratioParams5x3.setMargins(marginPx, marginPx, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon2.png":
                        ratioParams5x3.setMargins(0, marginPx, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon3.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon4.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon5.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon6.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon7.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon8.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon9.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon10.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon11.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon12.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon13.png":
                        ratioParams5x3.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon14.png":
                        ratioParams5x3.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams5x3);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon15.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon16.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon17.png":
                        squareParams.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon18.png":
                        squareParams.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(squareParams);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon19.png":
                        ratioParams3x2.setMargins(marginPx, 0, 0, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                    case "https://storage.googleapis.com/editphoto/photoframes/six/six_icon20.png":
                        ratioParams3x2.setMargins(0, 0, marginPx, 0);
                        itemHolder.frameContainer.setLayoutParams(ratioParams3x2);
                        break;
                }
                if (sixSelected.contains(position)) {
                    itemHolder.cardView.setVisibility(View.GONE);
                } else {
                    itemHolder.cardView.setVisibility(View.VISIBLE);
                }
            }
            // The copy constructor carries over width, height, margins and gravity from the
            // template attached above. The cast expects FrameLayout.LayoutParams, which is the
            // type of every template the cases attach.
            itemHolder.frameContainer.setLayoutParams(new FrameLayout.LayoutParams((FrameLayout.LayoutParams) itemHolder.frameContainer.getLayoutParams()));
            // Until the first successful download nothing here touches selectedMarker, so it keeps
            // its layout default. After that only previousSelected shows it, and every other tile,
            // including recycled holders, is set to INVISIBLE.
            if (hasPreviousSelection) {
                if (position == previousSelected) {
                    itemHolder.selectedMarker.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.selectedMarker.setVisibility(View.INVISIBLE);
                }
            }
            // thumbnail(0.1f) first shows a copy at a tenth of the size. The placeholder stays
            // until a load completes, and thumbnails keep the memory cache that the preview skips.
            Glide.with(
                    context
            ).load(frameUrls[position]).thumbnail(0.1f).skipMemoryCache(false).placeholder(ResourceIds.frame_placeholder).into(itemHolder.thumbnail);
            // The listener is replaced on every bind, and the lambda captures the position and
            // holder of this bind.
            itemHolder.frameContainer.setOnClickListener(v -> onItemClicked(position, itemHolder, v));
        }

        /**
         * Records the tapped position, then treats the badge's visibility as the downloaded flag:
         * GONE opens the picker, anything else downloads the frame. This relies on the bound view
         * state, which onBindViewHolder derives from the category list, so a rebind after each
         * scan keeps the two in step.
         */
        private void onItemClicked(int position, FrameViewHolder holder, View v) {
            selectedPosition = position;
            if (holder.cardView.getVisibility() == View.GONE) {
                openPickerFromItem();
            } else {
                downloadFrame(position, frameType);
            }
        }

        @Override
        public int getItemCount() {
            return frameUrls.length;
        }

        /**
         * Caches the four views that a bind needs. frameContainer is the view whose LayoutParams
         * and click listener are set; cardView is the download badge.
         */
        class FrameViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private CardView cardView;
            RelativeLayout frameContainer;
            private TextView selectedMarker;

            FrameViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(DrawableIds.frame_thumbnail);
                cardView = view.findViewById(DrawableIds.download_badge);
                frameContainer = view.findViewById(DrawableIds.frame_container);
                selectedMarker = view.findViewById(DrawableIds.selected_marker);
            }
        }
    }

    /**
     * Downloads one full-size frame on a background thread and saves it as PNG in downloadDir.
     * Back on the main thread it closes the progress dialog, opens the preview, rescans the folder
     * and rebinds the affected tiles. The single String argument is the position. url, f and
     * position belong to each task, while savedPath and downloadDir are shared activity fields.
     */
    public class FrameDownloadTask extends AsyncTask<String, String, Bitmap> {

        String url;
        File f = null;
        /**
         * Kept as a field because onPostExecute needs it to mark and rebind the downloaded tile.
         */
        int position;

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Parsed outside the try blocks. Its only caller here, downloadFrame, passes
            // String.valueOf of an int, so the parse succeeds.
            position = Integer.parseInt(strings[0]);
            InputStream is = null;
            URL myfileurl = null;
            Bitmap bm = null;
            try {
                // frameType is read from the activity while the task runs. A value outside 1 to 6
                // leaves url null, and building the URL then throws and is caught below.
                switch (frameType) {
                    case 1:
                        // A position past the array end throws ArrayIndexOutOfBoundsException,
                        // which the IndexOutOfBoundsException catch handles.
                        url = singleUrls[position];
                        break;
                    case 2:
                        url = doubleUrls[position];
                        break;
                    case 3:
                        url = tripleUrls[position];
                        break;
                    case 4:
                        url = fourUrls[position];
                        break;
                    case 5:
                        url = fiveUrls[position];
                        break;
                    case 6:
                        url = sixUrls[position];
                        break;
                }
                myfileurl = new URL(url);
                URLConnection conn = myfileurl.openConnection();
                // The cast assumes an http or https address, which is all the arrays hold.
                HttpURLConnection httpConn = (HttpURLConnection) conn;
                httpConn.setDoInput(true);
                httpConn.connect();
                is = httpConn.getInputStream();
            } catch (IOException e) {
                // Any failure in this block leaves is null; the decode and save steps below still
                // run.
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // An OutOfMemoryError from a large image is caught, so the task returns null
                // instead of crashing the thread.
                bm = BitmapFactory.decodeStream(is);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            try {
                // The file name comes from the URL path. A path ending in /single_7.png becomes
                // "/single_7.png" with the slash, and the two-argument File constructor places it
                // inside downloadDir. The name keeps the _N suffix that the folder scan turns back
                // into position N-1.
                String filename = myfileurl != null ? myfileurl.getPath() : null;
                if (filename != null) {
                    filename = filename.substring(filename.lastIndexOf('/'));
                }
                if (filename != null && bm != null) {
                    // Any file already at this path is overwritten by the FileOutputStream below,
                    // so downloading the same frame again replaces it.
                    f = new File(downloadDir, filename);
                }
                FileOutputStream out = null;
                if (f != null)
                    out = new FileOutputStream(f);
                // The frame is written as PNG at quality 100 whatever the source format. The file
                // is only made when bm decoded, so a failed download leaves no file for the scan.
                if (bm != null && out != null)
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (f != null) {
                    // The new file is passed to the media scanner as image/png with no completion
                    // callback. savedPath is set only when a file was created.
                    MediaScannerConnection.scanFile(FramesActivity.this, new String[]{f.getPath()},
                            new String[]{"image/png"}, null);
                    savedPath = f.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The network stream is closed on every path, including after a failed decode or
                // write.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bm; // Returns the downloaded Bitmap
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            progressDialog.dismiss();

            if (result != null) {
                // The preview is opened only for a frame that was saved by this download.
                showPreview(savedPath);

                // The rescan picks up the new file, so the downloaded position joins the category
                // list and its badge hides on rebind. For example, downloading position 6 in
                // category 1 writes single_7.png, the scan adds 6, and notifyItemChanged(6)
                // rebinds that tile.
                switch (frameType) {
                    case 1:
                        scanSingleFolder();
                        break;
                    case 2:
                        scanDoubleFolder();
                        break;
                    case 3:
                        scanTripleFolder();
                        break;
                    case 4:
                        scanFourFolder();
                        break;
                    case 5:
                        scanFiveFolder();
                        break;
                    case 6:
                        scanSixFolder();
                        break;
                }
                // The previously marked tile is rebound first so its marker is cleared, then the
                // new position becomes the marked tile and is rebound.
                if (hasPreviousSelection) {
                    frameAdapter.notifyItemChanged(previousSelected);
                }
                hasPreviousSelection = true;
                previousSelected = position;
                frameAdapter.notifyItemChanged(position);
            } else {
                // Every null result, whether from no connection, a failed request or a failed
                // decode, shows this same message.
                Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
