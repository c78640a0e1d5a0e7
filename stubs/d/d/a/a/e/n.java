// Stand-in for MPAndroidChart v3.1.0 data.LineData (R8 name d.d.a.a.e.n), written from the app's
// calls.
package d.d.a.a.e;

import d.d.a.a.h.b.e_2;

public class n extends j_2<e_2> {
    public n() {
        super();
    }

    public n(e_2... sets) {
        super(sets);
    }
}
