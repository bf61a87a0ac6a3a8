package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopLiveApi;
import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.response.Member;
import com.pridelio.mall.http.bean.response.MemberPayHistory;
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean;
import com.pridelio.mall.shopPlugin.view.activity.MemberDetailActivity;
import com.pridelio.mall.shopPlugin.view.activity.MyMemberActivity;
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter;
import com.pridelio.mall.shopPlugin.widget.EditNameDialog;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    private final ShopLiveApi api = HttpApi.get(ShopLiveApi.class);

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void signIn() throws Exception {
        Shop.server().reset();
        Shop.signOut();
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
    }

    private static MyMemberActivity myMembers() {
        return Shop.open(MyMemberActivity.class, new Intent());
    }

    /** The texts of every TextView under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Shows the tab and gives its member rows. */
    private static List<View> rows(MyMemberActivity page, int tab) {
        ViewPager pager = page.findViewById(R.id.vp_member);
        pager.setCurrentItem(tab);
        Shop.idle();
        ViewGroup list = ((FragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.xlrv_member);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString().trim());
        return names;
    }

    /** Opens the detail from the row of the member with that name in my members. */
    private static MemberDetailActivity detail(String name) throws Exception {
        MyMemberActivity page = myMembers();
        for (View row : rows(page, 0)) {
            if (names(Arrays.asList(row)).get(0).startsWith(name)) row.performClick();
        }
        return (MemberDetailActivity) Shop.openStarted();
    }

    private static View header(MemberDetailActivity detail) {
        return ((XRecyclerView) detail.findViewById(R.id.rlv_member_detail)).getLayoutManager().findViewByPosition(1);
    }

    private static void editRemark(MemberDetailActivity detail, String remark) {
        header(detail).findViewById(R.id.et_name).performClick();
        EditNameDialog dialog = (EditNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText(remark);
        dialog.findViewById(R.id.bt_confirm).performClick();
        Shop.idle();
    }

    @Test
    public void showsTheGroupsAsTabsAndEachTabItsMembers() {
        MyMemberActivity page = myMembers();
        assertTrue(texts(page.findViewById(R.id.xl_member)).containsAll(Arrays.asList("全部(5)", "普通会员(3)", "米粉身份(2)")));
        List<View> all = rows(page, 0);
        assertEquals(Arrays.asList("13600000002", "13600000003", "周周", "13600000004", "13600000001"), names(all));
        assertEquals("5", ((TextView) all.get(0).findViewById(R.id.tv_leave_days)).getText().toString());
        assertEquals("距离绑定推荐关系解除仅剩余今天", ((TextView) all.get(1).findViewById(R.id.tv_leave_hint)).getText().toString());
        assertEquals(View.GONE, all.get(2).findViewById(R.id.ll_leave_days).getVisibility());
        assertEquals(Arrays.asList("13600000002", "13600000003", "周周"), names(rows(page, 1)));
        List<View> mifen = rows(page, 2);
        assertEquals(Arrays.asList("13600000004", "13600000001"), names(mifen));
        assertEquals("米粉身份", ((TextView) mifen.get(0).findViewById(R.id.tv_member_level)).getText().toString());
    }

    @Test
    public void aSearchNarrowsTheMembers() {
        MyMemberActivity page = myMembers();
        ((EditText) page.findViewById(R.id.et_search)).setText("陈");
        Shop.click(page, R.id.tv_search);
        assertTrue(texts(page.findViewById(R.id.xl_member)).containsAll(Arrays.asList("全部(1)", "普通会员(1)", "米粉身份(0)")));
        assertEquals(Arrays.asList("13600000003"), names(rows(page, 0)));
        assertEquals(Arrays.asList(), names(rows(page, 2)));
    }

    @Test
    public void theSearchMatchesPhoneNicknameOrRemarkOfTheUsersOwnMembers() {
        api.updateRemark("20001", "老王").blockingFirst();
        String[][] cases = {{"0000000", "20002 20003 20004 20001"}, {"周", "20005"}, {"老王", "20001"}, {"13600000009", ""}};
        for (String[] c : cases) {
            BasePageResponse<Member> page = api.memberList("", 1, "10001", c[0]).blockingFirst();
            List<String> uids = new ArrayList<>();
            for (Member m : page.getList()) uids.add(m.uid);
            assertEquals(c[1], String.join(" ", uids));
        }
        assertEquals("老王", api.memberList("3", 1, "10001", "老王").blockingFirst().getList().get(0).remark);
    }

    @Test
    public void aMemberRowOpensTheDetailWithThePaidOrdersPageByPage() throws Exception {
        MemberDetailActivity detail = detail("13600000004");
        View header = header(detail);
        assertEquals("13600000004", ((TextView) header.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("刘洋", ((TextView) header.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("购买礼包升级", ((TextView) header.findViewById(R.id.tv_upgrade_type)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_top).getVisibility());
        List<MemberDetailBean<?>> rows = detail.getAdapter().getData();
        assertEquals(11, rows.size());
        assertEquals("M200412", ((MemberPayHistory) rows.get(1).data).orderNo);

        detail.onLoadMore();
        Shop.idle();
        rows = detail.getAdapter().getData();
        assertEquals(13, rows.size());
        assertEquals("M200401", ((MemberPayHistory) rows.get(12).data).orderNo);
        assertTrue(detail.getMBasePresenter().isNoMore());
    }

    @Test
    public void aDetailWithoutPaidOrdersHidesTheOrderTitleAndAnUnknownMemberCloses() throws Exception {
        MemberDetailActivity detail = detail("13600000002");
        assertEquals(1, detail.getAdapter().getData().size());
        assertEquals(View.GONE, header(detail).findViewById(R.id.tv_top).getVisibility());
        assertEquals(View.GONE, header(detail).findViewById(R.id.ll_upgrade).getVisibility());

        MemberDetailActivity other = Shop.open(MemberDetailActivity.class, new Intent().putExtra("uid", "20009"));
        assertEquals("会员不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
    }

    @Test
    public void theRemarkIsChangedThroughItsDialogAndShowsAfterwards() throws Exception {
        MemberDetailActivity detail = detail("13600000002");
        editRemark(detail, "小赵");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小赵", ((TextView) header(detail).findViewById(R.id.et_name)).getText().toString());
        assertEquals("13600000002 （小赵）", names(rows(myMembers(), 0)).get(0));
    }

    @Test
    public void aBlankRemarkSendsNothingAndTheRemarkIsKept() throws Exception {
        MemberDetailActivity detail = detail("13600000002");
        editRemark(detail, "小赵");
        editRemark(detail, " ");
        assertEquals("请输入备注姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("小赵", api.memberDetail("20002").blockingFirst().getData().remark);
        assertFalse(detail.isFinishing());
    }
}
