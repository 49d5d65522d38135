/*
 * Apache HttpClient asks retryRequest after each failed execution. With maxRetries 3, counts 1 to
 * 3 retry and count 4 gives up.
 */
package com.obdavel.xianyidian.data.network.handler;

import android.os.SystemClock;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;

/**
 * Retries a failed request up to maxRetries times, sleeping between the attempts.
 */
public class RetryHandler implements HttpRequestRetryHandler {

	private final int maxRetries;
	private final int retrySleepTimeMS;

	public RetryHandler(int maxRetries, int retrySleepTimeMS) {
		this.maxRetries = maxRetries;
		this.retrySleepTimeMS = retrySleepTimeMS;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		boolean retry = executionCount <= maxRetries;
		if (retry) {
			// Blocks the calling thread for the delay before agreeing to retry.
			SystemClock.sleep(retrySleepTimeMS);
		}
		return retry;
	}
}
