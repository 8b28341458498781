/*
 * Tests two screens of the More section under Robolectric. Tapping the contact screen's root view
 * should start a dial intent. The agent form should send its three fields to the local portal
 * server only when all of them are filled, and close itself after a successful send. The rule
 * starts a new server for each test, so its requests and applications lists are empty when the
 * test begins.
 */
package com.zx.shantoumeirongmeifapingtai2016122500001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreAgentActivity;
import com.zx.shantoumeirongmeifapingtai2016122500001.library.more.MoreContactUsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactAgentTest {

    @Rule
    public final TestSupport.PortalRule portal = new TestSupport.PortalRule();

    @Test
    public void contactDialsTheServicePhone() {
        Activity contact = Robolectric.buildActivity(MoreContactUsActivity.class).setup().get();
        ((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // nextStarted removes and returns the oldest recorded start; if the click started nothing
        // it gives null, and the next line throws a NullPointerException.
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0754-88888888", dial.getDataString());
    }

    /**
     * The request runs off the main thread, so callers must call awaitPortal before they read the
     * server's lists or check whether the activity is finishing.
     */
    private static Activity submitAgent(String name, String phone, String content) {
        Activity agent = Robolectric.buildActivity(MoreAgentActivity.class).setup().get();
        ((EditText) agent.findViewById(R.id.agent_name)).setText(name);
        ((EditText) agent.findViewById(R.id.agent_phone)).setText(phone);
        ((EditText) agent.findViewById(R.id.agent_content)).setText(content);
        agent.findViewById(R.id.agent_submit).performClick();
        return agent;
    }

    @Test
    public void agentApplicationReachesThePortal() {
        // The content holds a space and an ampersand, so the exact map match also checks URL
        // encoding: the server splits the raw query on &, and an unencoded & would cut the content
        // short.
        Activity agent = submitAgent("陈小姐", "13800138000", "想在澄海开店 & 代理");
        TestSupport.awaitPortal();
        assertEquals(Map.of("name", "陈小姐", "phone", "13800138000", "content", "想在澄海开店 & 代理"),
                portal.stand.applications.get(0));
        assertTrue(agent.isFinishing());
    }

    @Test
    public void agentWithoutPhoneSendsNothing() {
        Activity agent = submitAgent("陈小姐", "", "代理");
        // awaitPortal runs even though no request is expected, so that a request sent by mistake
        // would already be in requests when the empty check runs.
        TestSupport.awaitPortal();
        assertEquals("请填写姓名、电话和留言", ShadowToast.getTextOfLatestToast());
        assertTrue(portal.stand.requests.isEmpty());
        // A rejected form stays open so the user can complete it.
        assertFalse(agent.isFinishing());
    }
}
