/*
 * Navigates MenuFragment to the ECG screen through the action_menuFragment_to_EcgFragment action
 * on every click, with no session check.
 */
package app.ui;

import android.view.View;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MenuFragment;

public final class EcgClickListener implements View.OnClickListener
{
	public final MenuFragment menuFragment;

	public EcgClickListener(MenuFragment menuFragment)
	{
		this.menuFragment = menuFragment;
	}

	@Override
	public final void onClick(final View view)
	{
		menuFragment.navigate( R.id.action_menuFragment_to_EcgFragment );
	}
}
