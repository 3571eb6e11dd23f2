package f.n;

/**
 * Stand-in for the shrunk helper class f.n.a: the code's own string hiding, where a and u decode
 * nothing and hand their string back unchanged.
 */
public class a {
    public static String a(String value) {
        return value;
    }

    public static String u(String value) {
        return value;
    }
}
