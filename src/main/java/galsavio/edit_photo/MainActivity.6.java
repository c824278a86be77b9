package galsavio.edit_photo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseActivity;
import galsavio.edit_photo.stickerView.StickerViewString;
import core.ColorResources;
import app.res.DrawingView;
import core.ImageSaver;
import app.res.ResourceIds;
import app.editor.swatch.EffectAdapter;
import app.editor.swatch.LabelAdapter;
import app.editor.swatch.OptionAdapter;
import editor.SwatchItem;
import java.util.ArrayList;
import media.MediaObject;

public class MainActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, OptionAdapter.FontListener,
        OptionAdapter.ColorListener, OptionAdapter.BackgroundListener {
    static boolean overlayShown;
    private LinearLayout fourthToolButton;
    private int alternateIndex;
    private LinearLayout eighthToolButton;
    private TextView headerText;
    private int lastFilterIndex;
    private LinearLayout sixthToolButton;
    private LinearLayout fifthToolButton;
    private boolean imageApplied;
    private StickerViewString stickerView;
    private LinearLayout ninthToolButton;
    private ImageView clearFilterIcon;
    private Animation slideOutAnim;
    private ImageView frameIcon;
    private LinearLayout colorPanelLayout;
    private Animation fadeInAnim;
    private EffectAdapter effectAdapter;
    private Animation fadeOutAnim;
    private RelativeLayout brushContainer;
    private LinearLayout bottomBar2;
    private LinearLayout fourthPanelLayout;
    private RecyclerView effectRecycler;
    private RelativeLayout eraseOverlay;
    private ImageView undoIcon;
    private ImageView firstTabIcon;
    private ImageView featureIcon;
    private TextView featureText;
    private String currentImagePath;
    private String currentImagePath2;
    private Bitmap blurredBitmap;
    private RelativeLayout canvasLayout;
    private Bitmap currentBitmap;
    private DrawingView eraseView;
    private ImageView beforeImage;
    private int currentImageIndex;
    private ImageView eraserIcon;
    private boolean hasLoaded;
    private boolean cropActive;
    private ImageView afterImage;
    private RelativeLayout bottomBar3;
    private boolean blurActive;
    private ImageView backgroundImage;
    private boolean indexEnabled;
    private Bitmap eraseMask;
    private RelativeLayout canvasLayout2;
    private Bitmap blendedBitmap;
    private RecyclerView optionsRecycler;
    private SeekBar effectSeekBar;
    private int currentFilterPosition;
    private Bitmap eraseResult;
    private RelativeLayout adHolder;
    private RelativeLayout.LayoutParams canvasParams;
    private Bitmap originalBitmap3;
    ImageView brushPreview;
    private RelativeLayout colorPanel;
    private RelativeLayout.LayoutParams imageParams;
    private Bitmap workingBitmap;
    private ImageView adjustIcon2;
    private ImageView effectImageView;
    private RelativeLayout.LayoutParams overlayParams;
    private Bitmap outputBitmap;
    private RecyclerView adjustRecycler;
    private ImageView baseView;
    private ImageView eraseToggle;
    private TouchTrailView adjustView;
    private boolean hasExtraImage;
    private int previousWidth;
    private RelativeLayout adjustContainer;
    private ViewGroup.LayoutParams defaultLayoutParams;
    private LabelAdapter brushAdapter;
    private RelativeLayout mainPanel;
    private int previousHeight;
    private RecyclerView filterRecycler2;
    private Bitmap cachedBitmap2;
    private RecyclerView secondaryRecycler;
    private ImageView applyIcon;
    private int expectedSize;
    private ImageView addIcon;
    private LinearLayout bottomRow;
    Bitmap sourceBitmap2;
    private RecyclerView listRecycler;
    private RelativeLayout overlayContainer;
    private ImageView doneIcon;
    private LinearLayout actionRow;
    private int canvasWidth;
    private int canvasHeight;
    private RecyclerView gridRecycler;
    private ImageView customImageView;
    private CustomScrollView scrollView;
    private int containerWidth;
    private LinearLayout seventhToolButton;
    private int containerHeight;
    private LinearLayout firstToolButton;
    private LinearLayout secondToolButton;
    private SeekBar secondarySeekBar;
    private boolean hasBlur;
    private LinearLayout thirdToolButton;
    private int defaultMode = 4;
    private int modeOverlay = 5;
    private int modeAdjust2 = 14;
    private int editMode = 15;
    private int applyMode = 17;
    private int pendingIndex = -1;
    private int currentMode = 0;
    private int selectedIndex = 0;
    private int pendingIndex2 = -1;
    private int defaultIntensity = 50;
    private String activeSourceName = "";
    private ArrayList imageBitmapList = new ArrayList<>();
    private int currentBrushIndex = 0;
    private PorterDuff.Mode brushMode = PorterDuff.Mode.SCREEN;

    private void scheduleApply(SwatchItem layer, SeekBar seek, ImageView bgSquircle, View availBorder) {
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
        eraseView = new DrawingView(this, canvasWidth, canvasHeight, brushBitamp);
        canvasLayout.addView(eraseView);
    }

    private void shareImage(Uri uriPath){
        try {
            MediaObject mediaObject = new MediaObject();
            mediaObject.setPath(uriPath.toString());
            // The current time in milliseconds makes the file name unique per share.
            mediaObject.setFileName(""+System.currentTimeMillis()+".jpg");
            // The size is a fixed placeholder-free constant of 123; it is not measured from the
            // saved file.
            mediaObject.setSize(Long.valueOf("123"));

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
            eraseView = new DrawingView(this, canvasWidth, canvasHeight, forgroundOverlay);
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
            effectRecycler.g1(0);
            // Position 2 is the brush list selection restored on exit.
            brushAdapter.selectedPosition = 2;
            brushAdapter.notifyDataSetChanged();
            filterRecycler2.g1(0);
            eraserIcon.setImageBitmap(null);
            afterImage.setImageBitmap(null);

            // The brush blend mode is reset to SCREEN, the same value the field starts with.
            brushMode = PorterDuff.Mode.SCREEN;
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
            EditPhotoApplication.getInstance().getAds().showInterstitial(() -> shareImage(uriPath), 1);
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
            prepareCanvas();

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
            Drawable tabDrawable = firstTabIcon.getDrawable();
            tabDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);

            if (actionRow.getVisibility() == View.VISIBLE) {
                Drawable frameDrawable = frameIcon.getDrawable();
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
                Drawable frameDrawable = frameIcon.getDrawable();
                frameDrawable.clearColorFilter();
                actionRow.startAnimation(fadeOutAnim);
                actionRow.setVisibility(View.INVISIBLE);
            }

            if (fourthPanelLayout.getVisibility() == View.VISIBLE) {
                Drawable tabDrawable = firstTabIcon.getDrawable();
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
                        drawBorder(pendingIndex, defaultIntensity, true);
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
            Drawable frameDrawable = frameIcon.getDrawable();
            frameDrawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), ColorResources.accentColor), PorterDuff.Mode.SRC_ATOP);


            if (bottomRow.getVisibility() == View.VISIBLE) {
                Drawable filterDrawable = clearFilterIcon.getDrawable();
                filterDrawable.clearColorFilter();
                bottomRow.startAnimation(fadeOutAnim);
                bottomRow.setVisibility(View.INVISIBLE);
            }

            if (fourthPanelLayout.getVisibility() == View.VISIBLE) {
                Drawable tabDrawable = firstTabIcon.getDrawable();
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
            int resId =EditEffectConfig.lightEffectUrls[i];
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
                    displayImage(cachedBitmap2, currentFilterPosition);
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
                    displayImage(blurredBitmap, currentFilterPosition);
                }
            } else {
                switch (activeSourceName) {
                    case "AdapterImage":
                    case "selectedImageForBlur":
                        currentBitmap = blurredBitmap;
                        displayImage(currentBitmap, currentFilterPosition);
                        break;
                    case "custom gallery":
                        displayImage(cachedBitmap2, currentFilterPosition);
                        break;
                    // An empty source name with one image shows currentBitmap; with several images
                    // it displays only when alternateIndex is 1.
                    case "":
                        if(imageBitmapList.size() > 1) {
                            if(alternateIndex == 1){
                                blurredBitmap = (Bitmap) imageBitmapList.get(1);
                                displayImage(blurredBitmap, currentFilterPosition);
                            }
                        } else
                            displayImage(currentBitmap, currentFilterPosition);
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

}
