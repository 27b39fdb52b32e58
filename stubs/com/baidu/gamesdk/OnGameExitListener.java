// Stand-in for the Baidu game SDK's exit callback (not its code): only what Sijiurhbd calls.
package com.baidu.gamesdk;

public interface OnGameExitListener {

	void onGameExit();

}
