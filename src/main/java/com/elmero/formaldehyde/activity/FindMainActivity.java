/*
 * Acts as a menu screen that opens the feedback, hotline, knowledge, FAQ, website and shop
 * destinations, and offers an app upgrade when one exists. onCreate starts an ApkInfoRequest and
 * hides the upgrade entry. onApkInfo reveals the entry only when the server reports a higher
 * version code along with a download URL, and then saves that info. Clicking the entry calls
 * downloadApk, which starts a download unless one is already in progress. Every onResume asks
 * FeedbackSender to send pending feedback.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.web.FeedbackSender;
import com.elmero.formaldehyde.filedownload.LibDownloadUtils;
import com.elmero.formaldehyde.util.AppUtils;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.web.request.ApkInfoRequest;

public class FindMainActivity extends Activity implements View.OnClickListener,
        ApkInfoRequest.ApkInfoListener
{
    /** 标签 */
    private static final String TAG = FindMainActivity.class.getSimpleName();

    /** 问题反馈 */
    private TextView     feedbackView;

    /** 客服热线 */
    private TextView            hotlineView;

    /** 防醛知识 */
    private TextView     knowledgeView;

    /** 防醛注意大小事 */
    private TextView             faqView;

    /** apk更新信息 */
    TextView apkUpgradeView;

    /** 淘宝入口 */
    private TextView             taobaoView;

    /** 官网 */
    private TextView website;

    /** 更新器 */
    private ApkInfoRequest           apkUpdater;

    /** 下载回调接口 */
    private LibDownloadUtils.DownloadCallback downloadListener = new DownloadCallbackImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.function);

        apkUpdater = new ApkInfoRequest();
        apkUpdater.setListener(this);
        // The listener is set before createClient so the version reply has a receiver.
        apkUpdater.createClient();

        feedbackView = (TextView) findViewById(R.id.tofeedback);
        feedbackView.setOnClickListener(this);

        hotlineView = (TextView) findViewById(R.id.tohotline);
        hotlineView.setOnClickListener(this);

        knowledgeView = (TextView) findViewById(R.id.toKnowledge);
        knowledgeView.setOnClickListener(this);
        faqView = (TextView) findViewById(R.id.faq);
        faqView.setOnClickListener(this);

        website = (TextView) findViewById(R.id.towebsite);
        website.setOnClickListener(this);
        taobaoView = (TextView) findViewById(R.id.totaobao);
        taobaoView.setOnClickListener(this);

        // 升级更新
        apkUpgradeView = (TextView) findViewById(R.id.apk_upgrade);
        apkUpgradeView.setOnClickListener(this);
        // The entry starts hidden; only onApkInfo, on finding a newer version, schedules
        // ShowViewRunnable.
        apkUpgradeView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.debug(TAG, "onResume");
        FeedbackSender feedbackSender = new FeedbackSender();
        // This runs on every return to the screen, not only the first start, so pending feedback
        // gets another send attempt each time.
        feedbackSender.sendPending(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.debug(TAG, "onPause");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        // Detaches this activity from the updater and then drops the updater reference.
        apkUpdater.setListener(null);
        apkUpdater = null;
    }

    /**
     * downloadApk 根据下载管理器状态判断是提示下载中，还是开始启动下载
     */
    private void downloadApk()
    {
        // The running, paused and pending states all count as an active download, so a second tap
        // only shows a toast instead of queuing a duplicate. Any other status, such as successful
        // or failed, leads to a new download.
        int status = LibDownloadUtils.queryDownloadStatus(this);
        if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_PENDING)
        {
            Toast.makeText(this, "下载中,请稍等", Toast.LENGTH_LONG).show();
        }
        else
        {
            // An empty or null URL from ApkInfoRequest.getUrl is only logged, and nothing is
            // downloaded.
            String url = ApkInfoRequest.getUrl(this);
            if (!TextUtils.isEmpty(url))
            {
                LibDownloadUtils.startDownload(this, url, downloadListener);
            }
            else
            {
                Logger.error(TAG, "apk download url is null");
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tofeedback:
            {
                Intent intent = new Intent();
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tohotline:
            {
                Intent intent = new Intent();
                intent.setClass(this, HotlineActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.toKnowledge:
            {
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                // The page title and address travel to WebViewActivity as the key_title and
                // key_url extras.
                intent.putExtra("key_title", getString(R.string.knowledge));
                intent.putExtra("key_url", "http://service.example/knowledge/knowledge.html");
                startActivity(intent);
            }
                break;
            case R.id.faq:
            {
                Intent intent = new Intent();
                intent.setClass(this, FaqActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.towebsite:
            {
                Intent intent = new Intent();
                // A VIEW action with an http Uri lets the system pick an app, typically a browser,
                // to open the page.
                intent.setAction("android.intent.action.VIEW");
                Uri data = Uri.parse("http://www.vendor.example");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.totaobao:
            {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri data = Uri.parse("http://shop.example/item");
                intent.setData(data);
                startActivity(intent);
                break;
            }
            case R.id.apk_upgrade:
            {
                Logger.debug(TAG, "apk_upgrade clicked");
                // Apart from logging, all of the upgrade handling lives in downloadApk.
                downloadApk();
            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onApkInfo(int versionCode, String url, String MD5)
    {
        Logger.debug(TAG, "onApkInfoGeted");
        Logger.debug(TAG, "versionCode : " + versionCode);
        Logger.debug(TAG, "url : " + url);
        Logger.debug(TAG, "MD5 : " + MD5);

        // Example: a server versionCode of 12 against an installed 10, with a non-empty url, shows
        // the entry. 10 against 10, or any version with an empty url, leaves the entry hidden and
        // saves nothing.
        int curVersionCode = AppUtils.getVersionCode(FindMainActivity.this);
        Logger.debug(TAG, "curVersionCode : " + curVersionCode);

        // 判断是否更新
        if ((versionCode > curVersionCode) && !TextUtils.isEmpty(url))
        {
            // Posted through runOnUiThread so the view change happens on the main thread; saving
            // the info does not wait for it.
            runOnUiThread(new ShowViewRunnable(this));
            // 保存apk信息
            ApkInfoRequest.saveApkInfo(FindMainActivity.this, versionCode, url, MD5);
        }
    }
}
