/*
 * Holds public static boolean flags; they are not final, so any code can change them at runtime
 * and every later read in the same process sees the new value.
 */
package f21.config;

public class AppConstant {
	
	/**
	 * 产品详情界面留言部分隐藏属性 
	 */
	public static boolean ProductDetailActivity_Comment_1 = false;
	/**
	 * Has no doc comment and, unlike ProductDetailActivity_Comment_1, starts as true.
	 */
	public static boolean ProductDetailActivity_Comment_2 = true;
	/**
	 * 判断是否需要自己适配图片
	 */
	public static boolean NeedAdapterSelfPicture = false;
	/**
	 * 判断详情中是否有评论
	 */
	public static boolean NeedDetailComment = false;
	/**
	 * 判断是否需要分享
	 */
	public static boolean isNeedShare = false;
	/**
	 * ADInfo详细界面的标题显示
	 */
	public static boolean ADDetailTitle = true;
	/**
	 * activity页面是否显示标题栏
	 */
	public static boolean ADHideTitle = true;
}
