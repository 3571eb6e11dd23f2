package f.q;

/** Stand-in for androidx.lifecycle's Observer under its shrunk name; a(value) is onChanged. */
public interface o {
    void a(Object value);
}
