package tsou.lib.config;

import tsou.lib.R;

public class TsouRescourse {
	public static class drawable {
		/** the guide's pages, each shown on the colour of the same index */
		public static final int[] GUARD_ARRAY = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
		/**
		 * Needs as many entries as GUARD_ARRAY, because a page and its colour share an index.
		 */
		public static final int[] GUARD_COLORS = {R.color.guide_1, R.color.guide_2, R.color.guide_3};
		public static final int LIST_VIEW_EVEN_BG = R.color.list_even;
		public static final int LIST_VIEW_ODD_BG = R.color.list_odd;
		/** a news row's icon by layout type id; -1 shows none */
		public static final int[] ICON_ARRAY = {-1, R.drawable.default_icon, R.drawable.default_icon,
				R.drawable.default_icon, R.drawable.default_icon, R.drawable.default_icon};
	}
}
