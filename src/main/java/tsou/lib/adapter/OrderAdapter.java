/*
 * Shows OrderBean orders as rows of list_item_product_order and drives each row's action button.
 * For an unpaid order, with pay status "0", the button either fetches the order's detail lines in
 * the background and passes their titles to PayUtils, or opens WebViewShow on the server's
 * Alipay_Send endpoint; which one depends on TsouConfig.APP_IS_MOBILE_QUICK. For any other pay
 * status it asks the user to confirm receipt, sends the order id to the server and calls the
 * OrderReflushListener on success. The list and Des fields are shared by the payment tasks of all
 * rows.
 */
package tsou.lib.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.pay.lib.PayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.lib.R;
import tsou.lib.activity.WebViewShow;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.OrderBean;
import tsou.lib.config.NetworkConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.ToastShow;
import tsou.lib.util.Utils;

public class OrderAdapter extends TsouAdapter<OrderBean> {

    private String deleteCode;
    private ToastShow mToastShow;
    private String httpUrl;
    /**
     * Notified after a successful receipt confirmation and after a successful task-1 Async run; it
     * may be null, and each caller checks for that.
     */
    private OrderReflushListener reflushListener;
    /**
     * Cleared and refilled by each payment task's background step, then read by the same task's
     * onPostExecute to build the description.
     */
    private List<OrderBean> list = new ArrayList<OrderBean>();
    /**
     * Reused buffer holding the payment description; each payment task's onPostExecute empties it
     * before appending.
     */
    private StringBuffer Des = new StringBuffer("");

    public void setReflushListener(OrderReflushListener reflushListener) {
        this.reflushListener = reflushListener;
    }

