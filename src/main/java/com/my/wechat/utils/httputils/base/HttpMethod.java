/*
 * The two request methods a request can declare: GET or POST.
 */
package com.my.wechat.utils.httputils.base;

public enum HttpMethod {
    /**
     * get请求
     */
    GET,

    /**
     * post请求
     */
    POST
}
