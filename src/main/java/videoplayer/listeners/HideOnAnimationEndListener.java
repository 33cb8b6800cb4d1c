/*
 * Animator listener that sets the player's hideView to GONE when an animation ends, so a fade-out
 * finishes with the view removed from layout.
 */
package videoplayer.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tech.filemanager.videoplayer.view.ZoomableVideoPlayer;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
	public final ZoomableVideoPlayer player;
	
	public HideOnAnimationEndListener(ZoomableVideoPlayer player)
	{
		this.player = player;
	}

	@Override
	public void onAnimationEnd(Animator animation) 
	{
		// If the player has no hideView, the end of the animation changes nothing.
		if (player.hideView != null)
		{
			player.hideView.setVisibility(View.GONE);
		}
	}
}
