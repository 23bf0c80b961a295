/*
 * Scales view sizes and margins given in pixels of a 640-pixel-wide design to the real screen
 * width. It reads that width from StaticConstant.sWidth, which AppStart.onCreate fills from the
 * display metrics, so these helpers must run after it. Each size helper maps a value w to
 * sWidth*w/640 with integer division that truncates, and passes negative values unchanged so that
 * MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep working. The "New" and "MarginNew" helpers change
 * the view's existing layout params. Their casts fail if the parent is a different layout type.
 * The "ByNew" helpers replace those params with fresh ones, which drops any earlier margins,
 * gravity or weight.
 */
package f21.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import tsou.lib.config.StaticConstant;

public class UIResizeUtils {
	

	/**
	 * Throws on construction, so the class is used only through its static methods.
	 */
	public UIResizeUtils(){
		/** cannot be instantiated **/
		throw new UnsupportedOperationException("cannot be instantiated");
	}
	
	//设计的基准像素宽度
	public static final int designWidth = 640;
	
  /**
    * @说明：设置linearLayout各组件大小
    * @参数：v 按钮;w 按钮的宽度; h 按钮的高度
    */
	public static void setLinearNew(View v,int w,int h){
		// Cast requires the view's parent to be a LinearLayout; a view not yet attached has null
		// params here.
		LinearLayout.LayoutParams Params=(LinearLayout.LayoutParams)v.getLayoutParams();
		if(w>=0)
		{
			// Worked example: sWidth 1080 and w 100 give 108000/640 = 168.75, truncated to 168 px.
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setLinearByNew(View v,int w,int h){
		// The 1x1 size is replaced just below, so only the new object matters; any margins or
		// weight the view had are lost.
		LinearLayout.LayoutParams Params=new LinearLayout.LayoutParams(1, 1);
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setLinearMarginNew(View v,int top,int bottom,int left,int right){
		LinearLayout.LayoutParams Params=(LinearLayout.LayoutParams)v.getLayoutParams();
		// Margins are all scaled by screen width, including top and bottom; unlike sizes, negative
		// values are scaled too, not passed through.
		Params.topMargin=StaticConstant.sWidth*top/designWidth;
		Params.bottomMargin=StaticConstant.sWidth*bottom/designWidth;
		Params.leftMargin=StaticConstant.sWidth*left/designWidth;
		Params.rightMargin=StaticConstant.sWidth*right/designWidth;
		v.setLayoutParams(Params);
	}
	
	public static void setRelativeNew(View v,int w,int h){
		RelativeLayout.LayoutParams Params=(RelativeLayout.LayoutParams)v.getLayoutParams();
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setRelativeMarginNew(View v,int top,int bottom,int left,int right){
		RelativeLayout.LayoutParams Params=(RelativeLayout.LayoutParams)v.getLayoutParams();
		Params.topMargin=StaticConstant.sWidth*top/designWidth;
		Params.bottomMargin=StaticConstant.sWidth*bottom/designWidth;
		Params.leftMargin=StaticConstant.sWidth*left/designWidth;
		Params.rightMargin=StaticConstant.sWidth*right/designWidth;
		v.setLayoutParams(Params);
	}
	
	public static void setFrameLayoutNew(View v,int w,int h){
		FrameLayout.LayoutParams Params=(FrameLayout.LayoutParams)v.getLayoutParams();
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setFrameLayoutMarginNew(View v,int top,int bottom,int left,int right){
		FrameLayout.LayoutParams Params=(FrameLayout.LayoutParams)v.getLayoutParams();
		Params.topMargin=StaticConstant.sWidth*top/designWidth;
		Params.bottomMargin=StaticConstant.sWidth*bottom/designWidth;
		Params.leftMargin=StaticConstant.sWidth*left/designWidth;
		Params.rightMargin=StaticConstant.sWidth*right/designWidth;
		v.setLayoutParams(Params);
	}
	
	public static void setRadioGroupNew(View v,int w,int h){
		RadioGroup.LayoutParams Params=(RadioGroup.LayoutParams)v.getLayoutParams();
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setRadioGroupByNew(View v,int w,int h){
		// Fresh params for a child of a RadioGroup; earlier margins and gravity on the view are
		// discarded.
		RadioGroup.LayoutParams Params=new RadioGroup.LayoutParams(1, 1);
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}
	
	public static void setGalleryByNew(View v,int w,int h){
		// Gallery items get new params on each call, since their size is set this way rather than
		// edited in place.
		Gallery.LayoutParams Params=new Gallery.LayoutParams(1, 1);
		if(w>=0)
		{
			Params.width=StaticConstant.sWidth*w/designWidth;
		}
		else
		{
			Params.width=w;
		}
		if(h>=0)
		{
			Params.height=StaticConstant.sWidth*h/designWidth;
		}
		else
		{
			Params.height=h;
		}
		v.setLayoutParams(Params);
	}


}
