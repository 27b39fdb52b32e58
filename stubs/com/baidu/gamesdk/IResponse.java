// Stand-in for the Baidu game SDK's callback type (not its code): only what Sijiurhbd calls.
package com.baidu.gamesdk;

public interface IResponse<T> {

	void onResponse(int resultCode, String resultDesc, T extraData);

}
