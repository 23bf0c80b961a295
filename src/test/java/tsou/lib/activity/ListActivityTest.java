/*
 * Tests the channel list screen and its detail page against the stub server: which adapter and how
 * many rows each channel yields, what rows show, which item a tap opens and as what kind, how an
 * adapter regroups items per type id, and that reused row views show only their own item.
 */
package tsou.lib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import f21.config.AppConstant;
import f21.tools.F21GetServerData;
import tsou.ScreenBase;
import tsou.lib.R;
import tsou.lib.adapter.CompanyAdapter;
import tsou.lib.adapter.NewsListAdapter;
import tsou.lib.adapter.ProductAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.TypeConstant;

public class ListActivityTest extends ScreenBase {

	@After
	public void restore() {
		// The comment flag is static, so tests that switch it on rely on this reset.
		AppConstant.NeedDetailComment = false;
	}

	/** The list screen of the server's channel id, once its items are in. */
	private static ListView open(String channelId) throws InterruptedException {
		List<ChannelBean> channels = new F21GetServerData(RuntimeEnvironment.getApplication()).getChannelInfos();
		// Channel ids here are 1-based positions in the server's channel list, e.g. "3" picks the
		// third channel.
		ChannelBean channel = channels.get(Integer.parseInt(channelId) - 1);
		ListActivity screen = start(ListActivity.class,
				new Intent().putExtra("ExtraTitle", channel.getTitle()).putExtra("ExtraChannel", channel));
		assertEquals(channel.getTitle() + " | ", texts(screen.findViewById(R.id.main_title_tv)));
		ListView list = (ListView) MainTabhostActivityTest.content(screen);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static View row(ListView list, int position) {
		// No recycled view is passed, so each call builds a fresh view for that position.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listsShowTheChannelsItems() throws Exception {
		String[] channels = {"1", "2", "3", "4", "5"};
		Class<?>[] adapters = {NewsListAdapter.class, CompanyAdapter.class, ProductAdapter.class, CompanyAdapter.class,
				CompanyAdapter.class};
		// Channel 4 shows its four image items two a row, and its second row holds no visible
		// text.
		int[] rows = {2, 3, 3, 2, 3};
		String[] secondRows = {"黄河风情线灯光秀 | 2026-12-01 | ", "黄河大酒楼 | 地址：城关区滨河路8号 | 电话：0931-8800002 | 黄河大酒楼的简介 | ",
				"白兰瓜 | 暂无报价 | ", "", "车展 | 车展，在兰州国际会展中心 | "};
		for (int i = 0; i < channels.length; i++) {
			ListView list = open(channels[i]);
			assertEquals(adapters[i], list.getAdapter().getClass());
			assertEquals(rows[i], list.getAdapter().getCount());
			assertEquals(secondRows[i], texts(row(list, 1)));
		}
	}

	@Test
	public void tappingRowOrCellOpensItsDetail() throws Exception {
		AppConstant.NeedDetailComment = true;
		String company = TypeConstant.COMPANY, product = TypeConstant.PRODUCT, news = TypeConstant.NEWS;
		// channel (layout type id), row, cell tapped (0: the row), item opened, its kind; last a news row
		Object[][] taps = {{"2", 0, 0, "金城牛肉面馆", company}, {"6", 1, 0, "灰豆子", company}, {"9", 1, 0, "宁卧庄宾馆", company},
				{"11", 1, 0, "欢乐谷", company}, {"5", 2, 0, "书展", company}, {"4", 1, R.id.imageViewList, "图集4", company},
				{"12", 0, R.id.imageViewList1, "洗衣店", company}, {"3", 0, 0, "百合", product}, {"7", 1, 0, "甜醅子", product},
				{"10", 1, R.id.imageViewList, "浆水", product}, {"8", 1, 0, "白塔山晨曦", news}, {"1", 0, 0, "兰州新区新开一条公交线路", news}};
		Intent detail = null;
		for (Object[] tap : taps) {
			ListView list = open((String) tap[0]);
			View row = row(list, (Integer) tap[1]);
			// A cell id of 0 taps the whole row through the list; otherwise the cell's own view is
			// clicked, for rows holding several items.
			if ((Integer) tap[2] == 0) {
				list.performItemClick(row, (Integer) tap[1], 0);
			} else {
				row.findViewById((Integer) tap[2]).performClick();
			}
			// Each tap must start a new screen; the intent kept after the loop is the last,
			// channel 1's news row.
			detail = nextStarted();
			assertEquals(tap[3], detail.getStringExtra("ExtraTitle"));
			assertEquals(tap[4], detail.getStringExtra("ExtraKind"));
		}
		ContentActivity page = start(ContentActivity.class, detail);
		assertEquals("返回 | 兰州新区新开一条公交线路 | ", texts(page.findViewById(R.id.main_container_title)));
		assertEquals("公交新线路今日开通。\n\n | ", texts(page.findViewById(R.id.content_text)));
		ListView comments = page.findViewById(R.id.content_comments);
		// Comments load in the background, so the test waits for the single comment before reading
		// its row.
		waitFor(() -> comments.getAdapter().getCount() == 1);
		assertEquals("李四 | 11-30 | 终于不用倒车了。 | ", texts(row(comments, 0)));
	}

	@Test
	public void detailShowsTheItemAndItsComments() throws Exception {
		AppConstant.NeedDetailComment = true;
		ListView list = open("2");
		list.performItemClick(row(list, 0), 0, 0);
		ContentActivity detail = (ContentActivity) startNext();
		assertEquals("返回 | 金城牛肉面馆 | ", texts(detail.findViewById(R.id.main_container_title)));
		int[] fields = {R.id.content_text, R.id.content_price, R.id.content_address, R.id.content_tel};
		String[] shown = {"金城牛肉面馆的简介 | ", "", "地址：城关区张掖路12号 | ", "电话：0931-8800001 | "};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(shown[i], texts(detail.findViewById(fields[i])));
		}
		ListView comments = detail.findViewById(R.id.content_comments);
		waitFor(() -> comments.getAdapter().getCount() == 2);
		assertEquals("张三 | 11-20 | 面很筋道。 | ", texts(row(comments, 0)));
		assertEquals("李四 | 11-21 | 汤清亮，推荐。 | ", texts(row(comments, 1)));
	}

