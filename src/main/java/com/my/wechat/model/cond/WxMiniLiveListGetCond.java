/*
 * Builds a paged request for the mini-program live room list, sent to /wxa/business/getliveinfo
 * and decoded into WxMiniLiveListGetResult. The constructor stores the access token. start and
 * limit are the only properties converted by beanToMap, and neither has a JSONField name.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.WxMiniLiveListGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 获取微信小程序直播间列表
 *
 */
public class WxMiniLiveListGetCond extends BaseWechatHttpRequest<WxMiniLiveListGetResult> {

    /**
     * 起始拉取房间，start = 0 表示从第 1 个房间开始拉取
     */
    private Integer start;
    /**
     * 每次拉取的房间数量
     */
    private Integer limit;

    public WxMiniLiveListGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxa/business/getliveinfo";
    }

    @Override
    public Class<WxMiniLiveListGetResult> getResponseClass() {
        return WxMiniLiveListGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Integer getStart() {
        return this.start;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public void setStart(final Integer start) {
        // Zero-based offset: start 0 with limit 10 asks for rooms one to ten, and start 10 for the
        // next ten.
        this.start = start;
    }

    public void setLimit(final Integer limit) {
        // Not bounded here; any page-size cap must be enforced by the caller.
        this.limit = limit;
    }
}
