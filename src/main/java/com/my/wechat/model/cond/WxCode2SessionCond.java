/*
 * Builds the login-credential check: a GET to /sns/jscode2session with the form-encoded header,
 * decoded into WxCode2SessionResult. The caller supplies appId, secret and the jsCode from the
 * client. Unlike the access-token request, grantType has no default here and stays null until it
 * is set. Parameters come from converting the whole bean with WechatCommonUtils.beanToMap.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxCode2SessionResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 微信登录凭证校验
 *
 */
public class WxCode2SessionCond extends BaseWechatHttpRequest<WxCode2SessionResult> {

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
    /**
     * 请求身份码
     */
    @JSONField(name = "js_code")
    private String jsCode;
    /**
     * 授权类型，填写 authorization_code
     */
    @JSONField(name = "grant_type")
    private String grantType;

    @Override
    public String getAttachUrl() {
        return "/sns/jscode2session";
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
    public Class<WxCode2SessionResult> getResponseClass() {
        return WxCode2SessionResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // Converts this object as a whole, so any new property added here is passed to beanToMap
        // without changing this method.
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getAppId() {
        return this.appId;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getJsCode() {
        return this.jsCode;
    }

    public String getGrantType() {
        return this.grantType;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setSecret(final String secret) {
        this.secret = secret;
    }

    public void setJsCode(final String jsCode) {
        // The code comes from the mini-program client and is sent unchanged as js_code.
        this.jsCode = jsCode;
    }

    public void setGrantType(final String grantType) {
        // No default is applied, so the value the field comment names must be set explicitly
        // before sending.
        this.grantType = grantType;
    }
}
