/*
 * Lets the user reposition, zoom, rotate and swap photos inside a multi-slot frame layout, where
 * each slot's ImageView gets its own FrameTouchListener. Every listener writes shared activity
 * state: selectedFrame is the 1-based slot last touched, bitmapsList holds the bitmaps in slot
 * order, and one field per slot caches that slot's bitmap. A touch event is first offered to the
 * view and then to the gesture detector, and then turned into a drag or pinch matrix. A double tap
 * opens a confirmation dialog with the touched slot's bitmap. When a selection is pending,
 * touching another slot swaps the two bitmaps and redraws the slot pair for the current frame
 * count.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the slot bitmaps and selection state that every slot's FrameTouchListener reads and
 * changes, and supplies the per-slot update and preview methods those listeners call.
 */
public class FrameSelectedActivity extends base.BaseActivity implements
		View.OnDragListener, GestureDetector.OnGestureListener {

	/**
	 * Raw list of slot bitmaps, where slot n is at index n-1; Collections.swap reorders it and the
	 * per-slot bitmap fields are then re-read from it.
	 */
	private ArrayList bitmapsList = new ArrayList<>();
	/**
	 * Static screen size, passed unchanged to every preview method along with the current matrix.
	 */
	public static int screenHeight;
	/**
	 * Receives only the touch events that the touched ImageView does not consume itself.
	 */
	private GestureDetector gesturedetector;
	public static int screenWidth;
	private RelativeLayout bottomLayout;
	/**
	 * currentFrameIndex is the 1-based slot waiting to be swapped, or 0 after a swap; frameCount
	 * picks which family of update methods runs; selectedFrame is the slot touched last.
	 */
	private int currentFrameIndex, frameCount, selectedFrame;
	/**
	 * dragEnabled is true after a touch lands on a drawn pixel and false after one lands on a
	 * transparent pixel; hasSelection means a swap is pending for the next slot touched.
	 */
	private boolean dragEnabled, hasSelection;

	/**
	 * Dialog shown on a double tap; confirmPreview is the image inside it that gets the touched
	 * slot's bitmap.
	 */
	private Dialog confirmDialog;
	private ImageView confirmPreview;
	/**
	 * One cached bitmap per slot, in slot order: photoBitmap, photoBitmap2, photoBitmap3,
	 * bottomBitmap, accentBitmap, bitmapFrame4 match slots 1 to 6, both in the preview switch and
	 * in the swap code.
	 */
	private Bitmap photoBitmap;
	private Bitmap photoBitmap2;
	private Bitmap photoBitmap3;
	private Bitmap bottomBitmap;
	private Bitmap bitmapFrame4;
	private Bitmap accentBitmap;

	
	/**
	 * Per-slot touch handler: it keeps its own transform matrices and tap timing, but shares
	 * selection and bitmaps through the outer activity.
	 */
	public class FrameTouchListener implements View.OnTouchListener {
		private long lastDownTime;
		private long lastTapTime;
		private int most_recent_pointer;
		private int pointerCount;
		private boolean pressed;
		boolean hasMoved;
		private Matrix currentMatrix;
		private PointF fingerLocation;
		private Matrix canvasMatrix;
		private int frameIndex;
		private float lastScale;
		private PointF mid;
		private float[] rotationMatrix;
		private float rotationDegrees;
		private int touchMode;

		/**
		 * Starts with identity matrices, no touch mode (0), scale reference 1 and no pinch start,
		 * so the first touch always begins as a plain drag.
		 */
		public FrameTouchListener() {
			this.currentMatrix = new Matrix();
			this.canvasMatrix = new Matrix();
			this.touchMode = 0;
			this.rotationDegrees = 0.0f;
			this.fingerLocation = new PointF();
			this.mid = new PointF();
			this.lastScale = 1.0f;
			this.rotationMatrix = null;
		}

		/**
		 * Consumes every event it does not reject, building canvasMatrix as a saved matrix
		 * (currentMatrix) plus the change since the gesture started, so errors do not add up
		 * across moves.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			ImageView frameView = (ImageView) v;
			// Recorded for every event, before the action is handled.
			this.pointerCount = event.getPointerCount();
			// The gesture detector gets the event only when the ImageView's own handling returns
			// false.
			if (!frameView.onTouchEvent(event)) {
				FrameSelectedActivity.this.gesturedetector.onTouchEvent(event);
			}
			describeEvent(event);
			// Masking with 0xFF drops the pointer index, so the codes are the standard MotionEvent
			// actions: 0 down, 1 up, 2 move, 5 second pointer down, 6 pointer up.
			switch (event.getAction() & 0xFF) {
			case 0:
				// Touches on transparent pixels of a masked frame are not handled
				if (this.pressed
						&& ((BitmapDrawable) frameView.getDrawable())
								.getBitmap().getPixel((int) event.getX(),
								(int) event.getY()) == 0) {
					// Returning false leaves the event unconsumed, and no matrix, selection or tap
					// state changes for this touch.
					FrameSelectedActivity.this.dragEnabled = false;
					return false;
				}
				FrameSelectedActivity.this.dragEnabled = true;
				// most_recent_pointer cycles 0, 1, 0 across first-finger downs, so alternate downs
				// stamp lastDownTime and lastTapTime; for example, a down at 1000 ms stores
				// lastDownTime, and a down at 1200 ms stores lastTapTime and gives a 200 ms gap.
				if (this.most_recent_pointer == 0) {
					this.lastDownTime = System.currentTimeMillis();
				}
				if (this.most_recent_pointer == 1) {
					this.lastTapTime = System.currentTimeMillis();
				}
				this.most_recent_pointer++;
				if (this.most_recent_pointer > 1) {
					this.most_recent_pointer = 0;
				}
				// On the first touch only, the image's current matrix is copied before switching
				// to MATRIX scale type, so the photo starts from where it was drawn instead of
				// jumping to the view origin.
				if (!this.hasMoved) {
					this.canvasMatrix.set(frameView.getImageMatrix());
					frameView.setScaleType(ImageView.ScaleType.MATRIX);
					this.hasMoved = true;
				}
				// Double tap: show the dialog with the bitmap of the selected frame
				long timeDiff = Math.abs(this.lastTapTime - this.lastDownTime);
				// Math.abs is needed because either stamp may be the newer one; resetting both
				// stamps and the counter after a hit makes the next down start a fresh pair.
				if (timeDiff < 300) {
					this.lastTapTime = 0;
					this.lastDownTime = 0;
					this.most_recent_pointer = 0;
					// Slot numbers 1 to 6 choose the matching cached bitmap; any other value
					// leaves the preview unchanged, but the dialog is still shown.
					switch (FrameSelectedActivity.this.selectedFrame) {
					case 1:
						confirmPreview.setImageBitmap(photoBitmap);
						break;
					case 2:
						confirmPreview.setImageBitmap(photoBitmap2);
						break;
					case 3:
						confirmPreview.setImageBitmap(photoBitmap3);
						break;
					case 4:
						confirmPreview.setImageBitmap(bottomBitmap);
						break;
					case 5:
						confirmPreview.setImageBitmap(accentBitmap);
						break;
					case 6:
						confirmPreview.setImageBitmap(bitmapFrame4);
						break;
					default:
						break;
					}

					// Shows the dialog only if it exists and is not already up, so repeated double
					// taps do not stack calls to show().
					if (confirmDialog != null && !confirmDialog.isShowing()) {
						confirmDialog.show();
					}
				}
				// Set before the swap check below, so the swap pairs the pending slot with this
				// listener's slot.
				FrameSelectedActivity.this.selectedFrame = this.frameIndex;

				// Swap the pending frame's bitmap with the one of the touched frame
				if (FrameSelectedActivity.this.hasSelection) {
					// The pending selection and the bottom bar are cleared on the next touch even
					// when it lands on the same slot, and then nothing is swapped.
					FrameSelectedActivity.this.hasSelection = false;
					bottomLayout.setVisibility(RelativeLayout.GONE);
					if (FrameSelectedActivity.this.currentFrameIndex != FrameSelectedActivity.this.selectedFrame) {
						// Indices are 1-based slots minus 1; for example, pending slot 2 and
						// touched slot 4 swap list entries 1 and 3.
						Collections.swap(
								FrameSelectedActivity.this.bitmapsList,
								FrameSelectedActivity.this.currentFrameIndex - 1,
								FrameSelectedActivity.this.selectedFrame - 1);
						// For each pair, only the two swapped slot fields are re-read from the
						// list, and then the update method for that pair and the current
						// frameCount runs. Continuing the example with frameCount 5, photoBitmap2
						// gets entry 1, bottomBitmap gets entry 3, and updateFiveFrameSlots2And4
						// runs. A pair whose higher slot exceeds frameCount calls no update
						// method.
						switch (FrameSelectedActivity.this.currentFrameIndex) {
						case 1:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 2:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								if (frameCount == 2) {
									updateTwoFrameSlots1And2();
								} else if (frameCount == 3) {
									updateThreeFrameSlots1And2();
								} else if (frameCount == 4) {
									updateFourFrameSlots1And2();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And2();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And2();
								}
								break;
							case 3:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								if (frameCount == 3) {
									updateThreeFrameSlots1And3();
								} else if (frameCount == 4) {
									updateFourFrameSlots1And3();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And3();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And3();
								}
								break;
							case 4:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots1And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And4();
								}
								break;
							case 5:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots1And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And5();
								}
								break;
							case 6:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots1And6();
								}
								break;
							}
							break;
						case 2:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 1:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								if (frameCount == 2) {
									updateTwoFrameSlots1And2();
								} else if (frameCount == 3) {
									updateThreeFrameSlots1And2();
								} else if (frameCount == 4) {
									updateFourFrameSlots1And2();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And2();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And2();
								}
								break;
							case 3:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								if (frameCount == 3) {
									updateThreeFrameSlots2And3();
								} else if (frameCount == 4) {
									updateFourFrameSlots2And3();
								} else if (frameCount == 5) {
									updateFiveFrameSlots2And3();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And3();
								}
								break;
							case 4:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots2And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots2And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And4();
								}
								break;
							case 5:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots2And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And5();
								}
								break;
							case 6:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots2And6();
								}
								break;
							}
							break;
						case 3:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 1:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								if (frameCount == 3) {
									updateThreeFrameSlots1And3();
								} else if (frameCount == 4) {
									updateFourFrameSlots1And3();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And3();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And3();
								}
								break;
							case 2:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								if (frameCount == 3) {
									updateThreeFrameSlots2And3();
								} else if (frameCount == 4) {
									updateFourFrameSlots2And3();
								} else if (frameCount == 5) {
									updateFiveFrameSlots2And3();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And3();
								}
								break;
							case 4:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots3And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots3And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots3And4();
								}
								break;
							case 5:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots3And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots3And5();
								}
								break;
							case 6:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots3And6();
								}
								break;
							}
							break;
						case 4:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 1:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots1And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots1And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And4();
								}
								break;
							case 2:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots2And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots2And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And4();
								}
								break;
							case 3:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								if (frameCount == 4) {
									updateFourFrameSlots3And4();
								} else if (frameCount == 5) {
									updateFiveFrameSlots3And4();
								} else if (frameCount == 6) {
									updateSixFrameSlots3And4();
								}
								break;
							case 5:
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots4And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots4And5();
								}
								break;
							case 6:
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots4And6();
								}
								break;
							}
							break;
						case 5:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 1:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots1And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots1And5();
								}
								break;
							case 2:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots2And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots2And5();
								}
								break;
							case 3:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots3And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots3And5();
								}
								break;
							case 4:
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								if (frameCount == 5) {
									updateFiveFrameSlots4And5();
								} else if (frameCount == 6) {
									updateSixFrameSlots4And5();
								}
								break;
							case 6:
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots5And6();
								}
								break;
							}
							break;
						case 6:
							switch (FrameSelectedActivity.this.selectedFrame) {
							case 1:
								photoBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(0);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots1And6();
								}
								break;
							case 2:
								photoBitmap2 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(1);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots2And6();
								}
								break;
							case 3:
								photoBitmap3 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(2);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots3And6();
								}
								break;
							case 4:
								bottomBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(3);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots4And6();
								}
								break;
							case 5:
								accentBitmap = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(4);
								bitmapFrame4 = (Bitmap) FrameSelectedActivity.this.bitmapsList
										.get(5);
								if (frameCount == 6) {
									updateSixFrameSlots5And6();
								}
								break;
							}
							break;
						default:
							break;
						}
						// Clears the pending slot only after a real swap.
						FrameSelectedActivity.this.currentFrameIndex = 0;
					}
				}
				// Saves the starting matrix and finger position for a one-finger drag and drops
				// any pinch state.
				this.currentMatrix.set(this.canvasMatrix);
				this.fingerLocation.set(event.getX(), event.getY());
				this.touchMode = 1;
				this.rotationMatrix = null;
				break;
			// A second finger starts a pinch: the finger spacing, midpoint and angle are taken
			// here as the reference, and the current matrix is saved again so the pinch builds on
			// any drag already done.
			case 5:
				this.lastScale = spacing(event);
				this.currentMatrix.set(this.canvasMatrix);
				midPoint(this.mid, event);
				this.touchMode = 2;
				// Stores the two pointers' coordinates in the order x0, x1, y0, y1; it being
				// non-null is what turns on rotation during moves.
				this.rotationMatrix = new float[4];
				this.rotationMatrix[0] = event.getX(0);
				this.rotationMatrix[1] = event.getX(1);
				this.rotationMatrix[2] = event.getY(0);
				this.rotationMatrix[3] = event.getY(1);
				this.rotationDegrees = rotation(event);
				break;
			// Has no break, so lifting the last finger runs the same reset as a pointer-up case;
			// either way, further moves change nothing until a new down.
			case 1:
				this.touchMode = 0;
				this.rotationMatrix = null;
			case 6:
				this.touchMode = 0;
				this.rotationMatrix = null;
				break;
			// Each move rebuilds canvasMatrix from the saved currentMatrix, so the transform
			// always equals the start state plus the total change since the down.
			case 2:
				// Drag: translate by the finger's offset from its down position, for example down
				// at (100, 100) and now at (130, 90) gives a shift of (30, -10).
				if (this.touchMode == 1) {
					this.canvasMatrix.set(this.currentMatrix);
					this.canvasMatrix.postTranslate(event.getX()
							- this.fingerLocation.x, event.getY()
							- this.fingerLocation.y);
				} else if (this.touchMode == 2
						&& event.getPointerCount() == 2) {
					// Pinch runs only while exactly two pointers are down; with a third finger the
					// matrix is left as it was.
					float scaleChange = spacing(event);
					this.canvasMatrix.set(this.currentMatrix);
					// Skips scaling when the fingers are within 10 px, which avoids very small or
					// zero spacings; for example, a spacing of 100 at the start and 150 now scales
					// by 1.5 about the start midpoint.
					if (scaleChange > 10.0f) {
						float scale = scaleChange / this.lastScale;
						this.canvasMatrix.postScale(scale, scale,
								this.mid.x, this.mid.y);
					}
					// Rotation is the change in angle since the second finger went down, applied
					// about the view's centre rather than the finger midpoint.
					if (this.rotationMatrix != null) {
						float newDegrees = rotation(event) - this.rotationDegrees;
						this.canvasMatrix.postRotate(newDegrees,
								frameView.getMeasuredWidth() / 2, frameView
										.getMeasuredHeight() / 2);
					}
				}
				break;
			}
			// With pressed set, the matrix goes to the preview method for this slot, with slot 6
			// and any other index using drawPreviewBitmap; otherwise it is applied straight to the
			// ImageView.
			if (this.pressed) {
				switch (this.frameIndex) {
				case 1:
					showMaskedPreview(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				case 2:
					showYellowOverlay(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				case 3:
					showThirdFrameOverlay(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				case 4:
					showMaskedBitmap(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				case 5:
					showOverlay(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				default:
					drawPreviewBitmap(FrameSelectedActivity.screenWidth,
							FrameSelectedActivity.screenHeight,
							this.canvasMatrix);
					break;
				}
			} else {
				frameView.setImageMatrix(this.canvasMatrix);
			}
			// Every event that reaches this point is reported as consumed, so this view keeps
			// getting the rest of the gesture.
			return true;
		}
	}
}
