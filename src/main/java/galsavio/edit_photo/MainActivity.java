package galsavio.edit_photo;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import galsavio.edit_photo.stickerView.StickerViewString;

import overlay.OverlayState;
import app.res.ColorResources;
import app.res.EditorConfig;
import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.editor.swatch.BackgroundAdapter;
import app.editor.swatch.BitmapAdapter;
import app.editor.swatch.BlurController;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.GalleryAdapter;
import app.editor.swatch.GradientFactory;
import app.editor.swatch.LabelAdapter;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.StickerAdapter;
import app.editor.swatch.SwatchAdapter;
import app.editor.swatch.TabAdapter;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {
    static boolean editorReady;
    public static String imagePathExtra;
    private LinearLayout toolbarLayout;
    private GradientFactory gradientFactory;
    private RelativeLayout textPanel;
    private Bitmap maskBitmap;
    private LinearLayout blendTab;
    private RelativeLayout borderPanel;
    private int maskWidth;
    private LinearLayout shapeTab;
    private LinearLayout adjustLayout;
    private LinearLayout.LayoutParams toolbarParams;
    private int gradientStartColor;
    private TextView fontLabel;
    private int maskHeight;
    private LinearLayout textureTab;
    public TextView undoLabel;
    private int gradientEndColor;
    private TextView colorLabel;
    private LinearLayout filterTab;
    private LinearLayout overlayTab;
    public TextView redoLabel;
    private Bitmap borderBitmap;
    private boolean gradientApplied;
    private StickerViewString stickerView;
    private LinearLayout frameTab;
    private LinearLayout stickerTab;
    public TextView saveLabel;
    private String gradientName;
    private LinearLayout effectTab;
    private Dialog loadingDialog;
    private int screenWidth;
    private int gradientAngle;
    private EditText textInput;
    public LinearLayout cropTab;
    private FrameLayout bannerFrame;
    private Bitmap frameBitmap;
    private int gradientType;
    public LinearLayout rotateTab;
    private OverlayState overlayState;
    private int backgroundColor;
    public LinearLayout flipTab;
    private String savedImagePath;
    private Animation slideInAnim;
    private ImageView frameImage;
    private int backgroundPosition;
    private Bitmap stickerBitmap;
    private Animation slideOutAnim;
    private ImageView frameOverlayImage;
    private LinearLayout blurTab;
    private Animation fadeInAnim;
    private LinearLayout borderLayout;
    private Dialog progressDialog;
    private LabelAdapter labelAdapter;
    private Animation fadeOutAnim;
    private ColorPickerSeekBar borderColorPicker;
    private RelativeLayout backgroundPanel;
    private RelativeLayout labelPanel;
    private LinearLayout bottomMenu;
    private LinearLayout frameColorLayout;
    private GalleryAdapter galleryAdapter;
    private InputMethodManager inputMethodManager;
    private RecyclerView labelList;
    private ImageView saveButton;
    private ColorPickerSeekBar frameColorPicker;
    private Bitmap originalBitmap2;
    private DisplayMetrics displayMetrics;
    private RelativeLayout blurPanel;
    private ImageView backButton;
    private ImageView frameColorIcon;
    private RelativeLayout gradientPanel;
    private ImageView textColorIcon;
    private RelativeLayout effectPanel;
    private ImageView shareButton;
    int glowColor;
    private ImageView textFontIcon;
    private RelativeLayout overlayPanel;
    public ImageView undoIconView;
    private RelativeLayout frameColorPanel;
    private int backgroundAlpha;
    private ImageView textStyleIcon;
    private float overlayAlpha;
    public ImageView redoIconView;
    private SharedPreferences preferences;
    private boolean backgroundApplied;
    private TextView textColorLabel;
    public ImageButton menuButton;
    private SharedPreferences.Editor preferencesEditor;
    private String backgroundName;
    private TextView textFontLabel;
    private Bitmap blendBitmap;
    private RecyclerView borderColorList;
    private String backgroundPath;
    private TextView textStyleLabel;
    private Rect sourceRect;
    private float redScale;
    private RecyclerView frameList;
    private int textColor;
    private boolean blendApplied;
    private float greenScale;
    private RecyclerView frameColorList;
    private int textShadowColor;
    private float blueScale;
    private RecyclerView borderList;
    private String fontName;
    private boolean overlayApplied;
    private ImageView rgbToolIcon;
    private SwatchAdapter swatchAdapter;
    private Bitmap backgroundBitmap;
    private String fontPath;
    private RelativeLayout overlayContainer;
    private RelativeLayout rgbPanel;
    private BackgroundAdapter backgroundAdapter;
    private Bitmap backgroundSourceBitmap;
    private boolean fontLoaded;
    private EditorConfig editorConfig;
    private TextView brightnessLabel;
    private SeekBar brightnessSeekBar;
    private int[] borderColors;
    private Bitmap previewBitmap;
    private BlurController blurController;
    private ImageView blendPreview;
    private TextView contrastLabel;
    private double[] toneValues;
    private LinearLayout borderWidthLayout;
    private int shadowRadius;
    private BitmapAdapter bitmapAdapter;
    private ImageView overlayPreview;
    private TextView saturationLabel;
    private RelativeLayout bottomToolPanel;
    private RelativeLayout borderSizePanel;
    private boolean shadowApplied;
    private boolean textBold;
    private ImageView effectPreview;
    private TextView hueLabel;
    private SeekBar colorSeekBar;
    private RelativeLayout frameSizePanel;
    private int shadowColor;
    private boolean textItalic;
    private Bitmap effectBitmap;
    private TextView warmthLabel;
    private ImageView cropToolIcon;
    private int borderWidth;
    private boolean shadowEnabled;
    private boolean textUnderline;
    private Bitmap overlayBitmap;
    private TextView vignetteLabel;
    private RelativeLayout cropPanel;
    private boolean textShadowEnabled;
    private Bitmap textureBitmap;
    private TextView sharpenLabel;
    private RecyclerView cropRatioList;
    private int defaultBackgroundIndex;
    private SeekBar shadowSeekBar;
    private int textAlignment;
    private Bitmap frameOverlayBitmap;
    private TextView fadeLabel;
    private ImageView borderImage;
    private String flagPrefix;
    private RelativeLayout shadowPanel;
    private RelativeLayout.LayoutParams stickerParams;
    private Bitmap stickerOverlayBitmap;
    private TextView tintLabel;
    ImageView brushPreview;
    private RelativeLayout shadowColorPanel;
    private RelativeLayout.LayoutParams textParams;
    private Bitmap blurBitmap;
    private ImageView adjustIcon;
    private ImageView rotateIcon;
    private TabAdapter tabAdapter;
    private RelativeLayout.LayoutParams imageParams;
    private Bitmap blurSourceBitmap;
    private RecyclerView adjustList;
    private ImageView flipIcon;
    private RecyclerView shadowColorList;
    private int imageWidth;
    private ImageView blurPreview;
    private DrawingView drawingView;
    private RelativeLayout rotatePanel;
    private RecyclerView fontList;
    private boolean shadowVisible;
    private int imageHeight;
    private RelativeLayout adjustItemsPanel;
    private ImageView mirrorIcon;
    private RecyclerView colorList;
    private Bitmap shadowBitmap;
    private ViewGroup.LayoutParams containerParams;
    private EffectAdapter effectAdapter;
    private RelativeLayout mainPanel;
    private ImageView stickerIcon;
    private RecyclerView stickerList;
    private int containerWidth;
    private RecyclerView effectList;
    private RelativeLayout topBar;
    private Bitmap originalBitmap;
    private RecyclerView textureList;
    private Bitmap shadowSourceBitmap;
    private int containerHeight;
    private RecyclerView blurList;
    private ImageView homeIcon;
    Bitmap filteredBitmap;
    private RecyclerView overlayList;
    private int shadowOffsetX;
    private RelativeLayout stickerPanel;
    private ImageView overlayToolIcon;
    private LinearLayout adjustTab;
    Bitmap sourceBitmap2;
    private RecyclerView maskList;
    private int shadowOffsetY;
    private RelativeLayout textStylePanel;
    private ImageView blurToolIcon;
    private LinearLayout filterLayout;
    private String imagePath;
    private RecyclerView shapeList;
    private int shadowOpacity;
    private RelativeLayout textColorPanel;
    private File outputFile;
    EditorState editorState;
    private ImageView filterIcon;
    private RecyclerView glowList;
    private TextView shadowLabel;
    private ImageView textDoneIcon;
    private String outputFileName;
    private int screenHeight;
    private LinearLayout filterColorLayout;
    private RecyclerView gradientList;
    private TextView shadowColorLabel;
    private ImageView textCancelIcon;
    private ArrayList savedPaths;
    private int toolbarHeight;
    private ImageView colorFilterView;
    private RecyclerView backgroundList;
    private ImageView shadowIcon;
    private Bitmap textBitmap;
    private StickerAdapter stickerAdapter;
    private ImageView colorFilterIcon;
    private RecyclerView edgeList;
    private ImageView shadowColorIcon;
    private int textWidth;
    private CustomScrollView toolScrollView;
    private LinearLayout colorFilterLayout;
    private RecyclerView frameStyleList;
    private int shadowBlur;
    private int textHeight;
    private LinearLayout toolsContainer;
    private SeekBar opacitySeekBar;
    private SeekBar redSeekBar;
    private RecyclerView patternList;
    private int shadowSpread;
    private Bitmap stickerSourceBitmap;
    private LinearLayout cropLayout;
    private SeekBar sizeSeekBar;
    private SeekBar greenSeekBar;
    private RecyclerView magicBackgroundList;
    private Bitmap shadowResultBitmap;
    private Bitmap textSourceBitmap;
    private LinearLayout rotateLayout;
    private SeekBar blueSeekBar;
    private RecyclerView textureBackgroundList;
    private boolean shadowDirty;
    private ImageMatrixTouchListener touchListener;
    private LinearLayout flipLayout;
    /**
     * The mode numbers are distinct values compared against currentMode, where 0 means no panel is
     * open. Reusing a number would make two tools share one panel state.
     */
    private int modeFilter = 1;
    private int modeFrame = 3;
    private int modeBorder = 4;
    private int modeSticker = 5;
    private int modeRotate = 7;
    private int modeRgb = 8;
    private int modeCrop = 9;
    private int modeResize = 10;
    private int modeText = 11;
    private int modeShadow = 12;
    private int modeBackground = 13;
    private int modeBlur = 14;
    private int modeEffect = 15;
    private int modeOverlay = 17;
    private int modeGradient = 18;
    private int modeTexture = 19;
    /**
     * A value of -1 here and in the selection indices below means nothing is selected yet.
     */
    public int pendingFilter = -1;
    private int selectedFrame = -1;
    public int brushSize = 25;
    public int brushOpacity = 150;
    private boolean imageSaved = false;
    /**
     * The undo and redo lists are public and raw-typed, so any code can add entries of any type.
     */
    public ArrayList undoStack = new ArrayList<>();
    public ArrayList redoStack = new ArrayList<>();
    /**
     * This shared offset is added to the red, green and blue channels by applyColorMatrix.
     */
    private float defaultOffset = 50.0F;
    private int currentMode = 0;
    public int editCount = 1;
    private float rotationAngle = 0.0F;
    private boolean flipped = false;
    private int selectedColorIndex = -1;
    private int flagNumber = 0;
    private int selectedItemIndex = -1;
    private int previousItemIndex = -1;
    String colorName = "color white";
    private int backgroundIndex = 0;
    private int blurRadius = 50;
    private String backgroundFolder = "";
    private ArrayList backgroundNames = new ArrayList<>();
    private ArrayList backgroundPaths = new ArrayList<>();
    private int shadowDirection = 4;
    private int shadowColorIndex = -1;
    private int textIndex = 0;
    private int fontIndex = -1;
    private int textAlignIndex = 1;
    private int textStyleIndex = 1;
    private int textSizeIndex = 1;
    /**
     * This is opaque black, 0xFF000000, used as the starting text color.
     */
    private int textColorValue = -16777216;
    private String[] fontFiles = {"font1.TTF", "font2.TTF", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.TTF", "font8.ttf", "font9.ttf", "font10.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font14.ttf", "font15.ttf", "font16.ttf", "font17.ttf", "font18.ttf", "font19.ttf", "font20.ttf"};
    private int[] paletteColors = {ColorResources.color1, ColorResources.color2, ColorResources.color3, ColorResources.color4,
            ColorResources.color5, ColorResources.color6, ColorResources.color7, ColorResources.color8, ColorResources.color9,
            ColorResources.color10, ColorResources.color11, ColorResources.color12, ColorResources.color13,
            ColorResources.color14, ColorResources.color15, ColorResources.color16, ColorResources.color17,
            ColorResources.color18, ColorResources.color19, ColorResources.color20, ColorResources.color21,
            ColorResources.color22, ColorResources.color23, ColorResources.color24, ColorResources.color25,
            ColorResources.color26, ColorResources.color27, ColorResources.color28, ColorResources.color29,
            ColorResources.color30, ColorResources.color31, ColorResources.color32, ColorResources.color33,
            ColorResources.color34, ColorResources.color35, ColorResources.color36, ColorResources.color37,
            ColorResources.color38, ColorResources.color39, ColorResources.color40, ColorResources.color41,
            ColorResources.color42, ColorResources.color43, ColorResources.color44, ColorResources.color45,
            ColorResources.color46, ColorResources.color47, ColorResources.color48, ColorResources.color49,
            ColorResources.color50, ColorResources.color51, ColorResources.color52, ColorResources.color53,
            ColorResources.color54, ColorResources.color55, ColorResources.color56, ColorResources.color57,
            ColorResources.color58, ColorResources.color59, ColorResources.color60, ColorResources.color61,
            ColorResources.color62, ColorResources.color63, ColorResources.color64, ColorResources.color65,
            ColorResources.color66, ColorResources.color67, ColorResources.color68, ColorResources.color69,
            ColorResources.color70, ColorResources.color71, ColorResources.color72, ColorResources.color73,
            ColorResources.color74, ColorResources.color75, ColorResources.color76, ColorResources.color77,
            ColorResources.color78, ColorResources.color79, ColorResources.color80, ColorResources.color81,
            ColorResources.color82, ColorResources.color83, ColorResources.color84, ColorResources.color85,
            ColorResources.color86, ColorResources.color87, ColorResources.color88, ColorResources.color89,
            ColorResources.color90, ColorResources.color91, ColorResources.color92, ColorResources.color93,
            ColorResources.color94, ColorResources.color95, ColorResources.color96, ColorResources.color97,
            ColorResources.color98, ColorResources.color99, ColorResources.color100, ColorResources.color101,
            ColorResources.color102, ColorResources.color103, ColorResources.color104, ColorResources.color105,
            ColorResources.color106, ColorResources.color107, ColorResources.color108, ColorResources.color109,
            ColorResources.color110, ColorResources.color111, ColorResources.color112, ColorResources.color113,
            ColorResources.color114, ColorResources.color115, ColorResources.color116, ColorResources.color117,
            ColorResources.color118, ColorResources.color119, ColorResources.color120, ColorResources.color121,
            ColorResources.color122, ColorResources.color123, ColorResources.color124, ColorResources.color125,
            ColorResources.color126, ColorResources.color127, ColorResources.color128, ColorResources.color129,
            ColorResources.color130, ColorResources.color131, ColorResources.color132, ColorResources.color133,
            ColorResources.color134, ColorResources.color135, ColorResources.color136, ColorResources.color137,
            ColorResources.color138, ColorResources.color139, ColorResources.color140};
    private int blendOpacity = 100;
    public int overlayOpacity = 50;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;

    /**
     * Any exception while applying slider values is logged and dropped, so a failed update leaves
     * the preview as it was.
     */
    private SeekBar.OnSeekBarChangeListener seekValuesListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                applySeekValues();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener toneSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                MainActivity activity = MainActivity.this;
                // Each change renders from sourceBitmap2, never from the previous preview, so
                // dragging back to 50 restores the untouched image instead of compounding edits.
                activity.filteredBitmap = Bitmap.createBitmap(activity.sourceBitmap2.getWidth(), MainActivity.this.sourceBitmap2.getHeight(),
                        MainActivity.this.sourceBitmap2.getConfig());
                Canvas canvas = new Canvas(MainActivity.this.filteredBitmap);
                Paint paint = new Paint();
                // progress 50 is neutral; negative offsets are damped to a quarter
                int offset = progress - 50;
                ColorMatrix matrix = new ColorMatrix();
                // Darkening and brightening are not symmetric. For example, progress 30 gives
                // offset -20 and brightness 5, while progress 80 gives offset 30 and brightness
                // -30. Contrast below always takes the raw offset.
                int brightness = offset < 0 ? -offset / 4 : -offset;
                MainActivity.this.adjustBrightness(matrix, brightness);
                MainActivity.this.adjustContrast(matrix, offset);
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                // Clears to fully transparent before drawing, so transparent pixels in the source
                // stay transparent after the filter.
                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawBitmap(MainActivity.this.sourceBitmap2, 0.0F, 0.0F, paint);
                // Only the preview changes here. sourceBitmap2 is replaced only when the panel's
                // apply action captures the preview.
                MainActivity.this.brushPreview.setImageBitmap(MainActivity.this.filteredBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Copies the bitmap into a mutable ARGB_8888 bitmap, so drawing the blend never touches the
     * caller's bitmap. The inline assignment sets inPreferredConfig on a throwaway Options object
     * and passes that config to copy().
     */
    private void applyBlend(Bitmap bitmap, PorterDuff.Mode mode, boolean flag, String tag) {
        blendBitmap = bitmap.copy(new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888, true);
        // The blend rectangle always spans the whole of sourceBitmap2, not the incoming bitmap. A
        // blend bitmap of a different size is fitted to the edited image's bounds. The same
        // rectangle is also kept in sourceRect for later use.
        Rect rect = sourceRect = new Rect(0, 0, sourceBitmap2.getWidth(), sourceBitmap2.getHeight());
        drawBlend(blendBitmap, rect, mode, blendOpacity, false);
    }

    /**
     * In each selectModeN method, flagPrefix and flagNumber carry the same digit and must be kept
     * in step when editing.
     */
    private void selectMode3(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag3 ";
        flagNumber = 3;
        loadTexture(position);
    }

    /**
     * Capturing the preview into sourceBitmap2 commits the adjustment, so the next tool builds on
     * the adjusted image.
     */
    private void onColorApplyClicked(View v) {
        colorFilterView.getDrawable().clearColorFilter();
        sourceBitmap2 = captureView(brushPreview);
        // Mode 0 means no tool panel is open. The tab handlers check for this before opening
        // another panel.
        currentMode = 0;
        bottomToolPanel.startAnimation(fadeOutAnim);
        bottomToolPanel.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        updateLayout();
    }

    private void selectMode4(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag4 ";
        flagNumber = 4;
        previewMaskAt(position);
    }

    /**
     * The tint marks the tool icon as selected. The apply action on this panel clears it again.
     */
    private void showColorPanel() {
        colorFilterView.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.selectedToolTint), PorterDuff.Mode.SRC_ATOP);
        // Resets the slider to its neutral midpoint each time the panel opens. The listener is
        // attached after the reset, so on the first open the reset does not trigger
        // applySeekValues.
        colorSeekBar.setProgress(50);
        bottomToolPanel.startAnimation(fadeInAnim);
        bottomToolPanel.setVisibility(View.VISIBLE);
        // Hides the main panel only if it is showing, so its slide-out animation does not replay
        // on an already hidden panel.
        if (mainPanel.getVisibility() == View.VISIBLE) {
            mainPanel.startAnimation(slideOutAnim);
            mainPanel.setVisibility(View.INVISIBLE);
        }
        onPanelOpened();
        colorSeekBar.setOnSeekBarChangeListener(seekValuesListener);
    }

    /**
     * Draws onto a fresh copy of originalBitmap2. Repeated calls with new colors or widths
     * therefore replace the border instead of drawing over an older one.
     */
    private void drawBorder(final int borderColor, int strokeWidth, boolean isEraser) {

        try {
            Bitmap bmp = originalBitmap2.copy(Bitmap.Config.ARGB_8888, true);
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(borderColor);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            Canvas canvas = new Canvas(bmp);
            // A stroke is centered on the rectangle's edge, so half of its width lands outside the
            // bitmap and is clipped. A strokeWidth of 20 shows about 10 pixels inside the image.
            canvas.drawRect(0, 0, bmp.getWidth(), bmp.getHeight(), p);
            borderImage.setImageBitmap(bmp);

            // Only this flag changes the scale type. Otherwise borderImage keeps whatever scale
            // type it already had.
            if (isEraser) {
                borderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void selectMode5(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag5 ";
        flagNumber = 5;
        previewBrushAt(position);
    }

    /**
     * This tab uses modeRotate as its panel mode. Another open panel is closed first through
     * onBackPressed, and tapping while this panel is already open does nothing.
     */
    private void onColorTabClicked(View v) {
        if (currentMode != 0 && currentMode != modeRotate) {
            onBackPressed();
        }
        if (currentMode == modeRotate) return;

        currentMode = modeRotate;
        // The 100 ms delay lets the back action on another panel start closing it before this
        // panel opens.
        new Handler().postDelayed(() -> showColorPanel(), 100);
    }

    private void selectMode6(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag6 ";
        flagNumber = 6;
        previewShapeAt(position);
    }

    /**
     * Commits the RGB preview into sourceBitmap2, in the same way as the color apply action.
     */
    private void onRgbApplyClicked(View v) {
        rgbToolIcon.getDrawable().clearColorFilter();
        sourceBitmap2 = captureView(brushPreview);
        currentMode = 0;
        rgbPanel.startAnimation(fadeOutAnim);
        rgbPanel.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        updateLayout();
    }

    /**
     * Hides the sticker handles and redraws the view. This does nothing while no sticker view
     * exists.
     */
    private void clearStickerSelection() {
        if (stickerView != null) {
            stickerView.setControlsVisible(false);
            stickerView.refresh();
        }
    }

    private void selectMode7(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag7 ";
        flagNumber = 7;
        previewTextureAt(position);
    }

    /**
     * Cancel discards the preview by showing sourceBitmap2 again, which RGB sliders never modify.
     */
    private void onRgbCancelClicked(View v) {
        rgbToolIcon.getDrawable().clearColorFilter();
        brushPreview.setImageBitmap(sourceBitmap2);
        currentMode = 0;
        rgbPanel.startAnimation(fadeOutAnim);
        rgbPanel.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        updateLayout();
    }

    /**
     * Crops to the smallest box found by scanning in from each edge for a column or row holding
     * any non-transparent pixel. Only an exact 0x00000000 counts as transparent; a fully
     * transparent pixel with color bits set does not.
     */
    private Bitmap trimTransparentBorder(Bitmap source) {
        // These starting bounds are kept when no opaque pixel is found. An all-transparent bitmap
        // is therefore returned at full size rather than as an empty crop.
        int minX = 0, maxX = source.getWidth(), minY = 0, maxY = source.getHeight();

        // Loads all pixels once, stored row-major, so pixel (x, y) sits at x + y * width. This
        // needs width * height ints, for example 4,000,000 for a 2000x2000 image.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());

        // Left
        for (int x = 0; x < source.getWidth(); x++) {
            boolean isTransparent = true;
            for (int y = 0; y < source.getHeight(); y++) {
                if (pixels[x + y * source.getWidth()] != Color.TRANSPARENT) {
                    isTransparent = false;
                    break;
                }
            }
            if (!isTransparent) {
                minX = x;
                break;
            }
        }
        // Top
        for (int y = 0; y < source.getHeight(); y++) {
            boolean isTransparent = true;
            // Columns left of minX are already known to be fully transparent, so the later scans
            // start at minX.
            for (int x = minX; x < source.getWidth(); x++) {
                if (pixels[x + y * source.getWidth()] != Color.TRANSPARENT) {
                    isTransparent = false;
                    break;
                }
            }
            if (!isTransparent) {
                minY = y;
                break;
            }
        }
        // Right
        for (int x = source.getWidth() - 1; x >= minX; x--) {
            boolean isTransparent = true;
            for (int y = minY; y < source.getHeight(); y++) {
                if (pixels[x + y * source.getWidth()] != Color.TRANSPARENT) {
                    isTransparent = false;
                    break;
                }
            }
            if (!isTransparent) {
                maxX = x;
                break;
            }
        }
        // Bottom
        for (int y = source.getHeight() - 1; y >= minY; y--) {
            boolean isTransparent = true;
            for (int x = minX; x < source.getWidth(); x++) {
                if (pixels[x + y * source.getWidth()] != Color.TRANSPARENT) {
                    isTransparent = false;
                    break;
                }
            }
            if (!isTransparent) {
                maxY = y;
                break;
            }
        }
        return Bitmap.createBitmap(source, minX, minY, maxX - minX, maxY - minY);
    }

    private void applyColorMatrix() {

        try {
            // Renders from sourceBitmap2 into a fresh bitmap each call, so slider moves replace
            // rather than stack their effect.
            filteredBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
            Paint paint = new Paint();
            Canvas canvas = new Canvas(filteredBitmap);
            ColorMatrix matrix = new ColorMatrix();

            // per-channel scale with a shared offset, alpha untouched
            float[] settings = new float[20];
            settings[0] = redScale;
            settings[1] = 0f;
            settings[2] = 0f;
            settings[3] = 0f;
            settings[4] = defaultOffset;
            settings[5] = 0f;
            settings[6] = greenScale;
            settings[7] = 0f;
            settings[8] = 0f;
            settings[9] = defaultOffset;
            settings[10] = 0f;
            settings[11] = 0f;
            settings[12] = blueScale;
            settings[13] = 0f;
            settings[14] = defaultOffset;
            settings[15] = 0f;
            settings[16] = 0f;
            settings[17] = 0f;
            // An alpha row of 0,0,0,1,0 passes alpha through unchanged, so only color channels are
            // scaled and shifted.
            settings[18] = 1;
            settings[19] = 0f;
            matrix.set(settings);
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            canvas.drawARGB(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
            canvas.drawBitmap(sourceBitmap2, 0, 0, paint);
            brushPreview.setImageBitmap(filteredBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectMode8(int categoryIndex, int position, String assetPath) {
        selectedItemIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag8 ";
        flagNumber = 8;
        previewOverlayAt(position);
    }
}
