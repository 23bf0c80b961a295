package tsou.lib.config;

import android.view.Gravity;

/**
 * The app's switches; AppConfig.initConfig assigns the ones it configures.
 */
public class TsouConfig {

	public enum Category {NORMAL}

	public enum HomePart {AD, OTHER}

	/**
	 * Ordinals index TAB_SCREENS in MainTabhostActivity and the bottom_tabs labels, so a new type
	 * must go into both in the same order.
	 */
	public enum BottomType {HOME, SEARCH, PERSEONAL, MORE}

	public static Category APP_CATEGORY = Category.NORMAL;
	public static String APP_CID = "";
	public static String APP_SHARE_URL_INDENT = "";
	public static boolean HOME_HAS_TITLE_BAR = true;
	/**
	 * The home adds its parts in this order; AD becomes an ADView, and any other part is made from
	 * VIEW_OTHER.
	 */
	public static HomePart[] HOME_DEFINED_TYPE = {HomePart.AD, HomePart.OTHER};
	/**
	 * All four tabs in enum order unless AppConfig changes it; the first entry is the tab checked
	 * at start.
	 */
	public static BottomType[] TAB_BOTTOM_TYPE = BottomType.values();
	public static boolean HOME_HAS_WEATHER = false;
	/**
	 * Sent as the size parameter of the ad request.
	 */
	public static int AD_SIZE = 10;
	public static boolean AD_AUTO_SCROLL = true;
	public static boolean AD_COMPATIBLE = true;
	public static boolean AD_HAS_TITLE = false;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	/** the home's OTHER part, made by reflection with a (Context) constructor */
	public static Class<?> VIEW_OTHER;

	public static boolean BOOT_NEED_SPLASH = true;
	public static boolean BOOT_NEED_GUIDE = true;
	public static boolean BOOT_HAS_MULTI_SPLASH = false;
	/** milliseconds */
	public static int BOOT_SPLASH_TIME = 2000;
	public static int BOOT_SPLASH_MULTI_NUM = 1;
	public static boolean HOME_HAS_BOTTOM_TAB = true;

	public static boolean LISTVIEW_HAS_DIFFERENT_BG = true;
	public static boolean LISTVIEW_HAS_BG_INCLUDE_ICON = true;
	/** content types whose news rows show the icon of their type id */
	public static String[] LISTVIEW_HAS_ICON_TYPE_ARRAY;

	public static boolean MULTI_GRID = false;
	public static boolean[] MULTI_GRID_HAS_TITLE_ARRAY;
	public static boolean GRID_HAS_TITLE = true;
	public static int GRID_COLUMN = 3;
	public static int GRID_HEIGHT = 1;
	public static int GRID_WIDTH = 1;

	/** pay in the app through PayUtils instead of the server's pay page */
	public static boolean APP_IS_MOBILE_QUICK = false;
	/** the merchant's Alipay credentials: none are made */
	public static String PARTNER = "";
	public static String SELLER = "";
	public static String RSA_PRIVATE = "";
}