    public OrderAdapter(Context context) {
        super(context);
        // The toast helper is taken once from the constructor's context and used for the receipt
        // results.
        mToastShow = ToastShow.getInstance(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The order is read before the branch, so both a new row and a recycled row bind the
        // current item.
        final OrderBean data = getItem(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_order, null);
            holder.mTitle = (TextView) convertView.findViewById(R.id.title);
            holder.mOrderNum = (TextView) convertView.findViewById(R.id.orderNum);
            holder.mPrice = (TextView) convertView.findViewById(R.id.price);
            holder.mTime = (TextView) convertView.findViewById(R.id.time);
            holder.mNum = (TextView) convertView.findViewById(R.id.num);
            holder.mPayStatus = (TextView) convertView.findViewById(R.id.payStatus);
            holder.mOrderStatus = (TextView) convertView.findViewById(R.id.orderStatus);
            holder.mBtnPay = (Button) convertView.findViewById(R.id.pay);
            holder.mBtnPay.setTag(data);
            // The listener is attached once per inflated row. It reads the order from the button
            // tag at click time, so it acts on whichever order the row shows when clicked.
            holder.mBtnPay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    final OrderBean data = (OrderBean) v.getTag();


                    // Pay status "0" takes the payment path and any other status takes the receipt
                    // path. getPayStatus must not be null, because equals is called on it.
                    if (data.getPayStatus().equals("0")) {
                        if (TsouConfig.APP_IS_MOBILE_QUICK) {
                            new AsyncTask<String, Void, Integer>() {
                                protected void onPreExecute() {
                                    Utils.onCreateDialog(mContext);
                                }

                                @SuppressLint("NewApi")
                                @Override
                                protected Integer doInBackground(String... params) {
                                    // The order number given to execute selects which order's
                                    // detail lines are requested.
                                    String httpUrl = ServersPort.getInstance().OrderDetail_List(params[0]);
                                    int result;
                                    try {

                                        Protocol hp = Protocol.getInstance(mContext);
                                        String orderDetailString = hp.getJsonData(httpUrl);

                                        // A null, empty or "[]" reply gives -1 and leaves list
                                        // untouched. The old contents are not used, because
                                        // onPostExecute reads list only when the result is 1.
                                        if (orderDetailString != null && !orderDetailString.equals("")
                                                && !orderDetailString.equals("[]")) {
                                            final Type listType = new TypeToken<ArrayList<OrderBean>>() {
                                            }.getType();
                                            final Gson gson = new Gson();
                                            list.clear();
                                            list.addAll(gson.fromJson(orderDetailString, listType));

                                            result = 1;
                                        } else {
                                            result = -1;
                                        }

                                    } catch (AppException e) {
                                        e.printStackTrace();
                                        result = -1;
                                    }
                                    return result;
                                }

                                @Override
                                protected void onPostExecute(Integer result) {
                                    Utils.onfinishDialog();
                                    // Detail titles are joined with two trailing spaces each, so
                                    // titles A and B give "A  B  ". Payment is started in both
                                    // cases, and on a failed lookup the description is empty.
                                    Des.setLength(0);
                                    if (result == 1) {
                                        for (OrderBean bean : list) {
                                            Des.append(bean.getTitle() + "  ");
                                        }
                                    }
                                    // The adapter's context is cast to Activity, so this path
                                    // requires the adapter to be built with an Activity.
                                    PayUtils payUtil = new PayUtils((Activity) mContext);
                                    // The app name is the subject and the joined titles are the
                                    // body. The row's price and order number are passed together
                                    // with the configured partner, seller and RSA key.
                                    payUtil.pay(mContext.getString(R.string.app_name), Des.toString(), data.getPrice(), data.getOrdernum(), TsouConfig.PARTNER, TsouConfig.SELLER, TsouConfig.RSA_PRIVATE);
                                }
                            }.execute(data.getOrdernum());

                        } else {
                            // The URL is the server base plus Alipay_Send with the order number as
                            // the str parameter. AppShareData.contentSign is set to TXT before
                            // WebViewShow is started with the URL and title extras.
                            String url = NetworkConstant.sPortServe() + "Alipay_Send?str=" + data.getOrdernum();
                            AppShareData.contentSign = TypeConstant.TXT;

                            Intent intent = new Intent(mContext, WebViewShow.class);
                            intent.putExtra("ExtraWebUrl", url);
                            intent.putExtra("ExtraTitle", "支付宝");
                            mContext.startActivity(intent);

                        }
                    } else {

                        // Asks the user to confirm receipt of the goods. Only the positive button
                        // sends anything to the server.
                        AlertDialog.Builder b = new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("要确认收货吗？");
                        b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                new AsyncTask<String, Void, Integer>() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    protected Integer doInBackground(String... params) {
                                        // Receipt confirmation is keyed by the order's id, not by
                                        // its order number.
                                        String httpUrl = ServersPort.getInstance().Order_Status(params[0]);
                                        int result;
                                        try {
                                            Protocol hp = Protocol.getInstance(mContext);
                                            String answer = hp.getJsonData(httpUrl);
                                            // Success requires the body to be exactly "1". The
                                            // empty and "[]" checks are already covered by that
                                            // equality, so any other reply, or null, gives -1.
                                            if (answer != null) {
                                                if (!answer.isEmpty()
                                                        && !answer.equals("[]")
                                                        && answer.equals("1")) {
                                                    result = 1;
                                                } else {
                                                    result = -1;
                                                }
                                            } else {
                                                result = -1;
                                            }
                                        } catch (AppException e) {
                                            e.printStackTrace();
                                            result = -1;
                                        }
                                        return result;
                                    }

                                    @Override
                                    protected void onPostExecute(Integer result) {
                                        // On success the listener is asked to reload, so the list
                                        // can show the new status.
                                        if (result == 1) {
                                            mToastShow.show("确认收货成功");
                                            if (reflushListener != null) {
                                                reflushListener.reflush();
                                            }
                                        } else {
                                            mToastShow.show("确认收货失败");
                                        }
                                    }
                                }.execute(data.getId());
                            }
                        })

                                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }).show();

                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // the click listener reads the order from the tag, so it must follow recycled rows
        holder.mBtnPay.setTag(data);
        // Unpaid orders, with status "0", get red status text and all other orders get blue.
        holder.mPayStatus.setText(data.getPayStatusString());
        if ("0".equals(data.getPayStatus())) {
            holder.mPayStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            holder.mPayStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // Send status "0" is red and "1", "2" and "11" are blue. Any other value sets no colour,
        // so the row keeps whatever colour it last had. getSendStatus must not be null.
        String sendStatus = data.getSendStatus();
        if (sendStatus.equals("0")) {
            holder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (sendStatus.equals("1")) {
            holder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (sendStatus.equals("2")) {
            holder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if (sendStatus.equals("11")) {
            holder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        holder.mOrderStatus.setText(data.getSendStatusString());

        // Whether the button shows, and its label, come entirely from the bean.
        if (data.isPayBtnVisible()) {
            holder.mBtnPay.setVisibility(View.VISIBLE);
            holder.mBtnPay.setText(data.getPayBtnString());
        } else {
            holder.mBtnPay.setVisibility(View.GONE);
        }
        holder.mTitle.setText(data.getTitle());
        holder.mOrderNum.setText(data.getOrdernum());
        holder.mPrice.setText("￥" + data.getPrice());
        // As in the other adapters, only the first 16 characters of the registration time are
        // shown, and the string must be at least that long.
        holder.mTime.setText(data.getRegtime().substring(0, 16));
        holder.mNum.setText(data.getNum());


        return convertView;
    }

    /**
     * Implemented by the owner of the list to reload orders after a change made on the server.
     */
    public interface OrderReflushListener {
        public void reflush();
    }

    /**
     * Generic background request described by a Params object. It fetches Params.url, treats a
     * reply of exactly "1" as success, and reports task 1 as a delete and any other task as a
     * change to the purchase quantity.
     */
    class Async extends AsyncTask<Params, Void, Integer> {

        Params mParams;

        @SuppressLint("NewApi")
        @Override
        protected Integer doInBackground(Params... params) {

            // The first Params is saved in a field so that onPostExecute, which only receives the
            // result, can read its task code.
            mParams = params[0];
            int result;
            try {
                Protocol hp = Protocol.getInstance(mContext);
                String answer = hp.getJsonData(mParams.url);
                if (answer != null) {
                    if (!answer.isEmpty()
                            && !answer.equals("[]")
                            && answer.equals("1")) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                } else {
                    result = -1;
                }

            } catch (AppException e) {
                e.printStackTrace();
                result = -1;
            }
            return result;

        }

        @Override
        protected void onPostExecute(Integer result) {

            ToastShow toastShow = ToastShow.getInstance(mContext);

            // Only a successful delete triggers a reload; a quantity change only shows a toast.
            if (mParams.task == 1) {
                if (result == 1) {
                    toastShow.show(R.string.deleteSuccess);
                    if (reflushListener != null) {
                        reflushListener.reflush();
                    }

                } else {
                    toastShow.show(R.string.delete_error);
                }
            } else {
                if (result == 1) {
                    toastShow.show("购买数量修改成功");
                } else {
                    toastShow.show("购买数量修改失败");
                }
            }
        }
    }

    /**
     * Describes one Async request: url is the address fetched, and task selects the messages shown
     * in onPostExecute, with 1 for a delete and any other value for a quantity change.
     */
    class Params {
        String url;
        int task;
        AsyncResult.ResultType type;
    }

    /**
     * Views of one order row, filled once at inflation and reused through the row's tag.
     */
    class ViewHolder {
        private Button mBtnPay;
        private TextView mTitle,
                mOrderNum,
                mPrice,
                mTime,
                mNum,
                mPayStatus,
                mOrderStatus;
    }

}
