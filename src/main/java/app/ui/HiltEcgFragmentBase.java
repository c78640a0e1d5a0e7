package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalradex.biomonitor.ui.EcgFragment;

import d.e.a.c.a_2;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import e.a.a.c.c.f_2;
import e.a.b.b_2;

/**
 * Builds the dependency component lazily and injects the EcgFragment once, whichever attach
 * callback runs first.
 */
public abstract class HiltEcgFragmentBase extends c.m.b.m implements b_2
{
	public final Object componentLock = new Object();

	/**
	 * Volatile so that the unlocked first check in e() sees a fully built manager.
	 */
	public volatile f_2 componentManager;

	public boolean injected = false;

	public ContextWrapper contextWrapper;

	public HiltEcgFragmentBase()
	{
		super();
	}

	public HiltEcgFragmentBase(final int i)
	{
		super(i);
	}

	@Override
	public final Object e()
	{
		// Double-checked locking: only the first caller builds the manager, and later calls skip
		// the lock.
		if ( componentManager == null )
		{
			synchronized ( componentLock )
			{
				if ( componentManager == null )
				{
					componentManager = new f_2( this );
				}
			}
		}
		// Every call goes through componentManager.e(); only the manager itself is cached here.
		return componentManager.e();
	}

	/**
	 * The flag is set before injecting, so a nested or repeated attach cannot inject a second
	 * time.
	 */
	public void injectIfNeeded()
	{
		if ( !injected )
		{
			injected = true;
			// Throws ClassCastException unless the component implements EcgFragmentCallback.
			final EcgFragmentCallback ecgFragmentCallback = ( (EcgFragmentCallback) e() );
			ecgFragmentCallback.attachTo( (EcgFragment) this );
		}
	}

	/**
	 * The wrapper is created once and kept; a later change in super.m() does not replace it.
	 */
	public final void ensureContextWrapper()
	{
		if ( contextWrapper == null )
		{
			final Context context = super.m();
			contextWrapper = new ViewComponentManager.FragmentContextWrapper( context, this );
		}
	}

	@Override
	public void Q(final Context context)
	{
		// The superclass runs first, then the wrapper is made, then injection runs.
		super.Q( context );
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public Context m()
	{
		// Returns null only while neither a base context nor a wrapper exists; after that it
		// always returns the wrapper.
		if ( super.m() == null && contextWrapper == null )
		{
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public LayoutInflater Z(final Bundle bundle)
	{
		final LayoutInflater inflater = u();
		// The inflater is rebuilt around a FragmentContextWrapper, so inflated views see the same
		// wrapping as m().
		return LayoutInflater.from( new ViewComponentManager.FragmentContextWrapper( inflater, this ) );
	}

	@Override
	public c.p.w.b_2 l()
	{
		return a_2.G( this, super.l() );
	}

	@Override
	public void P(final Activity activity)
	{
		H = true;
		final ContextWrapper contextWrapper = this.contextWrapper;
		// Re-attaching is accepted only with no wrapper yet, or when the wrapper resolves to this
		// same activity.
		a_2.g( contextWrapper == null || f_2.b( contextWrapper ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
		ensureContextWrapper();
		injectIfNeeded();
	}
}
