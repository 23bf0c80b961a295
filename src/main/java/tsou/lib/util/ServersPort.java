/*
 * Builds endpoint URLs by joining NetworkConstant.sPortServe(), the endpoint name and its query.
 * Nothing is fetched here; callers hand the string to F21GetServerData or Protocol.
 */
package tsou.lib.util;

import android.net.Uri;

import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;

/** The server's endpoints, each a URL on NetworkConstant.sPortServe(). */
public class ServersPort {
	private static final ServersPort INSTANCE = new ServersPort();

	public static ServersPort getInstance() {
		return INSTANCE;
	}

	public String Chanel_List() {
		// Reads TsouConfig at call time, so it uses whatever AppConfig.initConfig set at startup.
		return NetworkConstant.sPortServe() + "Chanel_List?cid=" + TsouConfig.APP_CID;
	}

	public String Adv_List() {
		return NetworkConstant.sPortServe() + "Adv_List?cid=" + TsouConfig.APP_CID + "&size=" + TsouConfig.AD_SIZE;
	}

	public String Pro_List(String accountId) {
		return NetworkConstant.sPortServe() + "Pro_List?id=" + accountId;
	}

	public String News_List(String channelId) {
		return NetworkConstant.sPortServe() + "News_List?id=" + channelId;
	}

	public String Company_List(String channelId) {
		return NetworkConstant.sPortServe() + "Company_List?id=" + channelId;
	}

	public String Show_List(String channelId) {
		return NetworkConstant.sPortServe() + "Show_List?id=" + channelId;
	}

	/** the comments of an item */
	public String BlogRe_Local(String id) {
		// The text after the base comes from NetworkConstant.NewsDis_Add, followed directly by
		// "id=" and the id.
		return NetworkConstant.sPortServe() + NetworkConstant.NewsDis_Add + "id=" + id;
	}

	public String User_Login(String name, String password) {
		// Only the login values are encoded: a name "a b" and password "x&y" become
		// name=a%20b&pwd=x%26y. The ids in the other methods go in as given.
		return NetworkConstant.sPortServe() + "User_Login?name=" + Uri.encode(name) + "&pwd=" + Uri.encode(password);
	}

	public String Order_List(String uid) {
		return NetworkConstant.sPortServe() + "Order_List?uid=" + uid;
	}

	public String OrderDetail_List(String ordernum) {
		return NetworkConstant.sPortServe() + "OrderDetail_List?ordernum=" + ordernum;
	}

	public String Order_Status(String id) {
		return NetworkConstant.sPortServe() + "Order_Status?id=" + id;
	}

	public String Needs_List(String uid) {
		return NetworkConstant.sPortServe() + "Needs_List?uid=" + uid;
	}
}
