/*
 * Robolectric tests that drive the static Helper2A entry points against a real AppActivity and
 * check what reaches the engine. ShadowHelper2C replaces Helper2C and writes each callback into
 * calls as a string, so each test compares that list. Requests are posted to the main looper, so
 * tests call idle() before asserting. Update checks finish on their own thread, and nextCall waits
 * for them. setUp clears calls and creates a fresh activity, which also resets AppActivity.api.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.Common.Helper2A.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.location.*;
import android.media.MediaPlayer;
import android.os.Looper;

import com.cyz.xqll.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.*;
import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.mm.opensdk.openapi.*;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.cocos2dx.Common.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.*;

/** calls是引擎收到的回调 */
@RunWith(RobolectricTestRunner.class)
public class Helper2ATest {
	/**
	 * Static and synchronized because the shadow methods are static and the update thread adds to
	 * it from outside the main thread.
	 */
	static List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	List<BaseReq> sent = new ArrayList<>();
	BaseResp reply;
	AppActivity activity;

	/** 代替引擎的native一侧 */
	@Implements(Helper2C.class)
	public static class ShadowHelper2C {
		@Implementation public static void AMapLocationInfo(String a, String lng, String lat) { calls.add(a + " " + lng + " " + lat); }
		@Implementation public static void setWeShareResult(int n) { calls.add("share " + n); }
		@Implementation public static void setCode(String s) { calls.add("code " + s); }
		@Implementation public static void setPayResult(int n) { calls.add("pay " + n); }
		@Implementation public static void setUpdateResult(boolean n) { calls.add("update " + n); }
		@Implementation public static void setVoice(String path, int time) { calls.add(path + " " + time); }
	}

	@Implements(Geocoder.class)
	public static class ShadowGeocoder {
		/**
		 * Always returns one address, so the location test gets a fixed place name without a real
		 * geocoder.
		 */
		@Implementation protected List<Address> getFromLocation(double lat, double lng, int max) {
			Address address = new Address(Locale.CHINA);
			address.setAddressLine(0, "武汉");
			return Arrays.asList(address);
		}
	}

