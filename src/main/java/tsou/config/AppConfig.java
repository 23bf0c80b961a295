/*
 * Fills the static settings inherited from TsouConfig for this app: module category and id, share
 * identifier, home page parts, bottom tabs, the ad carousel and the class used for other business
 * views. Every value is a plain assignment inside initConfig, so a setting takes effect only after
 * that method has run.
 */
package tsou.config;

import android.view.Gravity;

import tsou.lib.config.TsouConfig;
import tsou.view.OtherView;

/**
 * *****************************************************
 *
 * @Description: 整体APP配置系统
 */
public class AppConfig extends TsouConfig {

    public static void initConfig() {
        /**
         * *************************************************
         * 使用该单模块种类 -- 根据页面类型不同定义是否有二级栏目 等
         * 可选 TsouConfig.Category。
         * *************************************************
         */
        APP_CATEGORY = Category.NORMAL;

        /**
         * *************************************************
         * 使用该单模块ID -- 用于现在切换服务器具体业务ID设置
         * *************************************************
         */
        APP_CID = "2636";

        /**
         * -------------------------------------------------
         * 分享连接地址
         * -------------------------------------------------
         */
        APP_SHARE_URL_INDENT = "rvvupu";

        /**
         * *************************************************
         * 首页定制配置 -- 根据该栏目数据创建UI
         * *************************************************
         */

        HOME_HAS_TITLE_BAR = true; //是否所有界面带标题

        // Home page parts in order: an ad area followed by the other business view.
        HOME_DEFINED_TYPE = new HomePart[]{HomePart.AD, HomePart.OTHER};

        // Bottom tabs in display order, four entries: home, search, personal and more.
        TAB_BOTTOM_TYPE = new BottomType[]{BottomType.HOME, BottomType.SEARCH, BottomType.PERSEONAL, BottomType.MORE};

        HOME_HAS_WEATHER = false;// 是否显示日期菜单和天气预报

        /**
         *   *************************************************
         *    首页广告接口配置信息
         *   *************************************************
         */

        AD_SIZE = 10;//广告数量

        // The ad list holds at most AD_SIZE entries, set just above.
        AD_AUTO_SCROLL = true;//广告自动滚动

        AD_COMPATIBLE = true;//用于适配web地址广告

        AD_HAS_TITLE = false;//是否显示标题

        // Gravity flags are bit masks, so OR-ing them places the page dots bottom-centre.
        AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//广告小圆点位置


        /**
         * *************************************************
         * 业务视图反射实现类
         * *************************************************
         */

        VIEW_OTHER = OtherView.class;

    }

}
