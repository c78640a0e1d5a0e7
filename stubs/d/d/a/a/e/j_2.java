// Stand-in for MPAndroidChart v3.1.0 data.ChartData (R8 name d.d.a.a.e.j), written from the
// app's calls.
package d.d.a.a.e;

import com.github.mikephil.charting.data.DataSet;

import d.d.a.a.d.i_2;
import d.d.a.a.h.b.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets of one chart and their bounds (every set is a DataSet).
 */
public class j_2<T extends d_2> {
    // mDataSets
    public List<T> i;
    public float yMax, yMin, xMax, xMin;
    public float leftYMax, leftYMin, rightYMax, rightYMin;

    public j_2() {
        i = new ArrayList<>();
        c();
    }

    @SafeVarargs
    public j_2(T... sets) {
        i = new ArrayList<>(Arrays.asList(sets));
        c();
    }

    public j_2(List<T> sets) {
        i = sets;
        c();
    }

    // calcMinMax
    public void c() {
        yMax = leftYMax = rightYMax = xMax = -Float.MAX_VALUE;
        yMin = leftYMin = rightYMin = xMin = Float.MAX_VALUE;
        for (T set : i) {
            DataSet<?> ds = (DataSet<?>) set;
            ds.calcMinMax();
            for (m entry : ds.entries) {
                include(entry, ds.d_5);
            }
        }
    }

    // notifyDataChanged
    public void l() {
        c();
    }

    private void include(m entry, i_2.a_2 axis) {
        yMax = Math.max(yMax, entry.y);
        yMin = Math.min(yMin, entry.y);
        xMax = Math.max(xMax, entry.x);
        xMin = Math.min(xMin, entry.x);
        if (axis == i_2.a_2.LEFT) {
            leftYMax = Math.max(leftYMax, entry.y);
            leftYMin = Math.min(leftYMin, entry.y);
        } else {
            rightYMax = Math.max(rightYMax, entry.y);
            rightYMin = Math.min(rightYMin, entry.y);
        }
    }

    /**
     * y bounds of the sets on one axis (those of the other axis when it has none).
     */
    public float getYMin(i_2.a_2 axis) {
        float left = leftYMin == Float.MAX_VALUE ? rightYMin : leftYMin;
        float right = rightYMin == Float.MAX_VALUE ? leftYMin : rightYMin;
        return axis == i_2.a_2.LEFT ? left : right;
    }

    public float getYMax(i_2.a_2 axis) {
        float left = leftYMax == -Float.MAX_VALUE ? rightYMax : leftYMax;
        float right = rightYMax == -Float.MAX_VALUE ? leftYMax : rightYMax;
        return axis == i_2.a_2.LEFT ? left : right;
    }

    // addDataSet
    public void a(T set) {
        if (set == null) {
            return;
        }
        i.add(set);
        DataSet<?> ds = (DataSet<?>) set;
        for (m entry : ds.entries) {
            include(entry, ds.d_5);
        }
    }

    // addEntry: appends to the set at index (ignored when there is none)
    @SuppressWarnings("unchecked")
    public void b(m entry, int index) {
        if (index < 0 || index >= i.size()) {
            return;
        }
        DataSet<m> ds = (DataSet<m>) i.get(index);
        ds.addEntry(entry);
        include(entry, ds.d_5);
    }

    // getDataSetByIndex
    public T e(int index) {
        return index < 0 || index >= i.size() ? null : i.get(index);
    }

    // getEntryCount
    public int g() {
        int count = 0;
        for (T set : i) {
            count += set.T();
        }
        return count;
    }

    // setValueTextColor
    public void m(int color) {
        for (T set : i) {
            ((DataSet<?>) set).valueTextColor = color;
        }
    }
}
