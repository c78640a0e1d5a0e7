package c.f;

import androidx.collection.LongSparseArray;

/**
 * Stands in for androidx.collection.LongSparseArray under the short name the generated code calls
 * it by: f = get, j = put, h = isEmpty, l = size, i = keyAt, m = valueAt.
 */
public class e_2<E> extends LongSparseArray<E> {
    public e_2(int initialCapacity) {
        super(initialCapacity);
    }

    public E f(long key) {
        return get(key);
    }

    public void j(long key, E value) {
        put(key, value);
    }

    public boolean h() {
        return isEmpty();
    }

    public int l() {
        return size();
    }

    public long i(int index) {
        return keyAt(index);
    }

    public E m(int index) {
        return valueAt(index);
    }
}
