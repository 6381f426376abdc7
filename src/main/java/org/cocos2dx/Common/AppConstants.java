/*
 * Holds the WeChat app id used at registration, the update URL, share title texts and a table from
 * game id to name. The URL is not final, so the test can reassign it.
 */
package org.cocos2dx.Common;

import android.util.SparseArray;

public class AppConstants {
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	/** 更新地址，返回最新版本号 */
	public static String UPDATE_URL = "http://www.game-download.example/version.txt";

	public static final String[] Title1 = {"星河游", "快来一起玩", "好友等你", "本地好游戏"};
	public static final String[] Title24 = {"星河游精彩瞬间"};
	public static final String[] Title3 = {"房间开好了，快来"};

	/** 游戏ID -> 游戏名 */
	public static final SparseArray<String> GameMap = new SparseArray<String>();
	static {
		GameMap.put(1, "麻将");
	}
}