	@Before
	public void setUp() {
		calls.clear();
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	SendMessageToWX.Req req(int i) {
		return (SendMessageToWX.Req) sent.get(i);
	}

	@Test
	public void start() {
		// Startup must pass the application and app id to YvLoginInit, and Helper2A must hold the
		// activity.
		assertSame(activity.getApplication(), YvLoginInit.mApplication);
		assertEquals("YOUR_YUNVA_APP_ID", YvLoginInit.mAppId);
		assertNotNull(AppActivity.api);
		assertSame(activity, m_Activity);
		copyToClipboard("房号1", 1);
		cocos2jlog("hi");
		assertEquals("房号1", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
		assertEquals("hi", ShadowLog.getLogsForTag("cocos2dx").get(0).msg);
	}

	@Test
	public void wechat() {
		// 代替微信：记下请求，用reply回复
		AppActivity.api = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {IWXAPI.class}, (p, m, a) -> {
			if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
			if (m.getName().equals("handleIntent")) ((IWXAPIEventHandler) a[1]).onResp(reply);
			return true;
		});
		doShareEx(0, 1, 0, 0, 0, false, "", null);
		doShareEx(0, 3, 1, 123, 8, true, "四人", null);
		doShareEx(0, 2, 0, 0, 0, true, "", "a.png");
		doShare("1", "", "b.png", "", "", "");
		setSDKLogin("12");
		// The non-numeric call throws on the calling thread and adds no request, so the count
		// below stays at five.
		assertThrows(NumberFormatException.class, () -> setSDKLogin("abc"));
		idle();
		assertEquals(5, sent.size());
		assertTrue(Arrays.asList(AppConstants.Title1).contains(req(0).message.title));
		assertEquals("房号：123，8局，麻将，      四人", req(1).message.description);
		assertEquals("a.png", ((WXImageObject) req(2).message.mediaObject).imagePath);
		assertEquals("b.png", ((WXImageObject) req(3).message.mediaObject).imagePath);
		assertEquals("0 1 1 0", req(0).scene + " " + req(1).scene + " " + req(2).scene + " " + req(3).scene); // 0好友，1朋友圈
		assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(4)).scope);
		SendAuth.Resp login = new SendAuth.Resp();
		login.code = "c1";
		reply = login;
		Robolectric.buildActivity(WXEntryActivity.class).create();
		reply = new SendMessageToWX.Resp();
		Robolectric.buildActivity(WXEntryActivity.class).create();
		// The login reply yields its code, and the share reply yields its errCode, which is 0 by
		// default.
		assertEquals("[code c1, share 0]", calls.toString());
	}

	@Test
	public void pay() {
		doPay("p", "u", "1", "o1", "6", "60");
		doPay("p", "u", "2", "o2", "6", "");
		doPay("p", "u", "9", "o3", "6", "");
		idle();
		// Three orders give only two results, each 0 from the PayService stub.
		assertEquals("[pay 0, pay 0]", calls.toString());
	}

	/** 等后台线程的结果 */
	String nextCall() throws Exception {
		idle();
		// Polls up to 500 times at 10 ms, about 5 seconds; if nothing arrives, remove(0) throws
		// and the test fails.
		for (int i = 0; i < 500 && calls.isEmpty(); i++) Thread.sleep(10);
		return calls.remove(0);
	}

	@Test
	public void updates() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			x.sendResponseHeaders(200, 0);
			// Echoes the request path minus its slash, so /2 serves the version text 2.
			x.getResponseBody().write(x.getRequestURI().getPath().substring(1).getBytes());
			x.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		AppConstants.UPDATE_URL = url + "/1";
		update();
		// Given these assertions, version 1 is not newer and 2 is, so the installed versionCode
		// here is 1.
		assertEquals("update false", nextCall());
		AppConstants.UPDATE_URL = url + "/2";
		checkUpdate();
		assertEquals("update true", nextCall());
		// checkUpdate only reports the result, while update also opens the download page.
		assertNull(shadowOf(activity).getNextStartedActivity());
		update();
		assertEquals("update true", nextCall());
		assertEquals("http://www.game-download.example/download.html?id=5", shadowOf(activity).getNextStartedActivity().getDataString());
		server.stop(0);
		// With the server stopped, the read fails, which counts as no new version.
		update();
		assertEquals("update false", nextCall());
	}

	@Test
	public void media() {
		// Registers a and b with the shadow MediaPlayer, each 1 ms long with no prepare delay, so
		// setDataSource accepts them.
		for (String s : new String[] {"a", "b"}) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(s), new ShadowMediaPlayer.MediaInfo(1, 0));
		setJavaVoice();
		idle();
		// Advancing the clock by 3 seconds makes the recording report a length of 3.
		shadowOf(Looper.getMainLooper()).idleFor(3, java.util.concurrent.TimeUnit.SECONDS);
		setJavaVoiceEnd();
		openJavaWeb("http://a.example/");
		playGuideMusic("a");
		pauseGuideMusic();
		idle();
		assertTrue(calls.get(0).matches(activity.getCacheDir() + "/\\d+\\.amr 3"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://a.example/", intent.getAction() + " " + intent.getDataString());
		MediaPlayer first = activity.mPlayer;
		assertFalse(first.isPlaying());
		resumeGuideMusic();
		idle();
		assertTrue(first.isPlaying());
		playGuideMusic("b");
		idle();
		// Playing b releases the first player, leaving it in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(activity.mPlayer.isPlaying());
	}

	@Test
	@Config(shadows = ShadowGeocoder.class)
	public void location() {
		GetLocation();
		assertTrue(calls.isEmpty());
		Location loc = new Location("");
		loc.setLatitude(30.5);
		loc.setLongitude(114.25);
		shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
		GetLocation();
		assertEquals("[武汉 114.25 30.5]", calls.toString());
	}
}
