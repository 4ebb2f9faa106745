/*
 * Builds the request body that creates a mini-program live room, sent to
 * /wxaapi/broadcast/room/create and decoded into WxMiniLiveCreateResult. The access token must be
 * given to the constructor, which stores it through the inherited setAccessToken; there is no
 * no-arg constructor. It overrides neither getHttpMethod nor getHttpHeader, so whatever
 * BaseWechatHttpRequest returns by default applies, unlike the GET requests. Every property, from
 * the room name and anchor accounts to the close switches, is set by plain setters and converted
 * together by WechatCommonUtils.beanToMap in putUserParams. No setter validates or converts its
 * value; each is sent as given.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.WxMiniLiveCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 微信小程序直播房间创建
 *
 */
public class WxMiniLiveCreateCond extends BaseWechatHttpRequest<WxMiniLiveCreateResult> {

    /**
     * 直播间名字
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 直播间背景墙 mediaID
     */
    @JSONField(name = "coverImg")
    private String coverImg;
    /**
     * 开始时间，是时间戳，需要转换为秒
     */
    @JSONField(name = "startTime")
    private Long startTime;
    /**
     * 结束时间，是时间戳，需要转换为秒
     */
    @JSONField(name = "endTime")
    private Long endTime;
    /**
     * 主播昵称
     */
    @JSONField(name = "anchorName")
    private String anchorName;
    /**
     * 主播微信号
     */
    @JSONField(name = "anchorWechat")
    private String anchorWechat;
    /**
     * 主播副号微信号
     */
    @JSONField(name = "subAnchorWechat")
    private String subAnchorWechat;
    /**
     * 创建者微信号
     */
    @JSONField(name = "createrWechat")
    private String createrWechat;
    /**
     * 分享图 mediaID
     */
    @JSONField(name = "shareImg")
    private String shareImg;
    /**
     * 用于小程序分享的feeds封面 mediaID
     */
    @JSONField(name = "feedsImg")
    private String feedsImg;
    /**
     * 是否展示该直播间到直播feeds流，0表示否，1表示是
     */
    @JSONField(name = "isFeedsPublic")
    private Integer isFeedsPublic;
    /**
     * 直播间类型
     */
    @JSONField(name = "type")
    private Integer type;
    /**
     * 不开放点赞
     */
    @JSONField(name = "closeLike")
    private Integer closeLike;
    /**
     * 不开放货架
     */
    @JSONField(name = "closeGoods")
    private Integer closeGoods;
    /**
     * 不开放评论
     */
    @JSONField(name = "closeComment")
    private Integer closeComment;
    /**
     * 关闭回看
     */
    @JSONField(name = "closeReplay")
    private Integer closeReplay;
    /**
     * 关闭分享
     */
    @JSONField(name = "closeShare")
    private Integer closeShare;
    /**
     * 关闭客服
     */
    @JSONField(name = "closeKf")
    private Integer closeKf;

    /**
     * Requiring the token here means an instance cannot exist without one. Passing null is not
     * rejected in this constructor.
     */
    public WxMiniLiveCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/create";
    }

    @Override
    public Class<WxMiniLiveCreateResult> getResponseClass() {
        return WxMiniLiveCreateResult.class;
    }

    @Override
    public void putUserParams(Map<String, Object> params) {
        // Passes the whole object rather than a chosen subset, so newly added properties reach
        // beanToMap without edits here.
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getName() {
        return this.name;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public String getAnchorWechat() {
        return this.anchorWechat;
    }

    public String getSubAnchorWechat() {
        return this.subAnchorWechat;
    }

    public String getCreaterWechat() {
        return this.createrWechat;
    }

    public String getShareImg() {
        return this.shareImg;
    }

    public String getFeedsImg() {
        return this.feedsImg;
    }

    public Integer getIsFeedsPublic() {
        return this.isFeedsPublic;
    }

    public Integer getType() {
        return this.type;
    }

    public Integer getCloseLike() {
        return this.closeLike;
    }

    public Integer getCloseGoods() {
        return this.closeGoods;
    }

    public Integer getCloseComment() {
        return this.closeComment;
    }

    public Integer getCloseReplay() {
        return this.closeReplay;
    }

    public Integer getCloseShare() {
        return this.closeShare;
    }

    public Integer getCloseKf() {
        return this.closeKf;
    }

    public void setName(final String name) {
        // Stored as given; length or content limits are not checked in this class.
        this.name = name;
    }

    public void setCoverImg(final String coverImg) {
        // Expects a media ID rather than an image file or URL, as the field note states.
        this.coverImg = coverImg;
    }

    public void setStartTime(final Long startTime) {
        // Expects seconds, not milliseconds. A value from System.currentTimeMillis must be divided
        // by 1000 first: 1700000000000 ms becomes 1700000000.
        this.startTime = startTime;
    }

    public void setEndTime(final Long endTime) {
        // Uses the same unit as startTime and needs the same division by 1000. The order of the
        // two times is not checked here.
        this.endTime = endTime;
    }

    public void setAnchorName(final String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorWechat(final String anchorWechat) {
        // Only stored here; no check ties this account to anchorName.
        this.anchorWechat = anchorWechat;
    }

    public void setSubAnchorWechat(final String subAnchorWechat) {
        // Optional secondary account; leaving it null is not rejected here.
        this.subAnchorWechat = subAnchorWechat;
    }

    public void setCreaterWechat(final String createrWechat) {
        this.createrWechat = createrWechat;
    }

    public void setShareImg(final String shareImg) {
        // Like coverImg, it takes a media ID, not a picture.
        this.shareImg = shareImg;
    }

    public void setFeedsImg(final String feedsImg) {
        // Also a media ID, used for the feeds cover rather than the share card.
        this.feedsImg = feedsImg;
    }

    public void setIsFeedsPublic(final Integer isFeedsPublic) {
        // Takes the integer 0 or 1 described on the field, not a boolean. Other values are not
        // rejected here.
        this.isFeedsPublic = isFeedsPublic;
    }

    public void setType(final Integer type) {
        // The integer is forwarded as is; no allowed values are enforced in this class.
        this.type = type;
    }

    public void setCloseLike(final Integer closeLike) {
        // This and the other close setters store Integer switches unchecked, so a null leaves that
        // key to however beanToMap treats nulls.
        this.closeLike = closeLike;
    }

    public void setCloseGoods(final Integer closeGoods) {
        this.closeGoods = closeGoods;
    }

    public void setCloseComment(final Integer closeComment) {
        this.closeComment = closeComment;
    }

    public void setCloseReplay(final Integer closeReplay) {
        this.closeReplay = closeReplay;
    }

    public void setCloseShare(final Integer closeShare) {
        this.closeShare = closeShare;
    }

    public void setCloseKf(final Integer closeKf) {
        this.closeKf = closeKf;
    }
}
