/*
 * Shows the photo frame icons of one frame set in a RecyclerView, where each tile's shape and
 * visibility depend on which set currentFrame picks, and holds touch helpers for moving a frame's
 * picture with one or two pointers. FrameAdapter reads the activity's fields directly at bind
 * time: currentFrame, activeFrameNames, the six per-set lists of hidden positions, the three
 * shared LayoutParams, and the isScaling and rotationAngle pair. Those fields must be filled
 * before the first bind, and a change to them appears only when items are bound again. Each bind
 * looks up the icon address for its position, applies one of three tile shapes, hides listed
 * positions, marks the selected position, loads the icon and sends clicks to onFrameClicked.
 * FrameTouchListener keeps per-frame matrices and pointer state, and its helpers measure the
 * midpoint, angle and distance of the first two pointers.
 */
package galsavio.edit_photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import images.ImageLoader;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import java.util.ArrayList;

/**
 * Acts as its own drag and gesture listener, and nests the adapter and the touch listener as inner
 * classes, so both read and write this activity's fields without any handoff.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * Selects the frame set in onBindViewHolder: the values 1 to 5 each have their own branch, and
     * every other value, including 0 and negatives, falls to the last branch.
     */
    private int currentFrame;
    /**
     * Positions hidden when currentFrame is 5. The list is raw, and contains(i) boxes the position
     * to an Integer, so only Integer entries equal to it match: an Integer 3 hides position 3, but
     * a String "3" or a Long 3 does not.
     */
    private ArrayList fiveHiddenIcons;
    /**
     * Positions hidden when currentFrame is 1; the same Integer matching rule applies.
     */
    private ArrayList firstFrameIndexes;
    /**
     * Positions hidden when currentFrame is 4; whatever the name suggests, entries match only when
     * they are Integer positions.
     */
    private ArrayList fourIconUrlList;
    /**
     * Icon addresses, one per list row; the length is the item count, and each entry is both the
     * switch key that picks the tile shape and the source that the image loader fetches.
     */
    private String[] activeFrameNames;
    /**
     * Gates the selection indicator update in onBindViewHolder; while it is false, binding leaves
     * the indicator as it was.
     */
    private boolean isScaling;
    /**
     * This instance and the two below are each shared by every tile they are applied to, so
     * changing the width or height of one instance resizes all tiles that use it.
     */
    private FrameLayout.LayoutParams layoutParamsWide;
    private FrameLayout.LayoutParams borderLayoutParams;
    private FrameLayout.LayoutParams layoutParamsTall;
    /**
     * Holds the adapter position whose selection indicator is shown while isScaling is true.
     */
    private int rotationAngle;
    private RelativeLayout bottomContainer;
    private int squareSize;
    private ImageView frameImageView;
    private FrameTouchListener slotThree;
    /**
     * Positions hidden when currentFrame is 3.
     */
    private ArrayList frameIndices;
    /**
     * Positions hidden when currentFrame is 2.
     */
    private ArrayList doubleHiddenIcons;
    /**
     * Positions hidden for any currentFrame outside 1 to 5.
     */
    private ArrayList sixHiddenIcons;


    /**
     * Serves a single view type and, as a non-static inner class, rereads the activity's fields on
     * every bind instead of keeping its own copy.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {


        /**
         * Used both to inflate item views and as the image loader's context, so it must be
         * non-null before the first holder is created.
         */
        private Context context;

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The parent is passed so the item's layout parameters resolve against the
            // RecyclerView, and attachToRoot is false because RecyclerView adds the view itself.
            return new FrameViewHolder(LayoutInflater.from(context).inflate(LayoutIds.frame_list_item, viewGroup, false));
        }

        // Each frame icon gets the tile shape of its frame; frames already listed are hidden
        @Override
        public void onBindViewHolder(@NonNull final FrameViewHolder frameViewHolder, final int i) {
            // Only the first test uses this local; the later branches read the field again, which
            // gives the same value within one bind.
            int int_value = FrameSelectedActivity.this.currentFrame;
            if (int_value == 1) {
                // A String switch compares with equals, so a null entry throws
                // NullPointerException here, outside the try further down. An address that no case
                // lists leaves the container's params untouched, so a recycled holder keeps the
                // shape from the position it showed before.
                String frameUrl = activeFrameNames[i];
                switch (frameUrl) {
                    case "https://frames.example/photoframes/single/single_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/single/single_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/single/single_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/single/single_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/single/single_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/single/single_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/single/single_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                }
                // Both outcomes are set explicitly because holders are recycled: without the
                // VISIBLE branch, a card hidden at one position would stay hidden after being
                // reused for another. GONE also removes the card's space from the layout.
                if (firstFrameIndexes.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }

            } else if (FrameSelectedActivity.this.currentFrame == 2) {
                // The second set follows the same pattern: the address picks one of the three
                // shared params, and then the hidden list for this set is checked.
                String frameUrl = activeFrameNames[i];

                switch (frameUrl) {

                    case "https://frames.example/photoframes/double/double_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/double/double_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/double/double_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/double/double_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/double/double_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/double/double_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                }
                // Uses the hidden list for set 2; a position listed in another set's list has no
                // effect here.
                if (doubleHiddenIcons.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }


            } else if (FrameSelectedActivity.this.currentFrame == 3) {
                String frameUrl = activeFrameNames[i];

                // The case labels are not in numeric order, which does not matter because String
                // labels are matched by equality and Java rejects duplicate labels at compile
                // time.
                switch (frameUrl) {
                    case "https://frames.example/photoframes/tripple/triple_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/tripple/triple_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                }
                // Uses the hidden list for set 3, with the same boxed Integer matching.
                if (frameIndices.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }


            } else if (FrameSelectedActivity.this.currentFrame == 4) {
                String frameUrl = activeFrameNames[i];

                // The fourth set maps each of its twenty addresses to one of the same three shared
                // params.
                switch (frameUrl) {


                    case "https://frames.example/photoframes/four/four_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/four/four_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/four/four_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/four/four_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                }
                // Uses the hidden list for set 4; entries match only as Integer positions.
                if (fourIconUrlList.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }
            } else if (FrameSelectedActivity.this.currentFrame == 5) {
                String frameUrl = activeFrameNames[i];

                // In the fifth set, the first several cases all use borderLayoutParams, but each
                // label still needs its own case because no case falls through.
                switch (frameUrl) {


                    case "https://frames.example/photoframes/five/five_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/five/five_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/five/five_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/five/five_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                }
                // Uses the hidden list for set 5.
                if (fiveHiddenIcons.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }


            } else {
                // This branch covers every currentFrame other than 1 to 5, so an unexpected value
                // still shows the sixth set's shapes, keyed on whatever activeFrameNames holds.
                String frameUrl = activeFrameNames[i];

                switch (frameUrl) {
                    case "https://frames.example/photoframes/six/six_icon1.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon2.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon3.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon4.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon5.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon6.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon7.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon8.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon9.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon10.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon11.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon12.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon13.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon14.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsWide);
                        break;
                    case "https://frames.example/photoframes/six/six_icon15.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon16.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon17.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon18.png":
                        frameViewHolder.itemContainer.setLayoutParams(layoutParamsTall);
                        break;
                    case "https://frames.example/photoframes/six/six_icon19.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                    case "https://frames.example/photoframes/six/six_icon20.png":
                        frameViewHolder.itemContainer.setLayoutParams(borderLayoutParams);
                        break;
                }
                // Uses the hidden list for the last branch.
                if (sixHiddenIcons.contains(i)) {
                    frameViewHolder.cardView.setVisibility(View.GONE);
                } else {
                    frameViewHolder.cardView.setVisibility(View.VISIBLE);
                }


            }
            // When isScaling is false, nothing here runs, and a recycled holder keeps the
            // indicator state from its earlier position.
            if (isScaling) {
                // Example: with rotationAngle 4, position 4 shows the indicator and every other
                // position hides it. INVISIBLE keeps the indicator's space, so tiles do not shift
                // when the selection moves.
                if (i == rotationAngle) {
                    frameViewHolder.selectionIndicator.setVisibility(View.VISIBLE);
                } else {
                    frameViewHolder.selectionIndicator.setVisibility(View.INVISIBLE);
                }
            }

            // Shape and visibility are already applied before this try, so a failed load still
            // leaves the tile correctly sized and shown or hidden.
            try {
                // Loads the same address used as the switch key into iconView, with 0.1 passed as
                // the thumbnail factor and toolIconFourteen as the placeholder.
                ImageLoader.with(context).load(activeFrameNames[i]).thumbnail(.1f).skipMemoryCache(false).placeholder(ResourceIds.toolIconFourteen).into(frameViewHolder.iconView);
                // The lambda captures the position and holder from this bind, so if items move
                // without being bound again, a click reports the position the holder had at bind
                // time. The listener is on itemContainer, not on the whole item view.
                frameViewHolder.itemContainer.setOnClickListener(view -> onFrameClicked(i, frameViewHolder, view));

            } catch (IllegalArgumentException illegalArgumentException) {
                // If the load call throws, the listener line above is skipped, so this holder
                // keeps a click listener from an earlier bind, or none.
                illegalArgumentException.printStackTrace();
            } catch (Exception e) {
                // Any other exception is printed and also logged under the tag "TAG"; binding then
                // continues with the next item.
                e.printStackTrace();
                Log.e("TAG", "error", e);


            }


        }


        @Override
        public int getItemCount() {
            // Every bind indexes activeFrameNames by position, so hidden-list entries outside 0 to
            // length minus 1 never match anything.
            return activeFrameNames.length;
        }


        @Override
        public int getItemViewType(int position) {
            // With a single view type, any holder can be reused for any position; this is why
            // every bind resets the shape and visibility.
            return 0;
        }


        /**
         * Caches the four child views once per created holder, so binds do not search the view
         * tree again.
         */
        class FrameViewHolder extends RecyclerView.ViewHolder {


            private CardView cardView;
            private ImageView iconView;
            RelativeLayout itemContainer;
            private TextView selectionIndicator;

            FrameViewHolder(View itemView) {
                super(itemView);
                // If the inflated layout lacks one of these ids, findViewById returns null, and
                // the first bind that touches that view throws NullPointerException.
                cardView = itemView.findViewById(DrawableIds.frame_card);
                iconView = itemView.findViewById(DrawableIds.frame_icon);
                itemContainer = itemView.findViewById(DrawableIds.frame_container);
                selectionIndicator = itemView.findViewById(DrawableIds.frame_selected);


            }


        }

    }


    /**
     * Holds the touch state for one frame, identified by the index given at construction; each
     * frame that needs gestures gets its own instance, so matrices are not shared between frames.
     */
    public class FrameTouchListener implements View.OnTouchListener {
        private boolean active;
        private int pointerCount;
        boolean hasMoved;
        private int activePointerId;
        private long lastTapTime;
        private long downTime;

        /**
         * Both matrices start as identity, so a frame begins unmoved, unscaled and unrotated.
         */
        private Matrix currentMatrix = new Matrix();
        private Matrix matrix = new Matrix();
        /**
         * Starts at 0 before any gesture has begun.
         */
        private int touchMode = 0;
        private float oldRotation = 0;
        private PointF startPoint = new PointF();
        private PointF midPoint = new PointF();
        /**
         * Starts at 1, meaning no scaling yet.
         */
        private float oldScale = 1f;
        /**
         * Stays null until something fills it with matrix values.
         */
        private float[] matrixValues = null;
        private int frameIndex;

        /**
         * Only stores the frame index; all other state starts from the field initialisers above.
         */
        FrameTouchListener(int i) {
            frameIndex = i;
        }

        // Reads the action name and every pointer's position; the values are not used
        private void describeEvent(MotionEvent event) {
            // Masking with 255 keeps the low byte, the action code without the pointer-index bits.
            // For example, a second finger going down gives 0x105, which masks to 5 and selects
            // "POINTER_DOWN".
            String actionName = (new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"})[event.getAction() & 255];
            int i = 0;
            // Walks every pointer in the event in index order; the pointer ids and coordinates it
            // reads are discarded.
            while (i < event.getPointerCount()) {
                event.getPointerId(i);
                event.getX(i);
                event.getY(i);
                i++;
                event.getPointerCount();
            }
        }

        /**
         * Writes into the caller's PointF instead of returning a new one, so one field can be
         * reused across events. Example: pointers at (100, 200) and (300, 400) sum to (400, 600),
         * and halving gives (200, 300). At least two pointers are needed, because index 1 is read.
         */
        private void midPoint(PointF pointF, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            pointF.set(x / 2.0f, y / 2.0f);
        }

        /**
         * Returns the angle of the line from pointer 1 to pointer 0 in degrees, from minus 180 to
         * 180, with y growing downward as in screen coordinates. Example: pointer 0 at (0, 100)
         * and pointer 1 at (0, 0) give atan2(100, 0), which is 90 degrees.
         */
        private float rotation(MotionEvent event) {
            return (float) Math.toDegrees(Math.atan2((double) (event.getY(0) - event.getY(1)), (double) (event.getX(0) - event.getX(1))));
        }

        /**
         * Straight-line distance between the first two pointers. Example: pointers at (3, 4) and
         * (0, 0) give sqrt(9 + 16) = 5. Comparing this distance across events gives a pinch scale
         * factor.
         */
        private float spacing(MotionEvent event) {
            float xDistance = event.getX(0) - event.getX(1);
            float yDistance = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((double) ((xDistance * xDistance) + (yDistance * yDistance)));
        }
    }

}
