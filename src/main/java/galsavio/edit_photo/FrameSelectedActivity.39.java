/*
 * Reacts to a long press on one numbered slot of a multi-slot layout by working out the pixel size
 * and margins of an overlay, then filling that overlay with a red-outlined, rescaled copy of a
 * held bitmap. Three pieces of shared state drive the lookup: fromSource names the pressed slot,
 * currentFrame the layout variant, and frameType the design index that FrameAdapter.onFrameClicked
 * writes when an item is tapped. The size lands in counterOne and counterTwo and the margins in
 * four int fields. The end of onLongPress turns them into layout params for bottomLayout and a
 * bitmap for backgroundImage. Every other gesture and drag callback reports its event as not
 * handled.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseActivity;
import res.R;

/**
 * The activity registers itself as both the drag listener and the gesture listener, so the
 * callbacks below run for whatever views and GestureDetector it is attached to. Only onLongPress
 * changes state; the other overrides return false or do nothing, which leaves those events to
 * default handling. Nearly all state here is plain instance fields that onLongPress reads
 * directly, so every one it depends on must hold its value before the first long press arrives.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Base for nearly every formula in onLongPress: every size in variants 2 and 3 and every
     * margin in all variants is screenWidth times a constant divided by 480 or 500. Being public
     * static, one value is shared by every instance of the activity and by any class that writes
     * it. If it is 0 when a long press arrives, those sizes come out 0 and the final size check
     * fails, so no bitmap is shown, although layout params are still applied to bottomLayout.
     */
    public static int screenWidth;
    /**
     * viewWidth and viewHeight scale the sizes of some designs in variants 4, 5 and 6, always
     * paired as viewWidth over 480 for the width and viewHeight over 800 for the height. With
     * viewWidth 1080 and viewHeight 1800, variant 4 design 0 in slot 1 gives 1080*264/480 = 594 by
     * 1800*268/800 = 603 pixels. The two axes scale independently, so those overlays follow the
     * proportions of these two fields rather than of the screen.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * frameWidth and frameHeight are the second independent pair, used over 500 for the width and
     * over 750 for the height in many designs of variants 4, 5 and 6. With frameWidth 1000 and
     * frameHeight 1500 both factors are exactly 2.0, so variant 4 design 7 in slot 1 gives
     * 1000*240/500 = 480 by 1500*237/750 = 474. A 0 in either field yields a zero dimension, which
     * the final size check rejects.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Second half of the long-press gate: while false, onLongPress returns before touching any
     * field, so hasSelection, currentFrameIndex, the counters and the margins all keep their
     * previous values.
     */
    private boolean useOriginalSource;
    /**
     * squareSize scales both width and height for the designs that use it, always divided by 500,
     * so those overlays keep the ratio of their two constants whatever squareSize is. With
     * squareSize 1000, variant 4 design 2 in slot 1 gives 1000*188/500 = 376 by 1000*132/500 =
     * 264, while design 4 gives 352 by 352 because both of its constants are 176.
     */
    private int squareSize;
    /**
     * Layout variant read by onLongPress. The value 1 disables the long press outright; the size
     * tables cover 2 through 6, and in them variant k only lists slots 1 through k, just as the
     * layout-param routing only copies from containers 1 through k. Any other value still sets
     * hasSelection and currentFrameIndex, but no size case matches, except in the slot 6 branch,
     * whose table ignores currentFrame.
     */
    private int currentFrame;
    /**
     * Each slot has its own listener, and onLongPress only assigns sizes when the listener
     * matching fromSource has a pointerCount of exactly 1. Otherwise the branch is skipped, and
     * counterOne, counterTwo and the margins keep whatever an earlier press left in them. This one
     * is checked when fromSource is 1.
     */
    private SlotTouchListener primaryTouchListener;
    /**
     * Listener checked when fromSource is 2; its pointerCount must equal 1 for slot 2's table to
     * be used.
     */
    private SlotTouchListener topTouchListener;
    /**
     * Design index, written by FrameAdapter.onFrameClicked from the tapped adapter position before
     * either of that method's follow-up calls. Every size table lists 0 through 19; any other
     * value matches no case, so the counters and margins keep the values from the last press that
     * did match.
     */
    int frameType;
    /**
     * Listener checked when fromSource is 3; its table exists only for variants 3 to 6.
     */
    private SlotTouchListener slotThree;
    /**
     * Listener checked when fromSource is 4; its table covers variants 4 to 6.
     */
    private SlotTouchListener bottomTouchHandler;
    /**
     * Listener checked when fromSource is 5; its table covers variants 5 and 6.
     */
    private SlotTouchListener backState;
    /**
     * Listener checked when fromSource is 6; its table is keyed on frameType alone.
     */
    private SlotTouchListener bottomTouchState;
    /**
     * Per-slot containers, one for each slot 1 to 6 in the order declared. For designs that reuse
     * a slot's own geometry, onLongPress passes the matching container's LayoutParams object
     * itself to bottomLayout, so the two views then share one params object and a later change to
     * it affects both. Each container must already have LayoutParams, since setLayoutParams
     * rejects null.
     */
    private RelativeLayout firstSlotContainer, editContainer, layoutThree, bottomContainer, fifthSlotContainer, layoutSix;
    /**
     * Slot that was pressed, 1 through 6. It selects which listener's pointerCount is checked,
     * which table supplies the size, and which container's params may be copied; onLongPress also
     * copies it into currentFrameIndex.
     */
    private int fromSource;
    /**
     * Receives the red-outlined scaled bitmap, replacing its previous image on every long press
     * whose computed size is positive in both directions.
     */
    private ImageView backgroundImage;
    /**
     * Source bitmap that onLongPress rescales to counterOne by counterTwo. It must hold a bitmap
     * whenever both counters come out positive, because createScaledBitmap is called on it without
     * a check.
     */
    private Bitmap tempImage;
    /**
     * Overlay container: it receives the chosen layout params on every press that passes the gate,
     * and is made visible only when both computed dimensions are positive; onLongPress never hides
     * it.
     */
    private RelativeLayout bottomLayout;
    /**
     * Set to true by every press that passes the first gate, before any size is computed, so it
     * becomes true even when the tables assign nothing; onLongPress never sets it back to false.
     */
    private boolean hasSelection;
    /**
     * Copy of fromSource taken at the start of a qualifying press, so it records the slot of the
     * most recent press even if fromSource changes afterwards.
     */
    private int currentFrameIndex;
    /**
     * Width and height in pixels of the scaled bitmap: counterOne is passed as the width and
     * counterTwo as the height to createScaledBitmap. As fields rather than locals they survive
     * between presses, so a press whose branch assigns nothing leaves the previous pair in place.
     */
    int counterOne = 0, counterTwo = 0;
    /**
     * Margins for the freshly built MATCH_PARENT params. Every margin, top and bottom included, is
     * screenWidth times a constant over the same denominator as the design's size. The designs
     * that assign no margins are exactly those the routing switch sends to a container's own
     * params, so whenever its size branch ran, a default-branch design applies margins it has just
     * set.
     */
    int marginLeft = 0, marginTop = 0, marginRight = 0, marginBottom = 0;

    /**
     * Returns the smaller of two ints; when they are equal y is returned, which has the same
     * value. For example doMin(300, 200) returns 200 and doMin(-5, 3) returns -5.
     */
    private int doMin(int x, int y) {
        if (x < y) {
            return x;
        } else {
            return y;
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap the size of the view's current width and height
     * by drawing it onto a Canvas backed by that bitmap. A null view returns null. The view must
     * already be laid out: with width or height 0, createBitmap throws IllegalArgumentException,
     * which the catch turns into a log line and a null result.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 view allocates
                // 1080*1920*4 = 8,294,400 bytes. An OutOfMemoryError is an Error rather than an
                // Exception, so the catch below does not handle it.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                // The view draws itself, children included, with its own top-left corner at the
                // bitmap's origin.
                view.draw(new Canvas(bitmap));
            } catch (Exception e) {
                // If createBitmap threw, bitmap is still null and null is returned; if draw threw
                // instead, the already allocated, partly drawn bitmap is returned.
                Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        // Runs on every call, including a null view or a failed capture; it only asks the runtime
        // to collect garbage, and the runtime may ignore the request.
        System.gc();
        return bitmap;
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by densityDpi over the 160 dpi
     * baseline, then truncating toward zero. On a 480 dpi screen the factor is 3.0, so 16 dp gives
     * 48 px; on a 420 dpi screen it is 2.625, so 10 dp gives 26.25, returned as 26, and -10 dp
     * gives -26.
     */
    public int dpToPx(float dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0F));
    }

    /**
     * Returning false for every drag event, the drag start included, tells the framework this
     * listener does not accept the drag, so it is sent no further events for that drag operation.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        return false;
    }

    /**
     * Reports the down event as not consumed. GestureDetector schedules its long-press check on
     * the down event before asking this method, so onLongPress can still fire if the detector
     * keeps receiving the touch.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Left empty: the short pause before a long press produces no visual feedback.
     */
    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * A single tap is reported as not handled, so taps select nothing; only the long press records
     * a slot.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Scrolls are declined; the distances, measured since the previous scroll callback, are
     * ignored.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Sizes and shows the selection overlay for the slot named by fromSource. It passes the gate
     * on currentFrame and useOriginalSource, records the slot, looks up the size and maybe margins
     * by slot, variant and design when the slot's listener has exactly one pointer, applies either
     * those margins or a slot container's params to bottomLayout, and only if both dimensions are
     * positive shows the outlined bitmap. The MotionEvent is never read, so where the press
     * happened has no effect.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        // Variant 1 is excluded outright, as is any press while useOriginalSource is false; in
        // both cases nothing changes and nothing is shown.
        if (currentFrame != 1 && useOriginalSource) {
            // -1 is MATCH_PARENT for both width and height, so when these params are used
            // bottomLayout fills its parent minus the four margins. They are built on every press,
            // even when the routing switch uses a container's params instead.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            // Recorded before the pointer check, so the index follows every gated press even when
            // no size is assigned below.
            currentFrameIndex = fromSource;

            // Set without condition once the gate passes; the visible overlay and the toast, by
            // contrast, depend on the size check at the end.
            hasSelection = true;

            // Slot size and margins are scaled from the reference dimensions of each frame layout
            if (fromSource == 1 && primaryTouchListener.pointerCount == 1) {


                // Slot 1 exists in every variant from 2 to 6, so this switch lists all five;
                // variant 1 never reaches it because of the gate, and any other value matches no
                // case and assigns nothing.
                switch (currentFrame) {

                    // Variant 2 scales every size from screenWidth alone, so the overlay's shape
                    // is fixed by the two constants rather than by any view's dimensions. The
                    // denominator is 480 for designs 0 to 2 and 6 to 11 and 500 for designs 3 to 5
                    // and 12 to 19; a changed constant has to stay paired with its own
                    // denominator.
                    case 2:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // Multiplying before dividing keeps the integer truncation to a
                                // single step: with screenWidth 1080, 1080*416/480 = 936 and
                                // 1080*322/480 = 724.5, kept as 724. Dividing first would give
                                // 1080/480 = 2, then 2*416 = 832, about 11 percent short. On a
                                // 720-pixel screen the same design gives 624 by 483.
                                counterOne = (screenWidth * 416) / 480;
                                counterTwo = (screenWidth * 322) / 480;
                                break;

                            // 1
                            case 1:
                                // With screenWidth 1080 this is 564 by 783 pixels, since
                                // 1080*251/480 = 564.75 is truncated; slot 2 uses exactly the same
                                // pair for this design in variant 2.
                                counterOne = (screenWidth * 251) / 480;
                                counterTwo = (screenWidth * 348) / 480;
                                break;

                            // 2
                            case 2:
                                // With screenWidth 1080, 1080*338/480 = 760.5 and 1080*331/480 =
                                // 744.75, so the bitmap is 760 by 744; each value is truncated on
                                // its own, so each dimension can lose up to one pixel.
                                counterOne = (screenWidth * 338) / 480;
                                counterTwo = (screenWidth * 331) / 480;
                                break;

                            // 3
                            case 3:
                                // First variant-2 design that also sets margins, and the first on
                                // the 500 base. With screenWidth 1080 the factor is 2.16: size 393
                                // by 384, margins left 332, top 64, right 354, bottom 630. The
                                // routing switch does not list design 3 for variant 2, so these
                                // margins, not a container's params, reach bottomLayout.
                                counterOne = (screenWidth * 182) / 500;
                                counterTwo = (screenWidth * 178) / 500;
                                marginLeft = (screenWidth * 154) / 500;
                                marginTop = (screenWidth * 30) / 500;
                                marginRight = (screenWidth * 164) / 500;
                                marginBottom = (screenWidth * 292) / 500;
                                break;

                            // 4
                            case 4:
                                // With screenWidth 1080: 1080*210/500 = 453.6, kept as 453, and
                                // 1080*200/500 = 432 exactly. No margins are set, because the
                                // routing switch lists design 4 and copies the pressed slot's
                                // container params instead.
                                counterOne = (screenWidth * 210) / 500;
                                counterTwo = (screenWidth * 200) / 500;
                                break;

                            // 5
                            case 5:
                                // With screenWidth 1080 this is 851 by 565. Only the scaled bitmap
                                // uses these numbers; bottomLayout's placement comes from the
                                // slot's container params.
                                counterOne = (screenWidth * 394) / 500;
                                counterTwo = (screenWidth * 262) / 500;
                                break;

                            // 6
                            case 6:
                                // Design 6 is back on the 480 base: 1080*303/480 = 681.75 and
                                // 1080*349/480 = 785.25, kept as 681 by 785.
                                counterOne = (screenWidth * 303) / 480;
                                counterTwo = (screenWidth * 349) / 480;
                                break;

                            // 7
                            case 7:
                                // With screenWidth 1080: 1080*309/480 = 695.25 and 1080*224/480 =
                                // 504, so a 695 by 504 bitmap, wider than it is tall.
                                counterOne = (screenWidth * 309) / 480;
                                counterTwo = (screenWidth * 224) / 480;
                                break;

                            // 8
                            case 8:
                                // With screenWidth 1080: 873 by 706, the latter from 706.5
                                // truncated.
                                counterOne = (screenWidth * 388) / 480;
                                counterTwo = (screenWidth * 314) / 480;
                                break;

                            //9
                            case 9:
                                // With screenWidth 1080: 1080*287/480 = 645.75 and 1080*270/480 =
                                // 607.5, giving 645 by 607.
                                counterOne = (screenWidth * 287) / 480;
                                counterTwo = (screenWidth * 270) / 480;
                                break;

                            //10
                            case 10:
                                // With screenWidth 1080: 641 by 722 after truncating 641.25 and
                                // 722.25.
                                counterOne = (screenWidth * 285) / 480;
                                counterTwo = (screenWidth * 321) / 480;
                                break;

                            //11
                            case 11:
                                // With screenWidth 1080: 661 by 632 after truncating 661.5 and
                                // 632.25.
                                counterOne = (screenWidth * 294) / 480;
                                counterTwo = (screenWidth * 281) / 480;
                                break;

                            //12
                            case 12:
                                // With screenWidth 1080 (factor 2.16): size 561 by 548, margins
                                // left 86, top 56, right 432, bottom 475. Design 12 is absent from
                                // the variant-2 routing list, so these margins are applied.
                                counterOne = (screenWidth * 260) / 500;
                                counterTwo = (screenWidth * 254) / 500;
                                marginLeft = (screenWidth * 40) / 500;
                                marginTop = (screenWidth * 26) / 500;
                                marginRight = (screenWidth * 200) / 500;
                                marginBottom = (screenWidth * 220) / 500;
                                break;

                            //13
                            case 13:
                                // With screenWidth 1080: size 535 by 496, margins left 125, top
                                // 112, right 419, bottom 470; each value is truncated
                                // independently, so they need not add up to the screen width.
                                counterOne = (screenWidth * 248) / 500;
                                counterTwo = (screenWidth * 230) / 500;
                                marginLeft = (screenWidth * 58) / 500;
                                marginTop = (screenWidth * 52) / 500;
                                marginRight = (screenWidth * 194) / 500;
                                marginBottom = (screenWidth * 218) / 500;
                                break;

                            //14
                            case 14:
                                // With screenWidth 1080: size 635 by 630, margins left 103, top
                                // 86, right 341, bottom 362.
                                counterOne = (screenWidth * 294) / 500;
                                counterTwo = (screenWidth * 292) / 500;
                                marginLeft = (screenWidth * 48) / 500;
                                marginTop = (screenWidth * 40) / 500;
                                marginRight = (screenWidth * 158) / 500;
                                marginBottom = (screenWidth * 168) / 500;
                                break;

                            //15
                            case 15:
                                // With screenWidth 1080: 648 by 660, from 648 exactly and 660.96
                                // truncated. The routing switch lists design 15, so no margins are
                                // needed.
                                counterOne = (screenWidth * 300) / 500;
                                counterTwo = (screenWidth * 306) / 500;
                                break;

                            //16
                            case 16:
                                // With screenWidth 1080: size 883 by 678, margins left 99, top
                                // 146, right 97, bottom 794. The bottom margin is much larger than
                                // the top, so the overlay sits near the top of its parent.
                                counterOne = (screenWidth * 409) / 500;
                                counterTwo = (screenWidth * 314) / 500;
                                marginLeft = (screenWidth * 46) / 500;
                                marginTop = (screenWidth * 68) / 500;
                                marginRight = (screenWidth * 45) / 500;
                                marginBottom = (screenWidth * 368) / 500;
                                break;

                            //17
                            case 17:
                                // With screenWidth 1080: 779 by 617 after truncating 779.76 and
                                // 617.76.
                                counterOne = (screenWidth * 361) / 500;
                                counterTwo = (screenWidth * 286) / 500;
                                break;

                            //18
                            case 18:
                                // With screenWidth 1080: 589 by 414.
                                counterOne = (screenWidth * 273) / 500;
                                counterTwo = (screenWidth * 192) / 500;
                                break;

                            //19
                            case 19:
                                // With screenWidth 1080: 576 by 699 after truncating 576.72 and
                                // 699.84.
                                counterOne = (screenWidth * 267) / 500;
                                counterTwo = (screenWidth * 324) / 500;
                                break;

                        }
                        // Without this break, control would fall into the variant-3 case and
                        // overwrite the values just assigned.
                        break;
                    // Variant 3 also scales only from screenWidth: designs 0 to 3 use 480 and
                    // designs 4 to 19 use 500. Designs 6 to 10, 14 and 16 to 18 carry margins,
                    // which are exactly the designs the variant-3 routing switch sends to its
                    // default branch.
                    case 3:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With screenWidth 1080: 1080*377/480 = 848.25 and 1080*214/480 =
                                // 481.5, giving 848 by 481.
                                counterOne = (screenWidth * 377) / 480;
                                counterTwo = (screenWidth * 214) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (screenWidth * 325) / 480;
                                counterTwo = (screenWidth * 247) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (screenWidth * 246) / 480;
                                counterTwo = (screenWidth * 244) / 480;
                                break;

                            // 3
                            case 3:
                                counterOne = (screenWidth * 278) / 480;
                                counterTwo = (screenWidth * 266) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (screenWidth * 207) / 500;
                                counterTwo = (screenWidth * 221) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (screenWidth * 253) / 500;
                                counterTwo = (screenWidth * 262) / 500;
                                break;

                            // 6
                            case 6:
                                // With screenWidth 1080 (factor 2.16): size 436 by 505, margins
                                // left 103, top 69, right 540, bottom 505.
                                counterOne = (screenWidth * 202) / 500;
                                counterTwo = (screenWidth * 234) / 500;
                                marginLeft = (screenWidth * 48) / 500;
                                marginTop = (screenWidth * 32) / 500;
                                marginRight = (screenWidth * 250) / 500;
                                marginBottom = (screenWidth * 234) / 500;
                                break;

                            // 7
                            case 7:
                                // With screenWidth 1080: size 527 by 371, margins left 82, top 43,
                                // right 470, bottom 665.
                                counterOne = (screenWidth * 244) / 500;
                                counterTwo = (screenWidth * 172) / 500;
                                marginLeft = (screenWidth * 38) / 500;
                                marginTop = (screenWidth * 20) / 500;
                                marginRight = (screenWidth * 218) / 500;
                                marginBottom = (screenWidth * 308) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (screenWidth * 316) / 500;
                                counterTwo = (screenWidth * 312) / 500;
                                marginLeft = (screenWidth * 42) / 500;
                                marginTop = (screenWidth * 34) / 500;
                                marginRight = (screenWidth * 142) / 500;
                                marginBottom = (screenWidth * 404) / 500;
                                break;

                            //9
                            case 9:
                                // With screenWidth 1080 the bottom margin is 1080*472/500 =
                                // 1019.52, kept as 1019, nearly the screen width itself; the size
                                // is 794 by 501.
                                counterOne = (screenWidth * 368) / 500;
                                counterTwo = (screenWidth * 232) / 500;
                                marginLeft = (screenWidth * 18) / 500;
                                marginTop = (screenWidth * 46) / 500;
                                marginRight = (screenWidth * 114) / 500;
                                marginBottom = (screenWidth * 472) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (screenWidth * 262) / 500;
                                counterTwo = (screenWidth * 266) / 500;
                                marginLeft = (screenWidth * 44) / 500;
                                marginTop = (screenWidth * 46) / 500;
                                marginRight = (screenWidth * 194) / 500;
                                marginBottom = (screenWidth * 438) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (screenWidth * 267) / 500;
                                counterTwo = (screenWidth * 178) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (screenWidth * 216) / 500;
                                counterTwo = (screenWidth * 379) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (screenWidth * 206) / 500;
                                counterTwo = (screenWidth * 203) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (screenWidth * 314) / 500;
                                counterTwo = (screenWidth * 298) / 500;
                                // With screenWidth 1080: size 678 by 643, margins left 328, top
                                // 86, right 73, bottom 889.
                                marginLeft = (screenWidth * 152) / 500;
                                marginTop = (screenWidth * 40) / 500;
                                marginRight = (screenWidth * 34) / 500;
                                marginBottom = (screenWidth * 412) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (screenWidth * 284) / 500;
                                counterTwo = (screenWidth * 284) / 500;
                                break;

                            //16
                            case 16:
                                counterOne = (screenWidth * 206) / 500;
                                counterTwo = (screenWidth * 192) / 500;
                                // With screenWidth 1080: size 444 by 414, margins left 583, top
                                // 51, right 51, bottom 613.
                                marginLeft = (screenWidth * 270) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 24) / 500;
                                marginBottom = (screenWidth * 284) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (screenWidth * 294) / 500;
                                counterTwo = (screenWidth * 200) / 500;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 180) / 500;
                                marginBottom = (screenWidth * 276) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (screenWidth * 254) / 500;
                                counterTwo = (screenWidth * 242) / 500;
                                marginLeft = (screenWidth * 70) / 500;
                                marginTop = (screenWidth * 36) / 500;
                                marginRight = (screenWidth * 176) / 500;
                                marginBottom = (screenWidth * 472) / 500;
                                break;

                            //19
                            case 19:
                                // With screenWidth 1080: 993 by 442, the widest bitmap in variant
                                // 3 for slot 1.
                                counterOne = (screenWidth * 460) / 500;
                                counterTwo = (screenWidth * 205) / 500;
                                break;

                        }
                        // Ends variant 3; falling through would run the variant-4 table and
                        // overwrite these values.
                        break;
                    // Variant 4 draws sizes from three different measurements: viewWidth and
                    // viewHeight for designs 0, 1, 11, 12, 14 and 15; squareSize for 2 to 6, 17
                    // and 18; frameWidth and frameHeight for 7 to 10, 13, 16 and 19. Margins still
                    // scale from screenWidth, so size and placement can follow different
                    // measurements.
                    case 4:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 594 by 603. The margins
                                // on the 480 base with screenWidth 1080 are left 103, top 90,
                                // right 382 and bottom 1107, a bottom margin larger than
                                // screenWidth itself.
                                counterOne = (viewWidth * 264) / 480;
                                counterTwo = (viewHeight * 268) / 800;
                                marginLeft = (screenWidth * 46) / 480;
                                marginTop = (screenWidth * 40) / 480;
                                marginRight = (screenWidth * 170) / 480;
                                marginBottom = (screenWidth * 492) / 480;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 522 by 432. Margins
                                // with screenWidth 1080: left 108, top 112, right 450, bottom
                                // 1255.
                                counterOne = (viewWidth * 232) / 480;
                                counterTwo = (viewHeight * 192) / 800;
                                marginLeft = (screenWidth * 48) / 480;
                                marginTop = (screenWidth * 50) / 480;
                                marginRight = (screenWidth * 200) / 480;
                                marginBottom = (screenWidth * 558) / 480;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 376 by 264. Design 2 is in the variant-4
                                // routing list, so the slot container's params are used and no
                                // margins are assigned.
                                counterOne = (squareSize * 188) / 500;
                                counterTwo = (squareSize * 132) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 156) / 500;
                                counterTwo = (squareSize * 158) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 176) / 500;
                                counterTwo = (squareSize * 176) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 225) / 500;
                                counterTwo = (squareSize * 221) / 500;
                                break;

                            // 6
                            case 6:
                                // With squareSize 1000: 412 by 328. Margins with screenWidth 1080:
                                // left 60, top 56, right 574, bottom 669.
                                counterOne = (squareSize * 206) / 500;
                                counterTwo = (squareSize * 164) / 500;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 26) / 500;
                                marginRight = (screenWidth * 266) / 500;
                                marginBottom = (screenWidth * 310) / 500;
                                break;

                            // 7
                            case 7:
                                // With frameWidth 1000 and frameHeight 1500: 480 by 474. Margins
                                // with screenWidth 1080: left 56, top 609, right 505, bottom 498.
                                counterOne = (frameWidth * 240) / 500;
                                counterTwo = (frameHeight * 237) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 282) / 500;
                                marginRight = (screenWidth * 234) / 500;
                                marginBottom = (screenWidth * 231) / 500;
                                break;

                            // 8
                            case 8:
                                // With frameWidth 1000 and frameHeight 1500: 468 by 464; the
                                // bottom margin with screenWidth 1080 is 1080*504/500 = 1088.64,
                                // kept as 1088.
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 232) / 750;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 14) / 500;
                                marginRight = (screenWidth * 246) / 500;
                                marginBottom = (screenWidth * 504) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 206) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 270) / 500;
                                marginBottom = (screenWidth * 520) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 237) / 500;
                                counterTwo = (frameHeight * 237) / 750;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 31) / 500;
                                marginRight = (screenWidth * 235) / 500;
                                marginBottom = (screenWidth * 482) / 500;
                                break;

                            //11
                            case 11:
                                // With viewWidth 1080 and viewHeight 1800: 1080*255/480 = 573.75
                                // and 1800*203/800 = 456.75, giving 573 by 456.
                                counterOne = (viewWidth * 255) / 480;
                                counterTwo = (viewHeight * 203) / 800;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 214) / 480;
                                counterTwo = (viewHeight * 365) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 240) / 500;
                                counterTwo = (frameHeight * 198) / 750;
                                marginLeft = (screenWidth * 24) / 500;
                                marginTop = (screenWidth * 15) / 500;
                                marginRight = (screenWidth * 236) / 500;
                                marginBottom = (screenWidth * 537) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 204) / 480;
                                counterTwo = (viewHeight * 183) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (viewWidth * 234) / 480;
                                counterTwo = (viewHeight * 231) / 800;
                                break;

                            //16
                            case 16:
                                // With frameWidth 1000 and frameHeight 1500 both factors are 2.0,
                                // so equal constants give a square 430 by 430 bitmap.
                                counterOne = (frameWidth * 215) / 500;
                                counterTwo = (frameHeight * 215) / 750;
                                marginLeft = (screenWidth * 41) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 244) / 500;
                                marginBottom = (screenWidth * 514) / 500;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 504 by 348. Margins with screenWidth 1080:
                                // left 60, top 60, right 475, bottom 643.
                                counterOne = (squareSize * 252) / 500;
                                counterTwo = (squareSize * 174) / 500;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 220) / 500;
                                marginBottom = (screenWidth * 298) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 192) / 500;
                                counterTwo = (squareSize * 190) / 500;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 280) / 500;
                                marginBottom = (screenWidth * 282) / 500;
                                break;

                            //19
                            case 19:
                                // With frameWidth 1000 and frameHeight 1500: 404 by 584. Design 19
                                // is routed to the slot container, so no margins are set.
                                counterOne = (frameWidth * 202) / 500;
                                counterTwo = (frameHeight * 292) / 750;
                                break;

                        }
                        // Ends variant 4 for slot 1.
                        break;

                    // Variant 5 mixes the same three size sources as variant 4 but with its own
                    // grouping: viewWidth and viewHeight for designs 0 to 3, 14 and 19; squareSize
                    // for 4 to 8, 17 and 18; frameWidth and frameHeight for 9 to 13, 15 and 16.
                    case 5:
                        switch (this.frameType) {

                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 1080*178/480 = 400.5
                                // and 1800*180/800 = 405, giving 400 by 405.
                                counterOne = (viewWidth * 178) / 480;
                                counterTwo = (viewHeight * 180) / 800;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 999 by 405. Margins
                                // with screenWidth 1080: left 40, top 36, right 40, bottom 1359.
                                counterOne = (viewWidth * 444) / 480;
                                counterTwo = (viewHeight * 180) / 800;
                                marginLeft = (screenWidth * 18) / 480;
                                marginTop = (screenWidth * 16) / 480;
                                marginRight = (screenWidth * 18) / 480;
                                marginBottom = (screenWidth * 604) / 480;
                                break;

                            // 2
                            case 2:
                                // With viewWidth 1080 and viewHeight 1800: 441 by 450.
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 200) / 800;
                                break;

                            // 3
                            case 3:
                                // With viewWidth 1080 and viewHeight 1800: 474 by 470. Margins
                                // with screenWidth 1080: left 36, top 72, right 569, bottom 1257.
                                counterOne = (viewWidth * 211) / 480;
                                counterTwo = (viewHeight * 209) / 800;
                                marginLeft = (screenWidth * 16) / 480;
                                marginTop = (screenWidth * 32) / 480;
                                marginRight = (screenWidth * 253) / 480;
                                marginBottom = (screenWidth * 559) / 480;
                                break;

                            // 4
                            case 4:
                                // With squareSize 1000: 356 by 348.
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 174) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 154) / 500;
                                counterTwo = (squareSize * 154) / 500;
                                break;

                            // 6
                            case 6:
                                // With squareSize 1000: 476 by 476. Margins with screenWidth 1080:
                                // left 17, top 99, right 548, bottom 466.
                                counterOne = (squareSize * 238) / 500;
                                counterTwo = (squareSize * 238) / 500;
                                marginLeft = (screenWidth * 8) / 500;
                                marginTop = (screenWidth * 46) / 500;
                                marginRight = (screenWidth * 254) / 500;
                                marginBottom = (screenWidth * 216) / 500;
                                break;

                            // 7
                            case 7:
                                // With squareSize 1000: 368 by 368. All four margins share the
                                // constant 158, so with screenWidth 1080 each is 341 and the
                                // overlay is inset evenly on every side.
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 184) / 500;
                                marginLeft = (screenWidth * 158) / 500;
                                marginTop = (screenWidth * 158) / 500;
                                marginRight = (screenWidth * 158) / 500;
                                marginBottom = (screenWidth * 158) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (squareSize * 155) / 500;
                                counterTwo = (squareSize * 194) / 500;
                                break;

                            //9
                            case 9:
                                // With frameWidth 1000 and frameHeight 1500: 428 by 548. Margins
                                // with screenWidth 1080: left 64, top 129, right 552, bottom 898.
                                counterOne = (frameWidth * 214) / 500;
                                counterTwo = (frameHeight * 274) / 750;
                                marginLeft = (screenWidth * 30) / 500;
                                marginTop = (screenWidth * 60) / 500;
                                marginRight = (screenWidth * 256) / 500;
                                marginBottom = (screenWidth * 416) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 196) / 500;
                                counterTwo = (frameHeight * 221) / 750;
                                marginLeft = (screenWidth * 42) / 500;
                                marginTop = (screenWidth * 77) / 500;
                                marginRight = (screenWidth * 262) / 500;
                                marginBottom = (screenWidth * 452) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 244) / 500;
                                counterTwo = (frameHeight * 244) / 750;
                                marginLeft = (screenWidth * 22) / 500;
                                marginTop = (screenWidth * 30) / 500;
                                marginRight = (screenWidth * 234) / 500;
                                marginBottom = (screenWidth * 476) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 288) / 750;
                                marginLeft = (screenWidth * 30) / 500;
                                marginTop = (screenWidth * 38) / 500;
                                marginRight = (screenWidth * 264) / 500;
                                marginBottom = (screenWidth * 424) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 218) / 500;
                                counterTwo = (frameHeight * 256) / 750;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 262) / 500;
                                marginBottom = (screenWidth * 470) / 500;
                                break;

                            //14
                            case 14:
                                // With viewWidth 1080 and viewHeight 1800: 598 by 666.
                                counterOne = (viewWidth * 266) / 480;
                                counterTwo = (viewHeight * 296) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 230) / 500;
                                counterTwo = (frameHeight * 237) / 750;
                                break;

                            //16
                            case 16:
                                // With frameWidth 1000 and frameHeight 1500: 444 by 316.
                                counterOne = (frameWidth * 222) / 500;
                                counterTwo = (frameHeight * 158) / 750;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 188) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 292) / 500;
                                marginBottom = (screenWidth * 292) / 500;
                                break;

                            //18
                            case 18:
                                // With squareSize 1000: 420 by 420. Margins with screenWidth 1080:
                                // left 47, top 47, right 578, bottom 578.
                                counterOne = (squareSize * 210) / 500;
                                counterTwo = (squareSize * 210) / 500;
                                marginLeft = (screenWidth * 22) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 268) / 500;
                                marginBottom = (screenWidth * 268) / 500;
                                break;

                            //19
                            case 19:
                                // With viewWidth 1080 and viewHeight 1800: 405 by 495. Margins on
                                // the 480 base with screenWidth 1080: left 45, top 45, right 630,
                                // bottom 1260.
                                counterOne = (viewWidth * 180) / 480;
                                counterTwo = (viewHeight * 220) / 800;
                                marginLeft = (screenWidth * 20) / 480;
                                marginTop = (screenWidth * 20) / 480;
                                marginRight = (screenWidth * 280) / 480;
                                marginBottom = (screenWidth * 560) / 480;
                                break;

                        }
                        // Ends variant 5 for slot 1.
                        break;

                    // Variant 6 again mixes the three size sources; it is the only variant in
                    // which every one of the six slots has its own table, slot 6 included.
                    case 6:
                        switch (this.frameType) {

                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800 both factors are 2.25,
                                // so equal constants give 441 by 441.
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 320) / 480;
                                counterTwo = (viewHeight * 164) / 800;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 332 by 316. Margins with screenWidth 1080:
                                // left 56, top 142, right 665, bottom 596.
                                counterOne = (squareSize * 166) / 500;
                                counterTwo = (squareSize * 158) / 500;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 66) / 500;
                                marginRight = (screenWidth * 308) / 500;
                                marginBottom = (screenWidth * 276) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 148) / 500;
                                counterTwo = (squareSize * 150) / 500;
                                marginLeft = (screenWidth * 176) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 176) / 500;
                                marginBottom = (screenWidth * 326) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 146) / 500;
                                marginLeft = (screenWidth * 112) / 500;
                                marginTop = (screenWidth * 26) / 500;
                                marginRight = (screenWidth * 204) / 500;
                                marginBottom = (screenWidth * 328) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 182) / 500;
                                counterTwo = (squareSize * 182) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 170) / 500;
                                counterTwo = (squareSize * 168) / 500;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 50) / 500;
                                marginRight = (screenWidth * 304) / 500;
                                marginBottom = (screenWidth * 282) / 500;
                                break;

                            // 7
                            case 7:
                                // With frameWidth 1000 and frameHeight 1500: 432 by 432. Margins
                                // with screenWidth 1080: left 56, top 56, right 557, bottom 1097.
                                counterOne = (frameWidth * 216) / 500;
                                counterTwo = (frameHeight * 216) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 26) / 500;
                                marginRight = (screenWidth * 258) / 500;
                                marginBottom = (screenWidth * 508) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 200) / 500;
                                counterTwo = (frameHeight * 199) / 750;
                                break;

                            //9
                            case 9:
                                counterOne = (viewWidth * 191) / 480;
                                counterTwo = (viewHeight * 212) / 800;
                                break;

                            //10
                            case 10:
                                // With viewWidth 1080 and viewHeight 1800: 972 by 346. Margins
                                // with screenWidth 1080: left 54, top 49, right 54, bottom 1404.
                                counterOne = (viewWidth * 432) / 480;
                                counterTwo = (viewHeight * 154) / 800;
                                marginLeft = (screenWidth * 24) / 480;
                                marginTop = (screenWidth * 22) / 480;
                                marginRight = (screenWidth * 24) / 480;
                                marginBottom = (screenWidth * 624) / 480;
                                break;

                            //11
                            case 11:
                                // With frameWidth 1000 and frameHeight 1500: 308 by 560, a tall
                                // bitmap.
                                counterOne = (frameWidth * 154) / 500;
                                counterTwo = (frameHeight * 280) / 750;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 190) / 480;
                                counterTwo = (viewHeight * 232) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (viewWidth * 256) / 480;
                                counterTwo = (viewHeight * 254) / 800;
                                marginLeft = (screenWidth * 20) / 480;
                                marginTop = (screenWidth * 46) / 480;
                                marginRight = (screenWidth * 204) / 480;
                                marginBottom = (screenWidth * 500) / 480;
                                break;

                            //14
                            case 14:
                                counterOne = (frameWidth * 220) / 500;
                                counterTwo = (frameHeight * 240) / 750;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 252) / 500;
                                marginBottom = (screenWidth * 486) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 198) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 30) / 500;
                                marginTop = (screenWidth * 32) / 500;
                                marginRight = (screenWidth * 272) / 500;
                                marginBottom = (screenWidth * 522) / 500;
                                break;

                            //16
                            case 16:
                                // With squareSize 1000: 470 by 406.
                                counterOne = (squareSize * 235) / 500;
                                counterTwo = (squareSize * 203) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 170) / 500;
                                marginLeft = (screenWidth * 22) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 300) / 500;
                                marginBottom = (screenWidth * 302) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (frameWidth * 196) / 500;
                                counterTwo = (frameHeight * 197) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 278) / 500;
                                marginBottom = (screenWidth * 525) / 500;
                                break;

                            //19
                            case 19:
                                // With frameWidth 1000 and frameHeight 1500: 432 by 432. Margins
                                // with screenWidth 1080: left 69, top 60, right 544, bottom 1092.
                                counterOne = (frameWidth * 216) / 500;
                                counterTwo = (frameHeight * 216) / 750;
                                marginLeft = (screenWidth * 32) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 252) / 500;
                                marginBottom = (screenWidth * 506) / 500;
                                break;

                        }
                        // Ends variant 6 for slot 1.
                        break;
                }

            } else if (fromSource == 2 && topTouchListener.pointerCount == 1) {
                // Slot 2 again covers variants 2 to 6, with its own constants. Many sizes are
                // close to slot 1's, but the margins differ, so wherever the routing default
                // branch applies them, slot 2's overlay is placed differently.
                switch (currentFrame) {
                    case 2:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With screenWidth 1080: 873 by 663, against slot 1's 936 by 724
                                // for the same design.
                                counterOne = (screenWidth * 388) / 480;
                                counterTwo = (screenWidth * 295) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (screenWidth * 251) / 480;
                                counterTwo = (screenWidth * 348) / 480;
                                break;

                            // 2
                            case 2:
                                // With screenWidth 1080 both values are 1080*327/480 = 735.75, so
                                // the bitmap is 735 by 735.
                                counterOne = (screenWidth * 327) / 480;
                                counterTwo = (screenWidth * 327) / 480;
                                break;

                            // 3
                            case 3:
                                // With screenWidth 1080: size 328 by 321, margins left 397, top
                                // 507, right 293, bottom 246, compared with slot 1's top margin of
                                // 64 for the same design.
                                counterOne = (screenWidth * 152) / 500;
                                counterTwo = (screenWidth * 149) / 500;
                                marginLeft = (screenWidth * 184) / 500;
                                marginTop = (screenWidth * 235) / 500;
                                marginRight = (screenWidth * 136) / 500;
                                marginBottom = (screenWidth * 114) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (screenWidth * 209) / 500;
                                counterTwo = (screenWidth * 194) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (screenWidth * 396) / 500;
                                counterTwo = (screenWidth * 269) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (screenWidth * 300) / 480;
                                counterTwo = (screenWidth * 348) / 480;
                                break;

                            // 7
                            case 7:
                                counterOne = (screenWidth * 292) / 480;
                                counterTwo = (screenWidth * 211) / 480;
                                break;

                            // 8
                            case 8:
                                counterOne = (screenWidth * 386) / 480;
                                counterTwo = (screenWidth * 316) / 480;
                                break;

                            //9
                            case 9:
                                counterOne = (screenWidth * 286) / 480;
                                counterTwo = (screenWidth * 215) / 480;
                                break;

                            //10
                            case 10:
                                counterOne = (screenWidth * 316) / 480;
                                counterTwo = (screenWidth * 226) / 480;
                                break;

                            //11
                            case 11:
                                counterOne = (screenWidth * 301) / 480;
                                counterTwo = (screenWidth * 314) / 480;
                                break;

                            //12
                            case 12:
                                // With screenWidth 1080: size 565 by 544, margins left 423, top
                                // 483, right 90, bottom 51.
                                counterOne = (screenWidth * 262) / 500;
                                counterTwo = (screenWidth * 252) / 500;
                                marginLeft = (screenWidth * 196) / 500;
                                marginTop = (screenWidth * 224) / 500;
                                marginRight = (screenWidth * 42) / 500;
                                marginBottom = (screenWidth * 24) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (screenWidth * 248) / 500;
                                counterTwo = (screenWidth * 228) / 500;
                                marginLeft = (screenWidth * 196) / 500;
                                marginTop = (screenWidth * 210) / 500;
                                marginRight = (screenWidth * 56) / 500;
                                marginBottom = (screenWidth * 62) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (screenWidth * 258) / 500;
                                counterTwo = (screenWidth * 256) / 500;
                                marginLeft = (screenWidth * 206) / 500;
                                marginTop = (screenWidth * 210) / 500;
                                marginRight = (screenWidth * 36) / 500;
                                marginBottom = (screenWidth * 34) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (screenWidth * 303) / 500;
                                counterTwo = (screenWidth * 308) / 500;
                                break;

                            //16
                            case 16:
                                // With screenWidth 1080: size 885 by 689, margins left 99, top
                                // 784, right 95, bottom 146.
                                counterOne = (screenWidth * 410) / 500;
                                counterTwo = (screenWidth * 319) / 500;
                                marginLeft = (screenWidth * 46) / 500;
                                marginTop = (screenWidth * 363) / 500;
                                marginRight = (screenWidth * 44) / 500;
                                marginBottom = (screenWidth * 68) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (screenWidth * 376) / 500;
                                counterTwo = (screenWidth * 306) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (screenWidth * 295) / 500;
                                counterTwo = (screenWidth * 192) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (screenWidth * 332) / 500;
                                counterTwo = (screenWidth * 347) / 500;
                                break;

                        }
                        // Ends variant 2 for slot 2.
                        break;
                    // Variant 3 for slot 2, sized from screenWidth only, on 480 for designs 0 to 3
                    // and 500 after that.
                    case 3:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With screenWidth 1080: 846 by 483.
                                counterOne = (screenWidth * 376) / 480;
                                counterTwo = (screenWidth * 215) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (screenWidth * 320) / 480;
                                counterTwo = (screenWidth * 259) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (screenWidth * 248) / 480;
                                counterTwo = (screenWidth * 242) / 480;
                                break;

                            // 3
                            case 3:
                                counterOne = (screenWidth * 263) / 480;
                                counterTwo = (screenWidth * 267) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (screenWidth * 201) / 500;
                                counterTwo = (screenWidth * 221) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (screenWidth * 181) / 500;
                                counterTwo = (screenWidth * 179) / 500;
                                break;

                            // 6
                            case 6:
                                // With screenWidth 1080: size 436 by 514, margins left 583, top
                                // 138, right 60, bottom 427.
                                counterOne = (screenWidth * 202) / 500;
                                counterTwo = (screenWidth * 238) / 500;
                                marginLeft = (screenWidth * 270) / 500;
                                marginTop = (screenWidth * 64) / 500;
                                marginRight = (screenWidth * 28) / 500;
                                marginBottom = (screenWidth * 198) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (screenWidth * 240) / 500;
                                counterTwo = (screenWidth * 144) / 500;
                                marginLeft = (screenWidth * 220) / 500;
                                marginTop = (screenWidth * 152) / 500;
                                marginRight = (screenWidth * 40) / 500;
                                marginBottom = (screenWidth * 204) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (screenWidth * 277) / 500;
                                counterTwo = (screenWidth * 275) / 500;
                                marginLeft = (screenWidth * 198) / 500;
                                marginTop = (screenWidth * 265) / 500;
                                marginRight = (screenWidth * 25) / 500;
                                marginBottom = (screenWidth * 210) / 500;
                                break;

                            //9
                            case 9:
                                // With screenWidth 1080: size 786 by 505. The left and right
                                // constants are both 66, so those margins are 142 each; top 561,
                                // bottom 552.
                                counterOne = (screenWidth * 364) / 500;
                                counterTwo = (screenWidth * 234) / 500;
                                marginLeft = (screenWidth * 66) / 500;
                                marginTop = (screenWidth * 260) / 500;
                                marginRight = (screenWidth * 66) / 500;
                                marginBottom = (screenWidth * 256) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (screenWidth * 202) / 500;
                                counterTwo = (screenWidth * 344) / 500;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 202) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 204) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (screenWidth * 273) / 500;
                                counterTwo = (screenWidth * 196) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (screenWidth * 215) / 500;
                                counterTwo = (screenWidth * 362) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (screenWidth * 205) / 500;
                                counterTwo = (screenWidth * 339) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (screenWidth * 270) / 500;
                                counterTwo = (screenWidth * 266) / 500;
                                marginLeft = (screenWidth * 40) / 500;
                                marginTop = (screenWidth * 224) / 500;
                                marginRight = (screenWidth * 190) / 500;
                                marginBottom = (screenWidth * 260) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (screenWidth * 237) / 500;
                                counterTwo = (screenWidth * 236) / 500;
                                break;

                            //16
                            case 16:
                                // With screenWidth 1080: size 531 by 470, margins left 272, top
                                // 293, right 276, bottom 315.
                                counterOne = (screenWidth * 246) / 500;
                                counterTwo = (screenWidth * 218) / 500;
                                marginLeft = (screenWidth * 126) / 500;
                                marginTop = (screenWidth * 136) / 500;
                                marginRight = (screenWidth * 128) / 500;
                                marginBottom = (screenWidth * 146) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (screenWidth * 202) / 500;
                                counterTwo = (screenWidth * 206) / 500;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 174) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 120) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (screenWidth * 260) / 500;
                                counterTwo = (screenWidth * 250) / 500;
                                marginLeft = (screenWidth * 212) / 500;
                                marginTop = (screenWidth * 202) / 500;
                                marginRight = (screenWidth * 28) / 500;
                                marginBottom = (screenWidth * 298) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (screenWidth * 371) / 500;
                                counterTwo = (screenWidth * 197) / 500;
                                break;
                        }
                        // Ends variant 3 for slot 2.
                        break;
                    // Variant 4 for slot 2 keeps slot 1's grouping of size sources per design,
                    // with different constants.
                    case 4:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 452 by 452. Margins
                                // with screenWidth 1080: left 510, top 508, right 101, bottom 821.
                                counterOne = (viewWidth * 201) / 480;
                                counterTwo = (viewHeight * 201) / 800;
                                marginLeft = (screenWidth * 227) / 480;
                                marginTop = (screenWidth * 226) / 480;
                                marginRight = (screenWidth * 45) / 480;
                                marginBottom = (screenWidth * 365) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 178) / 480;
                                counterTwo = (viewHeight * 246) / 800;
                                marginLeft = (screenWidth * 264) / 480;
                                marginTop = (screenWidth * 216) / 480;
                                marginRight = (screenWidth * 38) / 480;
                                marginBottom = (screenWidth * 338) / 480;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 270 by 364, taller than wide, unlike slot
                                // 1's 376 by 264 for the same design.
                                counterOne = (squareSize * 135) / 500;
                                counterTwo = (squareSize * 182) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 157) / 500;
                                counterTwo = (squareSize * 156) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 176) / 500;
                                counterTwo = (squareSize * 176) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 225) / 500;
                                counterTwo = (squareSize * 221) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 208) / 500;
                                counterTwo = (squareSize * 164) / 500;
                                marginLeft = (screenWidth * 266) / 500;
                                marginTop = (screenWidth * 88) / 500;
                                marginRight = (screenWidth * 26) / 500;
                                marginBottom = (screenWidth * 248) / 500;
                                break;

                            // 7
                            case 7:
                                // With frameWidth 1000 and frameHeight 1500: 440 by 460. Margins
                                // with screenWidth 1080: left 444, top 427, right 99, bottom 745.
                                counterOne = (frameWidth * 220) / 500;
                                counterTwo = (frameHeight * 230) / 750;
                                marginLeft = (screenWidth * 206) / 500;
                                marginTop = (screenWidth * 198) / 500;
                                marginRight = (screenWidth * 46) / 500;
                                marginBottom = (screenWidth * 345) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 234) / 750;
                                marginLeft = (screenWidth * 246) / 500;
                                marginTop = (screenWidth * 254) / 500;
                                marginRight = (screenWidth * 20) / 500;
                                marginBottom = (screenWidth * 262) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 206) / 750;
                                marginLeft = (screenWidth * 252) / 500;
                                marginTop = (screenWidth * 184) / 500;
                                marginRight = (screenWidth * 44) / 500;
                                marginBottom = (screenWidth * 360) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 238) / 500;
                                counterTwo = (frameHeight * 237) / 750;
                                marginLeft = (screenWidth * 246) / 500;
                                marginTop = (screenWidth * 176) / 500;
                                marginRight = (screenWidth * 16) / 500;
                                marginBottom = (screenWidth * 337) / 500;
                                break;

                            //11
                            case 11:
                                // With viewWidth 1080 and viewHeight 1800: 454 by 571.
                                counterOne = (viewWidth * 202) / 480;
                                counterTwo = (viewHeight * 254) / 800;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 210) / 480;
                                counterTwo = (viewHeight * 357) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 242) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 244) / 500;
                                marginTop = (screenWidth * 189) / 500;
                                marginRight = (screenWidth * 14) / 500;
                                marginBottom = (screenWidth * 365) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 206) / 480;
                                counterTwo = (viewHeight * 181) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (viewWidth * 237) / 480;
                                counterTwo = (viewHeight * 234) / 800;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 218) / 500;
                                counterTwo = (frameHeight * 214) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 188) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 348) / 500;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 356 by 348. Margins with screenWidth 1080:
                                // left 643, top 60, right 51, bottom 643.
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 174) / 500;
                                marginLeft = (screenWidth * 298) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 24) / 500;
                                marginBottom = (screenWidth * 298) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 193) / 500;
                                counterTwo = (squareSize * 193) / 500;
                                marginLeft = (screenWidth * 269) / 500;
                                marginTop = (screenWidth * 38) / 500;
                                marginRight = (screenWidth * 38) / 500;
                                marginBottom = (screenWidth * 270) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 202) / 500;
                                counterTwo = (frameHeight * 202) / 750;
                                break;
                        }
                        // Ends variant 4 for slot 2.
                        break;

                    // Variant 5 for slot 2.
                    case 5:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 224) / 480;
                                counterTwo = (viewHeight * 220) / 800;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 486 by 409. Margins
                                // with screenWidth 1080: left 40, top 463, right 553, bottom 927.
                                counterOne = (viewWidth * 216) / 480;
                                counterTwo = (viewHeight * 182) / 800;
                                marginLeft = (screenWidth * 18) / 480;
                                marginTop = (screenWidth * 206) / 480;
                                marginRight = (screenWidth * 246) / 480;
                                marginBottom = (screenWidth * 412) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (viewWidth * 194) / 480;
                                counterTwo = (viewHeight * 198) / 800;
                                break;

                            // 3
                            case 3:
                                counterOne = (viewWidth * 228) / 480;
                                counterTwo = (viewHeight * 226) / 800;
                                marginLeft = (screenWidth * 236) / 480;
                                marginTop = (screenWidth * 24) / 480;
                                marginRight = (screenWidth * 16) / 480;
                                marginBottom = (screenWidth * 550) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 260) / 500;
                                counterTwo = (squareSize * 172) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 154) / 500;
                                counterTwo = (squareSize * 154) / 500;
                                break;

                            // 6
                            case 6:
                                // With squareSize 1000: 478 by 478. Margins with screenWidth 1080:
                                // left 92, top 550, right 470, bottom 12.
                                counterOne = (squareSize * 239) / 500;
                                counterTwo = (squareSize * 239) / 500;
                                marginLeft = (screenWidth * 43) / 500;
                                marginTop = (screenWidth * 255) / 500;
                                marginRight = (screenWidth * 218) / 500;
                                marginBottom = (screenWidth * 6) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (squareSize * 236) / 500;
                                counterTwo = (squareSize * 158) / 500;
                                marginLeft = (screenWidth * 132) / 500;
                                marginTop = (screenWidth * 32) / 500;
                                marginRight = (screenWidth * 132) / 500;
                                marginBottom = (screenWidth * 310) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (squareSize * 164) / 500;
                                counterTwo = (squareSize * 222) / 500;
                                break;

                            //9
                            case 9:
                                // With frameWidth 1000 and frameHeight 1500: 428 by 668.
                                counterOne = (frameWidth * 214) / 500;
                                counterTwo = (frameHeight * 334) / 750;
                                marginLeft = (screenWidth * 256) / 500;
                                marginTop = (screenWidth * 24) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 392) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 195) / 500;
                                counterTwo = (frameHeight * 221) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 77) / 500;
                                marginRight = (screenWidth * 45) / 500;
                                marginBottom = (screenWidth * 452) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 264) / 500;
                                counterTwo = (frameHeight * 258) / 750;
                                marginLeft = (screenWidth * 206) / 500;
                                marginTop = (screenWidth * 70) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 422) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 288) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 120) / 500;
                                marginRight = (screenWidth * 34) / 500;
                                marginBottom = (screenWidth * 342) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 218) / 500;
                                counterTwo = (frameHeight * 260) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 48) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 442) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 176) / 480;
                                counterTwo = (viewHeight * 328) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 214) / 500;
                                counterTwo = (frameHeight * 206) / 750;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 220) / 500;
                                counterTwo = (frameHeight * 158) / 750;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 186) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                marginLeft = (screenWidth * 292) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 292) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 210) / 500;
                                counterTwo = (squareSize * 210) / 500;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 268) / 500;
                                break;

                            //19
                            case 19:
                                // With viewWidth 1080 and viewHeight 1800: 405 by 450. Margins
                                // with screenWidth 1080: left 360, top 360, right 315, bottom 990.
                                counterOne = (viewWidth * 180) / 480;
                                counterTwo = (viewHeight * 200) / 800;
                                marginLeft = (screenWidth * 160) / 480;
                                marginTop = (screenWidth * 160) / 480;
                                marginRight = (screenWidth * 140) / 480;
                                marginBottom = (screenWidth * 440) / 480;
                                break;

                        }
                        // Ends variant 5 for slot 2.
                        break;

                    // Variant 6 for slot 2.
                    case 6:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 342 by 711.
                                counterOne = (viewWidth * 152) / 480;
                                counterTwo = (viewHeight * 316) / 800;
                                break;

                            // 2
                            case 2:
                                counterOne = (squareSize * 146) / 500;
                                counterTwo = (squareSize * 136) / 500;
                                marginLeft = (screenWidth * 234) / 500;
                                marginTop = (screenWidth * 18) / 500;
                                marginRight = (screenWidth * 120) / 500;
                                marginBottom = (screenWidth * 346) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 149) / 500;
                                counterTwo = (squareSize * 150) / 500;
                                marginLeft = (screenWidth * 18) / 500;
                                marginTop = (screenWidth * 126) / 500;
                                marginRight = (screenWidth * 333) / 500;
                                marginBottom = (screenWidth * 224) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 145) / 500;
                                marginLeft = (screenWidth * 296) / 500;
                                marginTop = (screenWidth * 66) / 500;
                                marginRight = (screenWidth * 20) / 500;
                                marginBottom = (screenWidth * 289) / 500;
                                break;

                            // 5
                            case 5:
                                // With squareSize 1000: 576 by 268.
                                counterOne = (squareSize * 288) / 500;
                                counterTwo = (squareSize * 134) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 140) / 500;
                                counterTwo = (squareSize * 138) / 500;
                                marginLeft = (screenWidth * 218) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 142) / 500;
                                marginBottom = (screenWidth * 340) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 206) / 750;
                                marginLeft = (screenWidth * 272) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 522) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 286) / 500;
                                counterTwo = (frameHeight * 200) / 750;
                                break;

                            //9
                            case 9:
                                counterOne = (viewWidth * 188) / 480;
                                counterTwo = (viewHeight * 210) / 800;
                                break;

                            //10
                            case 10:
                                counterOne = (viewWidth * 200) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                marginLeft = (screenWidth * 28) / 480;
                                marginTop = (screenWidth * 194) / 480;
                                marginRight = (screenWidth * 252) / 480;
                                marginBottom = (screenWidth * 410) / 480;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 154) / 500;
                                counterTwo = (frameHeight * 280) / 750;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 190) / 480;
                                counterTwo = (viewHeight * 194) / 800;
                                break;

                            //13
                            case 13:
                                // With viewWidth 1080 and viewHeight 1800: 342 by 333. Margins
                                // with screenWidth 1080: left 661, top 63, right 76, bottom 1404.
                                counterOne = (viewWidth * 152) / 480;
                                counterTwo = (viewHeight * 148) / 800;
                                marginLeft = (screenWidth * 294) / 480;
                                marginTop = (screenWidth * 28) / 480;
                                marginRight = (screenWidth * 34) / 480;
                                marginBottom = (screenWidth * 624) / 480;
                                break;

                            //14
                            case 14:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 216) / 750;
                                marginLeft = (screenWidth * 232) / 500;
                                marginTop = (screenWidth * 28) / 500;
                                marginRight = (screenWidth * 34) / 500;
                                marginBottom = (screenWidth * 506) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 196) / 500;
                                counterTwo = (frameHeight * 198) / 750;
                                marginLeft = (screenWidth * 274) / 500;
                                marginTop = (screenWidth * 32) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 520) / 500;
                                break;

                            //16
                            case 16:
                                // With squareSize 1000: 228 by 470; slot 3 uses the same constants
                                // for this design in variant 6.
                                counterOne = (squareSize * 114) / 500;
                                counterTwo = (squareSize * 235) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 172) / 500;
                                marginLeft = (screenWidth * 226) / 500;
                                marginTop = (screenWidth * 22) / 500;
                                marginRight = (screenWidth * 96) / 500;
                                marginBottom = (screenWidth * 306) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 195) / 750;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 30) / 500;
                                marginRight = (screenWidth * 26) / 500;
                                marginBottom = (screenWidth * 525) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 196) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 264) / 500;
                                marginTop = (screenWidth * 48) / 500;
                                marginRight = (screenWidth * 40) / 500;
                                marginBottom = (screenWidth * 506) / 500;
                                break;

                        }
                        // Ends variant 6 for slot 2.
                        break;

                }

            } else if (fromSource == 3 && slotThree.pointerCount == 1) {
                // Slot 3 only has tables for variants 3 to 6, so with currentFrame 2 a press on
                // slot 3 assigns nothing and the routing switch for variant 2 sets no params for
                // it either.
                switch (currentFrame) {
                    // Variant 3 for slot 3, sized from screenWidth alone.
                    case 3:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With screenWidth 1080: 848 by 481, the same constants slot 1
                                // uses for this design.
                                counterOne = (screenWidth * 377) / 480;
                                counterTwo = (screenWidth * 214) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (screenWidth * 328) / 480;
                                counterTwo = (screenWidth * 259) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (screenWidth * 250) / 480;
                                counterTwo = (screenWidth * 237) / 480;
                                break;

                            // 3
                            case 3:
                                counterOne = (screenWidth * 267) / 480;
                                counterTwo = (screenWidth * 263) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (screenWidth * 184) / 500;
                                counterTwo = (screenWidth * 214) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (screenWidth * 210) / 500;
                                counterTwo = (screenWidth * 215) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (screenWidth * 210) / 500;
                                counterTwo = (screenWidth * 238) / 500;
                                marginLeft = (screenWidth * 126) / 500;
                                marginTop = (screenWidth * 208) / 500;
                                marginRight = (screenWidth * 164) / 500;
                                marginBottom = (screenWidth * 54) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (screenWidth * 252) / 500;
                                counterTwo = (screenWidth * 168) / 500;
                                marginLeft = (screenWidth * 88) / 500;
                                marginTop = (screenWidth * 280) / 500;
                                marginRight = (screenWidth * 160) / 500;
                                marginBottom = (screenWidth * 52) / 500;
                                break;

                            // 8
                            case 8:
                                // With screenWidth 1080: size 596 by 598, margins left 95, top
                                // 967, right 388, bottom 54.
                                counterOne = (screenWidth * 276) / 500;
                                counterTwo = (screenWidth * 277) / 500;
                                marginLeft = (screenWidth * 44) / 500;
                                marginTop = (screenWidth * 448) / 500;
                                marginRight = (screenWidth * 180) / 500;
                                marginBottom = (screenWidth * 25) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (screenWidth * 366) / 500;
                                counterTwo = (screenWidth * 232) / 500;
                                marginLeft = (screenWidth * 114) / 500;
                                marginTop = (screenWidth * 472) / 500;
                                marginRight = (screenWidth * 20) / 500;
                                marginBottom = (screenWidth * 46) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (screenWidth * 260) / 500;
                                counterTwo = (screenWidth * 268) / 500;
                                marginLeft = (screenWidth * 46) / 500;
                                marginTop = (screenWidth * 436) / 500;
                                marginRight = (screenWidth * 194) / 500;
                                marginBottom = (screenWidth * 46) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (screenWidth * 272) / 500;
                                counterTwo = (screenWidth * 185) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (screenWidth * 218) / 500;
                                counterTwo = (screenWidth * 353) / 500;
                                break;

                            //13
                            case 13:
                                // With screenWidth 1080 both values are 388, a square bitmap.
                                counterOne = (screenWidth * 180) / 500;
                                counterTwo = (screenWidth * 180) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (screenWidth * 250) / 500;
                                counterTwo = (screenWidth * 246) / 500;
                                marginLeft = (screenWidth * 196) / 500;
                                marginTop = (screenWidth * 454) / 500;
                                marginRight = (screenWidth * 54) / 500;
                                marginBottom = (screenWidth * 50) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (screenWidth * 212) / 500;
                                counterTwo = (screenWidth * 212) / 500;
                                break;

                            //16
                            case 16:
                                counterOne = (screenWidth * 204) / 500;
                                counterTwo = (screenWidth * 190) / 500;
                                marginLeft = (screenWidth * 30) / 500;
                                marginTop = (screenWidth * 282) / 500;
                                marginRight = (screenWidth * 266) / 500;
                                marginBottom = (screenWidth * 28) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (screenWidth * 212) / 500;
                                counterTwo = (screenWidth * 192) / 500;
                                marginLeft = (screenWidth * 74) / 500;
                                marginTop = (screenWidth * 276) / 500;
                                marginRight = (screenWidth * 214) / 500;
                                marginBottom = (screenWidth * 32) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (screenWidth * 278) / 500;
                                counterTwo = (screenWidth * 262) / 500;
                                marginLeft = (screenWidth * 102) / 500;
                                marginTop = (screenWidth * 438) / 500;
                                marginRight = (screenWidth * 120) / 500;
                                marginBottom = (screenWidth * 50) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (screenWidth * 242) / 500;
                                counterTwo = (screenWidth * 198) / 500;
                                break;
                        }
                        // Ends variant 3 for slot 3.
                        break;

                    // Variant 4 for slot 3.
                    case 4:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 454 by 454. Margins
                                // with screenWidth 1080: left 103, top 774, right 508, bottom 551.
                                counterOne = (viewWidth * 202) / 480;
                                counterTwo = (viewHeight * 202) / 800;
                                marginLeft = (screenWidth * 46) / 480;
                                marginTop = (screenWidth * 344) / 480;
                                marginRight = (screenWidth * 226) / 480;
                                marginBottom = (screenWidth * 245) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 174) / 480;
                                counterTwo = (viewHeight * 244) / 800;
                                marginLeft = (screenWidth * 46) / 480;
                                marginTop = (screenWidth * 330) / 480;
                                marginRight = (screenWidth * 260) / 480;
                                marginBottom = (screenWidth * 226) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (squareSize * 187) / 500;
                                counterTwo = (squareSize * 134) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 158) / 500;
                                counterTwo = (squareSize * 157) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 176) / 500;
                                counterTwo = (squareSize * 176) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 225) / 500;
                                counterTwo = (squareSize * 221) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 206) / 500;
                                counterTwo = (squareSize * 164) / 500;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 242) / 500;
                                marginRight = (screenWidth * 266) / 500;
                                marginBottom = (screenWidth * 94) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (frameWidth * 229) / 500;
                                counterTwo = (frameHeight * 232) / 750;
                                marginLeft = (screenWidth * 245) / 500;
                                marginTop = (screenWidth * 388) / 500;
                                marginRight = (screenWidth * 26) / 500;
                                marginBottom = (screenWidth * 130) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 232) / 750;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 256) / 500;
                                marginRight = (screenWidth * 246) / 500;
                                marginBottom = (screenWidth * 262) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 194) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 32) / 500;
                                marginTop = (screenWidth * 394) / 500;
                                marginRight = (screenWidth * 274) / 500;
                                marginBottom = (screenWidth * 160) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 238) / 500;
                                counterTwo = (frameHeight * 236) / 750;
                                marginLeft = (screenWidth * 16) / 500;
                                marginTop = (screenWidth * 347) / 500;
                                marginRight = (screenWidth * 246) / 500;
                                marginBottom = (screenWidth * 167) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (viewWidth * 256) / 480;
                                counterTwo = (viewHeight * 206) / 800;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 210) / 480;
                                counterTwo = (viewHeight * 358) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 241) / 500;
                                counterTwo = (frameHeight * 197) / 750;
                                marginLeft = (screenWidth * 23) / 500;
                                marginTop = (screenWidth * 366) / 500;
                                marginRight = (screenWidth * 236) / 500;
                                marginBottom = (screenWidth * 187) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 201) / 480;
                                counterTwo = (viewHeight * 184) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (viewWidth * 242) / 480;
                                counterTwo = (viewHeight * 232) / 800;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 217) / 500;
                                counterTwo = (frameHeight * 212) / 750;
                                marginLeft = (screenWidth * 27) / 500;
                                marginTop = (screenWidth * 324) / 500;
                                marginRight = (screenWidth * 256) / 500;
                                marginBottom = (screenWidth * 214) / 500;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 510 by 510. Margins with screenWidth 1080:
                                // left 58, top 466, right 470, bottom 64.
                                counterOne = (squareSize * 255) / 500;
                                counterTwo = (squareSize * 255) / 500;
                                marginLeft = (screenWidth * 27) / 500;
                                marginTop = (screenWidth * 216) / 500;
                                marginRight = (screenWidth * 218) / 500;
                                marginBottom = (screenWidth * 30) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 227) / 500;
                                counterTwo = (squareSize * 227) / 500;
                                marginLeft = (screenWidth * 82) / 500;
                                marginTop = (screenWidth * 196) / 500;
                                marginRight = (screenWidth * 191) / 500;
                                marginBottom = (screenWidth * 78) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 200) / 750;
                                break;
                        }
                        // Ends variant 4 for slot 3.
                        break;

                    // Variant 5 for slot 3.
                    case 5:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 232) / 480;
                                counterTwo = (viewHeight * 232) / 800;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 266) / 480;
                                counterTwo = (viewHeight * 267) / 800;
                                marginLeft = (screenWidth * 146) / 480;
                                marginTop = (screenWidth * 282) / 480;
                                marginRight = (screenWidth * 68) / 480;
                                marginBottom = (screenWidth * 251) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (viewWidth * 266) / 480;
                                counterTwo = (viewHeight * 332) / 800;
                                break;

                            // 3
                            case 3:
                                // With viewWidth 1080 and viewHeight 1800: 1008 by 607. Margins
                                // with screenWidth 1080: left 36, top 598, right 36, bottom 594.
                                counterOne = (viewWidth * 448) / 480;
                                counterTwo = (viewHeight * 270) / 800;
                                marginLeft = (screenWidth * 16) / 480;
                                marginTop = (screenWidth * 266) / 480;
                                marginRight = (screenWidth * 16) / 480;
                                marginBottom = (screenWidth * 264) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 196) / 500;
                                counterTwo = (squareSize * 133) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 152) / 500;
                                counterTwo = (squareSize * 152) / 500;
                                break;

                            // 6
                            case 6:
                                // With squareSize 1000: 400 by 400. All four margin constants are
                                // 150, so with screenWidth 1080 each margin is 324.
                                counterOne = (squareSize * 200) / 500;
                                counterTwo = (squareSize * 200) / 500;
                                marginLeft = (screenWidth * 150) / 500;
                                marginTop = (screenWidth * 150) / 500;
                                marginRight = (screenWidth * 150) / 500;
                                marginBottom = (screenWidth * 150) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (squareSize * 158) / 500;
                                counterTwo = (squareSize * 236) / 500;
                                marginLeft = (screenWidth * 310) / 500;
                                marginTop = (screenWidth * 132) / 500;
                                marginRight = (screenWidth * 32) / 500;
                                marginBottom = (screenWidth * 132) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (squareSize * 150) / 500;
                                counterTwo = (squareSize * 182) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 212) / 500;
                                counterTwo = (frameHeight * 182) / 750;
                                marginLeft = (screenWidth * 32) / 500;
                                marginTop = (screenWidth * 348) / 500;
                                marginRight = (screenWidth * 256) / 500;
                                marginBottom = (screenWidth * 220) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 194) / 500;
                                counterTwo = (frameHeight * 224) / 750;
                                marginLeft = (screenWidth * 152) / 500;
                                marginTop = (screenWidth * 264) / 500;
                                marginRight = (screenWidth * 154) / 500;
                                marginBottom = (screenWidth * 262) / 500;
                                break;

                            //11
                            case 11:
                                // With frameWidth 1000 and frameHeight 1500: 584 by 592.
                                counterOne = (frameWidth * 292) / 500;
                                counterTwo = (frameHeight * 296) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 234) / 500;
                                marginRight = (screenWidth * 182) / 500;
                                marginBottom = (screenWidth * 220) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (frameWidth * 224) / 500;
                                counterTwo = (frameHeight * 222) / 750;
                                marginLeft = (screenWidth * 138) / 500;
                                marginTop = (screenWidth * 266) / 500;
                                marginRight = (screenWidth * 138) / 500;
                                marginBottom = (screenWidth * 262) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 266) / 500;
                                counterTwo = (frameHeight * 264) / 750;
                                marginLeft = (screenWidth * 98) / 500;
                                marginTop = (screenWidth * 252) / 500;
                                marginRight = (screenWidth * 136) / 500;
                                marginBottom = (screenWidth * 234) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 176) / 480;
                                counterTwo = (viewHeight * 266) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 231) / 500;
                                counterTwo = (frameHeight * 277) / 750;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 122) / 500;
                                counterTwo = (frameHeight * 186) / 750;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 360 by 360, with all four margins 345 at
                                // screenWidth 1080.
                                counterOne = (squareSize * 180) / 500;
                                counterTwo = (squareSize * 180) / 500;
                                marginLeft = (screenWidth * 160) / 500;
                                marginTop = (screenWidth * 160) / 500;
                                marginRight = (screenWidth * 160) / 500;
                                marginBottom = (screenWidth * 160) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 208) / 500;
                                counterTwo = (squareSize * 208) / 500;
                                marginLeft = (screenWidth * 146) / 500;
                                marginTop = (screenWidth * 146) / 500;
                                marginRight = (screenWidth * 146) / 500;
                                marginBottom = (screenWidth * 146) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (viewWidth * 180) / 480;
                                counterTwo = (viewHeight * 178) / 800;
                                marginLeft = (screenWidth * 280) / 480;
                                marginTop = (screenWidth * 312) / 480;
                                marginRight = (screenWidth * 20) / 480;
                                marginBottom = (screenWidth * 310) / 480;
                                break;

                        }
                        // Ends variant 5 for slot 3.
                        break;

                    // Variant 6 for slot 3.
                    case 6:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 194) / 800;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 176) / 480;
                                counterTwo = (viewHeight * 165) / 800;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 288 by 264. Margins with screenWidth 1080:
                                // left 77, top 648, right 691, bottom 146.
                                counterOne = (squareSize * 144) / 500;
                                counterTwo = (squareSize * 132) / 500;
                                marginLeft = (screenWidth * 36) / 500;
                                marginTop = (screenWidth * 300) / 500;
                                marginRight = (screenWidth * 320) / 500;
                                marginBottom = (screenWidth * 68) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 148) / 500;
                                counterTwo = (squareSize * 148) / 500;
                                marginLeft = (screenWidth * 176) / 500;
                                marginTop = (screenWidth * 198) / 500;
                                marginRight = (screenWidth * 176) / 500;
                                marginBottom = (screenWidth * 154) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 144) / 500;
                                marginLeft = (screenWidth * 68) / 500;
                                marginTop = (screenWidth * 158) / 500;
                                marginRight = (screenWidth * 248) / 500;
                                marginBottom = (screenWidth * 198) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 181) / 500;
                                counterTwo = (squareSize * 179) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 206) / 500;
                                counterTwo = (squareSize * 206) / 500;
                                marginLeft = (screenWidth * 156) / 500;
                                marginTop = (screenWidth * 146) / 500;
                                marginRight = (screenWidth * 138) / 500;
                                marginBottom = (screenWidth * 148) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 202) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 274) / 500;
                                marginRight = (screenWidth * 270) / 500;
                                marginBottom = (screenWidth * 274) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 200) / 500;
                                counterTwo = (frameHeight * 200) / 750;
                                break;

                            //9
                            case 9:
                                counterOne = (viewWidth * 189) / 480;
                                counterTwo = (viewHeight * 214) / 800;
                                break;

                            //10
                            case 10:
                                counterOne = (viewWidth * 198) / 480;
                                counterTwo = (viewHeight * 198) / 800;
                                marginLeft = (screenWidth * 248) / 480;
                                marginTop = (screenWidth * 194) / 480;
                                marginRight = (screenWidth * 34) / 480;
                                marginBottom = (screenWidth * 408) / 480;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 154) / 500;
                                counterTwo = (frameHeight * 280) / 750;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 193) / 480;
                                counterTwo = (viewHeight * 238) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (viewWidth * 220) / 480;
                                counterTwo = (viewHeight * 218) / 800;
                                marginLeft = (screenWidth * 246) / 480;
                                marginTop = (screenWidth * 230) / 480;
                                marginRight = (screenWidth * 14) / 480;
                                marginBottom = (screenWidth * 352) / 480;
                                break;

                            //14
                            case 14:
                                counterOne = (frameWidth * 236) / 500;
                                counterTwo = (frameHeight * 212) / 750;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 284) / 500;
                                marginRight = (screenWidth * 236) / 500;
                                marginBottom = (screenWidth * 254) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 198) / 500;
                                counterTwo = (frameHeight * 194) / 750;
                                marginLeft = (screenWidth * 28) / 500;
                                marginTop = (screenWidth * 264) / 500;
                                marginRight = (screenWidth * 274) / 500;
                                marginBottom = (screenWidth * 292) / 500;
                                break;

                            //16
                            case 16:
                                // With squareSize 1000: 228 by 470, identical to slot 2's values
                                // for this design.
                                counterOne = (squareSize * 114) / 500;
                                counterTwo = (squareSize * 235) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 180) / 500;
                                counterTwo = (squareSize * 170) / 500;
                                marginLeft = (screenWidth * 54) / 500;
                                marginTop = (screenWidth * 172) / 500;
                                marginRight = (screenWidth * 266) / 500;
                                marginBottom = (screenWidth * 158) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 194) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 280) / 500;
                                marginRight = (screenWidth * 270) / 500;
                                marginBottom = (screenWidth * 276) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 204) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 272) / 500;
                                marginRight = (screenWidth * 270) / 500;
                                marginBottom = (screenWidth * 282) / 500;
                                break;

                        }
                        // Ends variant 6 for slot 3.
                        break;

                }

            } else if (fromSource == 4 && bottomTouchHandler.pointerCount == 1) {
                // Slot 4 only has tables for variants 4 to 6, checked through bottomTouchHandler's
                // pointerCount.
                switch (currentFrame) {
                    case 4:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 564 by 564. Margins
                                // with screenWidth 1080: left 373, top 1118, right 126, bottom 94.
                                counterOne = (viewWidth * 251) / 480;
                                counterTwo = (viewHeight * 251) / 800;
                                marginLeft = (screenWidth * 166) / 480;
                                marginTop = (screenWidth * 497) / 480;
                                marginRight = (screenWidth * 56) / 480;
                                marginBottom = (screenWidth * 42) / 480;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 230) / 480;
                                counterTwo = (viewHeight * 192) / 800;
                                marginLeft = (screenWidth * 194) / 480;
                                marginTop = (screenWidth * 558) / 480;
                                marginRight = (screenWidth * 56) / 480;
                                marginBottom = (screenWidth * 50) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (squareSize * 134) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 157) / 500;
                                counterTwo = (squareSize * 156) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 176) / 500;
                                counterTwo = (squareSize * 176) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 225) / 500;
                                counterTwo = (squareSize * 221) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 208) / 500;
                                counterTwo = (squareSize * 166) / 500;
                                marginLeft = (screenWidth * 266) / 500;
                                marginTop = (screenWidth * 304) / 500;
                                marginRight = (screenWidth * 26) / 500;
                                marginBottom = (screenWidth * 30) / 500;
                                break;

                            // 7
                            case 7:
                                // With frameWidth 1000 and frameHeight 1500: 484 by 452. Margins
                                // with screenWidth 1080: left 125, top 1075, right 432, bottom 56.
                                counterOne = (frameWidth * 242) / 500;
                                counterTwo = (frameHeight * 226) / 750;
                                marginLeft = (screenWidth * 58) / 500;
                                marginTop = (screenWidth * 498) / 500;
                                marginRight = (screenWidth * 200) / 500;
                                marginBottom = (screenWidth * 26) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 234) / 750;
                                marginLeft = (screenWidth * 248) / 500;
                                marginTop = (screenWidth * 496) / 500;
                                marginRight = (screenWidth * 18) / 500;
                                marginBottom = (screenWidth * 20) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 208) / 500;
                                counterTwo = (frameHeight * 208) / 750;
                                marginLeft = (screenWidth * 238) / 500;
                                marginTop = (screenWidth * 516) / 500;
                                marginRight = (screenWidth * 54) / 500;
                                marginBottom = (screenWidth * 26) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 237) / 500;
                                counterTwo = (frameHeight * 238) / 750;
                                marginLeft = (screenWidth * 247) / 500;
                                marginTop = (screenWidth * 481) / 500;
                                marginRight = (screenWidth * 16) / 500;
                                marginBottom = (screenWidth * 31) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (viewWidth * 202) / 480;
                                counterTwo = (viewHeight * 254) / 800;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 214) / 480;
                                counterTwo = (viewHeight * 364) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 241) / 500;
                                counterTwo = (frameHeight * 198) / 750;
                                marginLeft = (screenWidth * 240) / 500;
                                marginTop = (screenWidth * 534) / 500;
                                marginRight = (screenWidth * 19) / 500;
                                marginBottom = (screenWidth * 18) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 206) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (viewWidth * 240) / 480;
                                counterTwo = (viewHeight * 236) / 800;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 217) / 500;
                                counterTwo = (frameHeight * 218) / 750;
                                marginLeft = (screenWidth * 261) / 500;
                                marginTop = (screenWidth * 470) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 62) / 500;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 356 by 502. Margins with screenWidth 1080:
                                // left 643, top 470, right 51, bottom 66.
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 251) / 500;
                                marginLeft = (screenWidth * 298) / 500;
                                marginTop = (screenWidth * 218) / 500;
                                marginRight = (screenWidth * 24) / 500;
                                marginBottom = (screenWidth * 31) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 188) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                marginLeft = (screenWidth * 284) / 500;
                                marginTop = (screenWidth * 286) / 500;
                                marginRight = (screenWidth * 28) / 500;
                                marginBottom = (screenWidth * 28) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 202) / 500;
                                counterTwo = (frameHeight * 200) / 750;
                                break;

                        }
                        // Ends variant 4 for slot 4.
                        break;

                    // Variant 5 for slot 4.
                    case 5:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 218) / 480;
                                counterTwo = (viewHeight * 217) / 800;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 409 by 868. Margins
                                // with screenWidth 1080: left 40, top 904, right 630, bottom 27.
                                counterOne = (viewWidth * 182) / 480;
                                counterTwo = (viewHeight * 386) / 800;
                                marginLeft = (screenWidth * 18) / 480;
                                marginTop = (screenWidth * 402) / 480;
                                marginRight = (screenWidth * 280) / 480;
                                marginBottom = (screenWidth * 12) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (viewWidth * 202) / 480;
                                counterTwo = (viewHeight * 180) / 800;
                                break;

                            // 3
                            case 3:
                                counterOne = (viewWidth * 229) / 480;
                                counterTwo = (viewHeight * 226) / 800;
                                marginLeft = (screenWidth * 16) / 480;
                                marginTop = (screenWidth * 552) / 480;
                                marginRight = (screenWidth * 235) / 480;
                                marginBottom = (screenWidth * 22) / 480;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 261) / 500;
                                counterTwo = (squareSize * 132) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 154) / 500;
                                counterTwo = (squareSize * 154) / 500;
                                break;

                            // 6
                            case 6:
                                // With squareSize 1000: 480 by 478. Margins with screenWidth 1080:
                                // left 466, top 12, right 95, bottom 550.
                                counterOne = (squareSize * 240) / 500;
                                counterTwo = (squareSize * 239) / 500;
                                marginLeft = (screenWidth * 216) / 500;
                                marginTop = (screenWidth * 6) / 500;
                                marginRight = (screenWidth * 44) / 500;
                                marginBottom = (screenWidth * 255) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (squareSize * 236) / 500;
                                counterTwo = (squareSize * 158) / 500;
                                marginLeft = (screenWidth * 132) / 500;
                                marginTop = (screenWidth * 310) / 500;
                                marginRight = (screenWidth * 132) / 500;
                                marginBottom = (screenWidth * 32) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (squareSize * 238) / 500;
                                counterTwo = (squareSize * 170) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 188) / 500;
                                counterTwo = (frameHeight * 184) / 750;
                                marginLeft = (screenWidth * 32) / 500;
                                marginTop = (screenWidth * 542) / 500;
                                marginRight = (screenWidth * 280) / 500;
                                marginBottom = (screenWidth * 24) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 194) / 500;
                                counterTwo = (frameHeight * 223) / 750;
                                marginLeft = (screenWidth * 44) / 500;
                                marginTop = (screenWidth * 452) / 500;
                                marginRight = (screenWidth * 262) / 500;
                                marginBottom = (screenWidth * 75) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 235) / 500;
                                counterTwo = (frameHeight * 235) / 750;
                                marginLeft = (screenWidth * 235) / 500;
                                marginTop = (screenWidth * 400) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 114) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 286) / 750;
                                marginLeft = (screenWidth * 30) / 500;
                                marginTop = (screenWidth * 346) / 500;
                                marginRight = (screenWidth * 264) / 500;
                                marginBottom = (screenWidth * 118) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 218) / 500;
                                counterTwo = (frameHeight * 248) / 750;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 482) / 500;
                                marginRight = (screenWidth * 262) / 500;
                                marginBottom = (screenWidth * 20) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 254) / 480;
                                counterTwo = (viewHeight * 186) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 214) / 500;
                                counterTwo = (frameHeight * 204) / 750;
                                break;

                            //16
                            case 16:
                                // With frameWidth 1000 and frameHeight 1500: 248 by 372.
                                counterOne = (frameWidth * 124) / 500;
                                counterTwo = (frameHeight * 186) / 750;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 188) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 292) / 500;
                                marginRight = (screenWidth * 292) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 210) / 500;
                                counterTwo = (squareSize * 210) / 500;
                                marginLeft = (screenWidth * 22) / 500;
                                marginTop = (screenWidth * 268) / 500;
                                marginRight = (screenWidth * 268) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (viewWidth * 180) / 480;
                                counterTwo = (viewHeight * 200) / 800;
                                marginLeft = (screenWidth * 160) / 480;
                                marginTop = (screenWidth * 460) / 480;
                                marginRight = (screenWidth * 140) / 480;
                                marginBottom = (screenWidth * 140) / 480;
                                break;

                        }
                        // Ends variant 5 for slot 4.
                        break;

                    // Variant 6 for slot 4.
                    case 6:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                break;

                            // 1
                            case 1:
                                // With viewWidth 1080 and viewHeight 1800: 342 by 868.
                                counterOne = (viewWidth * 152) / 480;
                                counterTwo = (viewHeight * 386) / 800;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 252 by 228. Margins with screenWidth 1080:
                                // left 388, top 444, right 419, bottom 388.
                                counterOne = (squareSize * 126) / 500;
                                counterTwo = (squareSize * 114) / 500;
                                marginLeft = (screenWidth * 180) / 500;
                                marginTop = (screenWidth * 206) / 500;
                                marginRight = (screenWidth * 194) / 500;
                                marginBottom = (screenWidth * 180) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 148) / 500;
                                counterTwo = (squareSize * 148) / 500;
                                marginLeft = (screenWidth * 334) / 500;
                                marginTop = (screenWidth * 126) / 500;
                                marginRight = (screenWidth * 18) / 500;
                                marginBottom = (screenWidth * 226) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 144) / 500;
                                marginLeft = (screenWidth * 252) / 500;
                                marginTop = (screenWidth * 198) / 500;
                                marginRight = (screenWidth * 64) / 500;
                                marginBottom = (screenWidth * 158) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 216) / 500;
                                counterTwo = (squareSize * 156) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 158) / 500;
                                counterTwo = (squareSize * 158) / 500;
                                marginLeft = (screenWidth * 320) / 500;
                                marginTop = (screenWidth * 156) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 186) / 500;
                                break;

                            // 7
                            case 7:
                                counterOne = (frameWidth * 210) / 500;
                                counterTwo = (frameHeight * 216) / 750;
                                marginLeft = (screenWidth * 266) / 500;
                                marginTop = (screenWidth * 262) / 500;
                                marginRight = (screenWidth * 18) / 500;
                                marginBottom = (screenWidth * 272) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 199) / 500;
                                counterTwo = (frameHeight * 171) / 750;
                                break;

                            //9
                            case 9:
                                counterOne = (viewWidth * 189) / 480;
                                counterTwo = (viewHeight * 212) / 800;
                                break;

                            //10
                            case 10:
                                counterOne = (viewWidth * 198) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                marginLeft = (screenWidth * 34) / 480;
                                marginTop = (screenWidth * 408) / 480;
                                marginRight = (screenWidth * 248) / 480;
                                marginBottom = (screenWidth * 194) / 480;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 162) / 500;
                                counterTwo = (frameHeight * 282) / 750;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 189) / 480;
                                counterTwo = (viewHeight * 194) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (viewWidth * 218) / 480;
                                counterTwo = (viewHeight * 218) / 800;
                                marginLeft = (screenWidth * 16) / 480;
                                marginTop = (screenWidth * 354) / 480;
                                marginRight = (screenWidth * 246) / 480;
                                marginBottom = (screenWidth * 228) / 480;
                                break;

                            //14
                            case 14:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 232) / 750;
                                marginLeft = (screenWidth * 244) / 500;
                                marginTop = (screenWidth * 224) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 294) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 198) / 500;
                                counterTwo = (frameHeight * 194) / 750;
                                marginLeft = (screenWidth * 266) / 500;
                                marginTop = (screenWidth * 288) / 500;
                                marginRight = (screenWidth * 36) / 500;
                                marginBottom = (screenWidth * 268) / 500;
                                break;

                            //16
                            case 16:
                                // With squareSize 1000: 478 by 478.
                                counterOne = (squareSize * 239) / 500;
                                counterTwo = (squareSize * 239) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 171) / 500;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 167) / 500;
                                marginRight = (screenWidth * 62) / 500;
                                marginBottom = (screenWidth * 162) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 194) / 750;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 280) / 500;
                                marginRight = (screenWidth * 26) / 500;
                                marginBottom = (screenWidth * 276) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 222) / 500;
                                counterTwo = (frameHeight * 226) / 750;
                                marginLeft = (screenWidth * 248) / 500;
                                marginTop = (screenWidth * 256) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 268) / 500;
                                break;

                        }
                        // Ends variant 6 for slot 4.
                        break;

                }

            } else if (fromSource == 5 && backState.pointerCount == 1) {
                // Slot 5 only has tables for variants 5 and 6, checked through backState's
                // pointerCount.
                switch (currentFrame) {
                    case 5:
                        switch (this.frameType) {
                            //0
                            case 0:
                                // With viewWidth 1080 and viewHeight 1800: 490 by 488, the same
                                // constants slot 4 uses for this design.
                                counterOne = (viewWidth * 218) / 480;
                                counterTwo = (viewHeight * 217) / 800;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 217) / 480;
                                counterTwo = (viewHeight * 182) / 800;
                                marginLeft = (screenWidth * 208) / 480;
                                marginTop = (screenWidth * 606) / 480;
                                marginRight = (screenWidth * 55) / 480;
                                marginBottom = (screenWidth * 12) / 480;
                                break;

                            // 2
                            case 2:
                                counterOne = (viewWidth * 198) / 480;
                                counterTwo = (viewHeight * 202) / 800;
                                break;

                            // 3
                            case 3:
                                counterOne = (viewWidth * 212) / 480;
                                counterTwo = (viewHeight * 214) / 800;
                                marginLeft = (screenWidth * 252) / 480;
                                marginTop = (screenWidth * 558) / 480;
                                marginRight = (screenWidth * 16) / 480;
                                marginBottom = (screenWidth * 28) / 480;
                                break;

                            // 4
                            case 4:
                                // With squareSize 1000: 356 by 528.
                                counterOne = (squareSize * 178) / 500;
                                counterTwo = (squareSize * 264) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 154) / 500;
                                counterTwo = (squareSize * 154) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 238) / 500;
                                counterTwo = (squareSize * 238) / 500;
                                marginLeft = (screenWidth * 254) / 500;
                                marginTop = (screenWidth * 219) / 500;
                                marginRight = (screenWidth * 8) / 500;
                                marginBottom = (screenWidth * 43) / 500;
                                break;

                            // 7
                            case 7:
                                // With squareSize 1000: 316 by 472. These are slot 3's constants
                                // for this design with left and right exchanged; with screenWidth
                                // 1080 the margins are left 69, top 285, right 669, bottom 285.
                                counterOne = (squareSize * 158) / 500;
                                counterTwo = (squareSize * 236) / 500;
                                marginLeft = (screenWidth * 32) / 500;
                                marginTop = (screenWidth * 132) / 500;
                                marginRight = (screenWidth * 310) / 500;
                                marginBottom = (screenWidth * 132) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (squareSize * 235) / 500;
                                counterTwo = (squareSize * 202) / 500;
                                break;

                            //9
                            case 9:
                                counterOne = (frameWidth * 234) / 500;
                                counterTwo = (frameHeight * 314) / 750;
                                marginLeft = (screenWidth * 236) / 500;
                                marginTop = (screenWidth * 412) / 500;
                                marginRight = (screenWidth * 30) / 500;
                                marginBottom = (screenWidth * 24) / 500;
                                break;

                            //10
                            case 10:
                                counterOne = (frameWidth * 194) / 500;
                                counterTwo = (frameHeight * 223) / 750;
                                marginLeft = (screenWidth * 262) / 500;
                                marginTop = (screenWidth * 452) / 500;
                                marginRight = (screenWidth * 44) / 500;
                                marginBottom = (screenWidth * 75) / 500;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 240) / 500;
                                counterTwo = (frameHeight * 240) / 750;
                                marginLeft = (screenWidth * 34) / 500;
                                marginTop = (screenWidth * 484) / 500;
                                marginRight = (screenWidth * 226) / 500;
                                marginBottom = (screenWidth * 26) / 500;
                                break;

                            //12
                            case 12:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 286) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 428) / 500;
                                marginRight = (screenWidth * 34) / 500;
                                marginBottom = (screenWidth * 36) / 500;
                                break;

                            //13
                            case 13:
                                counterOne = (frameWidth * 218) / 500;
                                counterTwo = (frameHeight * 218) / 750;
                                marginLeft = (screenWidth * 260) / 500;
                                marginTop = (screenWidth * 498) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 34) / 500;
                                break;

                            //14
                            case 14:
                                counterOne = (viewWidth * 244) / 480;
                                counterTwo = (viewHeight * 200) / 800;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 228) / 500;
                                counterTwo = (frameHeight * 276) / 750;
                                break;

                            //16
                            case 16:
                                counterOne = (frameWidth * 182) / 500;
                                counterTwo = (frameHeight * 122) / 750;
                                break;

                            //17
                            case 17:
                                // With squareSize 1000: 372 by 372. Margins with screenWidth 1080:
                                // left 630, top 630, right 47, bottom 47.
                                counterOne = (squareSize * 186) / 500;
                                counterTwo = (squareSize * 186) / 500;
                                marginLeft = (screenWidth * 292) / 500;
                                marginTop = (screenWidth * 292) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (squareSize * 210) / 500;
                                counterTwo = (squareSize * 210) / 500;
                                marginLeft = (screenWidth * 268) / 500;
                                marginTop = (screenWidth * 268) / 500;
                                marginRight = (screenWidth * 22) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (viewWidth * 180) / 480;
                                counterTwo = (viewHeight * 220) / 800;
                                marginLeft = (screenWidth * 20) / 480;
                                marginTop = (screenWidth * 560) / 480;
                                marginRight = (screenWidth * 280) / 480;
                                marginBottom = (screenWidth * 20) / 480;
                                break;

                        }
                        // Ends variant 5 for slot 5.
                        break;

                    // Variant 6 for slot 5.
                    case 6:
                        switch (this.frameType) {

                            //0
                            case 0:
                                counterOne = (viewWidth * 196) / 480;
                                counterTwo = (viewHeight * 196) / 800;
                                break;

                            // 1
                            case 1:
                                counterOne = (viewWidth * 152) / 480;
                                counterTwo = (viewHeight * 310) / 800;
                                break;

                            // 2
                            case 2:
                                // With squareSize 1000: 284 by 272. Margins with screenWidth 1080:
                                // left 730, top 328, right 43, bottom 457.
                                counterOne = (squareSize * 142) / 500;
                                counterTwo = (squareSize * 136) / 500;
                                marginLeft = (screenWidth * 338) / 500;
                                marginTop = (screenWidth * 152) / 500;
                                marginRight = (screenWidth * 20) / 500;
                                marginBottom = (screenWidth * 212) / 500;
                                break;

                            // 3
                            case 3:
                                counterOne = (squareSize * 148) / 500;
                                counterTwo = (squareSize * 148) / 500;
                                marginLeft = (screenWidth * 62) / 500;
                                marginTop = (screenWidth * 330) / 500;
                                marginRight = (screenWidth * 290) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            // 4
                            case 4:
                                counterOne = (squareSize * 184) / 500;
                                counterTwo = (squareSize * 146) / 500;
                                marginLeft = (screenWidth * 20) / 500;
                                marginTop = (screenWidth * 288) / 500;
                                marginRight = (screenWidth * 296) / 500;
                                marginBottom = (screenWidth * 66) / 500;
                                break;

                            // 5
                            case 5:
                                counterOne = (squareSize * 218) / 500;
                                counterTwo = (squareSize * 156) / 500;
                                break;

                            // 6
                            case 6:
                                counterOne = (squareSize * 170) / 500;
                                counterTwo = (squareSize * 168) / 500;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 258) / 500;
                                marginRight = (screenWidth * 304) / 500;
                                marginBottom = (screenWidth * 74) / 500;
                                break;

                            // 7
                            case 7:
                                // With frameWidth 1000 and frameHeight 1500: 432 by 432. Margins
                                // with screenWidth 1080: left 47, top 1105, right 565, bottom 47.
                                counterOne = (frameWidth * 216) / 500;
                                counterTwo = (frameHeight * 216) / 750;
                                marginLeft = (screenWidth * 22) / 500;
                                marginTop = (screenWidth * 512) / 500;
                                marginRight = (screenWidth * 262) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            // 8
                            case 8:
                                counterOne = (frameWidth * 200) / 500;
                                counterTwo = (frameHeight * 168) / 750;
                                break;

                            //9
                            case 9:
                                counterOne = (viewWidth * 188) / 480;
                                counterTwo = (viewHeight * 212) / 800;
                                break;

                            //10
                            case 10:
                                counterOne = (viewWidth * 198) / 480;
                                counterTwo = (viewHeight * 198) / 800;
                                marginLeft = (screenWidth * 254) / 480;
                                marginTop = (screenWidth * 406) / 480;
                                marginRight = (screenWidth * 28) / 480;
                                marginBottom = (screenWidth * 196) / 480;
                                break;

                            //11
                            case 11:
                                counterOne = (frameWidth * 150) / 500;
                                counterTwo = (frameHeight * 278) / 750;
                                break;

                            //12
                            case 12:
                                counterOne = (viewWidth * 192) / 480;
                                counterTwo = (viewHeight * 236) / 800;
                                break;

                            //13
                            case 13:
                                counterOne = (viewWidth * 258) / 480;
                                counterTwo = (viewHeight * 254) / 800;
                                marginLeft = (screenWidth * 206) / 480;
                                marginTop = (screenWidth * 502) / 480;
                                marginRight = (screenWidth * 16) / 480;
                                marginBottom = (screenWidth * 44) / 480;
                                break;

                            //14
                            case 14:
                                counterOne = (frameWidth * 220) / 500;
                                counterTwo = (frameHeight * 240) / 750;
                                marginLeft = (screenWidth * 34) / 500;
                                marginTop = (screenWidth * 488) / 500;
                                marginRight = (screenWidth * 246) / 500;
                                marginBottom = (screenWidth * 22) / 500;
                                break;

                            //15
                            case 15:
                                counterOne = (frameWidth * 198) / 500;
                                counterTwo = (frameHeight * 196) / 750;
                                marginLeft = (screenWidth * 34) / 500;
                                marginTop = (screenWidth * 518) / 500;
                                marginRight = (screenWidth * 268) / 500;
                                marginBottom = (screenWidth * 36) / 500;
                                break;

                            //16
                            case 16:
                                counterOne = (squareSize * 248) / 500;
                                counterTwo = (squareSize * 135) / 500;
                                break;

                            //17
                            case 17:
                                counterOne = (squareSize * 180) / 500;
                                counterTwo = (squareSize * 178) / 500;
                                marginLeft = (screenWidth * 98) / 500;
                                marginTop = (screenWidth * 298) / 500;
                                marginRight = (screenWidth * 222) / 500;
                                marginBottom = (screenWidth * 24) / 500;
                                break;

                            //18
                            case 18:
                                counterOne = (frameWidth * 206) / 500;
                                counterTwo = (frameHeight * 194) / 750;
                                marginLeft = (screenWidth * 26) / 500;
                                marginTop = (screenWidth * 530) / 500;
                                marginRight = (screenWidth * 268) / 500;
                                marginBottom = (screenWidth * 26) / 500;
                                break;

                            //19
                            case 19:
                                counterOne = (frameWidth * 210) / 500;
                                counterTwo = (frameHeight * 210) / 750;
                                marginLeft = (screenWidth * 34) / 500;
                                marginTop = (screenWidth * 492) / 500;
                                marginRight = (screenWidth * 256) / 500;
                                marginBottom = (screenWidth * 48) / 500;
                                break;

                        }
                        // Ends variant 6 for slot 5.
                        break;

                }

            } else if (fromSource == 6 && bottomTouchState.pointerCount == 1) {
                // Slot 6 switches on frameType alone, with no currentFrame level, so this table
                // applies under whatever variant is current; the routing switch only has slot 6
                // entries under variant 6.
                switch (this.frameType) {
                    //0
                    case 0:
                        // With viewWidth 1080 and viewHeight 1800: 441 by 436.
                        counterOne = (viewWidth * 196) / 480;
                        counterTwo = (viewHeight * 194) / 800;
                        break;

                    // 1
                    case 1:
                        counterOne = (viewWidth * 168) / 480;
                        counterTwo = (viewHeight * 164) / 800;

                        break;

                    // 2
                    case 2:
                        // With squareSize 1000: 324 by 300. Margins with screenWidth 1080: left
                        // 565, top 695, right 164, bottom 60.
                        counterOne = (squareSize * 162) / 500;
                        counterTwo = (squareSize * 150) / 500;
                        marginLeft = (screenWidth * 262) / 500;
                        marginTop = (screenWidth * 322) / 500;
                        marginRight = (screenWidth * 76) / 500;
                        marginBottom = (screenWidth * 28) / 500;
                        break;

                    // 3
                    case 3:
                        counterOne = (squareSize * 150) / 500;
                        counterTwo = (squareSize * 148) / 500;
                        marginLeft = (screenWidth * 296) / 500;
                        marginTop = (screenWidth * 330) / 500;
                        marginRight = (screenWidth * 54) / 500;
                        marginBottom = (screenWidth * 22) / 500;
                        break;

                    // 4
                    case 4:
                        counterOne = (squareSize * 184) / 500;
                        counterTwo = (squareSize * 146) / 500;
                        marginLeft = (screenWidth * 204) / 500;
                        marginTop = (screenWidth * 328) / 500;
                        marginRight = (screenWidth * 112) / 500;
                        marginBottom = (screenWidth * 26) / 500;
                        break;

                    // 5
                    case 5:
                        // With squareSize 1000: 576 by 264.
                        counterOne = (squareSize * 288) / 500;
                        counterTwo = (squareSize * 132) / 500;
                        break;

                    // 6
                    case 6:
                        counterOne = (squareSize * 160) / 500;
                        counterTwo = (squareSize * 158) / 500;
                        marginLeft = (screenWidth * 226) / 500;
                        marginTop = (screenWidth * 318) / 500;
                        marginRight = (screenWidth * 114) / 500;
                        marginBottom = (screenWidth * 24) / 500;
                        break;

                    // 7
                    case 7:
                        counterOne = (frameWidth * 202) / 500;
                        counterTwo = (frameHeight * 200) / 750;
                        marginLeft = (screenWidth * 274) / 500;
                        marginTop = (screenWidth * 524) / 500;
                        marginRight = (screenWidth * 24) / 500;
                        marginBottom = (screenWidth * 26) / 500;
                        break;

                    // 8
                    case 8:
                        counterOne = (frameWidth * 286) / 500;
                        counterTwo = (frameHeight * 199) / 750;
                        break;

                    //9
                    case 9:
                        counterOne = (viewWidth * 190) / 480;
                        counterTwo = (viewHeight * 212) / 800;
                        break;

                    //10
                    case 10:
                        // With viewWidth 1080 and viewHeight 1800: 972 by 346. Margins with
                        // screenWidth 1080: left 54, top 1399, right 54, bottom 54.
                        counterOne = (viewWidth * 432) / 480;
                        counterTwo = (viewHeight * 154) / 800;
                        marginLeft = (screenWidth * 24) / 480;
                        marginTop = (screenWidth * 622) / 480;
                        marginRight = (screenWidth * 24) / 480;
                        marginBottom = (screenWidth * 24) / 480;
                        break;

                    //11
                    case 11:
                        counterOne = (frameWidth * 152) / 500;
                        counterTwo = (frameHeight * 281) / 750;
                        break;

                    //12
                    case 12:
                        counterOne = (viewWidth * 190) / 480;
                        counterTwo = (viewHeight * 194) / 800;
                        break;

                    //13
                    case 13:
                        counterOne = (viewWidth * 152) / 480;
                        counterTwo = (viewHeight * 150) / 800;
                        marginLeft = (screenWidth * 36) / 480;
                        marginTop = (screenWidth * 620) / 480;
                        marginRight = (screenWidth * 292) / 480;
                        marginBottom = (screenWidth * 30) / 480;
                        break;

                    //14
                    case 14:
                        counterOne = (frameWidth * 232) / 500;
                        counterTwo = (frameHeight * 218) / 750;
                        marginLeft = (screenWidth * 240) / 500;
                        marginTop = (screenWidth * 498) / 500;
                        marginRight = (screenWidth * 28) / 500;
                        marginBottom = (screenWidth * 34) / 500;
                        break;

                    //15
                    case 15:
                        counterOne = (frameWidth * 198) / 500;
                        counterTwo = (frameHeight * 198) / 750;
                        marginLeft = (screenWidth * 268) / 500;
                        marginTop = (screenWidth * 518) / 500;
                        marginRight = (screenWidth * 34) / 500;
                        marginBottom = (screenWidth * 34) / 500;
                        break;

                    //16
                    case 16:
                        counterOne = (squareSize * 242) / 500;
                        counterTwo = (squareSize * 130) / 500;
                        break;

                    //17
                    case 17:
                        counterOne = (squareSize * 178) / 500;
                        counterTwo = (squareSize * 178) / 500;
                        marginLeft = (screenWidth * 304) / 500;
                        marginTop = (screenWidth * 294) / 500;
                        marginRight = (screenWidth * 18) / 500;
                        marginBottom = (screenWidth * 28) / 500;
                        break;

                    //18
                    case 18:
                        counterOne = (frameWidth * 198) / 500;
                        counterTwo = (frameHeight * 194) / 750;
                        marginLeft = (screenWidth * 276) / 500;
                        marginTop = (screenWidth * 530) / 500;
                        marginRight = (screenWidth * 26) / 500;
                        marginBottom = (screenWidth * 26) / 500;
                        break;

                    //19
                    case 19:
                        // With frameWidth 1000 and frameHeight 1500: 436 by 440. Margins with
                        // screenWidth 1080: left 535, top 1071, right 73, bottom 73.
                        counterOne = (frameWidth * 218) / 500;
                        counterTwo = (frameHeight * 220) / 750;
                        marginLeft = (screenWidth * 248) / 500;
                        marginTop = (screenWidth * 496) / 500;
                        marginRight = (screenWidth * 34) / 500;
                        marginBottom = (screenWidth * 34) / 500;
                        break;
                }

            }

            // Runs whether or not a branch above matched, so the fresh params always carry the
            // current margin fields, including values left from an earlier press when nothing was
            // assigned this time.
            layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);

            // Frame types listed here reuse the slot's own layout; the others use the computed margins
            switch (currentFrame) {

                // Variant 2 lists designs 0 to 2, 4 to 11, 15 and 17 to 19 as reusing the slot
                // container; designs 3, 12, 13, 14 and 16 use the fresh params.
                case 2:
                    switch (this.frameType) {
                        case 0:
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 15:
                        case 17:
                        case 18:
                        case 19:
                            // Only slots 1 and 2 exist here; any other fromSource leaves
                            // bottomLayout's params unchanged.
                            switch (fromSource) {
                                case 1:
                                    bottomLayout.setLayoutParams(firstSlotContainer.getLayoutParams());
                                    break;
                                case 2:
                                    bottomLayout.setLayoutParams(editContainer.getLayoutParams());
                                    break;
                            }
                            break;
                        // Designs not listed get the MATCH_PARENT params carrying the margins just
                        // computed.
                        default:
                            bottomLayout.setLayoutParams(layoutParams);
                            break;

                    }
                    break;

                // Variant 3 reuses the container for designs 0 to 5, 11 to 13, 15 and 19, and
                // applies margins for the rest.
                case 3:
                    switch (this.frameType) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 11:
                        case 12:
                        case 13:
                        case 15:
                        case 19:

                            // Slots 1 to 3 are routed; a higher fromSource sets nothing under
                            // variant 3.
                            switch (fromSource) {
                                case 1:
                                    bottomLayout.setLayoutParams(firstSlotContainer.getLayoutParams());
                                    break;
                                case 2:
                                    bottomLayout.setLayoutParams(editContainer.getLayoutParams());
                                    break;
                                case 3:
                                    bottomLayout.setLayoutParams(layoutThree.getLayoutParams());
                                    break;
                            }
                            break;
                        default:
                            bottomLayout.setLayoutParams(layoutParams);
                            break;


                    }
                    break;


                // Variant 4 reuses the container for designs 2 to 5, 11, 12, 14, 15 and 19; the
                // others carry margins.
                case 4:
                    switch (this.frameType) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 19:

                            // Slots 1 to 4 are routed; slot 5 or 6 sets nothing under variant 4.
                            switch (fromSource) {
                                case 1:
                                    bottomLayout.setLayoutParams(firstSlotContainer.getLayoutParams());
                                    break;
                                case 2:
                                    bottomLayout.setLayoutParams(editContainer.getLayoutParams());
                                    break;
                                case 3:
                                    bottomLayout.setLayoutParams(layoutThree.getLayoutParams());
                                    break;
                                case 4:
                                    bottomLayout.setLayoutParams(bottomContainer.getLayoutParams());
                                    break;
                            }
                            break;
                        default:
                            bottomLayout.setLayoutParams(layoutParams);
                            break;


                    }
                    break;


                // Variant 5 reuses the container for designs 0, 2, 4, 5, 8 and 14 to 16; the rest
                // carry margins.
                case 5:
                    switch (this.frameType) {
                        case 0:
                        case 2:
                        case 4:
                        case 5:
                        case 8:
                        case 14:
                        case 15:
                        case 16:

                            // Slots 1 to 5 are routed; slot 6 sets nothing under variant 5.
                            switch (fromSource) {
                                case 1:
                                    bottomLayout.setLayoutParams(firstSlotContainer.getLayoutParams());
                                    break;
                                case 2:
                                    bottomLayout.setLayoutParams(editContainer.getLayoutParams());
                                    break;
                                case 3:
                                    bottomLayout.setLayoutParams(layoutThree.getLayoutParams());
                                    break;
                                case 4:
                                    bottomLayout.setLayoutParams(bottomContainer.getLayoutParams());
                                    break;
                                case 5:
                                    bottomLayout.setLayoutParams(fifthSlotContainer.getLayoutParams());
                                    break;
                            }
                            break;
                        default:
                            bottomLayout.setLayoutParams(layoutParams);
                            break;


                    }
                    break;


                // Variant 6 reuses the container for designs 0, 1, 5, 8, 9, 11, 12 and 16, and is
                // the only variant that routes all six slots.
                case 6:
                    switch (this.frameType) {
                        case 0:
                        case 1:
                        case 5:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                        case 16:

                            // Passing getLayoutParams() hands over the container's own params
                            // object, so bottomLayout and that container share it from now on.
                            switch (fromSource) {
                                case 1:
                                    bottomLayout.setLayoutParams(firstSlotContainer.getLayoutParams());
                                    break;
                                case 2:
                                    bottomLayout.setLayoutParams(editContainer.getLayoutParams());
                                    break;
                                case 3:
                                    bottomLayout.setLayoutParams(layoutThree.getLayoutParams());
                                    break;
                                case 4:
                                    bottomLayout.setLayoutParams(bottomContainer.getLayoutParams());
                                    break;
                                case 5:
                                    bottomLayout.setLayoutParams(fifthSlotContainer.getLayoutParams());
                                    break;
                                case 6:
                                    bottomLayout.setLayoutParams(layoutSix.getLayoutParams());
                                    break;
                            }
                            break;
                        // Every other design, and any frameType outside the listed values, gets
                        // the margin-based params.
                        default:
                            bottomLayout.setLayoutParams(layoutParams);
                            break;
                    }
                    break;
            }

            // Both dimensions must be positive because createScaledBitmap rejects zero or negative
            // sizes; when either is 0 the overlay keeps its old visibility and image even though
            // its layout params may have just changed.
            if (counterOne > 0 && counterTwo > 0) {
                // Made visible only here, after the layout params are already in place.
                bottomLayout.setVisibility(View.VISIBLE);
                // Filtering is on, so the downscale or upscale is smoothed. For example a 2000 by
                // 1500 tempImage with counterOne 936 and counterTwo 724 becomes a 936 by 724
                // bitmap whose aspect ratio follows the two constants, not the source image.
                Bitmap bmap = Bitmap.createScaledBitmap(tempImage, counterOne, counterTwo, true);

                //Add border around selected view
                Paint paint2 = new Paint();
                // A new Paint is built on every press; anti-aliasing smooths the corners of the
                // stroked rectangle.
                paint2.setAntiAlias(true);
                paint2.setColor(Color.RED);
                paint2.setStyle(Paint.Style.STROKE);
                // The stroke is centred on the rectangle's edges, so with width 8 and a rectangle
                // at the bitmap bounds, 4 pixels fall outside and are clipped, leaving a 4-pixel
                // red band inside each edge.
                paint2.setStrokeWidth(8);


                // Drawing needs a mutable target; the canvas draws into bmap itself, so the border
                // becomes part of the bitmap that is displayed.
                Canvas canvas2 = new Canvas(bmap);
                // Covers the full bitmap from (0, 0) to its width and height, for example 936 by
                // 724.
                canvas2.drawRect(0, 0, bmap.getWidth(), bmap.getHeight(), paint2);

                // Replaces whatever image backgroundImage showed before with the outlined copy.
                backgroundImage.setImageBitmap(bmap);
                // Shown on every long press that produced a positive size, using the application
                // context so the toast does not depend on this activity's window.
                Toast.makeText(getApplicationContext(), "Select frame to swap image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Flings are declined; both velocities are ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Inner, non-static adapter, so it can write the activity's frameType and read currentFrame
     * directly. It extends the raw RecyclerView.Adapter type, so holders reach onFrameClicked as
     * FrameViewHolder objects.
     */
    public class FrameAdapter extends RecyclerView.Adapter {

        /**
         * Context handed in at construction and kept for the adapter's lifetime.
         */
        private Context context;

        /**
         * Stores the caller's context; the base constructor needs no arguments.
         */
        FrameAdapter(Context context) {
            super();
            this.context = context;
        }


        /**
         * Holds the four child views of one list item, each looked up once by id so binding avoids
         * repeated searches.
         */
        class FrameViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private CardView cardView;
            private TextView selectionIndicator;
            RelativeLayout itemContainer;

            /**
             * Each lookup reads an id from R; a missing id leaves the matching field null, and the
             * casts assume the layout uses these view classes.
             */
            FrameViewHolder(View v) {
                super(v);
                cardView = (CardView) v.findViewById(R.id.card_view);
                iconView = (ImageView) v.findViewById(R.id.image_view);
                itemContainer = (RelativeLayout) v.findViewById(R.id.container_item);
                selectionIndicator = (TextView) v.findViewById(R.id.text_view_downloaded);

            }
        }

        /**
         * Applies a tap on the item at position: it first records position as the activity's
         * frameType, then chooses between two follow-up calls based on whether the item's card
         * view is GONE. Because frameType is written first, a long press after the tap sizes the
         * overlay for the newly chosen design.
         */
        private void onFrameClicked(int position, FrameViewHolder frameViewHolder, View thisView) {
            // Written before either branch, so even if a follow-up call fails, the next long press
            // already uses this position as the design index.
            frameType = position;
            // A GONE card view leads to applyFrameLayout with the position; any other visibility
            // leads to downloadFrame with the position and the current variant.
            if (frameViewHolder.cardView.getVisibility() == View.GONE) {
                applyFrameLayout(position);
            } else {
                // Receives both the design index and currentFrame, so the variant that is current
                // at tap time is the one passed on.
                downloadFrame(position, currentFrame);
            }
        }
    }
}
