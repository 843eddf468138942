/*
 * Picture browsing grid. Each onResume attaches a new adapter over the pictures list and, when the
 * network is up and no picture downloads are running, clears the list and starts a
 * PictureBatchLoader with this activity as listener. Every onPicture call appends one picture and
 * refreshes the grid through a runnable posted to the UI thread. onPause detaches the adapter and
 * empties the list, so every resume starts from an empty grid.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.util.NetworkUtils;
import com.elmero.formaldehyde.view.BrowseItemAdapter;
import com.elmero.formaldehyde.web.request.PictureBatchLoader;
import com.elmero.formaldehyde.web.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PictureMainActivity extends Activity implements PictureBatchLoader.PictureBatchListener {

    private static final String TAG = PictureMainActivity.class.getSimpleName();
    GridView photoGrid;
    private Runnable refreshRunnable;


    private List<PictureData> pictures;


    public PictureMainActivity() {
        // The refresh task is built once, in the constructor, and holds this activity.
        refreshRunnable = new PictureRefreshTask(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse);

        pictures = new ArrayList<PictureData>(20);
        photoGrid  = (GridView) findViewById(R.id.photolist);
    }


    private void refreshGrid(){
        // Posting through runOnUiThread lets the grid refresh whichever thread delivers onPicture.
        runOnUiThread(refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");

        // A new adapter is set on each resume, because onPause sets the grid's adapter to null.
        BrowseItemAdapter adapter = new BrowseItemAdapter(this, pictures);
        photoGrid.setAdapter(adapter);

        boolean isNetwork = NetworkUtils.isNetworkConnected(this);
        if(!isNetwork){
            Logger.debug(TAG, "网络未连接， do nothing ！");
        }

        if(RequestManager.getPictureDownloadCount() > 0){
            Logger.debug(TAG, "startUpload, 有老线程未执行完， do nothing ！");
        }


        // A batch starts only when both checks above pass. The two log lines before it only record
        // why it was skipped.
        if(RequestManager.getPictureDownloadCount() ==0 && isNetwork){
            pictures.clear();
            PictureBatchLoader batchLoader = new PictureBatchLoader();
            batchLoader.setListener(this);
            batchLoader.loadBatch();
        }
    }

    @Override
    public void onPicture(PictureData picture) {
        Logger.debug(TAG, "get picture");
        // Each picture is added as it arrives, so the grid fills one item at a time.
        this.pictures.add(picture);
        refreshGrid();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(TAG, "onPause");
        // Detaching the adapter before clearing the list keeps the grid from reading a list that
        // is being emptied.
        photoGrid.setAdapter(null);
        pictures.clear();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

}
