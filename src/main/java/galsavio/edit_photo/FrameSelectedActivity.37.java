/*
 * Takes the result of a photo pick for one slot of a multi-photo layout and puts the new picture
 * on screen. fromSource names the slot, currentFrame the number of slots and frameType the layout
 * style; all three, plus the views, touch listeners and saved matrices, must be set before the
 * pick returns. The picked image is copied out of a shared static holder into a per-slot field and
 * inserted into listPhotos. Most count and style pairs then show that photo center-cropped; a
 * fixed list of styles instead shows a helper-built bitmap, fit-centered, with the slot's listener
 * matrix reset.
 */
package galsavio.edit_photo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Slot numbers 1 to 6 map, in a fixed order, onto six parallel sets of members: firstImageView,
 * primaryTouchListener, leftMatrix and primaryBitmap for slot 1; topImageView, topTouchListener,
 * topMatrix and secondaryBitmap for 2; secondImageView, slotThree, matrixFive and tertiaryBitmap
 * for 3; bottomImageView, bottomTouchHandler, bottomMatrix and bottomBitmap for 4; backImageView,
 * backState, middleMatrix and accentBitmap for 5; bottomImageView2, bottomTouchState, lastMatrix
 * and bitmapFrame4 for 6. Every branch in onActivityResult repeats this mapping, so changing a
 * slot means editing each copy. The class also takes drag and gesture callbacks through the two
 * interfaces it implements.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener
{
    /**
     * Mutable copy of the slot 6 photo, taken from BitmapUtils.bitmapSix; only the six-slot raw
     * path displays it directly.
     */
    private Bitmap bitmapFrame4;
    /**
     * Width handed, together with viewHeight, to the generators of four-slot styles 0 and 1,
     * five-slot styles 1, 3 and 19, and six-slot styles 10 and 13.
     */
    private int viewWidth;
    /**
     * Height paired with viewWidth; neither value is assigned in this method, so both must already
     * hold their sizes when a pick result arrives.
     */
    private int viewHeight;
    /**
     * Width passed with frameHeight to the remaining rectangular generators, for example two-slot
     * style 16, three-slot styles 8, 9, 10, 14 and 18, and six-slot style 19.
     */
    private int frameWidth;
    /**
     * Height paired with frameWidth; whenever it differs from frameWidth, the helpers that receive
     * this pair are asked for a non-square bitmap.
     */
    private int frameHeight;
    /**
     * Passed as both width and height, so every generator that receives it is asked for a square
     * bitmap, for example two-slot styles 3, 12, 13 and 14 or six-slot styles 2, 3, 4, 6 and 17.
     */
    private int sizeOfSquare;
    /**
     * View for slot 1; every slot count writes to it, including the single-slot layout, which
     * always shows the raw photo here.
     */
    private ImageView firstImageView;
    /**
     * View for slot 2, written from the two-slot layout upward.
     */
    private ImageView topImageView;
    /**
     * View for slot 3; only layouts with three or more slots write to it.
     */
    private ImageView secondImageView;
    /**
     * View for slot 4, written only when currentFrame is 4, 5 or 6.
     */
    private ImageView bottomImageView;
    /**
     * View for slot 5, written only by the five- and six-slot layouts.
     */
    private ImageView backImageView;
    /**
     * View for slot 6, written only by the six-slot layout.
     */
    private ImageView bottomImageView2;
    /**
     * Selects the outer layout switch: a value N handles slot numbers 1 through N. Values outside
     * 1 to 6 match no case, so the photo is still copied and inserted into listPhotos but no view
     * changes.
     */
    private int currentFrame;
    private File imageFile;
    private FrameTouchHandler tertiaryTouchHandler;
    /**
     * Slot 1 listener: the raw path clears its hasMoved flag, while the generated path overwrites
     * its currentMatrix with leftMatrix.
     */
    private FrameTouchListener primaryTouchListener;
    /**
     * Slot 2 listener; its currentMatrix is reset from topMatrix on the generated path and its
     * hasMoved flag is cleared on the raw path.
     */
    private FrameTouchListener topTouchListener;
    /**
     * Layout style within the current slot count. The same number can lead to different paths
     * under different counts: style 3 is generated for two slots, raw for three and four slots,
     * and generated again for five and six.
     */
    int frameType;
    /**
     * Slot 3 listener, reset from matrixFive on the generated path.
     */
    private FrameTouchListener slotThree;
    /**
     * Slot 4 listener, reset from bottomMatrix on the generated path.
     */
    private FrameTouchListener bottomTouchHandler;
    /**
     * Slot 5 listener, reset from middleMatrix on the generated path.
     */
    private FrameTouchListener backState;
    /**
     * Slot 6 listener, reset from lastMatrix on the generated path.
     */
    private FrameTouchListener bottomTouchState;
    /**
     * Saved transform for slot 1. Matrix.set copies values into the listener's matrix rather than
     * sharing the object, and this method only reads this field.
     */
    private Matrix leftMatrix;
    /**
     * Saved transform for slot 2, copied into topTouchListener when a generated bitmap replaces
     * that slot.
     */
    private Matrix topMatrix;
    /**
     * Saved transform for slot 3, copied into slotThree on the generated path.
     */
    private Matrix matrixFive;
    /**
     * Saved transform for slot 4, copied into bottomTouchHandler on the generated path.
     */
    private Matrix bottomMatrix;
    /**
     * Saved transform for slot 5, copied into backState on the generated path.
     */
    private Matrix middleMatrix;
    /**
     * Saved transform for slot 6, copied into bottomTouchState on the generated path.
     */
    private Matrix lastMatrix;
    /**
     * Slot number, 1 to 6, whose pick is being returned. It chooses the BitmapUtils field to copy,
     * the listPhotos index (fromSource minus 1), the view to update and, on the generated path,
     * the helper's Slot suffix.
     */
    private int fromSource;
    /**
     * Mutable copy of the slot 1 photo from BitmapUtils.bitmapOne; the raw path shows it in
     * firstImageView.
     */
    private Bitmap primaryBitmap;
    /**
     * Mutable copy of the slot 2 photo from BitmapUtils.bitmapTwo.
     */
    private Bitmap secondaryBitmap;
    /**
     * Mutable copy of the slot 3 photo from BitmapUtils.bitmapThree.
     */
    private Bitmap tertiaryBitmap;
    /**
     * Mutable copy of the slot 4 photo from BitmapUtils.bitmapFour.
     */
    private Bitmap bottomBitmap;
    /**
     * Mutable copy of the slot 5 photo from BitmapUtils.bitmapFive.
     */
    private Bitmap accentBitmap;
    /**
     * Raw list of picked photos, indexed by slot minus one. ArrayList.add(index, element) inserts
     * and shifts later entries right, and it throws IndexOutOfBoundsException when index exceeds
     * the current size, so a pick for slot 3 needs at least two entries already present.
     */
    private ArrayList listPhotos = new ArrayList<>();

    /**
     * Runs when the picker returns. The first switch stores a copy of the chosen image for slot
     * fromSource; the second redraws that slot according to the currentFrame and frameType pair.
     * Their order matters, because the raw display path shows the per-slot field that the first
     * switch has just filled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forwards the result up the activity chain before any slot work is done.
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick, or a result for any request code other than
        // 1000, leaves every slot field, view and the list unchanged.
        if (resultCode == -1 && requestCode == 1000)
        {
            // Copies the shared picked image into the slot's own field. A fromSource outside 1 to
            // 6 matches no case and copies nothing.
            switch (fromSource)
            {
                case 1:
                    // A null holder means nothing was loaded: the toast is shown and the slot
                    // field keeps its earlier value. The layout switch below still runs, so the
                    // raw path re-shows that earlier bitmap, possibly null, and the generated path
                    // still calls its helper.
                    if (BitmapUtils.bitmapOne == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        // This break exits only the copy switch; execution carries on into the
                        // layout switch.
                        break;
                    }

                    // Bitmap.copy with true returns a new mutable bitmap in the same config, so
                    // this slot keeps its own pixels even if BitmapUtils.bitmapOne is later
                    // replaced by another pick.
                    primaryBitmap = BitmapUtils.bitmapOne.copy(BitmapUtils.bitmapOne.getConfig(), true);
                    // Inserts at index 0. With an existing list [A, B], re-picking slot 1 with C
                    // gives [C, A, B]: the older photo moves to index 1 rather than being
                    // overwritten.
                    listPhotos.add(0, primaryBitmap);
                    break;
                case 2:
                    if (BitmapUtils.bitmapTwo == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Same copy step for slot 2, reading BitmapUtils.bitmapTwo.
                    secondaryBitmap = BitmapUtils.bitmapTwo.copy(BitmapUtils.bitmapTwo.getConfig(), true);
                    // Index 1 requires at least one entry already in the list; from [A] the result
                    // is [A, B].
                    listPhotos.add(1, secondaryBitmap);
                    break;
                case 3:
                    if (BitmapUtils.bitmapThree == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Slot 3 copy, reading BitmapUtils.bitmapThree.
                    tertiaryBitmap = BitmapUtils.bitmapThree.copy(BitmapUtils.bitmapThree.getConfig(), true);
                    // Index 2 needs two existing entries; from [A, B, X] the new photo lands
                    // between B and X, pushing X to index 3.
                    listPhotos.add(2, tertiaryBitmap);
                    break;
                case 4:
                    if (BitmapUtils.bitmapFour == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Slot 4 copy, reading BitmapUtils.bitmapFour.
                    bottomBitmap = BitmapUtils.bitmapFour.copy(BitmapUtils.bitmapFour.getConfig(), true);
                    // Index 3 needs three entries already present.
                    listPhotos.add(3, bottomBitmap);
                    break;
                case 5:
                    if (BitmapUtils.bitmapFive == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Slot 5 copy, reading BitmapUtils.bitmapFive.
                    accentBitmap = BitmapUtils.bitmapFive.copy(BitmapUtils.bitmapFive.getConfig(), true);
                    // Index 4 needs four entries already present.
                    listPhotos.add(4, accentBitmap);
                    break;
                case 6:
                    if (BitmapUtils.bitmapSix == null)
                    {
                        Toast.makeText(getApplicationContext(), "failed to load bitmap.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Slot 6 copy, reading BitmapUtils.bitmapSix into bitmapFrame4.
                    bitmapFrame4 = BitmapUtils.bitmapSix.copy(BitmapUtils.bitmapSix.getConfig(), true);
                    // Index 5 needs five entries; with exactly five present the photo is appended
                    // at the end.
                    listPhotos.add(5, bitmapFrame4);
                    break;
            }

            // Local copy of the slot count that drives the layout switch; currentFrame is not
            // changed anywhere in this method.
            int frameVal = currentFrame;
            // Stays null on the raw path. On the generated path of the three- to six-slot layouts
            // it also stays null when fromSource matches none of the slot branches.
            Bitmap finalBitmap = null;

            // Layout styles with shaped slots get a generated frame bitmap for the replaced slot;
            // all other styles show the new photo cropped to the slot.
            switch (frameVal)
            {
                // Single-slot layout: frameType is never consulted, so every style shows the raw
                // photo in firstImageView whatever fromSource is.
                case 1:
                    // CENTER_CROP scales the photo by the larger of the two view-to-image ratios
                    // and trims the overflow. For a 400x300 photo in a 200x200 view, max(0.5,
                    // 0.667) is 0.667, giving 267x200, so about 33 pixels are cut from each side.
                    firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    firstImageView.setImageBitmap(primaryBitmap);
                    // Clears the listener's hasMoved flag for the new photo; its currentMatrix is
                    // left as it was, the opposite of the generated path.
                    primaryTouchListener.hasMoved = false;
                    break;
                // Two-slot layout.
                case 2:
                    // Styles 3, 12, 13, 14 and 16 take the generated path below; any other value,
                    // for example 5, shows the raw photo and leaves case 2 through the break after
                    // the inner switch.
                    if (frameType != 3 && frameType != 12 && frameType != 13 && frameType != 14 && frameType != 16)
                    {
                        // Only slots 1 and 2 exist here; any other fromSource changes nothing on
                        // this path.
                        switch (fromSource)
                        {
                            case 1:
                                firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // Slot 1 raw path, identical to the single-slot case above.
                                firstImageView.setImageBitmap(primaryBitmap);
                                primaryTouchListener.hasMoved = false;
                                break;
                            case 2:
                                // Slot 2 raw path: topImageView shows the copy made in the first
                                // switch.
                                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                topImageView.setImageBitmap(secondaryBitmap);
                                topTouchListener.hasMoved = false;
                                break;
                        }
                        // Leaves the two-slot case so the generator switch is not reached for raw
                        // styles.
                        break;
                    }

                    // Picks the helper by style and slot. Every style listed in the guard has a
                    // case here, so each call reaching this switch runs exactly one helper.
                    switch (frameType)
                    {
                        case 3:
                            // In this two-slot block anything other than slot 1 takes the Slot2
                            // helper, unlike the larger layouts, which test each slot number
                            // explicitly.
                            if (fromSource == 1)
                            {
                                // Square request: sizeOfSquare is passed as both width and height.
                                finalBitmap = createTwoPhotoFrame3Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else
                            {
                                finalBitmap = createTwoPhotoFrame3Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 12:
                            if (fromSource == 1)
                            {
                                finalBitmap = createTwoPhotoFrame12Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else
                            {
                                finalBitmap = createTwoPhotoFrame12Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 13:
                            if (fromSource == 1)
                            {
                                finalBitmap = createTwoPhotoFrame13Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else
                            {
                                finalBitmap = createTwoPhotoFrame13Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 14:
                            if (fromSource == 1)
                            {
                                finalBitmap = createTwoPhotoFrame14Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else
                            {
                                finalBitmap = createTwoPhotoFrame14Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 16:
                            if (fromSource == 1)
                            {
                                // Style 16 is the only two-slot style that gets frameWidth by
                                // frameHeight instead of a square.
                                finalBitmap = createTwoPhotoFrame16Slot1(frameWidth, frameHeight);
                            }
                            else
                            {
                                finalBitmap = createTwoPhotoFrame16Slot2(frameWidth, frameHeight);
                            }
                            break;
                    }

                    // Shows the generated bitmap in the slot that was picked.
                    if (fromSource == 1)
                    {
                        // FIT_CENTER scales by the smaller ratio so the whole bitmap stays
                        // visible: a 400x300 bitmap in a 200x200 view is scaled by min(0.5, 0.667)
                        // = 0.5 to 200x150, leaving 25-pixel bands above and below.
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(finalBitmap);
                        // Copies leftMatrix into the listener's matrix; hasMoved is not touched on
                        // this path.
                        primaryTouchListener.currentMatrix.set(leftMatrix);
                    }
                    else
                    {
                        // Any fromSource other than 1 lands here, matching the helper choice
                        // above.
                        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        topImageView.setImageBitmap(finalBitmap);
                        // Restores slot 2's listener transform from topMatrix.
                        topTouchListener.currentMatrix.set(topMatrix);
                    }
                    break;
                // Three-slot layout, slots 1 to 3.
                case 3:
                    // Styles 6, 7, 8, 9, 10, 14, 16, 17 and 18 are generated; every other style
                    // shows raw photos.
                    if (frameType != 6 && frameType != 7 && frameType != 8 && frameType != 9 && frameType != 10
                            && frameType != 14 && frameType != 16 && frameType != 17 && frameType != 18)
                    {
                        // Raw path for three slots; a fromSource outside 1 to 3 changes no view.
                        switch (fromSource)
                        {
                            case 1:
                                firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                firstImageView.setImageBitmap(primaryBitmap);
                                primaryTouchListener.hasMoved = false;
                                break;
                            case 2:
                                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                topImageView.setImageBitmap(secondaryBitmap);
                                topTouchListener.hasMoved = false;
                                break;
                            case 3:
                                // Slot 3 uses secondImageView and its listener slotThree.
                                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                secondImageView.setImageBitmap(tertiaryBitmap);
                                slotThree.hasMoved = false;
                                break;
                        }
                        // Ends the raw three-slot branch before the generators are reached.
                        break;
                    }

                    // Sizes differ by style: 6, 7, 16 and 17 request sizeOfSquare by sizeOfSquare,
                    // while 8, 9, 10, 14 and 18 request frameWidth by frameHeight.
                    switch (frameType)
                    {
                        case 6:
                            // From here on each slot is tested explicitly, so a fromSource outside
                            // the layout's range calls no helper and finalBitmap stays null.
                            if (fromSource == 1)
                            {
                                // Only the target size is passed; the picked photo is not an
                                // argument to any helper call in this method.
                                finalBitmap = createThreePhotoFrame6Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame6Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame6Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        // Style 7 is square here and in the five-slot layout, but rectangular in
                        // the four- and six-slot layouts.
                        case 7:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame7Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame7Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame7Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 8:
                            if (fromSource == 1)
                            {
                                // Style 8 uses the rectangular frameWidth by frameHeight size, as
                                // it does in the four-slot layout.
                                finalBitmap = createThreePhotoFrame8Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame8Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame8Slot3(frameWidth, frameHeight);
                            }
                            break;
                        case 9:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame9Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame9Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame9Slot3(frameWidth, frameHeight);
                            }
                            break;
                        // Style 10 is rectangular here and in the four- and five-slot layouts, but
                        // sized from viewWidth and viewHeight in the six-slot layout.
                        case 10:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame10Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame10Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame10Slot3(frameWidth, frameHeight);
                            }
                            break;
                        // Style 14 is rectangular here and in the six-slot layout, but square in
                        // the two-slot layout.
                        case 14:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame14Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame14Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame14Slot3(frameWidth, frameHeight);
                            }
                            break;
                        case 16:
                            if (fromSource == 1)
                            {
                                // Three-slot style 16 is square, whereas two-slot and four-slot
                                // style 16 use frameWidth by frameHeight.
                                finalBitmap = createThreePhotoFrame16Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame16Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame16Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 17:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame17Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame17Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame17Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        // Style 18 is rectangular here and in the six-slot layout, but square in
                        // the four- and five-slot layouts.
                        case 18:
                            if (fromSource == 1)
                            {
                                finalBitmap = createThreePhotoFrame18Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createThreePhotoFrame18Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createThreePhotoFrame18Slot3(frameWidth, frameHeight);
                            }
                            break;
                    }
                    // Applies the generated bitmap; an out-of-range fromSource matches no branch
                    // and the views stay as they were.
                    if (fromSource == 1)
                    {
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(finalBitmap);
                        primaryTouchListener.currentMatrix.set(leftMatrix);
                    }
                    else if (fromSource == 2)
                    {
                        // Slot 2's generated bitmap goes to topImageView, whose listener is reset
                        // from topMatrix.
                        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        topImageView.setImageBitmap(finalBitmap);
                        topTouchListener.currentMatrix.set(topMatrix);
                    }
                    else if (fromSource == 3)
                    {
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(finalBitmap);
                        // Slot 3's transform is reset from matrixFive.
                        slotThree.currentMatrix.set(matrixFive);
                    }
                    break;
                // Four-slot layout, slots 1 to 4.
                case 4:
                    // Eleven styles are generated here: 0, 1, 6, 7, 8, 9, 10, 13, 16, 17 and 18.
                    // Style 0 reaches the generated path in no other layout.
                    if (frameType != 0 && frameType != 1 && frameType != 6 && frameType != 7 && frameType != 8
                            && frameType != 9 && frameType != 10 && frameType != 13 && frameType != 16
                            && frameType != 17 && frameType != 18)
                    {
                        // Raw path for four slots; a fromSource of 5 or 6 changes no view.
                        switch (fromSource)
                        {
                            case 1:
                                firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                firstImageView.setImageBitmap(primaryBitmap);
                                primaryTouchListener.hasMoved = false;
                                break;
                            case 2:
                                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                topImageView.setImageBitmap(secondaryBitmap);
                                topTouchListener.hasMoved = false;
                                break;
                            case 3:
                                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                secondImageView.setImageBitmap(tertiaryBitmap);
                                slotThree.hasMoved = false;
                                break;
                            case 4:
                                // Slot 4 raw path shows bottomBitmap, copied from
                                // BitmapUtils.bitmapFour above.
                                bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                bottomImageView.setImageBitmap(bottomBitmap);
                                // Clears slot 4's hasMoved flag, leaving its matrix untouched.
                                bottomTouchHandler.hasMoved = false;
                                break;
                        }
                        break;
                    }

                    // Three size families here: styles 0 and 1 get viewWidth by viewHeight, 6, 17
                    // and 18 are square, and 7, 8, 9, 10, 13 and 16 use frameWidth by frameHeight.
                    switch (frameType)
                    {
                        case 0:
                            if (fromSource == 1)
                            {
                                // First use of viewWidth and viewHeight in the layout switch:
                                // style 0 is sized from those values.
                                finalBitmap = createFourPhotoFrame0Slot1(viewWidth, viewHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame0Slot2(viewWidth, viewHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame0Slot3(viewWidth, viewHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame0Slot4(viewWidth, viewHeight);
                            }
                            break;
                        // Style 1 uses the view size here and in the five-slot layout; in the two-
                        // and three-slot layouts it takes the raw path.
                        case 1:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame1Slot1(viewWidth, viewHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame1Slot2(viewWidth, viewHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame1Slot3(viewWidth, viewHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame1Slot4(viewWidth, viewHeight);
                            }
                            break;
                        // Style 6 is square in every layout that generates it.
                        case 6:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame6Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame6Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame6Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame6Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 7:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame7Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame7Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame7Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame7Slot4(frameWidth, frameHeight);
                            }
                            break;
                        case 8:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame8Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame8Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame8Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame8Slot4(frameWidth, frameHeight);
                            }
                            break;
                        case 9:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame9Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame9Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame9Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame9Slot4(frameWidth, frameHeight);
                            }
                            break;
                        case 10:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame10Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame10Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame10Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame10Slot4(frameWidth, frameHeight);
                            }
                            break;
                        // Style 13 is rectangular here and in the five-slot layout, square in the
                        // two-slot layout and view-sized in the six-slot layout.
                        case 13:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame13Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame13Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame13Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame13Slot4(frameWidth, frameHeight);
                            }
                            break;
                        // Style 16 is rectangular here, as in the two-slot layout, but square in
                        // the three-slot layout.
                        case 16:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame16Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame16Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame16Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame16Slot4(frameWidth, frameHeight);
                            }
                            break;
                        case 17:
                            if (fromSource == 1)
                            {
                                // Style 17 is square, as in the three-slot block.
                                finalBitmap = createFourPhotoFrame17Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame17Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame17Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame17Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 18:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFourPhotoFrame18Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFourPhotoFrame18Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFourPhotoFrame18Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFourPhotoFrame18Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                    }
                    // Shows the result for slots 1 to 4.
                    if (fromSource == 1)
                    {
                        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        firstImageView.setImageBitmap(finalBitmap);
                        primaryTouchListener.currentMatrix.set(leftMatrix);
                    }
                    else if (fromSource == 2)
                    {
                        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        topImageView.setImageBitmap(finalBitmap);
                        topTouchListener.currentMatrix.set(topMatrix);
                    }
                    else if (fromSource == 3)
                    {
                        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        secondImageView.setImageBitmap(finalBitmap);
                        slotThree.currentMatrix.set(matrixFive);
                    }
                    else if (fromSource == 4)
                    {
                        // Slot 4 generated path: FIT_CENTER plus a transform reset from
                        // bottomMatrix.
                        bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        bottomImageView.setImageBitmap(finalBitmap);
                        bottomTouchHandler.currentMatrix.set(bottomMatrix);
                    }
                    break;
                // Five-slot layout, slots 1 to 5.
                case 5:
                    // Generated styles are 1, 3, 6, 7, 9, 10, 11, 12, 13, 17, 18 and 19; style 11
                    // is generated in no other layout.
                    if (frameType != 1 && frameType != 3 && frameType != 6 && frameType != 7 && frameType != 9
                            && frameType != 10 && frameType != 11 && frameType != 12 && frameType != 13
                            && frameType != 17 && frameType != 18 && frameType != 19)
                    {
                        // Raw path for five slots.
                        switch (fromSource)
                        {
                            case 1:
                                firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                firstImageView.setImageBitmap(primaryBitmap);
                                primaryTouchListener.hasMoved = false;
                                break;
                            case 2:
                                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                topImageView.setImageBitmap(secondaryBitmap);
                                topTouchListener.hasMoved = false;
                                break;
                            case 3:
                                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                secondImageView.setImageBitmap(tertiaryBitmap);
                                slotThree.hasMoved = false;
                                break;
                            case 4:
                                bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                bottomImageView.setImageBitmap(bottomBitmap);
                                bottomTouchHandler.hasMoved = false;
                                break;
                            case 5:
                                // Slot 5 raw path: backImageView shows accentBitmap.
                                backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                backImageView.setImageBitmap(accentBitmap);
                                // Clears backState's hasMoved flag.
                                backState.hasMoved = false;
                                break;
                        }
                        break;
                    }

                    // Styles 1, 3 and 19 use viewWidth by viewHeight; 6, 7, 17 and 18 are square;
                    // 9, 10, 11, 12 and 13 use frameWidth by frameHeight.
                    switch (frameType)
                    {
                        case 1:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame1Slot1(viewWidth, viewHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame1Slot2(viewWidth, viewHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame1Slot3(viewWidth, viewHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame1Slot4(viewWidth, viewHeight);
                            }
                            else if (fromSource == 5)
                            {
                                // Slot 5 is the highest slot this block tests.
                                finalBitmap = createFivePhotoFrame1Slot5(viewWidth, viewHeight);
                            }
                            break;
                        // Style 3 is view-sized here but square in the two- and six-slot layouts.
                        case 3:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame3Slot1(viewWidth, viewHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame3Slot2(viewWidth, viewHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame3Slot3(viewWidth, viewHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame3Slot4(viewWidth, viewHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame3Slot5(viewWidth, viewHeight);
                            }
                            break;
                        case 6:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame6Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame6Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame6Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame6Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame6Slot5(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 7:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame7Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame7Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame7Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame7Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame7Slot5(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 9:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame9Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame9Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame9Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame9Slot4(frameWidth, frameHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame9Slot5(frameWidth, frameHeight);
                            }
                            break;
                        case 10:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame10Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame10Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame10Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame10Slot4(frameWidth, frameHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame10Slot5(frameWidth, frameHeight);
                            }
                            break;
                        case 11:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame11Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame11Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame11Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame11Slot4(frameWidth, frameHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame11Slot5(frameWidth, frameHeight);
                            }
                            break;
                        // Style 12 is rectangular here but square in the two-slot layout.
                        case 12:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame12Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame12Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame12Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame12Slot4(frameWidth, frameHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame12Slot5(frameWidth, frameHeight);
                            }
                            break;
                        case 13:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame13Slot1(frameWidth, frameHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame13Slot2(frameWidth, frameHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame13Slot3(frameWidth, frameHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame13Slot4(frameWidth, frameHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame13Slot5(frameWidth, frameHeight);
                            }
                            break;
                        case 17:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame17Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame17Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame17Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame17Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame17Slot5(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 18:
                            if (fromSource == 1)
                            {
                                finalBitmap = createFivePhotoFrame18Slot1(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame18Slot2(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame18Slot3(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame18Slot4(sizeOfSquare, sizeOfSquare);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame18Slot5(sizeOfSquare, sizeOfSquare);
                            }
                            break;
                        case 19:
                            if (fromSource == 1)
                            {
                                // Five-slot style 19 is sized from viewWidth and viewHeight, while
                                // six-slot style 19 uses frameWidth and frameHeight.
                                finalBitmap = createFivePhotoFrame19Slot1(viewWidth, viewHeight);
                            }
                            else if (fromSource == 2)
                            {
                                finalBitmap = createFivePhotoFrame19Slot2(viewWidth, viewHeight);
                            }
                            else if (fromSource == 3)
                            {
                                finalBitmap = createFivePhotoFrame19Slot3(viewWidth, viewHeight);
                            }
                            else if (fromSource == 4)
                            {
                                finalBitmap = createFivePhotoFrame19Slot4(viewWidth, viewHeight);
                            }
                            else if (fromSource == 5)
                            {
                                finalBitmap = createFivePhotoFrame19Slot5(viewWidth, viewHeight);
                            }
                            break;
                    }
                    // This layout applies the result through a switch rather than an if-else
                    // chain; a fromSource outside 1 to 5 matches no case and no view changes.
                    switch (fromSource)
                    {
                        case 1:
                            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            firstImageView.setImageBitmap(finalBitmap);
                            primaryTouchListener.currentMatrix.set(leftMatrix);
                            break;
                        case 2:
                            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            topImageView.setImageBitmap(finalBitmap);
                            topTouchListener.currentMatrix.set(topMatrix);
                            break;
                        case 3:
                            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            secondImageView.setImageBitmap(finalBitmap);
                            slotThree.currentMatrix.set(matrixFive);
                            break;
                        case 4:
                            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            bottomImageView.setImageBitmap(finalBitmap);
                            bottomTouchHandler.currentMatrix.set(bottomMatrix);
                            break;
                        case 5:
                            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            backImageView.setImageBitmap(finalBitmap);
                            // Slot 5's listener transform is reset from middleMatrix.
                            backState.currentMatrix.set(middleMatrix);
                            break;
                    }
                    break;
                // Six-slot layout, the only one that writes to bottomImageView2.
                case 6:
                    // Generated styles are 2, 3, 4, 6, 7, 10, 13, 14, 15, 17, 18 and 19; styles 2,
                    // 4 and 15 are generated in no other layout.
                    if (frameType != 2 && frameType != 3 && frameType != 4 && frameType != 6 && frameType != 7
                            && frameType != 10 && frameType != 13 && frameType != 14 && frameType != 15
                            && frameType != 17 && frameType != 18 && frameType != 19)
                    {
                        // Raw path for six slots.
                        switch (fromSource)
                        {
                            case 1:
                                firstImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                firstImageView.setImageBitmap(primaryBitmap);
                                primaryTouchListener.hasMoved = false;
                                break;
                            case 2:
                                topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                topImageView.setImageBitmap(secondaryBitmap);
                                topTouchListener.hasMoved = false;
                                break;
                            case 3:
                                secondImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                secondImageView.setImageBitmap(tertiaryBitmap);
                                slotThree.hasMoved = false;
                                break;
                            case 4:
                                bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                bottomImageView.setImageBitmap(bottomBitmap);
                                bottomTouchHandler.hasMoved = false;
                                break;
                            case 5:
                                backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                backImageView.setImageBitmap(accentBitmap);
                                backState.hasMoved = false;
                                break;
                            case 6:
                                // Slot 6 raw path: bottomImageView2 shows bitmapFrame4.
                                bottomImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                bottomImageView2.setImageBitmap(bitmapFrame4);
                                // Clears bottomTouchState's hasMoved flag.
                                bottomTouchState.hasMoved = false;
                                break;
                        }
                        break;
                    }

                    // Helper choice uses nested switches. Sizes: 2, 3, 4, 6 and 17 are square; 7,
                    // 14, 15, 18 and 19 use frameWidth by frameHeight; 10 and 13 use viewWidth by
                    // viewHeight.
                    switch (frameType)
                    {
                        case 2:
                            // A break inside this inner switch leaves only the inner switch; the
                            // outer break after it is what stops execution at this style.
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame2Slot1(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame2Slot2(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame2Slot3(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame2Slot4(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame2Slot5(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame2Slot6(sizeOfSquare, sizeOfSquare);
                                    break;
                            }
                            // Without this break, style 2 would fall into case 3 and finalBitmap
                            // would be replaced by the style 3 helper's result.
                            break;
                        case 3:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame3Slot1(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame3Slot2(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame3Slot3(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame3Slot4(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame3Slot5(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame3Slot6(sizeOfSquare, sizeOfSquare);
                                    break;
                            }
                            // Each style block ends with its own outer break for the same
                            // fall-through reason.
                            break;
                        case 4:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame4Slot1(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame4Slot2(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame4Slot3(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame4Slot4(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame4Slot5(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame4Slot6(sizeOfSquare, sizeOfSquare);
                                    break;
                            }
                            break;
                        case 6:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame6Slot1(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame6Slot2(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame6Slot3(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame6Slot4(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame6Slot5(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame6Slot6(sizeOfSquare, sizeOfSquare);
                                    break;
                            }
                            break;
                        case 7:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame7Slot1(frameWidth, frameHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame7Slot2(frameWidth, frameHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame7Slot3(frameWidth, frameHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame7Slot4(frameWidth, frameHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame7Slot5(frameWidth, frameHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame7Slot6(frameWidth, frameHeight);
                                    break;
                            }
                            break;
                        case 10:
                            switch (fromSource)
                            {
                                case 1:
                                    // Style 10 is sized from viewWidth and viewHeight here, as is
                                    // style 13 below.
                                    finalBitmap = createSixPhotoFrame10Slot1(viewWidth, viewHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame10Slot2(viewWidth, viewHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame10Slot3(viewWidth, viewHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame10Slot4(viewWidth, viewHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame10Slot5(viewWidth, viewHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame10Slot6(viewWidth, viewHeight);
                                    break;
                            }
                            break;
                        case 13:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame13Slot1(viewWidth, viewHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame13Slot2(viewWidth, viewHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame13Slot3(viewWidth, viewHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame13Slot4(viewWidth, viewHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame13Slot5(viewWidth, viewHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame13Slot6(viewWidth, viewHeight);
                                    break;
                            }
                            break;
                        case 14:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame14Slot1(frameWidth, frameHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame14Slot2(frameWidth, frameHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame14Slot3(frameWidth, frameHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame14Slot4(frameWidth, frameHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame14Slot5(frameWidth, frameHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame14Slot6(frameWidth, frameHeight);
                                    break;
                            }
                            break;
                        // Style 15 is rectangular and is generated by no other layout.
                        case 15:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame15Slot1(frameWidth, frameHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame15Slot2(frameWidth, frameHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame15Slot3(frameWidth, frameHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame15Slot4(frameWidth, frameHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame15Slot5(frameWidth, frameHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame15Slot6(frameWidth, frameHeight);
                                    break;
                            }
                            break;
                        // Style 17 is square in every layout that generates it.
                        case 17:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame17Slot1(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame17Slot2(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame17Slot3(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame17Slot4(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame17Slot5(sizeOfSquare, sizeOfSquare);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame17Slot6(sizeOfSquare, sizeOfSquare);
                                    break;
                            }
                            break;
                        case 18:
                            switch (fromSource)
                            {
                                case 1:
                                    finalBitmap = createSixPhotoFrame18Slot1(frameWidth, frameHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame18Slot2(frameWidth, frameHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame18Slot3(frameWidth, frameHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame18Slot4(frameWidth, frameHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame18Slot5(frameWidth, frameHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame18Slot6(frameWidth, frameHeight);
                                    break;
                            }
                            break;
                        case 19:
                            switch (fromSource)
                            {
                                case 1:
                                    // Style 19 here uses frameWidth by frameHeight.
                                    finalBitmap = createSixPhotoFrame19Slot1(frameWidth, frameHeight);
                                    break;
                                case 2:
                                    finalBitmap = createSixPhotoFrame19Slot2(frameWidth, frameHeight);
                                    break;
                                case 3:
                                    finalBitmap = createSixPhotoFrame19Slot3(frameWidth, frameHeight);
                                    break;
                                case 4:
                                    finalBitmap = createSixPhotoFrame19Slot4(frameWidth, frameHeight);
                                    break;
                                case 5:
                                    finalBitmap = createSixPhotoFrame19Slot5(frameWidth, frameHeight);
                                    break;
                                case 6:
                                    finalBitmap = createSixPhotoFrame19Slot6(frameWidth, frameHeight);
                                    break;
                            }
                            break;
                    }

                    // Writes the helper's bitmap to the picked slot's view.
                    switch (fromSource)
                    {
                        case 1:
                            firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            firstImageView.setImageBitmap(finalBitmap);
                            primaryTouchListener.currentMatrix.set(leftMatrix);
                            break;
                        case 2:
                            topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            topImageView.setImageBitmap(finalBitmap);
                            topTouchListener.currentMatrix.set(topMatrix);
                            break;
                        case 3:
                            secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            secondImageView.setImageBitmap(finalBitmap);
                            slotThree.currentMatrix.set(matrixFive);
                            break;
                        case 4:
                            bottomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            bottomImageView.setImageBitmap(finalBitmap);
                            bottomTouchHandler.currentMatrix.set(bottomMatrix);
                            break;
                        case 5:
                            backImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            backImageView.setImageBitmap(finalBitmap);
                            backState.currentMatrix.set(middleMatrix);
                            break;
                        case 6:
                            // Slot 6 generated path: FIT_CENTER on bottomImageView2.
                            bottomImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            bottomImageView2.setImageBitmap(finalBitmap);
                            // Resets bottomTouchState's transform from lastMatrix.
                            bottomTouchState.currentMatrix.set(lastMatrix);
                            break;
                    }
                    // Ends the six-slot case; any other currentFrame value skips all display work.
                    break;
            }
        }
    }
}
