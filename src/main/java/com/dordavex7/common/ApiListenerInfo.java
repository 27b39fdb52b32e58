package com.dordavex7.common;

/** Implemented by the game. */
public interface ApiListenerInfo {

	void onSuccess(Object obj);

	void onLogout(Object obj);

}
