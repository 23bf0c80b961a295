/*
 * Feeds a list of ImageListBean products to a list view, choosing one of three row layouts by the
 * mTypeID it inherits from TsouAdapter. For ID_2 and ID_1 each row shows one product, while any
 * other type packs two products per row, so getCount and getView0 both map row n to items 2n and
 * 2n+1. getView sends each row to the matching builder, and each builder reuses convertView
 * through a holder kept in its tag. Each builder also stores the item index in a view tag, which
 * onClick reads back to open the product detail screen through Skip.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import f21.utils.UIResizeUtils;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/**
 * 产品适配器
 * 类型1和2每行显示一个产品, 其他类型每行显示两个产品
 */
public class ProductAdapter extends TsouAdapter<ImageListBean>
{

    public ProductAdapter(Context context)
    {
        super(context);
    }

    /**
     * 是否需要调用点击事件
     *
     * @return {@code true} is need, otherwise not need
     */
    @Override
    public boolean isNeedOnItemClick()
    {
        // True only for the one-product-per-row types; onClick uses it to choose which tag holds
        // the item index, the keyed row tag or the plain image tag.
        return TypeConstant.ID_2.equals(mTypeID) || TypeConstant.ID_1.equals(mTypeID);
    }


    /**
     * 获取适配器中数据集中的实例个数
     */
    @Override
    public int getCount()
    {
        if (TypeConstant.ID_2.equals(mTypeID))
        {
            return mData.size();
        } else if (TypeConstant.ID_1.equals(mTypeID))
        {
            return mData.size();
        } else
        {
            // Two products per row, rounding up: 5 items give 5/2 + 1 = 3 rows, the last holding
            // one product, and 0 items give 0 rows.
            return mData.size() % 2 == 0 ? (mData.size() / 2) : ((mData.size() / 2) + 1);
        }
    }


    /**
     * 下面是动态加载item并设置数据
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (TypeConstant.ID_2.equals(mTypeID))
        {
            return getView2(position, convertView, parent);
        }
        if (TypeConstant.ID_1.equals(mTypeID))
        {
            return getView1(position, convertView, parent);
        }
        return getView0(position, convertView, parent);
    }

    /**
     * Builds a two-product row from the pro_0_item layout, filling a left slot and a right slot
     * with the same steps.
     */
    private View getView0(int position, View convertView, ViewGroup parent)
    {
        HolderView0 holder = null;
        if (convertView == null)
        {
            holder = new HolderView0();
            convertView = View.inflate(mContext, R.layout.pro_0_item, null);

            holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_pro0_bg);
            holder.ll_bg.setVisibility(View.VISIBLE);
            holder.imageViewList = (XImageView) convertView.findViewById(R.id.imageViewList);
            // Both images get the same 290 by 225 sizing through UIResizeUtils, applied once when
            // the row is inflated, not on reuse.
            UIResizeUtils.setLinearNew(holder.imageViewList, 290, 225);
            holder.textViewList = (TextView) convertView.findViewById(R.id.textViewList);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.price.setVisibility(View.VISIBLE);

            holder.ll_bg1 = (LinearLayout) convertView.findViewById(R.id.ll_pro0_bg1);
            holder.ll_bg1.setVisibility(View.VISIBLE);
            holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.imageViewList1);
            UIResizeUtils.setLinearNew(holder.imageViewList1, 290, 225);
            holder.textViewList1 = (TextView) convertView.findViewById(R.id.textViewList1);
            holder.price1 = (TextView) convertView.findViewById(R.id.price1);
            holder.price1.setVisibility(View.VISIBLE);

