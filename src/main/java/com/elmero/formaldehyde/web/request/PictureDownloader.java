/*
 * Downloads one picture record by ID, decodes it into a PictureData and passes it, together with
 * this downloader, to the listener. requestPicture builds the URL from the ID, posts a form
 * request and raises the shared picture-download counter. onDataReceive and onError both lower it.
 * The listener receives the downloader itself so it can issue the next request on the same object.
 */
package com.elmero.formaldehyde.web.request;

import android.util.Base64;

import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 图片数据下载
 *
 */
public class PictureDownloader extends RequestManager implements
		RequestManager.RequestCallback {
	static final String TAG = PictureDownloader.class.getSimpleName();

	/**
	 * 图片数据下载接口
	 *
	 */
	static final String PICTURE_URL_PREFIX = "http://api.example/get_Picture?ID=";

	/**
	 * 图片数据下载字段
	 *
	 */
	static final String KEY_ID = "pk_picId";
	static final String KEY_ADDRESS = "picAddress";
	static final String KEY_DATA = "picData";
	static final String KEY_DATE = "picDate";
	static final String KEY_FORMALDEHYDE = "picFormaldehyde";
	static final String KEY_NOTE = "picNote";

	/**
	 * 图片数据下载监听接口
	 *
	 */
	public static interface PictureListener {
		void onPicture(PictureData picture, PictureDownloader uploader);
	}

	private PictureListener listener = null;
	
	public PictureDownloader() {
	}

	/**
	 * 设置图片下载监听
	 * @param listener
	 */
	public void setListener(PictureListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 发送图片下载请求
	 * @param id
	 */
	public void requestPicture(int id) {
		Logger.debug(TAG, "requestPictureDataWithIndex " + id);
		// The ID is appended directly to the prefix, e.g. 7 gives the prefix followed by "7".
		String url = PICTURE_URL_PREFIX + id;
		setCallback(this);
		// Posted as a form with an empty body; the ID travels only in the URL.
		postForm(url, "");
		RequestManager.incrementPictureDownloadCount();
	}

	@Override
	public void onDataReceive(String respData) {
		Logger.debug(TAG, "onDataReceive : " + respData);
		// A null reply or the text "null" yields no picture and no listener call, which ends any
		// chain driven from onPicture.
		if (respData == null || respData.equals("null")) {
			Logger.debug(TAG, "picture download respData null");
		} else {
			try {
				JSONTokener tokener = new JSONTokener(respData);
				JSONArray array = (JSONArray) tokener.nextValue();
				// Only the first element of the returned array is used; an empty array or missing
				// field throws JSONException and is logged.
				JSONObject object = (JSONObject) array.get(0);

				long id = object.getLong(KEY_ID);
				String address = object.getString(KEY_ADDRESS);
				String data = object.getString(KEY_DATA);
				long date = object.getLong(KEY_DATE);
				double formaldehyde = object.getDouble(KEY_FORMALDEHYDE);
				String note = object.getString(KEY_NOTE);
				
				byte[] byteArrayPicture = Base64.decode(data, Base64.DEFAULT);

				PictureData picture = new PictureData();
				picture.id =id;
				picture.address = address;
				picture.pic = byteArrayPicture;
				picture.date = date;
				picture.note = note;
				// The server's double is narrowed to float; the userId field is not filled from
				// the reply.
				picture.formaldehyde = (float) formaldehyde;
				if (listener != null) {
					// Called before the decrement below, so a listener that calls requestPicture
					// again raises the counter first and it does not drop to zero between chained
					// downloads.
					listener.onPicture(picture, this);
				}
			} catch (JSONException e) {
				Logger.error(TAG, e.getMessage());
				e.printStackTrace();
			}
		}

		RequestManager.decrementPictureDownloadCount();
	}

	@Override
	public void onError(int errCode) {
		Logger.error(TAG, "onError");
		RequestManager.decrementPictureDownloadCount();
	}
}
