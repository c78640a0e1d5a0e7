/*
 * Appends each new sample array from a signal stream to the second EMG chart of an
 * EmgThreeLeadFragment, but only while that fragment is added.
 */
package app.chart.filter;

import androidx.lifecycle.Observer;

public final class Emg3LeadObserver implements Observer {
    public final EmgThreeLeadFragment fragment;

    public Emg3LeadObserver(EmgThreeLeadFragment emgThreeLeadFragment) {
        this.fragment = emgThreeLeadFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EmgThreeLeadFragment fragment = this.fragment;
        // Raw Observer, so the value is cast, and any value other than a double[] throws
        // ClassCastException.
        double[] samples = (double[]) obj;
        if (fragment.isAdded()) {
            fragment.binding.emgChartTwo.appendSamples(samples);
        }
    }
}
