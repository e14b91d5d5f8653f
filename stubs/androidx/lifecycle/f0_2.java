// Stand-in for the R8-named androidx.lifecycle MutableLiveData the app uses: d = observe, i = setValue; hands on to MutableLiveData.
package androidx.lifecycle;

public class f0_2<T> extends MutableLiveData<T> {
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void i(T value) {
        setValue(value);
    }
}
