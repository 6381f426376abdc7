/*
 * Initialises the SDK once, as the application process is created and before any activity starts.
 */
package org.cocos2dx.Common;

import android.app.Application;

import com.yunva.im.sdk.lib.YvLoginInit;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        /** 初始化SDK */
        YvLoginInit.initApplicationOnCreate(this,"YOUR_YUNVA_APP_ID");
    }
}
