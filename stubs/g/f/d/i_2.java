package g.f.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import g.f.d.z.b;

/** Stand-in for Gson under its shrunk name: hands on to Gson, naming fields by g.f.d.z.b. */
public class i_2 {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(
            field -> field.isAnnotationPresent(b.class) ? field.getAnnotation(b.class).value() : field.getName())
            .create();

    /** fromJson */
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
