/*
 * Builds WeChat share messages and sends them through the IWXAPI the caller passes in. A web page
 * gets the app icon as its thumbnail, and a local image gets a scaled copy of itself. Both paths
 * end in send, which picks the scene from friendCycle. The single eager instance holds no state.
 */
package com.cyz.xqll.wxapi;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.*;

import com.cyz.xqll.R;
import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** 微信分享：网页和图片，发给好友或朋友圈 */
public class WXShare {
	private static WXShare mInstance = new WXShare();

	public static WXShare getInstance() {
		return mInstance;
	}

	public void shareWeb(Resources res, IWXAPI api, String title, String description, String url, boolean friendCycle) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		msg.setThumbImage(BitmapFactory.decodeResource(res, R.drawable.icon));
		send(api, msg, friendCycle);
	}

	public void shareImg(Activity activity, IWXAPI api, String file, String description, boolean friendCycle) {
		WXImageObject img = new WXImageObject();
		img.imagePath = file;
		WXMediaMessage msg = new WXMediaMessage(img);
		msg.description = description;
		Bitmap bmp = BitmapFactory.decodeFile(file);
		// The thumbnail is 120 wide, with the height kept in proportion by integer math; for
		// example, a 600x300 image gives 120x60.
		msg.setThumbImage(Bitmap.createScaledBitmap(bmp, 120, 120 * bmp.getHeight() / bmp.getWidth(), true));
		send(api, msg, friendCycle);
	}

	private void send(IWXAPI api, WXMediaMessage msg, boolean friendCycle) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = msg;
		req.scene = friendCycle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
