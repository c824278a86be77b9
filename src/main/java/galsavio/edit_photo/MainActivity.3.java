package galsavio.edit_photo;

import app.editor.swatch.EffectAdapter;
import app.editor.swatch.GradientFactory;
import app.editor.swatch.OptionAdapter;
import app.editor.swatch.PresetSwatchAdapter;
import app.editor.swatch.ThemeAdapter;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseActivity;
import galsavio.edit_photo.stickerView.StickerViewString;
import res.ColorResources;
import app.res.DrawingView;
import app.res.StringIds;
import sticker.TextStickerBuilder;

public class MainActivity extends BaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener
        ,OptionAdapter.FontListener
        ,OptionAdapter.ColorListener
        ,OptionAdapter.BackgroundListener {
    public static String prefsName;
    private EffectAdapter effectAdapter;
    public LinearLayout colorRow;
    public LinearLayout colorRow2;
    private ThemeAdapter themeAdapter;
    private GradientFactory frameAdapter;
    private Bitmap cachedBitmap;
    private Bitmap blurredBitmap;
    private RecyclerView fontListView;
    private RecyclerView bgListView, emojiList, gradientList, maskList;
    private RecyclerView backgroundList;
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    private RecyclerView colorList;
    private PresetSwatchAdapter colorAdapter;
    private RecyclerView gradientRecycler, unicornList;
    private RecyclerView shadowList;
    private RecyclerView overlayList;
    private int defaultBackgroundIndex;
    private RecyclerView artisticList;
    private RecyclerView xmasList;
    private RecyclerView textureList;
    private RecyclerView frameRecycler;
    private RecyclerView abstractList;
    private RecyclerView effectRecycler;
    private int lastGradientIndex = -1;
    private boolean imageApplied;
    private int backgroundPosition;
    private String previousFlag;
    private int backgroundIndex;
    String currentFlag = "color white";
    private Dialog textDialog;
    private TextView layerLabel, opacityLabel, firstTabLabel;
    private RecyclerView filterList;
    private LinearLayout shapeRow;
    private LinearLayout colorPanelLayout;
    private RecyclerView filterRecycler;
    private int modeOverlay = 5;
    private int modeFlag = 18;
    private StickerViewString stickerView;
    private int alternateIndex;
    private Rect sourceRect;
    private RelativeLayout cardHolder;
    private int lastFilterIndex;
    private int blurIndex;
    private ImageView bgImage;
    private LinearLayout colorPanel;
    private SharedPreferences.Editor prefsEditor;
    private RelativeLayout controlPanel;
    private RelativeLayout maskPanel;
    private ImageView eraseToggle;
    private ImageView afterImage;
    private ImageView beforeImage;
    private ImageView effectImageView;
    private ImageView baseView;
    private ImageView eraserIcon;
    private ImageMatrixTouchListener touchListener;
    private SharedPreferences appPrefs;
    private int currentMode = 0;
    private DrawingView eraseView;
    private Bitmap eraseMask;
    private RelativeLayout eraseOverlay;
    private ImageView applyIcon;
    private RelativeLayout canvasLayout;
    private Bitmap eraseResult;
    private ImageView addIcon;
    Bitmap sourceBitmap2;
    private RelativeLayout effectsPanel2;
    private LinearLayout effectButton;
    private ImageView panelIcon, layerIcon;
    private ImageView firstTabIcon;
    private LinearLayout adjustRow;
    private Bitmap currentBitmap;
    private Bitmap filteredBitmap2;
    private int defaultStrength = 100;
    private int activeFlag = 0;
    private int currentBrushIndex = 0;
    private EditText textInput;
    private InputMethodManager inputMethodManager;
    private int pendingIndex = -1;
    private String flagPrefix;
    private RelativeLayout brushContainer;
    private RelativeLayout colorSwatchContainer;
    private boolean fromCustomGallery;
    private PorterDuff.Mode blendMode = PorterDuff.Mode.SCREEN;
    ImageView brushPreview;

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
            canvas5.drawBitmap(sourceBitmap, null, sourceRect, paint5);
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
        lastGradientIndex = position;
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
        lastGradientIndex = position;
        defaultBackgroundIndex = index;
        flagPrefix = "flag16 ";
        activeFlag = 16;
        applyFilterAt(position);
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
                    MainActivity.this.resetBackground();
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
                        colorAdapter.refresh();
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
                        frameAdapter.refresh();
                    }
                    filterList.setVisibility(View.GONE);
                    shapeRow.setVisibility(View.GONE);
                    cardHolder.setVisibility(View.VISIBLE);
                    gradientRecycler.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.gradientTitle);
                    frameAdapter.setOnItemClickListener((itemView, position) -> {
                        selectPanelTwo(index, itemView, position);
                    });

                    break;
                }
                case 5:
                    currentMode = modeFlag;
                    // Earlier selection state is cleared before a new adapter replaces the old
                    // one. This keeps highlights from leaking between themed lists.
                    this.clearSelectionState();
                    // Each themed case creates a new adapter. Its flag string must match the one
                    // the select handler writes, or the highlight is reset on every open.
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.gradientTitleIds, "Flowers");
                    fontListView.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag3 flower")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    fontListView.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.flowersTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode3(index, position, name));
                    break;
                case 6:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.gradientDescriptionIds, "Nature");
                    bgListView.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag4 nature")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    bgListView.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.natureTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode4(index, position, name));
                    break;
                case 7:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.bokehIds, "Pattern");
                    gradientList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag5 pattern")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    gradientList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.patternTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode5(index, position, name));
                    break;
                case 8:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.fireworksIds, "Love");
                    maskList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag6 lovePattern")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    maskList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.loveTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode6(index, position, name));
                    break;
                case 9:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.haloIds, "Thanks");
                    backgroundList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag7 thanksgiving")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    backgroundList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.thanksTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode7(index, position, name));
                    break;
                case 10:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.dreamLightIds, "Fruit");
                    shadowList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag8 fruit")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    shadowList.setVisibility(View.VISIBLE);
                    titleView.setText(StringIds.fruitTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectMode8(index, position, name));
                    break;
                case 11:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.bubbleIds, "Halloween");
                    overlayList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag9 halloween")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    overlayList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.halloweenTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag9(index, position, name));
                    break;
                case 12:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.confettiIds, "Xmas");
                    xmasList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag10 xmas")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    xmasList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.xmasTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag10(index, position, name));
                    break;
                case 13:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.dustIds, "Artistic");
                    artisticList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag11 artistic")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    artisticList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.artisticTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag11(index, position, name));
                    break;
                case 14:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.flareIds, "Dot");
                    frameRecycler.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag12 dot")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    frameRecycler.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.dotTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag12(index, position, name));
                    break;
                case 15:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.fogIds, "Emoji");
                    emojiList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag13 emoji")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    emojiList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.emojiTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag13(index, position, name));
                    break;
                case 16:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.glassIds, "Texture");
                    textureList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag14 texture")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    textureList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.textureTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag14(index, position, name));
                    break;
                case 17:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.glitchIds, "Unicorn");
                    unicornList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag15 unicorn")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
                    }
                    unicornList.setVisibility(View.VISIBLE);//Recycler
                    titleView.setText(StringIds.unicornTitle);
                    themeAdapter.setOnItemClickListener((position, name) -> selectFlag15(index, position, name));
                    break;
                case 18:
                    currentMode = modeFlag;
                    this.clearSelectionState();
                    themeAdapter = new ThemeAdapter(getApplicationContext(), BackgroundImages.heartIds, "Abstract");
                    abstractList.setAdapter(themeAdapter);
                    currentFlag = appPrefs.getString("flag", "color white");
                    if(currentFlag!=null && !currentFlag.equals("flag16 abstract")){
                        themeAdapter.selectedPosition = -1;
                        themeAdapter.refresh();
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
    private void onFilterTabClick(View view) {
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
}
