/*
 * Keypad handler that appends the clicked button's label, one digit at a time, to the activity's
 * time buffer, and then redraws the time views once.
 */
package videoplayer.listeners;

import android.view.View;
import android.widget.Button;

import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

public class DigitButtonClickListener implements View.OnClickListener {
	public final ZoomablePlayerScreenActivity2 activity;
	
	public DigitButtonClickListener(ZoomablePlayerScreenActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		CharSequence text = ((Button)v).getText();
		
		ZoomablePlayerScreenActivity2.TimeBuffer time = activity.timeBuffer;
		
		// A missing buffer fails at once, even when the label is empty.
		if (time == null)
		{
			throw new NullPointerException();
		}
		
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			
			if (!Character.isDigit(ch))
			{
				throw new IllegalArgumentException("Only numbers are allowed");
			}
			
			// Leading zeros are stripped before each digit, so "0012" becomes "12" and the new
			// digit is appended after it.
			while (time.digits.length() > 0 && time.digits.charAt(0) == '0')
			{
				time.digits.deleteCharAt(0);
			}
			
			// Digits past bufferLength are dropped, and a '0' typed into an empty buffer is
			// ignored, so the buffer never starts with zero.
			if (time.digits.length() < time.bufferLength && !(time.digits.length() == 0 && ch == '0'))
			{
				time.digits.append(ch);
			}
			
			time.padDigits();
		}
		
		activity.updateTimeViews();
	}
}
