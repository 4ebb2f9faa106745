/*
 * Converts objects into maps and strings for the WeChat model classes. beanToMap reads only the
 * fields declared on the object's own class, not inherited ones, keyed by the JSONField name or
 * else the field name. It formats Date values through DateUtils, skips files, streams and byte
 * arrays, and drops nulls or stores them as empty strings. obj2String passes strings through
 * unchanged and serializes anything else with fastjson.
 */
package com.my.wechat.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * wechat 微信相关公共Util 工具类
 */
public class WechatCommonUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private WechatCommonUtils() {

    }

    public static Map<String, Object> beanToMap(Object bean) {
        // Null-valued fields are left out of the map entirely.
        return beanToMap(bean, false);
    }

    /**
     * 将实体类转为Map类型数据。
     *
     * @param bean          实体类
     * @param nullSaveBlank 是否将null 保存为空字符串
     * @return Map<String, Object> map集合数据
     */
    public static Map<String, Object> beanToMap(Object bean, boolean nullSaveBlank) {
        // 定义返回值
        Map<String, Object> map = new HashMap<>();
        // 获取该对象的class对象
        Class beanClass = bean.getClass();
        // 获取对象的所有属性【私有、公共都会获取】
        Field[] fs = beanClass.getDeclaredFields();
        // 遍历所有属性
        for (int i = 0; i < fs.length; i++) {
            // 获取到当前正在遍历的属性
            Field f = fs[i];
            // 该属性可能没有get/set方法，因此需要设置属性可访问，不需要get/set方法获取属性值
            f.setAccessible(true);
            Object val = null;
            // A reflection failure is printed and only that field is omitted; the remaining fields
            // are still copied.
            try {
                // 获取属性注解
                JSONField annotation = f.getAnnotation(JSONField.class);
                // 注解未指定 name 时以属性名为 key
                String key = annotation == null || annotation.name().isEmpty() ? f.getName() : annotation.name();
                // 获取属性值
                val = f.get(bean);
                // 判断是否是date
                if (val instanceof Date) {
                    // 是的话则转化为字符串【根据jsonField指定的name为 key】
                    map.put(key, DateUtils.dateFormart((Date) val));
                    continue;
                }
                // These values never get a key, whatever nullSaveBlank is.
                if (val instanceof File || val instanceof InputStream || val instanceof byte[] || val instanceof Byte[]) {
                    continue;
                }
                if (val != null) {
                    map.put(key, val);
                } else if (nullSaveBlank) {
                    // For example, a null field with nullSaveBlank true becomes key mapped to "".
                    map.put(key, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 将对象转为字符串
     *
     * @param obj obj对象
     * @return str 字符串
     */
    public static String obj2String(Object obj) {
        // Returning strings directly avoids fastjson wrapping them in extra quotes.
        if (obj instanceof String) {
            return (String) obj;
        }
        return JSON.toJSONString(obj);
    }


}
