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
import base.BaseActivity;
import android.provider.OpenableColumns;
import imaging.BitmapDecoder;
import galsavio.edit_photo.custom_galry.PhotoSelectionActivity;
import java.io.File;
import java.util.ArrayList;
import app.editor.swatch.BackgroundAdapter;
import app.editor.swatch.BitmapAdapter;
import app.editor.swatch.BlurController;
import app.editor.swatch.FilterEffect;
import app.editor.swatch.GradientFactory;
import app.editor.swatch.LabelAdapter;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.SwatchAdapter;
import app.editor.swatch.TabAdapter;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import app.editor.swatch.PresetSwatchAdapter;
import app.editor.swatch.ThemeAdapter;
import android.widget.Toast;
import res.ColorResources;
import app.res.StringIds;
import sticker.TextStickerBuilder;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.editor.swatch.DigitAdapter;
import app.res.ResourceIds;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import app.editor.swatch.RatioAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import app.res.AnimationIds;
import com.google.ads.mediation.admob.AdMobAdapter;
import util.NetworkUtils;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import app.res.ImageSaver;
import model.MediaItem;
import java.util.Arrays;
import util.FileNameComparator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import app.res.LayoutIds;
import app.res.ToolbarClickListener;
import res.ViewIds;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import androidx.exifinterface.media.ExifInterface;
import android.database.Cursor;
import android.os.BaseBundle;
import android.content.ActivityNotFoundException;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import sticker.BitmapSticker;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Editor screen for one photo: the user's image plus a background ("flag"), stickers and
 * adjustments. Which panel is open is tracked by currentMode, which holds one of the mode* values
 * below, or 0 while the main panel is showing.
 */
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

    private Bitmap frameBitmap;

    private int gradientType;

    public LinearLayout rotateTab;

    /**
     * -16777216 is the ARGB value 0xFF000000, opaque black, and it is the initial shadow color.
     */
    private int backgroundColor = Color.BLACK;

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

    private LinearLayout backgroundPanel;

    private RelativeLayout labelPanel;

    private LinearLayout bottomMenu;

    private LinearLayout frameColorLayout;

    private InputMethodManager inputMethodManager;

    private RecyclerView labelList;

    private ImageView saveButton;

    private ColorPickerSeekBar frameColorPicker;

    private Bitmap originalBitmap2;

    private DisplayMetrics displayMetrics;

    private LinearLayout blurPanel;

    private ImageView backButton;

    private ImageView frameColorIcon;

    private RelativeLayout gradientPanel;

    private ImageView textColorIcon;

    private RelativeLayout effectPanel;

    private ImageView shareButton;

    int glowColor;

    private ImageView textFontIcon;

    private LinearLayout overlayPanel;

    public ImageView undoIconView;

    private RelativeLayout frameColorPanel;

    private int backgroundAlpha;

    private ImageView textStyleIcon;

    private float overlayAlpha = 0.0f;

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

    private SwatchAdapter swatchAdapter;

    private Bitmap backgroundBitmap;

    private String fontPath;

    private RelativeLayout overlayContainer;

    private Bitmap backgroundSourceBitmap;

    private boolean fontLoaded;

    private TextView brightnessLabel;

    private SeekBar brightnessSeekBar;

    private int[] borderColors;

    private Bitmap previewBitmap;

    private BlurController blurController;

    private ImageView blendPreview;

    private TextView contrastLabel;

    private double[] toneValues;

    private LinearLayout borderWidthLayout;

    private int shadowRadius = 1;

    private BitmapAdapter bitmapAdapter;

    private ImageView overlayPreview;

    private TextView saturationLabel;

    private RelativeLayout borderSizePanel;

    private boolean shadowApplied;

    private boolean textBold;

    private ImageView effectPreview;

    private TextView hueLabel;

    private ColorPickerSeekBar colorSeekBar;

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

    private FilterEffect effectAdapter;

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

    private RecyclerView backgroundList;

    private ImageView shadowIcon;

    private Bitmap textBitmap;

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


    /**
     * Mode ids stored in currentMode. 0 means no tool panel is open. The tab handlers compare
     * against these values, so each must stay distinct and nonzero.
     */
    private int modeFrame = 8;

    private int modeBorder = 4;

    private int modeSticker = 10;

    private int modeRotate = 7;

    private int modeRgb = 8;

    private int modeCrop = 9;

    private int modeResize = 10;

    private int modeText = 11;

    private int modeShadow = 12;

    private int modeBackground = 13;

    private int modeBlur = 19;

    private int modeEffect = 15;

    private int modeOverlay = 5;

    private int modeGradient = 18;

    private int modeTexture = 19;

    /**
     * A value of -1 here and in the selection indices below means nothing is selected yet.
     */
    public int pendingFilter = -1;

    private int selectedFrame = -1;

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

    private int blurRadius = 4;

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
                MainActivity.this.applyBrightnessMatrix(matrix, brightness);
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

    private AdView adView;


    private FrameLayout adContainer;

    private RelativeLayout controlPanel;


    public LinearLayout buttonRow;


    public LinearLayout colorRow2;

    public LinearLayout bottomBar4;


    private ImageView doneIcon;

    private ImageView addIcon;


    private String currentPath;


    private Bitmap cachedBitmap;


    private int canvasWidth;

    private int canvasHeight;

    private RelativeLayout canvasLayout;

    Bitmap baseBitmap;

    private ImageView baseView;

    private ArrayList downloadedNames = new ArrayList();


    private RelativeLayout maskPanel;

    private RelativeLayout eraseOverlay;

    private RelativeLayout imageFrame;

    private RelativeLayout brushContainer;

    public LinearLayout colorRow;


    private SeekBar rotationSeekBar;


    private ColorPickerSeekBar colorSeek;


    private app.res.DrawingView eraseView;

    private ImageView applyIcon;

    private int modeTool = 11;

    private int modeEdit = 13;

    private int activeFlag = 0;

    private int lastGradientIndex = -1;

    private int lastSelectedIndex = -1;

    private int pendingIndex = -1;

    /**
     * Lookup table indexed by seek bar progress. Index 50, where the rotation bar is reset, holds
     * exactly 1.0.
     */
    private double[] matrixValues;

    private File overlayDir;

    private String imageFolderPath;

    private ImageView bgImage;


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

    private ThemeAdapter themeAdapter;

    private GradientFactory frameAdapter;

    private Bitmap blurredBitmap;

    private RecyclerView fontListView;

    private RecyclerView bgListView;

    private RecyclerView emojiList;

    private Bitmap scaledBitmap;

    private PresetSwatchAdapter colorAdapter;

    private RecyclerView gradientRecycler;

    private RecyclerView unicornList;

    private RecyclerView shadowList;

    private RecyclerView artisticList;

    private RecyclerView xmasList;

    private RecyclerView frameRecycler;

    private RecyclerView abstractList;

    private RecyclerView effectRecycler;

    private boolean imageApplied;

    private String previousFlag;

    /**
     * Background key. The plain-white key is also the fallback when no "flag" preference is
     * stored, and it is what the preferences are reset to on exit.
     */
    String currentFlag = "color white";

    private Dialog textDialog;

    private TextView layerLabel;

    private TextView opacityLabel;

    private TextView firstTabLabel;

    private RecyclerView filterList;

    private LinearLayout shapeRow;

    private RecyclerView filterRecycler;

    private int modeFlag = 18;

    private int alternateIndex;

    private RelativeLayout cardHolder;

    private int lastFilterIndex;

    private int blurIndex;

    private RelativeLayout colorPanel;

    private SharedPreferences.Editor prefsEditor;

    private ImageView afterImage;

    private SharedPreferences appPrefs;

    private RelativeLayout effectsPanel2;

    private LinearLayout effectButton;

    private ImageView panelIcon;

    private ImageView layerIcon;

    private ImageView firstTabIcon;

    private LinearLayout adjustRow;

    private Bitmap currentBitmap;

    private Bitmap filteredBitmap2;

    private int defaultStrength = 100;

    private int currentBrushIndex = 0;

    private RelativeLayout colorSwatchContainer;

    private boolean fromCustomGallery;

    private LinearLayout effectsPanel;

    private LinearLayout shapePanel;

    private TextView infoLabel;

    private LinearLayout blendPanel;

    private LinearLayout brushPanel;

    public LinearLayout optionsPanel;

    private RelativeLayout adjustPanel2;

    private LinearLayout bottomBar2;

    private ImageView undoIcon;

    private int defaultProgress;

    private float fourthValue;

    private int colorPosition;

    private boolean isBrushTracking;

    private RecyclerView effectsPanelRecycler;

    private Bitmap adapterBitmap;

    private boolean hasPendingLoad;

    private int[] effectIds;

    private Bitmap blurredVersion2;

    private SwatchAdapter backgroundAdapter;

    private boolean cropActive;

    private RelativeLayout bottomBar3;

    private boolean blurActive;

    private boolean indexEnabled;

    private RelativeLayout canvasLayout2;

    private BitmapAdapter filterAdapter;

    private RelativeLayout.LayoutParams cropLayoutParams;

    private Bitmap blurredVersion;

    private int maxPreviewHeight;

    private int baseHeight;

    private RecyclerView colorList2;

    private TextView secondTabBackground;

    private LinearLayout bottomPanel;

    private TextView firstTabBackground;

    private TabAdapter colorAdapter2;

    private CustomScrollView scrollView;

    private LinearLayout colorPanel2;

    private LinearLayout lightPanel;

    private int pendingIndex2 = -1;

    private int defaultIntensity = 50;

    private int loadState = -1;

    private LinearLayout adjustPanel;

    private TextView statusText;

    private LinearLayout blendPanel2;

    private int backgroundPosition2;

    private String previousFlag2;

    private boolean hasChanges;

    private BackgroundAdapter flagPresenter;

    private String currentFlag2;

    private Bitmap foregroundBitmap;

    private boolean blurApplied;

    private SeekBar effectSeekBar;

    private int pendingIndex3;

    private RelativeLayout.LayoutParams centerLayoutParams;

    private ImageView alignIcon;

    private TouchTrailView adjustView;

    private ViewGroup.LayoutParams defaultLayoutParams;

    private RelativeLayout controlsPanel;

    private RelativeLayout eraseContainer;

    private ImageView overlayIcon;

    private int selectedPosition = 0;

    private RelativeLayout applyPanel2;

    private ImageView imageTab;

    private ImageView detailPreview;

    private ImageView backgroundView;

    private int previewWidth;

    private int previewHeight;

    private Bitmap cropBitmap;

    /**
     * Mode codes compared against currentMode. They only need to differ from each other and from
     * 0, the main-panel state; onBackPressed picks its branch by testing currentMode against each
     * of them.
     */
    /**
     * These are the mode codes stored in currentMode, where 0 means that no mode is open.
     */
    private int modeAdjust = 1;

    private int modeControls = 3;

    private int defaultMode = 4;

    private int applyMode = 17;

    public int clickCount = 1;

    private boolean isAnimating = false;

    private int filterIndex = 1;

    private int overlayIndex = 1;

    static boolean overlayShown;

    private LinearLayout fourthToolButton;

    private LinearLayout eighthToolButton;

    private TextView headerText;

    private LinearLayout sixthToolButton;

    private LinearLayout fifthToolButton;

    private LinearLayout ninthToolButton;

    private ImageView clearFilterIcon;

    private ImageView frameIcon;

    private LinearLayout fourthPanelLayout;

    private ImageView featureIcon;

    private TextView featureText;

    private String currentImagePath;

    private String currentImagePath2;

    private int currentImageIndex;

    private boolean hasLoaded;

    private ImageView backgroundImage;

    private RecyclerView optionsRecycler;

    private int currentFilterPosition;

    private RelativeLayout adHolder;

    private RelativeLayout.LayoutParams canvasParams;

    private Bitmap workingBitmap;

    private ImageView adjustIcon2;

    private RelativeLayout.LayoutParams overlayParams;

    private Bitmap outputBitmap;

    private RecyclerView adjustRecycler;

    private boolean hasExtraImage;

    private int previousWidth;

    private RelativeLayout adjustContainer;

    private LabelAdapter brushAdapter;

    private int previousHeight;

    private RecyclerView filterRecycler2;

    private Bitmap cachedBitmap2;

    private RecyclerView secondaryRecycler;

    private int expectedSize;

    private LinearLayout bottomRow;

    private RecyclerView listRecycler;

    private LinearLayout actionRow;

    private RecyclerView gridRecycler;

    private ImageView customImageView;

    private LinearLayout seventhToolButton;

    private LinearLayout firstToolButton;

    private LinearLayout secondToolButton;

    private SeekBar secondarySeekBar;

    private boolean hasBlur;

    private LinearLayout thirdToolButton;

    private int modeAdjust2 = 14;

    private int editMode = 15;

    private int selectedIndex = 0;

    private String activeSourceName = "";

    private ArrayList<Bitmap> imageBitmapList = new ArrayList<>();

    private RelativeLayout bottomTabsLayout;

    private LinearLayout bottomBar;

    private int colorIndex;

    private LinearLayout addLayout;

    public TextView titleView;

    private LinearLayout filterPanel;

    private LinearLayout doneLayout;

    public TextView hintView;

    private int availableHeight;

    private int previousColor;

    private int lastColorIndex = -1;

    private int savedGradient;

    private ImageView actionIcon;

    private ImageView fourthPanelIcon;

    public ImageButton applyButton;

    private RelativeLayout effectLayout;

    private int savedIndex;

    private Bitmap blurBitmap2;

    private RelativeLayout editCanvasContainer;

    private int itemCount;

    private ImageView previewIcon;

    private RelativeLayout textContainer;

    DrawingView editCanvas;

    private ImageView cancelIcon;

    private ImageView confirmIcon;

    public int brushSize = 25;
    public int selectedColor = -16777216;

    public int brushOpacity = 150;

    private boolean editorOpen = false;

    private int pendingColor = -1;

    private int lastFlowerIndex = -1;

    private int savedFlower = 0;

    private float startX;

    private float startY;

    private int cropMode = 1;

    private boolean navigatePrevious;

    private ImageView extraIcon;

    private RecyclerView filterListView;

    private String defaultImagePath;

    private ImageView colorIconView;

    private LinearLayout colorPanelLayout2;

    private LinearLayout imagePanel;

    private Bitmap resultBitmap;

    private boolean isPendingTransform;

    /**
     * These numbers identify tool slots stored in currentMode. A value of 0 means no tool is
     * open.
     */
    private int modeBrush = 4;

    private int modeColor = 9;

    private int modeConfirm = 10;

    /**
     * imagePathList and imageBitmapList stay aligned by index: entry i of one belongs to entry i
     * of the other. Slot 0 holds the picture picked most recently through request 150.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();


    private TextView counterLabel;

    private TextView pageLabel;

    public TextView applyLabel;

    private TextView sizeLabel;

    private ImageView cutIcon;

    private ImageView brightnessIcon;


    private ImageView fitIcon;

    private RelativeLayout.LayoutParams eraseParamsB;

    private Bitmap defaultBitmap;

    private int currentColor;

    private ImageView toolIcon;

    private String selectedText;

    private RecyclerView filterRecyclerView;

    private int portraitWidth;

    private RecyclerView fontRecycler;

    private int modeRotate2 = 12;

    private RelativeLayout bgLayout;

    private Bitmap loadedBitmap;

    private boolean isLocked;

    private RelativeLayout rootLayout;

    private int baseWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        undoLabel = findViewById(R.id.undo_label);
        redoLabel = findViewById(R.id.redo_label);
        stickerView = findViewById(R.id.sticker_view);
        stickerTab = findViewById(R.id.sticker_tab);
        backgroundPanel = findViewById(R.id.background_panel);
        blurPanel = findViewById(R.id.blur_panel);
        overlayPanel = findViewById(R.id.overlay_panel);
        undoIconView = findViewById(R.id.undo_icon_view);
        redoIconView = findViewById(R.id.redo_icon_view);
        brightnessLabel = findViewById(R.id.brightness_label);
        brightnessSeekBar = findViewById(R.id.brightness_seek_bar);
        contrastLabel = findViewById(R.id.contrast_label);
        saturationLabel = findViewById(R.id.saturation_label);
        hueLabel = findViewById(R.id.hue_label);
        colorSeekBar = findViewById(R.id.color_seek_bar);
        warmthLabel = findViewById(R.id.warmth_label);
        borderImage = findViewById(R.id.border_image);
        shadowPanel = findViewById(R.id.shadow_panel);
        tintLabel = findViewById(R.id.tint_label);
        brushPreview = findViewById(R.id.brush_preview);
        adjustIcon = findViewById(R.id.adjust_icon);
        rotateIcon = findViewById(R.id.rotate_icon);
        rotatePanel = findViewById(R.id.rotate_panel);
        fontList = findViewById(R.id.font_list);
        colorList = findViewById(R.id.color_list);
        mainPanel = findViewById(R.id.main_panel);
        textureList = findViewById(R.id.texture_list);
        overlayList = findViewById(R.id.overlay_list);
        maskList = findViewById(R.id.mask_list);
        gradientList = findViewById(R.id.gradient_list);
        backgroundList = findViewById(R.id.background_list);
        opacitySeekBar = findViewById(R.id.opacity_seek_bar);
        logoIcon = findViewById(R.id.logo_icon);
        cameraIcon = findViewById(R.id.camera_icon);
        eraserIcon = findViewById(R.id.eraser_icon);
        effectImageView = findViewById(R.id.effect_image_view);
        beforeImage = findViewById(R.id.before_image);
        adContainer = findViewById(R.id.ad_container);
        controlPanel = findViewById(R.id.control_panel);
        buttonRow = findViewById(R.id.button_row);
        colorRow2 = findViewById(R.id.color_row2);
        bottomBar4 = findViewById(R.id.bottom_bar4);
        doneIcon = findViewById(R.id.done_icon);
        addIcon = findViewById(R.id.add_icon);
        canvasLayout = findViewById(R.id.canvas_layout);
        baseView = findViewById(R.id.base_view);
        maskPanel = findViewById(R.id.mask_panel);
        eraseOverlay = findViewById(R.id.erase_overlay);
        imageFrame = findViewById(R.id.image_frame);
        brushContainer = findViewById(R.id.brush_container);
        colorRow = findViewById(R.id.color_row);
        rotationSeekBar = findViewById(R.id.rotation_seek_bar);
        colorSeek = findViewById(R.id.color_seek);
        applyIcon = findViewById(R.id.apply_icon);
        bgImage = findViewById(R.id.bg_image);
        brightnessSeek = findViewById(R.id.brightness_seek);
        redSeek = findViewById(R.id.red_seek);
        greenSeek = findViewById(R.id.green_seek);
        blueSeek = findViewById(R.id.blue_seek);
        applyPanel = findViewById(R.id.apply_panel);
        colorPanelLayout = findViewById(R.id.color_panel_layout);
        eraseToggle = findViewById(R.id.erase_toggle);
        fontListView = findViewById(R.id.font_list_view);
        bgListView = findViewById(R.id.bg_list_view);
        emojiList = findViewById(R.id.emoji_list);
        gradientRecycler = findViewById(R.id.gradient_recycler);
        unicornList = findViewById(R.id.unicorn_list);
        shadowList = findViewById(R.id.shadow_list);
        artisticList = findViewById(R.id.artistic_list);
        xmasList = findViewById(R.id.xmas_list);
        frameRecycler = findViewById(R.id.frame_recycler);
        abstractList = findViewById(R.id.abstract_list);
        effectRecycler = findViewById(R.id.effect_recycler);
        layerLabel = findViewById(R.id.layer_label);
        opacityLabel = findViewById(R.id.opacity_label);
        firstTabLabel = findViewById(R.id.first_tab_label);
        filterList = findViewById(R.id.filter_list);
        shapeRow = findViewById(R.id.shape_row);
        filterRecycler = findViewById(R.id.filter_recycler);
        cardHolder = findViewById(R.id.card_holder);
        colorPanel = findViewById(R.id.color_panel);
        afterImage = findViewById(R.id.after_image);
        effectsPanel2 = findViewById(R.id.effects_panel2);
        effectButton = findViewById(R.id.effect_button);
        panelIcon = findViewById(R.id.panel_icon);
        layerIcon = findViewById(R.id.layer_icon);
        firstTabIcon = findViewById(R.id.first_tab_icon);
        adjustRow = findViewById(R.id.adjust_row);
        effectsPanel = findViewById(R.id.effects_panel);
        shapePanel = findViewById(R.id.shape_panel);
        blendPanel = findViewById(R.id.blend_panel);
        brushPanel = findViewById(R.id.brush_panel);
        adjustPanel2 = findViewById(R.id.adjust_panel2);
        bottomBar2 = findViewById(R.id.bottom_bar2);
        undoIcon = findViewById(R.id.undo_icon);
        effectsPanelRecycler = findViewById(R.id.effects_panel_recycler);
        bottomBar3 = findViewById(R.id.bottom_bar3);
        canvasLayout2 = findViewById(R.id.canvas_layout2);
        colorList2 = findViewById(R.id.color_list2);
        secondTabBackground = findViewById(R.id.second_tab_background);
        bottomPanel = findViewById(R.id.bottom_panel);
        firstTabBackground = findViewById(R.id.first_tab_background);
        scrollView = findViewById(R.id.scroll_view);
        colorPanel2 = findViewById(R.id.color_panel2);
        lightPanel = findViewById(R.id.light_panel);
        adjustPanel = findViewById(R.id.adjust_panel);
        blendPanel2 = findViewById(R.id.blend_panel2);
        effectSeekBar = findViewById(R.id.effect_seek_bar);
        alignIcon = findViewById(R.id.align_icon);
        controlsPanel = findViewById(R.id.controls_panel);
        eraseContainer = findViewById(R.id.erase_container);
        overlayIcon = findViewById(R.id.overlay_icon);
        applyPanel2 = findViewById(R.id.apply_panel2);
        imageTab = findViewById(R.id.image_tab);
        detailPreview = findViewById(R.id.detail_preview);
        backgroundView = findViewById(R.id.background_view);
        fourthToolButton = findViewById(R.id.fourth_tool_button);
        eighthToolButton = findViewById(R.id.eighth_tool_button);
        sixthToolButton = findViewById(R.id.sixth_tool_button);
        fifthToolButton = findViewById(R.id.fifth_tool_button);
        ninthToolButton = findViewById(R.id.ninth_tool_button);
        clearFilterIcon = findViewById(R.id.clear_filter_icon);
        frameIcon = findViewById(R.id.frame_icon);
        fourthPanelLayout = findViewById(R.id.fourth_panel_layout);
        featureIcon = findViewById(R.id.feature_icon);
        featureText = findViewById(R.id.feature_text);
        adHolder = findViewById(R.id.ad_holder);
        adjustIcon2 = findViewById(R.id.adjust_icon2);
        adjustRecycler = findViewById(R.id.adjust_recycler);
        adjustContainer = findViewById(R.id.adjust_container);
        filterRecycler2 = findViewById(R.id.filter_recycler2);
        bottomRow = findViewById(R.id.bottom_row);
        actionRow = findViewById(R.id.action_row);
        customImageView = findViewById(R.id.custom_image_view);
        seventhToolButton = findViewById(R.id.seventh_tool_button);
        firstToolButton = findViewById(R.id.first_tool_button);
        secondToolButton = findViewById(R.id.second_tool_button);
        thirdToolButton = findViewById(R.id.third_tool_button);
        bottomTabsLayout = findViewById(R.id.bottom_tabs_layout);
        bottomBar = findViewById(R.id.bottom_bar);
        addLayout = findViewById(R.id.add_layout);
        titleView = findViewById(R.id.title_view);
        filterPanel = findViewById(R.id.filter_panel);
        doneLayout = findViewById(R.id.done_layout);
        hintView = findViewById(R.id.hint_view);
        actionIcon = findViewById(R.id.action_icon);
        fourthPanelIcon = findViewById(R.id.fourth_panel_icon);
        applyButton = findViewById(R.id.apply_button);
        editCanvasContainer = findViewById(R.id.edit_canvas_container);
        extraIcon = findViewById(R.id.extra_icon);
        filterListView = findViewById(R.id.filter_list_view);
        colorIconView = findViewById(R.id.color_icon_view);
        colorPanelLayout2 = findViewById(R.id.color_panel_layout2);
        counterLabel = findViewById(R.id.counter_label);
        pageLabel = findViewById(R.id.page_label);
        applyLabel = findViewById(R.id.apply_label);
        sizeLabel = findViewById(R.id.size_label);
        cutIcon = findViewById(R.id.cut_icon);
        brightnessIcon = findViewById(R.id.brightness_icon);
        fitIcon = findViewById(R.id.fit_icon);
        filterRecyclerView = findViewById(R.id.filter_recycler_view);
        rootLayout = findViewById(R.id.root_layout);
        findViewById(R.id.tool_on_color_apply_clicked).setOnClickListener(this::onColorApplyClicked);
        findViewById(R.id.tool_on_rgb_apply_clicked).setOnClickListener(this::onRgbApplyClicked);
        findViewById(R.id.tool_on_rgb_cancel_clicked).setOnClickListener(this::onRgbCancelClicked);
        findViewById(R.id.tool_on_filter_tab_click).setOnClickListener(this::onFilterTabClick);
        findViewById(R.id.tool_on_color_tab_click).setOnClickListener(this::onColorTabClick);
        findViewById(R.id.tool_on_back_tab_click).setOnClickListener(this::onBackTabClick);
        findViewById(R.id.tool_on_close_click).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tool_select_layer_tab).setOnClickListener(this::selectLayerTab);
        findViewById(R.id.tool_select_filter_tab).setOnClickListener(this::selectFilterTab);
        findViewById(R.id.tool_select_color_tab).setOnClickListener(this::selectColorTab);
        findViewById(R.id.tool_rotate_left).setOnClickListener(this::rotateLeft);
        findViewById(R.id.tool_open_filter_mode).setOnClickListener(this::openFilterMode);
        findViewById(R.id.tool_rotate_right).setOnClickListener(this::rotateRight);
        findViewById(R.id.tool_flip_horizontal).setOnClickListener(this::flipHorizontal);
        findViewById(R.id.tool_flip_vertical).setOnClickListener(this::flipVertical);
        findViewById(R.id.tool_finish_sticker_edit).setOnClickListener(this::finishStickerEdit);
        findViewById(R.id.tool_open_adjust_mode).setOnClickListener(this::openAdjustMode);
        findViewById(R.id.tool_cancel_editing).setOnClickListener(this::cancelEditing);
        findViewById(R.id.tool_toggle_erase_mode).setOnClickListener(this::toggleEraseMode);
        findViewById(R.id.tool_finish_editing).setOnClickListener(this::finishEditing);
        findViewById(R.id.tool_open_adjust_panel).setOnClickListener(this::openAdjustPanel);
        findViewById(R.id.tool_apply_selection).setOnClickListener(this::applySelection);
        findViewById(R.id.tool_apply_selection2).setOnClickListener(this::applySelection2);
        findViewById(R.id.tool_restore_flag_state).setOnClickListener(this::restoreFlagState);
        findViewById(R.id.tool_save_flag_state).setOnClickListener(this::saveFlagState);
        findViewById(R.id.tool_open_edit_tab).setOnClickListener(this::openEditTab);
        findViewById(R.id.tool_on_text_tool_clicked).setOnClickListener(this::onTextToolClicked);
        findViewById(R.id.tool_reset_to_main_panel).setOnClickListener(this::resetToMainPanel);
        findViewById(R.id.tool_on_text_tool_click).setOnClickListener(this::onTextToolClick);
        findViewById(R.id.tool_on_sticker_tool_click).setOnClickListener(this::onStickerToolClick);
        findViewById(R.id.tool_on_apply_changes_click).setOnClickListener(this::onApplyChangesClick);
        findViewById(R.id.tool_on_reset_state_click).setOnClickListener(this::onResetStateClick);
        findViewById(R.id.tool_on_open_panel_click).setOnClickListener(this::onOpenPanelClick);
        findViewById(R.id.tool_on_crop_tool_click).setOnClickListener(this::onCropToolClick);
        findViewById(R.id.tool_on_rotate_click).setOnClickListener(this::onRotateClick);
        findViewById(R.id.tool_on_flip_vertical_click).setOnClickListener(this::onFlipVerticalClick);
        findViewById(R.id.tool_on_back_click).setOnClickListener(this::onBackClick);
        findViewById(R.id.tool_on_pick_photo_click).setOnClickListener(this::onPickPhotoClick);
        findViewById(R.id.tool_enter_overlay_mode).setOnClickListener(v -> enterOverlayMode());
        findViewById(R.id.tool_on_compare_touch).setOnTouchListener(this::onCompareTouch);
        brushAdapter = new LabelAdapter(this, EditEffectConfig.blendModeNames);
        filterRecycler2.setAdapter(brushAdapter);
        brushAdapter.setOnItemClickListener(this::applyBlendMode);
        slideInAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        slideOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        fadeInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        displayMetrics = getResources().getDisplayMetrics();
        // The sparkle brush's trail sets D1..D9 and Clear: onRateClicked takes position + 1 as the set.
        DigitAdapter trailAdapter = new DigitAdapter(this, new int[]{R.drawable.trail1_frame0, R.drawable.trail2_frame0,
                R.drawable.trail3_frame0, R.drawable.trail4_frame0, R.drawable.trail5_frame0, R.drawable.trail6_frame0,
                R.drawable.trail7_frame0, R.drawable.trail8_frame0, R.drawable.trail9_thumb, R.drawable.ic_clear});
        trailAdapter.setOnItemClickListener(this::onRateClicked);
        adjustRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustRecycler.setAdapter(trailAdapter);
        prefsName = "MySharedString";
        appPrefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefsEditor = appPrefs.edit();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // The canvas editor: ratio list, background categories and their lists, border colours
        // and width, shapes. Background colours and border colours are the palette's values.
        effectIds = new int[paletteColors.length];
        for (int i = 0; i < paletteColors.length; i++) {
            effectIds[i] = ContextCompat.getColor(this, paletteColors[i]);
        }
        RatioAdapter ratioAdapter = new RatioAdapter(this);
        filterRecycler.setAdapter(ratioAdapter);
        ratioAdapter.setListener(this::setSelectedPosition);
        flagPresenter = new BackgroundAdapter(this);
        filterList.setAdapter(flagPresenter);
        TextView cardTitle = findViewById(R.id.card_title);
        flagPresenter.setOnItemClickListener((itemView, position) -> applyToolSelection(cardTitle, itemView, position));
        colorAdapter = new PresetSwatchAdapter(this, effectIds);
        colorList.setAdapter(colorAdapter);
        frameAdapter = new GradientFactory(this);
        gradientRecycler.setAdapter(frameAdapter);
        sizeSeekBar = findViewById(R.id.size_seek_bar);
        ImageView effectToggle = findViewById(R.id.effect_toggle);
        borderColorList = findViewById(R.id.border_color_list);
        backgroundAdapter = new SwatchAdapter(this, effectIds);
        borderColorList.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener((itemView, position) -> selectEffect(sizeSeekBar, effectToggle, itemView, position));
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    defaultIntensity = progress;
                    drawBorder(pendingIndex2, defaultIntensity, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The blur list's strength bar: the radius the list, its photos and the saved blur background are drawn at.
        effectSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    blurRadius = currentFilterPosition = progress;
                    showBlurPreview(currentBitmap, blurRadius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        blurController = new BlurController(this, EditEffectConfig.maskResources);
        effectsPanelRecycler.setAdapter(blurController);
        blurController.setListener((position, selected) -> toggleBlurEditor(sizeSeekBar, effectToggle, position, selected));
        findViewById(R.id.tool_schedule_apply).setOnClickListener(v -> scheduleApply(ratioAdapter, sizeSeekBar, effectToggle, v));
        findViewById(R.id.second_tab_background).setOnClickListener(v -> toggleEffectsPanel(effectToggle, v));
        findViewById(R.id.first_tab_background).setOnClickListener(v -> toggleOverlayPanel(effectToggle, v));
        effectToggle.setOnClickListener(v -> toggleBlurMode(effectToggle, sizeSeekBar, v));
        findViewById(R.id.tool_flip_scaled_bitmap).setOnClickListener(v -> flipScaledBitmap());
        imageFolderPath = BitmapUtils.getRootPath(this) + "/Edit Photo/.effects";
        loadImageFiles();
        new ImageLoadTask(getIntent().getStringExtra("path")).execute();
    }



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
        applyLayerComposite(blendBitmap, rect, mode, blendOpacity, false);
    }


    /**
     * In each selectModeN method, flagPrefix and activeFlag carry the same digit and must be kept
     * in step when editing.
     */
    private void selectMode3(int categoryIndex, int position, String assetPath) {
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag3 ";
        activeFlag = 3;
        loadTexture(position);
    }


    /**
     * Capturing the preview into sourceBitmap2 commits the adjustment, so the next tool builds on
     * the adjusted image.
     */
    private void onColorApplyClicked(View v) {
        cameraIcon.getDrawable().clearColorFilter();
        sourceBitmap2 = captureView(brushPreview);
        // Mode 0 means no tool panel is open. The tab handlers check for this before opening
        // another panel.
        currentMode = 0;
        applyPanel.startAnimation(fadeOutAnim);
        applyPanel.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        restoreModeAlphas();
    }


    private void selectMode4(int categoryIndex, int position, String assetPath) {
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag4 ";
        activeFlag = 4;
        showListImage(EditEffectConfig.gradientDescriptionIds, position);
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
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag5 ";
        activeFlag = 5;
        showBokehImage(position);
    }


    private void selectMode6(int categoryIndex, int position, String assetPath) {
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag6 ";
        activeFlag = 6;
        previewShapeAt(position);
    }


    /**
     * Commits the RGB preview into sourceBitmap2, in the same way as the color apply action.
     */
    private void onRgbApplyClicked(View v) {
        colorIconView.getDrawable().clearColorFilter();
        sourceBitmap2 = captureView(brushPreview);
        currentMode = 0;
        colorPanelLayout2.startAnimation(fadeOutAnim);
        colorPanelLayout2.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        restoreModeAlphas();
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
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag7 ";
        activeFlag = 7;
        previewOverlayAt(position);
    }


    /**
     * Cancel discards the preview by showing sourceBitmap2 again, which RGB sliders never modify.
     */
    private void onRgbCancelClicked(View v) {
        colorIconView.getDrawable().clearColorFilter();
        brushPreview.setImageBitmap(sourceBitmap2);
        currentMode = 0;
        colorPanelLayout2.startAnimation(fadeOutAnim);
        colorPanelLayout2.setVisibility(View.INVISIBLE);
        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);
        restoreModeAlphas();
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
                maxX = x + 1;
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
                maxY = y + 1;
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
        lastFlowerIndex = position;
        defaultBackgroundIndex = categoryIndex;
        flagPrefix = "flag8 ";
        activeFlag = 8;
        previewMaskAt(position);
    }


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
        dimInactiveModes();
        rotationSeekBar.setOnSeekBarChangeListener(toneSeekListener);
    }


    /**
     * Reads the four seek bars into color matrix inputs and reapplies the matrix. Brightness is
     * centered on 64, so progress 64 gives 0 and progress 0 gives -64. Each gain is progress
     * divided by 128, so progress 128 gives 1.0 and 64 gives 0.5.
     */
    private void applySeekValues() {
        try {
            defaultOffset = brightnessSeek.getProgress() - 64.0F;
            redScale = redSeek.getProgress() / 128.0F;
            greenScale = greenSeek.getProgress() / 128.0F;
            blueScale = blueSeek.getProgress() / 128.0F;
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
        this.lastFlowerIndex = gradientIndex;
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
                    this.eraseView = new app.res.DrawingView(this, this.canvasWidth, this.canvasHeight, layersCopy);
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
                this.eraseView = new app.res.DrawingView(this, this.canvasWidth, this.canvasHeight, combinedCopy);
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
            String url = EditEffectConfig.overlayEffectUrls[index];
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (this.downloadedNames.contains(fileName)) {
                // decodeFile returns null if the file cannot be decoded. That null is then passed
                // on unchecked.
                Bitmap effect = BitmapFactory.decodeFile(this.imageFolderPath + "/" + fileName);
                this.eraseOverlay.setVisibility(View.VISIBLE);
                this.applyBlend(effect, this.blendMode, false, (String)null);
            } else {
                this.downloadSticker(index, false);
            }

            this.doneIcon.setVisibility(View.GONE);
        }
    }


    private void showColorPanel2() {
        bgImage.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

        dimInactiveModes();

        overlayPanel.startAnimation(fadeInAnim);
        overlayPanel.setVisibility(0);
    }


    private void selectFlag10(int backgroundIndex, int gradientIndex, String label) {
        this.lastFlowerIndex = gradientIndex;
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
        this.lastFlowerIndex = gradientIndex;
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
        this.lastFlowerIndex = gradientIndex;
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
                    this.eraseView = new app.res.DrawingView(this, this.canvasWidth, this.canvasHeight, layersCopy);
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
                this.eraseView = new app.res.DrawingView(this, this.canvasWidth, this.canvasHeight, combinedCopy);
                this.eraseView.clearStrokes();
                this.canvasLayout.addView(this.eraseView);
                this.baseView.setVisibility(View.GONE);
                this.eraserIcon.setImageBitmap(this.sourceBitmap2);
                this.eraserIcon.setVisibility(View.VISIBLE);
                this.beforeImage.setVisibility(View.GONE);
            }
        } else {
            String url = EditEffectConfig.lightEffectUrls[index];
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (this.downloadedNames.contains(fileName)) {
                Bitmap effect = BitmapFactory.decodeFile(this.imageFolderPath + "/" + fileName);
                this.eraseOverlay.setVisibility(View.VISIBLE);
                this.applyBlend(effect, this.blendMode, false, (String)null);
            } else {
                this.downloadSticker(index, true);
            }

            this.doneIcon.setVisibility(View.GONE);
        }
    }


    private void selectFlag13(int backgroundIndex, int gradientIndex, String label) {
        this.lastFlowerIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag13 ";
        this.activeFlag = 13;
        this.showListImage(EditEffectConfig.fogIds, gradientIndex);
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

        (new DownloadTask(!lightEffect)).execute(new String[]{String.valueOf(index)});
    }


    private void selectFlag14(int backgroundIndex, int gradientIndex, String label) {
        this.lastFlowerIndex = gradientIndex;
        this.defaultBackgroundIndex = backgroundIndex;
        this.flagPrefix = "flag14 ";
        this.activeFlag = 14;
        this.previewBorderAt(gradientIndex);
    }


    private void openStickers() {
        try {
            // Request code 200 marks the result coming back from the stickers screen. Launch
            // failures are only printed.
            startActivityForResult(new Intent(this, StickersActivity.class), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the erase preview and the blended effect image, then switches to overlay mode. Every
     * intermediate bitmap is sized to sourceBitmap2, so sourceBitmap2, eraseMask and eraseResult
     * must be non-null and drawn at that size or the layers misalign. The snapshot of canvasLayout
     * is taken first because canvasLayout.removeAllViews() near the end discards the strokes it
     * holds.
     */
    private void composeResult() {
        Bitmap initialBitmap = captureView(canvasLayout);
        Bitmap marginBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(marginBitmap);
        // The same bitmap is drawn twice with the default SRC_OVER paint. Any pixel with partial
        // alpha gets denser, for example alpha 128 becomes about 192. Fully opaque or fully clear
        // pixels are unchanged.
        canvas.drawBitmap(initialBitmap, 0, 0, null);
        canvas.drawBitmap(initialBitmap, 0, 0, null);
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(resultBitmap);
        // This second double draw strengthens partial alpha again, so 128 ends near 224 after both
        // passes. Removing either pass makes the later SRC_OUT cut softer.
        canvas1.drawBitmap(marginBitmap, 0, 0, null);
        canvas1.drawBitmap(marginBitmap, 0, 0, null);

        // The branch depends on the content description string of the toggle, so that text must
        // stay exactly "erase" for the erase path to run.
        if (eraseToggle.getContentDescription().equals("erase")) {
            Bitmap bitmap2 = Bitmap.createBitmap(sourceBitmap2.getWidth(),
                    sourceBitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            Paint paint2 = new Paint();
            // DST_IN keeps the source pixels only where the mask has alpha, and scales them by
            // that alpha. This leaves the part of the photo covered by eraseMask.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas2.drawBitmap(sourceBitmap2, 0, 0, null);
            canvas2.drawBitmap(eraseMask, 0, 0, paint2);
            Bitmap bitmap3 = Bitmap.createBitmap(sourceBitmap2.getWidth(),
                    sourceBitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(bitmap3);
            Paint paint3 = new Paint();
            // SRC_OUT keeps the composed strokes only where bitmap2 is transparent. Strokes drawn
            // over the masked region are therefore removed from the preview.
            paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas3.drawBitmap(resultBitmap, 0, 0, null);
            canvas3.drawBitmap(bitmap2, 0, 0, paint3);
            beforeImage.setImageBitmap(bitmap3);
            beforeImage.setVisibility(View.VISIBLE);
        } else {
            Bitmap bitmap4 = Bitmap.createBitmap(sourceBitmap2.getWidth(),
                    sourceBitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas4 = new Canvas(bitmap4);
            Paint paint4 = new Paint();
            // In the non-erase path, eraseResult is clipped to the alpha of the stroke snapshot.
            // Only the painted areas of eraseResult remain.
            paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas4.drawBitmap(eraseResult, 0, 0, null);
            canvas4.drawBitmap(initialBitmap, 0, 0, paint4);
            beforeImage.setImageBitmap(bitmap4);
            beforeImage.setVisibility(View.VISIBLE);
        }
        eraserIcon.setVisibility(View.GONE);
        afterImage.setVisibility(View.GONE);
        controlPanel.setVisibility(View.VISIBLE);
        maskPanel.setVisibility(View.GONE);
        eraseOverlay.setVisibility(View.VISIBLE);
        applyIcon.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.VISIBLE);
        // Unlike the temporary layers, this bitmap copies the config of sourceBitmap2, so the
        // blended output keeps the source format.
        Bitmap bitmap5 = Bitmap.createBitmap(sourceBitmap2.getWidth(),
                sourceBitmap2.getHeight(),
                sourceBitmap2.getConfig());
        Canvas canvas5 = new Canvas(bitmap5);
        Paint paint5 = new Paint();
        // Paint alpha runs from 0 to 255, so the default of 100 draws the effect at roughly 39%
        // strength (100/255).
        paint5.setAlpha(defaultStrength);
        if (blendMode != null) {
            paint5.setXfermode(new PorterDuffXfermode(blendMode));
        }
        // Draw source bitmap
        canvas5.drawBitmap(sourceBitmap2, 0, 0, null);
        // Draw target bitmap with refined Xfermode, changing DST will be applied
        if(blendMode!=null)
            canvas5.drawBitmap(blendBitmap, null, sourceRect, paint5);
        // For MULTIPLY the blended result is layered once more over the original with SRC_OVER.
        // Other modes show bitmap5 directly.
        if(blendMode==PorterDuff.Mode.MULTIPLY){
            Bitmap bitmap6 = Bitmap.createBitmap(sourceBitmap2.getWidth(),
                    sourceBitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas6 = new Canvas(bitmap6);
            canvas6.drawBitmap(sourceBitmap2, 0, 0, null);
            canvas6.drawBitmap(bitmap5, 0, 0, null);
            effectImageView.setImageBitmap(bitmap6);
        }else{
            effectImageView.setImageBitmap(bitmap5);
        }
        effectImageView.setVisibility(View.VISIBLE);
        baseView.setVisibility(View.VISIBLE);
        brushPreview.setVisibility(View.VISIBLE);
        // The eraser matrix is synced to the base view matrix before the strokes are cleared, so
        // new strokes line up with the shown image.
        applyEraserMatrix(baseView.getImageMatrix());
        eraseView.clearStrokes();
        canvasLayout.removeAllViews();
        // This marks overlay mode. It is the value that onCloseClick checks to decide whether to
        // go back first.
        currentMode = modeOverlay;
    }


    /**
     * The theme tab for "flag15 unicorn" uses this handler. It records the tapped item, then
     * renders a preview rather than applying a filter.
     */
    private void selectFlag15(int index, int position, String name) {
        lastFlowerIndex = position;
        defaultBackgroundIndex = index;
        flagPrefix = "flag15 ";
        activeFlag = 15;
        previewEffectAt(position);
    }


    /**
     * If an editing mode is active, it is backed out first. The sticker picker opens 100 ms later
     * so the back handling can settle before then.
     */
    private void onCloseClick(View view) {
        if (currentMode != 0)
            onBackPressed();
        new Handler().postDelayed(this::openStickers, 100);
    }


    /**
     * The theme tab for "flag16 abstract" uses this handler. Unlike selectFlag15, it applies the
     * filter at the tapped position.
     */
    private void selectFlag16(int index, int position, String name) {
        lastFlowerIndex = position;
        defaultBackgroundIndex = index;
        flagPrefix = "flag16 ";
        activeFlag = 16;
        showHeartImage(position);
    }


    /**
     * Empty text only shows a toast and leaves the dialog open. Text that is only whitespace
     * passes the check.
     */
    private void applyTextSticker(View view) {
        try {
            if (textInput.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
            } else {
                // The cursor is hidden before the sticker is built so it does not appear in the
                // rendered text.
                textInput.setCursorVisible(false);
                final TextStickerBuilder builder = new TextStickerBuilder(getApplicationContext());
                builder.setText(textInput.getText());
                int shadowColor = textInput.getShadowColor();
                float shadowDx = textInput.getShadowDx();
                float shadowDy = textInput.getShadowDy();
                // The sticker copies the shadow and typeface of the input field so it matches what
                // the user saw while typing.
                builder.setShadow(textInput.getShadowRadius(), shadowDx, shadowDy, shadowColor);
                builder.setTypeface(textInput.getTypeface());
                // pendingIndex starts at -1, and as a packed ARGB int -1 is opaque white.
                builder.setColor(pendingIndex);
                builder.build();
                // The dialog closes only after the sticker is added. Any exception is only logged,
                // and the dialog stays open.
                stickerView.addSticker(builder);
                textDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The index selects a background tool. Cases 0 to 2 apply at once and store the choice in
     * preferences. Cases 3 to 18 open a picker list and set currentMode to modeFlag. Any other
     * index does nothing.
     */
    private void applyToolSelection(final TextView titleView, View textureScrollView, final int index) {
        try {
            switch (index)
            {
                case 0:
                    fromCustomGallery = true;
                    MainActivity.this.openPhotoSelection();
                    // The current background is saved before it is replaced by the gallery image,
                    // so it can be restored if the gallery pick is cancelled.
                    previousFlag = appPrefs.getString("flag", "color white");
                    backgroundPosition = appPrefs.getInt("backgroundPosition", 2);
                    defaultBackgroundIndex = index;
                    currentFlag = "gallery image";
                    backgroundIndex = index;
                    // The value -1 marks that no preset background position is selected while a
                    // gallery image is in use.
                    prefsEditor.putInt("backgroundPosition", -1).commit();
                    break;
                case 1:
                    loadImageList();
                    activeFlag = 17;
                    defaultBackgroundIndex = index;
                    // The blur tool starts from the current bitmap, so the blur applies to
                    // whatever is shown now.
                    blurredBitmap = currentBitmap;
                    backgroundIndex = index;
                    prefsEditor.putString("flag", "blur image").commit();
                    prefsEditor.putInt("backgroundPosition", backgroundIndex).commit();
                    break;
                case 2:
                    activeFlag = 0;
                    MainActivity.this.restoreSavedColor();
                    imageApplied = false;
                    defaultBackgroundIndex = index;
                    backgroundIndex = index;
                    prefsEditor.putInt("backgroundPosition", index).commit();
                    break;
                case 3: {
                    currentMode = modeFlag;
                    String flag = appPrefs.getString("flag", "color white");
                    // The highlight is kept only if the stored flag already belongs to this list.
                    // Otherwise the selection is cleared so that no stale item looks active.
                    if(flag!=null && !flag.equals("flag1 color")){
                        colorAdapter.selectedPosition = -1;
                        colorAdapter.notifyDataSetChanged();
                    }
                    filterList.setVisibility(View.GONE);
                    shapeRow.setVisibility(View.GONE);
                    cardHolder.setVisibility(View.VISIBLE);
                    colorList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.colorTitle);
                    // The listener captures this tab's index, so the chosen item is recorded
                    // against the tool that opened it.
                    colorAdapter.setOnItemClickListener((itemView, position) -> selectPanelOne(index, itemView, position));
                    break;
                }
                case 4: {
                    currentMode = modeFlag;
                    String flag = appPrefs.getString("flag", "color white");
                    if(flag!=null && !flag.equals("flag2 gradient")){
                        frameAdapter.selectedPosition = -1;
                        frameAdapter.notifyDataSetChanged();
                    }
                    filterList.setVisibility(View.GONE);
                    shapeRow.setVisibility(View.GONE);
                    cardHolder.setVisibility(View.VISIBLE);
                    gradientRecycler.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.gradientTitle);
                    frameAdapter.setListener((itemView, position) -> {
                        selectPanelTwo(index, itemView, position);
                    });

                    break;
                }
                case 5:
                    currentMode = modeFlag;
                    // The category list gives way to the card holder before a new adapter replaces
                    // the old one.
                    this.showCardHolder();
                    // Each themed case creates a new adapter. Its flag string must match the one
                    // the select handler writes, or the highlight is reset on every open.
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.gradientTitleIds, "Flowers");
                    fontListView.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag3 flower")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    fontListView.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.flowersTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode3(index, position, name));
                    break;
                case 6:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.gradientDescriptionIds, "Nature");
                    bgListView.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag4 nature")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    bgListView.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.natureTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode4(index, position, name));
                    break;
                case 7:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.bokehIds, "Pattern");
                    gradientList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag5 pattern")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    gradientList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.patternTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode5(index, position, name));
                    break;
                case 8:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.fireworksIds, "Love");
                    maskList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag6 lovePattern")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    maskList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.loveTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode6(index, position, name));
                    break;
                case 9:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.haloIds, "Thanks");
                    backgroundList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag7 thanksgiving")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    backgroundList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.thanksTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode7(index, position, name));
                    break;
                case 10:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.dreamLightIds, "Fruit");
                    shadowList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag8 fruit")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    shadowList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.fruitTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode8(index, position, name));
                    break;
                case 11:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.bubbleIds, "Halloween");
                    overlayList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag9 halloween")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    overlayList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.halloweenTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag9(index, position, name));
                    break;
                case 12:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.confettiIds, "Xmas");
                    xmasList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag10 xmas")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    xmasList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.xmasTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag10(index, position, name));
                    break;
                case 13:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.dustIds, "Artistic");
                    artisticList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag11 artistic")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    artisticList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.artisticTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag11(index, position, name));
                    break;
                case 14:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.flareIds, "Dot");
                    frameRecycler.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag12 dot")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    frameRecycler.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.dotTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag12(index, position, name));
                    break;
                case 15:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.fogIds, "Emoji");
                    emojiList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag13 emoji")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    emojiList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.emojiTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag13(index, position, name));
                    break;
                case 16:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.glassIds, "Texture");
                    textureList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag14 texture")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    textureList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.textureTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag14(index, position, name));
                    break;
                case 17:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.glitchIds, "Unicorn");
                    unicornList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag15 unicorn")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    unicornList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.unicornTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag15(index, position, name));
                    break;
                case 18:
                    currentMode = modeFlag;
                    this.showCardHolder();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), EditEffectConfig.heartIds, "Abstract");
                    abstractList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag16 abstract")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.notifyDataSetChanged();
                    }
                    abstractList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.abstractTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag16(index, position, name));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exactly one open panel is closed, checked in priority order, before the keyboard is shown.
     * If several are visible, only the first is hidden.
     */
    private void showTextInput(RelativeLayout panel, RelativeLayout panelTab, RelativeLayout panel2, RelativeLayout panelTab2, LinearLayout panel3, RelativeLayout panelTab3, RelativeLayout overlay, View view) {
        try {
            if (panel.getVisibility() == View.VISIBLE) {
                panelTab.setBackgroundColor(Color.TRANSPARENT);
                panel.setVisibility(View.GONE);
            } else if (panel2.getVisibility() == View.VISIBLE) {
                panelTab2.setBackgroundColor(Color.TRANSPARENT);
                panel2.setVisibility(View.GONE);
            } else if (panel3.getVisibility() == View.VISIBLE) {
                panelTab3.setBackgroundColor(Color.TRANSPARENT);
                panel3.setVisibility(View.GONE);
            }
            overlay.setBackgroundColor(Color.BLACK);
            // Focus must be requested before showSoftInput, because the keyboard is not shown for
            // a view that lacks focus.
            textInput.requestFocus();
            inputMethodManager.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides whichever sibling panel is open and clears its tint, then shows the filter list and
     * highlights its tab.
     */
    private void selectLayerTab(View view) {
        try {
            if (filterList.getVisibility() == View.VISIBLE) {
                filterList.setVisibility(View.GONE);
                firstTabIcon.getDrawable().clearColorFilter();
                firstTabLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabInactive));
            } else if (effectsPanel2.getVisibility() == View.VISIBLE) {
                effectsPanel2.setVisibility(View.GONE);
                panelIcon.getDrawable().clearColorFilter();
                opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabInactive));
            }
            filterRecycler.setVisibility(View.VISIBLE);
            // SRC_ATOP tints only the opaque pixels of the icon, so its shape is preserved.
            layerIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.tabActive), PorterDuff.Mode.SRC_ATOP);
            layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabActive));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the keyboard and the open panel and restores the bottom button. Only the first
     * visible panel of the two is closed.
     */
    private void resetPanelsFromKeyboard(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                         LinearLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                         RelativeLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    private void selectFilterTab(View v) {
        try {
            // Deselect currently active tab (based on visibility)
            if (filterRecycler.getVisibility() == View.VISIBLE) {
                filterRecycler.setVisibility(View.GONE);
                layerIcon.getDrawable().clearColorFilter(); // Reset icon tint
                layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            } else if (effectsPanel2.getVisibility() == View.VISIBLE) {
                effectsPanel2.setVisibility(View.GONE);
                panelIcon.getDrawable().clearColorFilter(); // Reset icon tint
                opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            }
            // Highlight selected tab
            filterList.setVisibility(View.VISIBLE);
            firstTabIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected), PorterDuff.Mode.SRC_ATOP); // Set icon tint
            firstTabLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected)); // Set label color

        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging

        }
    }

    private void resetPanelsAlternate(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                      LinearLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                      RelativeLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    /**
     * Builds a masked, framed copy of photoBitmap. The result takes the mask's size, and the mask
     * and frame are expected to be the same size. Returns null if anything throws, such as a
     * resource that fails to decode, so callers must handle null.
     */
    private Bitmap applyMaskBitmap(Bitmap photoBitmap, int maskResId, int frameResId) {
        Bitmap finalBitmap = null;
        try {
            Bitmap maskBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
            Bitmap imageFrameBitmap = BitmapFactory.decodeResource(getResources(),frameResId);

            // Fit photo to the mask's size
            Bitmap croppedPhoto = centerCropBitmap(photoBitmap, maskBitmap.getHeight(), maskBitmap.getWidth());

            // Create destination bitmap for masked photo
            finalBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the photo's pixels only where the mask is opaque and uses the mask's
            // alpha for them. Transparent mask areas become transparent in the result.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // Draw photo and apply mask
            canvas.drawBitmap(croppedPhoto, 0, 0, null);
            canvas.drawBitmap(maskBitmap, 0, 0, paint);
            // Clears the xfermode so the later draws composite normally rather than masking again.
            paint.setXfermode(null);

            // Draw the masked photo again, then the frame over it
            canvas.drawBitmap(finalBitmap, 0, 0, null);
            // The frame is drawn last so it sits above the masked photo.
            canvas.drawBitmap(imageFrameBitmap, 0, 0, null);

        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
        return finalBitmap;
    }

    private void showEffectsPanel() {
        doneIcon.setVisibility(View.VISIBLE);

        // Tabs and icons come from parallel lists. Tab clicks scroll the list, and icon clicks
        // apply the erase mask.
        colorAdapter2 = new TabAdapter(this, EditEffectConfig.lightEffectNames, false);
        colorList2.setAdapter(colorAdapter2);

        effectAdapter = new FilterEffect(this, EditEffectConfig.lightEffectIconUrls);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);

        colorAdapter2.setOnItemClickListener((position, type) -> scrollLayoutTo(position, type));

        // Disable interactions during effect mode
        lightPanel.setClickable(false);
        backgroundPanel.setClickable(false);
        bottomBar4.setClickable(false);
        effectsPanel.setClickable(false);
        brushPanel.setClickable(false);
        blendPanel.setClickable(false);
        colorPanel2.setClickable(false);
        scrollView.setEnabled(false);
        shapePanel.setClickable(false);
        blurPanel.setClickable(false);
        // modeOverlay (5) marks this mode for other handlers. The panels below are made
        // unclickable until the mode changes.
        currentMode = modeOverlay;
        bottomBar2.setClickable(false);
        colorPanelLayout.setVisibility(View.GONE);
        brushContainer.setVisibility(View.VISIBLE);
        applyIcon.setImageResource(ResourceIds.iconApply);
        addIcon.setVisibility(View.VISIBLE);
        effectAdapter.setListener((position, type) -> applyCachedMask(position, type));
    }

    private void resetPanelsWithList(RelativeLayout rootLayout, RelativeLayout canvasWrapper, RelativeLayout topPanel, RelativeLayout topPanelBg,
                                     RelativeLayout bottomPanelFriends, RelativeLayout bottomPanelFriendsBg, RelativeLayout bottomPanelButtonBg,
                                     LinearLayout bottomPanelButton, View v) {
        try {
            textInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            canvasWrapper.setBackgroundColor(Color.TRANSPARENT); // Remove dim overlay
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                topPanel.setVisibility(View.GONE);
            } else if (bottomPanelFriends.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg.setBackgroundColor(Color.TRANSPARENT); // Clear background
                bottomPanelFriends.setVisibility(View.GONE);
            }
            // Apply final visual state
            bottomPanelButtonBg.setBackgroundColor(Color.BLACK);
            bottomPanelButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    private void selectColorTab(View v) {
        try {
            // Deselect currently active tab (based on visibility)
            if (filterList.getVisibility() == View.VISIBLE) {
                filterList.setVisibility(View.GONE);
                firstTabIcon.getDrawable().clearColorFilter(); // Reset icon tint
                firstTabLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal)); // Set label color
            } else if (filterRecycler.getVisibility() == View.VISIBLE) {
                filterRecycler.setVisibility(View.GONE);
                layerIcon.getDrawable().clearColorFilter(); // Reset icon tint
                layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabNormal));
            }

            // Highlight selected tab
            indexEnabled = true;
            // indexEnabled records that the second tab is open.
            effectsPanel2.setVisibility(View.VISIBLE);
            panelIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected), PorterDuff.Mode.SRC_ATOP); // Set icon tint
            opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabSelected)); // Set label color

            // Initialize with default selection if none set
            if (pendingIndex2 == -1) {
                // -1 means no effect has been chosen yet, so the first id is used. effectIds must
                // not be empty.
                pendingIndex2 = effectIds[0];
                drawBorder(pendingIndex2, defaultIntensity, false);
                colorPanel.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    private void adjustForKeyboard(RelativeLayout rootLayout, RelativeLayout panel) {
        try {
            // Calculate the height of the visible display area
            Rect visibleFrame = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(visibleFrame);

            // Calculate the height of the keyboard
            int keyboardHeight = displayMetrics.heightPixels - visibleFrame.bottom;

            // If keyboard is visible (height > 100 pixels) and panel is hidden
            if (keyboardHeight > 100 && panel.getVisibility() == View.INVISIBLE) {
                // Set panel size to match keyboard height
                panel.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight
                ));
                // Make panel visible
                panel.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    /**
     * Saves the brush index, fits the preview canvas to the container's aspect ratio, swaps the
     * frame for a static capture, and then schedules the sticker view.
     */
    private void resetEditor() {
        try {
            hasPendingLoad = true;

            // Save editor state
            prefsEditor.putInt("ratio", currentBrushIndex);
            // commit() writes synchronously, so the saved "ratio" is on disk before the UI changes
            // that follow.
            prefsEditor.commit();

            // Reset mode and UI
            currentMode = 0;
            undoIcon.getDrawable().clearColorFilter();
            bottomPanel.setVisibility(View.VISIBLE);
            adjustPanel2.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
            blurActive = false;
            cropActive = false;
            indexEnabled = false;
            effectsPanelRecycler.setVisibility(View.GONE);

            // Reset selections
            blurController.selectedLevel = 0;
            backgroundAdapter.selectedPosition = 0;
            blurController.notifyDataSetChanged();
            backgroundAdapter.notifyDataSetChanged();

            // Adjust layout for bottom bar
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, bottomPanel.getId());
            params.addRule(RelativeLayout.BELOW, mainPanel.getId());
            bottomBar3.setLayoutParams(params);

            // Calculate canvas dimensions based on aspect ratio
            float aspectRatio = (float) containerWidth / containerHeight;
            int canvasHeight = baseHeight;
            int canvasWidth = (int) (baseHeight * aspectRatio);
            // maxPreviewHeight caps the width here even though its name says height. Both sides
            // shrink together, so the aspect ratio is kept.
            if (canvasWidth > maxPreviewHeight) {
                canvasHeight = (int) (maxPreviewHeight / aspectRatio);
                canvasWidth = maxPreviewHeight;
            }

            // Setup canvas layout
            RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(canvasWidth, canvasHeight);
            canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasLayout2.setLayoutParams(canvasParams);
            // cropLayoutParams takes height as width and width as height, the reverse of
            // canvasParams.
            cropLayoutParams = new RelativeLayout.LayoutParams(canvasHeight, canvasWidth);
            cropLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The container size is overwritten with the fitted canvas, so the next call starts
            // from these values, with the same ratio.
            this.containerWidth = canvasWidth;
            this.containerHeight = canvasHeight;

            // Prepare brush preview
            Bitmap frameCapture = captureView(imageFrame);
            imageFrame.setVisibility(View.GONE);
            brushPreview.setImageBitmap(frameCapture);
            brushPreview.setVisibility(View.VISIBLE);
            sourceBitmap2 = ((BitmapDrawable) brushPreview.getDrawable()).getBitmap();
            imageWidth = sourceBitmap2.getWidth();

            // Run the follow-up step after a short delay
            new Handler().postDelayed(() -> showStickerOverlay(), 300);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    private void toggleEffectsPanel(ImageView toggleButton, View sourceView) {
        try {
            // Toggle between crop and photo editor based on cropActive
            if (!cropActive) {
                toggleButton.setImageResource(ResourceIds.iconToggleOn);
                drawBorder(pendingIndex2, defaultIntensity, false);
            } else {
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                showPhotoEditor();
            }

            // Hide filter panel if visible
            if (effectsPanelRecycler.getVisibility() == View.VISIBLE) {
                effectsPanelRecycler.setVisibility(View.GONE);
                firstTabBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabBackground));
            }

            // Show color panel and update tab background
            secondTabBackground.setBackgroundResource(ResourceIds.tabSelectedBackground);
            colorPanel.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    /**
     * Touch handler that closes the first open panel, checked in this order: topPanel, topPanel2,
     * bottomPanelFriends2. At most one panel closes per touch.
     */
    private static boolean hidePanelsOnTouch(RelativeLayout topPanel, RelativeLayout topPanelBg, RelativeLayout bottomPanelFriendsBg,
                                             RelativeLayout topPanel2, RelativeLayout topPanelBg2, LinearLayout bottomPanelFriends2,
                                             RelativeLayout bottomPanelFriendsBg2, View v, MotionEvent event) {
        try {
            // Hide the first visible panel and reset its background
            if (topPanel.getVisibility() == View.VISIBLE) {
                topPanelBg.setBackgroundColor(Color.TRANSPARENT);
                topPanel.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            } else if (topPanel2.getVisibility() == View.VISIBLE) {
                topPanelBg2.setBackgroundColor(Color.TRANSPARENT);
                topPanel2.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            } else if (bottomPanelFriends2.getVisibility() == View.VISIBLE) {
                bottomPanelFriendsBg2.setBackgroundColor(Color.TRANSPARENT);
                bottomPanelFriends2.setVisibility(View.GONE);
                bottomPanelFriendsBg.setBackgroundColor(Color.BLACK);
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }


    /**
     * Mode 0 stores the bitmap as blurredVersion and sets loadState 0. Any other mode stores it as
     * blurredVersion2 with loadState 1. Both modes feed the same bitmap to the adapter and the
     * preview.
     */
    private void onBitmapLoaded(View adjustFrame, int mode, Bitmap mainBitmap) {
        if (mode == 0) {
            loadState = 0;
            blurredVersion = mainBitmap;
            adapterBitmap = mainBitmap;
            showBlurPreview(mainBitmap, blurRadius);
        } else {
            loadState = 1;
            adapterBitmap = mainBitmap;
            blurredVersion2 = mainBitmap;
            showBlurPreview(mainBitmap, blurRadius);
        }
        // Refreshes so the list redraws with the new adapterBitmap.
        filterAdapter.notifyDataSetChanged();
    }

    private void toggleOverlayPanel(ImageView toggleButton, View sourceView) {
        try {
            // Toggle between overlay and photo editor based on blurActive
            if (!blurActive) {
                toggleButton.setImageResource(ResourceIds.iconToggleOn);
                applyShapeOverlay();
            } else {
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                showPhotoEditor();
            }

            // Hide color panel if visible and reset its background
            if (colorPanel.getVisibility() == View.VISIBLE) {
                colorPanel.setVisibility(View.GONE);
                secondTabBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabBackground));
            }

            // Show overlay panel and update tab background
            firstTabBackground.setBackgroundResource(ResourceIds.tabSelectedBackground);
            effectsPanelRecycler.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    /**
     * Composites maskBitmap over sourceBitmap2 into layerRect. opacity is a Paint alpha from 0 to
     * 255. With a null blendMode only the source is copied, although baseView still shows the
     * layer.
     */
    private void applyLayerComposite(Bitmap maskBitmap, Rect layerRect, PorterDuff.Mode blendMode, int opacity, boolean visibleOnly) {
        // Create composite bitmap for filters
        Bitmap compositeBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas compositeCanvas = new Canvas(compositeBitmap);
        Paint compositePaint = new Paint();
        compositePaint.setAlpha(opacity);
        if (blendMode != null) {
            compositePaint.setXfermode(new PorterDuffXfermode(blendMode));
        }
        compositeCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
        if (blendMode != null) {
            compositeCanvas.drawBitmap(maskBitmap, null, layerRect, compositePaint);
        }

        // A visibleOnly call only refreshes the displayed views. It skips the cache, the erase
        // preview and the touch listener.
        if (!visibleOnly) {
            // Store cached bitmap and apply eraser
            cachedBitmap = compositeBitmap.copy(compositeBitmap.getConfig(), true);
            Bitmap eraseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas eraseCanvas = new Canvas(eraseBitmap);
            Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            eraseCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
            // DST_OUT drawn with the same bitmap removes wherever that bitmap is opaque, so opaque
            // source pixels come out transparent in eraseBitmap.
            eraseCanvas.drawBitmap(sourceBitmap2, 0, 0, erasePaint);
            brushPreview.setImageBitmap(eraseBitmap);
        }

        // Show the composite in effectImageView, over the source when the current mode is multiply
        if (this.blendMode == PorterDuff.Mode.MULTIPLY) {
            Bitmap blendBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas blendCanvas = new Canvas(blendBitmap);
            blendCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
            blendCanvas.drawBitmap(compositeBitmap, 0, 0, null);
            effectImageView.setImageBitmap(blendBitmap);
        } else {
            effectImageView.setImageBitmap(compositeBitmap);
        }

        // Draw the layer alone into baseView
        Bitmap baseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas baseCanvas = new Canvas(baseBitmap);
        Paint basePaint = new Paint();
        basePaint.setAlpha(opacity);
        // The layer is drawn alone with the same alpha, so baseView can be moved by touch
        // separately from the composite.
        baseCanvas.drawBitmap(maskBitmap, null, layerRect, basePaint);
        baseView.setImageBitmap(baseBitmap);
        baseView.invalidate();
        baseView.setVisibility(View.VISIBLE);

        // Configure touch listener for interaction
        if (!visibleOnly) {
            baseView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The touch listener is attached only on full runs. A visibleOnly call leaves the
            // existing one in place.
            baseView.setOnTouchListener(new ImageMatrixTouchListener(this, true));
        }
    }

    private void toggleBlurMode(ImageView toggleButton, SeekBar fillSeekBar, View sourceView) {
        try {
            if (colorPanel.getVisibility() == View.VISIBLE) {
                // Switch to crop mode
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                cropActive = true;
                // -1 selects no item, so the adapter shows no selection.
                backgroundAdapter.selectedPosition = -1;
                backgroundAdapter.notifyDataSetChanged();
                // The current progress is saved before the bar is zeroed and disabled, so it can
                // be restored later.
                defaultProgress = fillSeekBar.getProgress();
                fillSeekBar.setProgress(0);
                fillSeekBar.setEnabled(false);
                showPhotoEditor();
            } else {
                // Switch to blur mode
                toggleButton.setImageResource(ResourceIds.iconToggleOff);
                blurActive = true;
                blurController.selectedLevel = -1;
                blurController.notifyDataSetChanged();
                showPhotoEditor();
            }
        } catch (Exception ex) {
            ex.printStackTrace(); // Log error for debugging
        }
    }

    /**
     * Re-blends using mode. The field is set first because later steps read this.blendMode. Every
     * intermediate bitmap takes the size of sourceBitmap2, so currentBitmap, eraseMask,
     * baseLayerBitmap and blurBitmap are drawn at 0,0 without scaling.
     */
    private void applyBlendMode(PorterDuff.Mode mode) {
        blendMode = mode;
        // In erase mode take the current brush canvas, otherwise copy the stored bitmap
        Bitmap currentBitmap;
        // contentDescription "erase" marks erase mode. In that mode the live drawing canvas is
        // captured, otherwise the stored result is copied.
        if (eraseToggle.getContentDescription().equals("erase")) {
            currentBitmap = captureView(canvasLayout);
        } else {
            currentBitmap = originalBitmap3.copy(originalBitmap3.getConfig(), true);
        }
        // Step 1: Create base bitmap from the current bitmap
        Bitmap baseBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas baseCanvas = new Canvas(baseBitmap);
        baseCanvas.drawBitmap(currentBitmap, 0, 0, null);
        baseCanvas.drawBitmap(currentBitmap, 0, 0, null);
// Step 2: Create intermediate bitmap from the base bitmap
        Bitmap intermediateBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas intermediateCanvas = new Canvas(intermediateBitmap);
        intermediateCanvas.drawBitmap(baseBitmap, 0, 0, null);
        intermediateCanvas.drawBitmap(baseBitmap, 0, 0, null);

// Step 3: Mask sourceBitmap2 with intermediateBitmap (DST_IN)
        Bitmap maskedBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);
        Paint dstInPaint = new Paint();
        dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskedCanvas.drawBitmap(sourceBitmap2, 0, 0, null);
        maskedCanvas.drawBitmap(intermediateBitmap, 0, 0, dstInPaint);

        // Step 4: Mask eraseMask with intermediateBitmap (DST_IN)
        Bitmap maskedBitmap2 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas2 = new Canvas(maskedBitmap2);
        Paint dstInPaint2 = new Paint();
        dstInPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // maskedBitmap2 clips eraseMask the same way.
        maskedCanvas2.drawBitmap(eraseMask, 0, 0, null);
        maskedCanvas2.drawBitmap(intermediateBitmap, 0, 0, dstInPaint2);
        // Step 5: Draw blurBitmap over baseLayerBitmap with the blend mode
        Bitmap canvasBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas canvasCanvas = new Canvas(canvasBitmap);
        Paint maskPaint = new Paint();
        // With a null mode, blurBitmap is drawn with normal source-over.
        if (blendMode != null) {
            maskPaint.setXfermode(new PorterDuffXfermode(blendMode));
        }
        canvasCanvas.drawBitmap(baseLayerBitmap, 0, 0, null);
        canvasCanvas.drawBitmap(blurBitmap, 0, 0, maskPaint);

        // Step 6: Build the blended bitmap, depending on whether the mode is multiply
        if (this.blendMode == PorterDuff.Mode.MULTIPLY) {
            // Step 6 (Multiply case): layer the result over the source

            // Step 6.1: Create stageBitmap as copy of sourceBitmap2
            Bitmap stageBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
            Canvas stageCanvas = new Canvas(stageBitmap);
            stageCanvas.drawBitmap(sourceBitmap2, 0, 0, null); // Copy sourceBitmap2

            // Step 6.2: Draw canvas bitmap on top
            stageCanvas.drawBitmap(canvasBitmap, 0, 0, null);

            // Step 6.3: Draw blurBitmap on top
            Bitmap maskStageBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
            Canvas maskStageCanvas = new Canvas(maskStageBitmap);
            maskStageCanvas.drawBitmap(stageBitmap, 0, 0, null); // Copy stageBitmap
            maskStageCanvas.drawBitmap(blurBitmap, 0, 0, null);

            this.blendedBitmap = maskStageBitmap.copy(maskStageBitmap.getConfig(), true); // Final blended result
        } else {
            // Step 6 (Non-multiply case): Draw canvas bitmap
            Bitmap finalBlendedBitmap = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalBlendedCanvas = new Canvas(finalBlendedBitmap);
            finalBlendedCanvas.drawBitmap(canvasBitmap, 0, 0, null); // Draw canvas

            // Step 6.1: Draw blurBitmap on top when a mode is set
            if (this.blendMode != null) {
                finalBlendedCanvas.drawBitmap(blurBitmap, 0, 0, null);
            }
            this.blendedBitmap = finalBlendedBitmap.copy(finalBlendedBitmap.getConfig(), true); // Final blended result
        }

        // Step 7: Mask the blended result with maskedBitmap (DST_IN)
        Bitmap maskedBitmap3 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), sourceBitmap2.getConfig());
        Canvas maskedCanvas3 = new Canvas(maskedBitmap3);
        Paint dstInPaint3 = new Paint();
        dstInPaint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskedCanvas3.drawBitmap(blendedBitmap, 0, 0, null);
        // Clipping to maskedBitmap keeps the blend inside the shape from step 3.
        maskedCanvas3.drawBitmap(maskedBitmap, 0, 0, dstInPaint3);

        // Step 8: Update drawable and views
        Bitmap finalBitmap = maskedBitmap3.copy(maskedBitmap3.getConfig(), true); // Final result after masking

        // Step 8.1: Handle erase toggle case
        if (eraseToggle.getContentDescription().equals("erase")) {
            // Erase toggle: Reset DrawingView with finalBitmap
            eraseView.clearStrokes();
            canvasLayout.removeAllViews();
            eraseView = new app.res.DrawingView(this, canvasWidth, canvasHeight, finalBitmap);
            canvasLayout.addView(eraseView);
            eraseView.invalidate();
        } else {
            // Step 8.2: Update views
            originalBitmap3 = finalBitmap.copy(finalBitmap.getConfig(), true); // Save as originalBitmap3
            beforeImage.setImageBitmap(originalBitmap3); // Update beforeImage
            afterImage.setImageBitmap(blendedBitmap); // Update afterImage
            beforeImage.invalidate();
            afterImage.invalidate();
        }
    }


    /**
     * This closes the background editor and returns to the main layout. The preference values read
     * on entry are written back, the selection indexes are reset to 0, and the canvas gets back
     * the params saved on entry. Any exception is caught and printed, and none is passed to the
     * caller.
     */
    private void resetState() {
        try {
            if (imageApplied) {
                imageApplied = false;
            }

            effectsPanelRecycler.setVisibility(View.GONE);
            blurController.selectedLevel = 0;
            blurController.notifyDataSetChanged();
            backgroundAdapter.selectedPosition = 0;
            backgroundAdapter.notifyDataSetChanged();

            blurActive = false;
            cropActive = false;
            indexEnabled = false;

            // A blur background also sets its radius and slider back to 4, the same as the field's
            // initial value.
            if(appPrefs.getString("flag","color white").equals("blur image")){
                blurRadius = 4;
                effectSeekBar.setProgress(4);
            }

            prefsEditor.putInt("colorPosition", this.colorPosition);
            prefsEditor.putInt("backgroundPosition", this.backgroundPosition2);
            prefsEditor.putString("previousFlagString", this.previousFlag2);
            prefsEditor.putString("flag", this.currentFlag2);
            prefsEditor.apply();
            flagPresenter.notifyDataSetChanged();
            currentMode = 0;
            this.undoIcon.getDrawable().clearColorFilter();
            bottomPanel.setVisibility(View.VISIBLE);
            adjustPanel2.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
            // The canvas bar is again placed between the main panel and the bottom panel, undoing
            // the ABOVE rule that opening the editor set.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
            p.addRule(RelativeLayout.ABOVE, bottomPanel.getId());
            p.addRule(RelativeLayout.BELOW, mainPanel.getId());
            bottomBar3.setLayoutParams(p);

            canvasLayout2.setLayoutParams(defaultLayoutParams);
            imageFrame.setVisibility(View.GONE);
            brushPreview.setImageBitmap(sourceBitmap2);
            brushPreview.setVisibility(View.VISIBLE);

            // The sticker overlay comes back 300 ms later, not right away.
            new Handler().postDelayed(this::showStickerOverlay, 300);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void 
    toggleBlurEditor(SeekBar seekBar, ImageView icon, int filterIndex, boolean isActive) {
        if (isActive) {
            // Activate blur editor
            currentMode = modeControls;
            if (adjustPanel2.getVisibility() == View.VISIBLE) {
                adjustPanel2.setVisibility(View.GONE);
            }
            controlsPanel.setVisibility(View.VISIBLE);
            applyPanel2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
            // Rule 2 is RelativeLayout.ABOVE, so this places the bar above the controls panel.
            params.addRule(2, controlsPanel.getId());
            bottomBar3.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasLayout2.setLayoutParams(layoutParams);

            displayMetrics = getResources().getDisplayMetrics();
            int availableWidth = displayMetrics.widthPixels;
            // The available height is the screen height minus the measured heights of the controls
            // panel and the ad container. Measured heights are 0 until those views have been laid
            // out, so on an early call the canvas gets the whole screen height.
            int availableHeight = displayMetrics.heightPixels -
                    (controlsPanel.getMeasuredHeight() + adContainer.getMeasuredHeight());

            // Fit canvas to available width/height
            int canvasWidth = (int) (availableHeight * 0.8363f);
            int canvasHeight;

            if (canvasWidth > availableWidth) {
                canvasWidth = availableWidth;
                canvasHeight = (int) (canvasWidth / 0.8363f);
            } else {
                canvasHeight = availableHeight;
            }

            previewWidth = canvasWidth;
            previewHeight = canvasHeight;

            RelativeLayout.LayoutParams canvasLayoutParams = new RelativeLayout.LayoutParams(canvasWidth, canvasHeight);
            canvasLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            eraseContainer.setLayoutParams(canvasLayoutParams);

            filteredBitmap2 = BitmapFactory.decodeResource(getResources(), ResourceIds.blendFrame);
            // filterIndex indexes both maskResources and frameResources, so both arrays must hold
            // an entry at every index the caller can pass.
            Bitmap maskSource = BitmapFactory.decodeResource(getResources(), EditEffectConfig.maskResources[filterIndex]);
            maskBitmap = buildMaskedPreview(maskSource);
            detailPreview.setImageBitmap(maskBitmap);

            cropBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.frameResources[filterIndex]);
            Bitmap topPreview = buildFramedPreview(cropBitmap);
            imageTab.setImageBitmap(topPreview);

            // Prepare another scaled version
            Matrix scaleMatrix = new Matrix();
            // A scale of 1 means this call makes a same-size copy of originalBitmap2.
            scaleMatrix.postScale(1f, 1f);
            scaledBitmap = Bitmap.createBitmap(originalBitmap2, 0, 0,
                    originalBitmap2.getWidth(), originalBitmap2.getHeight(), scaleMatrix, true);
            // Only the first activation installs the image and the pan/zoom touch listener. Later
            // activations keep whatever position the user has already set, until the inactive
            // branch clears the drawable.
            if (backgroundView.getDrawable() == null) {
                backgroundView.setImageBitmap(originalBitmap2);
                backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                touchListener = new ImageMatrixTouchListener(this, false);
                backgroundView.setOnTouchListener(touchListener);
            }
        } else {
            // Clearing the drawable makes the next activation set the image and the touch listener
            // up again from scratch.
            backgroundView.setImageDrawable(null);

            if (!seekBar.isEnabled()) {
                seekBar.setEnabled(true);
                seekBar.setProgress(defaultProgress);
            }
            icon.setImageResource(ResourceIds.defaultEffectIcon);
            selectedPosition = filterIndex;
            blurActive = false;
            // This repeats the icon reset done a few lines above.
            icon.setImageResource(ResourceIds.defaultEffectIcon);
            applyShapeOverlay();
        }
    }


    private void loadAdBanner() {
        // With no network the container is hidden and nothing is loaded.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // This runs after the next layout pass, so the container's layout params exist before
        // their height is changed.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Without a banner size no ad can be sized, so the container is hidden instead.
                if (EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                    layoutParams.height = EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize().getHeightInPixels(getApplicationContext());
                    adContainer.setLayoutParams(layoutParams);
                    adContainer.setBackgroundColor(getResources().getColor(ColorResources.adBackground));

                    adView = new AdView(MainActivity.this);
                    adView.setAdUnitId(getString(StringIds.bannerAdUnitId));
                    adView.setAdSize(EditPhotoApplication.getInstance().getAdsManager().getBannerAdSize());

                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();

                            // The ad can finish loading after the activity has started closing. In
                            // that case its views must not be touched, so the callback returns.
                            if (isFinishing() || isChangingConfigurations() || isDestroyed()) {
                                return;
                            }

                            // Old children are removed before adding, so repeated loads never
                            // stack banners in the container. The view is hidden while it is
                            // added, so it first appears through the reveal animation.
                            adContainer.removeAllViews();
                            adView.setVisibility(View.GONE);
                            adContainer.addView(adView);

                            Animation widthExpandAnimation = (Animation) AnimationUtils.loadAnimation(getBaseContext(), AnimationIds.bannerReveal);
                            widthExpandAnimation.setStartOffset(0);
                            adView.startAnimation(widthExpandAnimation);
                            adView.setVisibility(View.VISIBLE);
                        }
                    });

                    Bundle extras = new Bundle();
                    // This is the AdMob extra that asks for a collapsible banner anchored at the
                    // bottom.
                    extras.putString("collapsible", "bottom");

                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adView.loadAd(adRequest);

                } else {
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
    }


    private void rotateLeft(View view) {
        try {
            isAnimating = false;
            // The rotation amount is stored as ±90 degrees in overlayAlpha before rotateImage
            // runs. Left uses -90 and right uses +90.
            overlayAlpha = -90f;
            Animation rotateAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), AnimationIds.rotateLeft);
            brushPreview.invalidate();
            brushPreview.startAnimation(rotateAnim);

            rotateImage();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    private void showOverlay(int flagIndex) {
        try {
            // flagIndex must be a valid index into artisticBackgrounds. A bad index is caught and
            // only printed.
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), EditEffectConfig.dustIds[flagIndex]);
            this.customImageView.setImageBitmap(imageRes);
            this.customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openFilterMode(View v) {

        // Any other open mode is closed through the back handling first, so only one editing mode
        // is active at a time.
        if (currentMode != 0 && currentMode != defaultMode) {
            onBackPressed();

        }
        // Nothing happens if filter mode is already open, so a repeated tap does not re-run the
        // setup.
        if (currentMode != defaultMode) {
            alignIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.selectedTint), PorterDuff.Mode.SRC_ATOP);
            currentMode = defaultMode;
            dimInactiveModes();
            colorPanelLayout.setVisibility(View.VISIBLE);
        }
    }


    private void rotateRight(View v) {
        try {
            isAnimating = false;
            overlayAlpha = 90f;
            Animation rotateAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), AnimationIds.rotateRight);
            brushPreview.invalidate();
            brushPreview.startAnimation(rotateAnim);
            rotateImage();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * This sets up both item lists. It also makes the surrounding panels unclickable and disables
     * scrolling, so that only the overlay controls respond while this mode is active.
     */
    private void enterOverlayMode() {
        overlayIcon.setVisibility(View.VISIBLE);
        this.colorAdapter2 = new TabAdapter(this, EditEffectConfig.overlayCategoryNames, true);
        colorList2.setAdapter(this.colorAdapter2);
        effectAdapter = new FilterEffect(this, EditEffectConfig.overlayIconUrls);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.setAdapter(effectAdapter);
        currentMode = this.modeOverlay;

        colorPanel2.setClickable(false);
        lightPanel.setClickable(false);
        blendPanel.setClickable(false);
        effectsPanel.setClickable(false);
        brushPanel.setClickable(false);
        blendPanel2.setClickable(false);
        backgroundPanel.setClickable(false);
        scrollView.setEnabled(false);
        shapePanel.setClickable(false);
        bottomBar4.setClickable(false);
        bottomBar2.setClickable(false);
        colorPanelLayout.setVisibility(View.GONE);
        brushContainer.setVisibility(View.VISIBLE);
        applyIcon.setImageResource(ResourceIds.overlayApplyIcon);
        addIcon.setVisibility(View.VISIBLE);
        this.colorAdapter2.setOnItemClickListener((position, selected) -> {
            scrollToIndex(position, selected);
        });
        effectAdapter.setListener((position, selected) -> {
            applyEraseMask(position, selected);
        });
    }


    private void flipHorizontal(View v) {
        try {
            isAnimating = false;
            Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.flipHorizontal);
            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            // createBitmap with a mirror matrix returns a new bitmap, and it replaces
            // originalBitmap. Successive flips therefore stack, and two flips bring the image back
            // to its starting orientation.
            originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            brushPreview.startAnimation(animation);
            brushPreview.setImageBitmap(originalBitmap);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


    private void flipVertical(View v) {
        try {
            isAnimating = false;
            Animation animation = AnimationUtils.loadAnimation(this, AnimationIds.flipVertical);

            Matrix matrix = new Matrix();
            // A y scale of -1 mirrors the image top to bottom. Otherwise this works the same way
            // as flipHorizontal.
            matrix.preScale(1, -1);
            originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            brushPreview.startAnimation(animation);
            brushPreview.setImageBitmap(originalBitmap);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    private void finishStickerEdit(View view) {
        try {
            // Editing mode is switched off only when a sticker view exists. Any failure is printed
            // and then ignored.
            if (stickerView != null) {
                stickerView.setEditing(false);
                stickerView.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadPattern(int position) {
        try {
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), EditEffectConfig.flareIds[position]);
            customImageView.setImageBitmap(imageRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onRateClicked(View view, int position) {


        // Adapter positions start at 0 and clickCount starts at 1, hence the +1. Trails are
        // cleared only for position 9, which becomes a count of 10.
        int clickCountic = position + 1;
        try {
            this.clickCount = clickCountic;

            if (clickCount == 10) {

                adjustView.clearTrails();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void openAdjustMode(View view) {

        // Any other open mode is closed first, the same way as in openFilterMode.
        if (currentMode != 0 && currentMode != modeAdjust) {
            onBackPressed();
        }

        if (currentMode != modeAdjust) {
            this.adjustIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.selectedTint), PorterDuff.Mode.SRC_ATOP);
            isAnimating = true;
            currentMode = modeAdjust;
            // This test is true only when the canvas size matches the container neither as
            // width×height nor swapped as height×width. The swapped case counts as a match so that
            // a rotated canvas is accepted too.
            if ((canvasLayout2.getLayoutParams().width != containerWidth || canvasLayout2.getLayoutParams().height != containerHeight) && (canvasLayout2.getLayoutParams().width != containerHeight || canvasLayout2.getLayoutParams().height != containerWidth)) {
                if (hasPendingLoad) {
                    hasPendingLoad = false;
                }
            }
            // The canvas always ends up centred, whether or not it matched the container.
            centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasLayout2.setLayoutParams(centerLayoutParams);
            if (mainPanel.getVisibility() == View.VISIBLE) {
                mainPanel.startAnimation(slideOutAnim);
                mainPanel.setVisibility(View.INVISIBLE);
            }
            stickerView.setVisibility(View.INVISIBLE);
            adjustPanel.startAnimation(fadeInAnim);
            adjustPanel.setVisibility(View.VISIBLE);
            // The preview is refreshed only once a source image exists.
            if (sourceBitmap2 != null) {
                rotateImage();
            }
            dimInactiveModes();
        }
    }


    private void selectEffect(SeekBar seekBar, ImageView icon, View view, int position) {
        try {
            if (!seekBar.isEnabled()) {
                seekBar.setEnabled(true);
                seekBar.setProgress(defaultProgress);
            }
            icon.setImageResource(ResourceIds.defaultEffectIcon);
            // effectIds maps an adapter position to an effect id. The chosen id is drawn at the
            // default intensity.
            pendingIndex2 = effectIds[position];
            cropActive = false;
            icon.setImageResource(ResourceIds.defaultEffectIcon);
            drawBorder(pendingIndex2, defaultIntensity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * This opens the background editor. The pending index is reset to -1, and the saved choices
     * are read from preferences. If nothing has been saved, the ratio is 0, colorPosition is -1,
     * the background position is 2 and the flag is "color white". resetState later writes these
     * same values back, which undoes any change made during the session.
     */
    private void restoreSavedState(RatioAdapter ratioAdapter, SeekBar seekBar, ImageView icon) {
        currentMode = applyMode;
        this.bottomPanel.setVisibility(View.GONE);
        this.adjustPanel2.setVisibility(View.VISIBLE);
        filterList.setVisibility(View.VISIBLE);
        if (filterRecycler.getVisibility() == View.VISIBLE) {
            filterRecycler.setVisibility(View.GONE);
            this.layerIcon.getDrawable().clearColorFilter();
            layerLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.defaultText));
        } else if (effectsPanel2.getVisibility() == View.VISIBLE) {

            effectsPanel2.setVisibility(View.GONE);
            this.panelIcon.getDrawable().clearColorFilter();
            opacityLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.defaultText));

        }
        // The container size is captured here. openAdjustMode compares against it later, and it
        // sizes the centred canvas a few lines below.
        containerWidth = bottomBar3.getWidth();
        containerHeight = bottomBar3.getHeight();
        pendingIndex2 = -1;
        currentBrushIndex = appPrefs.getInt("ratio", 0);
        colorPosition = appPrefs.getInt("colorPosition", -1);
        backgroundPosition2 = appPrefs.getInt("backgroundPosition", 2);
        previousFlag2 = appPrefs.getString("previousFlagString", previousFlag);
        currentFlag2 = appPrefs.getString("flag", "color white");

        ratioAdapter.selectedPosition = currentBrushIndex;
        ratioAdapter.notifyDataSetChanged();
        applyAspectRatio(currentBrushIndex);
        this.mainPanel.setVisibility(View.GONE);
        stickerView.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bottomBar3.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, adjustPanel2.getId());

        this.bottomBar3.setLayoutParams(layoutParams);

        // The current canvas params are kept so that resetState can restore them when the editor
        // closes.
        defaultLayoutParams = canvasLayout2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout2.setLayoutParams(layoutParams2);

        showPhotoEditor();
        if (hasPendingLoad) {
            borderImage.setPadding(10, 10, 10, 10);
        }
        // This cast requires that borderImage holds a BitmapDrawable after showPhotoEditor.
        Bitmap photoEditor = ((BitmapDrawable) borderImage.getDrawable()).getBitmap();
        originalBitmap2 = photoEditor;
        secondTabBackground.setBackgroundResource(ResourceIds.tabSelectedBackground);
        firstTabBackground.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorResources.tabBackground));
        defaultIntensity = 50;
        seekBar.setProgress(50);
        seekBar.setEnabled(true);
        selectedPosition = 0;
        icon.setImageResource(ResourceIds.defaultEffectIcon);
        int originalHeightAfterResize = 0;

        // The flag is mapped in two steps: first from the saved string to a number, then from the
        // number to a loader. Both switches must be changed together. Any string that is not
        // listed maps to -1, which matches no loader, so the background is left unchanged.
        String flag = this.appPrefs.getString("flag", "color white");
        if (flag != null) {

            switch (flag) {
                case "flag1 color":
                    originalHeightAfterResize = 3;
                    break;
                case "flag2 gradient":
                    originalHeightAfterResize = 2;
                    break;
                case "flag3 flower":
                    originalHeightAfterResize = 14;
                    break;
                case "flag4 nature":
                    originalHeightAfterResize = 1;
                    break;
                case "flag5 pattern":
                    originalHeightAfterResize = 18;
                    break;
                case "flag6 lovePattern":
                    originalHeightAfterResize = 5;
                    break;
                case "flag7 thanksgiving":
                    originalHeightAfterResize = 17;
                    break;
                case "flag8 fruit":
                    originalHeightAfterResize = 15;
                    break;
                case "flag9 halloween":
                    originalHeightAfterResize = 10;
                    break;
                case "flag10 xmas":
                    originalHeightAfterResize = 7;
                    break;
                case "flag11 artistic":
                    originalHeightAfterResize = 13;
                    break;
                case "flag12 dot":
                    originalHeightAfterResize = 8;
                    break;
                case "flag13 emoji":
                    originalHeightAfterResize = 4;
                    break;
                case "flag14 texture":
                    originalHeightAfterResize = 11;
                    break;
                case "flag15 unicorn":
                    originalHeightAfterResize = 6;
                    break;
                case "flag16 abstract":
                    originalHeightAfterResize = 0;
                    break;
                case "blur image":
                    originalHeightAfterResize = 16;
                    break;
                case "color white":
                    originalHeightAfterResize = 9;
                    break;
                // An empty flag string is handled the same way as "color white": a white
                // background with no prefix.
                case "":
                    originalHeightAfterResize = 12;
                    break;
                default:
                    originalHeightAfterResize = -1;
                    break;
            }
            switch (originalHeightAfterResize) {
                case 0:
                    // colorPosition indexes the chosen group's resource array. The default of -1
                    // used when nothing is saved is not a valid index, and the loaders catch the
                    // exception that follows.
                    this.showHeartImage(colorPosition);
                    flagPrefix = "flag16 ";
                    break;
                case 1:
                    this.showListImage(EditEffectConfig.gradientDescriptionIds, colorPosition);
                    flagPrefix = "flag4 ";
                    break;
                case 2:
                    flagPrefix = "flag2 ";
                    this.setPaintBackground(colorPosition);
                    break;
                case 3:
                    flagPrefix = "flag1 ";
                    this.applyBackgroundColor(colorPosition);
                    break;
                case 4:
                    this.showListImage(EditEffectConfig.fogIds, colorPosition);
                    flagPrefix = "flag13 ";
                    break;
                case 5:
                    this.previewShapeAt(colorPosition);
                    flagPrefix = "flag6 ";
                    break;
                case 6:
                    this.previewEffectAt(colorPosition);
                    flagPrefix = "flag15 ";
                    break;
                case 7:
                    this.loadFlagPreview(colorPosition);
                    flagPrefix = "flag10 ";
                    break;
                case 8:
                    this.loadPattern(colorPosition);
                    flagPrefix = "flag12 ";
                    break;
                // The white cases leave flagPrefix as it was. Every other case, except blur, sets
                // the prefix for the group it loads.
                case 9:
                    this.restoreSavedColor();
                    break;
                case 10:
                    this.previewFrameAt(colorPosition);
                    flagPrefix = "flag9 ";
                    break;
                case 11:
                    this.previewBorderAt(colorPosition);
                    flagPrefix = "flag14 ";
                    break;
                case 12:
                    this.restoreSavedColor();
                    break;
                case 13:
                    this.showOverlay(colorPosition);
                    flagPrefix = "flag11 ";
                    // The artistic group clears imageApplied.
                    imageApplied = false;
                    break;
                case 14:
                    this.loadTexture(colorPosition);
                    flagPrefix = "flag3 ";
                    break;
                case 15:
                    this.previewMaskAt(colorPosition);
                    flagPrefix = "flag8 ";
                    break;
                // A blur background is rebuilt from the stored blurred bitmap at the current blur
                // radius.
                case 16:
                    blurSourceBitmap = blurredBitmap;
                    showBlurPreview(blurSourceBitmap, blurRadius);
                    break;
                case 17:
                    this.previewOverlayAt(colorPosition);
                    flagPrefix = "flag7 ";
                    break;
                case 18:
                    this.showBokehImage(colorPosition);
                    flagPrefix = "flag5 ";
                    break;
            }
        }
    }


    private void loadTexture(int texturePosition) {
        try {
            Bitmap textureBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.gradientTitleIds[texturePosition]);
            this.customImageView.setImageBitmap(textureBitmap);
            this.customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Item ids 0 to 6 select a blend mode, and 0 passes null, which means no blend mode. Any other
     * id is ignored.
     */
    private void applyBlendMode(int itemId) {
        switch (itemId) {
            case 0:

                applyBlendMode(null);
                break;

            case 2:
                applyBlendMode(PorterDuff.Mode.SCREEN);
                break;
            case 3:
                applyBlendMode(PorterDuff.Mode.LIGHTEN);
                break;

            case 5:
                applyBlendMode(PorterDuff.Mode.OVERLAY);
                break;
            case 1:
                applyBlendMode(PorterDuff.Mode.MULTIPLY);
                break;
            case 4:
                applyBlendMode(PorterDuff.Mode.DARKEN);
                break;
            case 6:
                applyBlendMode(PorterDuff.Mode.ADD);
                break;

            default:
                break;
        }
    }


    private void scheduleApply(RatioAdapter layer, SeekBar seek, ImageView bgSquircle, View availBorder) {
        // Leaving another active mode through onBackPressed first restores its panels before this
        // mode takes over.
        if(currentMode != 0 && currentMode != applyMode)
            onBackPressed();
        try {
            Drawable undoDrawable = undoIcon.getDrawable();
            undoDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);
            Drawable featureDrawable = featureIcon.getDrawable();
            featureDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);
            featureText.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor));

            Handler myHandler = new Handler();
            // The state is restored after 300 ms so that the back-press handling above has
            // finished changing the views.
            myHandler.postDelayed(() -> restoreSavedState(layer, seek, bgSquircle), 300);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Shows one bundled image by index; an index outside the id array throws and is only logged,
     * leaving the previous image shown.
     */
    private void previewMaskAt(int i){
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.dreamLightIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
            customImageView.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * A selectedPosition of -1 clears the highlight in the effect list; notifyDataSetChanged is
     * needed for the list to redraw it.
     */
    private void cancelEditing(View availLayer){
        eraseOverlay.setVisibility(View.GONE);
        brushPreview.setImageBitmap(sourceBitmap2);
        baseView.setImageBitmap(null);
        doneIcon.setVisibility(View.VISIBLE);
        effectAdapter.selectedPosition = -1;
        effectAdapter.notifyDataSetChanged();
    }


    private void applyEraseResult(Bitmap finalCombined2, Bitmap brushBitamp){
        beforeImage.setImageBitmap(originalBitmap3);
        beforeImage.setVisibility(View.VISIBLE);
        eraserIcon.setImageBitmap(finalCombined2);
        eraserIcon.setVisibility(View.VISIBLE);
        afterImage.setImageBitmap(blendedBitmap);
        afterImage.setVisibility(View.VISIBLE);
        brushPreview.setVisibility(View.GONE);

        effectImageView.setVisibility(View.GONE);
        baseView.setVisibility(View.GONE);
        // Strokes are cleared before the view is removed so nothing from the old view carries
        // over.
        eraseView.clearStrokes();
        canvasLayout.removeAllViews();
        // The erase view is recreated rather than reused because DrawingView takes its starting
        // bitmap only through the constructor.
        eraseView = new app.res.DrawingView(this, canvasWidth, canvasHeight, brushBitamp);
        canvasLayout.addView(eraseView);
    }


    private void shareImage(Uri uriPath){
        try {
            MediaItem mediaObject = new MediaItem();
            mediaObject.setPath(uriPath.toString());
            // The file name and size are those of the saved file.
            Cursor cursor = getContentResolver().query(uriPath, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                mediaObject.setFileName(cursor.getString(0));
                mediaObject.setSize(cursor.getLong(1));
            }
            if (cursor != null) {
                cursor.close();
            }

            Intent intent = new Intent(getApplicationContext(), MyShareActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("media_object", mediaObject);
            intent.putExtras(b);
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void previewFrameAt(int i){
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.bubbleIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    // Switches between erase and add mode of the brush
    private void toggleEraseMode(View defInput) {
        // The content description doubles as the mode flag; it is read once before being flipped,
        // so both checks below test the mode that was active on entry.
        CharSequence currentContentDescription = eraseToggle.getContentDescription();
        if( currentContentDescription.equals("erase")){
            eraseToggle.setImageResource(ResourceIds.addIconRes);
            eraseToggle.setContentDescription("add");
        }else{
            eraseToggle.setImageResource(ResourceIds.eraseIconRes);
            eraseToggle.setContentDescription("erase");
        }

        // Leaving erase mode composites the strokes into the image; otherwise the add strokes
        // restore previously erased pixels.
        if(currentContentDescription.equals("erase")){
            eraseView.invalidate();
            Bitmap bit2 =  captureView(canvasLayout);
            // The captured canvas is copied before any compositing so the erase branch can later
            // redraw it as the base layer under the restored pixels.
            originalBitmap3 = bit2.copy(bit2.getConfig(), true);//copy of the captured canvas

            // All three scratch bitmaps take the size of sourceBitmap2, so the captured canvas and
            // eraseMask are drawn at 0,0 without scaling and are expected to match that size.
            Bitmap maskBitmap2 = Bitmap.createBitmap(sourceBitmap2.getWidth(),sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas adapterImage = new Canvas(maskBitmap2);

            Paint maskedFinalPaint = new Paint();
            // DST_IN keeps the pixels already on the canvas only where the next bitmap is opaque,
            // so maskBitmap2 ends up as sourceBitmap2 cut to the shape of eraseMask.
            maskedFinalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            adapterImage.drawBitmap(sourceBitmap2, 0f, 0f, null); // Draw sourceBitmap2
            adapterImage.drawBitmap(eraseMask, 0f, 0f, maskedFinalPaint); // Keep only the masked part

            Bitmap finalCombined2 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalCanvas2 = new Canvas(finalCombined2);
            Paint finalPaint2 = new Paint();
            // SRC_OUT keeps the incoming bitmap only where the canvas is transparent, so the
            // captured canvas survives only outside the masked source area.
            finalPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

            finalCanvas2.drawBitmap(bit2, 0f, 0f, null); // Draw the captured canvas
            finalCanvas2.drawBitmap(maskBitmap2, 0f, 0f, finalPaint2);

            // Create blend composite for mask result
            Bitmap blendComposite = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas blendCanvas = new Canvas(blendComposite);
            Paint blendRemovalPaint = new Paint();
            // DST_OUT clears sourceBitmap2 wherever finalCombined2 is opaque, leaving the part of
            // the source not covered by the captured result.
            blendRemovalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            blendCanvas.drawBitmap(sourceBitmap2, 0f, 0f, null); // Draw sourceBitmap2
            blendCanvas.drawBitmap(finalCombined2, 0f, 0f, blendRemovalPaint);

            // eraseResult is kept because the add branch subtracts the new strokes from it;
            // entering add mode before one erase pass has run leaves it unset.
            eraseResult = finalCombined2.copy(finalCombined2.getConfig(), true);


            // Separate copies go to the delayed call, so later changes to finalCombined2 or
            // blendComposite cannot alter what applyEraseResult shows.
            Bitmap copiedFinalCombined2 = finalCombined2.copy(finalCombined2.getConfig(), true);
            Bitmap blendCompositeCopy = blendComposite.copy(blendComposite.getConfig(), true);

            // The 500 ms delay lets the invalidated erase view settle before the views are
            // swapped; the arguments go in swapped order, so the blend composite becomes the
            // eraser icon image and the copy of finalCombined2 becomes the new brush bitmap.
            new Handler().postDelayed(() -> applyEraseResult(blendCompositeCopy, copiedFinalCombined2), 500);
        }else{
            Bitmap brushBitamp =  captureView(canvasLayout);

            beforeImage.setVisibility(View.GONE);
            afterImage.setVisibility(View.GONE);
            eraserIcon.setImageBitmap(sourceBitmap2);
            eraserIcon.invalidate();
            brushPreview.setVisibility(View.VISIBLE);
            effectImageView.setVisibility(View.VISIBLE);

            Bitmap eraseCombined = Bitmap.createBitmap(sourceBitmap2.getWidth(),sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas eraseCanvas = new Canvas(eraseCombined);
            Paint eraseBlendPaint = new Paint();
            // DST_OUT removes from eraseResult every pixel the add strokes cover, so painted areas
            // become transparent in eraseCombined.
            eraseBlendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            eraseCanvas.drawBitmap(eraseResult, 0f, 0f, null); // Draw eraseResult
            eraseCanvas.drawBitmap(brushBitamp, 0f, 0f, eraseBlendPaint); // Subtract the captured canvas


            Bitmap finalCombined2 = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas finalCanvas2 = new Canvas(finalCombined2);
            Paint finalPaint2 = new Paint();
            // DST_IN keeps blendedBitmap only where eraseCombined is opaque, limiting the restore
            // to the region still marked by eraseResult.
            finalPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            finalCanvas2.drawBitmap(blendedBitmap, 0f, 0f, null); // Draw blendedBitmap
            finalCanvas2.drawBitmap(eraseCombined, 0f, 0f, finalPaint2); // Keep only the erased part

            Bitmap blendComposite = Bitmap.createBitmap(sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas blendCanvas = new Canvas(blendComposite);
            // The saved canvas goes first and the restored part is drawn over it with the default
            // SRC_OVER, so restored pixels win where both overlap.
            blendCanvas.drawBitmap(originalBitmap3, 0f, 0f, null); // Draw the saved canvas
            blendCanvas.drawBitmap(finalCombined2, 0f, 0f, null); // Draw the restored part on top
            Bitmap forgroundOverlay = blendComposite.copy(blendComposite.getConfig(), true);

            // Strokes are cleared and the view rebuilt so the next drawing starts on the
            // composited bitmap rather than on old strokes.
            eraseView.clearStrokes();

            canvasLayout.removeAllViews();
            eraseView = new app.res.DrawingView(this, canvasWidth, canvasHeight, forgroundOverlay);
            canvasLayout.addView(eraseView);
        }
    }



    private void finishEditing(View currentActiveMode){
        // The overlay mode path commits the edit in place and returns to the default mode; every
        // other mode saves and shares the image.
        if(currentMode == modeOverlay){
            // The tool buttons and scroll view are re-enabled here because they stay unclickable
            // while the overlay mode is active.
            bottomBar2.setClickable(true);
            firstToolButton.setClickable(true);
            secondToolButton.setClickable(true);
            thirdToolButton.setClickable(true);
            fourthToolButton.setClickable(true);
            fifthToolButton.setClickable(true);
            sixthToolButton.setClickable(true);
            seventhToolButton.setClickable(true);
            eighthToolButton.setClickable(true);
            ninthToolButton.setClickable(true);

            scrollView.setEnabled(true);
            colorPanelLayout.setVisibility(View.VISIBLE);
            brushContainer.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
            eraseOverlay.setVisibility(View.GONE);
            effectAdapter.selectedPosition = -1;
            effectAdapter.notifyDataSetChanged();
            effectRecycler.scrollToPosition(0);
            // Position 2 is the brush list selection restored on exit.
            brushAdapter.selectedPosition = 2;
            brushAdapter.notifyDataSetChanged();
            filterRecycler2.scrollToPosition(0);
            eraserIcon.setImageBitmap(null);
            afterImage.setImageBitmap(null);

            // The blend mode is reset to SCREEN, the same value the field starts with.
            blendMode = PorterDuff.Mode.SCREEN;
            applyIcon.setImageResource(ResourceIds.applyIconRes);

            addIcon.setVisibility(View.GONE); //removes Add (+) icon
            // The add icon is hidden before capturing so it does not appear in the saved pixels.
            Bitmap erasedResultBitmap3 = captureView(canvasLayout2); //captures the edited canvas

            brushPreview.setImageBitmap(erasedResultBitmap3);
            beforeImage.setImageBitmap(null);
            // sourceBitmap2 is recaptured from the preview so the committed result becomes the new
            // source for later edits.
            sourceBitmap2 = captureView(brushPreview);

            // Setting currentMode to defaultMode marks the overlay edit as finished; later mode
            // checks rely on this value.
            currentMode = defaultMode;
            effectImageView.setImageBitmap(null);

            baseView.setVisibility(View.GONE);
        }else {


            //Captures the edited canvas
            Bitmap share = captureView(canvasLayout2);

            // 1. Naming files
            String filename = System.currentTimeMillis() + "image" + ".jpg";

            // 2. Now saving the image
            final Uri uriPath = ImageSaver.saveBitmap(getApplicationContext(), share, filename);

            // 3. Open the share screen with the saved image
            EditPhotoApplication.getInstance().getAdsManager().showInterstitialAd(() -> shareImage(uriPath), 1);
        }
    }


    private void openAdjustPanel(View expandIcon){
        try {
            // Another open mode is closed first; when this mode is already open, the method
            // returns without adding a second view.
            if(currentMode != 0 && currentMode != modeAdjust2)
                onBackPressed();
            if(currentMode == modeAdjust2) {
                return;
            }
            Drawable adjustDrawable = adjustIcon2.getDrawable();
            adjustDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

            currentMode = modeAdjust2;
            dimInactiveModes();

            if (mainPanel.getVisibility() == View.VISIBLE) {
                mainPanel.startAnimation(slideOutAnim);
                mainPanel.setVisibility(View.INVISIBLE);
            }

            adjustRecycler.startAnimation(fadeInAnim);
            adjustRecycler.setVisibility(View.VISIBLE);

            overlayShown = true;

            // The trail view is created once and reused, so its size stays the canvas size from
            // the first call.
            if (adjustView == null) {
                adjustView = new TouchTrailView(this, canvasWidth,canvasHeight);
            }
            // Clear old trails before re-adding
            adjustView.clearTrails();
            int[] location2 = new int[2];
            brushPreview.getLocationInWindow(location2);
            // addView throws if adjustView still has a parent; that exception is caught and only
            // logged.
            adjustContainer.addView(adjustView);
            adjustIcon2.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void previewShapeAt(int i){
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.fireworksIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
            customImageView.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    // Scrolls the effect list to the block of ten items for the given index
    private void scrollLayoutTo(int i, boolean withAnimation) {
        // Each index scrolls to position index times ten, e.g. 7 goes to item 70; indexes outside
        // 0 to 19 do nothing.
        switch (i) {
            case 0:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
            case 1:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(10, 0);
                break;
            case 2:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(20, 0);
                break;
            case 3:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(30, 0);
                break;
            case 4:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(40, 0);
                break;
            case 5:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(50, 0);
                break;
            case 6:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(60, 0);
                break;
            case 7:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(70, 0);
                break;
            case 8:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(80, 0);
                break;
            case 9:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(90, 0);
                break;
            case 10:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(100, 0);
                break;
            case 11:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(110, 0);
                break;
            case 12:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(120, 0);
                break;
            case 13:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(130, 0);
                break;
            case 14:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(140, 0);
                break;
            case 15:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(150, 0);
                break;
            case 16:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(160, 0);
                break;
            case 17:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(170, 0);
                break;
            case 18:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(180, 0);
                break;
            case 19:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(190, 0);
                break;
            default:
                break;
        }
    }


    private void showLayerPanel(View featureHide){

        try {
            // The three panel methods follow one rule: highlight this tab, fade out and
            // unhighlight whichever other panel is visible, then fade this panel in.
            Drawable tabDrawable = fourthPanelIcon.getDrawable();
            tabDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

            if (actionRow.getVisibility() == View.VISIBLE) {
                Drawable frameDrawable = actionIcon.getDrawable();
                frameDrawable.clearColorFilter();
                actionRow.startAnimation(fadeOutAnim);
                actionRow.setVisibility(View.INVISIBLE);
            }

            if (bottomRow.getVisibility() == View.VISIBLE) {
                Drawable filterDrawable = clearFilterIcon.getDrawable();
                filterDrawable.clearColorFilter();
                bottomRow.startAnimation(fadeOutAnim);
                bottomRow.setVisibility(View.INVISIBLE);
            }

            fourthPanelLayout.startAnimation(fadeInAnim);
            fourthPanelLayout.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void previewOverlayAt(int i){
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.haloIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Holding a finger shows the image without the overlay for comparison, and releasing shows it
     * again; returning true keeps receiving the move and up events.
     */
    private boolean onCompareTouch(View selectedMode2,MotionEvent ev) {
        int eventAction = ev.getAction();

        switch (eventAction) {
            // finger pressed – show the image without the overlay
            case MotionEvent.ACTION_DOWN:
                brushPreview.setImageBitmap(sourceBitmap2);
                baseView.setVisibility(View.INVISIBLE);
                break;
            // finger lifted – show the overlay again
            case MotionEvent.ACTION_UP:
                baseView.setVisibility(View.VISIBLE);
                // The eraser view is realigned to the overlay's current image matrix so both line
                // up after the overlay reappears.
                applyEraserMatrix(baseView.getImageMatrix());
                break;
        }
        return true;
    }


    private void showFilterPanel(View featureHide){
        try {
            Drawable filterDrawable = clearFilterIcon.getDrawable();
            filterDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

            if (actionRow.getVisibility() == View.VISIBLE) {
                Drawable frameDrawable = actionIcon.getDrawable();
                frameDrawable.clearColorFilter();
                actionRow.startAnimation(fadeOutAnim);
                actionRow.setVisibility(View.INVISIBLE);
            }

            if (fourthPanelLayout.getVisibility() == View.VISIBLE) {
                Drawable tabDrawable = fourthPanelIcon.getDrawable();
                tabDrawable.clearColorFilter();
                fourthPanelLayout.startAnimation(fadeOutAnim);
                fourthPanelLayout.setVisibility(View.INVISIBLE);
            }
            bottomRow.startAnimation(fadeInAnim);
            bottomRow.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void setSelectedPosition(View layerStyle, int i) {
        try {
            // The container size is read at call time, so this must run after layout; before that
            // width and height are 0.
            containerWidth = bottomBar3.getWidth();
            containerHeight = bottomBar3.getHeight();

            currentBrushIndex = i;
            // The aspect ratio is applied before the layout params so the new size and centering
            // act on the updated state.
            applyAspectRatio(i);
            // Set the layout parameters for the canvas layout
            RelativeLayout.LayoutParams canvasLayoutParams2 =
                    new RelativeLayout.LayoutParams(containerWidth, containerHeight);

            // Align canvas to the center of the container
            canvasLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);

            // Set final layout params to canvas
            canvasLayout2.setLayoutParams(canvasLayoutParams2);


            // With indexEnabled, the visible panel decides the redraw: a border when the color
            // panel is open, a shape overlay otherwise, unless crop or blur is active.
            if(indexEnabled) {
                if(colorPanel.getVisibility() == View.VISIBLE){
                    if(!cropActive) {
                        drawBorder(pendingIndex2, defaultIntensity, true);
                    } else {
                        showPhotoEditor();
                    }
                } else {
                    if(!blurActive) {
                        applyShapeOverlay();
                    } else {
                        showPhotoEditor();
                    }
                }
            } else {
                showPhotoEditor();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void showColorPanel(View shadowColorMode){
        try {
            Drawable frameDrawable = actionIcon.getDrawable();
            frameDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);


            if (bottomRow.getVisibility() == View.VISIBLE) {
                Drawable filterDrawable = clearFilterIcon.getDrawable();
                filterDrawable.clearColorFilter();
                bottomRow.startAnimation(fadeOutAnim);
                bottomRow.setVisibility(View.INVISIBLE);
            }

            if (fourthPanelLayout.getVisibility() == View.VISIBLE) {
                Drawable tabDrawable = fourthPanelIcon.getDrawable();
                tabDrawable.clearColorFilter();
                fourthPanelLayout.startAnimation(fadeOutAnim);
                fourthPanelLayout.setVisibility(View.INVISIBLE);
            }
            actionRow.startAnimation(fadeInAnim);
            actionRow.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void previewBorderAt(int i) {
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.glassIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
            customImageView.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    // Scrolls the effect list to the block of ten items for indexes 0 to 3
    private void scrollToIndex(int i, boolean withAnimation) {
        // Same ten-per-block rule as scrollLayoutTo, limited to indexes 0 to 3; any other index
        // leaves the list where it is.
        switch (i){
            default:
                break;
            case 3:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(30, 0);
                break;
            case 2:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(20, 0);
                break;
            case 1:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(10, 0);
                break;
            case 0:
                ((LinearLayoutManager) effectRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                break;
        }
    }


    private void previewTextureAt(int i) {
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.glitchIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
            customImageView.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void previewEffectAt(int i) {
        try {
            Resources res = getResources();
            int resId =EditEffectConfig.glitchIds[i];
            Bitmap b = BitmapFactory.decodeResource(res,resId);
            customImageView.setImageBitmap(b);
            customImageView.invalidate();
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void applySelection(View checkFilterOff) {
        try {

            // Entering apply mode records the last filter index as the current image index before
            // choosing the bitmap.
            currentMode = applyMode;
            imageApplied = true;
            currentImageIndex = lastFilterIndex;
            if(!hasBlur) {
                // Images from the custom gallery come from cachedBitmap2 rather than from the
                // bitmap list.
                if (activeSourceName.equals("custom gallery")) {
                    showBlurPreview(cachedBitmap2, currentFilterPosition);
                } else {
                    // With more than one image, alternateIndex 1 always selects the second image;
                    // otherwise currentImageIndex picks it. An empty list makes get(0) throw,
                    // which is caught and logged.
                    if(imageBitmapList.size() > 1) {
                        if(alternateIndex == 1){
                            blurredBitmap = (Bitmap) imageBitmapList.get(1);
                        } else {
                            blurredBitmap = (Bitmap) imageBitmapList.get(currentImageIndex);
                        }
                    } else {
                        blurredBitmap = (Bitmap) imageBitmapList.get(0);
                    }
                    showBlurPreview(blurredBitmap, currentFilterPosition);
                }
            } else {
                switch (activeSourceName) {
                    case "AdapterImage":
                    case "selectedImageForBlur":
                        currentBitmap = blurredBitmap;
                        showBlurPreview(currentBitmap, currentFilterPosition);
                        break;
                    case "custom gallery":
                        showBlurPreview(cachedBitmap2, currentFilterPosition);
                        break;
                    // An empty source name with one image shows currentBitmap; with several images
                    // it displays only when alternateIndex is 1.
                    case "":
                        if(imageBitmapList.size() > 1) {
                            if(alternateIndex == 1){
                                blurredBitmap = (Bitmap) imageBitmapList.get(1);
                                showBlurPreview(blurredBitmap, currentFilterPosition);
                            }
                        } else
                            showBlurPreview(currentBitmap, currentFilterPosition);
                        break;
                    default:
                        break;
                }
            }
            // The seek bar is synced to the filter position just used to display the image.
            effectSeekBar.setProgress(currentFilterPosition);

            // hasExtraImage is set for multiple images, cleared for a single one, then set again
            // when a single image has an index above 0; the order of these checks decides the
            // final value.
            if(imageBitmapList.size() > 1) {//Multiple images

                if(currentImageIndex >= 0) {
                    hasExtraImage = true;
                    currentImagePath2 = currentImagePath;

                }
            }

            if(imageBitmapList.size() == 1) {//Only one image
                hasExtraImage = false;
            }

            if(imageBitmapList.size() == 1 && currentImageIndex > 0) {

                hasExtraImage = true;
                currentImagePath2 = currentImagePath;

            }
            adHolder.setVisibility(View.GONE);

            // expectedSize records the list size at apply time, and hasLoaded marks that one apply
            // has completed.
            expectedSize = imageBitmapList.size();
            hasLoaded = true;
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Steps the last edit back. The popped action moves onto the redo stack, and the drawing view
     * is rebuilt at canvasWidth by availableHeight so the remaining actions can redraw from
     * scratch. Nothing happens when the undo stack is empty.
     */
    private void undoEdit(View view) {
        try {
            if (undoStack.size()>0){
                editCanvasContainer.removeView(editCanvas);
                // The pop from undo and the push onto redo happen in one step, so each action is
                // always in exactly one of the two stacks.
                redoStack.add((EditAction) undoStack.remove(undoStack.size()-1));
                // A fresh view replaces the old one in the container. The old one was removed
                // first, so only one drawing view is ever attached.
                editCanvas = new DrawingView(this,canvasWidth,availableHeight);

                editCanvasContainer.addView(editCanvas);
                editCanvasContainer.invalidate();
                // Once the last action is undone, the undo control is dimmed to half alpha, made
                // unclickable and greyed out.
                if(undoStack.size()<=0){
                    undoIconView.setAlpha(0.5f);
                    colorRow.setClickable(false);
                    titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.disabledText));

                }
                // After any undo, there is at least one redo entry, so the redo control is
                // re-enabled.
                redoIconView.setAlpha(1f);
                buttonRow.setClickable(true);
                redoLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.enabledText));
            }

            // Rebuilding the view can drop large bitmaps, and this asks the runtime to reclaim
            // them early.
            System.gc();

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Commits the current picture as the blur background source and records mode 17, which
     * saveFlagState maps to "blur image".
     */
    private void applySelection2(View view) {
        try {
            this.currentMode = this.applyMode;
            this.imageApplied = true;
            this.hasBlur = true;
            this.currentImageIndex = this.filterAdapter.getSelectedPosition();
            // loadState chooses the source. 0 uses the blur bitmap, 1 uses the adapter bitmap, and
            // 2 only renames the source and keeps originalBitmap as it was. Any other value leaves
            // both untouched.
            int i = this.loadState;
            if (i == 0) {
                this.activeSourceName = "selectedImageForBlur";
                this.originalBitmap = this.blurBitmap2;
            }
            if (i == 1) {
                this.activeSourceName = "AdapterImage";
                this.originalBitmap = this.adapterBitmap;
            }
            if (i == 2) {
                this.activeSourceName = "custom gallery";
            }
            // With more than one loaded image, the second path becomes current. An empty list
            // leaves hasExtraImage unchanged.
            if (this.imageBitmapList.size() > 1) {
                this.hasExtraImage = true;
                this.currentImagePath = this.currentImagePath2;
            } else {
                if (this.imageBitmapList.size() == 1) {
                    this.hasExtraImage = false;
                }
            }
            // blurredBitmap is what restoreFlagState later reads back for "blur image".
            this.blurredBitmap = this.originalBitmap;
            this.savedIndex = this.currentImageIndex;
            this.hasLoaded = false;
            // 8 is View.GONE.
            this.adHolder.setVisibility(8);
            this.itemCount = this.imageBitmapList.size();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Mirror of undoEdit. The newest redo action goes back onto the undo stack and the drawing
     * view is rebuilt. It does nothing when the redo stack is empty or no canvas exists yet.
     */
    private void redoEdit(View view) {
        try {
            if(redoStack.size()>0 && editCanvas!=null){
                int i=redoStack.size()-1;
                undoStack.add((EditAction) redoStack.remove(redoStack.size()-1));
                editCanvasContainer.removeView(editCanvas);
                editCanvas=new DrawingView(this,canvasWidth,availableHeight);
                editCanvasContainer.addView(editCanvas);
                editCanvasContainer.invalidate();
                System.gc();
                // When redo runs out, the redo control is disabled. Undo is always re-enabled,
                // since an action was just pushed onto it.
                if(redoStack.size()<=0){
                    redoIconView.setAlpha(0.5f);
                    buttonRow.setClickable(false);
                    this.redoLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.disabledText));

                }
                undoIconView.setAlpha(1f);
                colorRow.setClickable(true);
                titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.enabledText));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Index i must lie within EditEffectConfig.confettiIds. An out-of-range index is caught and logged,
     * and the preview is left as it was.
     */
    private void loadFlagPreview(int i){
        try {
            Bitmap bitmap2= BitmapFactory.decodeResource(getResources(),EditEffectConfig.confettiIds[i]);
            customImageView.setImageBitmap(bitmap2);
            customImageView.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    // Re-applies the background stored under the "flag" preference.
    private void restoreFlagState(View view) {
        try {
            this.showToolPanel();
            // The stored key has the form "flagN name", or one of the plain values "color white"
            // and "blur image". It defaults to white when nothing is saved yet.
            String string = this.appPrefs.getString("flag", "color white");
            this.currentFlag = string;
            if (string != null) {
                // Each case redraws the preview for colorIndex and restores flagPrefix.
                // saveFlagState later rebuilds the key as flagPrefix plus the category name, so
                // the two must stay in step. For example, prefix "flag3 " plus "flower" gives
                // "flag3 flower".
                switch (string) {
                    default: {
                        break;
                    }
                    case "flag16 abstract": {
                        this.showHeartImage(this.colorIndex);
                        this.flagPrefix = "flag16 ";
                        break;
                    }
                    case "flag15 unicorn": {
                        this.previewEffectAt(this.colorIndex);
                        this.flagPrefix = "flag15 ";
                        break;
                    }
                    case "flag14 texture": {
                        this.previewBorderAt(this.colorIndex);
                        this.flagPrefix = "flag14 ";
                        break;
                    }
                    case "flag13 emoji": {
                        this.showListImage(EditEffectConfig.fogIds, this.colorIndex);
                        this.flagPrefix = "flag13 ";
                        break;
                    }
                    case "flag12 dot": {
                        this.loadPattern(this.colorIndex);
                        this.flagPrefix = "flag12 ";
                        break;
                    }
                    case "flag11 artistic": {
                        this.showOverlay(this.colorIndex);
                        this.flagPrefix = "flag11 ";
                        // Only the artistic overlay clears imageApplied when it is restored.
                        this.imageApplied = false;
                        break;
                    }
                    case "flag10 xmas": {
                        this.loadFlagPreview(this.colorIndex);
                        this.flagPrefix = "flag10 ";
                        break;
                    }
                    case "flag9 halloween": {
                        this.previewFrameAt(this.colorIndex);
                        this.flagPrefix = "flag9 ";
                        break;
                    }
                    case "flag8 fruit": {
                        this.previewMaskAt(this.colorIndex);
                        this.flagPrefix = "flag8 ";
                        break;
                    }
                    case "flag7 thanksgiving": {
                        this.previewOverlayAt(this.colorIndex);
                        this.flagPrefix = "flag7 ";
                        break;
                    }
                    case "flag6 lovePattern": {
                        this.previewShapeAt(this.colorIndex);
                        this.flagPrefix = "flag6 ";
                        break;
                    }
                    case "flag5 pattern": {
                        this.showBokehImage(this.colorIndex);
                        this.flagPrefix = "flag5 ";
                        break;
                    }
                    case "flag4 nature": {
                        this.showListImage(EditEffectConfig.gradientDescriptionIds, this.colorIndex);
                        this.flagPrefix = "flag4 ";
                        break;
                    }
                    case "flag3 flower": {
                        this.loadTexture(this.colorIndex);
                        this.flagPrefix = "flag3 ";
                        break;
                    }
                    case "flag2 gradient": {
                        this.flagPrefix = "flag2 ";
                        this.setPaintBackground(this.colorIndex);
                        break;
                    }
                    case "flag1 color": {
                        this.flagPrefix = "flag1 ";
                        this.applyBackgroundColor(this.colorIndex);
                        break;
                    }
                    // An empty stored string is treated the same as white.
                    case "":
                    case "color white": {
                        this.restoreSavedColor();
                        break;
                    }
                    // This reuses the last committed blur bitmap with the current blurRadius.
                    case "blur image": {
                        this.originalBitmap = this.blurredBitmap;
                        this.showBlurPreview(this.originalBitmap, this.blurRadius);
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Shows the drawing canvas and its controls. An existing canvas is reused but cleared. Undo,
     * redo and the footer button start disabled, because nothing has been drawn yet.
     */
    private void openEditor() {
        this.editorOpen = true;

        if (this.editCanvas == null) {
            this.editCanvas = new DrawingView(this, this.canvasWidth, this.availableHeight);
        }
        this.editCanvas.clearDrawing();
        // The last session's undone strokes go too: the redo row is clickable again below.
        this.redoStack.clear();
        this.editCanvas.showBrushCursor = true;
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the layout space, so the
        // canvas size stays stable.
        if (this.mainPanel.getVisibility() == 0) {
            this.mainPanel.startAnimation(this.slideOutAnim);
            this.mainPanel.setVisibility(4);
        }
        this.bottomPanel.startAnimation(this.fadeOutAnim);
        this.bottomPanel.setVisibility(4);
        this.bottomBar.startAnimation(this.fadeInAnim);
        this.bottomBar.setVisibility(0);
        this.bottomTabsLayout.startAnimation(this.fadeInAnim);
        this.bottomTabsLayout.setVisibility(0);
        int[] arrn = new int[2];
        this.brushPreview.getLocationInWindow(arrn);
        // The canvas is added here and removed in closeEditTab through removeAllViews. Calling
        // this again without a close would attach an already parented view.
        this.editCanvasContainer.addView(this.editCanvas);
        this.undoIconView.setAlpha(0.5f);
        this.colorRow.setClickable(false);
        this.redoIconView.setAlpha(0.5f);
        this.buttonRow.setClickable(false);
        this.applyButton.setAlpha(0.5f);
        this.colorRow2.setClickable(false);
        this.titleView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), ColorResources.disabledText));
        this.redoLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), ColorResources.disabledText));
        this.hintView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), ColorResources.disabledText));
        // Listeners are bound on every open, so they always call this activity's current handlers.
        final MainActivity smom = this;
        this.adjustRow.setOnClickListener(smom::showLayerPanel);
        this.colorSeekBar.setOnColorSeekBarChangeListener(new ColorSeekListener(this));

        this.filterPanel.setOnClickListener((View view) -> smom.showFilterPanel(view));
        this.effectButton.setOnClickListener((View view) -> smom.showColorPanel(view));
        this.colorRow2.setOnClickListener((View view) -> smom.closeEditTab(view));

        // Brush size starts at 25 and opacity at 150 on each open.
        this.brightnessSeekBar.setProgress(this.brushSize);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
        this.opacitySeekBar.setProgress(this.brushOpacity);
        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        this.colorRow.setOnClickListener((View view) -> smom.undoEdit(view));
        this.buttonRow.setOnClickListener((View view) -> smom.redoEdit(view));


    }


    /**
     * Returns the editor to its idle state. Every panel becomes clickable again, scrolling is
     * re-enabled, the preview images are cleared, and the blend mode goes back to SCREEN.
     */
    private void resetEditorState() {
        bottomBar2.setClickable(true);
        lightPanel.setClickable(true);
        backgroundPanel.setClickable(true);
        bottomBar4.setClickable(true);
        bottomBar3.setClickable(true);
        doneLayout.setClickable(true);
        addLayout.setClickable(true);
        colorPanel2.setClickable(true);
        brushPanel.setClickable(true);
        blendPanel.setClickable(true);
        scrollView.setEnabled(true);
        colorPanelLayout.setVisibility(View.VISIBLE);
        brushContainer.setVisibility(View.GONE);
        mainPanel.setVisibility(View.VISIBLE);
        eraseOverlay.setVisibility(View.GONE);

        // A position of -1 means no effect is selected. The brush list falls back to position 2,
        // and both lists scroll back to the start.
        effectAdapter.selectedPosition = -1;
        effectAdapter.notifyDataSetChanged();
        effectRecycler.scrollToPosition(0);

        brushAdapter.selectedPosition = 2;
        brushAdapter.notifyDataSetChanged();
        filterRecycler2.scrollToPosition(0);

        beforeImage.setImageBitmap(null);
        eraserIcon.setImageBitmap(null);
        afterImage.setImageBitmap(null);
        blendMode = PorterDuff.Mode.SCREEN;
        applyIcon.setImageResource(ResourceIds.applyDefault);
        frameIcon.setVisibility(View.GONE);

        // The mode returns to defaultMode, 4, and the preview shows the current sourceBitmap2.
        currentMode = this.defaultMode;
        brushPreview.setImageBitmap(this.sourceBitmap2);
        baseView.setVisibility(View.GONE);
        effectImageView.setImageBitmap(null);



    }


    // Stores the chosen background category and position in the preferences.
    private void saveFlagState(View view) {
        try {
            this.showToolPanel();
            this.currentFlag = this.appPrefs.getString("flag", "color white");
            int i = this.activeFlag;
            if (i == 0) {
                this.previousFlag = this.currentFlag;
                this.previousColor = this.colorIndex;
                // Category 0 always falls back to a plain white background.
                this.currentFlag = "color white";
                this.backgroundPosition = this.backgroundIndex;
                this.backgroundIndex = this.defaultBackgroundIndex;
                this.imageApplied = false;
            } else if (i == 1) {
                this.previousFlag = this.currentFlag;
                this.previousColor = this.colorIndex;
                this.lastColorIndex = this.pendingColor;
                // The prefix comes from the last restored or selected category. If it is not
                // "flag1 ", the key will not match, and colorIndex and backgroundIndex are kept.
                this.currentFlag = this.flagPrefix.concat("color");
                this.backgroundPosition = this.backgroundIndex;
                if (this.currentFlag.equals("flag1 color")) {
                    this.colorIndex = this.lastColorIndex;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 2) {
                this.previousFlag = this.currentFlag;
                this.previousColor = this.colorIndex;
                this.backgroundPosition = this.backgroundIndex;
                this.savedGradient = this.lastGradientIndex;
                this.currentFlag = this.flagPrefix.concat("gradient");
                if (this.currentFlag.equals("flag2 gradient")) {
                    this.colorIndex = this.savedGradient;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 3) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("flower");
                if (this.currentFlag.equals("flag3 flower")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 4) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("nature");
                if (this.currentFlag.equals("flag4 nature")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 5) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("pattern");
                if (this.currentFlag.equals("flag5 pattern")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 6) {
                this.previousFlag = this.currentFlag;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("lovePattern");
                this.backgroundPosition = this.backgroundIndex;
                if (this.currentFlag.equals("flag6 lovePattern")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 7) {
                this.previousFlag = this.currentFlag;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("thanksgiving");
                this.backgroundPosition = this.backgroundIndex;
                if (this.currentFlag.equals("flag7 thanksgiving")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 8) {
                this.previousFlag = this.currentFlag;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.backgroundPosition = this.backgroundIndex;
                this.currentFlag = this.flagPrefix.concat("fruit");
                if (this.currentFlag.equals("flag8 fruit")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 9) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("halloween");
                if (this.currentFlag.equals("flag9 halloween")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 10) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("xmas");
                if (this.currentFlag.equals("flag10 xmas")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 11) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("artistic");
                if (this.currentFlag.equals("flag11 artistic")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 12) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("dot");
                if (this.currentFlag.equals("flag12 dot")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 13) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("emoji");
                if (this.currentFlag.equals("flag13 emoji")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 14) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.previousColor = this.colorIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("texture");
                if (this.currentFlag.equals("flag14 texture")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 15) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("unicorn");
                if (this.currentFlag.equals("flag15 unicorn")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                this.imageApplied = false;
            } else if (i == 16) {
                this.previousFlag = this.currentFlag;
                this.previousColor = this.colorIndex;
                this.backgroundPosition = this.backgroundIndex;
                this.savedFlower = this.lastFlowerIndex;
                this.currentFlag = this.flagPrefix.concat("abstract");
                if (this.currentFlag.equals("flag16 abstract")) {
                    this.colorIndex = this.savedFlower;
                    this.backgroundIndex = this.defaultBackgroundIndex;
                }
                // Only for abstract: if the index did not change, the previous background position
                // is put back, so it is not reset to the default.
                if (this.colorIndex == this.previousColor) {
                    this.backgroundIndex = this.backgroundPosition;
                }
                this.imageApplied = false;
            } else if (i == 17) {
                this.previousFlag = this.currentFlag;
                this.backgroundPosition = this.backgroundIndex;
                this.currentFlag = "blur image";
                this.colorIndex = 0;
                this.backgroundIndex = this.defaultBackgroundIndex;
            }
            // At index 0, the plain backgrounds have fixed positions: white uses 2 and blur uses
            // 1. Other keys keep the position chosen above.
            if (this.colorIndex == 0) {
                String string = this.currentFlag;
                if (string != null) {
                    if (string.equals("color white")) {
                        this.backgroundIndex = 2;
                    } else if (this.currentFlag.equals("blur image")) {
                        this.backgroundIndex = 1;
                    }
                }
            }
            // The four values are written together and applied asynchronously. The adapter refresh
            // then redraws its selection from the new state.
            this.prefsEditor.putInt("colorPosition", this.colorIndex);
            this.prefsEditor.putInt("backgroundPosition", this.backgroundIndex);
            this.prefsEditor.putString("previousFlagString", this.previousFlag);
            this.prefsEditor.putString("flag", this.currentFlag);
            this.prefsEditor.apply();
            this.flagPresenter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Opens the drawing tool, which is mode 15. Any other open tool is closed first through back
     * handling. The method returns early if the tool is already open, so a second tap does not
     * stack editors.
     */
    private void openEditTab(View view) {
        try {
            if (this.currentMode != 0 && this.currentMode != this.editMode) {
                this.onBackPressed();
            }
            if (this.currentMode == this.editMode) {
                return;
            }
            // The tool icon is tinted to show it is selected, and closeEditTab clears the tint.
            this.logoIcon.getDrawable().setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorResources.selectedTint), PorterDuff.Mode.SRC_ATOP);
            this.currentMode = this.editMode;
            final MainActivity smom = this;
            // The editor opens after 300 ms. This lets the back-press close animations finish
            // before new panels animate in.
            new Handler().postDelayed(smom::openEditor, 300L);
            System.gc();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes one level per call. An open sub-row (filter, action or fourth panel) is hidden first
     * and the method returns. Only when none is visible does the drawing tool itself close and the
     * result get merged.
     */
    private void closeEditTab(View view) {
        Bitmap bitmap=null;
        // The method does nothing unless the drawing tool, mode 15, is active.
        if (this.currentMode != this.editMode) {
            return;
        }
        this.logoIcon.getDrawable().clearColorFilter();
        if (this.bottomRow.getVisibility() == 0) {
            this.clearFilterIcon.getDrawable().clearColorFilter();
            this.bottomRow.startAnimation(this.fadeOutAnim);
            this.bottomRow.setVisibility(4);
            this.bottomBar.startAnimation(this.fadeInAnim);
            this.bottomBar.setVisibility(0);
            return;
        }

        if (this.actionRow.getVisibility() == 0) {
            this.actionIcon.getDrawable().clearColorFilter();
            this.actionRow.startAnimation(this.fadeOutAnim);
            this.actionRow.setVisibility(4);
            this.bottomBar.startAnimation(this.fadeInAnim);
            this.bottomBar.setVisibility(0);
            return;
        }
        if (this.fourthPanelLayout.getVisibility() == 0) {
            this.fourthPanelIcon.getDrawable().clearColorFilter();
            this.fourthPanelLayout.startAnimation(this.fadeOutAnim);
            this.fourthPanelLayout.setVisibility(4);
            this.bottomBar.startAnimation(this.fadeInAnim);
            this.bottomBar.setVisibility(0);
            return;
        }

        this.currentMode = 0;
        if (this.editCanvas != null) {
            // The cursor is hidden before capture, so it is not baked into the image.
            this.editCanvas.showBrushCursor = false;
            Bitmap bitmap4 = this.captureView(this.editCanvasContainer);
            Bitmap bitmap5 = this.captureView(this.brushPreview);
            // The merged image is the size of brushPreview. The preview is drawn first and the
            // strokes on top. If the order were swapped, the strokes would be hidden.
            bitmap = Bitmap.createBitmap(this.brushPreview.getWidth(), this.brushPreview.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bitmap5, 0.0f, 0.0f, null);
            canvas.drawBitmap(bitmap4, 0.0f, 0.0f, null);
        }
        if (this.editorOpen && this.editCanvas != null) {
            this.editorOpen = false;
        }
        this.mainPanel.startAnimation(this.slideInAnim);
        this.mainPanel.setVisibility(0);
        if (this.bottomRow.getVisibility() == 0) {
            this.bottomRow.startAnimation(this.fadeOutAnim);
            this.bottomRow.setVisibility(4);
        }


        if (this.actionRow.getVisibility() == 0) {
            this.actionRow.startAnimation(this.fadeOutAnim);
            this.actionRow.setVisibility(4);
        }


        this.bottomTabsLayout.startAnimation(this.fadeOutAnim);
        this.bottomTabsLayout.setVisibility(4);
        this.bottomBar.startAnimation(this.fadeOutAnim);
        this.bottomBar.setVisibility(4);

        this.bottomPanel.startAnimation(this.fadeInAnim);
        this.bottomPanel.setVisibility(0);

        // Removing the canvas here lets openEditor add it again next time.
        this.editCanvasContainer.removeAllViews();
        this.brushPreview.setImageBitmap(bitmap);
        this.brushPreview.invalidate();

        // When something was merged, sourceBitmap2 is replaced by a copy scaled to its former
        // size. Later resets then show the edited picture. With no canvas, bitmap is null, the
        // preview is cleared and the source is kept.
        if (bitmap != null) {
            this.sourceBitmap2 = Bitmap.createScaledBitmap(bitmap, this.sourceBitmap2.getWidth(), this.sourceBitmap2.getHeight(), true);
        }
    }


    /**
     * Rebuilds downloadedNames from the image folder. The folder is created if it is missing.
     * Files are sorted with FileNameComparator, and only names ending in png or jpg are kept. A
     * null folder path leaves the list untouched.
     */
    private void loadImageFiles() {
        if (this.imageFolderPath != null) {
            File file = new File(this.imageFolderPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            this.downloadedNames.clear();
            // listFiles returns null when the directory cannot be read, and that case is treated
            // as empty.
            File[] arrfile = file.listFiles();
            if (arrfile != null && arrfile.length > 0) {
                Arrays.sort(arrfile, FileNameComparator.COMPARATOR);
                int n = arrfile.length;
                int n2 = 0;
                while (n2 < n) {
                    File file2 = arrfile[n2];
                    String string = file2.getName();
                    String string2 = string.substring(string.lastIndexOf("/") + 1);
                    if (string.endsWith("png") || string.endsWith("jpg")) {
                        this.downloadedNames.add(string2);
                    }
                    ++n2;
                }
            }
        }
    }


    // Adds a brightness offset to the red, green and blue channels.
    private void applyBrightnessMatrix(ColorMatrix cm, float f) {
        try {
            float f2 = this.clampValue(f);
            if (f2 == 0f) return;
            float[] values = new float[]{
                    1f, 0f, 0f, 0f, f2,
                    0f, 1f, 0f, 0f, f2,
                    0f, 0f, 1f, 0f, f2,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f
            };
            ColorMatrix bm = new ColorMatrix(values);
            // postConcat applies this after the adjustments already in cm.
            cm.postConcat(bm);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


        /**
         * Shows the before, tools and after layers, and hides the single-image views. The erase
         * view is rebuilt on a mutable copy of bgBitmap, so erasing never alters the caller's
         * bitmap.
         */
        private void showSplitPreview(Bitmap toolsBitmap, Bitmap bgBitmap) {
        this.beforeImage.setImageBitmap(this.originalBitmap3);
        this.beforeImage.setVisibility(View.VISIBLE);
        this.eraserIcon.setImageBitmap(toolsBitmap);
        this.eraserIcon.setVisibility(View.VISIBLE);
        this.afterImage.setImageBitmap(this.blendedBitmap);
        this.afterImage.setVisibility(View.VISIBLE);
        this.brushPreview.setVisibility(View.GONE);
        this.effectImageView.setVisibility(View.GONE);
        this.baseView.setVisibility(View.GONE);
        Bitmap drawBitmap=bgBitmap.copy(bgBitmap.getConfig(), true);

        // Old strokes are cleared before the view is replaced, so none carry over to the new
        // bitmap.
        this.eraseView.clearStrokes();
        this.canvasLayout.removeAllViews();
        this.eraseView = new app.res.DrawingView(this, this.canvasWidth, this.canvasHeight, drawBitmap);
        this.canvasLayout.addView(this.eraseView);
    }


    private void showTextStylePanel() {
        colorIconView.getDrawable().setColorFilter(
                ContextCompat.getColor(getApplicationContext(), ColorResources.toolSelected), PorterDuff.Mode.SRC_ATOP);


        // 128 is the midpoint of a default 0 to 255 SeekBar range. Progress is set before the
        // listeners are attached, so these resets do not fire seekValuesListener with stale
        // values.
        redSeek.setProgress(128);
        greenSeek.setProgress(128);
        blueSeek.setProgress(128);


        colorPanelLayout2.startAnimation(fadeInAnim);
        colorPanelLayout2.setVisibility(View.VISIBLE);


        if (mainPanel.getVisibility() == View.VISIBLE) {
            mainPanel.startAnimation(slideOutAnim);
            mainPanel.setVisibility(View.INVISIBLE);
        }


        // The preview is refreshed after the panel swap and before the listeners go on. This way
        // the first render uses the neutral 128 values.
        applySeekValues();


        redSeek.setOnSeekBarChangeListener(seekValuesListener);
        greenSeek.setOnSeekBarChangeListener(seekValuesListener);
        blueSeek.setOnSeekBarChangeListener(seekValuesListener);
    }


    private void onTextToolClicked(View view) {
        // Any other open tool is closed first through onBackPressed. This ensures two tool panels
        // are never shown at once.
        if (currentMode != 0 && currentMode != modeColor) {
            onBackPressed();
        }
        // Tapping the text tool again while it is already selected does nothing, so the panel is
        // never scheduled twice.
        if (currentMode != modeColor) {
            final MainActivity activity = this;
            // The slot is marked as taken before the delayed post. A second tap inside the 100 ms
            // window then sees modeColor and is ignored.
            currentMode = modeColor;
            Handler handler = new Handler();
            // The 100 ms delay lets the onBackPressed close animation start before the new panel
            // fades in.
            handler.postDelayed(() -> {
                activity.showTextStylePanel();
            }, 100);
        }
    }


    private void showPhotoEditor() {
        try {
            if (brushPreview.getVisibility() == View.VISIBLE) {
                brushPreview.setVisibility(View.INVISIBLE);
            }
            imageFrame.setVisibility(View.VISIBLE);
            this.borderImage.setImageBitmap(this.sourceBitmap2);
            this.borderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageMatrixTouchListener listener = new ImageMatrixTouchListener(this, false);
            this.borderImage.setOnTouchListener(listener);
            this.borderImage.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void selectPanelOne(int defaultIndex, View view, int colorIndex) {
        this.pendingColor = colorIndex;
        this.defaultBackgroundIndex = defaultIndex;
        this.flagPrefix = "flag1 ";
        this.activeFlag = 1;
        applyBackgroundColor(colorIndex);
    }


    private void resetToMainPanel(View view) {
        cameraIcon.getDrawable().clearColorFilter();
        brushPreview.setImageBitmap(this.sourceBitmap2);

        currentMode = 0;


        applyPanel.startAnimation(fadeOutAnim);
        applyPanel.setVisibility(View.INVISIBLE);





        mainPanel.startAnimation(slideInAnim);
        mainPanel.setVisibility(View.VISIBLE);

        restoreModeAlphas();
    }


    private void showCropPreview() {
        // The captured edit is trimmed of transparent edges before display, so the preview shows
        // only the drawn content.
        Bitmap temp = captureEditedBitmap();

        Bitmap bmp = trimTransparentBorder(temp);
        borderImage.setImageBitmap(bmp);
        borderImage.invalidate();


        adjustPanel2.setVisibility(View.VISIBLE);
        controlsPanel.setVisibility(View.GONE);
        applyPanel2.setVisibility(View.GONE);

        currentMode = applyMode;


        // bottomBar3 is anchored above adjustPanel2, which was just made visible. The canvas is
        // then sized from containerWidth and containerHeight.
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomBar3.getLayoutParams();
        bottomParams.addRule(RelativeLayout.ABOVE, adjustPanel2.getId());
        bottomBar3.setLayoutParams(bottomParams);

        RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        canvasParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout2.setLayoutParams(canvasParams);
    }


    private void showFilterList() {
        try {
            currentMode = modeBlur;
            // currentFilterPosition starts at the blur radius, matching the seek bar progress set
            // below.
            currentFilterPosition = blurRadius;

            adHolder.setVisibility(View.VISIBLE);

            effectSeekBar.setProgress(blurRadius);

            filterListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            filterListView.setLayoutManager(layoutManager);

            filterAdapter = new BitmapAdapter(getApplicationContext(), imageBitmapList);
            filterAdapter.setSelectedPosition(currentImageIndex);
            // The index that was selected when the list opened is remembered so a later item click
            // can be compared with it.
            lastFilterIndex = currentImageIndex;
            filterListView.setAdapter(filterAdapter);

            final MainActivity activity = this;
            filterAdapter.setOnItemClickListener((view, position, bitmap) -> {
                activity.onBitmapLoaded(view, position, bitmap);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void selectPanelTwo(int defaultIndex, View view, int flowerIndex) {
        this.lastGradientIndex = flowerIndex;
        this.defaultBackgroundIndex = defaultIndex;
        this.flagPrefix = "flag2 ";
        this.activeFlag = 2;
        setPaintBackground(flowerIndex);
    }



    private void showLayeredPreview(Bitmap maskBitmap, Bitmap eraseBitmap) {
        beforeImage.setImageBitmap(this.originalBitmap3);
        beforeImage.setVisibility(View.VISIBLE);

        eraserIcon.setImageBitmap(maskBitmap);
        eraserIcon.setVisibility(View.VISIBLE);

        afterImage.setImageBitmap(blendedBitmap);
        afterImage.setVisibility(View.VISIBLE);

        brushPreview.setVisibility(View.GONE);
        effectImageView.setVisibility(View.GONE);
        extraIcon.setVisibility(View.GONE);

        // The erase bitmap is copied as mutable so DrawingView can draw on it. The eraseBitmap
        // argument itself is left unchanged.
        Bitmap customBitmap = eraseBitmap.copy(eraseBitmap.getConfig(), true);
        // Strokes are cleared on the old view before it is removed and replaced. The new
        // DrawingView starts from the copied bitmap only.
        eraseView.clearStrokes();
        canvasLayout.removeAllViews();
        eraseView = new app.res.DrawingView(this, canvasWidth, canvasHeight, customBitmap);
        canvasLayout.addView(eraseView);
    }


    private void fitImageFrame() {
        // This assumes brushPreview has been laid out. A height of 0 produces an infinite or NaN
        // ratio and a garbage frame size.
        float ratio = (float) brushPreview.getWidth() / brushPreview.getHeight();
        int height = baseHeight;
        int width = (int) (height * ratio);

        // If the width scaled from baseHeight exceeds maxPreviewHeight, it is capped at that value
        // and the height is recomputed from the same ratio. For example, with a ratio of 2 and
        // baseHeight 800, the width is 1600; if the cap is 1200, the frame becomes 1200 x 600.
        if (width > maxPreviewHeight) {
            width = maxPreviewHeight;
            height = (int) (width / ratio);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        canvasLayout2.setLayoutParams(params);
    }


    // Shrinks the canvas size to the aspect ratio chosen by index.
    public void applyAspectRatio(int index) {
        try {
            // Each case overwrites containerWidth and containerHeight in place, so calling this
            // twice compounds the shrink. The fields must be reset to the full container size
            // before each call. An index outside 0 to 16 leaves both values untouched.
            switch (index) {
                case 0:
                    // Index 0 makes a square from the shorter side. For example, 1080 x 1500
                    // becomes 1080 x 1080.
                    if (containerWidth > containerHeight) {
                        containerWidth = containerHeight;
                    } else {
                        containerHeight = containerWidth;
                    }
                    break;
                case 1:
                    // Integer division runs before the multiply, so the width is first floored to
                    // a multiple of 5. For example, 1083 becomes 216 * 4 = 864, and the height is
                    // then 864 / 4 * 5 = 1080. Sides that are exact multiples keep the ratio
                    // exact; other sides can drift by a few pixels.
                    containerWidth = (containerWidth / 5) * 4;
                    containerHeight = (containerWidth / 4) * 5;
                    break;
                case 2:
                case 14:
                    // This gives a 9:16 portrait box. A width of 1080 becomes 1080 / 16 * 9 = 603,
                    // and the height becomes 603 / 9 * 16 = 1072. The sides come out slightly off
                    // 9:16 because of the floored division.
                    containerWidth = (containerWidth / 16) * 9;
                    containerHeight = (containerWidth / 9) * 16;
                    break;
                case 3:
                case 11:
                    containerHeight = (containerWidth / 4) * 3;
                    break;
                case 4:
                    // This divides the width by 90 and multiplies by 39. A width of 1080 gives 12
                    // * 39 = 468. Any width below 90 gives a height of 0.
                    containerHeight = (containerWidth / 90) * 39;
                    break;
                case 5:
                case 12:
                    containerWidth = (containerWidth / 3) * 2;
                    containerHeight = (containerWidth / 2) * 3;
                    break;
                case 6:
                    // This keeps the width and sets a 16:9 height. A width of 1080 gives 67 * 9 =
                    // 603.
                    containerHeight = (containerWidth / 16) * 9;
                    break;
                case 7:
                    containerHeight = containerWidth / 2;
                    break;
                case 8:
                    containerHeight = containerWidth / 3;
                    break;
                case 9:
                    containerHeight = (containerWidth / 5) * 4;
                    break;
                case 10:
                    containerWidth = (containerWidth / 4) * 3;
                    containerHeight = (containerWidth / 3) * 4;
                    break;
                case 13:
                    containerHeight = (containerWidth / 3) * 2;
                    break;
                case 15:
                    // The height only changes when the container is not wider than it is tall. A
                    // landscape container leaves this index with no effect.
                    if (containerWidth <= containerHeight) {
                        containerHeight = (containerWidth / 16) * 9;
                        break;
                    }
                    break;
                case 16:
                    // The old width becomes the height, and the width is set to height / 1.7,
                    // truncated. For example, 1080 becomes 1080 x 635. The result can be taller
                    // than the original container height.
                    containerHeight = containerWidth;
                    containerWidth = (int) (containerHeight / 1.7f);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void loadImageList() {
        // Both lists are rebuilt in step. Index i in imagePathList always pairs with index i in
        // imageBitmapList.
        this.imagePathList.clear();
        this.imageBitmapList.clear();
        this.imagePathList.add(this.defaultImagePath);
        this.imageBitmapList.add(this.sourceBitmap2);

        if (hasExtraImage) {
            if (currentImagePath != null) {
                // When hasExtraImage is set, the extra image is inserted at index 0 ahead of the
                // default one, but only if its path is not already listed. This avoids a duplicate
                // entry on a reload.
                if (!this.imagePathList.contains(this.currentImagePath)) {
                    this.imagePathList.add(0, this.currentImagePath);
                    // Note the pairing here: the path list receives currentImagePath, while the
                    // bitmap is loaded from currentImagePath2.
                    Bitmap bitmap = BitmapDecoder.decodeFile(this.currentImagePath2);

                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        int rotation = readExifRotation(this.currentImagePath2);
                        // The bitmap is rotated by its EXIF angle so that it displays upright.
                        matrix.setRotate(rotation);

                        try {
                            bitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(),
                                    matrix,
                                    true
                            );
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            // If the full-size rotation runs out of memory, the call is retried on
                            // the top-left quarter, using half the width and half the height. This
                            // source region is cropped, not scaled.
                            bitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.getWidth() / 2,
                                    bitmap.getHeight() / 2,
                                    matrix,
                                    true
                            );
                        }
                    }

                    // A null bitmap from the loader is still inserted here. This keeps both lists
                    // the same length, but later readers of the list may receive null.
                    this.imageBitmapList.add(0, bitmap);
                }
            } else {
                this.imagePathList.add(0, this.currentImagePath2);
                Bitmap bitmap = BitmapDecoder.decodeFile(this.currentImagePath2);

                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    int rotation = readExifRotation(this.currentImagePath2);
                    matrix.setRotate(rotation);

                    try {
                        bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                matrix,
                                true
                        );
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.getWidth() / 2,
                                bitmap.getHeight() / 2,
                                matrix,
                                true
                        );
                    }
                }

                this.imageBitmapList.add(0, bitmap);
            }
        }
        // alternateIndex records the list size after the rebuild, which is 1 or 2 entries.
        alternateIndex = imageBitmapList.size();

        Bitmap selectedBitmap;
        // With two entries, the path is taken from index 0 while the bitmap uses
        // currentImageIndex. These two can point at different entries.
        if (this.imagePathList.size() > 1) {
            this.currentImagePath = this.imagePathList.get(0);
            selectedBitmap = this.imageBitmapList.get(currentImageIndex);
        } else if (this.hasLoaded) {
            // When a reload follows a saved state and the list size has changed from expectedSize,
            // the index is restored from savedIndex. If the list is exactly savedIndex long, the
            // index steps back one so it stays in range.
            if (this.expectedSize != this.imageBitmapList.size()) {
                if (this.imageBitmapList.size() == this.savedIndex) {
                    this.currentImageIndex = this.savedIndex - 1;
                    this.currentImagePath = this.imagePathList.get(currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(currentImageIndex);
                } else {
                    this.currentImageIndex = this.savedIndex;
                    this.currentImagePath = this.imagePathList.get(currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(currentImageIndex);
                }
            } else {
                this.currentImagePath = this.imagePathList.get(currentImageIndex);
                selectedBitmap = this.imageBitmapList.get(currentImageIndex);
            }

            this.hasLoaded = false;
        } else if (this.itemCount != this.imageBitmapList.size()) {
            // When the count has changed and the user navigated back, the index moves back one,
            // but never below 0.
            if (this.navigatePrevious) {
                if (this.currentImageIndex == 0) {
                    this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
                } else {
                    this.currentImageIndex--;
                    this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                    selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
                }

                this.navigatePrevious = false;
            } else {
                this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
                selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
            }
        } else {
            this.currentImagePath = this.imagePathList.get(this.currentImageIndex);
            selectedBitmap = this.imageBitmapList.get(this.currentImageIndex);
        }

        showBlurPreview(selectedBitmap, this.blurRadius);

        // An image returning from the custom gallery takes priority. cachedBitmap2 replaces
        // currentBitmap when present, and loadState becomes 2.
        if (this.fromCustomGallery) {
            if (this.cachedBitmap2 != null) {
                this.currentBitmap = this.cachedBitmap2;
            }

            showBlurPreview(this.currentBitmap, this.blurRadius);
            this.loadState = 2;
            this.fromCustomGallery = false;
            this.imageApplied = true;
        } else {
            // The first load only applies the image. Later loads also open the filter list.
            if (!this.imageApplied) {
                showBlurPreview(selectedBitmap, this.blurRadius);
                this.imageApplied = true;
            } else {
                this.showFilterList();
            }
        }
    }


    public void applyShapeOverlay() {
        try {
            // selectedPosition indexes both EditEffectConfig arrays, so it must be within range for each.
            Bitmap processed = applyMaskBitmap(originalBitmap2, EditEffectConfig.maskResources[selectedPosition],
                    EditEffectConfig.frameResources[selectedPosition]);
            borderImage.setImageBitmap(processed);
            borderImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

            ImageMatrixTouchListener listener = new ImageMatrixTouchListener(this, false);
            borderImage.setOnTouchListener(listener);
            borderImage.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    void showTextDialog() {
        try {
            // pendingIndex is reset each time the dialog opens, so no selection carries over from
            // an earlier dialog.
            pendingIndex = -1;

            textDialog = null;
            textDialog = new Dialog(this);
            textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(LayoutIds.textDialog, null);


            textDialog.setContentView(dialogView);


            // Window attributes are changed only if the dialog has a window. The dialog is
            // bottom-anchored and full width, and the keyboard stays open with content panned
            // above it.
            if (textDialog.getWindow() != null) {
                textDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                textDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textDialog.getWindow().setGravity(Gravity.BOTTOM);
                textDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


            textDialog.setCancelable(true);
            textDialog.show();


            // The preview's on-screen position is read after show(), once the window exists.
            int[] brushPreviewPosition = new int[2];
            brushPreview.getLocationInWindow(brushPreviewPosition);


            RelativeLayout rootLayout = (RelativeLayout) textDialog.findViewById(ViewIds.rootLayout);
            RelativeLayout dialogBackground = (RelativeLayout) textDialog.findViewById(ViewIds.dialogBackground);
            RelativeLayout fontPanel = (RelativeLayout) textDialog.findViewById(ViewIds.fontPanel);
            RelativeLayout colorPanel = (RelativeLayout) textDialog.findViewById(ViewIds.colorPanel);
            RelativeLayout backgroundPanel = (RelativeLayout) textDialog.findViewById(ViewIds.backgroundPanel);
            RelativeLayout sizePanel = (RelativeLayout) textDialog.findViewById(ViewIds.sizePanel);
            RelativeLayout alignPanel = (RelativeLayout) textDialog.findViewById(ViewIds.alignPanel);
            LinearLayout shadowPanel = (LinearLayout) textDialog.findViewById(ViewIds.shadowPanel);
            RelativeLayout focusTarget = (RelativeLayout) textDialog.findViewById(ViewIds.focusTarget);
            RelativeLayout closeButton = (RelativeLayout) textDialog.findViewById(ViewIds.closeButton);

            RecyclerView fontRegularList = (RecyclerView) textDialog.findViewById(ViewIds.fontList);
            RecyclerView colorList = (RecyclerView) textDialog.findViewById(ViewIds.colorList);
            RecyclerView backgroundList = (RecyclerView) textDialog.findViewById(ViewIds.backgroundList);

            SeekBar shadowSizeSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowSizeSeek);
            SeekBar shadowXSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowXSeek);
            SeekBar shadowYSeek = (SeekBar) textDialog.findViewById(ViewIds.shadowYSeek);

            textInput = (EditText) textDialog.findViewById(ViewIds.textInput);
            textInput.requestFocus();


            // A shadow size of 0 is mapped to a radius of 1 in the listener, because a radius of 0
            // would remove the shadow layer.
            shadowSizeSeek.setMax(25);
            shadowSizeSeek.setProgress(0);
            shadowSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 0) {
                            shadowRadius = 1;
                        } else {
                            shadowRadius = progress;
                        }
                        // The shadow always uses the stored radius, the X and Y offsets, and
                        // backgroundColor, so each slider keeps the values set by the other two.
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            // Progress 10 is the centre: shadow offset runs from -10 to 10
            shadowXSeek.setMax(20);
            shadowXSeek.setProgress(10);
            shadowXSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 10) {
                            // The three branches are equivalent. Each one yields progress - 10;
                            // for example, 3 gives -7 and 14 gives 4.
                            filterIndex = 0;
                        } else if (progress > 10) {
                            filterIndex = progress - 10;
                        } else {
                            filterIndex = progress - 10;
                        }
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            // This works the same way as the X offset: progress 0 to 20 maps to a vertical offset
            // of -10 to 10.
            shadowYSeek.setMax(20);
            shadowYSeek.setProgress(10);
            shadowYSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        if (progress == 10) {
                            overlayIndex = 0;
                        } else if (progress > 10) {
                            overlayIndex = progress - 10;
                        } else {
                            overlayIndex = progress - 10;
                        }
                        textInput.setShadowLayer(shadowRadius, filterIndex, overlayIndex, backgroundColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });


            final MainActivity activity = this;


            closeButton.setOnClickListener(view -> activity.applyTextSticker(view));


            fontRegularList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            OptionAdapter fontAdapter = new OptionAdapter(this, fontFiles, "FONTS");
            fontRegularList.setAdapter(fontAdapter);


            colorList.setLayoutManager(new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false));
            OptionAdapter textColorAdapter = new OptionAdapter(this, paletteColors, "COLOR LIST");
            colorList.setAdapter(textColorAdapter);


            backgroundList.setLayoutManager(new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false));
            OptionAdapter bgColorAdapter = new OptionAdapter(this, paletteColors, "BG LIST");
            backgroundList.setAdapter(bgColorAdapter);

            dialogBackground.setBackgroundColor(Color.BLACK);


            ToolbarClickListener panelClickListener = new ToolbarClickListener(this, sizePanel, fontPanel, alignPanel,
                    colorPanel, shadowPanel, backgroundPanel, dialogBackground);
            dialogBackground.setOnClickListener(panelClickListener);


            RelativeLayout finalFocusTarget = focusTarget;


            fontPanel.setOnClickListener(view -> activity.resetPanelsFromKeyboard(finalFocusTarget, dialogBackground,
                    alignPanel, colorPanel, shadowPanel, backgroundPanel, fontPanel, sizePanel, view));


            RelativeLayout finalFocusTarget1 = focusTarget;


            colorPanel.setOnClickListener(view -> activity.resetPanelsAlternate(finalFocusTarget1, dialogBackground,
                    sizePanel, fontPanel, shadowPanel, backgroundPanel, colorPanel, alignPanel, view));


            RelativeLayout finalFocusTarget2 = focusTarget;


            backgroundPanel.setOnClickListener(view -> activity.resetPanelsWithList(finalFocusTarget2, dialogBackground,
                    sizePanel, fontPanel, alignPanel, colorPanel, backgroundPanel, shadowPanel, view));


            RelativeLayout finalFocusTarget3 = focusTarget;
            // Layout changes, such as the keyboard opening, re-run adjustForKeyboard on every
            // global layout pass while the dialog is alive.
            focusTarget.getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> activity.adjustForKeyboard(finalFocusTarget3, rootLayout));

            textInput.setOnTouchListener((view, event) -> {
                return MainActivity.hidePanelsOnTouch(sizePanel, fontPanel, dialogBackground, alignPanel, colorPanel,
                        shadowPanel, backgroundPanel, view, event);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Bitmap captureView(View view) {
        // The sticker selection is cleared first so that selection handles are not drawn into the
        // capture.
        clearStickerSelection();
        Bitmap bitmap = null;

        if (view != null) {
            try {
                // A view that has not been measured has a width or height of 0. Bitmap creation
                // then throws, the failure is logged, and the method returns null.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } catch (Exception e) {
                Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
            }
        }

        System.gc();
        return bitmap;
    }


    @Override
    public void onFontSelected(int index) {
        try {
            Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/" + fontFiles[index]);
            textInput.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onColorSelected(int colorIndex) {
        try {
            int color = androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                    paletteColors[colorIndex]);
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
                    paletteColors[index]);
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
            ExifInterface exif = new ExifInterface(imgFile.getAbsolutePath());
            int orientation = exif.getAttributeInt("Orientation", 1);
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
     * Cuts the maskBitmap shape out of the background and then draws the foreground over the
     * hole. filteredBitmap2 and maskBitmap must be set, and maskBitmap is drawn at its own size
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
        layerCanvas.drawBitmap(maskBitmap, 0, 0, highQualityPaint);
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
     * maskBitmap and draws cropBitmap on top. On failure, such as running out of memory, it shows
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
            // DST_IN keeps the snapshot only where maskBitmap is opaque. Everything outside that
            // shape becomes transparent.
            PorterDuffXfermode porterDuffXfermodeIN = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            highQualityPaint.setXfermode(porterDuffXfermodeIN);
            combinedCanvas.drawBitmap(maskBitmap, 0, 0, highQualityPaint);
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
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.bokehIds[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showFlareImage(int imageId) {
        try {
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.flareIds[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showHeartImage(int imageId) {
        try {
            Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.heartIds[imageId]);
            customImageView.setImageBitmap(imageBitmap);
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // The Nature and Emoji lists have no loader of their own: this shows item imageId of the list's array.
    protected void showListImage(int[] imageIds, int imageId) {
        try {
            customImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), imageIds[imageId]));
            customImageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void setPaintBackground(int shapeId) {
        try {
            PaintDrawable pd = EditEffectConfig.gradientDrawables[shapeId];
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


    /**
     * Handles the three picker results. 200 adds a sticker, 160 reads a content row, and 150
     * replaces the photo or the custom-gallery background. In all three, resultCode -1 is
     * Activity.RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String path = null;
        Cursor cursor = null;
        // Sticker picker. The main panel comes back and currentMode returns to 0 whether the pick
        // succeeded or was cancelled.
        if (requestCode == 200) {
            if (resultCode == -1) {
                BaseBundle extras = intent.getExtras();
                int clickPosition;
                String fromWhichTab;
                // A result with no extras leaves path null, so previewBitmap keeps its old value
                // and the delayed call below reuses the previous sticker bitmap.
                if (extras != null) {
                    fromWhichTab = extras.getString("fromWhichTab");
                    clickPosition = extras.getInt("clickPosition");
                    path = extras.getString("path");
                } else {
                    fromWhichTab = null;
                    clickPosition = 0;
                }
                if (path != null && fromWhichTab != null) {
                    // Stickers from the built-in tab are resources indexed by clickPosition. Every
                    // other tab returns a file path.
                    if (fromWhichTab.equals("stickerTab")) {
                        previewBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.overlayEffectTitleIds[clickPosition]);
                    } else {
                        previewBitmap = BitmapFactory.decodeFile(path);
                    }
                }
                (new Handler()).postDelayed(() -> {
                    addStickerFromBitmap();
                }, 500L);
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
            } else {
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
            }
        } else if (requestCode == 160) {
            if (resultCode == -1) {
                Uri data = intent.getData();
                // "_data" is the MediaStore column holding the file path. The value that is read
                // is not kept, and only the first row is looked at.
                String[] projection = {"_data"};
                if (data != null) {
                    cursor = getContentResolver().query(data, projection, null, null, null);
                }
                if (cursor != null) {
                    cursor.moveToFirst();
                    cursor.getString(cursor.getColumnIndex(projection[0]));
                    cursor.close();
                }
            }
        } else if (requestCode == 150) {
            if (resultCode == -1) {
                // The picker hands its result back through a static field rather than the intent.
                // When it is null, currentPath keeps the previous image's path.
                String selectedPath = BitmapUtils.firstPath;
                if (selectedPath != null) {
                    currentPath = selectedPath;
                } else {
                    Toast.makeText(getApplicationContext(), "Image Not Available", Toast.LENGTH_SHORT).show();
                }
                // Custom-gallery mode only changes the background image. The photo lists are left
                // alone and the path is recorded as the blur source.
                if (fromCustomGallery) {
                    String galleryPath = currentPath;
                    currentImagePath = galleryPath;
                    activeSourceName = "custom gallery";
                    currentImagePath2 = galleryPath;
                    hasExtraImage = true;
                    if (galleryPath != null) {
                        currentImageIndex = 0;
                    }
                    Bitmap bitmap = BitmapDecoder.decodeFile(galleryPath);
                    if (bitmap != null) {
                        // Rotates by the angle read from the file so the bitmap shows upright. If
                        // that rotated copy runs out of memory, the unrotated bitmap is used
                        // instead.
                        Matrix matrix = new Matrix();
                        matrix.setRotate(readExifRotation(currentPath));
                        try {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                    true);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                    cachedBitmap2 = bitmap;
                    customImageView.setImageBitmap(bitmap);
                    flagPresenter.notifyDataSetChanged();
                } else {
                    // New path. With exactly one entry, it is inserted in front, so the list grows
                    // to two. With more entries, slot 0 is overwritten. With an empty list nothing
                    // is stored, though currentImageIndex still becomes 0.
                    if (!imagePathList.contains(currentPath)) {
                        if (imagePathList.size() == 1) {
                            imagePathList.add(0, currentPath);
                            Bitmap bitmap = BitmapDecoder.decodeFile(currentPath);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(readExifRotation(currentPath));
                                try {
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                            matrix, true);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                            imageBitmapList.add(0, bitmap);
                        } else if (imagePathList.size() > 1) {
                            imagePathList.set(0, currentPath);
                            Bitmap bitmap = BitmapDecoder.decodeFile(currentPath);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.setRotate(readExifRotation(currentPath));
                                try {
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                            matrix, true);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }
                            imageBitmapList.set(0, bitmap);
                        }
                        currentImageIndex = 0;
                    } else if (!((String) imagePathList.get(0)).equals(currentPath) && imagePathList.size() > 1) {
                        imagePathList.remove(0);
                        imageBitmapList.remove(0);
                    }
                    loadState = 0;
                    // Assigns currentImagePath2 and then loads, rotates and draws the new photo as
                    // the current canvas bitmap, blurred with blurRadius.
                    if ((this.blurBitmap2 = BitmapDecoder.decodeFile(currentImagePath2 = currentPath)) != null) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(readExifRotation(currentPath));
                        try {
                            Bitmap loaded = this.blurBitmap2;
                            this.blurBitmap2 = Bitmap.createBitmap(loaded, 0, 0, loaded.getWidth(), this.blurBitmap2.getHeight(), matrix, true);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                    showBlurPreview(currentBitmap = this.blurBitmap2, blurRadius);
                }
                // Re-syncs the selected index with the path's real position. It may have shifted
                // after the removal above.
                if (imagePathList.size() >= 1 && imagePathList.contains(currentPath)) {
                    currentImageIndex = imagePathList.indexOf(currentPath);
                }
                // The adapter can be null if this result arrives before the list was set up. The
                // check skips the highlight refresh in that case.
                BitmapAdapter filterAdapter = this.filterAdapter;
                if (filterAdapter != null) {
                    filterAdapter.setSelectedPosition(currentImageIndex);
                    this.filterAdapter.notifyDataSetChanged();
                }
            } else {
                // Cancelled pick: the background chosen before the picker opened is written back,
                // so the background list shows it again.
                String flag = previousFlag;
                if (flag != null) {
                    prefsEditor.putString("flag", flag).commit();
                    prefsEditor.putInt("backgroundPosition", backgroundPosition).commit();
                    flagPresenter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Back button. It steps back one level from whichever panel currentMode names; only from the
     * main panel (mode 0 or an unlisted mode) does the activity close. Exceptions are swallowed,
     * so one failed step cannot crash the back press.
     */
    @Override
    public void onBackPressed() {
        try {
            int mode = currentMode;
            int adjustMode = modeAdjust;
            // Starts at 13, which is the result a matching "flag11 artistic" key needs: that case
            // sets nothing and falls through with the starting value.
            int flagIndex = 13;
            if (mode == adjustMode) {
                adjustIcon.getDrawable().clearColorFilter();
                overlayAlpha = 0.0F;
                // Restores the canvas size. After a load it uses the container size, swapped when
                // the bitmap is rotated relative to imageWidth. Otherwise it uses the saved
                // portrait params, or refits the frame.
                if (hasPendingLoad) {
                    if (originalBitmap.getWidth() == imageWidth) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        canvasLayout2.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerHeight, containerWidth);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        canvasLayout2.setLayoutParams(params);
                    }
                } else if (originalBitmap.getWidth() == portraitWidth) {
                    canvasLayout2.setLayoutParams(this.canvasParams);
                } else {
                    fitImageFrame();
                }
                try {
                    // After a load the edited result is captured from the preview view. Otherwise
                    // the untouched original is kept as the working bitmap.
                    if (hasPendingLoad) {
                        sourceBitmap2 = captureView(brushPreview);
                    } else {
                        sourceBitmap2 = originalBitmap;
                    }
                    stickerView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adjustPanel.startAnimation(fadeOutAnim);
                adjustPanel.setVisibility(View.INVISIBLE);
                mainPanel.startAnimation(slideInAnim);
                mainPanel.setVisibility(View.VISIBLE);
                currentMode = 0;
                restoreModeAlphas();
            } else if (mode == modeEdit) {
                composeResult();
            } else if (mode == modeControls) {
                showCropPreview();
            } else if (mode == modeOverlay) {
                resetEditorState();
            } else {
                int flagMode = modeFlag;
                int sourceIndex = -1;
                // Background panel: the stored key is turned into an index, then the matching
                // loader redraws that background using colorIndex.
                if (mode == flagMode) {
                    showToolPanel();
                    String flag = appPrefs.getString("flag", "color white");
                    currentFlag = flag;
                    if (flag != null) {
                        // The key text must match the stored preference exactly. An unknown key
                        // gives -1 and reaches the default case, which draws nothing. Both the
                        // empty key and plain white show the plain background.
                        switch (flag) {
                            case "flag16 abstract":
                                flagIndex = 18;
                                break;
                            case "flag4 nature":
                                flagIndex = 6;
                                break;
                            case "flag2 gradient":
                                flagIndex = 4;
                                break;
                            case "flag1 color":
                                flagIndex = 3;
                                break;
                            case "flag13 emoji":
                                flagIndex = 15;
                                break;
                            case "flag6 lovePattern":
                                flagIndex = 8;
                                break;
                            case "flag15 unicorn":
                                flagIndex = 17;
                                break;
                            case "flag10 xmas":
                                flagIndex = 12;
                                break;
                            case "flag12 dot":
                                flagIndex = 14;
                                break;
                            case "color white":
                                flagIndex = 1;
                                break;
                            case "flag9 halloween":
                                flagIndex = 11;
                                break;
                            case "flag14 texture":
                                flagIndex = 16;
                                break;
                            case "":
                                flagIndex = 0;
                                break;
                            case "flag11 artistic":
                                break;
                            case "flag3 flower":
                                flagIndex = 5;
                                break;
                            case "flag8 fruit":
                                flagIndex = 10;
                                break;
                            case "blur image":
                                flagIndex = 2;
                                break;
                            case "flag7 thanksgiving":
                                flagIndex = 9;
                                break;
                            case "flag5 pattern":
                                flagIndex = 7;
                                break;
                            default:
                                flagIndex = -1;
                                break;
                        }
                        switch (flagIndex) {
                            case 0:
                            case 1:
                                restoreSavedColor();
                                break;
                            case 2:
                                showBlurPreview(currentBitmap = blurredBitmap, blurRadius);
                                break;
                            case 3:
                                // The prefix is set before loading in some cases and after in
                                // others. Either order works because the loader only receives
                                // colorIndex.
                                flagPrefix = "flag1 ";
                                applyBackgroundColor(colorIndex);
                                break;
                            case 4:
                                flagPrefix = "flag2 ";
                                setPaintBackground(colorIndex);
                                break;
                            case 5:
                                loadTexture(colorIndex);
                                flagPrefix = "flag3 ";
                                break;
                            case 6:
                                showListImage(EditEffectConfig.gradientDescriptionIds, colorIndex);
                                flagPrefix = "flag4 ";
                                break;
                            case 7:
                                showBokehImage(colorIndex);
                                flagPrefix = "flag5 ";
                                break;
                            case 8:
                                previewShapeAt(colorIndex);
                                flagPrefix = "flag6 ";
                                break;
                            case 9:
                                previewOverlayAt(colorIndex);
                                flagPrefix = "flag7 ";
                                break;
                            case 10:
                                previewMaskAt(colorIndex);
                                flagPrefix = "flag8 ";
                                break;
                            case 11:
                                previewFrameAt(colorIndex);
                                flagPrefix = "flag9 ";
                                break;
                            case 12:
                                loadFlagPreview(colorIndex);
                                flagPrefix = "flag10 ";
                                break;
                            case 13:
                                showOverlay(colorIndex);
                                flagPrefix = "flag11 ";
                                // The artistic background clears imageApplied; no other case here
                                // touches it.
                                imageApplied = false;
                                break;
                            case 14:
                                loadPattern(colorIndex);
                                flagPrefix = "flag12 ";
                                break;
                            case 15:
                                showListImage(EditEffectConfig.fogIds, colorIndex);
                                flagPrefix = "flag13 ";
                                break;
                            case 16:
                                previewBorderAt(colorIndex);
                                flagPrefix = "flag14 ";
                                break;
                            case 17:
                                previewEffectAt(colorIndex);
                                flagPrefix = "flag15 ";
                                break;
                            case 18:
                                showHeartImage(colorIndex);
                                flagPrefix = "flag16 ";
                                break;
                            default:
                                break;
                        }
                    }
                } else if (mode == defaultMode) {
                    alignIcon.getDrawable().clearColorFilter();
                    currentMode = 0;
                    restoreModeAlphas();
                    colorPanelLayout.setVisibility(View.GONE);
                } else if (mode == modeBlur) {
                    try {
                        currentMode = applyMode;
                        imageApplied = true;
                        // Leaving the blur picker switches to applyMode. Without a blur source,
                        // the photo is taken from the list: slot 1 when alternateIndex is 1 and
                        // there are two or more entries, otherwise slot currentImageIndex, or slot
                        // 0 for a single entry.
                        if (!hasBlur) {
                            if (imageBitmapList.size() > 1) {
                                if (alternateIndex == 1) {
                                    blurredBitmap = (Bitmap) imageBitmapList.get(1);
                                } else {
                                    blurredBitmap = (Bitmap) imageBitmapList.get(currentImageIndex);
                                }
                            } else {
                                blurredBitmap = (Bitmap) imageBitmapList.get(0);
                            }
                            showBlurPreview(blurredBitmap, currentFilterPosition);
                        } else {
                            String source = activeSourceName;
                            // Switch on a string, written as a hashCode check followed by equals.
                            // The hash narrows the choice and equals confirms it, so a hash
                            // collision cannot select the wrong source. The result is -1 when no
                            // name matches.
                            int hashCode = source.hashCode();
                            if (hashCode != 0) {
                                if (hashCode != 838835504) {
                                    if (hashCode != 1121133420) {
                                        if (hashCode == 1149410723 && source.equals("custom gallery")) {
                                            sourceIndex = 0;
                                        }
                                    } else if (source.equals("AdapterImage")) {
                                        sourceIndex = 1;
                                    }
                                } else if (source.equals("selectedImageForBlur")) {
                                    sourceIndex = 2;
                                }
                            } else if (source.equals("")) {
                                sourceIndex = 3;
                            }
                            // 0 draws the custom-gallery image, 1 and 2 draw blurredBitmap, and 3
                            // (the empty name) draws slot 1 or the current bitmap. With several
                            // entries and alternateIndex not 1, case 3 draws nothing.
                            if (sourceIndex != 0) {
                                if (sourceIndex != 1 && sourceIndex != 2) {
                                    if (sourceIndex == 3) {
                                        if (imageBitmapList.size() > 1) {
                                            if (alternateIndex == 1) {
                                                showBlurPreview(blurredBitmap = (Bitmap) imageBitmapList.get(1), currentFilterPosition);
                                            }
                                        } else {
                                            showBlurPreview(currentBitmap, currentFilterPosition);
                                        }
                                    }
                                } else {
                                    showBlurPreview(currentBitmap = blurredBitmap, currentFilterPosition);
                                }
                            } else {
                                showBlurPreview(cachedBitmap2, currentFilterPosition);
                            }
                        }
                        effectSeekBar.setProgress(currentFilterPosition);
                        // Decides whether a second photo is in use. The single-entry check runs
                        // after the multi-entry one and can clear the flag again. The last check
                        // turns it back on when the index points past slot 0.
                        if (imageBitmapList.size() > 1 && currentImageIndex >= 0) {
                            hasExtraImage = true;
                            currentImagePath2 = currentImagePath;
                        }
                        if (imageBitmapList.size() == 1) {
                            hasExtraImage = false;
                        }
                        if (imageBitmapList.size() == 1 && currentImageIndex > 0) {
                            hasExtraImage = true;
                            currentImagePath2 = currentImagePath;
                        }
                        adHolder.setVisibility(View.GONE);
                        // Remembers the list size at the moment the blur background was applied.
                        expectedSize = imageBitmapList.size();
                        hasLoaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mode == applyMode) {
                    resetState();
                } else if (mode == modeRotate) {
                    rotateIcon.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    rotatePanel.startAnimation(fadeOutAnim);
                    rotatePanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == modeFrame) {
                    cameraIcon.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    applyPanel.startAnimation(fadeOutAnim);
                    applyPanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == modeColor) {
                    colorIconView.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    colorPanelLayout2.startAnimation(fadeOutAnim);
                    colorPanelLayout2.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == modeSticker) {
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == modeTool) {
                    this.bgImage.getDrawable().clearColorFilter();
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    overlayPanel.startAnimation(fadeOutAnim);
                    overlayPanel.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == editMode) {
                    logoIcon.getDrawable().clearColorFilter();
                    // Close an open sub panel first, otherwise leave the edit panels
                    if (bottomRow.getVisibility() == View.VISIBLE) {
                        clearFilterIcon.getDrawable().clearColorFilter();
                        bottomRow.startAnimation(fadeOutAnim);
                        bottomRow.setVisibility(View.INVISIBLE);
                        bottomBar.startAnimation(fadeInAnim);
                        bottomBar.setVisibility(View.VISIBLE);
                    } else if (actionRow.getVisibility() == View.VISIBLE) {
                        actionIcon.getDrawable().clearColorFilter();
                        actionRow.startAnimation(fadeOutAnim);
                        actionRow.setVisibility(View.INVISIBLE);
                        bottomBar.startAnimation(fadeInAnim);
                        bottomBar.setVisibility(View.VISIBLE);
                    } else if (fourthPanelLayout.getVisibility() == View.VISIBLE) {
                        fourthPanelIcon.getDrawable().clearColorFilter();
                        fourthPanelLayout.startAnimation(fadeOutAnim);
                        fourthPanelLayout.setVisibility(View.INVISIBLE);
                        bottomBar.startAnimation(fadeInAnim);
                        bottomBar.setVisibility(View.VISIBLE);
                    } else {
                        bottomTabsLayout.startAnimation(fadeOutAnim);
                        bottomTabsLayout.setVisibility(View.INVISIBLE);
                        bottomBar.startAnimation(fadeOutAnim);
                        bottomBar.setVisibility(View.INVISIBLE);
                        bottomPanel.startAnimation(fadeInAnim);
                        bottomPanel.setVisibility(View.VISIBLE);
                        mainPanel.startAnimation(slideInAnim);
                        mainPanel.setVisibility(View.VISIBLE);
                        editCanvasContainer.removeAllViews();
                        currentMode = 0;
                    }
                } else if (mode == modeRotate2) {
                    sourceBitmap2 = captureView(brushPreview);
                    currentMode = 0;
                    filterRecyclerView.startAnimation(fadeOutAnim);
                    filterRecyclerView.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    restoreModeAlphas();
                } else if (mode == modeAdjust2) {
                    adjustIcon2.getDrawable().clearColorFilter();
                    currentMode = 0;
                    TouchTrailView adjustView = this.adjustView;
                    Bitmap merged = null;
                    // With an adjust layer present, the layer and the preview are flattened into
                    // one ARGB_8888 bitmap, preview first so the layer is drawn on top. Editing is
                    // switched off first so the capture is taken with editing off.
                    if (adjustView != null) {
                        TouchTrailView.cursorVisible = false;
                        // Draw the adjust layer on top of the preview image
                        Bitmap layerBitmap = captureView(adjustContainer);
                        Bitmap previewImage = captureView(brushPreview);
                        merged = Bitmap.createBitmap(brushPreview.getWidth(), brushPreview.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(merged);
                        canvas.drawBitmap(previewImage, 0.0F, 0.0F, null);
                        canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, null);
                    }
                    adjustRecycler.startAnimation(fadeOutAnim);
                    adjustRecycler.setVisibility(View.INVISIBLE);
                    bottomTabsLayout.startAnimation(fadeOutAnim);
                    bottomTabsLayout.setVisibility(View.INVISIBLE);
                    mainPanel.startAnimation(slideInAnim);
                    mainPanel.setVisibility(View.VISIBLE);
                    // The layer views are removed after capture; the merged bitmap now carries
                    // their content. If there was no layer, merged is null and the preview image
                    // is cleared.
                    adjustContainer.removeAllViews();
                    brushPreview.setImageBitmap(merged);
                    brushPreview.invalidate();
                    if (merged != null) {
                        // Scaled back to the working bitmap's size, because the merge is made at
                        // the preview view's on-screen size.
                        sourceBitmap2 = Bitmap.createScaledBitmap(merged, sourceBitmap2.getWidth(), sourceBitmap2.getHeight(), true);
                    }
                    restoreModeAlphas();
                } else {
                    // Leaving the editor resets the saved background to plain white, position 2
                    // and ratio 0, so the next session starts fresh. Commit writes these
                    // synchronously before the activity finishes.
                    prefsEditor.putString("flag", "color white");
                    prefsEditor.remove("colorPosition");
                    prefsEditor.putInt("backgroundPosition", 2);
                    prefsEditor.putInt("ratio", 0);
                    prefsEditor.commit();
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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
            if (gradientRecycler.getVisibility()==View.VISIBLE)
            {
                gradientRecycler.setVisibility(View.GONE);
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
            else if (xmasList.getVisibility()==View.VISIBLE){
                xmasList.setVisibility(View.GONE);
            }
            else if (textureList.getVisibility()==View.VISIBLE){
                textureList.setVisibility(View.GONE);
            }
            else if (frameRecycler.getVisibility()==View.VISIBLE){
                frameRecycler.setVisibility(View.GONE);
            }
            else if (artisticList.getVisibility()==View.VISIBLE){
                artisticList.setVisibility(View.GONE);
            }
            else if (emojiList.getVisibility()==View.VISIBLE){
                emojiList.setVisibility(View.GONE);
            }
            else if (unicornList.getVisibility()==View.VISIBLE){
                unicornList.setVisibility(View.GONE);
            }
            else if (abstractList.getVisibility()==View.VISIBLE){
                abstractList.setVisibility(View.GONE);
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
            if (adView != null) {
                adView.destroy();
            }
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
        activity.showTextInput(layout, layout1, layout2, layout3, layout4, layout5, layout6, view);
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
        showToolPanel();
    }


    private void performRefresh() {
        restoreModeAlphas();
    }


    /**
     * The 300 ms delay lets the tap feedback finish before the tool opens. The Handler is bound to
     * the current thread's looper, so this must be called from the main thread.
     */
    private void onTextToolClick(View view) {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                saveStickerChanges();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }


    private void onStickerToolClick(View view) {
        Runnable delayedTask = new Runnable() {
            @Override
            public void run() {
                openStickers();
            }
        };
        Handler handler = new Handler();
        handler.postDelayed(delayedTask, 300L);
    }


    private void onApplyChangesClick(View view) {
        resetEditor();
    }


    private void onResetAdjustmentsClick(View view) {
        resetState();
    }


    private void onResetStateClick(View view) {
        scheduleResetState();
    }


    private void onOpenPanelClick(View view) {
        scheduleOpenPanel();
    }


    private void onCropToolClick(View view) {
        showCropPreview();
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
                showEffectsPanel();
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
                    url = new URL( EditEffectConfig.overlayEffectUrls[this.position]);
                } else {
                    url = new URL(EditEffectConfig.lightEffectUrls[this.position]);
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
                if (effectAdapter.selectedItems.contains(Integer.valueOf(position))) {
                    effectAdapter.selectedItems.remove(Integer.valueOf(position));
                }
                effectAdapter.notifyDataSetChanged();
                eraseOverlay.setVisibility(View.VISIBLE);
                // The downloaded bitmap is blended with the current blendMode, which is SCREEN by
                // default, and the overlay file list is then reloaded.
                applyBlend(result, blendMode, false, null);
                loadImageFiles();
            } else {
                if (effectAdapter.selectedItems.contains(Integer.valueOf(position))) {
                    effectAdapter.selectedItems.remove(Integer.valueOf(position));
                }
                effectAdapter.selectedItems.add(Integer.valueOf(position));
                effectAdapter.notifyDataSetChanged();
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
                // The workspace bounds and the canvas fitted to the photo within them at load:
                // closing the rotate tool restores these params for an unrotated photo.
                baseHeight = bottomBar3.getHeight();
                maxPreviewHeight = bottomBar3.getWidth();
                fitImageFrame();
                canvasParams = (RelativeLayout.LayoutParams) canvasLayout2.getLayoutParams();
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
            return BitmapDecoder.decodeFile(path);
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
