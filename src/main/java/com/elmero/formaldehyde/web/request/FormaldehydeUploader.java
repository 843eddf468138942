/*
 * Uploads one formaldehyde reading as JSON and, on a "success" reply, flags that reading's row as
 * uploaded in the data table. upload records the reading in pendingData before posting. The
 * callback then uses its id, so one instance serves one upload at a time; a second upload on the
 * same instance replaces the remembered reading. The shared upload counter is raised after posting
 * and lowered in both callbacks.
 */
package com.elmero.formaldehyde.web.request;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.DataDao;
import com.elmero.formaldehyde.model.FormaldehydeData;
import com.elmero.formaldehyde.util.Logger;

import org.json.JSONObject;

/**
 * 甲醛数据上传
 *
 */
public class FormaldehydeUploader extends RequestManager implements
		RequestManager.RequestCallback {
	static final String TAG = FormaldehydeUploader.class.getSimpleName();

	/**
	 * 甲醛数据上传接口
	 *
	 */
	static final String UPLOAD_URL = "http://api.example/upload_Formaldehydedata";

	/**
	 * 甲醛数据上传字段
	 *
	 */
	static final String KEY_ID = "pk_dataId";
	static final String KEY_USER_ID = "fk_userId";
	static final String KEY_SCENE_ID = "fk_sceneId";
	static final String KEY_FORMALDEHYDE = "dataFormaldehyde";
	static final String KEY_ADDRESS = "dataAddress";
	static final String KEY_DATE = "dataDate";
	static final String KEY_NOTE = "dataNote";

	/**
	 * Set by upload and read by onDataReceive to find the row to mark.
	 */
	private FormaldehydeData pendingData = null;
	
	public FormaldehydeUploader() {
	}
	
	/**
	 * 将甲醛数据信息上传至服务器
	 * @param reading
	 */
	public void upload(FormaldehydeData reading) {
		pendingData = reading;
		// If building the JSON throws, nothing is posted and the counter is not incremented, so no
		// decrement is expected either.
		try {
			JSONObject object = new JSONObject();
			object.put(KEY_ID, reading.id);
			object.put(KEY_USER_ID, reading.userId);
			object.put(KEY_SCENE_ID, reading.sceneId);
			object.put(KEY_FORMALDEHYDE, reading.numerical);
			object.put(KEY_ADDRESS, reading.address);
			object.put(KEY_DATE, reading.date);
			object.put(KEY_NOTE, reading.note);

			setCallback(this);
			postJson(UPLOAD_URL, object.toString());
			RequestManager.incrementUploadCount();
			Logger.debug(TAG, "uploadFormaldehyde : " + object.toString());
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		} 
	}
	
	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		// Only the exact body "success" marks the row; any other reply leaves its updated flag
		// unchanged.
		if (respData.equals("success")) {
			
			DataDao dao = new DataDao();
			// Sets the updated column to 1 for the reading's id; zero rows affected is logged, not
			// retried.
			if (dao.updateUpdated(DatabaseHelper.database, pendingData.id, 1) <= 0)
				Logger.error(TAG, "update data table error");
		}
		// Runs on both branches so every post that incremented the counter is matched here or in
		// onError.
		RequestManager.decrementUploadCount();
	}

	@Override
	public void onError(int errCode) {
		RequestManager.decrementUploadCount();
		Logger.error(TAG, "onError");
	}
}
