/*
 * Receives the payment result that WeChat sends back to the app and passes its error code to one
 * static listener. onCreate, and onNewIntent when the activity is reused, hand the incoming intent
 * to the WeChat API object. The API then calls onResp with the response. A pay-type response goes
 * to the listener, and then the activity closes.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppSession;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no app id is configured, wxApi stays null, so this intent and any later ones in
        // onNewIntent are ignored.
        if (AppSession.getInstance().appConfig.getWeixin_APP_ID() != null) {
            wxApi = WXAPIFactory.createWXAPI(this, AppSession.getInstance().appConfig.getWeixin_APP_ID());
            wxApi.handleIntent(getIntent(), this);
        }
    }

    /**
     * Static, so the one listener is shared by every instance; it must be set through
     * setPayResultListener before the result arrives, and it stays set until it is replaced.
     */
    public static PayResultListener payResultListener;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this result and not the one the
        // activity was first started with.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 微信支付回调
    @Override
    public void onResp(BaseResp baseResp) {
        // 支付结果回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payResultListener != null) {
            // The raw errCode is passed on unchanged; the listener interprets it.
            payResultListener.onPayResult(baseResp.errCode);
            // The activity finishes only on this branch; any other response type, or a null
            // listener, leaves it open.
            finish();
        }
    }

    public interface PayResultListener {
        void onPayResult(int resultCode);
    }

    public static void setPayResultListener(PayResultListener payResultListener) {
        WXPayEntryActivity.payResultListener = payResultListener;
    }
}
