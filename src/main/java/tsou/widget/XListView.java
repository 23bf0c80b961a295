/*
 * A list view subclass built from layout attributes, with no added behavior.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListView extends ListView {
	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