            // The holder rides in the row's plain tag, so a recycled row skips every findViewById
            // call.
            convertView.setTag(holder);
        } else
        {
            holder = (HolderView0) convertView.getTag();
        }


        // A slot hidden on an earlier row is shown again; the catch hides it when its item is missing.
        holder.ll_bg.setVisibility(View.VISIBLE);
        try
        {// 图片
            // The left slot shows item 2 * position, so row 2 shows item 4.
            String image_url = mData.get(position * 2).getLogo();
            holder.imageViewList.setImageURL(image_url, false);
            // This plain tag on the image holds the item index that onClick reads for two-per-row
            // types; the adapter itself is the click listener.
            holder.imageViewList.setTag(position * 2);
            holder.imageViewList.setOnClickListener(this);
            holder.textViewList.setText(mData.get(position * 2).getTitle());

            // The NORMAL category hides the price but keeps its space with INVISIBLE, whereas a
            // null price below collapses it with GONE.
            if (TsouConfig.APP_CATEGORY.equals(TsouConfig.Category.NORMAL))
            {
                holder.price.setVisibility(View.INVISIBLE);
            } else
            {
                String Price = mData.get(position * 2).getPrice2();
                if (Price != null)
                {
                    holder.price.setVisibility(View.VISIBLE);
                    // A price of exactly "0.0" shows the no-quotation string resource instead of
                    // an amount.
                    if ("0.0".equals(Price))
                    {
                        holder.price.setText(R.string.no_quotation);
                    } else
                    {
                        holder.price.setText("￥" + Price);
                    }
                } else
                {
                    holder.price.setVisibility(View.GONE);
                }
            }
        } catch (Exception e1)
        {
            try
            {
                holder.ll_bg.setVisibility(View.INVISIBLE);
            } catch (Exception e2)
            {
            }
        }
        // The right slot is reset to visible for the same reason as the left slot, since a
        // recycled row may have had it hidden.
        holder.ll_bg1.setVisibility(View.VISIBLE);
        try
        {// 图片
            // The right slot uses item 2 * position + 1; on the last row of a 5-item list (row 2)
            // index 5 is out of range, so the catch below makes the slot invisible while keeping
            // its space.
            String image_url = mData.get(position * 2 + 1).getLogo();
            holder.imageViewList1.setImageURL(image_url, false);
            holder.imageViewList1.setTag(position * 2 + 1);
            holder.imageViewList1.setOnClickListener(this);
            holder.textViewList1.setText(mData.get(position * 2 + 1).getTitle());

            if (TsouConfig.APP_CATEGORY.equals(TsouConfig.Category.NORMAL))
            {
                holder.price1.setVisibility(View.INVISIBLE);
            } else
            {
                String Price = mData.get(position * 2 + 1).getPrice2();
                if (Price != null)
                {
                    holder.price1.setVisibility(View.VISIBLE);
                    if ("0.0".equals(Price))
                    {
                        holder.price1.setText(R.string.no_quotation);
                    } else
                    {
                        holder.price1.setText("￥" + Price);
                    }
                } else
                {
                    holder.price1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e)
        {
            try
            {
                holder.ll_bg1.setVisibility(View.INVISIBLE);
            } catch (Exception e2)
            {
            }
        }


        return convertView;
    }

    /**
     * Builds a one-product row from product_item for type ID_1.
     */
    public View getView1(int position, View convertView, ViewGroup parent)
    {
        HolderView1 holder = null;
        if (convertView == null)
        {
            holder = new HolderView1();
            convertView = View.inflate(mContext, R.layout.product_item, null);

            holder.proLogo = (XImageView) convertView.findViewById(R.id.proLogo);
            holder.proTitle = (TextView) convertView.findViewById(R.id.proTitle);
            holder.proPrice = (TextView) convertView.findViewById(R.id.proPrice);
            convertView.setTag(holder);
        } else
        {
            holder = (HolderView1) convertView.getTag();
        }


        // The index is stored under the key R.id.proLogo on the whole row, not on the image, which
        // is where onClick looks for ID_1 and ID_2.
        convertView.setTag(R.id.proLogo, position);
        ImageListBean bean = mData.get(position);

        // Only an empty logo string hides the image; a null logo is not equal to "" and goes on to
        // setImageURL.
        if ("".equals(bean.getLogo()))
        {
            holder.proLogo.setVisibility(View.GONE);
        } else
        {
            holder.proLogo.setVisibility(View.VISIBLE);
            holder.proLogo.setImageURL(bean.getLogo(), true);
        }

        holder.proTitle.setText(bean.getTitle());

        // A null, empty or "0.0" price shows the no-quotation text.
        if (HelpClass.isEmpty(bean.getPrice2()) || "0.0".equals(bean.getPrice2()))
        {
            holder.proPrice.setText("暂无报价");
        } else
        {
            // Prices here are prefixed with "￥:", unlike the plain "￥" used in two-product rows.
            holder.proPrice.setText("￥:" + bean.getPrice2());
        }
        return convertView;
    }

    /**
     * 其他的item布局
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public View getView2(int position, View convertView, ViewGroup parent)
    {
        // Builds a one-product row from pro_2_item for type ID_2, with the image stretched to the
        // screen width.
        HolderView2 holder = null;

        if (convertView == null)
        {
            holder = new HolderView2();
            convertView = View.inflate(mContext, R.layout.pro_2_item, null);
            holder.proLogo = (XImageView) convertView.findViewById(R.id.ivLogo);
            // 调整图片大小
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.proLogo.getLayoutParams();
            // Keeps the layout's aspect ratio: a 300 wide, 150 high image gives a scale of 0.5,
            // and with sWidth 720 and margins of 10 each the width becomes 700 and the height 350.
            // The params object is changed in place before the row is first laid out.
            float scale = params.height * 1.0f / params.width;
            params.width = StaticConstant.sWidth - params.leftMargin - params.rightMargin;
            params.height = (int) (params.width * scale);

            holder.proTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.proPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            convertView.setTag(holder);
        } else
        {
            holder = (HolderView2) convertView.getTag();
        }

        // The keyed row tag, as in getView1, is where onClick reads the index for this type.
        convertView.setTag(R.id.proLogo, position);
        ImageListBean bean = mData.get(position);
        holder.proLogo.setImageURL(bean.getLogo());

        holder.proTitle.setText(bean.getTitle());

        // The price is shown as stored, with no currency prefix or no-quotation handling.
        holder.proPrice.setText(bean.getPrice2());


        return convertView;
    }


    /**
     * 点击事件
     */

    @Override
    public void onClick(View view)
    {
        int position;
        if (isNeedOnItemClick())
        {
            // ID_1 and ID_2 rows are clicked through the list item click, so the view is the row
            // with its keyed tag; other types click the image whose plain tag holds the index.
            position = (Integer) view.getTag(R.id.proLogo);
        } else
        {
            // For two-per-row types the clicked view is an image whose plain tag was set to its
            // absolute item index in getView0.
            position = (Integer) view.getTag();
        }
        ImageListBean bean = mData.get(position);
        // The item's iid is passed as the first argument to the product detail screen, along with
        // the adapter's current type and type id.
        String chid = bean.getIid();


        new Skip(mContext).skipToProductContentActivity(chid, mType, mTypeID,
                "", bean, bean);
    }

    /**
     * Holds the views of both slots of a two-product row, with the fields ending in 1 belonging to
     * the right slot.
     */
    class HolderView0
    {
        XImageView imageViewList;
        XImageView imageViewList1;

        TextView textViewList;
        TextView textViewList1;

        LinearLayout ll_bg;
        LinearLayout ll_bg1;

        TextView price;
        TextView price1;
    }

    class HolderView1
    {
        public XImageView proLogo;
        public TextView proTitle;
        public TextView proPrice;
        public ImageView proArrow;
    }

    class HolderView2
    {
        public XImageView proLogo;
        public TextView proTitle;
        public TextView proPrice;
    }
}
