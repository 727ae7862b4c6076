// Stand-in for the booking server: JSON and date helpers shared by its handlers.
package standin.booking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private Json() {
    }

    /** An object from key/value pairs; null values are left out, as the app's Gson does. */
    static JsonObject o(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            JsonElement e = tree(keyValues[i + 1]);
            if (!e.isJsonNull()) {
                o.add((String) keyValues[i], e);
            }
        }
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof LocalDateTime) {
            return GSON.toJsonTree(DATE_TIME.format((LocalDateTime) v));
        } else if (v instanceof LocalDate) {
            return GSON.toJsonTree(DATE_TIME.format(((LocalDate) v).atStartOfDay()));
        } else if (v instanceof Enum) {
            return GSON.toJsonTree(((Enum<?>) v).name());
        } else if (v instanceof Collection) {
            return a((Collection<?>) v);
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), tree(e.getValue()));
            }
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** Follows a dotted path through objects; null where any step is missing. */
    static JsonElement at(JsonElement root, String path) {
        JsonElement e = root;
        for (String key : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(key);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int num(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e == null ? 0 : e.getAsInt();
    }

    static Double dbl(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e == null ? null : e.getAsDouble();
    }

    static boolean bool(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.getAsBoolean();
    }

    static JsonObject obj(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonElement root, String path) {
        JsonElement e = at(root, path);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Reads the app's date pattern (or a plain yyyy-MM-dd); null when absent. */
    static LocalDateTime time(JsonElement root, String path) {
        String s = str(root, path);
        if (s == null || s.isEmpty()) {
            return null;
        }
        return s.length() >= 19 ? LocalDateTime.parse(s.substring(0, 19)) : LocalDate.parse(s.substring(0, 10)).atStartOfDay();
    }

    static LocalDate date(JsonElement root, String path) {
        LocalDateTime t = time(root, path);
        return t == null ? null : t.toLocalDate();
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }
}
