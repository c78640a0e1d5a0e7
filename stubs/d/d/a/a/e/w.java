// Stand-in for MPAndroidChart v3.1.0 data.ScatterData (R8 name d.d.a.a.e.w), written from the
// app's calls.
package d.d.a.a.e;

import java.util.List;

public class w extends j_2<d.d.a.a.h.b.j_2> {
    public w(List<d.d.a.a.h.b.j_2> sets) {
        super(sets);
    }
}
