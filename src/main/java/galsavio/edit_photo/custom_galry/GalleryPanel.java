/*
 * Builds a photo-picking panel. It queries the device's MediaStore for images and groups them into
 * albums sorted by title. It shows the selected album's images in a grid and collects tapped
 * images into a horizontal strip of picks, capped at maxSelection. When the done button is pressed
 * with exactly maxSelection picks, a background task frees earlier results and decodes each pick
 * into the static BitmapUtils slots, rotated upright. It then opens FrameSelectedActivity and
 * finishes the gallery activity. State shared across these steps: buckets, imagePaths,
 * selectedAdapter.photoPaths, the static BitmapDecoder.sampleSize, and the BitmapUtils path and
 * bitmap fields.
 */
package galsavio.edit_photo.custom_galry;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import androidx.exifinterface.media.ExifInterface;
import android.os.AsyncTask;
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

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import galsavio.edit_photo.BitmapUtils;
import galsavio.edit_photo.FrameSelectedActivity;
import galsavio.edit_photo.hlist.widget.HListView;

import imaging.BitmapDecoder;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class GalleryPanel implements View.OnClickListener {
    private ListView bucketList;
    private CardView gridCard;
    private GridView imageGrid;
    private TextView emptyText;
    /**
     * Stored from the constructor argument; nothing else in this class reads it.
     */
    private boolean dialogEnabled;
    /**
     * Album entries (Bucket) in title order. BucketAdapter holds this same list object, so list
     * positions and indexes into this list match.
     */
    private ArrayList buckets;
    private BucketAdapter bucketAdapter;
    /**
     * Paths of the current album's non-empty images, newest first. It is replaced, not cleared, on
     * each album switch.
     */
    private ArrayList imagePaths;
    private SelectableImageAdapter gridAdapter;
    private SelectedPhotosAdapter selectedAdapter;
    /**
     * Set at the start of loadBuckets. BucketClickListener ignores clicks until it is true.
     */
    private boolean bucketsLoaded;
    /**
     * Gate for loading album thumbnails in BucketAdapter.getView. A bucket click clears it so the
     * rebind does not reload every thumbnail. A scroll state change, or inflating a new row, sets
     * it again.
     */
    private boolean loadThumbs;
    private Dialog progressDialog;
    private LinearLayout adContainer;
    /**
     * Upper bound for addPhoto and also the exact count the done button requires. It is forwarded
     * to the editor as the "current_frame" extra.
     */
    private int maxSelection;
    private GalleryActivity activity;
    /**
     * Null until the card's first layout pass. Grid cells keep their inflated size while it is
     * null.
     */
    private RelativeLayout.LayoutParams thumbLayoutParams;
    private int measuredWidth;
    /**
     * Passed through unchanged to FrameSelectedActivity as the "position" extra.
     */
    private int position;
    private LinearLayout rootLayout;

    GalleryPanel(Context c, LinearLayout view, HListView panelView, LinearLayout topBar, int max, int pos, boolean showDialog, Dialog progress) {
        progressDialog=progress;
        position=pos;
        dialogEnabled=showDialog;
        loadThumbs=true;
        maxSelection = max;
        rootLayout = view;
        // The context is cast to GalleryActivity, so this panel only works when created by that
        // activity. Any other context throws here.
        activity=(GalleryActivity)c;
        bucketList =  view.findViewById(DrawableIds.bucket_list);
        emptyText= rootLayout.findViewById(DrawableIds.empty_text);
        HListView hListView=panelView.findViewById(DrawableIds.selected_list);
        hListView.setHeaderDividersEnabled(true);
        hListView.setFooterDividersEnabled(true);
        imageGrid =  rootLayout.findViewById(DrawableIds.image_grid);
        gridCard =  rootLayout.findViewById(DrawableIds.card_view);
        adContainer = panelView.findViewById(DrawableIds.ad_container);
        AppCompatImageView done = topBar.findViewById(DrawableIds.done_button);
        // Must run before the BucketAdapter is built, because it assigns the buckets list that the
        // adapter wraps. It also selects the first album and loads its images.
        loadBuckets();
        bucketAdapter = new BucketAdapter(rootLayout.getContext(), buckets);
        // Picks start empty. The list given here becomes selectedAdapter.photoPaths, which the
        // done button and the decode chain read.
        selectedAdapter = new SelectedPhotosAdapter(c, new ArrayList());
        hListView.setAdapter(selectedAdapter);
        done.setOnClickListener(new ProcessClickListener(c));
         bucketList.setAdapter(bucketAdapter);
         bucketList.setOnItemClickListener(new BucketClickListener());
         bucketList.setOnScrollListener(new ScrollStateListener());
        imageGrid.setOnItemClickListener(new GalleryItemClickListener(c));
        // grid thumbnails are sized to half the card width once it is measured
        gridCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the sizing runs on the first layout only. Later layout passes
                // do not resize the thumbnails.
                gridCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredWidth = gridCard.getMeasuredWidth();
                // For example, a card measured at 720 px gives 360×360 thumbnail holders. Integer
                // division drops the half pixel for an odd width.
                thumbLayoutParams = new RelativeLayout.LayoutParams(measuredWidth/2, measuredWidth/2);
                thumbLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        });
    }
    /**
     * Decodes the fifth pick into BitmapUtils.fifthBitmap, rotated upright from its EXIF tag. It
     * follows the same fallback steps as the other decodeSelectedPhotoN methods. On failure fifthBitmap
     * stays null, and the decode chain and the launch both check that.
     */
    private void decodeSelectedPhoto4(){
        try{
            Bitmap result=null;
            // The path is stored before decoding, so fifthPath is set even if decoding fails. With
            // fewer than five picks, get(4) throws and the outer catch leaves fifthBitmap
            // untouched.
            BitmapUtils.fifthPath=(String) selectedAdapter.photoPaths.get(4);
            try{
                // The first attempt uses the sampleSize that onPreExecute chose, or the value the
                // previous photo's fallback left behind.
                result=BitmapDecoder.decodeFile(BitmapUtils.fifthPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.fifthPath);
                }catch (OutOfMemoryError ae){
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;

                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                matrix.setRotate(readExifRotation(BitmapUtils.fifthPath));
                try {
                    BitmapUtils.fifthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        // This fallback takes the top-left region half as wide and half as high as
                        // the source. For example, a 4000×3000 decode becomes a 2000×1500 region,
                        // which is then rotated.
                        BitmapUtils.fifthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        // Toast is posted to the UI thread because this method runs inside
                        // doInBackground.
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e)
        {
            // Anything not handled inside, such as an index or cast error, ends here with
            // fifthBitmap unchanged. Because recycleBitmaps nulled it, the chain and the launch
            // then treat it as a failure.
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First pick into firstBitmap. Every later decode and every launch case depends on this one
     * succeeding.
     */
    private void decodeSelectedPhoto0(){
        try{
            Bitmap result=null;
            // Index 0 always exists here, because the done button only starts the task when at
            // least one photo is picked.
            BitmapUtils.firstPath=(String) selectedAdapter.photoPaths.get(0);
            try{
                // Decoding and the retry below use the static BitmapDecoder.sampleSize. The chosen
                // value carries over to every later photo in the same run.
                result=BitmapDecoder.decodeFile(BitmapUtils.firstPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    // First retry setting: 400 when there are at most four picks and the device is
                    // not low on memory, otherwise 256.
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.firstPath);
                }catch (OutOfMemoryError ae){
                    // After a second failure, sampleSize goes back to the value onPreExecute uses
                    // (800 or 512 by the same test). The next photo in the chain starts from that
                    // base. Here result stays null, so firstBitmap stays null and the chain stops.
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;
                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                // Rotation degrees come from the file's EXIF orientation. For example, a ROTATE_90
                // tag turns a 4000×3000 decode into a 3000×4000 bitmap, and filtering is on.
                matrix.setRotate(readExifRotation(BitmapUtils.firstPath));
                try {
                    BitmapUtils.firstBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        BitmapUtils.firstBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        // Only the last memory failure shows a toast. Decode failures that end
                        // with a null result are silent apart from the stack trace.
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fourth pick into fourthBitmap. The fallbacks match decodeSelectedPhoto0.
     */
    private void decodeSelectedPhoto3(){
        try{
            Bitmap result=null;
            // Reached only when the first three slots are non-null, so at least four picks exist.
            BitmapUtils.fourthPath=(String) selectedAdapter.photoPaths.get(3);
            try{
                result=BitmapDecoder.decodeFile(BitmapUtils.fourthPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.fourthPath);
                }catch (OutOfMemoryError ae){
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;

                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                // The EXIF tag is read from the file path, not from the decoded bitmap, so it
                // applies to the original orientation even after a reduced decode.
                matrix.setRotate(readExifRotation(BitmapUtils.fourthPath));
                try {
                    BitmapUtils.fourthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        BitmapUtils.fourthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Second pick into secondBitmap. The fallbacks match decodeSelectedPhoto0.
     */
    private void decodeSelectedPhoto1(){
        try{
            Bitmap result=null;
            // Second pick. Called only after firstBitmap is set, and only for counts of two or
            // more.
            BitmapUtils.secondPath=(String) selectedAdapter.photoPaths.get(1);
            try{
                result=BitmapDecoder.decodeFile(BitmapUtils.secondPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.secondPath);
                }catch (OutOfMemoryError ae){
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;

                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                matrix.setRotate(readExifRotation(BitmapUtils.secondPath));
                try {
                    // The rotated copy is a separate bitmap from result. Result itself is not
                    // recycled or stored here.
                    BitmapUtils.secondBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        BitmapUtils.secondBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sixth pick into sixthBitmap. The fallbacks match decodeSelectedPhoto0.
     */
    private void decodeSelectedPhoto5(){
        try{
            Bitmap result=null;
            // Reached only in the six-pick case after slots one to five are all non-null.
            BitmapUtils.sixthPath=(String) selectedAdapter.photoPaths.get(5);
            try{
                result=BitmapDecoder.decodeFile(BitmapUtils.sixthPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.sixthPath);
                }catch (OutOfMemoryError ae){
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;

                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                matrix.setRotate(readExifRotation(BitmapUtils.sixthPath));
                try {
                    BitmapUtils.sixthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        BitmapUtils.sixthBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e)
        {
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Third pick into thirdBitmap. The fallbacks match decodeSelectedPhoto0.
     */
    private void decodeSelectedPhoto2(){
        try{
            Bitmap result=null;
            // Third pick. It runs only when firstBitmap and secondBitmap both decoded.
            BitmapUtils.thirdPath=(String) selectedAdapter.photoPaths.get(2);
            try{
                result=BitmapDecoder.decodeFile(BitmapUtils.thirdPath);
            }catch(OutOfMemoryError e){
                e.printStackTrace();
                try{
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=400;
                    }else{
                        BitmapDecoder.sampleSize=256;
                    }
                    result= BitmapDecoder.decodeFile(BitmapUtils.thirdPath);
                }catch (OutOfMemoryError ae){
                    if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                        BitmapDecoder.sampleSize=800;
                    }else{
                        BitmapDecoder.sampleSize=512;
                    }
                    ae.printStackTrace();
                    result=null;

                }
            }
            if(result!=null){
                Matrix matrix = new Matrix();
                matrix.setRotate(readExifRotation(BitmapUtils.thirdPath));
                try {
                    BitmapUtils.thirdBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(),result.getHeight(), matrix, true);
                }catch (OutOfMemoryError ae){
                    ae.printStackTrace();
                    try {
                        BitmapUtils.thirdBitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth()/2,result.getHeight()/2, matrix, true);
                    }catch (OutOfMemoryError aee){
                        aee.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity,"Not enough memory",Toast.LENGTH_SHORT).show());
                    }
                }
            }
        }catch(OutOfMemoryError e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps only files with a non-zero length. File.length() returns 0 for a missing file as well
     * as an empty one, so index entries whose file is gone are dropped too.
     */
    private void addPathIfNotEmpty(Cursor c, int n){
        File f=new File(c.getString(n));
        double size=f.length();
        if(size!=0){
            imagePaths.add(c.getString(n));
        }
    }

    /**
     * Marks the first album in sorted order as selected, loads its images into the grid, and posts
     * a scroll to the list top. If the query found no albums, get(0) throws and loadBuckets' catch
     * ends the load there.
     */
    private void showFirstBucket() {
        if ( bucketList !=  null) {
            ((Bucket) buckets.get(0)).setSelected(true);
            loadBucketImages(((Bucket) buckets.get(0)).bucketId);
             bucketList.post(new ScrollToFirstRunnable(0));
        }
    }

    private void loadBuckets() {
        try{
            bucketsLoaded = true;
            buckets = new ArrayList();
            // Each row is one image, newest first by datetaken, so an album shows up once per
            // image it holds.
            Cursor bucketCursor = rootLayout.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "bucket_id"}, null, null, "datetaken DESC ");
            HashSet bucketIds = new HashSet();
            if (bucketCursor != null) {
                try {
                    for (int i = 0; i < bucketCursor.getCount(); i++) {
                        Bucket bucket = new Bucket();
                        bucketCursor.moveToPosition(i);
                        int columnIndex = bucketCursor.getColumnIndex("_data");
                        int columnIndex2 = bucketCursor.getColumnIndex("bucket_display_name");
                        int bucketIdIndex = bucketCursor.getColumnIndex("bucket_id");
                        int columnIndexId = bucketCursor.getColumnIndex("_id");
                        String title = bucketCursor.getString(columnIndex2);
                        bucket.setTitle(title);
                        bucket.setThumbPath(bucketCursor.getString(columnIndex));
                        // The first row kept for an album is its newest image, because HashSet.add
                        // returns false for that album's later rows. That newest image becomes the
                        // album thumbnail.
                        bucket.bucketId = bucketCursor.getString(bucketIdIndex);
                        // one entry per album, so two folders with the same title stay apart
                        if (bucketIds.add(bucket.bucketId)) {
                            buckets.add(bucket);
                        }
                    }
                } finally {
                    bucketCursor.close();
                }
            }
            if (buckets.size() > 0) {
                // Case-insensitive alphabetical order by title. Null titles sort last.
                Collections.sort(buckets, new GalleryPanel.BucketComparator());
            }
            // Runs even when no albums were found. See showFirstBucket for what happens then.
            showFirstBucket();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadBucketImages(String bucketId) {
        // Selects only rows whose bucket_id equals the given id, bound as a query argument, newest
        // first.
        Cursor cur = rootLayout.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "bucket_id=?", new String[]{bucketId}, "datetaken DESC");
        // A fresh list is assigned. The old grid adapter reads this field directly, so it sees the
        // new list before its replacement is set.
        imagePaths = new ArrayList();
        if (cur != null) {
            try {
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    addPathIfNotEmpty(cur,cur.getColumnIndex("_data"));
                }
            } finally {
                cur.close();
            }
        }
        emptyText.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
        // The adapter swap runs 300 ms later through a Handler on the calling thread's looper. The
        // visibility changes below happen before that.
        new Handler().postDelayed(() -> applyGridAdapter(), 300);
        // After the assignment above the list is never null. An empty album shows the empty text
        // and hides the grid, but the delayed adapter is still set, with no items.
        if (imagePaths == null || imagePaths.size() <= 0) {
            emptyText.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A new adapter per album switch, so the per-position checked states start over each time.
     */
    private void applyGridAdapter() {
        gridAdapter = new SelectableImageAdapter(rootLayout.getContext(), imagePaths);
        imageGrid.setAdapter(gridAdapter);
    }

    /**
     * Frees the static firstBitmap–sixthBitmap from a previous run and nulls them. Without this, old bitmaps
     * would pass the null checks in the decode chain and the launch.
     */
    private void recycleBitmaps(){
        try{
            // Each slot is checked on its own, so a null in one slot does not stop the rest from
            // being freed.
            if(BitmapUtils.firstBitmap!=null&&!BitmapUtils.firstBitmap.isRecycled()){
                BitmapUtils.firstBitmap.recycle();
                BitmapUtils.firstBitmap=null;
            }
            if(BitmapUtils.secondBitmap!=null&&!BitmapUtils.secondBitmap.isRecycled()){
                BitmapUtils.secondBitmap.recycle();
                BitmapUtils.secondBitmap=null;
            }
            if(BitmapUtils.thirdBitmap!=null&&!BitmapUtils.thirdBitmap.isRecycled()){
                BitmapUtils.thirdBitmap.recycle();
                BitmapUtils.thirdBitmap=null;
            }
            if(BitmapUtils.fourthBitmap!=null&&!BitmapUtils.fourthBitmap.isRecycled()){
                BitmapUtils.fourthBitmap.recycle();
                BitmapUtils.fourthBitmap=null;
            }
            if(BitmapUtils.fifthBitmap!=null&&!BitmapUtils.fifthBitmap.isRecycled()){
                BitmapUtils.fifthBitmap.recycle();
                BitmapUtils.fifthBitmap=null;
            }
            if(BitmapUtils.sixthBitmap!=null&&!BitmapUtils.sixthBitmap.isRecycled()){
                BitmapUtils.sixthBitmap.recycle();
                BitmapUtils.sixthBitmap=null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears every flag, then flags only the clicked index. The index comes from the list
     * position, which matches buckets because the adapter wraps the same list.
     */
    private void selectBucket(int id) {
        if (buckets != null && buckets.size() > 0) {
            for (int i = 0; i < buckets.size(); i++) {
                ((Bucket) buckets.get(i)).setSelected(false);
            }
            ((Bucket) buckets.get(id)).setSelected(true);
            if (bucketAdapter != null) {
                bucketAdapter.notifyDataSetChanged();
                 // The scroll is posted so it runs after the list handles the data change just
                 // requested.
                 bucketList.post(new ScrollToSelectedRunnable(id));
            }
        }
    }

    /**
     * removePhoto already notifies the strip. The activity's selection label is then updated with
     * the new pick count.
     */
    private void removeSelectedPhoto(int pos) {
        this.selectedAdapter.removePhoto(pos);
        this.selectedAdapter.notifyDataSetChanged();
        activity.updateSelectionText(this.selectedAdapter.getCount());
    }

    /**
     * Grid adapter for one album. The toggle on each cell records a checked state per position,
     * kept apart from the pick strip that grid taps fill.
     */
    public class SelectableImageAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList paths;
        /**
         * Keyed by grid position. Missing keys read as false, so untouched cells show unchecked.
         */
        SparseBooleanArray checkedStates;
        /**
         * One listener instance is shared by every cell. It tells cells apart by the Integer tag
         * set in getView.
         */
        CheckedChangeListener checkListener = new CheckedChangeListener();

        class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
            CheckedChangeListener() {
            }

            public void onCheckedChanged(CompoundButton cb, boolean b) {
                // Stores the new checked state under the position tagged on the toggle that
                // changed.
                checkedStates.put(((Integer) cb.getTag()).intValue(), b);
                gridAdapter.getSelectedPaths().size();
            }
        }

        SelectableImageAdapter(Context c, ArrayList paths2) {
            this.context = c;
            this.inflater = LayoutInflater.from(c);
            this.checkedStates = new SparseBooleanArray();
            new ArrayList();
            this.paths = paths2;
        }

        /**
         * Walks positions 0 to size−1 of paths and keeps those whose stored state is true. The
         * result keeps the grid's newest-first order.
         */
        ArrayList getSelectedPaths() {
            ArrayList selected = new ArrayList();
            for (int i = 0; i < this.paths.size(); i++) {
                if (this.checkedStates.get(i)) {
                    selected.add(this.paths.get(i));
                }
            }
            return selected;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.grid_image_item, null);
            }
            ToggleButton cb = (ToggleButton) view.findViewById(DrawableIds.select_toggle);
            RelativeLayout thumbContainer= view.findViewById(DrawableIds.thumb_holder);
            // Before the card's first layout the holder keeps its inflated size.
            if(thumbLayoutParams!=null)
                thumbContainer.setLayoutParams(thumbLayoutParams);
            ImageView iv = (ImageView) view.findViewById(DrawableIds.thumb_image);
            Glide.with(context).load("file://"+imagePaths.get(position)).thumbnail(0.1f).placeholder(ResourceIds.image_placeholder).into(iv);
            // The tag is set before setChecked because a recycled toggle still carries the shared
            // listener. If setChecked fires it, the new tag makes it write this position's own
            // stored value back.
            cb.setTag(Integer.valueOf(position));
            cb.setChecked(this.checkedStates.get(position));
            cb.setOnCheckedChangeListener(this.checkListener);
            return view;
        }

        /**
         * Returns null. Grid clicks read the path from imagePaths by position instead.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Counts the panel's imagePaths field, not paths. The two hold the same list from
         * applyGridAdapter until the next loadBucketImages assigns a new one.
         */
        public int getCount() {
            return imagePaths.size();
        }
    }

    /**
     * Strip of picked paths in pick order; index N here is decoded into slot N+1 of BitmapUtils (firstBitmap..sixthBitmap).
     * Duplicates are allowed, since the same image can be added twice.
     */
    public class SelectedPhotosAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        ArrayList photoPaths;

        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = this.inflater.inflate(LayoutIds.selected_image_item, null);
            }
            ImageView iv = (ImageView) view.findViewById(DrawableIds.selected_thumb);
            Glide.with(context).load("file://"+photoPaths.get(position)).placeholder(ResourceIds.image_placeholder).thumbnail(0.1f).into(iv);
            // A new listener is made on every bind, capturing the current position. After a
            // removal, notifyDataSetChanged rebinds the rows so each captures its shifted index.
            view.setOnClickListener(new RemoveClickListener(position));
            return view;
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public int getCount() {
            return this.photoPaths.size();
        }

        /**
         * The cast assumes every entry is a String. Entries are only added through addPhoto, which
         * takes a String.
         */
        public String getItem(int i) {
            return (String) this.photoPaths.get(i);
        }

        SelectedPhotosAdapter(Context c, ArrayList paths) {
            this.context = c;
            this.inflater = LayoutInflater.from(c);
            new ArrayList();
            this.photoPaths = paths;
        }
        /**
         * Appends while under the cap. For example, with maxSelection 4 and four picks, a fifth
         * tap only shows the "Maximum 4" toast.
         */
        private void addPhoto(String path) {
            if (this.photoPaths.size() < maxSelection) {
                this.photoPaths.add(path);
                notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.context, "Maximum " + maxSelection + " photos can be selected.", Toast.LENGTH_SHORT).show();
        }

        /**
         * ArrayList.remove(int) shifts later picks down by one. Pick N+1 then becomes pick N, and
         * decodes into the earlier BitmapUtils slot.
         */
        private void removePhoto(int pos) {
            this.photoPaths.remove(pos);
            notifyDataSetChanged();
        }

        class RemoveClickListener implements View.OnClickListener {
            private final int position;

            RemoveClickListener(int pos) {
                this.position = pos;
            }

            public void onClick(View view) {
                removeSelectedPhoto(this.position);
            }
        }
    }

    public class BucketAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList bucketList;

        /**
         * Row background reflects the album's selected flag. The thumbnail is loaded only while
         * loadThumbs is true.
         */
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(LayoutIds.bucket_item, null);
                // A newly inflated row has no image yet, so thumbnail loading is turned back on
                // for it.
                loadThumbs = true;
            }
            ImageView bucketThumb = view.findViewById(DrawableIds.thumb_image);
            TextView title =  view.findViewById(DrawableIds.bucket_name);
            if (((Bucket) bucketList.get(position)).isSelected()) {
                view.setBackgroundResource(ResourceIds.bucket_selected_bg);
            } else {
                view.setBackgroundResource(ResourceIds.bucket_normal_bg);
            }
            // When false, a reused row keeps whatever image its view already showed. This holds
            // after a bucket click, when rows rebind to the same positions.
            if (loadThumbs) {
                Glide.with(context).load(((Bucket) bucketList.get(position)).thumbPath).thumbnail(0.1f).into(bucketThumb);
            }
            // Shows the raw bucket_display_name. A null title leaves the TextView blank.
            title.setText(((Bucket) bucketList.get(position)).title);
            return view;
        }

        public int getCount() {
            return bucketList.size();
        }

        public Bucket getItem(int position) {
            return (Bucket) bucketList.get(position);
        }

        public long getItemId(int arg) {
            return (long) arg;
        }

        BucketAdapter(Context c, ArrayList bList) {
            this.context = c;
            this.inflater = LayoutInflater.from(c);
            new ArrayList();
            this.bucketList = bList;
        }

    }

    /**
     * One album: its MediaStore bucket_id, display title, newest image path and list highlight
     * flag. bucketId is read directly by the panel.
     */
    public static class Bucket {
        String bucketId;
        private String title;
        private String thumbPath;
        private boolean selected;

        String getTitle() {
            return this.title;
        }

        public boolean isSelected() {
            return this.selected;
        }

        void setTitle(String t) {
            this.title = t;
        }

        void setThumbPath(String p) {
            this.thumbPath = p;
        }

        public void setSelected(boolean select) {
            this.selected = select;
        }
    }

    static class BucketComparator implements Comparator {
        BucketComparator() {
        }
        /**
         * Examples: "beach" against "Album" is positive, so Album comes first. null against "x"
         * returns 1, and two nulls return 0.
         */
        public int compareBuckets(Bucket o, Bucket o1) {
            if (o.getTitle() == null) {
                return o1.getTitle() == null ? 0 : 1;
            }
            if (o1.getTitle() == null) {
                return -1;
            }
            return o.getTitle().compareToIgnoreCase(o1.getTitle());
        }
        public int compare(Object x0, Object x1) {
            return compareBuckets((Bucket) x0, (Bucket) x1);
        }
    }

    class BucketClickListener implements AdapterView.OnItemClickListener {
        BucketClickListener() {
        }

        /**
         * Ignored until loadBuckets has started. Order: highlight and scroll, load the album, then
         * clear loadThumbs. The rebind requested by notifyDataSetChanged runs after this handler
         * returns, so it sees false.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (GalleryPanel.this.bucketsLoaded) {
                GalleryPanel.this.selectBucket(position);
                GalleryPanel.this.loadBucketImages(((Bucket) GalleryPanel.this.buckets.get(position)).bucketId);
                GalleryPanel.this.loadThumbs = false;
            }
        }
    }

    class ScrollStateListener implements AbsListView.OnScrollListener {
        ScrollStateListener() {
        }

        /**
         * Any scroll state change, including the return to idle, re-enables thumbnail loading for
         * rows bound afterwards.
         */
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            GalleryPanel.this.loadThumbs = true;
        }

        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }


    class ProcessClickListener implements View.OnClickListener {
        private final Context context;

        ProcessClickListener(Context c) {
            this.context = c;
        }

        /**
         * Starts decoding only when the pick count equals maxSelection. For example, with
         * maxSelection 3 and two picks it shows "Please select 3 images". The count is passed to
         * the task as a decimal string.
         */
        public void onClick(View view) {
            if (selectedAdapter.photoPaths.size() > 0) {
                if (selectedAdapter.photoPaths.size() == maxSelection) {
                    new ProcessImagesTask().execute(new String[]{String.valueOf(selectedAdapter.photoPaths.size())});
                } else {
                    Toast.makeText(activity, "Please select "+maxSelection+" images", Toast.LENGTH_SHORT).show();
                }
            } else {
                selectedAdapter.photoPaths.size();
                Toast.makeText(context, "Please select the images", Toast.LENGTH_SHORT).show();
            }
        }
    }

    class GalleryItemClickListener implements AdapterView.OnItemClickListener {
        private final Context context;

        GalleryItemClickListener(Context c) {
            this.context = c;
        }

        /**
         * The path is taken from imagePaths at the tapped position and appended to the picks. Any
         * exception, including a position past the list, is swallowed with no message.
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                String path = (String) imagePaths.get(position);
                addSelectedPath(path);
                ((GalleryActivity) this.context).updateSelectionText(GalleryPanel.this.selectedAdapter.getCount());
            } catch (Exception e) {
            }
        }
    }

    private void addSelectedPath(String path) {
        selectedAdapter.addPhoto(path);
    }

    /**
     * onPreExecute runs on the UI thread, decodeSelectedPhotos on a worker thread, then
     * launchFrameEditor back on the UI thread. The slots in BitmapUtils carry results between
     * them.
     */
    private class ProcessImagesTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // execute received a String[] as its varargs array, so the raw Object[] here is that
            // String[] and the cast holds.
            return decodeSelectedPhotos((String[])params);
        }

        @Override
        protected void onPreExecute() {
            try{
                if(progressDialog!=null&&!progressDialog.isShowing()){
                    progressDialog.show();
                }
                // Runs on the UI thread before the worker starts, so each decode begins with all
                // six slots null.
                recycleBitmaps();
                // Base sampleSize for this run: 800 for at most four picks when the device is not
                // low on memory, otherwise 512.
                if(selectedAdapter.photoPaths.size()<=4&&!BitmapDecoder.isLowMemory(activity)){
                    BitmapDecoder.sampleSize=800;
                }else{
                    BitmapDecoder.sampleSize=512;
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected void onPostExecute(Object obj) {
            // obj is always null, because decodeSelectedPhotos returns null. Success is judged
            // only from the static slots.
            launchFrameEditor((String)obj);
        }
        // each photo is decoded only if all earlier ones succeeded
        protected String decodeSelectedPhotos(String ... params){
            try{
                // Counts outside 1 to 6 match no case and decode nothing. The launch then also
                // matches nothing, so the dialog is dismissed and the gallery stays open.
                switch(Integer.parseInt(params[0])){

                    case 1:
                        decodeSelectedPhoto0();
                        break;
                    case 2:
                        decodeSelectedPhoto0();
                        if(BitmapUtils.firstBitmap !=null)
                            decodeSelectedPhoto1();
                        break;
                    case 3:
                        decodeSelectedPhoto0();
                        if(BitmapUtils.firstBitmap !=null)
                            decodeSelectedPhoto1();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null)
                            decodeSelectedPhoto2();
                        break;
                    case 4:
                        decodeSelectedPhoto0();
                        if(BitmapUtils.firstBitmap !=null)
                            decodeSelectedPhoto1();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null)
                            decodeSelectedPhoto2();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null)
                            decodeSelectedPhoto3();
                        break;
                    case 5:
                        decodeSelectedPhoto0();
                        if(BitmapUtils.firstBitmap !=null)
                            decodeSelectedPhoto1();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null)
                            decodeSelectedPhoto2();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null)
                            decodeSelectedPhoto3();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null)
                            decodeSelectedPhoto4();
                        break;

                    case 6:
                        decodeSelectedPhoto0();
                        if(BitmapUtils.firstBitmap !=null)
                            decodeSelectedPhoto1();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null)
                            decodeSelectedPhoto2();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null)
                            decodeSelectedPhoto3();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null)
                            decodeSelectedPhoto4();
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null&& BitmapUtils.fifthBitmap !=null)
                            decodeSelectedPhoto5();
                        break;


                }

            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Always dismisses the dialog first. It switches on the current pick count and starts the
         * editor only when firstBitmap up to photo(count−1) are all non-null; otherwise the user stays
         * on the gallery with no message beyond any memory toast.
         */
        protected void launchFrameEditor(String obj){
            try{
                if(progressDialog!=null&&progressDialog.isShowing())
                    progressDialog.dismiss();
                // Switches on the pick count at the moment the task finishes, not the count that
                // was passed to execute.
                switch (selectedAdapter.photoPaths.size()){

                    case 1:
                        if(BitmapUtils.firstBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            // The gallery activity finishes after the start. The editor gets only
                            // the two extras; the images travel through the static BitmapUtils
                            // fields.
                            activity.finish();
                        }
                        break;
                    case 2:
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                    case 3:
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                    case 4:
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                    case 5:
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null&& BitmapUtils.fifthBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                    case 6:
                        if(BitmapUtils.firstBitmap !=null&& BitmapUtils.secondBitmap !=null&& BitmapUtils.thirdBitmap !=null&& BitmapUtils.fourthBitmap !=null&& BitmapUtils.fifthBitmap !=null&& BitmapUtils.sixthBitmap !=null) {
                            Intent intent = new Intent(activity, FrameSelectedActivity.class);
                            intent.putExtra("current_frame", maxSelection);
                            intent.putExtra("position", position);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                        break;
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Maps the EXIF Orientation tag to clockwise degrees for Matrix.setRotate. Normal, missing,
     * mirrored or transposed tags, and any read error, give 0.
     */
    public int readExifRotation(String filePath) {
        int rotationInDegrees = 0;
        try{
            File f=new File(filePath);
            ExifInterface exifLabelEleven = new ExifInterface(f.getAbsolutePath());
            // The tag defaults to ORIENTATION_NORMAL when absent, which falls through every branch
            // and leaves 0.
            int rotation = exifLabelEleven.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationInDegrees = 90;
            }
            else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationInDegrees = 180;
            }
            else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationInDegrees = 270;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return rotationInDegrees;
    }

    class ScrollToFirstRunnable implements Runnable {
        private final int position;

        ScrollToFirstRunnable(int p) {
            this.position = p;
        }

        /**
         * Posted from showFirstBucket, so the scroll runs after the list's pending work on the UI
         * thread.
         */
        public void run() {
            GalleryPanel.this.bucketList.smoothScrollToPosition(this.position);
        }
    }

    class ScrollToSelectedRunnable implements Runnable {
        private final int position;

        ScrollToSelectedRunnable(int p) {
            this.position = p;
        }

        /**
         * Posted after notifyDataSetChanged, so the list has processed the change before it
         * scrolls to the clicked album.
         */
        public void run() {
            GalleryPanel.this.bucketList.smoothScrollToPosition(this.position);
        }
    }

    /**
     * Removes every child view of the container found in the panel view. It does nothing if that
     * view had no such container.
     */
    public void clearAdContainer() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    /**
     * Empty. Clicks in this panel go through the dedicated listener classes instead.
     */
    @Override
    public void onClick(View v) {

    }
}
