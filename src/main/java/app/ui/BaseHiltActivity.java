package app.ui;

import java.util.Objects;

public abstract class BaseHiltActivity extends c.b.c.i_2 implements e.a.b.b_2 {
    public volatile e.a.a.c.c.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltActivity() {
        this.n(new ActivityContextListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking builds the component manager once. The volatile field makes the
        // published instance visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.c.c.a_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    @Override
    public c.p.w.b_2 l() {
        c.p.w.b_2 defaultFactory = super.l();
        e.a.a.c.b.c_2 creator = d.e.a.c.a_2.u(this, e.a.a.c.b.a_2.class).a();
        Objects.requireNonNull(creator);
        // Intent extras go to the creator with the default factory. A missing intent passes null
        // extras.
        return creator.a(this, this.getIntent() != null ? this.getIntent().getExtras() : null, defaultFactory);
    }
}
