package galsavio.edit_photo;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.swatch.BackgroundAdapter;
import adapter.BlurController;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.OptionAdapter;
import adapter.RatioAdapter;
import app.editor.swatch.SwatchAdapter;
import app.editor.swatch.TabAdapter;
import ads.AdRequestData;
import ads.BannerAdListener;
import ads.BannerAdView;
import base.BaseActivity;
import app.res.AnimationIds;
import res.ColorResources;
import res.MainBinding;
import app.res.ResourceIds;
import app.res.StringIds;
import galsavio.edit_photo.stickerView.StickerViewString;

import com.google.ads.mediation.admob.AdMobAdapter;

import util.NetworkUtils;

public class MainActivity extends BaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        OptionAdapter.FontListener,
        OptionAdapter.ColorListener,
        OptionAdapter.BackgroundListener {
    private LinearLayout adjustPanel;
    private RelativeLayout imageFrame;
    private Bitmap scaledBitmap;
    private LinearLayout effectsPanel;
    private LinearLayout shapePanel;
    private TextView statusText;
    private LinearLayout blendPanel2;
    private LinearLayout brushPanel;
    private boolean imageApplied;
    private StickerViewString stickerView;
    private LinearLayout bottomBar4;
    private String previousFlag;
    private FrameLayout adContainer;
    private Bitmap originalBitmap;
    private BannerAdView adView;
    private Animation slideOutAnim;
    private LinearLayout colorPanelLayout;
    private Animation fadeInAnim;
    private EffectAdapter effectAdapter;
    private RelativeLayout adjustPanel2;
    private RelativeLayout brushContainer;
    private LinearLayout bottomBar2;
    private RecyclerView effectRecycler;
    private ImageView adjustIcon;
    private Bitmap originalBitmap2;
    private DisplayMetrics displayMetrics;
    private ImageView undoIcon;
    private RelativeLayout effectsPanel2;
    private ImageView layerIcon;
    private int defaultProgress;
    private ImageView panelIcon;
    private SharedPreferences appPrefs;
    private SharedPreferences.Editor prefsEditor;
    private TextView layerLabel;
    private RecyclerView filterList;
    private TextView opacityLabel;
    private int colorPosition;
    private RecyclerView filterRecycler;
    private int backgroundPosition2;
    private RecyclerView effectsPanelRecycler;
    private String previousFlag2;
    private boolean hasChanges;
    private BackgroundAdapter flagPresenter;
    private Bitmap blurredBitmap;
    private String currentFlag2;
    private Bitmap blurSourceBitmap;
    private boolean hasPendingLoad;
    private MainBinding binding;
    private int[] effectIds;
    private BlurController blurController;
    private ImageView beforeImage;
    private SwatchAdapter backgroundAdapter;
    private ImageView afterImage;
    private boolean cropActive;
    private ImageView baseView;
    private RelativeLayout bottomBar3;
    private boolean blurActive;
    private ImageView eraserIcon;
    private boolean indexEnabled;
    private Bitmap foregroundBitmap;
    private RelativeLayout canvasLayout2;
    private boolean blurApplied;
    private Bitmap thumbBitmap;
    private SeekBar effectSeekBar;
    private int pendingIndex3;
    private ImageView borderImage;
    private String flagPrefix;
    private RelativeLayout.LayoutParams centerLayoutParams;
    ImageView brushPreview;
    private RelativeLayout colorPanel;
    private ImageView alignIcon;
    private TouchTrailView adjustView;
    private ViewGroup.LayoutParams defaultLayoutParams;
    private RelativeLayout mainPanel;
    private ImageView filterIcon;
    private RecyclerView colorList2;
    private ImageView applyIcon;
    private RecyclerView backgroundList;
    private RelativeLayout controlsPanel;
    private ImageView addIcon;
    Bitmap sourceBitmap2;
    private RelativeLayout eraseContainer;
    private ImageView overlayIcon;
    private int selectedPosition;
    private RelativeLayout applyPanel2;
    private TextView secondTabBackground;
    private ImageView imageTab;
    private LinearLayout bottomPanel;
    private TextView firstTabBackground;
    private ImageView detailPreview;
    private ImageView canvasView;
    private Bitmap maskBitmap;
    private TabAdapter colorAdapter2;
    private ImageView backgroundView;
    private int previewWidth;
    private CustomScrollView scrollView;
    private int containerWidth;
    private int previewHeight;
    private LinearLayout backgroundPanel;
    private int containerHeight;
    private Bitmap cropBitmap;
    private LinearLayout colorPanel2;
    private Bitmap blendedBitmap;
    private LinearLayout lightPanel;
    private ImageMatrixTouchListener touchListener;
    private LinearLayout blendPanel;
    /**
     * These are the mode codes stored in currentMode, where 0 means that no mode is open.
     */
    private int modeAdjust = 1;
    private int modeControls = 3;
    private int defaultMode = 4;
    private int modeOverlay = 5;
    private int applyMode = 17;
    private int pendingIndex2 = -1;
    private int currentMode = 0;
    public int clickCount = 1;
    private float overlayAlpha = 0.0f;
    private boolean isAnimating = false;
    private int activeFlag = 0;
    private int defaultIntensity = 50;
    private int blurRadius = 4;
    private int currentBrushIndex = 0;
    private int filterIndex = 1;
    private int overlayIndex = 1;
    private int backgroundColor = Color.BLACK;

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
            blurController.selectedIndex = 0;
            blurController.refresh();
            backgroundAdapter.selectedIndex = 0;
            backgroundAdapter.refresh();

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
            flagPresenter.refresh();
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

            blendedBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.blendFrame);
            // filterIndex indexes both maskResources and frameResources, so both arrays must hold
            // an entry at every index the caller can pass.
            Bitmap maskSource = BitmapFactory.decodeResource(getResources(), EditEffectConfig.maskResources[filterIndex]);
            maskBitmap = createMaskPreview(maskSource);
            detailPreview.setImageBitmap(maskBitmap);

            cropBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.frameResources[filterIndex]);
            Bitmap topPreview = createFramePreview(cropBitmap);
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
        if (!NetworkUtils.isAvailable(getApplicationContext())) {
            adContainer.setVisibility(View.GONE);
            return;
        }
        // This runs after the next layout pass, so the container's layout params exist before
        // their height is changed.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Without a banner size no ad can be sized, so the container is hidden instead.
                if (EditPhotoApplication.getInstance().getAdManager().getBannerAdSize() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                    layoutParams.height = EditPhotoApplication.getInstance().getAdManager().getBannerAdSize().getHeightInPixels(getApplicationContext());
                    adContainer.setLayoutParams(layoutParams);
                    adContainer.setBackgroundColor(getResources().getColor(ColorResources.adBackground));

                    adView = new BannerAdView(MainActivity.this);
                    adView.setAdUnitId(getString(StringIds.bannerAdUnitId));
                    adView.setAdSize(EditPhotoApplication.getInstance().getAdManager().getBannerAdSize());

                    adView.setAdListener(new BannerAdListener() {
                        @Override
                        public void onLoaded() {
                            super.onLoaded();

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

                    AdRequestData adRequest = new AdRequestData.Builder().addNetworkExtras(AdMobAdapter.class, extras).build();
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
            // The rotation amount is stored as ±90 degrees in overlayAlpha before refreshPreview
            // runs. Left uses -90 and right uses +90.
            overlayAlpha = -90f;
            Animation rotateAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), AnimationIds.rotateLeft);
            brushPreview.invalidate();
            brushPreview.startAnimation(rotateAnim);

            refreshPreview();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showOverlay(int flagIndex) {
        try {
            // flagIndex must be a valid index into artisticBackgrounds. A bad index is caught and
            // only printed.
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), EditEffectConfig.artisticBackgrounds[flagIndex]);
            this.canvasView.setImageBitmap(imageRes);
            this.canvasView.invalidate();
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
            filterIcon.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.selectedTint), PorterDuff.Mode.SRC_ATOP);
            currentMode = defaultMode;
            prepareEditMode();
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
            refreshPreview();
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
        this.colorAdapter2 = new TabAdapter(this, EditEffectConfig.overlayItems, true);
        colorList2.setAdapter(this.colorAdapter2);
        effectAdapter = new EffectAdapter(this, EditEffectConfig.effectItems);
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
            onOverlayItemSelected(position, selected);
        });
        effectAdapter.setOnItemClickListener((position, selected) -> {
            onEffectItemSelected(position, selected);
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
            Bitmap imageRes = BitmapFactory.decodeResource(getResources(), EditEffectConfig.dotBackgrounds[position]);
            canvasView.setImageBitmap(imageRes);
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
                refreshPreview();
            }
            prepareEditMode();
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

        ratioAdapter.selectedIndex = currentBrushIndex;
        ratioAdapter.refresh();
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
                    this.loadAbstractBackground(colorPosition);
                    flagPrefix = "flag16 ";
                    break;
                case 1:
                    this.loadNatureBackground(colorPosition);
                    flagPrefix = "flag4 ";
                    break;
                case 2:
                    flagPrefix = "flag2 ";
                    this.loadGradientBackground(colorPosition);
                    break;
                case 3:
                    flagPrefix = "flag1 ";
                    this.loadColorBackground(colorPosition);
                    break;
                case 4:
                    this.loadEmojiBackground(colorPosition);
                    flagPrefix = "flag13 ";
                    break;
                case 5:
                    this.loadLovePatternBackground(colorPosition);
                    flagPrefix = "flag6 ";
                    break;
                case 6:
                    this.loadUnicornBackground(colorPosition);
                    flagPrefix = "flag15 ";
                    break;
                case 7:
                    this.loadXmasBackground(colorPosition);
                    flagPrefix = "flag10 ";
                    break;
                case 8:
                    this.loadPattern(colorPosition);
                    flagPrefix = "flag12 ";
                    break;
                // The white cases leave flagPrefix as it was. Every other case, except blur, sets
                // the prefix for the group it loads.
                case 9:
                    this.loadWhiteBackground();
                    break;
                case 10:
                    this.loadHalloweenBackground(colorPosition);
                    flagPrefix = "flag9 ";
                    break;
                case 11:
                    this.loadTextureBackground(colorPosition);
                    flagPrefix = "flag14 ";
                    break;
                case 12:
                    this.loadWhiteBackground();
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
                    this.loadFruitBackground(colorPosition);
                    flagPrefix = "flag8 ";
                    break;
                // A blur background is rebuilt from the stored blurred bitmap at the current blur
                // radius.
                case 16:
                    blurSourceBitmap = blurredBitmap;
                    applyBlurBackground(blurSourceBitmap, blurRadius);
                    break;
                case 17:
                    this.loadThanksgivingBackground(colorPosition);
                    flagPrefix = "flag7 ";
                    break;
                case 18:
                    this.loadPatternBackground(colorPosition);
                    flagPrefix = "flag5 ";
                    break;
            }
        }
    }

    private void loadTexture(int texturePosition) {
        try {
            Bitmap textureBitmap = BitmapFactory.decodeResource(getResources(), EditEffectConfig.flowerBackgrounds[texturePosition]);
            this.canvasView.setImageBitmap(textureBitmap);
            this.canvasView.invalidate();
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

                setBlendMode(null);
                break;

            case 2:
                setBlendMode(PorterDuff.Mode.SCREEN);
                break;
            case 3:
                setBlendMode(PorterDuff.Mode.LIGHTEN);
                break;

            case 5:
                setBlendMode(PorterDuff.Mode.OVERLAY);
                break;
            case 1:
                setBlendMode(PorterDuff.Mode.MULTIPLY);
                break;
            case 4:
                setBlendMode(PorterDuff.Mode.DARKEN);
                break;
            case 6:
                setBlendMode(PorterDuff.Mode.ADD);
                break;

            default:
                break;
        }
    }


}
