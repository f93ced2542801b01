package com.melvilin.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvilin.game.MelviLinApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 本地数据（SharedPreferences）操作工具类
 * 属性
 * PREF_NAME : SharedPreferences数据文件的名字
 * <p/>
 *
 * 封装了SharedPreferences的操作方法
 * public static void putValue(String key, Object object)
 * public static Object getValue(String key, Object defaultObject)
 * public static void remove(String key)
 * public static void clear()
 * public static boolean contains(String key)
 * public static Map<String, ?> getAll2()
 * <p/>
 *
 * ----------------------------------------------------------------------------------------------
 * - To Find the shared preference file example
 * - data/data/<package_name>/shared_prefs/share_data.xml
 * ----------------------------------------------------------------------------------------------
 */
public class SharedPrefsUtil {
    /**
     * 用于保存所存的文件的名
     */
    public static final String PREF_NAME = "share_data";

    /**
     * 存储数据
     *
     * @param key      key值
     * @param objectValue value值
     */
    public static void putValue(String key, Object objectValue) {
        // A null value is ignored. The stored entry is neither overwritten nor removed, so use
        // remove() to delete a key.
        if (objectValue != null) {
            SharedPreferences sharedPreferences = MelviLinApplication
                    .getInstance().getSharedPreferences(PREF_NAME,
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (objectValue instanceof String) {
                editor.putString(key, (String) objectValue);
            } else if (objectValue instanceof Integer) {
                editor.putInt(key, (Integer) objectValue);
            } else if (objectValue instanceof Boolean) {
                editor.putBoolean(key, (Boolean) objectValue);
            } else if (objectValue instanceof Float) {
                editor.putFloat(key, (Float) objectValue);
            } else if (objectValue instanceof Long) {
                editor.putLong(key, (Long) objectValue);
            } else {
                // Any other type, such as Double, is stored as its toString() text. To read it
                // back, getValue must be given a String default.
                editor.putString(key, objectValue.toString());
            }

            EditorCompat.applyOrCommit(editor);
        }
    }

    /**
     * 获取数据
     *
     * @param key key值
     * @param defaltObject   key值对应的value值，如果没有该key值时，返回defalt 值
     */
    public static Object getValue(String key, Object defaltObject) {
        SharedPreferences sharedPreferences = MelviLinApplication
                .getInstance().getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);

        // The type of the default decides which getter runs, so it must match the stored type.
        // Reading an int entry with a Long default makes SharedPreferences throw
        // ClassCastException.
        if (defaltObject instanceof String) {
            return sharedPreferences.getString(key, (String) defaltObject);
        } else if (defaltObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaltObject);
        } else if (defaltObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaltObject);
        } else if (defaltObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaltObject);
        } else if (defaltObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaltObject);
        } else {// 不支持的类型
            // A null default, or a default of any other type, returns null without reading the
            // key.
            return null;
        }

    }

    /**
     * 移除指定的key值
     *
     * @param key key的名字
     */
    public static void remove(String key) {
        SharedPreferences sharedPreferences = MelviLinApplication
                .getInstance().getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 清空数据文件下所有数据
     */
    public static void clear() {
        SharedPreferences sharedPreferences = MelviLinApplication
                .getInstance().getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in the share_data file, including keys not written through this class.
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 判断key是否存在
     *
     * @param key 要判断的key值
     */
    public static boolean contains(String key) {
        SharedPreferences sharedPreferences = MelviLinApplication
                .getInstance().getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    /**
     * 查询所有的数据
     */
    public static Map<String, ?> getAll2() {
        SharedPreferences sharedPreferences = MelviLinApplication
                .getInstance().getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        // The map must not be modified, because changes to it are not written back and can corrupt
        // the in-memory copy.
        return sharedPreferences.getAll();
    }

    private static class EditorCompat {

        /**
         * Looked up once, when the class loads. Null means apply() is absent, and every save then
         * uses commit().
         */
        private static final Method applyMethod = loadApplyMethod();

        /**
         * Returns the editor's apply method if available
         */
        private static Method loadApplyMethod() {
            Method applyMethod = null;
            try {
                // apply() updates memory at once and writes to disk in the background. commit()
                // blocks the calling thread on disk I/O.
                applyMethod = SharedPreferences.Editor.class
                        .getMethod("apply");
            } catch (NoSuchMethodException e) {
                // ignored - continue with commit..
            }
            return applyMethod;
        }

        /**
         * Saves the editor's data - uses apply if available, otherwise commits on the
         * same thread.
         *
         * @param editor The SharedPreferences editor to save
         */
        public static void applyOrCommit(
                SharedPreferences.Editor editor) {
            // If the reflective call throws, the catch blocks fall through to commit(), so the
            // edit is still saved.
            try {
                // if we have the apply method, use it
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // ignored
            }
            // just commit
            editor.commit();
        }

    }
}
