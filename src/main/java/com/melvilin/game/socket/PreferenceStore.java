/*
 * Declares a key-value settings store with per-type getters. Each numeric type comes in three
 * forms: a boxed ...Object getter and a primitive getter, both taking a default, plus a ...Value
 * getter with no default. Strings, lists and big numbers have one getter with a default and one
 * ...Value getter. getSection, keysIn and getProperties take a key and return a store, a key
 * iterator or Properties for it.
 */
package com.melvilin.game.socket;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public interface PreferenceStore {
    PreferenceStore getSection(String key);

    Iterator<String> keys();

    Iterator<String> keysIn(String key);

    Properties getProperties(String key);

    boolean isSet(String key);

    void remove(String key);

    boolean isEmpty();

    boolean contains(String key);

    void clear();

    void setValue(String key, Object value);

    Object getRaw(String key);

    void putDefault(String key, Object value);

    Boolean getBoolean(String key, Boolean defaultValue);

    /**
     * Overload resolution picks this primitive form for getBoolean(key, true) because no boxing is
     * needed. Passing a Boolean variable or null selects the boxed form above instead.
     */
    boolean getBoolean(String key, boolean defaultValue);

    Byte getByteObject(String key, Byte defaultValue);

    byte getByteValue(String key);

    byte getByte(String key, byte defaultValue);

    Double getDoubleObject(String key, Double defaultValue);

    double getDouble(String key, double defaultValue);

    double getDoubleValue(String key);

    Float getFloatObject(String key, Float defaultValue);

    float getFloatValue(String key);

    float getFloat(String key, float defaultValue);

    Integer getIntegerObject(String key, Integer defaultValue);

    int getInt(String key, int defaultValue);

    int getIntValue(String key);

    Long getLongObject(String key, Long defaultValue);

    long getLong(String key, long defaultValue);

    long getLongValue(String key);

    Short getShortObject(String key, Short defaultValue);

    short getShort(String key, short defaultValue);

    short getShortValue(String key);

    String getString(String key, String defaultValue);

    String getStringValue(String key);

    String[] getStringArray(String key);

    /**
     * Accepts a default of any element type but returns List<Object>.
     */
    List<Object> getList(String key, List<?> defaultValue);

    List<Object> getListValue(String key);

    BigDecimal getBigDecimalValue(String key);

    BigDecimal getBigDecimal(String key, BigDecimal defaultValue);

    BigInteger getBigIntegerValue(String key);

    BigInteger getBigInteger(String key, BigInteger defaultValue);
}
