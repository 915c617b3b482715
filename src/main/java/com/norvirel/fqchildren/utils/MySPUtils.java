package com.norvirel.fqchildren.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norvirel.fqchildren.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores Serializable objects (UserInfo, Child) in SharedPreferences as Base64 text.
 */
public class MySPUtils {

    private static final String SP_NAME = "my_sp_objects";

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves value under key; null removes the key. value must be Serializable.
     */
    public static void save(String key, Object value) {
        if (value == null) {
            sp().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot store " + key, e);
        }
    }

    /**
     * The object saved under key, or null when there is none or it can no longer be read.
     */
    public static Object get(String key) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
