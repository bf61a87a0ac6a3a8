/*
 * Runs UpgradePresidentActivity under Robolectric and covers four cases: picking a gift, opening
 * the agreement, every payment route ending unpaid, and a member being turned away without a pay
 * dialog. Payments can't succeed here, because the PayUtils stub answers onCancel for both the
 * WeChat and the Alipay route. The balance route is played through by hand: the test opens the
 * password screen from the intent the page asked for and feeds its result back.
 */
package com.pridelio.mall.shopPlugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pridelio.mall.pay.PayDialog;
import com.pridelio.mall.shopPlugin.view.activity.UpgradePresidentActivity;
import com.pridelio.mall.userPlugin.UserPluginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The toast expected once the balance route has taken the password but the upgrade still
     * hasn't gone through.
     */
    private static final String UNPAID = "支付未完成，升级尚未生效";

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        // Resetting undoes changes to the shared user, such as the microShop flag that
        // aMiFanIsNotOfferedTheUpgrade sets to 1.
        Shop.server().reset();
    }

    private static UpgradePresidentActivity upgrade() {
        return Shop.open(UpgradePresidentActivity.class, new Intent());
    }

    /** Opens the pay dialog from the upgrade button and pays with the given option. */
    private static void pay(UpgradePresidentActivity page, int option) {
        Shop.click(page, R.id.btn_upgrade);
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // The ticket option must stay hidden; this is checked each time the dialog opens.
        assertEquals(View.GONE, dialog.findViewById(R.id.rbTicketPay).getVisibility());
        ((RadioButton) dialog.findViewById(option)).setChecked(true);
        dialog.findViewById(R.id.btnPay).performClick();
        // This runs after the click so that work posted to the main thread, as the PayUtils stub
        // posts onCancel, is done before the caller reads the latest toast.
        Shop.idle();
    }

    @Test
    public void listsTheGiftsAndChecksTheOneTapped() {
        ViewGroup list = upgrade().findViewById(R.id.rv_gift);
        List<String> names = new ArrayList<>();
        // Only the rows the RecyclerView has attached as children are read, so the expected list
        // holds just the two gifts shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString());
        }
        assertEquals(asList("每日坚果 30包", "丝绒哑光口红"), names);
        // Tapping the second gift must check it and uncheck the first, so only one gift is ever
        // checked.
        list.getChildAt(1).performClick();
        Shop.idle();
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.tv_car)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.tv_car)).isChecked());
    }

    @Test
    public void opensTheAgreementPage() {
        Shop.click(upgrade(), R.id.tv_agreement);
        // The CommonRouterImpl stub turns startWebActivity into a toast of the title, a space and
        // the URL, so this names the agreement page on the server's base address.
        assertEquals("大米粉协议 " + Shop.server().baseUrl() + "static/rice_agreement.html", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentTriesAnswerUnpaid() {
        UpgradePresidentActivity page = upgrade();
        // The aliPayV2 stub cancels, which the page shows as "支付取消".
        pay(page, R.id.rbAliPay);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        pay(page, R.id.rbBalancePay);
        // Balance pay asks for the password by starting an activity for a result with request code
        // 243.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(243, asked.requestCode);
        // The test plays the password screen itself: it opens that screen from the asked intent,
        // types 123456, confirms, then hands its result back to the upgrade page.
        Activity password = Shop.open(UserPluginActivity.class, asked.intent);
        ((EditText) password.findViewById(android.R.id.edit)).setText("123456");
        Shop.click(password, android.R.id.button1);
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(password).getResultIntent());
        Shop.idle();
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        // The same page is reused; WeChat, through the wxPay stub, also ends cancelled.
        pay(page, R.id.rbWeChat);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // After all three tries the user is still not upgraded and the page stays open.
        assertEquals(0, Shop.server().user().getIntValue("microShop"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aMiFanIsNotOfferedTheUpgrade() {
        // Marking the user as a member first makes the upgrade button refuse with a toast.
        Shop.server().user().put("microShop", 1);
        Shop.click(upgrade(), R.id.btn_upgrade);
        assertEquals("您已经是米粉，无需重复升级", ShadowToast.getTextOfLatestToast());
        // No pay dialog may open for a member.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
