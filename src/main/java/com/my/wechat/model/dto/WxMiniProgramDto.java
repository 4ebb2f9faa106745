/*
 * Pairs a mini-program appid with a page path, which fastjson writes and reads under the keys
 * appid and pagepath. The no-argument constructor lets fastjson build the object while parsing,
 * and the two-argument one fills both fields at once.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WxMiniProgramDto implements Serializable {
    /**
     * 小程序的appid
     */
    @JSONField(name = "appid")
    private String appId;

    /**
     * 小程序的页面路径
     */
    @JSONField(name = "pagepath")
    private String pagePath;

    public String getAppId() {
        return appId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public void setPagePath(final String pagePath) {
        this.pagePath = pagePath;
    }

    public WxMiniProgramDto() {
    }

    public WxMiniProgramDto(final String appId, final String pagePath) {
        this.appId = appId;
        this.pagePath = pagePath;
    }
}
