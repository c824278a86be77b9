/*
 * Holds the state of an Android activity built around photo frames with one to six photo slots,
 * and the remote PNG lists those frames come from. Each slot has a set of fields sharing an
 * ordinal from first to sixth: an ImageView, a Bitmap, a Matrix, a Path, a RelativeLayout
 * container and an ImageSlot. Code that changes one slot has to keep the fields of that ordinal in
 * step with each other. For each slot count there are two 20-entry URL arrays, one of full frame
 * images and one of thumbnails, whose entries line up by index. Because the activity implements
 * the drag and gesture listener interfaces, it can be registered to receive drag events and
 * gesture callbacks itself.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Implementing View.OnDragListener and GestureDetector.OnGestureListener obliges the class to
 * define onDrag plus onDown, onShowPress, onSingleTapUp, onScroll, onLongPress and onFling. An
 * instance can then be passed wherever either listener type is expected.
 */
public class FrameSelectedActivity extends BaseActivity implements View.OnDragListener, GestureDetector.OnGestureListener {
    /**
     * screenHeight and screenWidth are static, so every instance in the process reads and writes
     * the same pair, and the values outlive any single activity instance. Both hold 0 until some
     * code assigns them.
     */
    public static int screenHeight;
    public static int screenWidth;
    /**
     * Bitmap for the sixth ordinal, declared apart from firstSlotBitmap through fifthSlotBitmap at
     * the end of the field list.
     */
    private Bitmap sixthSlotBitmap;
    /**
     * These FrameLayout.LayoutParams only suit views whose parent is a FrameLayout. Setting them
     * on a view inside a RelativeLayout, such as the slot containers, can fail with a
     * ClassCastException during layout.
     */
    private FrameLayout.LayoutParams borderLayoutParams;
    private FrameLayout.LayoutParams layoutParamsTall;
    private FrameLayout.LayoutParams layoutParamsWide;
    private int rowCount;
    private int columnCount;
    private int frameHeight;
    private int frameWidth;
    /**
     * This field, portraitLayoutParams, squareLayoutParams and fullScreenParams are
     * RelativeLayout.LayoutParams. They apply only to views whose parent is a RelativeLayout, such
     * as views placed inside canvasContainer or the slot containers.
     */
    private RelativeLayout.LayoutParams centerLayoutParams;
    /**
     * Java gives boolean fields the initial value false, so this flag, isScaling and isSwapping
     * all begin cleared for each new activity instance.
     */
    private boolean dragEnabled;
    private RelativeLayout.LayoutParams portraitLayoutParams;
    private boolean isScaling;
    private int viewHeight;
    private RelativeLayout.LayoutParams squareLayoutParams;
    /**
     * Starts at 0, the value every int field holds before assignment, so an unset selection and
     * index 0 cannot be told apart by value alone.
     */
    private int selectedSlotIndex;
    private ImageView firstImageView;
    private String singleFramePath;
    /**
     * A Dialog kept in a field holds the context it was built with. Android reports a leaked
     * window if a dialog such as this one or frameDialog is still showing when the activity is
     * destroyed.
     */
    private Dialog confirmDialog;
    private ImageView secondImageView;
    private String doubleFramePath;
    private ImageView confirmPreview;
    private ImageView thirdImageView;
    private String tripleFramePath;
    private ImageView fourthImageView;
    private String fourFramePath;
    private ImageView fifthImageView;
    private String fiveFramePath;
    private ImageView sixthImageView;
    private String sixFramePath;
    private int viewWidth;
    private int currentFrame;
    private int squareSize;
    /**
     * Null until assigned, so reading its length or an element before then throws a
     * NullPointerException.
     */
    private String[] activeFrameNames;
    /**
     * Held as an int, so any angle stored here is a whole number and a fractional rotation is
     * truncated on assignment from a float.
     */
    private int rotationAngle;
    /**
     * Raw ArrayList, like doubleFrameList through sixFrameList. Elements come out typed as Object
     * and need a cast, and the compiler does not check what is added, so a wrong element type only
     * shows up as a ClassCastException when read.
     */
    private ArrayList singleFrameList;
    /**
     * An android.graphics.Path describes a shape outline. The six slot Path fields follow the same
     * first-to-sixth numbering as the slot ImageView, Matrix and container fields.
     */
    private Path firstSlotPath;
    private ArrayList doubleFrameList;
    private Path secondSlotPath;
    private ArrayList tripleFrameList;
    private Path thirdSlotPath;
    private ArrayList fourFrameList;
    private Path fourthSlotPath;
    private ArrayList fiveFrameList;
    private Path fifthSlotPath;
    private ArrayList sixFrameList;
    private Path sixthSlotPath;
    private Dialog frameDialog;
    /**
     * Package-private, unlike most fields here, as are pageCount, frameType, fullScreenParams,
     * frameList, displayMetrics and the URL arrays. Other classes in
     * galsavio.edit_photo can read or change them directly.
     */
    int frameCount;
    /**
     * A java.io.File only names a path; holding one does not create, open or lock anything on
     * disk.
     */
    private File savedFile;
    int pageCount;
    private FrameSelectedActivity.FrameAdapter frameAdapter;
    RelativeLayout.LayoutParams fullScreenParams;
    /**
     * Each ImageSlot field is declared next to a container field, but it shares its ordinal, not
     * its neighbour's, with the slot ImageView, Bitmap, Matrix and Path of the same name.
     */
    private FrameSelectedActivity.ImageSlot firstImageSlot;
    /**
     * A RecyclerView shows no items until it has both an adapter and a LayoutManager set.
     */
    RecyclerView frameList;
    private FrameSelectedActivity.ImageSlot secondImageSlot;
    int frameType;
    private FrameSelectedActivity.ImageSlot thirdImageSlot;
    /**
     * widthPixels and heightPixels in DisplayMetrics are in pixels, and density converts dp to
     * pixels as pixels = dp × density. For example, 100dp at density 2.0 gives 200 pixels.
     */
    DisplayMetrics displayMetrics;
    private FrameSelectedActivity.ImageSlot fourthImageSlot;
    /**
     * The six slot containers are RelativeLayouts, so children added to them take
     * RelativeLayout.LayoutParams, not the FrameLayout ones above.
     */
    private RelativeLayout firstSlotContainer;
    private FrameSelectedActivity.ImageSlot fifthImageSlot;
    private RelativeLayout secondSlotContainer;
    private FrameSelectedActivity.ImageSlot sixthImageSlot;
    private RelativeLayout thirdSlotContainer;
    /**
     * An android.graphics.Matrix is mutable, so each slot has its own field. Pointing two slot
     * fields at one instance would make a change through one show through the other.
     */
    private Matrix firstSlotMatrix;
    private RelativeLayout fourthSlotContainer;
    private Matrix secondSlotMatrix;
    private RelativeLayout fifthSlotContainer;
    private Matrix thirdSlotMatrix;
    private RelativeLayout sixthSlotContainer;
    private Matrix fourthSlotMatrix;
    private ImageView backgroundImageView;
    private Matrix fifthSlotMatrix;
    private RelativeLayout centerContainer;
    private Matrix sixthSlotMatrix;
    private RelativeLayout bottomContainer;
    /**
     * A GestureDetector invokes its listener only for MotionEvents handed to its onTouchEvent.
     * Touches that are not passed on that way never reach onDown, onScroll or the other gesture
     * callbacks.
     */
    private GestureDetector gestureDetector;
    /**
     * swapSourceIndex and swapTargetIndex both default to 0, so before either is set they name the
     * same index and a swap between them would leave everything in place.
     */
    private int swapSourceIndex;
    private ImageView backImageView;
    private Bitmap frameBitmap;
    private RelativeLayout canvasContainer;
    private boolean isSwapping;
    private int swapTargetIndex;
    /**
     * Each Bitmap referenced from these fields stays reachable, with its pixel buffer, for as long
     * as the activity instance does, because the garbage collector cannot free a Bitmap still held
     * here.
     */
    private Bitmap firstSlotBitmap;
    private Bitmap secondSlotBitmap;
    private Bitmap thirdSlotBitmap;
    private Bitmap fourthSlotBitmap;
    private Bitmap fifthSlotBitmap;
    // Frame image URLs, one array per number of photo slots
    String[] singleFrameUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/single/single_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_20.png"
    };
    /**
     * Twenty entries numbered 1 to 20, so index i holds the file numbered i + 1. Index 0 is
     * double_1.png and index 19 is double_20.png; index 20 or higher throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] doubleFrameUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/double/double_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_20.png"
    };
    /**
     * The directory segment of these paths is tripple while the file names begin with triple_.
     * Anything that builds such a path from the slot count has to use each spelling where it
     * appears.
     */
    String[] tripleFrameUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_20.png"
    };
    /**
     * Same layout as the other frame arrays despite its different name: 20 entries in file-number
     * order, index 0 through 19.
     */
    String[] fourFrameUrlArray = {
            "https://storage.googleapis.com/editphoto/photoframes/four/four_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_20.png"
    };
    /**
     * Instance field initializers run on every construction, so each activity instance builds its
     * own copy of this array and of the others.
     */
    String[] fiveFrameUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/five/five_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_20.png"
    };
    /**
     * Non-final, so code in this class or package can replace the whole array or change an entry,
     * and later lookups by index return the new value.
     */
    String[] sixFrameUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/six/six_1.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_2.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_3.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_4.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_5.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_6.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_7.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_8.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_9.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_10.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_11.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_12.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_13.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_14.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_15.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_16.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_17.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_18.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_19.png",
            "https://storage.googleapis.com/editphoto/photoframes/six/six_20.png"
    };
    // Thumbnail URLs for the frame picker
    String[] singleIconUrls = {"https://storage.googleapis.com/editphoto/photoframes/single/single_icon1.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon2.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon3.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon4.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon5.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon6.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon7.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon8.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon9.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon10.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon11.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon12.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon13.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon14.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon15.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon16.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon17.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon18.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon19.png",
            "https://storage.googleapis.com/editphoto/photoframes/single/single_icon20.png"
    };

    /**
     * Entry i names double_icon with number i + 1, the same number as entry i of doubleFrameUrls,
     * so a position picked in a thumbnail list can index the full-size array directly. For
     * example, position 4 pairs double_icon5 with double_5.
     */
    String[] doubleIconUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon1.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon2.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon3.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon4.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon5.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon6.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon7.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon8.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon9.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon10.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon11.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon12.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon13.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon14.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon15.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon16.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon17.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon18.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon19.png",
            "https://storage.googleapis.com/editphoto/photoframes/double/double_icon20.png"
    };
    /**
     * Pairs index for index with tripleFrameUrls and uses the same tripple directory with triple_
     * file names.
     */
    String[] tripleIconUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon1.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon2.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon3.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon4.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon5.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon6.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon7.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon8.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon9.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon10.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon11.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon12.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon13.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon14.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon15.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon16.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon17.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon18.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon19.png",
            "https://storage.googleapis.com/editphoto/photoframes/tripple/triple_icon20.png"
    };
    /**
     * Pairs index for index with fourFrameUrlArray, whose name does not follow the Urls pattern of
     * the other frame arrays.
     */
    String[] fourIconUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon1.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon2.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon3.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon4.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon5.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon6.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon7.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon8.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon9.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon10.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon11.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon12.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon13.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon14.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon15.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon16.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon17.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon18.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon19.png",
            "https://storage.googleapis.com/editphoto/photoframes/four/four_icon20.png"
    };
    /**
     * Twenty thumbnails matching fiveFrameUrls position for position, so both arrays share the
     * valid index range 0 to 19.
     */
    String[] fiveIconUrls = {
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon1.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon2.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon3.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon4.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon5.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon6.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon7.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon8.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon9.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon10.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon11.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon12.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon13.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon14.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon15.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon16.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon17.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon18.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon19.png",
            "https://storage.googleapis.com/editphoto/photoframes/five/five_icon20.png"
    };
}
