package galsavio.edit_photo;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import galsavio.edit_photo.stickerView.StickerViewString;
import common.ColorResources;
import common.EraseView;
import app.res.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.swatch.BackgroundAdapter;
import app.editor.swatch.BitmapAdapter;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.LabelAdapter;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.TabAdapter;
import util.FileNameComparator;
import base.BaseActivity;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        OptionAdapter.FontListener, OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {
    private LinearLayout bottomBar3;
    private RelativeLayout bottomTabsLayout;
    private LinearLayout brushPanel;
    private LinearLayout bottomBar;
    private int colorIndex;
    private LinearLayout addLayout;
    public TextView titleView;
    private int backgroundIndex;
    private LinearLayout filterPanel;
    private LinearLayout doneLayout;
    public TextView redoLabel;
    private boolean imageApplied;
    private StickerViewString stickerTextView;
    private LinearLayout effectButton;
    private LinearLayout blendPanel;
    public TextView hintView;
    private String previousFlag;
    private LinearLayout adjustRow;
    private int availableHeight;
    private int previousColor;
    private EditText textInput;
    public LinearLayout colorRow;
    private int backgroundPosition;
    public LinearLayout buttonRow;
    private int lastColorIndex;
    public LinearLayout colorRow2;
    private Animation slideInAnim;
    private ImageView clearFilterIcon;
    private int savedGradient;
    private Animation slideOutAnim;
    private ImageView actionIcon;
    private LinearLayout colorPanelLayout;
    private Animation fadeInAnim;
    private EffectAdapter effectAdapter;
    private Animation fadeOutAnim;
    private RelativeLayout brushContainer;
    private LinearLayout bottomBar2;
    private LinearLayout fourthPanelLayout;
    private RecyclerView effectRecycler;
    private ColorPickerSeekBar colorSeekBar;
    private RelativeLayout eraseOverlay;
    private ImageView fourthPanelIcon;
    public ImageView footerIconOne;
    public ImageView footerIconTwo;
    private SharedPreferences appPrefs;
    public ImageButton footerButton;
    private SharedPreferences.Editor prefsEditor;
    private String currentImagePath;
    private String currentImagePath2;
    private BackgroundAdapter optionAdapter;
    private Bitmap blurredBitmap;
    private RelativeLayout canvasLayout;
    private Bitmap originalBitmap;
    private EraseView eraseView;
    private Bitmap adapterBitmap;
    private ImageView beforeImage;
    private int currentImageIndex;
    private ImageView eraserIcon;
    private boolean hasLoaded;
    private ImageView afterImage;
    private RelativeLayout effectLayout;
    private int savedIndex;
    private ImageView detailPreview;
    private Bitmap blendedBitmap;
    private int defaultBackgroundIndex;
    private String flagPrefix;
    private RelativeLayout adHolder;
    private Bitmap originalBitmap3;
    ImageView brushPreview;
    private ImageView effectImageView;
    private BitmapAdapter filterAdapter;
    private ImageView baseView;
    private boolean hasExtraImage;
    private Bitmap blurBitmap2;
    private LabelAdapter brushAdapter;
    private RelativeLayout mainPanel;
    private RecyclerView filterRecycler2;
    private RelativeLayout editCanvasContainer;
    private ImageView applyIcon;
    private ImageView frameIcon;
    private LinearLayout bottomRow;
    Bitmap sourceBitmap2;
    private int itemCount;
    private ImageView previewIcon;
    private LinearLayout actionRow;
    private RelativeLayout textContainer;
    private File overlayDir;
    DrawingView editCanvas;
    private ImageView logoIcon;
    private ImageView cancelIcon;
    private String imageFolderPath;
    private int canvasWidth;
    private LinearLayout bottomPanel;
    private ImageView confirmIcon;
    private ArrayList downloadedNames;
    private int canvasHeight;
    private ImageView customImageView;
    private TabAdapter tabAdapter;
    private ImageView backgroundView;
    private CustomScrollView scrollView;
    private int textColor;
    private int fontIndex;
    private LinearLayout colorPanel2;
    private SeekBar brightnessSeekBar;
    private LinearLayout lightPanel;
    private SeekBar opacitySeekBar;
    private LinearLayout backgroundPanel;
    private boolean hasBlur;
    private LinearLayout bottomBar4;
    private int defaultMode = 4;
    private int toolSlotFifteen = 15;
    private int toolSlotSeventeen = 17;
    public int defaultBrightness = 25;
    public int defaultOpacity = 150;
    private boolean editorOpen = false;
    public ArrayList undoStack = new ArrayList<>();
    public ArrayList redoStack = new ArrayList<>();
    private int currentMode = 0;
    private int pendingColor = -1;
    private int activeFlag = 0;
    private int lastFlowerIndex = -1;
    private int lastGradientIndex = -1;
    String currentFlag = "color white";
    private int savedFlower = 0;
    private String activeSourceName = "";
    private ArrayList imgBitmapList = new ArrayList<>();
    private int blurRadius = 4;
    private int loadState = -1;
    private int filterIndex = 1;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;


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
                    footerIconOne.setAlpha(0.5f);
                    colorRow.setClickable(false);
                    titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.disabledText));

                }
                // After any undo, there is at least one redo entry, so the redo control is
                // re-enabled.
                footerIconTwo.setAlpha(1f);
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
            this.currentMode = this.toolSlotSeventeen;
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
            if (this.imgBitmapList.size() > 1) {
                this.hasExtraImage = true;
                this.currentImagePath = this.currentImagePath2;
            } else {
                if (this.imgBitmapList.size() == 1) {
                    this.hasExtraImage = false;
                }
            }
            // blurredBitmap is what restoreFlagState later reads back for "blur image".
            this.blurredBitmap = this.originalBitmap;
            this.savedIndex = this.currentImageIndex;
            this.hasLoaded = false;
            // 8 is View.GONE.
            this.adHolder.setVisibility(8);
            this.itemCount = this.imgBitmapList.size();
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
                    footerIconTwo.setAlpha(0.5f);
                    buttonRow.setClickable(false);
                    this.redoLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.disabledText));

                }
                footerIconOne.setAlpha(1f);
                colorRow.setClickable(true);
                titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), ColorResources.enabledText));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Index i must lie within StickerPaths.xmasImages. An out-of-range index is caught and logged,
     * and the preview is left as it was.
     */
    private void loadFlagPreview(int i){
        try {
            Bitmap bitmap2= BitmapFactory.decodeResource(getResources(),StickerPaths.xmasImages[i]);
            customImageView.setImageBitmap(bitmap2);
            customImageView.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Re-applies the background stored under the "flag" preference.
    private void restoreFlagState(View view) {
        try {
            this.hideOptionPanels();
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
                        this.loadAbstractFlag(this.colorIndex);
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
                        this.loadEmojiFlag(this.colorIndex);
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
                        this.previewTextureAt(this.colorIndex);
                        this.flagPrefix = "flag7 ";
                        break;
                    }
                    case "flag6 lovePattern": {
                        this.previewShapeAt(this.colorIndex);
                        this.flagPrefix = "flag6 ";
                        break;
                    }
                    case "flag5 pattern": {
                        this.loadPatternTile(this.colorIndex);
                        this.flagPrefix = "flag5 ";
                        break;
                    }
                    case "flag4 nature": {
                        this.previewOverlayAt(this.colorIndex);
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
                        this.loadGradientFlag(this.colorIndex);
                        break;
                    }
                    case "flag1 color": {
                        this.flagPrefix = "flag1 ";
                        this.loadColorFlag(this.colorIndex);
                        break;
                    }
                    // An empty stored string is treated the same as white.
                    case "":
                    case "color white": {
                        this.showWhiteBackground();
                        break;
                    }
                    // This reuses the last committed blur bitmap with the current blurRadius.
                    case "blur image": {
                        this.originalBitmap = this.blurredBitmap;
                        this.showBlurBackground(this.originalBitmap, this.blurRadius);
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
        this.footerIconOne.setAlpha(0.5f);
        this.colorRow.setClickable(false);
        this.footerIconTwo.setAlpha(0.5f);
        this.buttonRow.setClickable(false);
        this.footerButton.setAlpha(0.5f);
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
        this.colorRow2.setOnClickListener((View view) -> smom.onShowToolClick(view));

        // Brush size starts at 25 and opacity at 150 on each open.
        this.brightnessSeekBar.setProgress(this.defaultBrightness);
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
        this.opacitySeekBar.setProgress(this.defaultOpacity);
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
        effectAdapter.refresh();
        effectRecycler.g1(0);

        brushAdapter.selectedPosition = 2;
        brushAdapter.refresh();
        filterRecycler2.g1(0);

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
            this.hideOptionPanels();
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
            this.optionAdapter.refresh();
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
            if (this.currentMode != 0 && this.currentMode != this.toolSlotFifteen) {
                this.onBackPressed();
            }
            if (this.currentMode == this.toolSlotFifteen) {
                return;
            }
            // The tool icon is tinted to show it is selected, and closeEditTab clears the tint.
            this.logoIcon.getDrawable().setColorFilter(ContextCompat.getColor(this.getApplicationContext(), ColorResources.selectedTint), PorterDuff.Mode.SRC_ATOP);
            this.currentMode = this.toolSlotFifteen;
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
        if (this.currentMode != this.toolSlotFifteen) {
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
                Arrays.sort(arrfile, FileNameComparator.INSTANCE);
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
            float f2 = this.clamp(f);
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
        this.eraseView = new EraseView(this, this.canvasWidth, this.canvasHeight, drawBitmap);
        this.canvasLayout.addView(this.eraseView);
    }


}
