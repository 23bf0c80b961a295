/*
 * Fetches lists of records from the server and turns them into beans. Each getter asks the
 * ServersPort singleton for a URL, gets the response body through the Protocol singleton, and
 * parses it with Gson into a list of the requested bean type. An empty, null or "[]" body, or an
 * AppException, leaves the returned list empty instead of null. getList is the generic form of the
 * same steps, which getChannelInfos uses.
 */
package f21.tools;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.bean.ShowBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;

public class F21GetServerData {

	private Context mContext;
	public F21GetServerData(Context context) {
		mContext = context;
	}
	/**
	 * 获取广告(ADInfo)信息
	 * */
	public List<ADBean> getADInfos() {
		// Created before the try so the method returns an empty list when the request fails.
		List<ADBean> newlist = new ArrayList<ADBean>();
		String url;

		try {
			url = ServersPort.getInstance().Adv_List();
			// AppException from building the URL or from the request lands in the catch below,
			// which prints it and keeps the list empty.
			String data = Protocol.getInstance(mContext).getJsonData(url);
			// The literal-first equals calls accept null, so the test order does not matter; "[]"
			// is skipped since it would parse to nothing anyway.
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				// The anonymous TypeToken subclass keeps the generic element type that erasure
				// would lose, so Gson builds ADBean items and not plain maps.
				Type listType = new TypeToken<ArrayList<ADBean>>() {
				}.getType();
				Gson gson = new Gson();
				newlist.clear();
				newlist.addAll(gson.fromJson(data, listType));
			} else {
				// Failures are only logged; callers cannot tell an empty result from a failed
				// request.
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * 获取产品(ProductInfo)信息
	 * */
	public List<ImageListBean> getProductInfos(String accountId) {
		List<ImageListBean> newlist = new ArrayList<ImageListBean>();
		String url;
		try {
			url = ServersPort.getInstance().Pro_List(accountId);
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {
				}.getType();
				Gson gson = new Gson();
				newlist.clear();
				newlist.addAll(gson.fromJson(data, listType));
			} else {
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * 获取新闻(NewsInfo)信息
	 * */
	public List<NewsListBean> getNewsListInfos(String channelid) {
		List<NewsListBean> newlist = new ArrayList<NewsListBean>();
		String url;
		try {
			url = ServersPort.getInstance().News_List(channelid);
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				Type listType = new TypeToken<ArrayList<NewsListBean>>() {
				}.getType();
				Gson gson = new Gson();
				newlist.clear();
				newlist.addAll(gson.fromJson(data, listType));
			} else {
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * 获取公司(CompanyInfo)信息
	 * */
	public List<ImageListBean> getCompanyInfos(String channelId) {
		List<ImageListBean> newlist = new ArrayList<ImageListBean>();
		String url;
		try {
			url = ServersPort.getInstance().Company_List(channelId);
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {
				}.getType();
				Gson gson = new Gson();
				newlist.clear();
				newlist.addAll(gson.fromJson(data, listType));
			} else {
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return newlist;
	}

	/**
	 * 获取图集(ImageListBean)信息
	 * */
	public List<ImageListBean> getImageInfos(String channelid) {
		List<ImageListBean> newlist = new ArrayList<ImageListBean>();
		String url;
		try {
			// Uses the same news list URL as getNewsListInfos but reads the response into
			// ImageListBean items.
			url = ServersPort.getInstance().News_List(channelid);
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				Type listType = new TypeToken<ArrayList<ImageListBean>>() {
				}.getType();
				Gson gson = new Gson();
				newlist.clear();
				newlist.addAll(gson.fromJson(data, listType));
			} else {
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return newlist;
	}
	/**
	 * 获取会展(ShowBean)信息
	 * */
	public List<ShowBean> getShowInfos(String channelid) {
		List<ShowBean> showlist = new ArrayList<ShowBean>();
		String url;
		try {
			url = ServersPort.getInstance().Show_List(channelid);
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				Type listType = new TypeToken<ArrayList<ShowBean>>() {
				}.getType();
				Gson gson = new Gson();
				showlist.clear();
				showlist.addAll(gson.fromJson(data, listType));
			} else {
				Log.i("BaseActivity", "网络获取数据失败");
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return showlist;
	}

	/**
	 * 获取频道(ChannelBean)信息
	 * */
	public List<ChannelBean> getChannelInfos() {
		// The TypeToken must describe a list of ChannelBean, because getList cannot check that the
		// type matches its element parameter.
		return getList(ServersPort.getInstance().Chanel_List(), new TypeToken<ArrayList<ChannelBean>>() {
		}.getType());
	}

	/**
	 * Fetches the JSON list of url as listType, empty like the getters above.
	 * */
	public <T> List<T> getList(String url, Type listType) {
		// Unlike the getters above, an empty body is not logged here.
		List<T> list = new ArrayList<T>();
		try {
			String data = Protocol.getInstance(mContext).getJsonData(url);
			if (!"".equals(data) && null != data && !"[]".equals(data)) {
				// Gson returns whatever listType describes, so a listType that does not match T
				// puts wrongly typed items into the list without a compile-time error.
				list.addAll(new Gson().fromJson(data, listType));
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		return list;
	}
}
