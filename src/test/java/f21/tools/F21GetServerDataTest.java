/*
 * Checks the server-data fetcher against the stub server: each getter turns a channel's answer
 * into beans, the ad list obeys the configured cap, and empty, error, body-less and unreachable
 * answers all come back as empty lists. The server address is the static value the base class sets
 * before each test.
 */
package f21.tools;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tsou.ScreenBase;
import tsou.lib.base.TsouBean;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;

public class F21GetServerDataTest extends ScreenBase {

	/**
	 * Built once per test; changes to the static server address made later in a test still reach
	 * its fetches.
	 */
	private final F21GetServerData data = new F21GetServerData(RuntimeEnvironment.getApplication());

	private static List<String> titles(List<? extends TsouBean> beans) {
		List<String> titles = new ArrayList<String>();
		for (TsouBean bean : beans) {
			titles.add(bean.getTitle());
		}
		return titles;
	}

	@Test
	public void gettersGiveTheServersItemsOfTheAccountOrChannel() {
		assertEquals(asList("广告1", "广告2", "广告3"), titles(data.getADInfos()));
		assertEquals("http://shop.example/ad/2", data.getADInfos().get(1).getUrl());
		// Lowering the cap to 2 trims the same three-ad answer to its first two, so the cap is
		// applied on every fetch.
		TsouConfig.AD_SIZE = 2;
		assertEquals(asList("广告1", "广告2"), titles(data.getADInfos()));
		assertEquals(asList("百合", "白兰瓜", "软儿梨"), titles(data.getProductInfos("3")));
		assertEquals("58.0", data.getProductInfos("3").get(0).getPrice2());
		assertEquals(asList("兰州新区新开一条公交线路", "黄河风情线灯光秀"), titles(data.getNewsListInfos("1")));
		assertEquals("<p>灯光秀每晚八点开始。</p>", data.getNewsListInfos("1").get(1).getContent());
		assertEquals(asList("金城牛肉面馆", "黄河大酒楼", "西关什字超市"), titles(data.getCompanyInfos("2")));
		assertEquals("0931-8800002", data.getCompanyInfos("2").get(1).getTel());
		assertEquals(asList("图集1", "图集2", "图集3", "图集4"), titles(data.getImageInfos("4")));
		assertEquals(asList("兰洽会", "车展", "书展"), titles(data.getShowInfos("5")));
	}

	@Test
	public void emptyAnswersAndFailuresGiveEmptyLists() throws Exception {
		assertTrue(data.getNewsListInfos("999").isEmpty()); // "[]"
		String server = NetworkConstant.port_serve;
		NetworkConstant.port_serve = server + "missing/"; // an error answer
		assertTrue(data.getCompanyInfos("2").isEmpty());
		// Port 0 lets the system pick a free port; the handler answers 200 with length -1, meaning
		// no body at all.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		empty.start();
		NetworkConstant.port_serve = "http://127.0.0.1:" + empty.getAddress().getPort() + "/";
		assertTrue(data.getADInfos().isEmpty());
		empty.stop(0);
		int closed;
		// Binding and then closing a socket yields a port nobody listens on, so the request fails
		// to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		NetworkConstant.port_serve = "http://127.0.0.1:" + closed + "/"; // nobody answers
		assertTrue(data.getShowInfos("5").isEmpty());
	}
}
