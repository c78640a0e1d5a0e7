package app.ui;

import com.zalradex.biomonitor.ui.EmgFragment;

/**
 * Filled in through the component returned by generatedComponent(), which injectIfNeeded calls
 * once per fragment.
 */
public interface EmgFragmentInjector
{
	void inject(final EmgFragment emgFragment);
}
