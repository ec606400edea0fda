/*
 * Shares one InfoItem2 twice. The first share, with WeChat reported missing, must return false and
 * show a toast asking for the install. The second runs with the installed property set and must
 * return true. It then checks the last request recorded in WXApiStandIn.SENT for its scene, its
 * title and a page address built from the item's id.
 */
package com.beldelin.iqixin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Without WeChat the user is told to install it; with it a page is sent, its address built from the id when missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatShareTest {

    @After
    public void uninstallWeChat() {
        // Clears the installed flag so the next test starts again without WeChat.
        System.clearProperty("stubs.wechat.installed");
    }

    @Test
    public void sharesOnlyWhenWeChatIsInstalled() {
        InfoItem2 item = new InfoItem2();
        item.setId(7L);
        item.setTitle("Java 工程师");

        // With no property set, WeChat counts as not installed.
        assertFalse(WeChatShare.shareToSession(RuntimeEnvironment.getApplication(), item));
        assertEquals("您还没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());

        System.setProperty("stubs.wechat.installed", "true");
        assertTrue(WeChatShare.shareToTimeline(RuntimeEnvironment.getApplication(), item));
        // Reads the latest entry of SENT, so requests from earlier sends do not matter.
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXApiStandIn.SENT.get(WXApiStandIn.SENT.size() - 1);
        // The timeline share is sent with scene 1.
        assertEquals(1, sent.scene);
        assertEquals("Java 工程师", sent.message.title);
        // The item has no address of its own, so the address is made from its id 7.
        assertEquals("www.jobs.example/info/item/7.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }
}
