/*
 * Runnable that tells the photo grid's adapter its data changed so the grid redraws, doing nothing
 * while the grid has no adapter.
 */
package com.elmero.formaldehyde.activity;

import com.elmero.formaldehyde.view.BrowseItemAdapter;

class PictureRefreshTask implements Runnable {
    final PictureMainActivity activity;

    PictureRefreshTask(PictureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrowseItemAdapter adapter = (BrowseItemAdapter) activity.photoGrid.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
