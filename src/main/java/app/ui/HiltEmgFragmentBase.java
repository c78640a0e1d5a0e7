/*
 * Connects the EMG fragment to Hilt. It lazily creates one FragmentComponentManager and wraps the
 * fragment's context and layout inflater in Hilt's fragment context wrapper. On attach it injects
 * the fragment through the EmgFragmentInjector component. Both onAttach overloads run
 * ensureContextWrapper before injectIfNeeded, and the injected flag limits injection to one per
 * instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalradex.biomonitor.ui.EmgFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEmgFragmentBase extends Fragment implements GeneratedComponentManager
{
	/**
	 * Guards the creation of componentManager in generatedComponent().
	 */
	public final Object componentLock = new Object();

	/**
	 * Volatile so that the unlocked first check in generatedComponent() sees a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	/**
	 * Set before inject runs, so neither a second onAttach call nor a failure inside inject ever
	 * causes another injection.
	 */
	public boolean injected = false;

	/**
	 * Built from the first attached context and never reset, so getContext() keeps returning it
	 * after detach.
	 */
	public ContextWrapper contextWrapper;

	public HiltEmgFragmentBase()
	{
		super();
	}

	public HiltEmgFragmentBase(final int i)
	{
		super(i);
	}

	@Override
	public final Object generatedComponent()
	{
		// Double-checked locking: the unlocked check skips the lock once the manager exists, and
		// the second check under the lock stops two threads from each creating one.
		if ( componentManager == null )
		{
			synchronized ( componentLock )
			{
				if ( componentManager == null )
				{
					componentManager = new FragmentComponentManager( this );
				}
			}
		}
		// Every call goes through componentManager.generatedComponent(); only the manager is cached.
		return componentManager.generatedComponent();
	}

	public void injectIfNeeded()
	{
		if ( !injected )
		{
			injected = true;
			final EmgFragmentInjector emgFragmentCallback = ( (EmgFragmentInjector) generatedComponent() );
			// Throws ClassCastException if the component does not implement EmgFragmentInjector or
			// this instance is not an EmgFragment.
			emgFragmentCallback.inject( ( (EmgFragment) this ) );
		}
	}

	/**
	 * The wrapper is created once and kept; a later super.getContext() change does not replace it.
	 */
	public final void ensureContextWrapper()
	{
		if ( contextWrapper == null )
		{
			final Context context = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
		}
	}

	@Override
	public void onAttach(final Context context)
	{
		super.onAttach( context );
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public Context getContext()
	{
		// Returns null only before the first attach; after that the cached wrapper is returned
		// even when super.getContext() is null.
		if ( super.getContext() == null && contextWrapper == null )
		{
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle bundle)
	{
		final LayoutInflater inflater = super.onGetLayoutInflater( bundle );
		// The inflater is rebuilt around a FragmentContextWrapper, so inflated views see the same
		// wrapping as getContext().
		return LayoutInflater.from( FragmentComponentManager.createContextWrapper( inflater, this ) );
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// Wraps the default factory through Hilt's DefaultViewModelFactories, so view models
		// requested with this fragment as owner can be built by Hilt.
		return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
	}

	@Override
	public void onAttach(final Activity activity)
	{
		super.onAttach( activity );
		final ContextWrapper contextWrapper = this.contextWrapper;
		// Throws IllegalStateException when a wrapper from an earlier attach belongs to a
		// different activity, because the wrapper is never replaced and would keep the old
		// context.
		Preconditions.checkState( contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
		ensureContextWrapper();
		injectIfNeeded();
	}
}
