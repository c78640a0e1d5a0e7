// Stand-in for MPAndroidChart v3.1.0 data.PieData (R8 name d.d.a.a.e.r), written from the app's
// calls.
package d.d.a.a.e;

public class r extends j_2<s> {
    public r(s set) {
        super(set);
    }
}
