/*
 * Sends log content to the server, either as a Base64-encoded file or as plain text, under the
 * same set of JSON keys. The unused one of logDataFile/logDataText is sent as an empty string.
 * Each upload raises the shared request counter, not the upload counter. Both callbacks lower it.
 * A "success" reply clears the local log and shows a thank-you dialog built with the Context given
 * to the constructor.
 */
package com.elmero.formaldehyde.web.request;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;

import com.elmero.formaldehyde.util.Logger;

import org.json.JSONObject;

/**
 * 日志数据上传
 *
 */
public class LogUploader extends RequestManager implements
		RequestManager.RequestCallback {
	private static final String TAG = LogUploader.class.getSimpleName();

	/**
	 * 日志数据上传接口
	 *
	 */
	private static final String LOG_URL = "http://api.example/upload_THLog";

	/**
	 * 日志数据上传字段
	 *
	 */
	private static final String KEY_USER_ID = "fk_userId";
	private static final String KEY_PHONE_TYPE = "userPhoneType";
	private static final String KEY_DATE = "logDate";
	private static final String KEY_DATA_FILE = "logDataFile";
	private static final String KEY_DATA_TEXT = "logDataText";

	/**
	 * Used only to build the confirmation dialog in onDataReceive.
	 */
	private Context context = null;
	
	public LogUploader(Context context) {
		this.context = context;
	}

	/**
	 * 将日志文件上传至服务器
	 * @param userId
	 * @param date
	 * @param phoneType
	 * @param data
	 */
	public void uploadLogFile(long userId, long date,
			String phoneType, byte[] data) {

		try {
			// Base64.DEFAULT wraps the output with line breaks; the server receives that wrapped
			// text inside the JSON string.
			String base64String = Base64.encodeToString(data, Base64.DEFAULT);
			JSONObject object = new JSONObject();
			object.put(KEY_USER_ID, userId);
			object.put(KEY_PHONE_TYPE, phoneType);
			object.put(KEY_DATE, date);
			object.put(KEY_DATA_FILE, base64String);
			object.put(KEY_DATA_TEXT, "");

			setCallback(this);
			postJson(LOG_URL, object.toString());
			// Counted with incrementRequestCount, so the matching decrementRequestCount in the
			// callbacks must stay on that counter.
			RequestManager.incrementRequestCount();
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 将日志文本消息上传至服务器
	 * @param userId
	 * @param date
	 * @param phoneType
	 * @param text
	 */
	public void uploadLogText(long userId, long date, String phoneType,
			String text) {

		try {
			JSONObject object = new JSONObject();
			object.put(KEY_USER_ID, userId);
			object.put(KEY_PHONE_TYPE, phoneType);
			object.put(KEY_DATE, date);
			object.put(KEY_DATA_TEXT, text);
			// The file field is sent empty so the server always sees both keys regardless of which
			// upload method ran.
			object.put(KEY_DATA_FILE, "");

			setCallback(this);
			postJson(LOG_URL, object.toString());
			RequestManager.incrementRequestCount();
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		// Only an exact "success" clears the log; a different reply keeps it for a later upload.
		if (respData.equals("success")) {
			Logger.clearLog();
			new AlertDialog.Builder(context)
			.setTitle("在线助手")
			.setMessage("感谢您的支持，我们将尽快跟您联系")
			.setPositiveButton("确定", null).show();
		}
		// Runs after either branch so the count from the upload call is always released.
		RequestManager.decrementRequestCount();
	}

	@Override
	public void onError(int errCode) {
		Logger.error(TAG, "onError");
		RequestManager.decrementRequestCount();
	}
}
