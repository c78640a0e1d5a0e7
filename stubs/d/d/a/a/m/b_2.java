// Stand-in for MPAndroidChart v3.1.0 utils.EntryXComparator (R8 name d.d.a.a.m.b), written from
// the app's calls.
package d.d.a.a.m;

import d.d.a.a.e.m;

import java.util.Comparator;

/**
 * Orders entries by x.
 */
public class b_2 implements Comparator<m> {
    @Override
    public int compare(m e1, m e2) {
        return Float.compare(e1.x, e2.x);
    }
}
