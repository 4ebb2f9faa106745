/*
 * Models one live room as fastjson reads it from a WeChat mini-program live API response, mapping
 * each JSON key onto a field through @JSONField. The goods array is parsed into a list of
 * WxMiniLiveRoomGoodsInfoGetDto, so a single deserialisation builds the room together with its
 * products. WxMiniLiveListGetResult holds a list of these under room_info. Every field is a boxed
 * type or a reference, so any key missing from the JSON leaves its field null.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间信息
 */
public class WxMiniLiveRoomInfoGetDto implements Serializable {

    /**
     * 直播间名字
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 房间ID
     */
    @JSONField(name = "roomid")
    private Long roomId;

    /**
     * 背景图
     */
    @JSONField(name = "cover_img")
    private String coverImg;

    /**
     * 直播间分享图
     */
    @JSONField(name = "share_img")
    private String shareImg;

    /**
     * 直播状态(101：直播中，102：未开始，103已结束，104禁播，105暂停，106异常，107已过期)
     */
    @JSONField(name = "live_status")
    private Integer liveStatus;

    /**
     * 开始时间
     */
    @JSONField(name = "start_time")
    private Long startTime;

    /**
     * 结束时间
     */
    @JSONField(name = "end_time")
    private Long endTime;

    /**
     * 主播昵称
     */
    @JSONField(name = "anchor_name")
    private String anchorName;

    /**
     * 直播类型
     */
    @JSONField(name = "live_type")
    private Integer liveType;

    /**
     * 是否关闭点赞
     */
    @JSONField(name = "close_like")
    private Integer closeLike;

    /**
     * 是否关闭货架
     */
    @JSONField(name = "close_goods")
    private Integer closeGoods;

    /**
     * 是否关闭评论
     */
    @JSONField(name = "close_comment")
    private Integer closeComment;


    /**
     * 是否关闭客服
     */
    @JSONField(name = "close_kf")
    private Integer closeKf;

    /**
     * 是否关闭回放
     */
    @JSONField(name = "close_replay")
    private Integer closeReplay;

    /**
     * 是否开启官方收录, 1: 开启, 0：关闭
     */
    @JSONField(name = "is_feeds_public")
    private Integer isFeedsPublic;

    /**
     * 创建者openid
     */
    @JSONField(name = "creater_openid")
    private String createrOpenId;

    /**
     * 官方收录封面图片
     */
    @JSONField(name = "feeds_img")
    private String feedsImg;

    /**
     * 商品列表
     */
    @JSONField(name = "goods")
    private List<WxMiniLiveRoomGoodsInfoGetDto> goodsList;

    public String getName() {
        return name;
    }

    /**
     * The JSON key here is lowercase roomid, unlike the camelCase roomId key in
     * WxMiniLiveCreateResult, so each class needs its own annotation and the two cannot share a
     * field mapping.
     */
    public Long getRoomId() {
        return roomId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    /**
     * Returns the raw code from the JSON with no mapping or range check, so a value outside 101 to
     * 107 passes through unchanged and callers must handle it themselves.
     */
    public Integer getLiveStatus() {
        return liveStatus;
    }

    /**
     * Start and end times are kept exactly as sent, with no unit conversion, so a duration is
     * endTime minus startTime in the same unit. Check both for null before subtracting.
     */
    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public Integer getLiveType() {
        return liveType;
    }

    /**
     * The close flags are Integer rather than Boolean, so they keep the numeric value from the
     * JSON. Test them by value and guard against null before unboxing.
     */
    public Integer getCloseLike() {
        return closeLike;
    }

    public Integer getCloseGoods() {
        return closeGoods;
    }

    public Integer getCloseComment() {
        return closeComment;
    }

    public Integer getCloseKf() {
        return closeKf;
    }

    public Integer getCloseReplay() {
        return closeReplay;
    }

    /**
     * Holds 1 or 0 as described on the field, or null if the key was absent.
     */
    public Integer getIsFeedsPublic() {
        return isFeedsPublic;
    }

    public String getCreaterOpenId() {
        return createrOpenId;
    }

    public String getFeedsImg() {
        return feedsImg;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. It is null when the response had no goods key.
     */
    public List<WxMiniLiveRoomGoodsInfoGetDto> getGoodsList() {
        return goodsList;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }

    public void setCoverImg(final String coverImg) {
        this.coverImg = coverImg;
    }

    public void setShareImg(final String shareImg) {
        this.shareImg = shareImg;
    }

    public void setLiveStatus(final Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setStartTime(final Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final Long endTime) {
        this.endTime = endTime;
    }

    public void setAnchorName(final String anchorName) {
        this.anchorName = anchorName;
    }

    public void setLiveType(final Integer liveType) {
        this.liveType = liveType;
    }

    public void setCloseLike(final Integer closeLike) {
        this.closeLike = closeLike;
    }

    public void setCloseGoods(final Integer closeGoods) {
        this.closeGoods = closeGoods;
    }

    public void setCloseComment(final Integer closeComment) {
        this.closeComment = closeComment;
    }

    public void setCloseKf(final Integer closeKf) {
        this.closeKf = closeKf;
    }

    public void setCloseReplay(final Integer closeReplay) {
        this.closeReplay = closeReplay;
    }

    public void setIsFeedsPublic(final Integer isFeedsPublic) {
        this.isFeedsPublic = isFeedsPublic;
    }

    public void setCreaterOpenId(final String createrOpenId) {
        this.createrOpenId = createrOpenId;
    }

    public void setFeedsImg(final String feedsImg) {
        this.feedsImg = feedsImg;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list by the caller are also
     * seen through this object.
     */
    public void setGoodsList(final List<WxMiniLiveRoomGoodsInfoGetDto> goodsList) {
        this.goodsList = goodsList;
    }
}
