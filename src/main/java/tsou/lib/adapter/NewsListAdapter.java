/*
 * Renders NewsListBean items in one of two row layouts, chosen by mTypeID. Type ID_5 uses
 * news_list_item_5, with a full-width 4:3 picture and HTML-formatted content. Any other type uses
 * news_list_item, with an optional type icon, a scaled thumbnail, a title and a description line.
 * Each path stores its own holder class in the row's tag, so child views are looked up only when a
 * row is inflated.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;

public class NewsListAdapter extends TsouAdapter<NewsListBean> {

    public NewsListAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout choice depends only on mTypeID, not on the item, so every row in one adapter
        // uses the same path.
        if (TypeConstant.ID_5.equals(mTypeID))
            return getView5(position, convertView, parent);
        else
            return getView0(position, convertView, parent);
    }

    /**
     * Standard row: sets the icon, the alternating background, the thumbnail, the title and the
     * description, in that order.
     */
    public View getView0(final int index, View convertView, ViewGroup parent) {
        ViewHolder0 holder;
        if (convertView == null) {
            holder = new ViewHolder0();
            convertView = View.inflate(mContext, R.layout.news_list_item, null);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
            holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
            holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
            holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder0) convertView.getTag();

        // When mType is one of the configured icon types, mTypeID is parsed as an int and used as
        // an index into ICON_ARRAY, and an entry of -1 means no icon. mTypeID must therefore be
        // numeric and within the array bounds.
        if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY)) {
            int id = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
            if (id == -1) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(id);
            }
        }

        // Same background rule as the other list adapters: even positions get LIST_VIEW_EVEN_BG
        // and odd positions get LIST_VIEW_ODD_BG, applied to the whole row or to llContent only.
        if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
            View myView;
            int drawableId;
            if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON)
                myView = convertView;
            else
                myView = holder.llContent;

            if (index % 2 == 0)
                drawableId = TsouRescourse.drawable.LIST_VIEW_EVEN_BG;
            else
                drawableId = TsouRescourse.drawable.LIST_VIEW_ODD_BG;

            myView.setBackgroundResource(drawableId);
        }


        // This step runs after the icon step on the same image view, so it settles the final
        // state. A "0.gif" logo hides the image, and any other logo makes it visible and replaces
        // the icon with the loaded URL.
        if ("0.gif".equals(mData.get(index).getLogo())) {
            holder.imageView.setVisibility(View.GONE);
            ViewGroup.LayoutParams linearParams = holder.imageView
                    .getLayoutParams();
            linearParams.width = 0;// 控件的宽强制为0
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageURL(mData.get(index).getLogo(), true);
            // Both sides scale by the width rate to keep the 240 by 180 base in a 4:3 ratio. For
            // example, a rate of 1.5 gives 360 by 270 pixels.
            holder.imageView.getLayoutParams().width = (int) (240.0 * AppStart.scaleRate_W);
            holder.imageView.getLayoutParams().height = (int) (180.0 * AppStart.scaleRate_W);
        }

        // An empty or null title makes the view INVISIBLE rather than GONE, so the row keeps its
        // height.
        if (!TextUtils.isEmpty(mData.get(index).getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mData.get(index).getTitle());
        } else
            holder.title.setVisibility(View.INVISIBLE);


        // The lower text view shows the item's getDes value; when that value is empty, the view is
        // made invisible in the same way as the title.
        if (!TextUtils.isEmpty(mData.get(index).getDes())) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(mData.get(index).getDes());
        } else
            holder.date.setVisibility(View.INVISIBLE);


        return convertView;
    }

    /**
     * Picture-on-top row. The 4:3 height is set once at inflation from the screen width, for
     * example sWidth 720 gives a height of 540, and the width is reapplied on every bind.
     */
    private View getView5(final int position, View convertView, ViewGroup parent) {
        HolderView1 holder;
        if (convertView == null) {
            holder = new HolderView1();
            convertView = View.inflate(mContext, R.layout.news_list_item_5, null);
            holder.leftImageView = (XImageView) convertView.findViewById(R.id.item_image);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.describe = (TextView) convertView.findViewById(R.id.item_describe);

            ViewGroup.LayoutParams params = holder.leftImageView.getLayoutParams();
            params.width = StaticConstant.sWidth;
            params.height = (int) (StaticConstant.sWidth * 3F / 4F);
            holder.leftImageView.invalidate();

            convertView.setTag(holder);
        } else
            holder = (HolderView1) convertView.getTag();

        NewsListBean bean = mData.get(position);

        // getLogo is dereferenced directly, so the logo must not be null here.
        if (bean.getLogo().equals("0.gif")) {
            holder.leftImageView.getLayoutParams().width = 0;
            holder.leftImageView.setVisibility(View.GONE);
        } else {
            holder.leftImageView.setVisibility(View.VISIBLE);
            // Restores the full width, because a recycled row may have had its width zeroed by a
            // "0.gif" item.
            holder.leftImageView.getLayoutParams().width = StaticConstant.sWidth;
            holder.leftImageView.setBackgroundURL(bean.getLogo());
        }

        // The text is cleared explicitly, so a recycled row never keeps the previous item's title
        // or description.
        if (!TextUtils.isEmpty(bean.getTitle()))
            holder.title.setText(bean.getTitle());
        else
            holder.title.setText("");

        // The content is treated as HTML, so tags in it are rendered as formatting rather than
        // shown as text.
        if (!TextUtils.isEmpty(bean.getContent()))
            holder.describe.setText(Html.fromHtml(mData.get(position).getContent()));
        else
            holder.describe.setText("");


        return convertView;

    }

    class HolderView1 {
        LinearLayout llContent;
        TextView title, describe;
        XImageView leftImageView;
    }

    private class ViewHolder0 {
        LinearLayout llContent;
        TextView title;
        XImageView imageView;
        TextView date;
    }
}
