// Stand-in for MPAndroidChart v3.1.0 interfaces.datasets.IScatterDataSet (R8 name d.d.a.a.h.b.j),
// written from the app's calls.
package d.d.a.a.h.b;

public interface j_2 extends d_2 {
}
