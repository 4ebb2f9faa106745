package com.my.wechat.model.result;

import com.my.wechat.model.WechatBaseResult;

/**
 * 微信公众号消息发送结果 返回值 对象
 */
public class WxPbMsgSendResult extends WechatBaseResult {

}
