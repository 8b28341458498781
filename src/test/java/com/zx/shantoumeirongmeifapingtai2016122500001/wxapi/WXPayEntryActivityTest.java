/*
 * Delivers responses to WXPayEntryActivity the way WeChat does. Each response is written into a
 * bundle and sent through the SDK's MMessageActV2. The intent Robolectric recorded is marked as a
 * WeChat message and built into the activity. Pay responses are expected to reach the static
 * pay-result listener with their error code and to finish the activity. Other responses are
 * ignored, and a missing app id must not crash the activity.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zx.shantoumeirongmeifapingtai2016122500001.application.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The error codes received by the listener, in the order they arrived.
     */
    private final List<Integer> results = new ArrayList<>();

    /** Plays WeChat: sends the response to the app's entry activity the way WeChat does, and starts it. */
    private WXPayEntryActivity reply(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response type and its fields so the receiving side can rebuild it.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the start instead of launching anything, so the intent sent by the
        // SDK can be read back here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The token extra marks the intent as a WeChat message for the entry activity.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The listener is set before the activity is built, so it is in place when the activity
        // handles the intent.
        WXPayEntryActivity.setPayResultListener(results::add);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void payResultReachesTheListener() {
        // ERR_OK is 0 and ERR_USER_CANCEL is -2, which is why the expected list reads 0, -2.
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            assertTrue(reply(resp).isFinishing());
        }
        assertEquals(List.of(0, -2), results);
    }

    @Test
    public void otherResponsesAreIgnored() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // An auth response is not a pay response, so the activity stays open and the listener
        // receives nothing.
        assertFalse(reply(resp).isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void noAppIdDoesNotCrash() throws Exception {
        // The field cannot be reached from here, so reflection makes it accessible and sets it to
        // null.
        Field appId = AppConfig.class.getDeclaredField("weixin_APP_ID");
        appId.setAccessible(true);
        appId.set(AppConfig.getInstance(), null);
        PayResp resp = new PayResp();
        // The test passes if building the activity throws nothing; no result is expected, since
        // without an app id the response is not handled.
        reply(resp);
        assertTrue(results.isEmpty());
    }
}
