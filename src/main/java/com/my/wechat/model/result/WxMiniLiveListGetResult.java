/*
 * Result of the live room list call. It inherits WechatBaseResult and adds total and the room_info
 * array, which fastjson turns into WxMiniLiveRoomInfoGetDto entries together with their nested
 * goods.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.model.dto.WxMiniLiveRoomInfoGetDto;

import java.util.List;

public class WxMiniLiveListGetResult extends WechatBaseResult {
    /**
     * 房间总数
     */
    @JSONField(name = "total")
    private Integer total;

    /**
     * 房间列表
     */
    @JSONField(name = "room_info")
    private List<WxMiniLiveRoomInfoGetDto> roomList;

    /**
     * Taken from its own key and not computed from roomList, so the two values are never checked
     * against each other.
     */
    public Integer getTotal() {
        return total;
    }

    public List<WxMiniLiveRoomInfoGetDto> getRoomList() {
        return roomList;
    }

    public void setTotal(final Integer total) {
        this.total = total;
    }

    public void setRoomList(final List<WxMiniLiveRoomInfoGetDto> roomList) {
        this.roomList = roomList;
    }
}
