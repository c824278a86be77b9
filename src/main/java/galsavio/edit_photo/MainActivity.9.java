package galsavio.edit_photo;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.swatch.BackgroundAdapter;
import adapters.TextStyleAdapter.BackgroundListener;
import adapters.TextStyleAdapter.ColorListener;
import adapters.TextStyleAdapter.FontListener;
import base.BaseActivity;
import exif.ExifReader;
import res.ColorResources;
import res.ViewIds;

import java.io.File;

public class MainActivity extends BaseActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        FontListener, ColorListener, BackgroundListener {

    private RecyclerView filterList;
    private BackgroundAdapter flagPresenter;

    private TextView hintView;
    private TextView titleView;
    public TextView redoLabel;

    private TextView counterLabel;
    private TextView pageLabel;
    public TextView undoLabel;

    private TextView brightnessLabel;
    private TextView contrastLabel;
    private TextView hueLabel;
    private TextView saturationLabel;
    public TextView applyLabel;
    private TextView tintLabel;
    private TextView warmthLabel;
    private TextView sizeLabel;

    private EditText textInput;
    private DisplayMetrics displayMetrics;
    private SharedPreferences appPrefs;
    private SharedPreferences.Editor prefsEditor;

    private RelativeLayout canvasLayout2;
    DrawingView editCanvas;
    private ImageView customImageView;
    private ImageView backgroundView;
    private RelativeLayout cardHolder;
    private RelativeLayout colorPanel;

    private ImageView alignIcon;
    private ImageView adjustIcon;
    private ImageView cutIcon;
    private ImageView brightnessIcon;
    private ImageView colorIconView;
    private ImageView adjustIcon2;

    private ImageView undoIcon;
    public ImageButton applyButton;
    private ImageView cameraIcon;
    private ImageView layerIcon;
    private ImageView logoIcon;

    private ImageView fitIcon;
    private ImageView bgImage;
    public ImageView undoIconView;
    public ImageView redoIconView;
    private ImageView firstTabIcon;
    private ImageView panelIcon;
    private ImageView colorFilterView;
    private RelativeLayout.LayoutParams eraseParamsB;
    public LinearLayout buttonRow;
    public LinearLayout colorRow2;
    public LinearLayout colorRow;
    private LinearLayout shapeRow;
    private int previewHeight;
    private int previewWidth;
    private int containerHeight;
    private int containerWidth;
    private Bitmap filteredBitmap2;
    private Bitmap defaultBitmap;
    private Bitmap currentBitmap;
    private Bitmap thumbBitmap;
    private Bitmap cropBitmap;
    private int currentColor;
    private int[] effectIds;
    private int modeAdjust = 1, defaultMode = 4, modeRotate= 7, modeFrame = 8, modeColor = 9;
    private int modeTool = 11, modeAdjust2 = 14, editMode = 15, applyMode = 17;
    private int currentMode = 0;
    private Bitmap scaledBitmap;

    private float overlayAlpha = 0f;  // Rotation angle in degrees used by rotateImage
    private Bitmap baseLayerBitmap;
    Bitmap sourceBitmap2;

    private boolean isAnimating = false;
    private boolean hasPendingLoad;
    private int pendingIndex = -1;
    ImageView brushPreview;
    private Bitmap originalBitmap;

    private int shadowRadius = 1;
    private int filterIndex = 1;
    private int overlayIndex = 1;
    private int backgroundColor = 0xff000000;

