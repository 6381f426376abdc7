// 代替cocos2d-x引擎（不重建）：getContext()返回正在运行的Activity
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	{
		// This stub sets the context on construction; cocos2d-x sets it in onCreate.
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}
}
