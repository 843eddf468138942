/*
 * Fetches the latest app package details (version code, download URL and MD5) from the server and
 * hands them to an optional ApkInfoListener. createClient registers this object as its own
 * RequestCallback and posts an empty JSON body, and onDataReceive parses the reply. Parsing never
 * persists anything. Storing the values is done separately through the static save methods, which
 * write to the default SharedPreferences, and the matching getters read them back.
 */
package com.elmero.formaldehyde.web.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elmero.formaldehyde.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 应用程序文件信息请求
 *
 */
public class ApkInfoRequest extends RequestManager implements
		RequestManager.RequestCallback {
	private static final String TAG = ApkInfoRequest.class.getSimpleName();

	/**
	 * 应用程序文件信息请求接口
	 *
	 */
	private static final String APK_INFO_URL = "http://api.example/get_ApkInfo";

	/**
	 * 应用程序文件信息请求字段
	 *
	 */
	private static final String KEY_VERSION_CODE = "versionCode";
	private static final String KEY_VERSION_NAME = "versionName";
	private static final String KEY_URL = "URL";
	private static final String KEY_MD5 = "MD5";

	/**
	 * 应用程序文件信息请求监听接口
	 *
	 */
	public static interface ApkInfoListener {
		void onApkInfo(int versionCode, String url, String md5);
	}

	/**
	 * Optional; when null the parsed values are only logged.
	 */
	private ApkInfoListener listener = null;
	
	public ApkInfoRequest() {
	}

	/**
	 * setCallback(this) runs before postJson so this object's onDataReceive/onError are the
	 * registered callback when the request is issued; no request counter is touched here.
	 */
	public void createClient() {
		Logger.debug(TAG, "requestApkInfoData");
		setCallback(this);
		postJson(APK_INFO_URL, "");
	}

	public void setListener(ApkInfoListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		if (respData == null)
			return;

		try {
			JSONTokener tokener = new JSONTokener(respData);
			JSONArray array = (JSONArray) tokener.nextValue();
			JSONObject object = (JSONObject) array.get(0);

			int versionCode = object.getInt(KEY_VERSION_CODE);
			String url = object.getString(KEY_URL);
			String md5 = object.getString(KEY_MD5);
			Logger.debug(TAG, "versionCode : " + versionCode);
			Logger.debug(TAG, "url : " + url);
			Logger.debug(TAG, "MD5 : " + md5);

			if (listener != null) {
				listener.onApkInfo(versionCode, url, md5);
			}
		} catch (JSONException e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int errCode) {
		Logger.error(TAG, "onError");
	}

	/**
	 * 获取应用程序默认存储配置
	 * @param context
	 * @return
	 */
	public static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * 存储应用程序版本信息
	 * @param context
	 * @param code
	 */
	public static void saveVersionCode(Context context, int code) {
		getPrefs(context).edit().putInt(KEY_VERSION_CODE, code).commit();
	}

	/**
	 * 存储应用程序下载地址
	 * @param context
	 * @param url
	 */
	public static void saveUrl(Context context, String url) {
		getPrefs(context).edit().putString(KEY_URL, url).commit();
	}

	/**
	 * 存储应用程序MD5校验码
	 * @param context
	 * @param md5
	 */
	public static void saveMd5(Context context, String md5) {
		getPrefs(context).edit().putString(KEY_MD5, md5).commit();
	}

	/**
	 * 存储应用程序安装文件信息
	 * @param context
	 * @param code
	 * @param url
	 * @param md5
	 */
	public static void saveApkInfo(Context context, int code, String url,
			String md5) {
		saveVersionCode(context, code);
		saveUrl(context, url);
		saveMd5(context, md5);
	}

	/**
	 * 获取应用程序版本号
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		// Returns 0 when no version code has been saved yet, so callers can compare it against a
		// fetched version code.
		return getPrefs(context).getInt(KEY_VERSION_CODE, 0);
	}

	/**
	 * 获取应用程序下载地址
	 * @param context
	 * @return
	 */
	public static String getUrl(Context context) {
		// Returns null until saveUrl or saveApkInfo has run; getMd5 behaves the same way.
		return getPrefs(context).getString(KEY_URL, null);
	}

	/**
	 * 获取应用程序MD5校验码
	 * @param context
	 * @return
	 */
	public static String getMd5(Context context) {
		return getPrefs(context).getString(KEY_MD5, null);
	}
}
