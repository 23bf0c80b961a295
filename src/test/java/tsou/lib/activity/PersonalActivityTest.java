/*
 * Drives the personal screen and the list screen it opens through Robolectric: logging in, listing
 * a user's orders and needs, confirming receipt and paying. Helpers set AppShareData.userId to "1"
 * before opening MyListActivity. They then wait until the adapter holds the expected row count and
 * build rows straight from the adapter, so assertions see fresh data after each server change.
 * serverOrder re-reads the order list from the server to check what a click stored there. The
 * payment flag TsouConfig.APP_IS_MOBILE_QUICK is static state shared across tests and is reset
 * after each one.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import f21.tools.F21GetServerData;
import tsou.ScreenBase;
import tsou.lib.R;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.OrderBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.ServersPort;

public class PersonalActivityTest extends ScreenBase {

	/**
	 * Tests flip the static payment flag, so resetting it stops one test from changing the payment
	 * path that later tests take.
	 */
	@After
	public void restore() {
		TsouConfig.APP_IS_MOBILE_QUICK = false;
	}

	/**
	 * Fills both login fields and clicks the button; an empty string is passed through as is, so
	 * the empty-field toast can be checked.
	 */
	private static void login(PersonalActivity screen, String name, String password) {
		((TextView) screen.findViewById(R.id.login_name)).setText(name);
		((TextView) screen.findViewById(R.id.login_pwd)).setText(password);
		screen.findViewById(R.id.login_btn).performClick();
	}

	/** The logged-in user's orders (or needs), once they are in. */
	private static ListView open(boolean orders, int count) throws InterruptedException {
		// The list asks the server for the logged-in user's data, so a user id must be set before
		// the screen starts.
		AppShareData.userId = "1";
		MyListActivity screen = start(MyListActivity.class, new Intent().putExtra("ExtraOrders", orders));
		ListView list = (ListView) MainTabhostActivityTest.content(screen);
		// Rows arrive from the server asynchronously; waiting for the exact count (4 orders or 2
		// needs in these tests) keeps later row lookups in range.
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	private static View row(ListView list, int position) {
		// Passing no convertView builds a new row from the adapter's current data, so a row
		// re-read after confirming receipt shows the updated state.
		return list.getAdapter().getView(position, null, list);
	}

	private static OrderBean serverOrder(int index) {
		// Reads user 1's orders from the server directly rather than through the screen, so the
		// test checks what is stored there.
		List<OrderBean> orders = new F21GetServerData(RuntimeEnvironment.getApplication()).getList(
				ServersPort.getInstance().Order_List("1"), new TypeToken<ArrayList<OrderBean>>() {}.getType());
		return orders.get(index);
	}

	@Test
	public void loginNeedsBothFieldsAndTheRightPair() throws Exception {
		PersonalActivity screen = start(PersonalActivity.class, new Intent());
		assertEquals(View.GONE, screen.findViewById(R.id.personal_menu).getVisibility());
		login(screen, "zhangsan", "");
		assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
		login(screen, "zhangsan", "000000");
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong pair must leave the user logged out, so userId stays empty.
		assertEquals("", AppShareData.userId);
		login(screen, "zhangsan", "123456");
		waitFor(() -> "1".equals(AppShareData.userId));
		assertEquals(View.GONE, screen.findViewById(R.id.login_form).getVisibility());
		// After login the form hides and the menu shows two entries, the first of which opens the
		// orders list.
		assertEquals("我的订单 | 我的需求 | ", texts(screen.findViewById(R.id.personal_menu)));
		screen.findViewById(R.id.my_orders).performClick();
		assertTrue(nextStarted().getBooleanExtra("ExtraOrders", false));
	}

	@Test
	public void myOrdersListsStatesAndConfirmsReceipt() throws Exception {
		ListView list = open(true, 4);
		assertEquals("百合礼盒 | 20261201001 | ￥116.0 | 2026-12-01 10:21 | 2 | 未付款 | 未发货 | 付款 | ", texts(row(list, 0)));
		assertEquals("玫瑰酱 | 20261203003 | ￥25.0 | 2026-12-03 10:23 | 1 | 已付款 | 已收货 | ", texts(row(list, 2)));
		assertEquals("甜醅子 | 20261204004 | ￥24.0 | 2026-12-04 10:24 | 2 | 已付款 | 已发货 | 确认收货 | ", texts(row(list, 3)));
		// On a paid, shipped order the pay button confirms receipt instead of paying, and it asks
		// first in a dialog.
		row(list, 3).findViewById(R.id.pay).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("要确认收货吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server now holds send status "2" for this order, and row 3 drops its button and
		// shows 已收货.
		assertEquals("2", serverOrder(3).getSendStatus());
		waitFor(() -> texts(row(list, 3)).equals("甜醅子 | 20261204004 | ￥24.0 | 2026-12-04 10:24 | 2 | 已付款 | 已收货 | "));
	}

	@Test
	public void payingAnUnpaidOrderLeavesItUnpaidBothWays() throws Exception {
		ListView list = open(true, 4);
		// With the flag on, paying goes through PayUtils, whose toast reports that the order stays
		// unpaid; with the flag off, paying opens the Alipay_Send page for the order number.
		TsouConfig.APP_IS_MOBILE_QUICK = true;
		row(list, 0).findViewById(R.id.pay).performClick();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未付款"));
		assertEquals("兰州惠生活 20261201001 ￥116.0 未付款：兰州百合  礼盒包装", ShadowToast.getTextOfLatestToast());
		TsouConfig.APP_IS_MOBILE_QUICK = false;
		row(list, 0).findViewById(R.id.pay).performClick();
		Intent page = nextStarted();
		assertEquals(WebViewShow.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("ExtraWebUrl").endsWith("/MobiSoft/Alipay_Send?str=20261201001"));
		// Neither payment path changes the stored pay status, which stays "0".
		assertEquals("0", serverOrder(0).getPayStatus());
	}

	@Test
	public void myNeedsListsTheUsersNeedsAndOpensOne() throws Exception {
		ListView list = open(false, 2);
		assertEquals("求租城关区两室一厅 | 2026-11-28 08:30 | ", texts(row(list, 0)));
		assertEquals("招聘面馆拉面师傅 | 2026-11-29 14:05 | ", texts(row(list, 1)));
		// The second need has no picture, so its image view is hidden.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.imageViewList).getVisibility());
		list.performItemClick(row(list, 0), 0, 0);
		ContentActivity page = (ContentActivity) startNext();
		assertEquals("返回 | 求租城关区两室一厅 | ", texts(page.findViewById(R.id.main_container_title)));
		assertEquals("城关区，两室一厅，月租两千以内 | ", texts(page.findViewById(R.id.content_text)));
		ImageView logo = page.findViewById(R.id.content_logo);
		waitFor(() -> logo.getDrawable().getIntrinsicWidth() == 32); // the server's picture, not the default
	}
}
