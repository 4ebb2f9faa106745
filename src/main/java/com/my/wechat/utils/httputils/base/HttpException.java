/*
 * Unchecked exception for HTTP failures, created with or without a message.
 */
package com.my.wechat.utils.httputils.base;

public class HttpException extends RuntimeException {
    public HttpException() {
    }

    public HttpException(String msg) {
        super(msg);
    }
}
