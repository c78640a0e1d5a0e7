package c.f;

import androidx.collection.ArrayMap;

/**
 * Stands in for androidx.collection.ArrayMap under the short name c.z.b_2 uses.
 */
public class a_2<K, V> extends ArrayMap<K, V> {
    public a_2() {
        super();
    }
}
