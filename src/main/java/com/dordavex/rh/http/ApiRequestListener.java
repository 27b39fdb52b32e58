package com.dordavex.rh.http;

/**
 * Gets the parsed reply of a WebApi request on the main thread, or the HTTP status (-1 for an I/O
 * or JSON failure).
 */
public interface ApiRequestListener {

	void onSuccess(Object object);

	void onFail(int stateCode);

}
