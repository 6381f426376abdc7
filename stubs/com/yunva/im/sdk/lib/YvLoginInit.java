// 代替云娃语音SDK（不可获得）：记下收到的Application和appId
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {
	public static Application mApplication;
	public static String mAppId;

	public static void initApplicationOnCreate(Application application, String appId) {
		mApplication = application;
		mAppId = appId;
	}
}
