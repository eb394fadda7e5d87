/* Stand-in server (see StubServer): small builders for the replies' JSON objects. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {

    private Json() {
    }

    /** An object from name, value pairs. */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** Newer calls: code 200 is success. */
    public static Map<String, Object> ok(Object data) {
        return obj("code", 200, "status", 1, "msg", "success", "data", data);
    }

    /** A refusal, read as failure by both the newer (code) and older (status) callers. */
    public static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "status", 0, "msg", msg);
    }
}
