/*
 * Converts between JSON and objects with Gson: a shared static instance, created in the static
 * block, serves single-object conversions, while the list methods build their own instance and
 * walk a JSON array element by element. fromObject and listFromJsonObject round-trip an object
 * through toJson before reading it back as the requested class.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Json转换Utils
 *
 */
public class JsonUtils {
    public static Gson gson;
    public static <T> T fromJson(String json, Class<T> clz) {
        T obj = null;
        // Returns null rather than throwing if the shared instance is absent.
        if (null != gson)
            obj = gson.fromJson(json,clz);
        return obj;
    }

    public static String toJson(Object obj) {
        String json = null;
        if (null != gson)
            json = gson.toJson(obj);
        return json;
    }

    /**
     * Any failure, such as input that is not a JSON array, is printed and the items converted so
     * far are returned, so an object like {} yields an empty list.
     */
    public static <T> List<T> listFromJson(String json, Class<T> clz) {
        List<T> list = new ArrayList<>();
        try {
            Gson converter = new Gson();
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            Iterable<JsonElement> lists = element.getAsJsonArray();
            for (JsonElement item : lists) {
                T t = converter.fromJson(item, clz);
                list.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> listFromJsonObject(Object object, Class<T> clz) {
        List<T> list = new ArrayList<>();
        try {
            Gson converter = new Gson();
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(toJson(object));
            Iterable<JsonElement> lists = element.getAsJsonArray();
            for (JsonElement item : lists) {
                T t = converter.fromJson(item, clz);
                list.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T fromObject(Object object, Class<T> clz) {
        T t = null;
        try {
            if (null != gson) {
                // Serializes the object, then reads it back; if that gives null, the object's
                // toString text is parsed instead, and the second block repeats that fallback when
                // the first attempt threw.
                t = gson.fromJson(toJson(object), clz);
                if (null == t)
                    t = gson.fromJson(object.toString(), clz);
            }
        } catch (IllegalStateException | JsonParseException e) {
            e.printStackTrace();
        }
        try {
            if (null == t && null != gson) {
                t = gson.fromJson(object.toString(), clz);
            }
        } catch (IllegalStateException | JsonParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    static {
        if (null == gson)
            gson = new Gson();
    }
}
