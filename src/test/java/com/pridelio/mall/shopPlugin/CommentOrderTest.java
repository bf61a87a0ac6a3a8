/*
 * Checks the waiting-for-comment list and the comment screen of two seeded received order lines. A
 * full comment is entered with stars, text and a photo fed back through a faked gallery result,
 * then submitted and read back from the server's comment list. A second test checks the validation
 * order and the text limit without submitting anything. The server's state is read directly over
 * HTTP and through MyOrderTest.api(), and each test starts from a reset seed.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.http.bean.request.OrderPageRequest;
import com.pridelio.mall.http.bean.response.GoodsOrderBean;
import com.pridelio.mall.shopPlugin.view.activity.CommentOrderActivity;
import com.pridelio.mall.shopPlugin.view.activity.WaitForEvaluateActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Comments on the seeded lines 500401 and 500402, received and waiting for a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentOrderTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    /**
     * The screen takes the order line from "goodsOrderId" and an image URL from "goodsImage".
     */
    private static CommentOrderActivity comment(String orderGoodsId) {
        return Shop.open(CommentOrderActivity.class,
                new Intent().putExtra("goodsOrderId", orderGoodsId).putExtra("goodsImage", "http://img.mall.test/4121.jpg"));
    }

    /** The newest comment on the model of the SKU, as the server lists it. */
    private static JSONObject newestComment(String skuId) throws Exception {
        // Posts the JSON body {"para": skuId, "pageNo": 1} to the server's comment list and takes
        // the first item of data.list as the newest.
        HttpURLConnection http = (HttpURLConnection) new URL(Shop.server().baseUrl() + "api/mall/v1/comment/commentlist").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"para\":\"" + skuId + "\",\"pageNo\":1}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(body).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    /**
     * Collects the order-line ids on the first page of the waiting-for-comment list.
     */
    private static List<String> waitingLines() {
        List<String> ids = new ArrayList<>();
        for (GoodsOrderBean line : MyOrderTest.api().getWaitEvaluate(new OrderPageRequest(1)).blockingFirst().getData().getList()) {
            ids.add(line.getOrderGoodsId());
        }
        return ids;
    }

    @Test
    public void waitForEvaluateListsTheGoodsWaitingForAComment() {
        WaitForEvaluateActivity activity = Shop.open(WaitForEvaluateActivity.class, new Intent());
        assertEquals(Arrays.asList("雪肌保湿面霜", "丝绒哑光口红"),
                OrderDetailTest.texts(activity.findViewById(R.id.xv_wait_for_evaluate), R.id.tv_evaluate_comm_info));
    }

    @Test
    public void aCommentWithStarsTextAndAPhotoIsSavedAndLeavesTheWaitingList() throws Exception {
        // Storage permissions are granted first so the screen can go on to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommentOrderActivity activity = comment("500401");
        // The fourth star is chosen, so the saved point is "4".
        Shop.click(activity, R.id.s4);
        ((EditText) activity.findViewById(R.id.etInput)).setText("质地清爽，很好吸收");

        Shop.click(activity, R.id.rlAdd);
        // The add dialog's options are found by their text, and only "从相册选择" is clicked.
        for (View item : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (item instanceof TextView && "从相册选择".contentEquals(((TextView) item).getText())) {
                item.performClick();
            }
        }
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40 × 30 PNG is written to the cache, so the returned Uri points to a readable
        // image file.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the pick back as RESULT_OK with the file's Uri, then idles until the photo is in
        // the list.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Shop.idle();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvcGoodsEvaluate)).getAdapter().getItemCount());

        Shop.click(activity, R.id.right_text);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JSONObject saved = newestComment("4121");
        assertEquals("质地清爽，很好吸收", saved.getString("contents"));
        assertEquals("4", saved.getString("point"));
        // The uploaded image is stored as a URL under the test server's files/ path.
        assertTrue(saved.getString("contentImgs"), saved.getString("contentImgs").startsWith(Shop.server().baseUrl() + "files/"));
        assertFalse(waitingLines().contains("500401"));
    }

    @Test
    public void aCommentNeedsStarsAndTextOfAtMost500Characters() {
        CommentOrderActivity activity = comment("500402");
        // Stars are checked before text: with neither, the star message shows first; with two
        // stars, the text message shows.
        Shop.click(activity, R.id.right_text);
        assertEquals("请选择星级评价", ShadowToast.getTextOfLatestToast());
        Shop.click(activity, R.id.s2);
        Shop.click(activity, R.id.right_text);
        assertEquals("请输入评价信息", ShadowToast.getTextOfLatestToast());

        EditText input = activity.findViewById(R.id.etInput);
        // A 600-character text is cut to 500, and the counter then reads "0".
        input.setText(new String(new char[600]).replace('\0', '好'));
        assertEquals(500, input.length());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvInputNum)).getText().toString());
        assertTrue(waitingLines().contains("500402"));
    }
}
