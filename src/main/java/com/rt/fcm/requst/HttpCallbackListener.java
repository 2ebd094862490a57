/*
 * Callback pair: onFinish gets the response string, onError gets the exception that ended the
 * request.
 */
package com.rt.fcm.requst;

public interface HttpCallbackListener {
	public void onFinish(String response);
	public void onError(Exception e);
}
