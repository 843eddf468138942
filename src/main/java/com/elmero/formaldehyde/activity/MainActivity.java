/*
 * Main screen built on TabActivity. onCreate creates the social-sharing service, then has MainView
 * set up four tabs: test, history, pictures and find. The same service object is later used in
 * onActivityResult to route results from single-sign-on logins back to the matching handler.
 */
package com.elmero.formaldehyde.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.view.MainView;
import com.elmero.formaldehyde.share.ShareManager;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 主界面
 */
public class MainActivity extends TabActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    private UMSocialService mController;
    private MainView mainView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab);

        // Created before initTabs, because the tabs are handed this service, and onActivityResult
        // uses it too.
        mController = ShareManager.createService(this);

        TabHost tabHost = getTabHost();
        // The layout's tab host view is a MainView, which builds the tabs itself.
        mainView = (MainView) findViewById(android.R.id.tabhost);
        mainView.initTabs(TestMainActivity.class, HistoryMainActivity.class, PictureMainActivity.class, FindMainActivity.class,
                tabHost, mController, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult, requestCode:" + requestCode + " resultCode:" +resultCode);
        // A handler exists only for request codes that belong to a sign-on flow. Other results
        // return null and are just logged.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(TAG, "onNewIntent");
    }

}
