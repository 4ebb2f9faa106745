/*
 * Provides the defaults for WeChat requests: POST, a JSON body, no extra headers and no file, so a
 * subclass supplies its parameters and overrides only what differs. getParamsMap builds the
 * parameter map from the subclass's putUserParams. The access token is held apart from that map
 * and exposed through getAccessToken.
 */
package com.my.wechat.utils.httputils;

import com.my.wechat.utils.httputils.base.BaseHttpRequest;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信http请求基类，默认以 POST + application/json 发送，无附加 header，无文件
 *
 * @param <T> 请求的结果类型
 */
public abstract class BaseWechatHttpRequest<T> implements BaseHttpRequest<T> {

    /**
     * 接口授权凭证
     */
    private String accessToken;

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.APPLICATION_JSON;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public FileItem getFileItem() {
        // Null means no multipart file; an upload request overrides this to attach one.
        return null;
    }

    /**
     * 收集子类通过 putUserParams 放入的请求参数
     */
    @Override
    public Map<String, Object> getParamsMap() {
        // A new map on each call, so building the parameters twice cannot carry entries over from
        // an earlier call.
        Map<String, Object> params = new HashMap<>();
        putUserParams(params);
        return params;
    }

    /**
     * Copies every entry of userParams, so a key that is already present is overwritten by the
     * user's value.
     */
    protected void putUserParam(Map<String, Object> params, Map<String, Object> userParams) {
        params.putAll(userParams);
    }

    @Override
    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }
}
