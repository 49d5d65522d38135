package com.obdavel.xianyidian.sdk.settings;

/**
 * 简单的KV存储接口，提供基本的:
 * <pre>
 * <li>存取</li>
 * <li>存取数组</li>
 * <li>删除</li>
 * <li>存取 Flag</li>
 * </pre>
 *
 */
public interface KeyValueStore {

    /**
     * 存取 Int 最简单的 存取Int
     *
     * @param key 名字
     * @param i   值
     */
    void putInt(String key, int i);

    /**
     * 存取 Long 最简单的 存取long
     *
     * @param key 名字
     * @param l   值
     */
    void putLong(String key, long l);

    /**
     * 存取 Float 最简单的 存取float
     *
     * @param key 名字
     * @param f   值
     */
    void putFloat(String key, float f);

    /**
     * 存取 Double 最简单的 存取 double
     *
     * @param key 名字
     * @param d   值
     */
    void putDouble(String key, double d);

    /**
     * 存取 Short 最简单的 存取 short
     *
     * @param key 名字
     * @param s   值
     */
    void putShort(String key, short s);

    /**
     * 存 布尔
     *
     * @param key 名字
     * @param b   布尔值
     */
    void putBoolean(String key, Boolean b);

    /**
     * 存字符串
     *
     * @param key 名字
     * @param str 字符串
     */
    void putString(String key, String str);

    /**
     * 存取数组 字节数组
     *
     * @param key   名字
     * @param bytes 字节 数组
     */
    void putBytes(String key, byte[] bytes);

    /**
     * 存取对象
     *
     * @param obj 对象
     */
    void putObject(Object obj);

    /**
     * 获取
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    int getInt(String key, int def);

    /**
     * 获取Long
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    long getLong(String key, Long def);

    /**
     * 获取Float
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    float getFloat(String key, Float def);

    /**
     * 获取Double
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    double getDouble(String key, Double def);

    /**
     * 获取Short
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    short getShort(String key, Short def);

    /**
     * 获取Flag
     *
     * @return 返回 Flag
     */
    Boolean getFlag();

    /**
     * 获取String
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    String getString(String key, String def);

    /**
     * 获取 boolean
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    boolean getBoolean(String key, Boolean def);

    /**
     * 获取字节 数组
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    byte[] getBytes(String key, byte[] def);

    <T> T getValue(Class<T> k);


    /**
     * 存取 Int 最简单的 存取Int
     *
     * @param key 名字
     * @param i   值
     */
    void putInt(int key, int i);

    /**
     * 存取 Long 最简单的 存取long
     *
     * @param key 名字
     * @param l   值
     */
    void putLong(int key, long l);

    /**
     * 存取 Float 最简单的 存取float
     *
     * @param key 名字
     * @param f   值
     */
    void putFloat(int key, float f);

    /**
     * 存取 Double 最简单的 存取 double
     *
     * @param key 名字
     * @param d   值
     */
    void putDouble(int key, double d);

    /**
     * 存取 Short 最简单的 存取 short
     *
     * @param key 名字
     * @param s   值
     */
    void putShort(int key, short s);

    /**
     * 存 布尔
     *
     * @param key 名字
     * @param b   布尔值
     */
    void putBoolean(int key, Boolean b);

    /**
     * 存字符串
     *
     * @param key 名字
     * @param str 字符串
     */
    void putString(int key, String str);

    /**
     * 存取数组 字节数组
     *
     * @param key   名字
     * @param bytes 字节 数组
     */
    void putBytes(int key, byte[] bytes);

    /**
     * 删除
     *
     * @param key 名字
     */
    void remove(String key);

    /**
     * 删除所有的，慎重
     */
    void clear();

    /**
     * 删除多个Key
     *
     * @param key ...
     */
    void removeAll(String... key);


    /**
     * 获取
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    int getInt(int key, int def);

    /**
     * 获取Long
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    long getLong(int key, Long def);

    /**
     * 获取Float
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    float getFloat(int key, Float def);

    /**
     * 获取Double
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    double getDouble(int key, Double def);

    /**
     * 获取Short
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    short getShort(int key, Short def);


    /**
     * 获取String
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    String getString(int key, String def);

    /**
     * 获取 boolean
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    boolean getBoolean(int key, Boolean def);

    /**
     * 获取字节 数组
     *
     * @param key 名字
     * @param def 默认值
     * @return 返回 对应的 值
     */
    byte[] getBytes(int key, byte[] def);

    /**
     * apply and commit are both offered, so implementations may persist asynchronously or
     * synchronously; which one callers use decides when a write is durable.
     */
    void apply();

    /**
     * Reports whether the store holds no entries.
     */
    boolean isEmpty();

    /**
     * After close, further reads or writes depend on the implementation and should not be assumed
     * to work.
     */
    void close();

    /**
     * Declared void, so callers cannot learn from the return value whether the write succeeded.
     */
    void commit();
}
