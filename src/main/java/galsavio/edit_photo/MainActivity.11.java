package galsavio.edit_photo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.swatch.EffectAdapter;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.SwatchAdapter;

import base.BaseActivity;

import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import galsavio.edit_photo.stickerView.StickerViewString;

import sticker.BitmapSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Main editing activity holding UI state and image-processing helpers.
 */
public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {
    private RelativeLayout bgLayout;
    private RelativeLayout canvasLayout;
    private ImageView bgImage;
    private RelativeLayout canvasLayout2;
    private LinearLayout adjustPanel;
    private RelativeLayout colorPanel;
    private RelativeLayout controlsPanel;
    private RelativeLayout eraseOverlay;
    private TextView pageLabel;
    private TextView layerLabel;
    private TextView opacityLabel;
    private SeekBar rotationSeekBar;
    private StickerViewString stickerView;
    private EditText textInput;
    ImageView brushPreview;
    Bitmap sourceBitmap2;
    private Bitmap cachedBitmap;
    private Bitmap blendedBitmap;
    private Bitmap loadedBitmap;
    private boolean isLocked;
    private CustomScrollView scrollView;
    private LinearLayout shapeRow;
    private boolean hasPendingLoad;
    private RelativeLayout rootLayout;
    private File overlayDir;
    private int containerHeight;
    private int portraitWidth;
    private RecyclerView filterList;
    private RecyclerView zoomList;
    private RecyclerView colorList;
    private RecyclerView fontListView;
    private RecyclerView bgListView;
    private RecyclerView gradientList;
    private RecyclerView maskList;
    private RecyclerView backgroundList;
    private RecyclerView shadowList;
    private RecyclerView overlayList;
    private RecyclerView strokeList;
    private RecyclerView textureList;
    private RecyclerView frameRecycler;
    private RecyclerView vignetteList;
    private RecyclerView wallpaperList;
    private RecyclerView extraList;
    private RecyclerView layoutList;
    private Dialog loadingDialog;
    private RelativeLayout cardHolder;
    private Bitmap cropBitmap;
    private ImageView addIcon;
    private ImageView backgroundView;
    private Bitmap defaultBitmap;
    private EffectAdapter effectAdapter;
    private SwatchAdapter backgroundAdapter;
    private Bitmap scaledBitmap;
    private Bitmap baseBitmap;
    private Bitmap thumbBitmap;
    private int baseHeight;
    private ImageView baseView;
    private InputMethodManager inputMethodManager;
    private String currentFlag2;
    private boolean navigatePrevious;
    private boolean cropActive;
    private int cropMode = 1;
    private String previousFlag2;
    private int backgroundPosition2;
    private int lastColorIndex = -1;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;
    private int blurRadius = 4;
    private int previewWidth;
    private int defaultStrength = 100;
    private Bitmap previewBitmap;
    private int applyMode = 17;
    private int currentMode = 0;
    private Bitmap originalBitmap2;
    private double[] matrixValues;
    private int baseWidth;

    /**
     * Switches the current mode to applyMode and shows the filter list and shape row. Because of
     * the else-if chain, only the first visible list found in this order is hidden.
     */
    public void showToolPanel()
    {
        try {
            currentMode=applyMode;

            filterList.setVisibility(View.VISIBLE);
            shapeRow.setVisibility(View.VISIBLE);
            if (zoomList.getVisibility()==View.VISIBLE)
            {
                zoomList.setVisibility(View.GONE);
            }else if (fontListView.getVisibility()==View.VISIBLE){
                fontListView.setVisibility(View.GONE);
            }else if (bgListView.getVisibility()==View.VISIBLE){
                bgListView.setVisibility(View.GONE);
            }
            else if (gradientList.getVisibility()==View.VISIBLE){
                gradientList.setVisibility(View.GONE);
            }
            else if (maskList.getVisibility()==View.VISIBLE){
                maskList.setVisibility(View.GONE);
            }
            else if (backgroundList.getVisibility()==View.VISIBLE){
                backgroundList.setVisibility(View.GONE);
            }
            else if (shadowList.getVisibility()==View.VISIBLE){
                shadowList.setVisibility(View.GONE);
            }
            else if (overlayList.getVisibility()==View.VISIBLE){
                overlayList.setVisibility(View.GONE);
            }
            else if (strokeList.getVisibility()==View.VISIBLE){
                strokeList.setVisibility(View.GONE);
            }
            else if (textureList.getVisibility()==View.VISIBLE){
                textureList.setVisibility(View.GONE);
            }
            else if (frameRecycler.getVisibility()==View.VISIBLE){
                frameRecycler.setVisibility(View.GONE);
            }
            else if (vignetteList.getVisibility()==View.VISIBLE){
                vignetteList.setVisibility(View.GONE);
            }
            else if (wallpaperList.getVisibility()==View.VISIBLE){
                wallpaperList.setVisibility(View.GONE);
            }
            else if (extraList.getVisibility()==View.VISIBLE){
                extraList.setVisibility(View.GONE);
            }
            else if (layoutList.getVisibility()==View.VISIBLE){
                layoutList.setVisibility(View.GONE);
            }
            else if (colorList.getVisibility()==View.VISIBLE){
                colorList.setVisibility(View.GONE);
            }
            // The card holder is hidden no matter which list, if any, was hidden above.
            cardHolder.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the preferences no longer hold a reference to this destroyed
        // activity. Failures are only logged.
        super.onDestroy();
        try {
            SharedPreferences defPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            defPrefs.unregisterOnSharedPreferenceChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Builds a new bitmap mirrored top-to-bottom and replaces scaledBitmap with it, so repeated
     * calls toggle the orientation.
     */
    public void flipVertical() {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, -1.0f);
        Bitmap flipped = Bitmap.createBitmap(this.scaledBitmap, 0, 0, this.scaledBitmap.getWidth(), this.scaledBitmap.getHeight(), matrix, true);
        this.scaledBitmap = flipped;
        this.backgroundView.setImageBitmap(flipped);
        this.backgroundView.invalidate();
    }

    /**
     * DST_OUT punches holes in the copy of sourceBitmap2 wherever cachedBitmap has alpha, placed
     * by the given matrix. The result is only shown in brushPreview, and sourceBitmap2 itself is
     * not altered.
     */
    public void applyEraserMatrix(Matrix matrix) {
        Paint paint = new Paint(1);
        Bitmap resultBitmap = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The source must be drawn first with no xfermode, so that the DST_OUT pass below has
        // destination pixels to erase.
        canvas.drawBitmap(this.sourceBitmap2, 0.0f, 0.0f, null);
        canvas.drawBitmap(this.cachedBitmap, matrix, paint);
        this.brushPreview.setImageBitmap(resultBitmap);
        this.brushPreview.invalidate();
        System.gc();
    }

    public Bitmap centerCropBitmap(Bitmap source, int targetHeight, int targetWidth) {
        Bitmap scaled = null;
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            // Note that the parameters are height first, then width. Taking the larger of the two
            // scales makes the source cover the whole target, and the overflow is cut off equally
            // on both sides.
            float scaleX = (float) targetWidth / width;
            float scaleY = (float) targetHeight / height;
            float scale = Math.max(scaleX, scaleY);
            float scaledWidth = scale * width;
            float scaledHeight = scale * height;
            // The offsets are negative on the overflowing axis. For example, a 200x100 source into
            // a 100x100 target uses scale 1 and left = -50, top = 0, so the middle 100 columns
            // remain.
            float left = (targetWidth - scaledWidth) / 2.0f;
            float top = (targetHeight - scaledHeight) / 2.0f;
            RectF targetRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
            // This returns null if anything above throws, including a null source.
            scaled = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
            Canvas canvas = new Canvas(scaled);
            canvas.drawBitmap(source, null, targetRect, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaled;
    }

    protected void openPhotoSelection() {
        try {
            Intent intent = new Intent(getApplicationContext(), PhotoSelectionActivity.class);
            intent.putExtra("from", 1);
            // Request code 150 identifies this result when it comes back. The extra "from" = 1 is
            // passed to the selection screen.
            startActivityForResult(intent, 150);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent2 = new Intent(getApplicationContext(), PhotoSelectionActivity.class);
                intent2.putExtra("from", 1);
                startActivityForResult(intent2, 150);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    // Appends a contrast matrix for a value in the range -100..100 to the given color matrix
    public void adjustContrast(ColorMatrix cm, int value) {
        // Values outside -100..100 are clamped first, so any int is accepted, and 0 returns early
        // without appending anything to cm.
        float input = value;
        try {
            int contrast = (int) clampValue(input);
            if (contrast == 0) {
                return;
            }
            float x;
            // Negative contrast maps linearly onto x in 0..127. For example, -50 gives x = 63.5,
            // so scale = 0.5 and offset = 31.75.
            if (contrast < 0) {
                x = contrast / 100.0f * 127 + 127;
            } else {
                // Positive contrast reads matrixValues[contrast] with an index from 1 to 100, so
                // that array needs at least 101 entries. Any exception here is caught below, and
                // cm is then left unchanged.
                x = (float) matrixValues[contrast] * 127.0f + 127.0f;
            }
            // When x is 127 the scale is 1 and the offset is 0, the identity. A larger x stretches
            // the channels around mid-grey, and a smaller x compresses them.
            float scale = x / 127.0f;
            float offset = (127.0f - x) * 0.5f;
            // Only the R, G and B rows are scaled and offset. Alpha passes through unchanged.
            float[] mat = new float[]{
                    scale, 0.0f, 0.0f, 0.0f, offset,
                    0.0f, scale, 0.0f, 0.0f, offset,
                    0.0f, 0.0f, scale, 0.0f, offset,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
            // postConcat applies this contrast after whatever cm already holds, so the order of
            // calls matters.
            cm.postConcat(new ColorMatrix(mat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void togglePanelsFor(MainActivity activity, RelativeLayout layout, RelativeLayout layout1, RelativeLayout layout2,
            RelativeLayout layout3, LinearLayout layout4, RelativeLayout layout5, RelativeLayout layout6, View view) {
        activity.switchPanels(layout, layout1, layout2, layout3, layout4, layout5, layout6, view);
    }

    private float clampValue(float value) {
        return Math.min(100.0f, Math.max(-100.0f, value));
    }

    private void showStickerOverlay() {
        this.stickerView.setVisibility(View.VISIBLE);
    }

    private void revealStickerView() {
        this.stickerView.setVisibility(View.VISIBLE);
    }

    private void addStickerFromBitmap() {
        this.stickerView.addSticker(new BitmapSticker(this.previewBitmap));
    }

    private void onToggleToolPanelClick(View view) {
        toggleToolPanel();
    }

    private void performRefresh() {
        refreshEditor();
    }

    /**
     * The 300 ms delay lets the tap feedback finish before the tool opens. The Handler is bound to
     * the current thread's looper, so this must be called from the main thread.
     */
    private void onTextToolClick(View view) {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                openTextTool();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }

    private void onStickerToolClick(View view) {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                openStickerTool();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }

    private void onApplyChangesClick(View view) {
        applyChanges();
    }

    private void onResetAdjustmentsClick(View view) {
        resetAdjustments();
    }

    private void onResetStateClick(View view) {
        scheduleResetState();
    }

    private void onOpenPanelClick(View view) {
        scheduleOpenPanel();
    }

    private void onCropToolClick(View view) {
        openCropTool();
    }

    private void onRotateClick(View view) {
        rotateImage();
    }

    private void onFlipVerticalClick(View view) {
        flipVertical();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPickPhotoClick(View view) {
        openPhotoSelection();
    }

    /**
     * Runs resetState after the same 300 ms delay as the other delayed tool actions.
     */
    public void scheduleResetState() {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                resetState();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    public void scheduleOpenPanel() {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                openScheduledPanel();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }

    /**
     * Downloads one effect image by index. The single string parameter must parse as an int into
     * one of the two URL arrays, and the constructor flag picks which array.
     */
    public class DownloadTask extends AsyncTask<String, Integer, Bitmap> {
        int position;
        private boolean useFirstUrlList;

        DownloadTask(boolean isOverlay) {
            useFirstUrlList = isOverlay;
        }

        protected Bitmap downloadImage(String... params) {
            InputStream iStream;
            String path = params[0];
            // A non-numeric parameter throws NumberFormatException here, outside the try block, so
            // the background task fails instead of returning null.
            this.position = Integer.parseInt(path);
            URL url = null;
            Bitmap bitmap = null;
            File fileTo = null;
            FileOutputStream outputStream = null;
            iStream = null;
            try {
                if (this.useFirstUrlList) {
                    url = new URL( StickerPaths.overlayEffectUrls[this.position]);
                } else {
                    url = new URL(StickerPaths.lightEffectUrls[this.position]);
                }
                // A failed connection or decode leaves bitmap null. An out-of-range index also
                // leaves url null, which skips the file save below.
                URLConnection connectURL = (HttpURLConnection) url.openConnection();
                connectURL.setDoInput(true);
                connectURL.connect();
                iStream = connectURL.getInputStream();
                bitmap = BitmapFactory.decodeStream(iStream);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Keep a copy of the downloaded image in the overlay folder
            try {
                String path2 = url != null ? url.getPath() : null;
                // 47 is the code of the '/' character, so fName keeps its leading slash.
                // File(overlayDir, fName) still resolves inside overlayDir.
                String fName = path2 != null ? path2.substring(path2.lastIndexOf(47)) : null;
                if (fName != null) {
                    fileTo = new File(overlayDir, fName);
                }
                if (fileTo != null) {
                    outputStream = new FileOutputStream(fileTo);
                }
                if (!(bitmap == null || outputStream == null)) {
                    // The image is re-encoded as JPEG at quality 90 whatever its downloaded format
                    // was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                if (fileTo != null) {
                    MediaScannerConnection.scanFile(galsavio.edit_photo.MainActivity.this, new String[]{fileTo.getPath()}, new String[]{"image/jpg"}, null);
                    // A zero-length file, left behind when nothing was written, is removed so it
                    // is not treated as a cached overlay.
                    if (fileTo.exists() && fileTo.length() == 0) {
                        fileTo.delete();
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            } finally {
                // The network stream is closed in every case, even when saving the file throws.
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }
            return bitmap;
        }

        protected void showDownloadedImage(Bitmap result) {
            // The loading dialog is dismissed on both success and failure.
            super.onPostExecute(result);
            if (MainActivity.this.loadingDialog != null && MainActivity.this.loadingDialog.isShowing()) {
                MainActivity.this.loadingDialog.dismiss();
            }
            // On success this position is removed from failedPositions before refreshing, so the
            // adapter stops marking it. On failure it is removed and then added again, so it
            // appears exactly once.
            if (result != null) {
                if (effectAdapter.failedPositions.contains(Integer.valueOf(position))) {
                    effectAdapter.failedPositions.remove(Integer.valueOf(position));
                }
                effectAdapter.refresh();
                eraseOverlay.setVisibility(View.VISIBLE);
                // The downloaded bitmap is blended with the current blendMode, which is SCREEN by
                // default, and the overlay file list is then reloaded.
                applyColorModeToCopy(result, blendMode, false, null);
                loadImageFiles();
            } else {
                if (effectAdapter.failedPositions.contains(Integer.valueOf(position))) {
                    effectAdapter.failedPositions.remove(Integer.valueOf(position));
                }
                effectAdapter.failedPositions.add(Integer.valueOf(position));
                effectAdapter.refresh();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is only shown if it is not already showing, so tasks that overlap do not
            // stack dialogs.
            if (MainActivity.this.loadingDialog != null && !MainActivity.this.loadingDialog.isShowing()) {
                MainActivity.this.loadingDialog.show();
            }
        }

        @Override
        protected Bitmap doInBackground(String... paths) {
            return downloadImage(paths);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            showDownloadedImage(result);
        }
    }

    /**
     * Decodes the image at the given path off the main thread. The varargs passed to execute are
     * ignored in favour of the constructor path.
     */
    private class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        String path;

        ImageLoadTask(String imagePath) {
            path = imagePath;
        }

        /**
         * This runs via post(), after brushPreview has laid out the new bitmap, so captureView
         * sees the rendered size and portraitWidth reflects the view rather than the file.
         */
        private void measureSourceBitmap() {
            if (loadedBitmap != null) {
                sourceBitmap2 = captureView(brushPreview);
                portraitWidth = sourceBitmap2.getWidth();
            }
        }

        protected void showLoadedImage(Bitmap bitmap) {
            // The loading overlay is hidden on both success and failure. On failure the previous
            // image stays and a toast is shown.
            rootLayout.setVisibility(View.GONE);
            if (bitmap != null) {
                loadedBitmap = bitmap;
                brushPreview.setImageBitmap(loadedBitmap);
                brushPreview.post(new Runnable() {
                    @Override
                    public void run() {
                        measureSourceBitmap();
                    }
                });
                return;
            }
            Toast.makeText(getApplicationContext(), "Image loading failed,Please try again", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            rootLayout.setVisibility(View.VISIBLE);
        }

        protected Bitmap loadImage(String... uri) {
            return BitmapUtils.decodeBitmap(path);
        }

        @Override
        protected Bitmap doInBackground(String... uri) {
            return loadImage(uri);
        }

        @Override
        protected void onPostExecute(Bitmap img) {
            showLoadedImage(img);
        }
    }
}
