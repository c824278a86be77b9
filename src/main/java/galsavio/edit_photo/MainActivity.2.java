package galsavio.edit_photo;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;
import galsavio.edit_photo.stickerView.StickerViewString;

import overlay.OverlayState;
import editor.ColorResources;
import app.res.DrawingView;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.OptionAdapter;
import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen that layers a captured photo, an erase mask, a brush preview and downloadable overlay or
 * light effects. Option pickers report back through the font, color and background listener
 * callbacks.
 */
public class MainActivity extends BaseActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener,
    OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {

    /**
     * Package-private static, so its value is shared by every instance of this activity for the
     * life of the process.
     */
    static boolean editorFlag;
    public static String prefsName;

    private ImageView logoIcon;
    private ImageView cameraIcon;
    private ImageView eraserIcon;
    private ImageView effectImageView;
    private ImageView beforeImage;
    Bitmap filteredBitmap;
    Bitmap sourceBitmap2;
    private OverlayState adView;

    private FrameLayout adContainer;
    private StickerViewString stickerView;
    private RelativeLayout controlPanel;

    public LinearLayout buttonRow;

    public LinearLayout colorRow2;
    private LinearLayout overlayPanel;
    public LinearLayout bottomBar4;

    private ImageView doneIcon;
    private ImageView addIcon;

    private String currentPath;

    private Bitmap cachedBitmap;
    private Animation slideOutAnim;
    private Animation fadeInAnim;

    private int canvasWidth;
    private int canvasHeight;
    private RelativeLayout canvasLayout;

    private Bitmap baseBitmap;
    private Bitmap blurBitmap;
    private ImageView baseView;
    private ArrayList downloadedNames;

    private RelativeLayout maskPanel;
    private RelativeLayout eraseOverlay;
    private RelativeLayout mainPanel;
    private RelativeLayout imageFrame;
    private RelativeLayout brushContainer;

    private LinearLayout colorRow;
    int glowColor;

    private SeekBar rotationSeekBar;

    private ColorPickerSeekBar colorSeek;

    private DrawingView eraseView;
    ImageView brushPreview;

    private float redGain;
    private float blueScale;
    private float alphaScale;
    private ImageView applyIcon;

    /**
     * Mode ids stored in currentMode. 0 means no tool panel is open. The tab handlers compare
     * against these values, so each must stay distinct and nonzero.
     */
    private int modeFrame = 8;
    private int modeTool = 11;
    private int modeEdit = 13;
    private Dialog loadingDialog;

    private float brightnessLevel = 50.0F;
    private int currentMode = 0;
    private int activeFlag = 0;
    private int lastGradientIndex = -1;
    private int lastSelectedIndex = -1;
    private int defaultBackgroundIndex;
    private int pendingIndex;
    /**
     * Lookup table indexed by seek bar progress. Index 50, where the rotation bar is reset, holds
     * exactly 1.0.
     */
    private double[] matrixValues;
    private File overlayDir;
    private String imageFolderPath;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;
    private ImageView bgImage;
    private String flagPrefix;
    private EffectAdapter effectAdapter;

    private SeekBar brightnessSeek;
    private SeekBar redSeek;
    private SeekBar greenSeek;
    private SeekBar blueSeek;
    private RelativeLayout applyPanel;
    private LinearLayout colorPanelLayout;

    private Bitmap originalBitmap3;
    private Bitmap eraseMask;
    private Bitmap blendedBitmap;
    private Bitmap baseLayerBitmap;
    private ImageView eraseToggle;
    private Bitmap eraseResult;

    /**
     * Opens the adjust panel. The seek bar is reset to 50 before its listener is attached, so the
     * reset is not reported as a user change.
     */
    private void showAdjustPanel() {
        cameraIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

        // Has 101 entries, covering progress 0 through 100. Values climb from 0.0 to 1.0 at index
        // 50, then to 10.0 at index 100. The upper half is much steeper: index 75 gives 3.0.
        matrixValues = new double[]{
            0.0, 0.01, 0.02, 0.04, 0.05, 0.06, 0.07, 0.08, 0.1, 0.11, 0.12, 0.14,
            0.15, 0.16, 0.17, 0.18, 0.2, 0.21, 0.22, 0.24, 0.25, 0.27, 0.28, 0.3,
            0.32, 0.34, 0.36, 0.38, 0.4, 0.42, 0.44, 0.46, 0.48, 0.5, 0.53, 0.56,
            0.59, 0.62, 0.65, 0.68, 0.71, 0.74, 0.77, 0.8, 0.83, 0.86, 0.89, 0.92,
            0.95, 0.98, 1.0, 1.06, 1.12, 1.18, 1.24, 1.3, 1.36, 1.42, 1.48, 1.54,
            1.6, 1.66, 1.72, 1.78, 1.84, 1.9, 1.96, 2.0, 2.12, 2.25, 2.37, 2.5,
            2.62, 2.75, 2.87, 3.0, 3.2, 3.4, 3.6, 3.8, 4.0, 4.3, 4.7, 4.9, 5.0,
            5.5, 6.0, 6.5, 6.8, 7.0, 7.3, 7.5, 7.8, 8.0, 8.4, 8.7, 9.0, 9.4, 9.6,
            9.8, 10.0
        };
        rotationSeekBar.setProgress(50);

        applyPanel.startAnimation(fadeInAnim);
        // 0 is View.VISIBLE.
        applyPanel.setVisibility(0);
        // The main panel only slides out if it is showing, so the out animation never plays on a
        // panel that is already hidden.
        if (mainPanel.getVisibility() == View.VISIBLE) {
            mainPanel.startAnimation(slideOutAnim);
            mainPanel.setVisibility(View.INVISIBLE);
        }
        resetPanels();
        rotationSeekBar.setOnSeekBarChangeListener(seekChangeListener);
    }

    /**
     * Reads the four seek bars into color matrix inputs and reapplies the matrix. Brightness is
     * centered on 64, so progress 64 gives 0 and progress 0 gives -64. Each gain is progress
     * divided by 128, so progress 128 gives 1.0 and 64 gives 0.5.
     */
    private void applySeekValues() {
        try {
            brightnessLevel = brightnessSeek.getProgress() - 64.0F;
            redGain = redSeek.getProgress() / 128.0F;
            // The green bar feeds blueScale, and the blue bar on the next line feeds alphaScale.
            // The field names do not follow the bar names.
            blueScale = greenSeek.getProgress() / 128.0F;
            alphaScale = blueSeek.getProgress() / 128.0F;
            applyColorMatrix();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selectFlagN methods share one shape. Each records the indices, sets a prefix string and
     * a matching activeFlag number, then hands gradientIndex to a preview routine specific to that
     * flag.
     */
    private void selectFlag9(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag9 ";
        this.activeFlag = 9;
        this.previewFrameAt(gradientIndex);
    }

    /**
     * If another tool is open, it is closed through onBackPressed first. Tapping the tab that is
     * already active does nothing.
     */
    private void onFilterTabClick(View view) {
        if (this.currentMode != 0 && this.currentMode != modeFrame) {
            this.onBackPressed();
        }

        if (this.currentMode == modeFrame) {
            return;
        }

        // The mode is set before the delayed call. A second tap during the 100 ms wait therefore
        // returns early instead of scheduling the panel twice.
        this.currentMode = modeFrame;
        (new Handler()).postDelayed(() -> showAdjustPanel(), 100L);
    }

    // Draws the bitmap with a blurred glow stroke along its outer and inner edges.
    final Bitmap createGlowBitmap(Bitmap source) {
        try {
            // If creation or drawing throws, the exception is only printed. The method then
            // returns whatever filteredBitmap already held, which may be a previous result or
            // null.
            this.filteredBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint outerPaint = new Paint();
            outerPaint.setAntiAlias(true);
            Canvas canvas = new Canvas(this.filteredBitmap);
            // An all-zero ARGB fill, so the canvas starts fully transparent.
            canvas.drawARGB(0, 0, 0, 0);
            outerPaint.setStyle(Paint.Style.STROKE);
            outerPaint.setStrokeWidth(80.0F);
            // The OUTER blur places the 80 px stroke's glow outside the path. The inner paint
            // below uses INNER, which places it inside. The two paths are the same rectangle
            // around the bitmap bounds.
            outerPaint.setMaskFilter(new BlurMaskFilter(50.0F, BlurMaskFilter.Blur.OUTER));
            outerPaint.setColor(this.glowColor);
            Path outerPath = new Path();
            outerPath.moveTo(0.0F, 0.0F);
            outerPath.lineTo(0.0F, (float)source.getHeight());
            outerPath.lineTo((float)source.getWidth(), (float)source.getHeight());
            outerPath.lineTo((float)source.getWidth(), 0.0F);
            outerPath.close();
            Path innerPath = new Path();
            innerPath.moveTo(0.0F, 0.0F);
            innerPath.lineTo(0.0F, (float)source.getHeight());
            innerPath.lineTo((float)source.getWidth(), (float)source.getHeight());
            innerPath.lineTo((float)source.getWidth(), 0.0F);
            innerPath.close();
            Paint innerPaint = new Paint();
            innerPaint.setAntiAlias(true);
            innerPaint.setStyle(Paint.Style.STROKE);
            innerPaint.setStrokeWidth(80.0F);
            innerPaint.setColor(this.glowColor);
            innerPaint.setMaskFilter(new BlurMaskFilter(50.0F, BlurMaskFilter.Blur.INNER));
            // The source is drawn first, so both glow strokes are painted on top of the image.
            canvas.drawBitmap(source, 0.0F, 0.0F, (Paint)null);
            canvas.drawPath(outerPath, outerPaint);
            canvas.drawPath(innerPath, innerPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.filteredBitmap;
    }

    // Either composes the erase layers from the current views, or loads the overlay effect at the given index.
    private void applyEraseMask(int index, boolean compose) {
        // Compose mode switches to the edit mode and flattens the visible views into bitmaps.
        // Every layer is sized to sourceBitmap2, and each capture is drawn at the origin.
        if (compose) {
            this.currentMode = this.modeEdit;
            this.controlPanel.setVisibility(View.GONE);
            this.maskPanel.setVisibility(View.VISIBLE);
            this.eraseOverlay.setVisibility(View.GONE);
            this.applyIcon.setVisibility(View.INVISIBLE);
            this.addIcon.setVisibility(View.INVISIBLE);
            Bitmap baseCapture = this.captureView(this.baseView);
            this.baseBitmap = baseCapture;
            // A mutable copy is kept apart from baseBitmap, so later edits to blurBitmap leave the
            // captured base untouched.
            this.blurBitmap = baseCapture.copy(baseCapture.getConfig(), true);
            Bitmap beforeCapture = this.captureView(this.beforeImage);
            Bitmap brushCapture = this.captureView(this.brushPreview);
            Bitmap effectCapture = this.captureView(this.effectImageView);
            this.eraseMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(this.eraseMask);
            Paint maskPaint = new Paint(1);
            // SRC_OUT keeps the brush pixels only where the effect capture is transparent.
            // eraseMask therefore ends up as the brush area minus the effect.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskCanvas.drawBitmap(brushCapture, 0.0F, 0.0F, (Paint)null);
            // captureView can return null here. Without an effect the mask is just the brush
            // capture. beforeCapture is checked the same way, but baseCapture and brushCapture are
            // used without a check.
            if (effectCapture != null) {
                maskCanvas.drawBitmap(effectCapture, 0.0F, 0.0F, maskPaint);
            }

            Bitmap combined = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas combinedCanvas = new Canvas(combined);
            combinedCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, (Paint)null);
            combinedCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, (Paint)null);
            this.blendedBitmap = combined.copy(combined.getConfig(), true);
            Bitmap maskedSource = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskedCanvas = new Canvas(maskedSource);
            Paint dstInPaint = new Paint();
            // DST_IN keeps sourceBitmap2 only where mask plus base is opaque. The result is the
            // source cut to the combined shape.
            dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskedCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
            maskedCanvas.drawBitmap(this.blendedBitmap, 0.0F, 0.0F, dstInPaint);
            this.baseLayerBitmap = maskedSource.copy(maskedSource.getConfig(), true);
            // If there is a before image, its parts lying outside the base and outside the mask
            // are rebuilt. Otherwise the erase view works on the mask plus base composite.
            if (beforeCapture != null) {
                Bitmap beforeWithoutBase = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas beforeBaseCanvas = new Canvas(beforeWithoutBase);
                Paint beforeBasePaint = new Paint(1);
                beforeBasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                beforeBaseCanvas.drawBitmap(beforeCapture, 0.0F, 0.0F, (Paint)null);
                beforeBaseCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, beforeBasePaint);
                Bitmap beforeWithoutMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas beforeMaskCanvas = new Canvas(beforeWithoutMask);
                Paint beforeMaskPaint = new Paint(1);
                beforeMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                beforeMaskCanvas.drawBitmap(beforeCapture, 0.0F, 0.0F, (Paint)null);
                beforeMaskCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, beforeMaskPaint);
                Bitmap beforeLayers = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas layersCanvas = new Canvas(beforeLayers);
                layersCanvas.drawBitmap(beforeWithoutMask, 0.0F, 0.0F, (Paint)null);
                layersCanvas.drawBitmap(beforeWithoutBase, 0.0F, 0.0F, (Paint)null);
                Bitmap layersCopy = beforeLayers.copy(beforeLayers.getConfig(), true);
                // The content description string acts as a mode switch. "erase" opens an
                // interactive DrawingView, and any other value builds a split preview.
                if (this.eraseToggle.getContentDescription().equals("erase")) {
                    this.eraseView = new DrawingView(this, this.canvasWidth, this.canvasHeight, layersCopy);
                    this.eraseView.clearStrokes();
                    this.canvasLayout.addView(this.eraseView);
                    // The base view is hidden and the plain source is shown under the drawing
                    // view, so erased strokes reveal the original image.
                    this.baseView.setVisibility(View.GONE);
                    this.eraserIcon.setImageBitmap(this.sourceBitmap2);
                    this.eraserIcon.setVisibility(View.VISIBLE);
                    this.beforeImage.setVisibility(View.GONE);
                } else {
                    this.originalBitmap3 = beforeLayers.copy(beforeLayers.getConfig(), true);
                    Bitmap sourceInMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas sourceInMaskCanvas = new Canvas(sourceInMask);
                    Paint sourceInMaskPaint = new Paint();
                    sourceInMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    sourceInMaskCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
                    sourceInMaskCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, sourceInMaskPaint);
                    Bitmap eraseOnly = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas eraseOnlyCanvas = new Canvas(eraseOnly);
                    Paint eraseOnlyPaint = new Paint();
                    eraseOnlyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    eraseOnlyCanvas.drawBitmap(layersCopy, 0.0F, 0.0F, (Paint)null);
                    eraseOnlyCanvas.drawBitmap(sourceInMask, 0.0F, 0.0F, eraseOnlyPaint);
                    // eraseOnly holds the before layers minus the source inside the mask.
                    // Subtracting it with DST_OUT on the next canvas leaves the source without
                    // those pixels.
                    this.eraseResult = eraseOnly.copy(maskedSource.getConfig(), true);
                    Bitmap sourceWithoutErase = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas withoutEraseCanvas = new Canvas(sourceWithoutErase);
                    Paint dstOutPaint = new Paint();
                    dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    withoutEraseCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
                    withoutEraseCanvas.drawBitmap(this.eraseResult, 0.0F, 0.0F, dstOutPaint);
                    (new Handler()).postDelayed(() -> showSplitPreview(sourceWithoutErase, eraseOnly), 500L);
                }
            } else {
                Bitmap combinedCopy = combined.copy(combined.getConfig(), true);
                this.eraseView = new DrawingView(this, this.canvasWidth, this.canvasHeight, combinedCopy);
                this.eraseView.clearStrokes();
                this.canvasLayout.addView(this.eraseView);
                this.baseView.setVisibility(View.GONE);
                this.eraserIcon.setImageBitmap(this.sourceBitmap2);
                this.eraserIcon.setVisibility(View.VISIBLE);
                this.beforeImage.setVisibility(View.GONE);
            }
        } else {
            // Non-compose mode: the effect file name is the URL text after the last slash. An
            // already downloaded file is decoded locally, and otherwise a download is started. An
            // index outside the URL array throws.
            String url = EffectsData.overlayEffectUrls[index];
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (this.downloadedNames.contains(fileName)) {
                // decodeFile returns null if the file cannot be decoded. That null is then passed
                // on unchecked.
                Bitmap effect = BitmapFactory.decodeFile(this.imageFolderPath + "/" + fileName);
                this.eraseOverlay.setVisibility(View.VISIBLE);
                this.applyColorModeToCopy(effect, this.blendMode, false, (String)null);
            } else {
                this.downloadSticker(index, false);
            }

            this.doneIcon.setVisibility(View.GONE);
        }
    }

    private void showColorPanel2() {
        logoIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

        resetPanels();

        overlayPanel.startAnimation(fadeInAnim);
        overlayPanel.setVisibility(0);
    }

    private void selectFlag10(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag10 ";
        this.activeFlag = 10;
        this.loadFlagPreview(gradientIndex);
    }

    /**
     * Same guard as the filter tab, using modeTool. The color listener is attached on each entry
     * into this mode.
     */
    private void onColorTabClick(View view) {
        if (this.currentMode != 0 && this.currentMode != modeTool) {
            this.onBackPressed();
        }

        if (this.currentMode == modeTool) {
            return;
        }

        this.currentMode = modeTool;
        (new Handler()).postDelayed(() -> showColorPanel2(), 100L);
        this.colorSeek.setOnColorSeekBarChangeListener(new TintSeekListener(this));
    }

    private void selectFlag11(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag11 ";
        this.activeFlag = 11;
        this.showOverlay(gradientIndex);
    }

    /**
     * Clears the sticker selection first, so any selection handles are off the stickers when the
     * text dialog opens. Failures are only printed.
     */
    private void saveStickerChanges() {
        try {
            this.stickerView.clearSelection();
            showTextDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectFlag12(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag12 ";
        this.activeFlag = 12;
        this.loadPattern(gradientIndex);
    }

    // Same composition as applyEraseMask, but previews through showLayeredPreview and loads light effects.
    private void applyCachedMask(int index, boolean compose) {
        if (compose) {
            this.currentMode = this.modeEdit;
            this.controlPanel.setVisibility(View.GONE);
            this.maskPanel.setVisibility(View.VISIBLE);
            this.eraseOverlay.setVisibility(View.GONE);
            this.applyIcon.setVisibility(View.INVISIBLE);
            this.addIcon.setVisibility(View.INVISIBLE);
            Bitmap baseCapture = this.captureView(this.baseView);
            this.baseBitmap = baseCapture;
            this.blurBitmap = baseCapture.copy(baseCapture.getConfig(), true);
            Bitmap beforeCapture = this.captureView(this.beforeImage);
            Bitmap brushCapture = this.captureView(this.brushPreview);
            Bitmap effectCapture = this.captureView(this.effectImageView);
            this.eraseMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(this.eraseMask);
            Paint maskPaint = new Paint(1);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            maskCanvas.drawBitmap(brushCapture, 0.0F, 0.0F, (Paint)null);
            if (effectCapture != null) {
                maskCanvas.drawBitmap(effectCapture, 0.0F, 0.0F, maskPaint);
            }

            Bitmap combined = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas combinedCanvas = new Canvas(combined);
            combinedCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, (Paint)null);
            combinedCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, (Paint)null);
            this.blendedBitmap = combined.copy(combined.getConfig(), true);
            Bitmap maskedSource = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskedCanvas = new Canvas(maskedSource);
            Paint dstInPaint = new Paint();
            dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskedCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
            maskedCanvas.drawBitmap(this.blendedBitmap, 0.0F, 0.0F, dstInPaint);
            this.baseLayerBitmap = maskedSource.copy(maskedSource.getConfig(), true);
            if (beforeCapture != null) {
                Bitmap beforeWithoutBase = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas beforeBaseCanvas = new Canvas(beforeWithoutBase);
                Paint beforeBasePaint = new Paint(1);
                beforeBasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                beforeBaseCanvas.drawBitmap(beforeCapture, 0.0F, 0.0F, (Paint)null);
                beforeBaseCanvas.drawBitmap(this.baseBitmap, 0.0F, 0.0F, beforeBasePaint);
                Bitmap beforeWithoutMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas beforeMaskCanvas = new Canvas(beforeWithoutMask);
                Paint beforeMaskPaint = new Paint(1);
                beforeMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                beforeMaskCanvas.drawBitmap(beforeCapture, 0.0F, 0.0F, (Paint)null);
                beforeMaskCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, beforeMaskPaint);
                Bitmap beforeLayers = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas layersCanvas = new Canvas(beforeLayers);
                layersCanvas.drawBitmap(beforeWithoutMask, 0.0F, 0.0F, (Paint)null);
                layersCanvas.drawBitmap(beforeWithoutBase, 0.0F, 0.0F, (Paint)null);
                Bitmap layersCopy = beforeLayers.copy(beforeLayers.getConfig(), true);
                if (this.eraseToggle.getContentDescription().equals("erase")) {
                    this.eraseView = new DrawingView(this, this.canvasWidth, this.canvasHeight, layersCopy);
                    this.eraseView.clearStrokes();
                    this.canvasLayout.addView(this.eraseView);
                    this.baseView.setVisibility(View.GONE);
                    this.eraserIcon.setImageBitmap(this.sourceBitmap2);
                    this.eraserIcon.setVisibility(View.VISIBLE);
                    this.beforeImage.setVisibility(View.GONE);
                } else {
                    this.originalBitmap3 = beforeLayers.copy(beforeLayers.getConfig(), true);
                    Bitmap sourceInMask = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas sourceInMaskCanvas = new Canvas(sourceInMask);
                    Paint sourceInMaskPaint = new Paint();
                    sourceInMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    sourceInMaskCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
                    sourceInMaskCanvas.drawBitmap(this.eraseMask, 0.0F, 0.0F, sourceInMaskPaint);
                    Bitmap eraseOnly = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas eraseOnlyCanvas = new Canvas(eraseOnly);
                    Paint eraseOnlyPaint = new Paint();
                    eraseOnlyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    eraseOnlyCanvas.drawBitmap(layersCopy, 0.0F, 0.0F, (Paint)null);
                    eraseOnlyCanvas.drawBitmap(sourceInMask, 0.0F, 0.0F, eraseOnlyPaint);
                    this.eraseResult = eraseOnly.copy(maskedSource.getConfig(), true);
                    Bitmap sourceWithoutErase = Bitmap.createBitmap(this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas withoutEraseCanvas = new Canvas(sourceWithoutErase);
                    Paint dstOutPaint = new Paint();
                    dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    withoutEraseCanvas.drawBitmap(this.sourceBitmap2, 0.0F, 0.0F, (Paint)null);
                    withoutEraseCanvas.drawBitmap(this.eraseResult, 0.0F, 0.0F, dstOutPaint);
                    (new Handler()).postDelayed(() -> showLayeredPreview(sourceWithoutErase, eraseOnly), 500L);
                }
            } else {
                Bitmap combinedCopy = combined.copy(combined.getConfig(), true);
                this.eraseView = new DrawingView(this, this.canvasWidth, this.canvasHeight, combinedCopy);
                this.eraseView.clearStrokes();
                this.canvasLayout.addView(this.eraseView);
                this.baseView.setVisibility(View.GONE);
                this.eraserIcon.setImageBitmap(this.sourceBitmap2);
                this.eraserIcon.setVisibility(View.VISIBLE);
                this.beforeImage.setVisibility(View.GONE);
            }
        } else {
            String url = EffectsData.lightEffectUrls[index];
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (this.downloadedNames.contains(fileName)) {
                Bitmap effect = BitmapFactory.decodeFile(this.imageFolderPath + "/" + fileName);
                this.eraseOverlay.setVisibility(View.VISIBLE);
                this.applyColorModeToCopy(effect, this.blendMode, false, (String)null);
            } else {
                this.downloadSticker(index, true);
            }

            this.doneIcon.setVisibility(View.GONE);
        }
    }

    private void selectFlag13(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag13 ";
        this.activeFlag = 13;
        this.previewStyleAt(gradientIndex);
    }

    /**
     * The save step runs 100 ms after any open tool has been closed through onBackPressed.
     */
    private void onBackTabClick(View view) {
        if (this.currentMode != 0) {
            this.onBackPressed();
        }

        (new Handler()).postDelayed(() -> saveStickerChanges(), 100L);
    }

    private void downloadSticker(int index, boolean lightEffect) {
        // Makes sure the effect folder exists before the background task runs. The result of
        // mkdirs is not checked. The index is passed to the task as a string.
        this.overlayDir = new File(this.imageFolderPath);
        if (!this.overlayDir.exists()) {
            this.overlayDir.mkdirs();
        }

        (new DownloadTask(lightEffect)).execute(new String[]{String.valueOf(index)});
    }

    private void selectFlag14(int backgroundIndex, int gradientIndex, String label) {
        this.lastGradientIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag14 ";
        this.activeFlag = 14;
        this.previewBorderAt(gradientIndex);
    }

    private void openStickers() {
        try {
            // Request code 200 marks the result coming back from the stickers screen. Launch
            // failures are only printed.
            startActivityForResult(new Intent(this.getApplicationContext(), StickersActivity.class), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
