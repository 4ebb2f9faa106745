/*
 * Serialises objects with fastjson, writing repeated objects in full instead of as $ref
 * references.
 */
package com.my.wechat.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class JsonUtil {
    public static String toJSONString(Object obj) {
        return JSON.toJSONString(obj, SerializerFeature.DisableCircularReferenceDetect);
    }
}
