// Stand-in for MPAndroidChart v3.1.0 interfaces.datasets.IDataSet (R8 name d.d.a.a.h.b.d),
// written from the app's calls.
package d.d.a.a.h.b;

/**
 * A data set as ChartData holds it.
 */
public interface d_2 {
    // setValueFormatter
    void X(d.d.a.a.f.e_2 formatter);

    // setValueTextSize (dp)
    void l0(float size);

    // getEntryCount
    int T();
}
