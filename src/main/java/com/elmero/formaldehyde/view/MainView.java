/*
 * Tab container that wires four activity tabs to a radio-button bar and opens a social share
 * panel. initTabs must run after inflation, since it uses the radio group found in
 * onFinishInflate. It stores the host TabHost, share service and activity, adds one tab per
 * activity, and hooks the radio group to TabSwitchListener and the scan button to onClick.
 * TabSwitchListener and ShareResultListener are built with this view and read its tabHost and
 * hostActivity fields, so initTabs must set both before either listener fires.
 */
package com.elmero.formaldehyde.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.activity.FindMainActivity;
import com.elmero.formaldehyde.activity.HistoryMainActivity;
import com.elmero.formaldehyde.activity.PictureMainActivity;
import com.elmero.formaldehyde.activity.TestMainActivity;
import com.elmero.formaldehyde.util.Logger;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class MainView extends TabHost implements View.OnClickListener{
	
	/**
	 * Tags double as indicator labels. TabSwitchListener switches by the literal strings, so
	 * renaming one here means changing it there too.
	 */
	private static final String tagFirst = "first";
	private static final String tagSecond = "second";
	private static final String tagThird = "third";
	private static final String tagFour = "four";
	
	static final String logTag = MainView.class.getSimpleName();
	
	private RadioGroup tabRadioGroup;
	private RadioGroup.OnCheckedChangeListener checkedListener = new TabSwitchListener(this);   
	
	/**
	 * Package-private so the listener classes in this package can reach them; null until initTabs.
	 */
	TabHost tabHost;	
    Activity hostActivity;
	private UMSocialService shareService;
    private SocializeListeners.SnsPostListener shareListener = new ShareResultListener(this);

	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainView(Context context) {
		super(context);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		tabRadioGroup = (RadioGroup)findViewById(R.id.main_radio);
	}

	/**
	 * The tabHost argument, not this view, receives the tabs. They are added as first, second,
	 * four, third, so their index order differs from the declaration order; switching by tag is
	 * unaffected.
	 */
	public void initTabs(Class<TestMainActivity> testActivity,
			             Class<HistoryMainActivity> historyActivity,
			             Class<PictureMainActivity> pictureActivity,
			             Class<FindMainActivity> findActivity,
                         TabHost tabHost,
                         UMSocialService shareService,
                         Activity parentActivity)
	{
		TabHost.TabSpec spec1, spec2, spec3, spec4;
		this.tabHost = tabHost;
		this.shareService = shareService;
		this.hostActivity = parentActivity;
		
		spec1 = tabHost.newTabSpec(tagFirst).setIndicator(tagFirst).setContent(new Intent(getContext(), testActivity));
		spec2 = tabHost.newTabSpec(tagSecond).setIndicator(tagSecond).setContent(new Intent(getContext(), historyActivity));
		spec3 = tabHost.newTabSpec(tagThird).setIndicator(tagThird).setContent(new Intent(getContext(), findActivity));
		spec4 = tabHost.newTabSpec(tagFour).setIndicator(tagFour).setContent(new Intent(getContext(), pictureActivity));
		
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.addTab(spec4);
		tabHost.addTab(spec3);
		
        tabRadioGroup.setOnCheckedChangeListener(checkedListener);  
        
        // This id has no case in TabSwitchListener, so a click on this button only opens the share
        // panel here.
        RadioButton scanButton = (RadioButton)findViewById(R.id.tab_scan_button);
        scanButton.setOnClickListener(this);
	}
	
    @Override
    public void onClick(View v) {
    	switch (v.getId()) {
    	case R.id.tab_scan_button:
    		Logger.debug(logTag, "onClick tab_scan_button");
    		shareContent();
    		break;
    	default:
    		
    	}
    }
    
    /**
     * Builds one content object per share target with the same title, text, image and link,
     * registers each one with the share service, then opens the panel, whose results arrive at
     * shareListener. shareService is null until initTabs, so a click before that call throws.
     */
    private void shareContent() {
    	UMImage image = new UMImage(getContext(), R.drawable.blue_product);
		String title = "示例甲醛仪";
		String text = "进口英国传感器，精度0.01PPM，甲醛3秒立即现身。是您生活的好帮手。";
		String link = "http://www.formaldehyde-meter.example";
		
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(text);
		weixinContent.setTitle(title);
		weixinContent.setTargetUrl(link);
		weixinContent.setShareImage(image);
		shareService.setShareMedia(weixinContent);
		
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(text);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(image);
		circleMedia.setTargetUrl(link);
		shareService.setShareMedia(circleMedia);
		
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(text);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(image);
		qqShareContent.setTargetUrl(link);	
		shareService.setShareMedia(qqShareContent);
		
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(text);
		qzone.setTargetUrl(link);
		qzone.setTitle(title);
		qzone.setShareImage(image);
		shareService.setShareMedia(qzone);
		
		shareService.openShare(hostActivity, shareListener);
    }
}
