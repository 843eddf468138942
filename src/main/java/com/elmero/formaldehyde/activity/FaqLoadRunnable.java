/*
 * When run, replaces the FAQ list on the given FaqActivity with a new batch of items.
 */
package com.elmero.formaldehyde.activity;

import java.util.List;

/**
 * FAQ加载后的刷新
 */

class FaqLoadRunnable implements Runnable {
	final FaqActivity activity;
	
	private final List items;
	
	FaqLoadRunnable(FaqActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void run() {
		// Clearing first makes each run a replacement rather than an append.
		activity.clearMessages();
		activity.addFaqItems(items);
	}

}
