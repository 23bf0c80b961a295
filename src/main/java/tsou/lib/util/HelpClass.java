package tsou.lib.util;

public class HelpClass {

	/** Whether str equals one of values; a null array matches nothing. */
	public static boolean isEqual(String str, String... values) {
		if (values != null) {
			for (String value : values) {
				if (value != null && value.equals(str)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isEmpty(String str) {
		// Only null and "" count as empty; a string of spaces does not.
		return str == null || str.length() == 0;
	}
}
