/*
 * Converts between JSON text and objects through one shared Gson. Parse failures come back as
 * null, and a second serializer writes characters such as < and > without HTML escaping.
 */
package com.example.appshell.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** Gson helpers; text that does not parse gives null. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T toObject(String json, Class<T> type) {
        return toObject(json, (Type) type);
    }

    public static <T> T toObject(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // Only JsonParseException and its subclasses become null. Any other exception still
            // propagates.
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonDisableHtml(Object object) {
        // Builds a new Gson on every call, because the shared instance escapes HTML.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
    }
}
