/*
 * Uploads one locally stored picture, Base64-encoded inside a JSON body, and deletes the local row
 * once the server replies "success". upload remembers the picture's id in lastId for the callback
 * and raises the shared upload counter after posting. Both callbacks lower the counter and then
 * request a garbage collection. The picture stays in the local table until a success reply.
 */
package com.elmero.formaldehyde.web.request;

import android.util.Base64;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.PictureDao;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.util.Logger;

import org.json.JSONObject;

/**
 * 图片数据上传
 *
 */
public class PictureUploader extends RequestManager implements
		RequestManager.RequestCallback {
	static final String TAG = PictureUploader.class.getSimpleName();

	/**
	 * 图片数据上传接口
	 *
	 */
	static final String UPLOAD_URL = "http://api.example/upload_Picture";

	/**
	 * 图片数据上传字段
	 *
	 */
	static final String KEY_ID = "pk_picId";
	static final String KEY_USER_ID = "fk_userId";
	static final String KEY_ADDRESS = "picAddress";
	static final String KEY_DATA = "picData";
	static final String KEY_DATE = "picDate";
	static final String KEY_FORMALDEHYDE = "picFormaldehyde";
	static final String KEY_NOTE = "picNote";

	/**
	 * Id of the picture most recently passed to upload; onDataReceive deletes this row, so each
	 * instance tracks one upload at a time.
	 */
	private long lastId = 0;

	public PictureUploader() {
	}

	/** 
	 * 将图片数据上传至服务器
	 * @param picture
	 */
	public void upload(PictureData picture) {
		lastId = picture.id;
		try {
			// The whole image is encoded in memory; only its encoded length is logged below, not
			// its content.
			String base64String = Base64.encodeToString(picture.pic, Base64.DEFAULT);
			JSONObject object = new JSONObject();
			object.put(KEY_ID, picture.id);
			object.put(KEY_USER_ID, picture.userId);
			object.put(KEY_ADDRESS, picture.address);
			object.put(KEY_DATA, base64String);
			object.put(KEY_DATE, picture.date);
			object.put(KEY_FORMALDEHYDE, picture.formaldehyde);
			object.put(KEY_NOTE, picture.note);

			// The callback is set before posting so this instance handles the reply for lastId.
			setCallback(this);
			postJson(UPLOAD_URL, object.toString());
			RequestManager.incrementUploadCount();
			Logger.debug(TAG,
					"uploadPicture , picFormaldehyde : " + picture.formaldehyde);
			Logger.debug(TAG,
					"uploadPicture , picBase64String len : "
							+ base64String.length());
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);

		// Unlike the other uploaders, success removes the local record instead of flagging it.
		if (respData.equals("success")) {
			PictureDao dao = new PictureDao();
			if (dao.delete(DatabaseHelper.database, lastId) <= 0)
				Logger.error(TAG, "delete picture table error");
		}
		// Released on both success and any other reply, matching the single increment in upload.
		RequestManager.decrementUploadCount();
		System.gc();
	}

	@Override
	public void onError(int errCode) {
		Logger.error(TAG, "onError");
		RequestManager.decrementUploadCount();
		System.gc();
	}
}
