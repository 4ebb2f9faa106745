/*
 * Runs WeChat HTTP calls from BaseWechatHttpRequest objects: syncInvoke dispatches on the
 * request's HTTP method to the inherited syncGet or syncPost, and asyncInvoke runs the same path
 * on an executor, so errors come back as fail results rather than exceptions.
 */
package com.my.wechat.utils.httputils;

import com.my.wechat.model.WechatBaseResult;
import com.my.wechat.utils.httputils.base.AbstractHttpApiClient;
import com.my.wechat.utils.httputils.base.HttpClientConfig;
import com.my.wechat.utils.httputils.base.HttpClientFactory;
import com.my.wechat.utils.httputils.base.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @className: WechatHttpApiClient
 * @description: Wechat http api client 微信httpapi客户端
 */
public class WechatHttpApiClient extends AbstractHttpApiClient {
	private static final Logger log = LogManager.getLogger(WechatHttpApiClient.class);

	/**
	 * 线程池
	 */
	private ExecutorService executorService;

	/**
	 * Only this constructor sets baseUrl, after the delegated constructor has built the client
	 * from the default config.
	 */
	public WechatHttpApiClient(String baseUrl) {
		this(HttpClientConfig.getDefault());
		this.baseUrl = baseUrl;
	}

	public WechatHttpApiClient(HttpClientConfig config) {
		this.httpClient = HttpClientFactory.getHttpClient(config);
		// A config without its own executor gets the inherited default pool.
		if (config.getExecutorService() == null) {
			this.executorService = getDefaultExecutorService();
		} else {
			this.executorService = config.getExecutorService();
		}
	}

	@Override
	public <T extends WechatBaseResult> T syncInvoke(final BaseWechatHttpRequest<T> request) {
		try {
			switch (request.getHttpMethod()) {
				case GET:
					T getResult = syncGet(request);
					// A null parsed body becomes a fail result of the request's response class
					// instead of being passed on as null.
					if (getResult == null) {
						return WechatBaseResult.fail(request.getResponseClass());
					}
					return getResult;
				case POST:
					T postResult = syncPost(request);
					if (postResult == null) {
						return WechatBaseResult.fail(request.getResponseClass());
					}
					return postResult;
				default:
					throw new HttpException("HttpMethod error");
			}
		} catch (Exception e) {
			// Any exception lands here, including the HttpException from the default branch, and
			// is logged and mapped to a fail result.
			log.error("Http调用出错:{}", e);
			return WechatBaseResult.fail(request.getResponseClass());
		}
	}

	@Override
	public <T extends WechatBaseResult> Future<T> asyncInvoke(final BaseWechatHttpRequest<T> request) {
		// The task runs syncInvoke, so a request error shows up as a fail result from Future.get
		// rather than as an ExecutionException.
		return executorService.submit(() -> syncInvoke(request));
	}
}
