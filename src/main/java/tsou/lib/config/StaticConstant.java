package tsou.lib.config;

/** The screen size in pixels, stored by AppStart. */
public class StaticConstant {
	public static int sWidth;
	public static int sHeight;
}
