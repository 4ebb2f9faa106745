package com.my.wechat.utils.httputils;

import com.my.wechat.model.WechatBaseResult;

import java.util.concurrent.Future;

public interface WechatApiClient {
	/**
	 * 同步发送请求
	 * @param request 请求实例
	 * @param <T> 请求的结果泛型
	 * @return 请求结果
	 */
	<T extends WechatBaseResult> T syncInvoke(BaseWechatHttpRequest<T> request);

	/**
	 * 异步发送请求
	 * @param request 请求实例
	 * @param <T> 请求的结果泛型
	 * @return 请求结果
	 */
	<T extends WechatBaseResult> Future<T> asyncInvoke(BaseWechatHttpRequest<T> request);

	/**
	 * destroy
	 */
	void destroy();
}
