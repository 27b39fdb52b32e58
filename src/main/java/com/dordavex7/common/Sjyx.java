package com.dordavex7.common;

public class Sjyx {

	/** The game's listener, set by the game. */
	public static ApiListenerInfo useapiListenerInfo;

}
