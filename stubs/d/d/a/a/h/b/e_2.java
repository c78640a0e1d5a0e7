// Stand-in for MPAndroidChart v3.1.0 interfaces.datasets.ILineDataSet (R8 name d.d.a.a.h.b.e),
// written from the app's calls.
package d.d.a.a.h.b;

public interface e_2 extends d_2 {
}
