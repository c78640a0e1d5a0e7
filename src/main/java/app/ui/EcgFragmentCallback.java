/*
 * Callback contract for code that binds itself to an EcgFragment instance.
 */
package app.ui;

import com.zalradex.biomonitor.ui.EcgFragment;

public interface EcgFragmentCallback {
    void attachTo(EcgFragment ecgFragment);
}
