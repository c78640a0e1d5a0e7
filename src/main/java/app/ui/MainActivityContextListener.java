package app.ui;

import android.content.Context;

import com.zalradex.biomonitor.ui.MainActivity;

import c.a.d.b_2;

/**
 * Injects the MainActivity once, on the first context callback.
 */
public class MainActivityContextListener implements b_2
{
	public final BaseHiltActivity owner;

	public MainActivityContextListener(BaseHiltActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(Context context)
	{
		// The owner's flag is shared, so a later callback never injects a second time.
		if ( !owner.injected )
		{
			owner.injected = true;
			( (MainActivityInjector) owner.e() ).inject( (MainActivity) owner );
		}
	}
}
