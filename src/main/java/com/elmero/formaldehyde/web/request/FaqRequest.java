/*
 * Fetches the FAQ list as a form post, reports it to an optional FaqListener and replaces the
 * local FAQ table with it. onDataReceive builds the whole list first. Only when at least one entry
 * parsed does it notify the listener and then clear and refill the table, so an empty or failed
 * reply leaves the stored FAQs intact. No request counter is used.
 */
package com.elmero.formaldehyde.web.request;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.FaqDao;
import com.elmero.formaldehyde.model.FaqData;
import com.elmero.formaldehyde.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 常见问题请求
 *
 */
public class FaqRequest extends RequestManager implements
		RequestManager.RequestCallback {
	private static final String TAG = FaqRequest.class.getSimpleName();

	/**
	 * 常见问题请求接口
	 *
	 */
	private static final String FAQ_URL = "http://api.example/get_Faq?kind=2";

	/**
	 * 常见问题请求字段
	 *
	 */
	private static final String KEY_QUESTION = "question";
	private static final String KEY_ANSWER = "answer";

	/**
	 * 常见问题请求监听接口
	 *
	 */
	public static interface FaqListener {
		void onFaqList(List<FaqData> list);
	}

	private FaqListener listener = null;
		
	public FaqRequest() {
	}

	public void createClient() {
		Logger.debug(TAG, "requestFaqData");
		setCallback(this);
		// Sent with postForm, unlike the JSON posts elsewhere; the query string in FAQ_URL carries
		// the request parameter.
		postForm(FAQ_URL, "");
	}

	public void setListener(FaqListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDataReceive(String respData) {
		// A body that is literally the text "null" is treated like no reply.
		if (respData == null || respData.equals("null")) {
			return;
		}
		try {
			JSONTokener tokener = new JSONTokener(respData);
			JSONArray array = (JSONArray) tokener.nextValue();
			List<FaqData> list = new ArrayList<FaqData>();
			// Any element missing question or answer throws and aborts the whole batch before the
			// listener or database is touched.
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = (JSONObject) array.get(i);

				FaqData faq = new FaqData();
				faq.question = object.getString(KEY_QUESTION);
				faq.answer = object.getString(KEY_ANSWER);
				list.add(faq);
			}
			if (list.size() > 0) {
				if (listener != null) {
					listener.onFaqList(list);
				}

				// deleteAll precedes the inserts so the table ends up holding exactly the entries
				// from this reply, in array order.
				FaqDao dao = new FaqDao();
				dao.deleteAll(DatabaseHelper.database);
				for (FaqData faq : list) {
					dao.insert(DatabaseHelper.database,
							dao.toContentValues(faq));
				}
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
}
