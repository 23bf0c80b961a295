/*
 * Turns NeedsBean items into rows of the needs_list_item layout for a list view. Each row's child
 * views are looked up once, when the row is first inflated, and kept in a HolderView stored in the
 * row's tag. Recycled rows reuse that holder. Every call optionally alternates the row background,
 * shows or hides the image according to AppConstant.NeedAdapterSelfPicture and the item's logo,
 * and fills in the title and a shortened registration time.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import f21.config.AppConstant;
import f21.utils.UIResizeUtils;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NeedsBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.config.TypeConstant;
import tsou.widget.XImageView;

/**
 * 功能：我的需求
 *
 */

public class NeedsAdapter extends TsouAdapter<NeedsBean> {
    protected String mNeedsType;

    public NeedsAdapter(Context context) {
        super(context);
    }

    public void setNeedsType(String needsType) {
        this.mNeedsType = needsType;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holder;
        // Final copy of position, used only to choose the odd or even background.
        final int index = position;
        // Only a new row is inflated and searched with findViewById; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new HolderView();
            convertView = View.inflate(mContext, R.layout.needs_list_item, null);
            holder.img = (XImageView) convertView.findViewById(R.id.imageViewList);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
            holder.gallery_text = (TextView) convertView.findViewById(R.id.ItemText);
            holder.itemtext_info = (TextView) convertView.findViewById(R.id.ItemText_Info);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_needs_arrow);
            // The arrow and clock are set only here, at inflation, and getView never changes them
            // afterwards, so every row keeps the arrow shown and the clock hidden.
            holder.iv_arrow.setVisibility(View.VISIBLE);
            holder.iv_clock = (ImageView) convertView.findViewById(R.id.iv_needs_clock);
            holder.iv_clock.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG) {
            View myView;
            int drawableId;
            // When the background should include the icon, the whole row is painted; otherwise
            // only the llContent area is.
            if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON)
                myView = convertView;
            else
                myView = holder.llContent;

            // Position parity picks the drawable: rows 0, 2, 4 get the even background and rows 1,
            // 3, 5 get the odd one.
            if (index % 2 == 0)
                drawableId = TsouRescourse.drawable.LIST_VIEW_EVEN_BG;
            else
                drawableId = TsouRescourse.drawable.LIST_VIEW_ODD_BG;

            myView.setBackgroundResource(drawableId);
        }
        // In self-picture mode the image is only made visible, and no logo URL is loaded for it
        // here.
        if (AppConstant.NeedAdapterSelfPicture)// 右边图片
        {

            holder.img.setVisibility(View.VISIBLE);
            if (TypeConstant.ID_1.equals(mTypeID)) {
            }
        } else// 左边图片
        {
            String logo = mData.get(position).getLogo();
            // A logo of "0.gif" or an empty string means there is no picture. The image is hidden
            // and its width is forced to 0 in its layout params.
            if ("0.gif".equals(logo) || "".equals(logo)) {
                holder.img.setVisibility(View.GONE);

                ViewGroup.LayoutParams linearParams = holder.img.getLayoutParams();
                linearParams.width = 0;// 控件的宽强制设成0
            } else {
                holder.img.setVisibility(View.VISIBLE);
                holder.img.setBlogBackgroundURL(logo);
                UIResizeUtils.setLinearNew(holder.img, 0, 130);
            }
        }
        holder.gallery_text.setText(mData.get(position).getTitle());
        // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value shows as "yyyy-MM-dd
        // HH:mm". The registration time must be at least 16 characters long, or substring throws.
        String newDate = mData.get(position).getRegtime().substring(0, 16);
        holder.itemtext_info.setText(newDate);
        return convertView;
    }

    class HolderView {
        XImageView img;
        LinearLayout llContent;
        TextView gallery_text;
        TextView itemtext_info;
        ImageView iv_arrow, iv_clock;

    }
}
