package c.p;

import androidx.lifecycle.Observer;

/**
 * Stands in for androidx.lifecycle.Observer under the short name the code calls it by:
 * implementations define a(Object), and onChanged hands each value to it.
 */
public interface q extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
