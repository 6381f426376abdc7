/*
 * Registers WeChat at startup, then runs engine requests that arrive as Messages on the main
 * thread. Helper2A.init gets the handler, and each msg.what code picks sharing, login, payment,
 * update check, voice recording, guide music or opening a page. Results return to the engine
 * through Helper2C. Most return at once, but WeChat results come later through WXEntryActivity via
 * the static api.
 */
package org.cocos2dx.cpp;

import android.content.*;
import android.location.*;
import android.media.*;
import android.net.Uri;
import android.os.*;

import com.billing.PayService;
import com.cyz.xqll.wxapi.WXShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.*;

import org.cocos2dx.Common.*;
import org.cocos2dx.cpp.update.UpdateManager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements Handler.Callback {
	/**
	 * Static so WXEntryActivity can reach it; it is set in onCreate, so it is null until this
	 * activity has been created.
	 */
	public static IWXAPI api;

	private Handler mHandler = new Handler(this);
	private MediaRecorder mRecorder;
	private String mVoicePath;
	private long mVoiceStart;
	MediaPlayer mPlayer; // 引导音乐

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, true);
		api.registerApp(AppConstants.WX_APP_ID);
		Helper2A.init(mHandler, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any exception in a case is only printed, and returning true still reports the message as
		// handled.
		try {
			switch (msg.what) {
				case 16: // 图片分享给好友
				case 18: // 图片分享到朋友圈
					WXShare.getInstance().shareImg(this, api, (String) msg.obj, "", msg.what == 18);
					break;
				case 19: // 微信登录
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					api.sendReq(req);
					break;
				case 4: // 支付方式1
				case 2: // 支付方式2
					PayMessage pay = (PayMessage) msg.obj;
					Helper2C.setPayResult(PayService.pay(pay.orderInfo, pay.price)); // 0 未支付
					break;
				case 11: // 检查更新
					// Always passes true, so this path only reports the result and never opens the
					// download page.
					new UpdateManager(this).checkUpdate(true);
					break;
				case 24: // 开始录音
					mVoicePath = getCacheDir() + "/" + System.currentTimeMillis() + ".amr";
					mRecorder = new MediaRecorder();
					mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
					mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					mRecorder.setOutputFile(mVoicePath);
					mRecorder.prepare();
					mRecorder.start();
					mVoiceStart = SystemClock.elapsedRealtime();
					break;
				case 25: // 结束录音
					mRecorder.stop();
					mRecorder.release();
					// Relies on case 24 having set mRecorder and mVoiceStart; the length is in
					// whole seconds, truncated, so 3500 ms reports 3.
					Helper2C.setVoice(mVoicePath, (int) ((SystemClock.elapsedRealtime() - mVoiceStart) / 1000));
					break;
				case 101: // 播放引导音乐，之前的停掉
					if (mPlayer != null) {
						mPlayer.release();
					}
					mPlayer = new MediaPlayer();
					mPlayer.setDataSource((String) msg.obj);
					mPlayer.prepare();
					mPlayer.start();
					break;
				case 102: // 暂停
					mPlayer.pause();
					break;
				case 103: // 继续
					mPlayer.start();
					break;
				case 5: // 打开网页
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) msg.obj)));
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/** 定位：最近的位置和地址；没有位置就不报告 */
	public static void GetLocation() {
		Context context = Cocos2dxActivity.getContext();
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Tries GPS first, then the network provider, and uses only cached fixes; no fresh fix is
		// requested.
		Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (loc == null) {
			loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (loc == null) {
			return;
		}
		String address = "";
		try {
			// If the Geocoder fails or returns an empty result, address stays empty, but the
			// location is still reported.
			address = new Geocoder(context).getFromLocation(loc.getLatitude(), loc.getLongitude(), 1).get(0).getAddressLine(0);
		} catch (Exception e) {
			e.printStackTrace(); // 没有地址
		}
		Helper2C.AMapLocationInfo(address, String.valueOf(loc.getLongitude()), String.valueOf(loc.getLatitude()));
	}
}
