/*
 * Navigates MenuFragment to the monitor screen on every click, with no active-session check,
 * unlike the EMG listeners.
 */
package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MenuFragment;

public final class MonitorClickListener implements View.OnClickListener
{
	public final MenuFragment menuFragment;

	public MonitorClickListener(MenuFragment menuFragment)
	{
		this.menuFragment = menuFragment;
	}

	@Override
	public final void onClick(final View view)
	{
		menuFragment.navigate( R.id.action_menuFragment_to_monitorFragment );
	}
}
