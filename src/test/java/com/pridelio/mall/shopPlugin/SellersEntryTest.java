/*
 * Exercises the seller entry form against the mall server inside Robolectric. Each test resets the
 * server, opens the form through Shop.open, drives it with clicks and typed text, and reads back
 * views, toasts and the server's apply state through ShopUseApi. The category pickers run as a
 * real SelectMenuActivity built from the form's own request intent, and the picker's result is
 * handed back to the form. The licence picture comes from Shop.answerPicture and is compared byte
 * for byte with the server's stored file. Native graphics mode gives real JPEG encoding and
 * decoding, which the width check on the compressed copy relies on.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopUseApi;
import com.pridelio.mall.http.bean.ApplyParam;
import com.pridelio.mall.shopPlugin.view.activity.SelectMenuActivity;
import com.pridelio.mall.shopPlugin.view.activity.SellersEntryActivity;
import com.pridelio.mall.shopPlugin.view.activity.SellersEntrySuccessActivity;
import com.pridelio.mall.widget.dialog.PromptDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The seller entry form against the seed: no application yet; the menu's first level is
 * 1 服饰鞋包 (女装 first), the third 3 数码家电 (手机, 耳机音箱).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellersEntryTest {
    /**
     * Talks to the server directly, bypassing the UI. It is used only by applyState and by the
     * test that applies before the form opens.
     */
    private final ShopUseApi api = HttpApi.get(ShopUseApi.class);

    @BeforeClass
    public static void startServer() {
        // Started before the app is created, so the app's API host properties point at this
        // server.
        Shop.server();
    }

    @Before
    public void seed() {
        // Resetting to the seed keeps an application sent by one test from turning later forms
        // into the success screen.
        Shop.server().reset();
        // The gallery answer writes its picture into the external pictures directory, which needs
        // mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static SellersEntryActivity form() {
        // Shop.open idles the main looper after setup. Requests run on the main thread, so the
        // apply-state check and the category load have finished when this returns.
        return Shop.open(SellersEntryActivity.class, new Intent());
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * The toast read is the latest one shown. An assertion on it therefore assumes this tap
     * produced a toast; a tap that shows none would return the earlier message.
     */
    private static String submit(SellersEntryActivity form) {
        Shop.click(form, R.id.btn_upload_apply);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a category field, picks the given row in the menu picker and hands its answer back. */
    private static void pickCategory(SellersEntryActivity form, int field, int row) {
        Shop.click(form, field);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // Pins the request code the form starts the picker with; receiveResult below hands the
        // answer back under the same intent.
        assertEquals(9527, request.requestCode);
        // Building the picker from the form's own intent gives it the same extras the form sent.
        SelectMenuActivity picker = Shop.open(SelectMenuActivity.class, request.intent);
        ((RecyclerView) picker.findViewById(R.id.rv_select_menu)).getChildAt(row).performClick();
        // The picker's result code and intent are passed on unchanged, as the system would pass
        // them to onActivityResult.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the form's handling of the result, and any request it starts, run to completion.
        Shop.idle();
    }

    /** Taps the licence, chooses the camera (first) or the gallery (second), and the host answers. */
    private static void pickLicence(SellersEntryActivity form, int choice) {
        Shop.click(form, R.id.rv_enty_quali);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // answerPicture returns false for anything other than a camera or gallery request, so this
        // fails if the chooser started something else.
        assertTrue(Shop.answerPicture(form, shadowOf(form).getNextStartedActivityForResult()));
    }

    /** The app's compressed copy of the picture is the server's n-th upload (and is then cleared), its address the form's. */
    private static void assertUploaded(SellersEntryActivity page, int n) throws Exception {
        // Only the app's compressed copies start with "compress"; the cache may hold other files.
        File[] copies = page.getCacheDir().listFiles((dir, name) -> name.startsWith("compress"));
        // Exactly one copy must exist. This holds only because the final step deletes each copy,
        // so a second upload in the same test finds only its own.
        assertEquals(1, copies.length);
        byte[] bytes = Files.readAllBytes(copies[0].toPath());
        // Shop.answerPicture makes a 1600 x 1200 picture, so a decoded width under 1600 shows the
        // copy was scaled down, not just re-encoded.
        assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth() < 1600);
        // Uploads are numbered from the last reset. For example, the gallery pick after a camera
        // pick is expected at baseUrl + "files/2-" + the copy's name.
        String url = Shop.server().baseUrl() + "files/" + n + "-" + copies[0].getName();
        assertEquals(url, page.getLicenseUrl());
        // Downloading the file back proves the server stored exactly the bytes of the compressed
        // copy.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        assertTrue(copies[0].delete());
    }

    private String applyState() {
        // Takes the first emission's data as a string: "0" before any application and "1" after
        // one is sent.
        return api.getApplyState().blockingFirst().getData();
    }

    @Test
    public void aUserWhoHasNotAppliedSeesTheFormWithTheFirstCategory() {
        SellersEntryActivity form = form();
        // A visible root and an unfinished activity mark the branch for a user with no application
        // yet.
        assertEquals(View.VISIBLE, form.findViewById(R.id.root_view).getVisibility());
        assertFalse(form.isFinishing());
        assertEquals("服饰鞋包", text(form, R.id.tv_one_category));
        assertEquals("女装", text(form, R.id.tv_two_category));
    }

    @Test
    public void choosingACategoryThroughThePickerFillsTheForm() {
        SellersEntryActivity form = form();
        // Row 2 is the third first-level entry. Choosing it also resets the second level to that
        // entry's first sub-menu.
        pickCategory(form, R.id.ll_one_category, 2);
        assertEquals("数码家电", text(form, R.id.tv_one_category));
        assertEquals("手机", text(form, R.id.tv_two_category));
        // The second-level picker lists the sub-menus of the first level just chosen, so row 1
        // here is that entry's second sub-menu.
        pickCategory(form, R.id.ll_two_category, 1);
        assertEquals("数码家电", text(form, R.id.tv_one_category));
        assertEquals("耳机音箱", text(form, R.id.tv_two_category));
    }

    @Test
    public void aFirstLevelWithoutSubMenusKeepsNoSecondLevelOfTheOldOne() {
        SellersEntryActivity form = form();
        // Empties the third entry's sub-menus in the presenter's data before the pick, so the form
        // must handle a first level with nothing under it.
        form.getMBasePresenter().getData().get(2).setSubMenus(new ArrayList<>());
        pickCategory(form, R.id.ll_one_category, 2);
        assertEquals("数码家电", text(form, R.id.tv_one_category));
        // The placeholder text and the null id show the previous second level (女装) was dropped,
        // not kept.
        assertEquals("暂无可选分类", text(form, R.id.tv_two_category));
        assertNull(form.getTwoId());
    }

    @Test
    public void theLicenceFromTheCameraOrTheGalleryIsCompressedAndUploaded() throws Exception {
        SellersEntryActivity form = form();
        // The first choice starts the camera, which Shop.answerPicture answers by writing the file
        // the form asked for.
        pickLicence(form, R.id.tv_firstselect);
        assertUploaded(form, 1);
        // Once a licence is shown, the upload icon and the intro text are hidden.
        assertEquals(View.GONE, form.findViewById(R.id.iv_upload_quali).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tv_enty_quali_intro).getVisibility());

        // The second choice goes through the gallery's content uri, and its upload is the server's
        // second since the reset.
        pickLicence(form, R.id.tv_secondselect);
        assertUploaded(form, 2);
    }

    @Test
    public void aFormWithAMissingFieldIsRefusedInTheOrderOfItsChecks() {
        SellersEntryActivity form = form();
        // Each submit reports only the first check that fails, so filling one field at a time
        // walks through the checks in order.
        assertEquals("请输入申请人姓名", submit(form));
        type(form, R.id.edEntryName, "张三");
        assertEquals("请输入申请人电话", submit(form));
        type(form, R.id.edEntryPhone, "13800138000");
        assertEquals("请输入入驻企业名称", submit(form));
        // A one-character company name passes the empty check but is refused as incorrect.
        type(form, R.id.edEntrySellerName, "米");
        assertEquals("请输入正确的企业名称", submit(form));
        type(form, R.id.edEntrySellerName, "米粒小店");
        // Choosing the seller's own categories requires a typed category. Switching back to the
        // system categories satisfies that check again.
        Shop.click(form, R.id.rb_self_cate);
        assertEquals("请输入您的销售品分类", submit(form));
        Shop.click(form, R.id.rb_system_cate);
        assertEquals("请上传您的企业资质证书", submit(form));
        assertFalse(form.isFinishing());
        // Every refusal happened before sending, so the server still reports no application.
        assertEquals("0", applyState());
    }

    @Test
    public void aCompleteFormIsSentAndTheSuccessScreenFollows() throws Exception {
        SellersEntryActivity form = form();
        type(form, R.id.edEntryName, "张三");
        // "12345" passes the empty check; the phone format is only reported once every other
        // field, the licence included, is filled.
        type(form, R.id.edEntryPhone, "12345");
        type(form, R.id.edEntrySellerName, "米粒小店");
        pickLicence(form, R.id.tv_firstselect);
        assertEquals("请输入正确的手机号", submit(form));
        assertFalse(form.isFinishing());

        type(form, R.id.edEntryPhone, "13800138000");
        // A successful submit finishes the form and starts the success page. Shop.openStarted
        // opens that page from the application's last started intent.
        submit(form);
        assertTrue(form.isFinishing());
        assertTrue(Shop.openStarted() instanceof SellersEntrySuccessActivity);
        assertEquals("1", applyState());
    }

    @Test
    public void aUserWhoHasAppliedIsSentToTheSuccessScreenAtOnce() throws Exception {
        // Sends an application through the API first, so the server already has one when the form
        // opens.
        ApplyParam param = new ApplyParam();
        param.name = "张三";
        param.phone = "13800138000";
        param.sellerName = "米粒小店";
        param.operationScope = "服饰鞋包,女装";
        param.licenseUrl = "/sdcard/entry.jpg";
        api.applySellerAdmission(param).blockingFirst();

        SellersEntryActivity form = form();
        // With an application on record, the form finishes at once and hides its root without
        // showing the fields.
        assertTrue(form.isFinishing());
        assertEquals(View.GONE, form.findViewById(R.id.root_view).getVisibility());
        Activity success = Shop.openStarted();
        assertTrue(success instanceof SellersEntrySuccessActivity);

        // The customer service link asks for confirmation in a dialog; confirming starts a dial
        // intent for the shown number.
        Shop.click(success, R.id.tvCustomerService);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        Intent dial = shadowOf(success).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void leavingTheFormAsksToConfirm() {
        SellersEntryActivity form = form();
        Shop.click(form, R.id.toolbar_left);
        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        assertEquals("你是要终止申请吗？返回后你输入的信息将不会保存", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("继续申请", ((TextView) dialog.findViewById(R.id.bt_confirm)).getText().toString());
        // The confirm button keeps the user on the form, so the activity must not finish.
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertFalse(form.isFinishing());

        // The system back key shows the same prompt, and only its cancel button leaves the form.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(form.isFinishing());
    }
}
