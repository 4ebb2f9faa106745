/*
 * Contract for one typed HTTP call: relative URL, method, headers, parameters, access token, file
 * item and the class the response is read into.
 */
package com.my.wechat.utils.httputils.base;

import com.my.wechat.utils.httputils.FileItem;

import java.util.Map;

public interface BaseHttpRequest<T> {

    String getAttachUrl();

    HttpMethod getHttpMethod();

    HttpHeader getHttpHeader();

    Map<String, String> getHeaders();

    Class<T> getResponseClass();

    Map<String, Object> getParamsMap();

    void putUserParams(final Map<String, Object> params);

    /**
     * 接口授权凭证
     */
    String getAccessToken();

    FileItem getFileItem();
}
