package com.norvirel.fqchildren.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String serializedToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T deSerializedFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Value of key in a JSON object, as a string; null when the key is absent or JSON null.
     */
    public static String getStringFromJSON(String json, String key) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.getAsString();
    }
}
