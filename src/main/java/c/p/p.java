package c.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stands in for androidx.lifecycle.MutableLiveData under the short name the code calls it by:
 * d = observe, j = setValue, h = postValue.
 */
public class p<T> extends MutableLiveData<T> {
    public p() {
        super();
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void j(T value) {
        setValue(value);
    }

    public void h(T value) {
        postValue(value);
    }
}
