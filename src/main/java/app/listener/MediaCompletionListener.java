/*
 * Sets a button's background to the ic_play drawable when a MediaPlayer finishes. The owner must
 * be an ItemClickListener. For type 0 its activity is cast to AllahnameActivity, and for any other
 * type to LearnQuranActivity. An activity of the other class throws ClassCastException.
 */
package app.listener;

import android.media.MediaPlayer;
import android.widget.Button;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.LearnQuranActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final int type;
	public final Object owner;
	public final Button button;

	public MediaCompletionListener(Object obj, Button button, int type)
	{
		this.type = type;
		this.owner = obj;
		this.button = button;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer)
	{
		switch(type)
		{
			case 0:
				button.setBackground(((AllahnameActivity)((ItemClickListener) owner).activity).getResources().getDrawable(R.drawable.ic_play));
			break;
			default:
				button.setBackground(((LearnQuranActivity)((ItemClickListener) owner).activity).getResources().getDrawable(R.drawable.ic_play));
			break;
		}
	}
}
