package com.dordavex7.common;

/** Implemented by the game. */
public interface InitListener {

	void Success(String msg);

}
