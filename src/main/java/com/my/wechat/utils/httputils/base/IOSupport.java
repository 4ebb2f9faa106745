/*
 * Closes a Closeable, doing nothing for null and ignoring any IOException thrown by close. Other
 * runtime exceptions still propagate.
 */
package com.my.wechat.utils.httputils.base;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO 工具
 */
public class IOSupport {

    private IOSupport() {

    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // 忽略关闭异常
        }
    }
}
