/*
 * Wraps Gson to convert objects and lists to and from JSON text, and reads JSON files from the
 * app's assets. Each conversion builds a fresh Gson with default settings, so no configuration is
 * shared between calls.
 */
package com.valderel.android.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {


    /**
     * 获取assets下的json数据
     *
     * @param fileName 文件名
     * @param context  上下文
     * @return json数据
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the reader and the asset stream even on failure. Lines are
        // joined without separators, which suits JSON, where newlines outside strings are only
        // whitespace.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error the method still returns, with whatever was read
            // so far, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * A non-static inner class, so creating one needs an enclosing JsonUtils instance. The message
     * is kept in its own field rather than passed to Exception, so getMessage returns null.
     */
    public class JsonException extends Exception {

        private String msg;

        public JsonException(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }


    /**
     * 实体对象转成json字符
     */
    public static <T> String objectToJson(T object) throws JsonException {

        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 对象数组转json
     */
    public static <T> String arrayToJson(List<T> arr) throws JsonException {

        Gson gson = new Gson();
        return gson.toJson(arr);
    }

    /**
     * json字符转json对象
     *
     * @param clas 目标类型
     */
    public static <T> T jsonToObject(String json, Class<T> clas) throws JsonException {

        Gson gson = new Gson();
        return gson.fromJson(json, clas);
    }

    /**
     * Parses the text as a JSON array and maps each element to clas. Any failure, such as invalid
     * JSON or a non-array root, is caught, and the list built so far is returned. Callers may
     * therefore get a partial or empty list instead of an exception.
     */
    public static <T> List<T> jsonToArray(String json, Class<T> clas) throws JsonException {

        List<T> list = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            JsonArray jsonarr = parser.parse(json).getAsJsonArray();
            for (JsonElement je : jsonarr) {
                Gson gson = new Gson();
                list.add(gson.fromJson(je, clas));
            }
        } catch (Exception ex) {
            ex.toString();
        }

        return list;

    }
}
