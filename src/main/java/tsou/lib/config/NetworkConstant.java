/*
 * Holds server base addresses and endpoint fragments as static strings. Callers join a base from
 * sPortServe or sPortNewServe with a relative fragment, and most fragments end in "?" or "=" so
 * parameters can be appended directly. Because port_serve is public and not final, its value can
 * be reassigned at run time.
 */
package tsou.lib.config;

/**
 * 服务器的出口，并且包含与后台服务进行交互的接口
 */
public class NetworkConstant {
	/** 正式版本 **/
	public static String port_serve = "http://server.example/MobiSoft/";
	/** 新服务器 **/
	private static final String NEW_SERVER_URL = "http://server.example/MobiSoft/";
	/** 局域网服务器 **/
	private static final String debug_port_serve = "http://192.168.18.200:100/MobiSoft/";

	/**
	 * Returns a final constant, so reassigning port_serve never changes this result.
	 */
	public static final String sPortNewServe() {
		return NEW_SERVER_URL;
	}

	public static final String sPortServe() {
		// Read at each call, so any reassignment of port_serve affects every later call.
		return port_serve;
	}

	/** 提交IMEI **/
	public static final String TELURL = "http://server.example/IMEI/saveImei?imei=";
	/**
	 * Same host as debug_port_serve, the local network server.
	 */
	public static final String url_image_native = "http://192.168.18.200:100/MobiSoftManage/upload/";
	public static final String url_image = "http://server.example/MobiSoftManage/upload/";
	/**
	 * Differs from url_image only in the context path.
	 */
	public static final String url_image2 = "http://server.example/MobiSoft/upload/";
	/**
	 * Has no trailing slash, so appended paths need their own leading slash.
	 */
	public static final String weibo = "http://www.vendor.example";

	/** 留言列表 **/
	public static final String NewsDis_Add = "BlogRe_Local?";
	/** 找回密码或修改密码 **/
	public static final String PasswordSettings = "User_Pass?";
	/** 积分中的登陆 **/
	public static final String Web_Login = "http://modules.server.example/Score/";
	/** 积分首页 **/
	public static final String URL_INTEGRAL = Web_Login + "Home.do?Action=login";
	/** 积分抽奖 **/
	public static final String URL_LOTTERY = Web_Login + "ScoresAwardRule.do?Action=view";
	/** 我的优惠券 **/
	public static final String URL_COUPON = Web_Login + "ScoresUserVoucherHistory.do?Action=list";
	/** 积分兑换 **/
	public static final String URL_SCORESEXCHANGE = Web_Login + "ScoresExchange.do?Action=view";
	/** 商品搜索 **/
	public static final String shuaima_grabble = "http://shop.example/goods_goodsListUI?searchWord=";
	/** 天气预报 **/
	public static final String urlWeather_id = "http://server.example/Weather/?id=";
	/**
	 * The value is concatenated directly after "str=", so callers must encode it first.
	 */
	public static final String urlWeather_str = "http://server.example/Weather/?str=";
	/** Google地图下载 **/
	public static final String DownloadGoogle_ZH_URL = "http://www.shendu.com/upload/news/editor/file/20120425/20120425170147_56585.apk";
	/** 百度地图下载 **/
	public static final String DownloadBaiduMap_ZH_URL = "http://bcs.baidu.com/lbsapp/map/BaiduMaps_Android_6-8-0_3052.apk";
}
