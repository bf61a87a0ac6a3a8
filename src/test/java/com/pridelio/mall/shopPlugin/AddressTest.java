/*
 * Robolectric tests that drive the address book and the add/edit form as a user would, then check
 * both the screens and, through the ShopAPi client, what the server holds. The server is started
 * once for the class and reset before each test. Every test expects the same seed: two addresses,
 * 张三 as the default and 李四 with id 2. Helpers open the screens and type into fields, and pick
 * walks the area picker dialog level by level.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.AddressBean;
import com.pridelio.mall.http.bean.request.AddressRequest;
import com.pridelio.mall.http.bean.request.CommonRequest;
import com.pridelio.mall.shopPlugin.view.activity.AddAddressActivity;
import com.pridelio.mall.shopPlugin.view.activity.AddressActivity;
import com.pridelio.mall.shopPlugin.widget.AddressDialog;
import com.pridelio.mall.widget.dialog.PromptDialog;
import com.pridelio.mall.widget.dialog.TipDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Client that reads and changes server state directly, without going through the screens.
     */
    private final ShopAPi api = HttpApi.get(ShopAPi.class);

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    /** The shown rows of a list that hold the given view id. */
    private static List<View> rows(ViewGroup list, int id) {
        // Only children the list has laid out are seen, so this counts shown rows, not every
        // adapter item.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AddressActivity addressBook() {
        return Shop.open(AddressActivity.class, new Intent());
    }

    private static AddAddressActivity form(String id) {
        // A null id opens the form for a new address; an id opens it on that stored address.
        return Shop.open(AddAddressActivity.class, new Intent().putExtra("id", id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the area picker, taps the given tab (if any), then the named row on each level. */
    private static AddressDialog pick(AddAddressActivity form, int tab, String... names) {
        Shop.click(form, R.id.llAddressDialog);
        // The picker is found as the most recently shown dialog, so it must be the one this click
        // just opened.
        AddressDialog dialog = (AddressDialog) ShadowDialog.getLatestDialog();
        if (tab != 0) {
            dialog.findViewById(tab).performClick();
        }
        for (String name : names) {
            ViewGroup list = dialog.findViewById(R.id.recArea);
            // Idled before each level so that level's rows have loaded; a name that matches no row
            // is skipped without failing.
            Shop.idle();
            for (View row : rows(list, R.id.tvAreaName)) {
                if (name.equals(text(row, R.id.tvAreaName))) {
                    row.performClick();
                    break;
                }
            }
        }
        // Dismissed but still returned, so a test can read its area list afterwards.
        dialog.dismiss();
        return dialog;
    }

    private List<AddressBean> serverAddresses() {
        return api.getAddressList().blockingFirst().getData();
    }

    @Test
    public void listsTheAddressesDefaultFirst() {
        List<View> rows = rows(addressBook().findViewById(R.id.xRecAddress), R.id.tvAddressName);
        // Both seed addresses show, the default first with its mark visible and the other's mark
        // INVISIBLE.
        assertEquals(2, rows.size());
        assertEquals("张三", text(rows.get(0), R.id.tvAddressName));
        assertEquals("广东省广州市天河区天河路 100 号", text(rows.get(0), R.id.tvAddressContent));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tvAddressDefault).getVisibility());
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(R.id.tvAddressDefault).getVisibility());
    }

    @Test
    public void addsAnAddressChosenInThePicker() {
        AddAddressActivity form = form(null);
        type(form, R.id.edAddressName, "王五");
        type(form, R.id.edAddressPhone, "13700137000");
        type(form, R.id.edAddressContent, "中山东路 1 号");
        pick(form, 0, "浙江省", "宁波市", "鄞州区");
        // The chosen names joined in order fill the area field; the saved result adds the detail
        // address after them.
        assertEquals("浙江省宁波市鄞州区", text(form.getWindow().getDecorView(), R.id.edAddress));
        Shop.click(form, R.id.btnAddressSave);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Intent result = shadowOf(form).getResultIntent();
        assertEquals("浙江省宁波市鄞州区中山东路 1 号", result.getStringExtra("address"));
        AddressBean saved = api.getAddress(new CommonRequest(result.getStringExtra("addressId"))).blockingFirst().getData();
        assertEquals("王五", saved.getAcceptName());
        assertEquals("鄞州区", saved.getAreaName());
        // The two seeded addresses plus the new one.
        assertEquals(3, serverAddresses().size());
    }

    @Test
    public void aCityWithoutAreasListsNoAreasOfTheCityBefore() {
        AddAddressActivity form = form(null);
        pick(form, 0, "海南省", "海口市");
        // Reopened, the picker goes back through the city tab to a city without areas; the area
        // list must then be empty rather than still holding the areas of 海口市.
        RecyclerView areas = pick(form, R.id.rbCityName, "儋州市").findViewById(R.id.recArea);
        assertEquals(0, areas.getAdapter().getItemCount());
    }

    @Test
    public void editsAnAddressFromItsEditButton() {
        AddressActivity book = addressBook();
        rows(book.findViewById(R.id.xRecAddress), R.id.ivAddressEdit).get(1).findViewById(R.id.ivAddressEdit).performClick();
        Intent started = shadowOf(book).getNextStartedActivity();
        // The second row's edit button opens the form with that address's id, 2.
        assertEquals("2", started.getStringExtra("id"));

        AddAddressActivity form = Shop.open(AddAddressActivity.class, started);
        assertEquals("李四", ((EditText) form.findViewById(R.id.edAddressName)).getText().toString());
        type(form, R.id.edAddressName, "李四四");
        Shop.click(form, R.id.btnAddressSave);
        AddressBean saved = api.getAddress(new CommonRequest("2")).blockingFirst().getData();
        assertEquals("李四四", saved.getAcceptName());
        // The area was not touched, so the stored one survives the name change.
        assertEquals("西湖区", saved.getAreaName());
    }

    @Test
    public void anotherProvinceWithoutACityKeepsNoCityOfTheOldOne() {
        AddAddressActivity form = form("2");
        // Opening and dismissing the picker without choosing anything must not stop a save.
        pick(form, 0);
        Shop.click(form, R.id.btnAddressSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        form = form("2");
        // Choosing a new province through its tab without a city must refuse the save and leave
        // the stored city as it was.
        pick(form, R.id.rbProvinceName, "广东省");
        Shop.click(form, R.id.btnAddressSave);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertEquals("杭州市", api.getAddress(new CommonRequest("2")).blockingFirst().getData().getCityName());
    }

    @Test
    public void theSwitchMakesTheAddressTheDefault() {
        Shop.click(form("2"), R.id.swDefault);
        List<AddressBean> addresses = serverAddresses();
        // The server lists the default first, so address 2 moves to index 0 and the old default
        // loses its flag.
        assertEquals("2", addresses.get(0).getUserAddressId());
        assertEquals(1, addresses.get(0).getIsDefault());
        assertEquals(0, addresses.get(1).getIsDefault());
    }

    @Test
    public void deletesOnlyAfterConfirming() {
        AddAddressActivity form = form("2");
        Shop.click(form, R.id.right_text);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog);
        // Cancelling closes the prompt and deletes nothing; only the confirm button removes the
        // address and closes the form.
        prompt.findViewById(R.id.bt_cancel).performClick();
        Shop.idle();
        assertFalse(prompt.isShowing());
        assertEquals(2, serverAddresses().size());

        Shop.click(form, R.id.right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        Shop.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(1, serverAddresses().size());
    }

    @Test
    public void aTappedRowIsReturnedToTheCaller() {
        AddressActivity book = addressBook();
        // The caller receives the tapped address's fields as extras with RESULT_OK.
        rows(book.findViewById(R.id.xRecAddress), R.id.tvAddressName).get(1).performClick();
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        Intent result = shadowOf(book).getResultIntent();
        assertEquals("李四", result.getStringExtra("acceptName"));
        assertEquals("13900139000", result.getStringExtra("phone"));
        assertEquals("浙江省杭州市西湖区文三路 8 号", result.getStringExtra("address"));
        assertEquals("2", result.getStringExtra("addressId"));
    }

    @Test
    public void theAddButtonOpensTheFormBelowTwentyAddressesAndTellsTheLimitAtTwenty() {
        AddressActivity book = addressBook();
        Shop.click(book, R.id.btnAddAddress);
        Intent started = shadowOf(book).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("AddAddressActivity"));
        assertNull(started.getStringExtra("id"));

        // 18 more on top of the two seeded addresses make 20; the book is reopened so it sees the
        // new count.
        for (int i = 0; i < 18; i++) {
            api.saveAddress(AddressRequest.builder().acceptName("收货人" + i).phone("13700137000").mobile("13700137000")
                    .provinceId(440000).cityId(440100).areaId(440106).address("路 " + i).isDefault("0").build()).blockingFirst();
        }
        book = addressBook();
        Shop.click(book, R.id.btnAddAddress);
        // At the limit no form is started; a tip dialog naming the 20 limit appears instead.
        assertNull(shadowOf(book).getNextStartedActivity());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        assertTrue(text(tip.getWindow().getDecorView(), R.id.tv_content).contains("20个"));
    }

    @Test
    public void theFormRefusesAMissingFieldWithThePresentersMessage() {
        AddAddressActivity form = form(null);
        // Reopened after a province is chosen, the picker shows the (empty) area level: the city
        // tab leads back to the cities.
        String[][] steps = {{"请输入手机号", null}, {"请输入收货人姓名", "phone"}, {"请输入详细地址", "name"},
                {"请选择省份", "address"}, {"请选择城市", "浙江省"}, {"请选择所属地区", "宁波市"}};
        // Each step fills the field named in its second slot (null means nothing) and then saves.
        // The expected toast is the message for the next field still missing, so the checks run
        // through phone, name, detail address, province, city and area in that order. For example,
        // step two types the phone and expects the name message.
        for (String[] step : steps) {
            if ("phone".equals(step[1])) {
                type(form, R.id.edAddressPhone, "13700137000");
            } else if ("name".equals(step[1])) {
                type(form, R.id.edAddressName, "王五");
            } else if ("address".equals(step[1])) {
                type(form, R.id.edAddressContent, "中山东路 1 号");
            } else if (step[1] != null) {
                // Any other value is a place name to choose in the picker.
                pick(form, "宁波市".equals(step[1]) ? R.id.rbCityName : 0, step[1]);
            }
            Shop.click(form, R.id.btnAddressSave);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        // Every save was refused, so the server still holds only the two seeded addresses.
        assertEquals(2, serverAddresses().size());
    }
}
