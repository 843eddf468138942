/*
 * Uploads one user opinion as JSON and, when the server replies "success", marks that opinion's
 * row as uploaded in the local opinion table. upload keeps the opinion in a field so the callback
 * can find its id. It raises the shared upload counter after posting, and both callbacks lower it.
 * The reply field is always sent empty.
 */
package com.elmero.formaldehyde.web.request;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.OpinionDao;
import com.elmero.formaldehyde.model.OpinionData;
import com.elmero.formaldehyde.util.Logger;

import org.json.JSONObject;

/**
 * 意见数据上传
 *
 */
public class OpinionUploader extends RequestManager implements
		RequestManager.RequestCallback {
	static final String TAG = OpinionUploader.class.getSimpleName();

	/**
	 * 意见数据上传接口
	 *
	 */
	static final String OPINION_URL = "http://api.example/upload_Opinion";

	/**
	 * 意见数据上传字段
	 *
	 */
	static final String KEY_ID = "pk_opnId";
	static final String KEY_USER_ID = "fk_userId";
	static final String KEY_DATE = "opnDate";
	static final String KEY_BODY = "opnBody";
	static final String KEY_REPLY = "opnReply";
	static final String KEY_ADDRESS = "opnAddress";
	static final String KEY_CONTACT = "opnContact";

	/**
	 * Remembered for onDataReceive; a second upload on the same instance replaces it.
	 */
	private OpinionData opinion = null;
	
	public OpinionUploader() {
	}
	
	/**
	 * 将意见数据上传至服务器
	 * @param opinion
	 */
	public void upload(OpinionData opinion) {
		this.opinion = opinion;
		// A failure while building the JSON skips both the post and the counter increment.
		try {
			JSONObject object = new JSONObject();
			object.put(KEY_ID, opinion.id);
			object.put(KEY_USER_ID, opinion.userId);
			object.put(KEY_DATE, opinion.date);
			object.put(KEY_BODY, opinion.content);
			object.put(KEY_REPLY, "");
			object.put(KEY_ADDRESS, opinion.address);
			object.put(KEY_CONTACT, opinion.contact);

			setCallback(this);
			postJson(OPINION_URL, object.toString());
			RequestManager.incrementUploadCount();
			Logger.debug(TAG, "uploadOpinion : " + object.toString());
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		} 
	}
	
	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		// Any reply other than the exact text "success" leaves the row's updated flag as it was.
		if (respData.equals("success")) {
			
			OpinionDao dao = new OpinionDao();
			if (dao.updateUpdated(DatabaseHelper.database, opinion.id, 1) <= 0)
				Logger.error(TAG, "update opinion table error");
		}
		// Paired with the increment in upload; onError performs the same decrement.
		RequestManager.decrementUploadCount();
	}

	@Override
	public void onError(int errCode) {
		RequestManager.decrementUploadCount();
		Logger.error(TAG, "onError");
	}
}
