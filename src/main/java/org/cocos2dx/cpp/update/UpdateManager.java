/*
 * On a new thread, compares the integer on the first line fetched from AppConstants.UPDATE_URL
 * with the installed versionCode. It always reports the outcome through Helper2C from that thread.
 */
package org.cocos2dx.cpp.update;

import android.content.*;
import android.net.Uri;

import org.cocos2dx.Common.AppConstants;
import org.cocos2dx.Common.Helper2C;

import java.io.*;
import java.net.URL;

/** 检查更新 */
public class UpdateManager {
	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	/** isCheck为false时，有新版本就打开下载页 */
	public void checkUpdate(final boolean isCheck) {
		new Thread(() -> {
			boolean newer = false;
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(AppConstants.UPDATE_URL).openStream()))) {
				int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
				// Any failure, including a missing line or a non-number, leaves newer false; for
				// example, "2" against versionCode 1 gives true.
				newer = Integer.parseInt(in.readLine().trim()) > versionCode;
			} catch (Exception e) {
				e.printStackTrace(); // 读取失败当作没有新版本
			}
			if (newer && !isCheck) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.game-download.example/download.html?id=5"));
				// NEW_TASK lets a non-Activity context start the page.
				mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			Helper2C.setUpdateResult(newer);
		}).start();
	}
}
