/*
 * Routes JSON reads and writes through one shared Gson instance with default settings.
 */
package com.melvilin.game.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonIOException;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson工具类
 */
public class GsonUtils {

  /**
   * Gson的懒加载的单例模式
   */
  private static Gson getGson() {
    // GsonHolder is initialized only on the first call, and JVM class initialization makes that
    // single instance visible to every thread without locking.
    return GsonHolder.gson;
  }

  private static class GsonHolder {
    private static Gson gson = new Gson();
  }


  public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
    return getGson().fromJson(json, classOfT);
  }

  /**
   * Use a Type overload for generic targets such as BaseResponse<X>, since a Class argument
   * carries no type arguments.
   */
  public static <T> T fromJson(String json, Type typeOfT) {
    return getGson().fromJson(json, typeOfT);
  }

  public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
    return getGson().fromJson(reader, typeOfT);
  }

  public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
    return getGson().fromJson(json, classOfT);
  }

  public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
    return getGson().fromJson(json, typeOfT);
  }


  /**
   * Serializes by the runtime class of src, so Gson cannot see the type arguments of a generic
   * object; the Type overload supplies them.
   */
  public static String toJson(Object src) {
    return getGson().toJson(src);
  }

  public static String toJson(Object src, Type typeOfSrc) {
    return getGson().toJson(src, typeOfSrc);
  }

}
