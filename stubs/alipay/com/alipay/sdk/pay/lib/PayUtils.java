package com.alipay.sdk.pay.lib;

import android.app.Activity;
import android.widget.Toast;

/**
 * A plain stand-in for the Alipay payment service, which can't be had here: it takes the order,
 * charges nothing and answers that the order stays unpaid.
 */
public class PayUtils {
	private final Activity mActivity;

	public PayUtils(Activity activity) {
		mActivity = activity;
	}

	public void pay(String subject, String body, String price, String orderNo, String partner, String seller,
			String rsaPrivate) {
		Toast.makeText(mActivity, subject + " " + orderNo + " ￥" + price + " 未付款：" + body.trim(), Toast.LENGTH_LONG).show();
	}
}
