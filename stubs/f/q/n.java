package f.q;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.lifecycle's MutableLiveData under a shrunk name: a value for observers. */
public class n {
    private final List<o> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    /** observe: the observer gets the current value, if one is set, and each later one. */
    public void d(Object owner, o observer) {
        observers.add(observer);
        if (set) observer.a(value);
    }

    /** setValue */
    public void j(Object value) {
        this.value = value;
        set = true;
        for (o observer : observers) observer.a(value);
    }
}
