/*
 * Keeps several picture downloads running in parallel with increasing IDs and forwards each
 * received picture to one listener. loadBatch starts BATCH_SIZE downloaders on consecutive IDs.
 * Each time a downloader delivers a picture, the same downloader is reused for the next unused ID.
 * Each chain continues until a download yields no picture.
 */
package com.elmero.formaldehyde.web.request;

import com.elmero.formaldehyde.model.PictureData;

/**
 * 批量图片下载
 *
 */
public class PictureBatchLoader implements PictureDownloader.PictureListener {

	private static final String TAG = PictureBatchLoader.class.getSimpleName();

	/**
	 * 批量图片下载监听接口
	 *
	 */
	public static interface PictureBatchListener {
		void onPicture(PictureData picture);
	}

	private PictureBatchListener listener = null;
	/**
	 * Next picture ID to request; shared by all downloaders, so both methods touching it are
	 * synchronized.
	 */
	private int nextId = 1;

	private static final int BATCH_SIZE = 5;	
	public PictureBatchLoader() {
	}

	/**
	 * 设置图片下载监听
	 * @param listener
	 */
	public void setListener(PictureBatchListener listener) {
		this.listener = listener;
	}

	/**
	 * 加载批量图片
	 */
	public synchronized void loadBatch() {
		// With nextId at 1, five downloaders request IDs 1 to 5 and nextId ends at 6; calling
		// again continues from 6.
		for (int i = 0; i < BATCH_SIZE; i++) {
			PictureDownloader downloader = new PictureDownloader();
			downloader.setListener(this);
			downloader.requestPicture(nextId++);
		}
	}

	@Override
	public synchronized void onPicture(PictureData picture, PictureDownloader downloader) {
		if (listener != null) {
			listener.onPicture(picture);
			// Reusing the delivering downloader keeps the number of parallel chains at BATCH_SIZE.
			// For example, when ID 1 arrives it fetches 6. No next request is made when no
			// listener is set, or when a download returns nothing or errors, because onPicture is
			// then never called.
			downloader.requestPicture(nextId++);
		}
	}
}
