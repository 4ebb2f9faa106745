/*
 * Holds one product entry of a live room as fastjson reads it from a WeChat mini-program live API
 * response. Each field is bound by @JSONField to a snake_case JSON key, and fastjson fills and
 * reads the object through the plain getters and setters. The price fields must be read together
 * with priceType, because that code decides which of price and price2 carries a value.
 * WxMiniLiveRoomInfoGetDto nests a list of these as its goods.
 */
package com.my.wechat.model.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class WxMiniLiveRoomGoodsInfoGetDto implements Serializable {
    /**
     * 商品封面
     */
    @JSONField(name = "cover_img")
    private String coverImg;

    /**
     * 仅带货小程序直播间有用，商品小程序路径
     */
    @JSONField(name = "url")
    private String url;

    /**
     * 当type为2或3时， price字段为必须，表示商品的左侧价格（单位为元），如型号2价格为100-200元，则price值为100
     */
    @JSONField(name = "price")
    private BigDecimal price;

    /**
     * 商品名称
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 当type为1时，price2字段为必须，表示商品价格（单位为元）；当type为2或3时，price2与price字段形成价格区间（单位为元），如型号2价格为100-200元，则price值为100，price2值为200
     */
    @JSONField(name = "price2")
    private BigDecimal price2;

    /**
     * 价格形式，1：一口价（只需要传入price，price2不传） 2：价格区间（price字段为左边界，price2字段为右边界，price和price2必传） 3：显示折扣价（price字段为原价，price2字段为现价， price和price2必传）
     */
    @JSONField(name = "price_type")
    private Integer priceType;

    /**
     * 微信侧商品ID，通过 直播·添加商品接口 获得。
     */
    @JSONField(name = "goods_id")
    private Long goodsId;

    /**
     * 第三方小程序appid
     */
    @JSONField(name = "third_party_appid")
    private String thirdPartyAppId;

    public String getCoverImg() {
        return coverImg;
    }

    public String getUrl() {
        return url;
    }

    /**
     * For price type 3 this is the original price and price2 is the current one, so the discount
     * is price minus price2: 150 and 120 give 30. For type 1 it may be null.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice2() {
        return price2;
    }

    /**
     * Boxed Integer, null when the key is absent, so comparing it with an int through == throws
     * NullPointerException on unboxing.
     */
    public Integer getPriceType() {
        return priceType;
    }

    /**
     * Null when goods_id was not in the JSON, since nothing here sets a default.
     */
    public Long getGoodsId() {
        return goodsId;
    }

    public String getThirdPartyAppId() {
        return thirdPartyAppId;
    }

    public void setCoverImg(final String coverImg) {
        this.coverImg = coverImg;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPrice2(final BigDecimal price2) {
        this.price2 = price2;
    }

    public void setPriceType(final Integer priceType) {
        this.priceType = priceType;
    }

    public void setGoodsId(final Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setThirdPartyAppId(final String thirdPartyAppId) {
        this.thirdPartyAppId = thirdPartyAppId;
    }
}