    @Override
    public void onFontSelected(int index) {
        try {
            Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/" + fontPaths[index]);
            textInput.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onColorSelected(int colorIndex) {
        try {
            int color = androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                    colorResIds[colorIndex]);
            // This stores a resolved colour value in pendingIndex, not an index.
            pendingIndex = color;
            textInput.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackgroundSelected(int index) {
        try {
            int color = androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                    colorResIds[index]);
            backgroundColor = color;
            // The shadow radius and dx/dy offsets come from shadowRadius, filterIndex and
            // overlayIndex, which all start at 1.
            textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the EXIF Orientation tag into a clockwise rotation in degrees. Codes other than 6, 3
     * and 8 include the mirrored ones, and a read failure also gives 0, so the caller then gets no
     * rotation.
     */
    public int readExifRotation(String path) {
        int rotation = 0;
        try {
            File imgFile = new File(path);
            ExifReader exif = new ExifReader(imgFile.getAbsolutePath());
            int orientation = exif.getIntAttribute("Orientation", 1);
            // EXIF orientation codes: 6 = 90°, 3 = 180°, 8 = 270°
            switch (orientation) {
                case 6:
                    rotation = 90;
                    break;
                case 3:
                    rotation = 180;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Rotates the preview by overlayAlpha degrees. When isAnimating is set it starts from
     * sourceBitmap2, so the angle is absolute. Otherwise it rotates the last result again, so the
     * angles add up on each call.
     */
    public void rotateImage() {
        try {
            float scaleW = 1.0f;
            float scaleH = 1.0f;
            float angle = overlayAlpha;
            Matrix matrix = new Matrix();
            // A scale of 1 leaves the size as it is. Only the rotation changes the matrix.
            matrix.postScale(scaleW, scaleH);
            matrix.postRotate(angle);
            // This refreshes sourceBitmap2 from whatever brushPreview shows now. The drawable must
            // be a BitmapDrawable, or the cast fails and the catch block leaves the preview
            // unchanged.
            if (hasPendingLoad) {
                sourceBitmap2 = ((BitmapDrawable) brushPreview.getDrawable()).getBitmap();
            }
            if (isAnimating) {
                originalBitmap = Bitmap.createBitmap(sourceBitmap2,
                        0, 0,
                        sourceBitmap2.getWidth(),
                        sourceBitmap2.getHeight(),
                        matrix, true);
            } else {
                originalBitmap = Bitmap.createBitmap(originalBitmap,
                        0, 0,
                        originalBitmap.getWidth(),
                        originalBitmap.getHeight(),
                        matrix, true);
            }
            brushPreview.setImageBitmap(originalBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mirror is applied to scaledBitmap itself, so calling this twice restores the original
     * orientation.
     */
    public void flipScaledBitmap() {

        // 1) Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // 2) Mirror the image horizontally
        matrix.preScale(-1.0f, 1.0f);

        // 3) Create a flipped bitmap
        scaledBitmap = Bitmap.createBitmap(
                scaledBitmap,
                0, 0,
                scaledBitmap.getWidth(),
                scaledBitmap.getHeight(),
                matrix, true
        );

        // 4) Apply the flipped bitmap to the ImageView
        backgroundView.setImageBitmap(scaledBitmap);
        backgroundView.invalidate();
    }

    /**
     * Returns a blurred copy of source shrunk by scaleFactor (0.3 from showBlurPreview turns
     * 1000x800 into 300x240). The result stays small; callers rely on the ImageView to scale it
     * back up. On any exception the method returns the scaled copy if it was made, or null.
     */
    public Bitmap blurScaledBitmap(Bitmap source, float scaleFactor, int radius) {
        Bitmap blurred = null;
        try {
            // 1) Downscale the source bitmap.
            int newWidth = Math.round(source.getWidth() * scaleFactor);
            int newHeight = Math.round(source.getHeight() * scaleFactor);
            Bitmap scaled = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);

            // 2) Make a mutable copy.
            blurred = scaled.copy(source.getConfig(), true);

            // A radius below 1 hands back the full-size source, not the downscaled copy, so the
            // caller gets a bitmap of a different size than with radius 1 or more.
            if (radius < 1) {
                return source;
            }

            // 3) Stack blur: a horizontal pass into r/g/b, then a vertical pass back into pix.
            int w = blurred.getWidth();
            int h = blurred.getHeight();
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            // div is the full window width. For radius 3 it is 7 pixels: the centre pixel plus 3
            // on each side.
            int div = radius + radius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int rsum, gsum, bsum, x, y, i, p, yp, yi, yw;
            int[] vmin = new int[Math.max(w, h)];
            // divsum is the sum of the triangular weights, ((div+1)/2)^2. For radius 3 that is 4*4
            // = 16, and the weights 1,2,3,4,3,2,1 also add to 16.
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            // dv maps a weighted channel sum straight to its average. The largest sum is
            // 255*divsum, so 256*divsum entries cover every value. For radius 3, dv[4080] = 255.
            int dv[] = new int[256 * divsum];
            for (i = 0; i < 256 * divsum; i++) {
                dv[i] = (i / divsum);
            }
            int[][] stack = new int[div][3];
            int stackpointer, stackstart, rbs;
            int rOutSum, gOutSum, bOutSum, rInSum, gInSum, bInSum;
            int stackIndex, pixelIndex;
            yw = yi = 0;
            int[] pix = new int[wh];
            // The horizontal pass reads pix and writes only r, g and b. The vertical pass reads
            // those arrays and writes back into pix, so pix still holds the alpha of the scaled
            // image.
            blurred.getPixels(pix, 0, w, 0, 0, w, h);
            for (y = 0; y < h; y++) {
                rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rsum = gsum = bsum = 0;
                // This fills the window for the row's first pixel. Positions left of the edge are
                // clamped to column 0 and positions right of it to wm, so the edge pixel is
                // repeated.
                for (i = -radius; i <= radius; i++) {
                    p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    stack[i + radius][0] = (p & 0xff0000) >> 16;
                    stack[i + radius][1] = (p & 0x00ff00) >> 8;
                    stack[i + radius][2] = (p & 0x0000ff);
                    // rbs is the triangular weight: radius+1 at the centre and 1 at each end of
                    // the window.
                    rbs = radius + 1 - Math.abs(i);
                    rsum += stack[i + radius][0] * rbs;
                    gsum += stack[i + radius][1] * rbs;
                    bsum += stack[i + radius][2] * rbs;
                    // The out-sums hold the centre and left half, which lose weight as the window
                    // moves right. The in-sums hold the right half, which gain weight.
                    if (i > 0) {
                        rInSum += stack[i + radius][0];
                        gInSum += stack[i + radius][1];
                        bInSum += stack[i + radius][2];
                    } else {
                        rOutSum += stack[i + radius][0];
                        gOutSum += stack[i + radius][1];
                        bOutSum += stack[i + radius][2];
                    }
                }
                stackpointer = radius;
                for (x = 0; x < w; x++) {
                    // The current weighted sum is already the full triangle, so dv gives the
                    // average without a division per pixel.
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    rsum -= rOutSum;
                    gsum -= gOutSum;
                    bsum -= bOutSum;
                    // Adding div before the modulo keeps the index non-negative. stackstart % div
                    // is the slot of the pixel leaving the window on the left.
                    stackstart = stackpointer - radius + div;
                    stackIndex = stackstart % div;
                    rOutSum -= stack[stackIndex][0];
                    gOutSum -= stack[stackIndex][1];
                    bOutSum -= stack[stackIndex][2];
                    // vmin caches the clamped column of each pixel entering the window on the
                    // right. It depends only on x, so it is filled on the first row and reused for
                    // every later row.
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }
                    pixelIndex = pix[yw + vmin[x]];
                    stack[stackIndex][0] = (pixelIndex & 0xff0000) >> 16;
                    stack[stackIndex][1] = (pixelIndex & 0x00ff00) >> 8;
                    stack[stackIndex][2] = (pixelIndex & 0x0000ff);
                    rInSum += stack[stackIndex][0];
                    gInSum += stack[stackIndex][1];
                    bInSum += stack[stackIndex][2];
                    rsum += rInSum;
                    gsum += gInSum;
                    bsum += bInSum;
                    // The stack is a ring buffer of div slots. The centre pointer moves one slot
                    // per output pixel, and the pixel crossing the centre moves from the in-sums
                    // to the out-sums.
                    stackpointer = (stackpointer + 1) % div;
                    stackIndex = stackpointer % div;
                    rOutSum += stack[stackIndex][0];
                    gOutSum += stack[stackIndex][1];
                    bOutSum += stack[stackIndex][2];
                    rInSum -= stack[stackIndex][0];
                    gInSum -= stack[stackIndex][1];
                    bInSum -= stack[stackIndex][2];
                    yi++;
                }
                yw += w;
            }
            // The vertical pass is the same sliding-window method run down each column. It starts
            // from the already horizontally blurred r, g and b arrays.
            for (x = 0; x < w; x++) {
                rInSum = gInSum = bInSum = rOutSum = gOutSum = bOutSum = rsum = gsum = bsum = 0;
                // yp starts radius rows above the top. Math.max clamps those rows to row 0. yp
                // stops growing once i reaches hm, so rows past the bottom are clamped to the last
                // row.
                yp = -radius * w;
                for (i = -radius; i <= radius; i++) {
                    yi = Math.max(0, yp) + x;
                    stack[i + radius][0] = r[yi];
                    stack[i + radius][1] = g[yi];
                    stack[i + radius][2] = b[yi];
                    rbs = radius + 1 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;
                    if (i > 0) {
                        rInSum += stack[i + radius][0];
                        gInSum += stack[i + radius][1];
                        bInSum += stack[i + radius][2];
                    } else {
                        rOutSum += stack[i + radius][0];
                        gOutSum += stack[i + radius][1];
                        bOutSum += stack[i + radius][2];
                    }
                    if (i < hm) {
                        yp += w;
                    }
                }
                yi = x;
                stackpointer = radius;
                for (y = 0; y < h; y++) {
                    // The original alpha byte is kept and only the RGB bytes are replaced. The
                    // blur never averages alpha.
                    pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= rOutSum;
                    gsum -= gOutSum;
                    bsum -= bOutSum;
                    stackstart = stackpointer - radius + div;
                    stackIndex = stackstart % div;
                    rOutSum -= stack[stackIndex][0];
                    gOutSum -= stack[stackIndex][1];
                    bOutSum -= stack[stackIndex][2];
                    // In this pass vmin holds a row offset already multiplied by w, and it is
                    // cached while the first column is processed.
                    if (x == 0) {
                        vmin[y] = Math.min(y + radius + 1, hm) * w;
                    }
                    pixelIndex = x + vmin[y];
                    stack[stackIndex][0] = r[pixelIndex];
                    stack[stackIndex][1] = g[pixelIndex];
                    stack[stackIndex][2] = b[pixelIndex];
                    rInSum += stack[stackIndex][0];
                    gInSum += stack[stackIndex][1];
                    bInSum += stack[stackIndex][2];
                    rsum += rInSum;
                    gsum += gInSum;
                    bsum += bInSum;
                    stackpointer = (stackpointer + 1) % div;
                    // stackpointer is already reduced modulo div, so no second modulo is needed
                    // here, unlike in the horizontal pass.
                    stackIndex = stackpointer;
                    rOutSum += stack[stackIndex][0];
                    gOutSum += stack[stackIndex][1];
                    bOutSum += stack[stackIndex][2];
                    rInSum -= stack[stackIndex][0];
                    gInSum -= stack[stackIndex][1];
                    bInSum -= stack[stackIndex][2];
                    yi += w;
                }
            }
            blurred.setPixels(pix, 0, w, 0, 0, w, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blurred;
    }

    /**
     * Dims every mode control that does not match currentMode. The cut and fit controls, with
     * their labels, are dimmed without any check, so no mode value keeps them bright.
     */
    public void dimInactiveModes() {

        if (currentMode != modeAdjust) {
            adjustIcon.setAlpha(0.5f);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != modeRotate) {
            colorIconView.setAlpha(0.5f);
            sizeLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != modeFrame) {
            cameraIcon.setAlpha(0.5f);
            contrastLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != modeColor) {
            brightnessIcon.setAlpha(0.5f);
            brightnessLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != editMode) {
            logoIcon.setAlpha(0.5f);
            hueLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != modeTool) {
            bgImage.setAlpha(0.5f);
            saturationLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != defaultMode) {
            alignIcon.setAlpha(0.5f);
            pageLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        cutIcon.setAlpha(0.5f);
        hintView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));

        fitIcon.setAlpha(0.5f);
        warmthLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));

        if (currentMode != modeAdjust2) {
            adjustIcon2.setAlpha(0.5f);
            tintLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }

        if (currentMode != applyMode) {
            undoIcon.setAlpha(0.5f);
            counterLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        }
    }

    /**
     * Resets every mode icon and label to full opacity and the active colour. dimInactiveModes is
     * expected to run after this to mark the current mode.
     */
    public void restoreModeAlphas() {
        try {

            adjustIcon.setAlpha(1.0f);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            cutIcon.setAlpha(1.0f);
            hintView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            colorIconView.setAlpha(1.0f);
            sizeLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            cameraIcon.setAlpha(1.0f);
            contrastLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            brightnessIcon.setAlpha(1.0f);
            brightnessLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            logoIcon.setAlpha(1.0f);
            hueLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            bgImage.setAlpha(1.0f);
            saturationLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            fitIcon.setAlpha(1.0f);
            warmthLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            adjustIcon2.setAlpha(1.0f);
            tintLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            undoIcon.setAlpha(1.0f);
            counterLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));

            alignIcon.setAlpha(1.0f);
            pageLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.activeText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the drawing and then makes the undo, redo and apply rows unclickable and dimmed.
     * Something else must turn them back on once there is new drawing to act on.
     */
    public void disableEditButtons() {
        editCanvas.clearDrawing();
        colorRow.setClickable(false);
        undoIconView.setAlpha(0.5f);

        buttonRow.setClickable(false);
        redoIconView.setAlpha(0.5f);

        colorRow2.setClickable(false);
        // Drawable alpha runs from 0 to 255, so 100 is about 40% opaque.
        applyButton.getBackground().setAlpha(100);

        undoLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        redoLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
        applyLabel.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), ColorResources.inactiveText));
    }

    public void showCardHolder() {
        try {
            // 8 and 0 are the View.GONE and View.VISIBLE constants.
            filterList.setVisibility(8);
            shapeRow.setVisibility(8);
            cardHolder.setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index must be within effectIds. containerWidth and containerHeight must already be positive,
     * or createBitmap throws and the view is left unchanged.
     */
    protected void applyBackgroundColor(int index) {
        try {
            currentColor = effectIds[index];
            Bitmap tempBitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            canvas.drawColor(currentColor);
            customImageView.setImageBitmap(tempBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the thumbBitmap shape out of the background and then draws the foreground over the
     * hole. filteredBitmap2 and thumbBitmap must be set, and thumbBitmap is drawn at its own size
     * from the top-left corner.
     */
    public Bitmap buildFramedPreview(Bitmap foreground) {

        // 1. Re-scale the foreground to canvas dimensions
        foreground = Bitmap.createScaledBitmap(foreground, previewWidth, previewHeight, true);

        // 2. Off-screen drawing surface
        Canvas layerCanvas = new Canvas();
        Bitmap layerBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);

        // 3. Background bitmap scaled to canvas dimensions
        Bitmap backgroundBitmap = Bitmap.createScaledBitmap(filteredBitmap2, previewWidth, previewHeight, true);

        layerCanvas.setBitmap(layerBitmap);

        // 4. High-quality paint
        Paint highQualityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highQualityPaint.setAntiAlias(true);
        highQualityPaint.setFilterBitmap(true);
        highQualityPaint.setDither(true);

        // 5. Draw background
        layerCanvas.drawBitmap(backgroundBitmap, 0, 0, null);

        // 6. Cut-out layer
        highQualityPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerCanvas.drawBitmap(thumbBitmap, 0, 0, highQualityPaint);
        highQualityPaint.setXfermode(null);

        // 7. Draw foreground
        layerCanvas.drawBitmap(
                foreground,
                (previewWidth / 2) - (foreground.getWidth() / 2),
                (previewHeight / 2) - (foreground.getHeight() / 2),
                highQualityPaint
        );

        return layerBitmap;
    }

    /**
     * Keeps the background only where the centred foreground has alpha. The foreground's own
     * colours never reach the result; it serves only as a mask.
     */
    public Bitmap buildMaskedPreview(Bitmap foreground) {

        // 1. Resize foreground to the canvas size
        foreground = Bitmap.createScaledBitmap(foreground, previewWidth, previewHeight, true);

        // 2. Main off-screen drawing surface
        Canvas layerCanvas = new Canvas();
        Bitmap layerBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);

        // 3. Background scaled to the canvas size
        Bitmap backgroundCopy = Bitmap.createScaledBitmap(filteredBitmap2, previewWidth, previewHeight, true);

        layerCanvas.setBitmap(layerBitmap);

        // 4. Draw the foreground on its own transparent layer
        Canvas maskCanvas = new Canvas();
        Bitmap maskLayer = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        maskCanvas.setBitmap(maskLayer);

        maskCanvas.drawColor(getResources().getColor(android.R.color.transparent));
        maskCanvas.drawBitmap(
                foreground,
                (previewWidth / 2) - (foreground.getWidth() / 2),
                (previewHeight / 2) - (foreground.getHeight() / 2),
                null
        );

        // 5. Build paint for high-quality blending
        Paint highQualityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highQualityPaint.setAntiAlias(true);
        highQualityPaint.setFilterBitmap(true);
        highQualityPaint.setDither(true);

        // 6. Draw background
        layerCanvas.drawBitmap(backgroundCopy, 0, 0, null);

        // 7. Keep the background only where the foreground layer is opaque
        PorterDuffXfermode maskMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        highQualityPaint.setXfermode(maskMode);

        layerCanvas.drawBitmap(maskLayer, 0, 0, highQualityPaint);
        highQualityPaint.setXfermode(null);

        return layerBitmap;
    }

    /**
     * Snapshots the editor layout through the drawing cache. It then keeps only the part inside
     * thumbBitmap and draws cropBitmap on top. On failure, such as running out of memory, it shows
     * a toast and may return null or a partly drawn bitmap.
     */
    public Bitmap captureEditedBitmap() {
        Bitmap combinedBitmap = null;
        try {
            Canvas combinedCanvas = new Canvas();
            combinedBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
            combinedCanvas.setBitmap(combinedBitmap);
            Paint highQualityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            highQualityPaint.setAntiAlias(true);
            highQualityPaint.setFilterBitmap(true);
            highQualityPaint.setDither(true);
            RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(ViewIds.editorLayout);
            relativeLayout2.setDrawingCacheEnabled(true);
            View view1 = relativeLayout2;
            // The cache is taken while caching is on and turned off right after the draw. The
            // bitmap is used before the cache is released.
            Bitmap b = relativeLayout2.getDrawingCache();
            combinedCanvas.drawBitmap(b, 0, 0, highQualityPaint);
            view1.setDrawingCacheEnabled(false);
            // DST_IN keeps the snapshot only where thumbBitmap is opaque. Everything outside that
            // shape becomes transparent.
            PorterDuffXfermode porterDuffXfermodeIN = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            highQualityPaint.setXfermode(porterDuffXfermodeIN);
            combinedCanvas.drawBitmap(thumbBitmap, 0, 0, highQualityPaint);
            highQualityPaint.setXfermode(null);
            Bitmap finalBitmap2 = Bitmap.createScaledBitmap(cropBitmap, previewWidth, previewHeight, true);
            combinedCanvas.drawBitmap(finalBitmap2, (previewWidth / 2) - (finalBitmap2.getWidth() / 2), (previewHeight / 2) - (finalBitmap2.getHeight() / 2), highQualityPaint);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Large Image", 0).show();
        }
        return combinedBitmap;
    }

    protected void showBokehImage(int imageId) {
        try {
            // imageId indexes a fixed resource table. An index out of range is caught and only
            // logged.
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), StickerPaths.bokehImages[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showFlareImage(int imageId) {
        try {
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), StickerPaths.flareImages[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showHeartImage(int imageId) {
        try {
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), StickerPaths.heartImages[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setPaintBackground(int shapeId) {
        try {
            PaintDrawable pd = StickerPaths.paintBackgrounds[shapeId];
            customImageView.setImageBitmap(defaultBitmap);
            customImageView.setBackground(pd);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source is kept in currentBitmap before blurring. Only a non-null blur result replaces
     * the image, so a failed blur leaves the old image showing.
     */
    protected void showBlurPreview(Bitmap source, int radius) {
        try {
            currentBitmap = source;
            float scaleFactor = 0.3f;
            Bitmap blurredBitmap = blurScaledBitmap(source, scaleFactor, radius);
            if (blurredBitmap != null) {
                customImageView.setImageBitmap(blurredBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void restoreSavedColor() {
        try {
            // The flag is written before it is read back, so the check below always matches and
            // currentColor always becomes white.
            prefsEditor.putString("flag", "color white");
            prefsEditor.apply();
            String savedFlag = appPrefs.getString("flag", "color white");
            if (savedFlag != null && savedFlag.equals("color white")) {
                currentColor = getResources().getColor(ColorResources.white);
            }
            Bitmap tempBitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempBitmap);
            canvas.drawColor(currentColor);
            customImageView.setImageBitmap(tempBitmap);
            customImageView.invalidate();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
