/*
 * Receives WeChat's result through the intent this activity is launched with and passes it to
 * AppActivity.api, which calls onResp below, then finishes at once. Non-login results report their
 * errCode. A login reports only its code, and only on success.
 */
package com.cyz.xqll.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.*;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.Common.Helper2C;
import org.cocos2dx.cpp.AppActivity;

/** 微信的回复交给引擎 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivity.api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (!(resp instanceof SendAuth.Resp)) {
			Helper2C.setWeShareResult(resp.errCode);
		} else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Helper2C.setCode(((SendAuth.Resp) resp).code);
		}
	}
}
