// Stand-in for the WeChat SDK's API factory. WeChat is a payment and sign-in service that is not
// on this host: the API answers not installed and not supported, registerApp and sendReq reach nothing
// (false), so nothing is paid. handleIntent turns an intent that carries EXTRA_RESP_TYPE into a
// BaseResp (type EXTRA_RESP_TYPE, errCode EXTRA_ERR_CODE, default -1) for the handler's onResp;
// that is how a test stands in for WeChat answering the app's WXPayEntryActivity. A paid answer
// (errCode 0) goes through only after a test's own setPaidForTest(true); otherwise it is -1.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	public static final String EXTRA_RESP_TYPE = "wx_resp_type";
	public static final String EXTRA_ERR_CODE = "wx_resp_errcode";
	private static volatile boolean paidForTest;

	/** Test switch: whether an answer may say paid. */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(appId);
	}

	private static final class Api implements IWXAPI {
		private String appId;

		Api(String appId) {
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return false;
		}

		@Override
		public boolean isWXAppInstalled() {
			// Always false, unlike the real SDK, which reports whether WeChat is installed on the
			// device.
			return false;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return false;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_RESP_TYPE)) {
				return false;
			}
			int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
			// A paid answer (errCode 0) becomes -1 unless setPaidForTest(true) was called; the
			// real SDK passes WeChat's errCode through unchanged.
			handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_RESP_TYPE, 0), errCode == 0 && !paidForTest ? -1 : errCode));
			return true;
		}
	}
}
