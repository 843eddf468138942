/*
 * Downloads server-side threshold settings and writes them into the local Conf table. createClient
 * raises the shared upload counter before the reply arrives. Both onDataReceive and onError lower
 * it again, so each request adds one increment and one decrement. The reply's first array element
 * supplies three category levels and five grading levels. It is written only when the three
 * category levels are all positive.
 */
package com.elmero.formaldehyde.web.request;

import android.content.ContentValues;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.model.ConfData;
import com.elmero.formaldehyde.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 配置信息请求
 *
 */
public class ConfRequest extends RequestManager implements
		RequestManager.RequestCallback {
	private static final String TAG = ConfRequest.class.getSimpleName();

	/**
	 * 配置信息请求接口
	 *
	 */
	private static final String CONF_URL = "http://api.example/get_Conf";

	/**
	 * 配置信息请求字段
	 *
	 */
	private static final String KEY_CAR_LEVEL = "carLevel";
	private static final String KEY_HOME_LEVEL = "homeLevel";
	private static final String KEY_FURNITURE_LEVEL = "furnitureLevel";

	private static final String KEY_EXCELLENT_LEVEL = "excellentLevel";
	private static final String KEY_GOOD_LEVEL = "goodLevel";
	private static final String KEY_MILD_LEVEL = "mildLevel";
	private static final String KEY_MODERATELY_LEVEL = "moderatelyLevel";
	private static final String KEY_SEVERE_LEVEL = "severeLevel";

	
	public ConfRequest() {
	}

	/**
	 * incrementUploadCount comes after postJson; the matching decrement lives in both callbacks
	 * below.
	 */
	public void createClient() {
		setCallback(this);
		postJson(CONF_URL, "");
		RequestManager.incrementUploadCount();
		Logger.debug(TAG, "requestConfData");
	}

	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		// A null reply skips parsing but still falls through to the decrement at the end.
		if (respData != null) {
			try {
				JSONTokener tokener = new JSONTokener(respData);
				JSONArray array = (JSONArray) tokener.nextValue();
				JSONObject object = (JSONObject) array.get(0);

				double carLevel = object.getDouble(KEY_CAR_LEVEL);
				double homeLevel = object.getDouble(KEY_HOME_LEVEL);
				double furnitureLevel = object.getDouble(KEY_FURNITURE_LEVEL);
				
				double excellentLevel = object.getDouble(KEY_EXCELLENT_LEVEL);
				double goodLevel = object.getDouble(KEY_GOOD_LEVEL);
				double mildLevel = object.getDouble(KEY_MILD_LEVEL);
				double moderatelyLevel = object.getDouble(KEY_MODERATELY_LEVEL);
				double severeLevel = object.getDouble(KEY_SEVERE_LEVEL);
				
				Logger.debug(TAG,
						"carLevel : " + carLevel + ", homeLevel : "
								+ homeLevel + " , furnitureLevel : "
								+ furnitureLevel);
				Logger.debug(TAG,
						"excellentLevel : " + excellentLevel + ", goodLevel : " + goodLevel
						+ " , mildLevel : "  + mildLevel + " , moderateLevel : "  + moderatelyLevel
						+ " , severeLevel"  + severeLevel);
				// Only the three category levels are checked. For example, car 0.1, home 0.08 and
				// furniture 0 leaves the table untouched, while negative grading levels would
				// still be stored. JSON doubles are narrowed to float.
				if (carLevel > 0 && homeLevel > 0 && furnitureLevel > 0) {
					ConfData conf = new ConfData();
					conf.carLevel = (float) carLevel;
					conf.homeLevel = (float) homeLevel;
					conf.furnitureLevel = (float) furnitureLevel;
					
					conf.excellentLevel = (float) excellentLevel;
					conf.goodLevel = (float) goodLevel;
					conf.mildLevel = (float) mildLevel;
					conf.moderateLevel = (float) moderatelyLevel;
					conf.severeLevel = (float) severeLevel;
					
					ConfDao confDao = new ConfDao();
					ContentValues values = confDao.toContentValues(conf);
					// Updates the existing row with id 0 rather than inserting; a result of zero
					// rows affected is only logged.
					if (confDao.update(DatabaseHelper.database, 0L, values) <= 0)
						Logger.error(TAG, "update Conf table error");
				}
			} catch (JSONException e) {
				Logger.error(TAG, e.getMessage());
				e.printStackTrace();
			}
		}
		// Outside the try so a malformed reply (JSONException) still releases the counter taken in
		// createClient.
		RequestManager.decrementUploadCount();
	}

	@Override
	public void onError(int errCode) {
		RequestManager.decrementUploadCount();
		Logger.error(TAG, "onError");
	}
}
