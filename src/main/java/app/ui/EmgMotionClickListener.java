/*
 * On click, opens the EMG motion screen from MenuFragment unless the view model reports an active
 * session; in that case it only shows the session_activated toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MenuFragment;

public final class EmgMotionClickListener implements View.OnClickListener
{
	public final MenuFragment menuFragment;

	public EmgMotionClickListener(MenuFragment menuFragment)
	{
		this.menuFragment = menuFragment;
	}

	@Override
	public final void onClick(final View view)
	{
		// The check runs on every click, so navigation works again as soon as isSessionActive()
		// returns false.
		if ( menuFragment.viewModel.isSessionActive() )
		{
			Toast.makeText( menuFragment.getContext(), menuFragment.getString( R.string.session_activated ), Toast.LENGTH_SHORT ).show();
		}
		else
		{
			menuFragment.navigate( R.id.action_menuFragment_to_emgMotionFragment );
		}
	}
}
