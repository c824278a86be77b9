/*
 * Runs a gallery picker panel. It reads the device's images from MediaStore, groups them into
 * buckets (MediaStore's folder grouping), shows the buckets in a list and the chosen bucket's
 * images in a grid, and hands one picked image to the rest of the app. The constructor finds the
 * views and calls loadBuckets, which fills bucketList and, through selectFirstBucket and
 * loadImages, fills imagePaths and installs the grid adapter after a short delay. Tapping a grid
 * image puts its path in the one-item selected strip and stores the path and an EXIF-rotated
 * bitmap in the BitmapUtils slot chosen by mode; it then either starts the crop screen or finishes
 * the activity with RESULT_OK. The Done button stores the strip's path in the same slot without
 * rotation and finishes.
 */
package galsavio.edit_photo.custom_galry;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import galsavio.edit_photo.BitmapUtils;
import galsavio.edit_photo.crop_image.CropImageLauncher;
import galsavio.edit_photo.crop_image.CropImageView;
import galsavio.edit_photo.hlist.widget.HListView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringIds;

import imaging.BitmapDecoder;
import com.bumptech.glide.Glide;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class PhotoBucketPanel implements View.OnClickListener {
    private GridImageAdapter gridAdapter;
    /**
     * File paths of the open bucket's images, newest first. Each loadImages call replaces the
     * list, and the grid adapter, image clicks and setupGridAdapter read it. It stays null if no
     * bucket ever loads.
     */
    private ArrayList imagePaths;
    /**
     * Set at the start of loadBuckets, before the query runs, so bucket clicks are accepted even
     * if loading later fails.
     */
    private boolean bucketsLoaded;
    private BucketAdapter bucketAdapter;
    private GridView imageGrid;
    private ArrayList bucketList;
    private ListView bucketListView;
    private CardView cardView;
    /**
     * Measured width of the card view in pixels, known only after its first layout pass.
     */
    private int cardWidth;
    private LinearLayout adContainer;
    private LinearLayout rootLayout;
    private TextView emptyText;
    /**
     * Shared by BucketAdapter, BucketClickListener and GridScrollListener. When false, rebound
     * bucket rows keep whatever thumbnail they already show instead of starting a new Glide load.
     */
    private boolean loadThumbs;
    /**
     * Square size for grid thumbnails, half the card width. It is null until the card's first
     * layout, and grid rows bound before then keep their inflated size.
     */
    private RelativeLayout.LayoutParams thumbLayoutParams;
    /**
     * Selects which BitmapUtils slot, 1 to 6, a pick fills. Any other value stores nothing, but
     * the pick still crops or finishes.
     */
    private int mode;
    /**
     * When true, a grid tap opens the crop screen for the picked file. When false, the activity
     * finishes with RESULT_OK right away.
     */
    private boolean cropAfterPick;
    private SelectedImageAdapter selectedAdapter;
    private PhotoSelectionActivity activity;
    private LinearLayout imagePanel;


    /**
     * context must be a PhotoSelectionActivity, because the cast below fails otherwise. parent
     * holds the bucket list, grid, card and empty text. filmStrip holds the selected strip and the
     * ad container, and imagePanel holds the Done button.
     */
    PhotoBucketPanel(Context context, LinearLayout parent, HListView filmStrip, LinearLayout imagePanel, int mode, boolean cropAfterPick) {
        this.mode = mode;
        this.cropAfterPick = cropAfterPick;
        this.loadThumbs = true;
        this.rootLayout = parent;
        this.activity = (PhotoSelectionActivity) context;
        this.imagePanel = imagePanel;

        // These lookups must come before loadBuckets, because selectFirstBucket and loadImages
        // already use bucketListView, emptyText and imageGrid.
        this.bucketListView = (ListView) parent.findViewById(DrawableIds.bucket_list);
        this.emptyText = (TextView) this.rootLayout.findViewById(DrawableIds.empty_text);
        HListView filmStripView = (HListView) filmStrip.findViewById(DrawableIds.selected_list);

        filmStripView.setHeaderDividersEnabled(true);
        filmStripView.setFooterDividersEnabled(true);
        this.imageGrid = (GridView) this.rootLayout.findViewById(DrawableIds.image_grid);
        this.cardView = (CardView) this.rootLayout.findViewById(DrawableIds.card_view);
        this.adContainer = (LinearLayout) filmStrip.findViewById(DrawableIds.ad_container);


        AppCompatImageView btnDone = (AppCompatImageView) imagePanel.findViewById(DrawableIds.done_button);
        // Runs the media query on this thread and, if any bucket exists, loads the first bucket's
        // images before any adapter below is attached.
        loadBuckets();

        // The adapter keeps a reference to the same bucketList that loadBuckets just built, so
        // later selection changes on Bucket objects show after a notifyDataSetChanged.
        this.bucketAdapter = new BucketAdapter(this.rootLayout.getContext(), this.bucketList);
        // Starts empty. A grid tap fills it with one path, and Done reads it.
        selectedAdapter = new SelectedImageAdapter(context, new ArrayList());
        filmStripView.setAdapter(this.selectedAdapter);
        btnDone.setOnClickListener(new DoneClickListener(context));

        this.bucketListView.setAdapter(this.bucketAdapter);

        this.bucketListView.setOnItemClickListener(new BucketClickListener());
        // Listens to the bucket list's scrolling, not the grid's. Any scroll state change there
        // turns thumbnail loading back on.
        this.bucketListView.setOnScrollListener(new GridScrollListener());
        this.imageGrid.setOnItemClickListener(new ImageClickListener());
        // The card's width is unknown until layout, so the thumbnail size is computed in the first
        // global layout callback.
        this.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the size is computed once; later layouts do not resize the
                // thumbnails.
                cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cardWidth = cardView.getMeasuredWidth();
                // For example, a card measured at 720 px gives 360 x 360 thumbnails, centred in
                // their holder.
                thumbLayoutParams = new RelativeLayout.LayoutParams(cardWidth / 2, cardWidth / 2);
                thumbLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds each Bucket to a row: a background that marks selection, the bucket name, and a Glide
     * thumbnail of the bucket's newest image.
     */
    public class BucketAdapter extends BaseAdapter {
        Context context;

        LayoutInflater inflater;

        ArrayList buckets;

        BucketAdapter(Context pContext, ArrayList pBuckets) {
            this.context = pContext;
            this.inflater = LayoutInflater.from(pContext);
            this.buckets = new ArrayList();
            this.buckets = pBuckets;
        }

        public int getCount() {
            return this.buckets.size();
        }

        public Bucket getItem(int pPosition) {
            return (Bucket) this.buckets.get(pPosition);
        }

        public long getItemId(int pPosition) {
            return (long) pPosition;
        }

        /**
         * Rows are recycled, so the background is set in both branches. Otherwise a reused row
         * would keep the selected look of the bucket it showed before.
         */
        public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
            if (pConvertView == null) {
                pConvertView = inflater.inflate(LayoutIds.bucket_item, null);
                // A freshly inflated row has no image yet, so it turns thumbnail loading back on
                // even right after a bucket click.
                loadThumbs = true;
            }
            ImageView thumbView = (ImageView) pConvertView.findViewById(DrawableIds.thumb_image);
            TextView nameView = (TextView) pConvertView.findViewById(DrawableIds.bucket_name);
            if (((Bucket) this.buckets.get(pPosition)).isSelected()) {
                pConvertView.setBackgroundResource(ResourceIds.bucket_selected_bg);
            } else {
                pConvertView.setBackgroundResource(ResourceIds.bucket_normal_bg);
            }
            // thumbnails are not reloaded right after a bucket click, only after scrolling or inflating
            if (loadThumbs) {
                // thumbnail(0.1f) has Glide show a version at a tenth of the target size first,
                // then the full thumbnail.
                Glide.with(this.context).load(((Bucket) this.buckets.get(pPosition)).thumbPath).thumbnail(0.1f).into(thumbView);
            }
            nameView.setText(((Bucket) this.buckets.get(pPosition)).name);
            return pConvertView;
        }
    }

    /**
     * One MediaStore bucket: its id, used to query its images; its display name, used for sorting
     * and the row label; and the path of the image used as its thumbnail.
     */
    public static class Bucket {
        /**
         * Compared with the bucket_id column in loadImages, and used in loadBuckets to detect
         * duplicate buckets.
         */
        String bucketId;
        private String name;
        private String thumbPath;
        /**
         * selectBucket clears this flag on every bucket before setting it on one. At load,
         * selectFirstBucket sets it on the first bucket of the fresh list.
         */
        private boolean selected;

        String getName() {
            return this.name;
        }

        public boolean isSelected() {
            return this.selected;
        }

        void setName(String pName) {
            this.name = pName;
        }

        void setThumbPath(String pPath) {
            this.thumbPath = pPath;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Grid of the open bucket's images. Each cell has a thumbnail and a toggle whose checked state
     * is kept per position.
     */
    public class GridImageAdapter extends BaseAdapter {
        Context context;

        LayoutInflater inflater;

        /**
         * Toggle state keyed by grid position. Positions never toggled read as false. A new
         * adapter is built for each bucket, so states do not carry across buckets.
         */
        SparseBooleanArray checkedStates;

        /**
         * The list passed at construction. getSelectedPaths walks it, while getCount and getView
         * read the panel's imagePaths field. Both refer to the same list until loadImages assigns
         * a new one.
         */
        ArrayList paths;

        CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener();

        GridImageAdapter(Context pContext, ArrayList pImagePaths) {
            this.context = pContext;
            this.inflater = LayoutInflater.from(pContext);
            this.checkedStates = new SparseBooleanArray();
            this.paths = new ArrayList();
            this.paths = pImagePaths;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int pPosition) {
            return null;

        }

        @Override
        public long getItemId(int pPosition) {
            return (long) pPosition;
        }

        @Override
        public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
            if (pConvertView == null) {
                pConvertView = this.inflater.inflate(LayoutIds.grid_image_item, null);
            }
            ToggleButton toggleBtn = (ToggleButton) pConvertView.findViewById(DrawableIds.select_toggle);
            RelativeLayout holder = (RelativeLayout) pConvertView.findViewById(DrawableIds.thumb_holder);

            // Applied only once the card has been measured. Rows bound earlier keep the size from
            // the layout file.
            if (thumbLayoutParams != null) {
                holder.setLayoutParams(thumbLayoutParams);
            }

            Glide.with(this.context).load("file://" + ((String) imagePaths.get(pPosition))).thumbnail(0.1f).placeholder(ResourceIds.image_placeholder).into((ImageView) pConvertView.findViewById(DrawableIds.thumb_image));

            // The tag must be set before setChecked. A recycled toggle still has the listener from
            // its previous binding, and setChecked fires that listener, which reads the tag to
            // know which position to update.
            toggleBtn.setTag(pPosition);
            toggleBtn.setChecked(this.checkedStates.get(pPosition));
            toggleBtn.setOnCheckedChangeListener(checkListener);
            return pConvertView;
        }

        /**
         * Returns the paths whose position is checked, in grid order. For example, with paths [a,
         * b, c] and positions 0 and 2 checked, the result is [a, c].
         */
        ArrayList getSelectedPaths() {
            ArrayList selectedImages = new ArrayList();
            for (int i = 0; i < this.paths.size(); i++) {
                if (checkedStates.get(i)) {
                    selectedImages.add((String) this.paths.get(i));
                }
            }
            return selectedImages;
        }

        class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
            CheckChangeListener() {
            }

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag holds the position boxed as an Integer by getView, so the cast matches
                // what was stored.
                checkedStates.put((Integer) buttonView.getTag(), isChecked);
                gridAdapter.getSelectedPaths().size();
            }
        }
    }

    /**
     * Adds the path only if File.length() is non-zero. Both an empty file and a missing file
     * report 0, so neither reaches the grid.
     */
    private void addImagePath(Cursor c, int colPath) {
        File myFile = new File(c.getString(colPath));
        if (myFile.length() != 0.0d) {
            imagePaths.add(c.getString(colPath));
        }
    }

    /**
     * Needs a non-empty bucketList. With no images, get(0) throws, and the catch in loadBuckets
     * ends the load with nothing selected and imagePaths still null.
     */
    private void selectFirstBucket() {
        if (this.bucketListView != null) {
            Bucket bucket = (Bucket) this.bucketList.get(0);
            bucket.setSelected(true);
            loadImages(((Bucket) this.bucketList.get(0)).bucketId);
            // Posted rather than called, so the scroll runs after the constructor has attached the
            // bucket adapter.
            this.bucketListView.post(new ScrollToTopRunnable(0));
        }
    }

    /**
     * Builds bucketList by scanning every image row once. It then sorts the buckets by name and
     * opens the first one. Any exception, including a null cursor or an empty result, is printed,
     * and the cursor is closed in finally.
     */
    private void loadBuckets() {
        Cursor c = null;
        try {
            this.bucketsLoaded = true;
            this.bucketList = new ArrayList();
            // _data is the file path, bucket_display_name the folder label, and bucket_id the
            // grouping key used for deduplication and for later image queries.
            String[] proj_bucket = new String[]{"_data", "_id", "bucket_display_name", "bucket_id"};
            // Every image row is read, newest first; a bucket keeps the first row seen for its
            // id, so its thumbnail is the most recent image in that bucket.
            c = this.rootLayout.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj_bucket, null, null, "datetaken DESC ");
            HashSet<String> bucketHash = new HashSet();
            // Column indexes are looked up again on each row. They do not change between rows, so
            // the lookup only repeats work.
            for (int i = 0; i < c.getCount(); i++) {
                Bucket bucket = new Bucket();
                c.moveToPosition(i);
                int dataCol = c.getColumnIndex("_data");
                int columnBucketName = c.getColumnIndex("bucket_display_name");
                int bucketId = c.getColumnIndex("bucket_id");
                int imageId = c.getColumnIndex("_id");
                String bucketName = c.getString(columnBucketName);

                bucket.setName(bucketName);
                bucket.setThumbPath(c.getString(dataCol));
                bucket.bucketId = c.getString(bucketId);
                // Deduplication is by bucket id, so two folders with the same name stay separate
                // entries.
                if (bucketHash.add(bucket.bucketId)) {
                    this.bucketList.add(bucket);
                }
            }
            // Sorting happens after deduplication, so the first bucket shown is the alphabetically
            // first one, not the one with the newest image.
            if (this.bucketList.size() > 0) {
                Collections.sort(this.bucketList, new BucketNameComparator());
            }
            // Runs inside the try, so a failure while opening the first bucket is also caught
            // here.
            selectFirstBucket();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Replaces imagePaths with the bucket's image paths, newest first, skipping empty or missing
     * files. It then shows either the grid or the empty text, and schedules the grid adapter.
     */
    private void loadImages(String bucketId) {
        String[] proj_image = new String[]{"_data", "_id"};
        // The bucket id is passed as a selection argument for the ? placeholder rather than joined
        // into the query text.
        Cursor c = this.rootLayout.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj_image, "bucket_id=?", new String[]{bucketId}, "datetaken DESC");
        this.imagePaths = new ArrayList();
        if (c != null) {
            int i = 0;
            while (i < c.getCount()) {
                c.moveToPosition(i);
                addImagePath(c, c.getColumnIndex("_data"));
                i++;
            }
            c.close();
        }
        // 8 is View.GONE and 0 is View.VISIBLE. These two lines always run, and the check below
        // then reverts them when the bucket has no images.
        this.emptyText.setVisibility(8);
        this.imageGrid.setVisibility(0);

        // The adapter is built 300 ms later on this thread's looper and reads imagePaths at that
        // moment. If two bucket clicks come within that window, both delayed runs use the newer
        // list.
        new Handler().postDelayed(this::setupGridAdapter, 300);

        if (this.imagePaths == null || this.imagePaths.size() <= 0) {
            this.emptyText.setVisibility(0);
            // 4 is View.INVISIBLE, so the grid keeps its space while the empty text shows.
            this.imageGrid.setVisibility(4);
        }
    }

    /**
     * Maps the file's EXIF Orientation tag to clockwise degrees for Matrix.setRotate. A missing
     * tag defaults to 1 and gives 0, and so does any read error.
     */
    private int getRotation(String path) {
        int rotation = 0;
        try {
            int orientation = new ExifInterface(new File(path).getAbsolutePath()).getAttributeInt("Orientation", 1);

            // Only the three pure rotations are handled. Mirrored orientation values (2, 4, 5, 7)
            // fall to default and give 0.
            switch (orientation) {
                case 3:// EXIF: rotated 180
                    rotation = 180;
                    break;

                case 6:// EXIF: rotated 90
                    rotation = 90;
                    break;

                case 8:// EXIF: rotated 270
                    rotation = 270;
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * A new adapter each time, so checked states from the previous bucket are dropped.
     */
    private void setupGridAdapter() {
        this.gridAdapter = new GridImageAdapter(rootLayout.getContext(), imagePaths);
        this.imageGrid.setAdapter(this.gridAdapter);
    }

    /**
     * bucketPosition must be a valid index into bucketList, which is non-empty here. The list is
     * redrawn before the scroll is posted, so the scroll targets the updated rows.
     */
    private void selectBucket(int bucketPosition) {
        if (this.bucketList != null && this.bucketList.size() > 0) {
            for (int i = 0; i < this.bucketList.size(); i++) {
                ((Bucket) this.bucketList.get(i)).setSelected(false);
            }
            ((Bucket) this.bucketList.get(bucketPosition)).setSelected(true);
            if (this.bucketAdapter != null) {
                this.bucketAdapter.notifyDataSetChanged();
                this.bucketListView.post(new ScrollToPositionRunnable(bucketPosition));
            }
        }
    }

    /**
     * Defines the order of the bucket list after loading. For example, "camera", null and
     * "Downloads" sort as camera, Downloads, null.
     */
    static class BucketNameComparator implements Comparator {
        BucketNameComparator() {
        }

        /**
         * Case-insensitive order by name. Null names sort after all non-null names.
         */
        public int compareBuckets(Bucket b1, Bucket b2) {
            if (b1.getName() == null) {
                return b2.getName() == null ? 0 : 1;
            }
            if (b2.getName() == null) {
                return -1;
            }
            return b1.getName().compareToIgnoreCase(b2.getName());
        }

        @Override
        public int compare(Object pLeft, Object pRight) {
            return compareBuckets((Bucket) pLeft, (Bucket) pRight);
        }
    }

    /**
     * Removes every child view from the ad container in the film strip. It does nothing if that
     * container was not found.
     */
    void clearAdContainer() {
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
    }


    /**
     * index must be a valid position in the strip. The activity's selection text is then updated
     * with the new count, which is 0 after removing the single item.
     */
    private void removeSelectedPhoto(int index) {
        this.selectedAdapter.removeAt(index);
        this.selectedAdapter.notifyDataSetChanged();
        this.activity.updateSelectionText(this.selectedAdapter.getCount());
    }

    /**
     * Backs the horizontal strip of picked images. setPath keeps it at one entry at most, and Done
     * reads entry 0.
     */
    public class SelectedImageAdapter extends BaseAdapter {
        Context context;

        LayoutInflater inflater;

        ArrayList paths;

        SelectedImageAdapter(Context pContext, ArrayList pImagePaths) {
            this.context = pContext;
            this.inflater = LayoutInflater.from(pContext);
            this.paths = new ArrayList();
            this.paths = pImagePaths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int pPosition) {
            return (String) paths.get(pPosition);

        }

        /**
         * A single pick: the strip keeps only the latest one.
         */
        private void setPath(String path) {
            paths.clear();
            paths.add(path);
            notifyDataSetChanged();
        }

        /**
         * Removing the only entry leaves the strip empty, and a later Done press then shows the
         * select-images toast.
         */
        private void removeAt(int index) {
            paths.remove(index);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int pPosition) {
            return (long) pPosition;
        }

        @Override
        public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
            if (pConvertView == null) {
                pConvertView = this.inflater.inflate(LayoutIds.selected_image_item, null);
            }

            Glide.with(this.context).load("file://" + paths.get(pPosition)).thumbnail(0.1f).into((ImageView) pConvertView.findViewById(DrawableIds.selected_thumb));
            // The listener captures the position at bind time. With a single entry, tapping the
            // thumbnail always removes entry 0.
            pConvertView.setOnClickListener(new RemoveClickListener(pPosition));
            return pConvertView;
        }

        class RemoveClickListener implements View.OnClickListener {
            private final int position;

            RemoveClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                removeSelectedPhoto(position);
            }
        }
    }

    /**
     * Finishes the screen with the strip's first path, decoding it into the BitmapUtils slot
     * chosen by mode. Unlike a grid tap, no EXIF rotation is applied.
     */
    class DoneClickListener implements View.OnClickListener {
        private final Context context;

        DoneClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (selectedAdapter.paths.size() > 0) {
                // Each case writes the path before decoding it. If decoding fails, the slot's path
                // is already updated while its bitmap keeps the earlier value or whatever the
                // decoder returned.
                switch (mode) {
                    case 1:
                        try {
                            BitmapUtils.firstPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.firstBitmap = BitmapDecoder.decodeFile(BitmapUtils.firstPath);
                        } catch (OutOfMemoryError e2) {
                            e2.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError1);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            BitmapUtils.secondPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.secondBitmap = BitmapDecoder.decodeFile(BitmapUtils.secondPath);
                        } catch (OutOfMemoryError e5) {
                            e5.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError2);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            BitmapUtils.thirdPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.thirdBitmap = BitmapDecoder.decodeFile(BitmapUtils.thirdPath);
                        } catch (OutOfMemoryError e7) {
                            e7.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError3);
                        } catch (Exception e6) {
                            e6.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            BitmapUtils.fourthPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.fourthBitmap = BitmapDecoder.decodeFile(BitmapUtils.fourthPath);
                        } catch (OutOfMemoryError e9) {
                            e9.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError4);
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            BitmapUtils.fifthPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.fifthBitmap = BitmapDecoder.decodeFile(BitmapUtils.fifthPath);
                        } catch (OutOfMemoryError e11) {
                            e11.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError5);
                        } catch (Exception e10) {
                            e10.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            BitmapUtils.sixthPath = (String) selectedAdapter.paths.get(0);
                            BitmapUtils.sixthBitmap = BitmapDecoder.decodeFile(BitmapUtils.sixthPath);
                        } catch (OutOfMemoryError e13) {
                            e13.printStackTrace();
                            activity.runOnUiThread(this::showMemoryError6);
                        } catch (Exception e12) {
                            e12.printStackTrace();
                        }
                        break;
                }

                // Reached after any decode outcome, including failure and an unmatched mode, so
                // the caller always receives RESULT_OK when the strip has a path.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                selectedAdapter.paths.size();
                Toast.makeText(context, "Please select the images", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * The six showMemoryError methods all show the same toast. Each is posted through
         * runOnUiThread from its case's out-of-memory catch, and a failure while building the
         * toast is only printed.
         */
        private void showMemoryError1() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError2() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError3() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError4() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError5() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError6() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles a tap on a bucket: it marks the bucket selected, reloads the grid for its id and
     * pauses thumbnail reloading in the bucket list.
     */
    class BucketClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Guards against clicks before loadBuckets has run. Once it has run, the flag stays
            // true.
            if (bucketsLoaded) {
                selectBucket(position);
                loadImages(((Bucket) bucketList.get(position)).bucketId);
                // Cleared after selectBucket asks for a redraw. That redraw runs on a later layout
                // pass, so recycled rows see false and only their backgrounds and names change.
                loadThumbs = false;
            }

        }
    }


    /**
     * Any change in the bucket list's scroll state, whether starting, flinging or stopping,
     * re-enables thumbnail loading for the rows bound next.
     */
    class GridScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            loadThumbs = true;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * Handles a tap on a grid image. It fills the selected strip, decodes the image into the
     * BitmapUtils slot for mode with EXIF rotation, then crops or finishes.
     */
    class ImageClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String path;
            try {
                // A null imagePaths or a position outside it ends the click without any visible
                // effect.
                path = (String) imagePaths.get(position);
            } catch (Exception e) {
                return;
            }
            // The pick also fills the selected strip and shows the Done panel, which uses it if
            // the screen stays open (a cancelled crop).
            selectedAdapter.setPath(path);
            imagePanel.setVisibility(View.VISIBLE);
            activity.updateSelectionText(selectedAdapter.getCount());
            // All six cases follow the same steps. They save the slot's old path, store the new
            // one, decode the file, rotate it, and on memory failure retry at a reduced size. Only
            // when the retry also fails do they restore the old path and return before the crop or
            // finish step.
            switch (mode) {
                case 1:
                    try {
                        // Kept so the slot can point back to its old file if no bitmap can be made
                        // for the new one.
                        String previousPath = BitmapUtils.firstPath;
                        BitmapUtils.firstPath = path;
                        // If the decoder returns null, no rotation happens. The slot then holds
                        // the new path with its earlier bitmap, and the flow still goes on to crop
                        // or finish.
                        Bitmap bitmapAux = BitmapDecoder.decodeFile(BitmapUtils.firstPath);
                        if (bitmapAux != null) {

                            Matrix matrix = new Matrix();
                            // The rotation is read from the file's EXIF data, so the stored bitmap
                            // is upright. With createBitmap's filter flag set to true, the rotated
                            // pixels are smoothed.
                            matrix.setRotate(getRotation(BitmapUtils.firstPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to a half-size copy
                                BitmapUtils.firstBitmap = Bitmap.createBitmap(bitmapAux, 0, 0, bitmapAux.getWidth(), bitmapAux.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    // Width and height halve, e.g. 4000 x 3000 becomes a 2000 x
                                    // 1500 downscale of the whole image, rotated.
                                    matrix.postScale(0.5f, 0.5f);
                                    BitmapUtils.firstBitmap = Bitmap.createBitmap(bitmapAux, 0, 0, bitmapAux.getWidth(), bitmapAux.getHeight(), matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    // If both attempts fail the slot keeps its previous bitmap
                                    // and path, and the screen stays open.
                                    BitmapUtils.firstPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError1);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        String previousPath = BitmapUtils.secondPath;
                        BitmapUtils.secondPath = path;
                        Bitmap bitmapAux1 = BitmapDecoder.decodeFile(BitmapUtils.secondPath);
                        if (bitmapAux1 != null) {

                            Matrix matrix = new Matrix();
                            matrix.setRotate(getRotation(BitmapUtils.secondPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to the top-left quarter
                                BitmapUtils.secondBitmap = Bitmap.createBitmap(bitmapAux1, 0, 0, bitmapAux1.getWidth(), bitmapAux1.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    // For example, a 4000 x 3000 decode takes the region from x 0
                                    // to 1999 and y 0 to 1499 at full scale, then rotates it,
                                    // giving 2000 x 1500 or 1500 x 2000.
                                    BitmapUtils.secondBitmap = Bitmap.createBitmap(bitmapAux1, 0, 0, bitmapAux1.getWidth() / 2, bitmapAux1.getHeight() / 2, matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    BitmapUtils.secondPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 3:
                    try {
                        String previousPath = BitmapUtils.thirdPath;
                        BitmapUtils.thirdPath = path;
                        Bitmap bitmapAux2 = BitmapDecoder.decodeFile(BitmapUtils.thirdPath);
                        if (bitmapAux2 != null) {

                            Matrix matrix = new Matrix();
                            matrix.setRotate(getRotation(BitmapUtils.thirdPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to the top-left quarter
                                BitmapUtils.thirdBitmap = Bitmap.createBitmap(bitmapAux2, 0, 0, bitmapAux2.getWidth(), bitmapAux2.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    BitmapUtils.thirdBitmap = Bitmap.createBitmap(bitmapAux2, 0, 0, bitmapAux2.getWidth() / 2, bitmapAux2.getHeight() / 2, matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    BitmapUtils.thirdPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError3);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 4:
                    try {
                        String previousPath = BitmapUtils.fourthPath;
                        BitmapUtils.fourthPath = path;
                        Bitmap bitmapAux3 = BitmapDecoder.decodeFile(BitmapUtils.fourthPath);
                        if (bitmapAux3 != null) {

                            Matrix matrix = new Matrix();
                            matrix.setRotate(getRotation(BitmapUtils.fourthPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to the top-left quarter
                                BitmapUtils.fourthBitmap = Bitmap.createBitmap(bitmapAux3, 0, 0, bitmapAux3.getWidth(), bitmapAux3.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    BitmapUtils.fourthBitmap = Bitmap.createBitmap(bitmapAux3, 0, 0, bitmapAux3.getWidth() / 2, bitmapAux3.getHeight() / 2, matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    BitmapUtils.fourthPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError4);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 5:
                    try {
                        String previousPath = BitmapUtils.fifthPath;
                        BitmapUtils.fifthPath = path;
                        Bitmap bitmapAux4 = BitmapDecoder.decodeFile(BitmapUtils.fifthPath);
                        if (bitmapAux4 != null) {

                            Matrix matrix = new Matrix();
                            matrix.setRotate(getRotation(BitmapUtils.fifthPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to the top-left quarter
                                BitmapUtils.fifthBitmap = Bitmap.createBitmap(bitmapAux4, 0, 0, bitmapAux4.getWidth(), bitmapAux4.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    BitmapUtils.fifthBitmap = Bitmap.createBitmap(bitmapAux4, 0, 0, bitmapAux4.getWidth() / 2, bitmapAux4.getHeight() / 2, matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    BitmapUtils.fifthPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError5);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
                case 6:
                    try {
                        String previousPath = BitmapUtils.sixthPath;
                        BitmapUtils.sixthPath = path;
                        Bitmap bitmapAux5 = BitmapDecoder.decodeFile(BitmapUtils.sixthPath);
                        if (bitmapAux5 != null) {

                            Matrix matrix = new Matrix();
                            matrix.setRotate(getRotation(BitmapUtils.sixthPath));

                            try {
                                // rotate at full size; if memory runs out, fall back to the top-left quarter
                                BitmapUtils.sixthBitmap = Bitmap.createBitmap(bitmapAux5, 0, 0, bitmapAux5.getWidth(), bitmapAux5.getHeight(), matrix, true);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                try {
                                    BitmapUtils.sixthBitmap = Bitmap.createBitmap(bitmapAux5, 0, 0, bitmapAux5.getWidth() / 2, bitmapAux5.getHeight() / 2, matrix, true);
                                } catch (OutOfMemoryError e2) {
                                    e2.printStackTrace();
                                    BitmapUtils.sixthPath = previousPath;
                                    Toast.makeText(activity, "Not enough memory", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    } catch (OutOfMemoryError e3) {
                        e3.printStackTrace();
                        activity.runOnUiThread(this::showMemoryError6);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    break;
            }

            // The crop opens the picked image whatever the mode.
            try {
                // path is non-null here because the lookup above either returned it or ended the
                // click. The crop screen is started for the activity, which receives its result.
                if (cropAfterPick && path != null) {
                    CropImageLauncher.forImage(Uri.fromFile(new File(path)))
                            .setGuidelines(CropImageView.GuidelinesMode.ON)
                            .start(activity);

                } else {
                    // Without cropping, the activity closes right away, and the caller reads the
                    // image from the BitmapUtils slot.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

            } catch (Exception e) {
            }


        }

        /**
         * These six methods all show the same toast for their matching case. They are posted
         * through runOnUiThread, and a failure while building the toast is only printed.
         */
        private void showMemoryError1() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError2() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError3() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError4() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError5() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void showMemoryError6() {
            try {
                Toast.makeText(activity, activity.getString(StringIds.memory_error), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Posted by selectFirstBucket so the bucket list scrolls smoothly to the given position after
     * the current layout work. Here that position is always 0.
     */
    class ScrollToTopRunnable implements Runnable {
        private final int position;

        ScrollToTopRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            bucketListView.smoothScrollToPosition(position);
        }
    }

    /**
     * Posted by selectBucket after the redraw request, so the list scrolls smoothly to the tapped
     * bucket once its rows are updated.
     */
    class ScrollToPositionRunnable implements Runnable {
        private final int position;

        ScrollToPositionRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            bucketListView.smoothScrollToPosition(position);
        }
    }
}
