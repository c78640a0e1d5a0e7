package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalradex.biomonitor.ui.MotionFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for MotionFragment. Its context and inflater are wrapped so views reach the fragment's
 * component.
 */
public abstract class BaseHiltMotionFragment extends c.m.b.m implements e.a.b.b_2 {
    public ContextWrapper contextWrapper;
    public volatile e.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltMotionFragment() {
    }

    public BaseHiltMotionFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object e() {
        // Double-checked locking with the volatile field builds the component manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.c.c.f_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    public final void injectIfNeeded() {
        // The wrapper is built once, from the first base context, and reused afterwards.
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        this.injectIfNeeded();
        this.inject();
    }

    @Override
    public void P(Activity activity) {
        this.H = true;
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching must use the activity the wrapper was built on. A null wrapper means first
        // attach.
        d.e.a.c.a_2.g(wrapper == null || e.a.a.c.c.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        this.inject();
    }

    public void inject() {
        // Both attach paths call this method. The flag makes injection run once.
        if (!this.injected) {
            this.injected = true;
            ((MotionFragmentInjector)this.e()).inject((MotionFragment) this);
        }

    }

    @Override
    public LayoutInflater Z(Bundle savedInstanceState) {
        LayoutInflater inflater = this.u();
        // Each inflater is wrapped with this fragment so inflated views resolve through it.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public c.p.w.b_2 l() {
        return d.e.a.c.a_2.G(this, super.l());
    }

    @Override
    public Context m() {
        // Returns null only when there is neither a base context nor a wrapper. Otherwise it
        // returns the wrapper.
        if (super.m() == null && this.contextWrapper == null) {
            return null;
        }
        this.injectIfNeeded();
        return this.contextWrapper;
    }
}
