package com.my.wechat.utils.httputils.base;

/**
 * @className: HttpHeader
 * @Description: Http协议Header全局表示 HttpHeader情枚举.
 */
public enum HttpHeader {
    APPLICATION_WWW,
    APPLICATION_JSON,
    APPLICATION_XML,
    FORM_DATA
}
