package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.lifecycle's MutableLiveData: a value for observers. */
public class MutableLiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    /** The observer gets the current value, if one is set, and each later one. */
    public void observe(Object owner, Observer<? super T> observer) {
        // owner is ignored, so observers never pause or detach, unlike androidx's lifecycle-bound
        // ones.
        observers.add(observer);
        if (set) observer.onChanged(value);
    }

    public void setValue(T value) {
        this.value = value;
        set = true;
        for (Observer<? super T> observer : observers) observer.onChanged(value);
    }
}
