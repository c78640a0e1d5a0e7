/*
 * Injects MainActivity once, when its context becomes available, by casting the activity's
 * generated component to MainActivityInjector.
 */
package app.ui;

import android.content.Context;

import com.zalradex.biomonitor.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityContextListener implements OnContextAvailableListener
{
	public final BaseHiltActivity owner;

	public MainActivityContextListener(BaseHiltActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onContextAvailable(Context context)
	{
		if ( !owner.injected )
		{
			// The flag is set before injecting, so any later context callback skips injection,
			// even one after a failed attempt.
			owner.injected = true;
			( (MainActivityInjector) owner.generatedComponent() ).inject( (MainActivity) owner );
		}
	}
}
