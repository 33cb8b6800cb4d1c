/*
 * Tracks one touch gesture from down to up over a view. The first move that goes more than 100 px
 * along x (or, failing that, along y) locks the gesture to that axis, fires onSwipe once and then
 * reports onSwiping on each later move. On up or cancel, a gesture that never locked is treated as
 * a tap that shows or hides the player controls; a locked gesture applies any pending seek and
 * hides the swipe overlays. The instance must be a ZoomableVideoPlayer.GestureListener, because
 * both endings cast this to it. The state fields are reset on down and again when a swipe ends.
 */
package videoplayer.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomableVideoPlayer;

/**
 * Detects swipe motion on arbitrary View.
 */
public abstract class OnSwipeTouchListener implements View.OnTouchListener {
	/**
	 * The direction in which you swiped.
	 */
	public static enum Direction { LEFT, RIGHT, UP, DOWN };
	
	/**
	 * The minimum swipe distance in pixels.
	 */
	private static final float MOVE_THRESHOLD = 100;
	/**
	 * Values of swipeState: no axis locked yet, locked horizontally, or locked vertically.
	 */
	private static final int STATE_NONE = 0;
	private static final int STATE_HORIZONTAL_MOVING = 1;
	private static final int STATE_VERTICAL_MOVING = 2;

	/**
	 * Listens for swipe motion.
	 */
	public abstract void onSwipe(Direction dir);
	/**
	 * The amount is never negative: it is the distance along the locked axis, with its sign folded
	 * into the direction.
	 */
	public abstract void onSwiping(Direction dir, float amount);

	/*
     * State variables
     */
	public float downX, downY;
	/**
	 * Holds one of the STATE_ constants and only leaves STATE_NONE once a move passes the
	 * threshold.
	 */
	public int swipeState;
	/**
	 * The point where the threshold was crossed; moves after that are measured from here, not from
	 * the down point.
	 */
	public float lockX, lockY;

	/**
	 * Called when a touch event is received.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) 
	{
		switch (e.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				downX = e.getX();
				downY = e.getY();
				swipeState = STATE_NONE;
				break;
			}
			
			case MotionEvent.ACTION_MOVE:
			{
				// Get the distance moved
				float dx = 0;
				float dy = 0;
				
				// Before the lock, distance is measured from the down point; after it, from the
				// lock point.
				if (swipeState == STATE_NONE)
				{
					dx = e.getX() - downX;
					dy = e.getY() - downY;
				}
				else
				{
					dx = e.getX() - lockX;
					dy = e.getY() - lockY;
				}

				// Determine swipe state
				if (swipeState == STATE_NONE && Math.abs(dx) > MOVE_THRESHOLD)
				{
					swipeState = STATE_HORIZONTAL_MOVING;
					lockX = e.getX();
					lockY = e.getY();
					
					if (dx > 0)
					{
						onSwipe(Direction.RIGHT);

				System.out.println("OnSwipeTouchListener  ======= >>>>>>>  222222");
					}
					else
					{
						onSwipe(Direction.LEFT);
				System.out.println("OnSwipeTouchListener  ======= >>>>>>>  11111");
					}
				}
				else if (swipeState == STATE_NONE && Math.abs(dy) > MOVE_THRESHOLD)
				{
					swipeState = STATE_VERTICAL_MOVING;
					lockX = e.getX();
					lockY = e.getY();
					
					if (dy > 0)
					{
						onSwipe(Direction.DOWN);
					}
					else
					{
						onSwipe(Direction.UP);
					}
				}
				
				// Call the corresponding onSwiping event
				switch (swipeState)
				{
					case STATE_VERTICAL_MOVING:
					{
						// A distance of exactly zero is reported as UP with amount 0; the
						// horizontal case does the same with LEFT.
						if (dy <= 0)
						{
							onSwiping(Direction.UP, dy * -1.0f);
						}
						else
						{
							onSwiping(Direction.DOWN, dy);
						}
						
					 	break;
					}
					
					case STATE_HORIZONTAL_MOVING:
					{
						if (dx <= 0)
						{
							onSwiping(Direction.LEFT, dx * -1.0f);
						}
						else
				{
							onSwiping(Direction.RIGHT, dx);
						}
						
						break;
					}
				}
				
				break;
			}
			
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			{
				// Get the distance moved
				float dx = e.getX() - downX;
				float dy = e.getY() - downY;
				
				// No axis was locked, so the gesture counts as a tap.
				if (swipeState == STATE_NONE)
				{
					// A tap without a swipe shows or hides the controls
					ZoomableVideoPlayer player = ((ZoomableVideoPlayer.GestureListener)this).player;
					// A cancel without a swipe does nothing, and taps are ignored while the
					// controls are locked.
					if (!player.controlsLocked && e.getActionMasked() == MotionEvent.ACTION_UP)
					{
						if (player.isControlsVisible())
						{
							player.hideControls();
						}
						else
						{
							// A negative hideDelay turns auto-hide off; otherwise the pending hide
							// is removed before it is posted again, so only one stays queued.
							if (player.hideDelay >= 0)
							{
								player.handler.removeCallbacks(player.hideControlsRunnable);
								player.handler.postDelayed(player.hideControlsRunnable, player.hideDelay);
							}
							player.showControls();
						}
					}
					// Returning here skips the reset below, which is harmless because swipeState
					// is already STATE_NONE.
					return true;
				}
				else
				{
					// End of a swipe: apply the pending seek and hide the swipe overlays
					ZoomableVideoPlayer.GestureListener listener = (ZoomableVideoPlayer.GestureListener)this;
					// Any failure while seeking or hiding the overlays is printed and swallowed,
					// so the state reset below still runs.
					try
					{
						// A negative seekPosition means no seek is pending; playback is restarted
						// only if the player was playing before the swipe.
						if (listener.seekPosition >= 0 && listener.player.canSeek)
						{
							try
							{
								listener.player.seekTo((int) listener.seekPosition);
								if (listener.player.wasPlaying)
								{
									try
									{
										listener.player.mediaPlayer.start();
									}
									catch (Exception ex) {ex.printStackTrace();}
								}
							}
							catch (Exception ex) {ex.printStackTrace();}
						}
						listener.player.swipeInfoLayout.setVisibility(View.INVISIBLE);
						listener.player.volumeProgressBar.setVisibility(View.GONE);
						listener.player.brightnessProgressBar.setVisibility(View.GONE);
						listener.player.seekInfoText.setVisibility(View.INVISIBLE);
						listener.player.volumeInfoText.setVisibility(View.INVISIBLE);
						listener.player.swipeInfoIcon.setVisibility(View.INVISIBLE);
						listener.player.brightnessInfoText.setVisibility(View.INVISIBLE);
					}
					catch (Exception ex) {ex.printStackTrace();}
				}
				
				// Unlocks the axis so the next gesture starts fresh.
				swipeState = STATE_NONE;
				
				break;
			}
		}

		// Every event is consumed, so the view's own touch handling never runs.
		return true;
	}
}