	@Test
	public void rowsPerTypeOddCellsPricesAndEmptyLogos() throws Exception {
		// Channel 12 holds three companies; setTypeID regroups the same items, so the count
		// depends only on the type.
		TsouAdapter<?> companies = (TsouAdapter<?>) open("12").getAdapter(); // 3 items
		String[] types = {"1000", "1", "10", "2501", "2", "400", "5", "3", "0"};
		int[] rows = {3, 3, 3, 3, 3, 3, 3, 1, 2};
		// Types 3 and 0 pack three items into 1 and 2 rows and turn off whole-row clicks; every
		// other type keeps one item a row with row clicks.
		for (int i = 0; i < types.length; i++) {
			companies.setTypeID(types[i]);
			assertEquals(types[i], rows[i], companies.getCount());
			assertEquals(types[i], !"3".equals(types[i]) && !"0".equals(types[i]), companies.isNeedOnItemClick());
		}
		// The loop leaves type 0, two a row, so row 1 holds only the third item: its second cell
		// is hidden but keeps its space.
		View last = companies.getView(1, null, null);
		assertEquals(View.VISIBLE, last.findViewById(R.id.ll_image_bg).getVisibility());
		assertEquals(View.INVISIBLE, last.findViewById(R.id.ll_image_bg1).getVisibility());
		// A zero price shows as 暂无报价, 15.0 as ￥15.0.
		assertEquals("家政服务 | 暂无报价 | 洗衣店 | ￥15.0 | ", texts(companies.getView(0, null, null)));

		TsouAdapter<?> products = (TsouAdapter<?>) open("3").getAdapter(); // ID_1: p2 has no logo, p3 no price
		// A product without a logo hides the logo view entirely; one with a logo shows it.
		assertEquals(View.GONE, products.getView(1, null, null).findViewById(R.id.proLogo).getVisibility());
		assertEquals(View.VISIBLE, products.getView(0, null, null).findViewById(R.id.proLogo).getVisibility());
		assertEquals("百合 | ￥:58.0 | ", texts(products.getView(0, null, null)));
		assertEquals("软儿梨 | 暂无报价 | ", texts(products.getView(2, null, null)));
		products.setTypeID("0");
		assertEquals(2, products.getCount());
		assertTrue(products.getView(1, null, null).findViewById(R.id.ll_pro0_bg1).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void recycledRowsShowTheirOwnItem() throws Exception {
		ListView list = open("12"); // companies two a row: 家政服务 0.0, 洗衣店 15.0 | 修鞋铺 without price
		TsouAdapter<?> companies = (TsouAdapter<?>) list.getAdapter();
		// Each check passes a view built for another row as convertView, so a row must reset every
		// field, not only those its own items fill.
		View row = companies.getView(0, companies.getView(1, null, list), list);
		assertEquals("家政服务 | 暂无报价 | 洗衣店 | ￥15.0 | ", texts(row));
		// Reusing the two-item row for the one-item row must clear the second cell and the price
		// the third item lacks.
		assertEquals("修鞋铺 | ", texts(companies.getView(1, row, list)));

		TsouAdapter<?> products = (TsouAdapter<?>) open("10").getAdapter(); // two a row, 3 items
		assertEquals("玫瑰酱 | 灰豆子罐头 | ", texts(products.getView(0, products.getView(1, null, list), list)));
		products = (TsouAdapter<?>) open("3").getAdapter(); // ID_1: 白兰瓜 has an empty logo
		// A row built from the view of an item with an empty logo must show its own logo again.
		View logo = products.getView(0, products.getView(1, null, list), list).findViewById(R.id.proLogo);
		assertEquals(View.VISIBLE, logo.getVisibility());

		TsouAdapter<?> news = (TsouAdapter<?>) open("1").getAdapter(); // the second item's logo is 0.gif
		news.setTypeID(TypeConstant.ID_5);
		// Under ID_5 the first item's image, recycled from the second item's row, is visible again
		// at the 320 pixel width the base class sets.
		View image = news.getView(0, news.getView(1, null, list), list).findViewById(R.id.item_image);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(320, image.getLayoutParams().width);

		@SuppressWarnings("unchecked")
		TsouAdapter<ImageListBean> mixed = (TsouAdapter<ImageListBean>) open("2").getAdapter(); // type 1000
		// The item with chid 2 renders with two extra blank fields, the other with title and text
		// only; each row is built from the other's view, so neither may keep the other's layout.
		mixed.setData(new Gson().fromJson("[{title: '分店', des: '分店的简介', logo: 'b.png', chid: '55726'},"
				+ " {title: '总店', des: '总店的简介', logo: 'a.png', chid: '2'}]", new TypeToken<List<ImageListBean>>() {}.getType()));
		row = mixed.getView(1, mixed.getView(0, null, list), list);
		assertEquals("总店 | 　 | 　 | 总店的简介 | ", texts(row));
		assertEquals("分店 | 分店的简介 | ", texts(mixed.getView(0, row, list)));
	}
}
