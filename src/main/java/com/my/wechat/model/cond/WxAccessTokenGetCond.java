/*
 * Builds the request that fetches an access token: a GET to /cgi-bin/token with the form-encoded
 * header, decoded into WxAccessTokenGetResult. grantType is preset to client_credential, so
 * callers normally set only appId and secret. Unlike the live-room and message requests, it has no
 * constructor that takes a token, because it is the call that obtains one. putUserParams converts
 * the whole bean with WechatCommonUtils.beanToMap and merges the result through the inherited
 * putUserParam.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxAccessTokenGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 获取微信accessToken
 *
 */
public class WxAccessTokenGetCond extends BaseWechatHttpRequest<WxAccessTokenGetResult> {

    /**
     * 固定值，获取 access_token时必须为 client_credential
     */
    @JSONField(name = "grant_type")
    private String grantType = "client_credential";
    /**
     * 小程序ID
     */
    @JSONField(name = "appid")
    private String appId;
    /**
     * 小程序密钥
     */
    @JSONField(name = "secret")
    private String secret;

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/token";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.APPLICATION_WWW;
    }

    @Override
    public Class<WxAccessTokenGetResult> getResponseClass() {
        return WxAccessTokenGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // The whole object is passed, not a chosen subset, so secret and appId travel as request
        // parameters of the GET.
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getGrantType() {
        return this.grantType;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getSecret() {
        return this.secret;
    }

    public void setGrantType(final String grantType) {
        this.grantType = grantType;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setSecret(final String secret) {
        this.secret = secret;
    }
}
