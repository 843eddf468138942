/*
 * Main screen that follows headset plug events to switch the shared SignalManager on and off.
 * onCreate disables the manager, sets its power listener, registers the headset receiver, sets the
 * music volume and mutes system sounds. Plugging in enables the manager, shows the connected
 * layout and, when the app is in the foreground, schedules pollRunnable after 500 ms. Unplugging
 * cancels the poll, closes reception, releases audio and shows the disconnected layout. Button and
 * battery updates may come from any thread and are moved onto the UI thread when needed, and
 * onDestroy undoes the audio changes and ends the process.
 */
package com.elmero.formaldehyde.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.audio.SignalManager;
import com.elmero.formaldehyde.util.Logger;

/**
 * 主页面
 */
public final class TestMainActivity extends BaseActivity {
	private static final String TAG = TestMainActivity.class.getSimpleName();

	private View verticalLine = null;
	private ViewGroup powerGroup = null;
	private ProgressBar powerProgress = null;
	TextView connectInfo = null;
	private TextView powerText = null;

	private Button startButton = null;
	private ViewGroup disconnectGroup = null;
	private Thread mainThread = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_activity);
		Logger.debug(TAG, "onCreate");
		powerProgress = (ProgressBar) findViewById(R.id.power_progress);
		powerText = (TextView) findViewById(R.id.power_text_view);
		connectInfo = (TextView) findViewById(R.id.connect_info);
		startButton = (Button) findViewById(R.id.start_test_button);
		verticalLine = (View) findViewById(R.id.vertical_line);
		powerGroup = (ViewGroup) findViewById(R.id.powser_group);
		disconnectGroup = (ViewGroup) findViewById(R.id.disconnect_group);
		
		handler = new Handler();
		// Recorded so setStartButtonEnabled and setBatteryLevel can tell whether they are running
		// on the UI thread.
		mainThread = Thread.currentThread();
		
		MyApplication myApp = (MyApplication) getApplication();
		deviceManager = myApp.getSignalManager();
		
		// The manager starts disabled, so BaseActivity.onResume creates no audio until a plug
		// event enables it.
		deviceManager.setEnabled(false);
		deviceManager.setPowerListener(deviceListener);
		
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 80% of the maximum, truncated: a maximum of 15 gives 12.
		int volume = (int) (maxVolume * 0.8);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
									volume, 
									0);
		Logger.debug(TAG, "AudioManager , maxVolume : " + maxVolume);
		/*
		 * 将系统声音关闭
		 */
		audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
		audioManager.unloadSoundEffects();
		
		// Only the background changes here; the click listener is still set below.
		setStartButtonEnabled(false);
		startButton.setOnClickListener(new StartTestClickListener(this));
		
		registerHeadsetReceiver();
	}
	
	private void showDisconnectedUi() {
		disconnectGroup.setVisibility(View.VISIBLE);
		powerGroup.setVisibility(View.GONE);
		verticalLine.setVisibility(View.GONE);
		connectInfo.setVisibility(View.GONE);
	}
	
	private void showConnectedUi() {
		disconnectGroup.setVisibility(View.GONE);
		powerGroup.setVisibility(View.VISIBLE);
		verticalLine.setVisibility(View.VISIBLE);
		connectInfo.setVisibility(View.VISIBLE);
	}
	
	void showConnectInfo(String connectStatusText)
	{
		runOnUiThread(new StatusTextUpdater(this, connectStatusText));
	}
	
	void setStartButtonEnabled(boolean enabled) {
		// Off the UI thread, the change is posted as a StartButtonUpdater instead of touching the
		// view directly.
		if (Thread.currentThread() != mainThread) {
	      this.runOnUiThread(new StartButtonUpdater(this, enabled));
	    } else if (enabled) {
	      startButton.setBackgroundResource(R.drawable.start_test_selector);
	    } else {
	      startButton.setBackgroundResource(R.drawable.start_test_disable_selector);
	    }
	}
	
	void setBatteryLevel(int quantity) {
		if (Thread.currentThread() != mainThread) {
	      // ProgressUpdateRunnable calls back into this method on the UI thread, where the else
	      // branch runs.
	      this.runOnUiThread(new ProgressUpdateRunnable(this, quantity));
	    } else {
	      powerProgress.setProgress(quantity);
	      String text = "";
	      // Zero or negative levels clear the text; 57 shows "剩余电量57%".
	      if (quantity > 0) {
	    	  text = "剩余电量" + quantity + "%";
	      }
	      powerText.setText(text);
	    }
	}
	
	private void registerHeadsetReceiver() {
		// Registered for the activity's lifetime and unregistered in onDestroy.
		headsetReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetReceiver, intentFilter);
	}

	@Override
	protected void onResume() {
		Logger.debug(TAG, "onResume");
		
		super.onResume();
		// super.onResume has already recreated audio. Removing before posting leaves at most one
		// pending pollRunnable from this path.
		if (deviceManager.isEnabled()) {
			handler.removeCallbacks(pollRunnable);
			handler.postDelayed(pollRunnable, 500);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, "onPause");
	}
	
	@Override  
    public void onConfigurationChanged(Configuration newConfig) {  
        super.onConfigurationChanged(newConfig);  
        Logger.debug(TAG, "onConfigurationChanged : " + newConfig.toString());
    }
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		deviceManager.destroy();
		if (headsetReceiver != null) {
			//取消注册的广播
	    	unregisterReceiver(headsetReceiver);
	    	headsetReceiver = null;
		}
		// A null token removes every pending callback and message, including pollRunnable.
		handler.removeCallbacksAndMessages(null);
		
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 将系统声音打开
		audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
		// Ends the whole process after cleanup, so the application object and its SignalManager do
		// not outlive this activity.
		System.exit(0);
    }
	
	@Override
    protected void onStop() {
		Logger.debug(TAG, "onStop");
		super.onStop();
	}
	
	/**
	 * Field initializers run before onCreate, so the listener and the poll task already exist when
	 * onCreate uses them; handler stays null until onCreate assigns it.
	 */
	private SignalManager.PowerListener deviceListener = new TestMainDeviceCallback(this);
	private Runnable pollRunnable = new DeviceStartTask(this);
	private HeadsetPlugReceiver headsetReceiver = null;
	private Handler handler = null;
	
	/**
	 * 监听是否插入耳机 的BroadcastReceiver，监视HEADSET_PLUG系统事件
	 */
	public class HeadsetPlugReceiver extends BroadcastReceiver {
		/**
		 * Counts plug-in events since the last unplug; only the first one sets up the connected
		 * layout and the poll.
		 */
		private int plugCount = 0;

	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	if (intent.hasExtra("state")) {
	    		int state = intent.getIntExtra("state", 0);
	    		if (state == 0) {
	        		Logger.debug(TAG, "HeadsetPlugReceiver : 耳机拔出");
	        		// 拔出耳机时需要关闭底层的接收器
	        		handler.removeCallbacks(pollRunnable);
	        		deviceManager.closeReceive();
	        		deviceManager.releaseAudio();
	        		plugCount = 0;
	        		// Disabling the manager stops BaseActivity.onResume from recreating audio
	        		// while unplugged.
	        		deviceManager.setEnabled(false);
	        		setStartButtonEnabled(false);
	        		TestMainActivity.this.showDisconnectedUi();
		        } else if (state == 1) {
		        	Logger.debug(TAG, "HeadsetPlugReceiver : 耳机插上");
		        	plugCount += 1;
		        	// The manager is enabled on every plug event, repeated ones included.
		        	deviceManager.setEnabled(true);

		        	// 连续多次插上事件只处理第一次
		        	if (plugCount == 1) {
		            	TestMainActivity.this.showConnectedUi();
		            	TestMainActivity.this.setBatteryLevel(0);
		            	showConnectInfo("设备正在连接中......");
		            	// In the background the poll is not scheduled here; onResume schedules it
		            	// once the activity returns with the manager enabled.
		            	if(isAppInForeground()) {
			            	handler.removeCallbacks(pollRunnable);
			            	handler.postDelayed(pollRunnable, 500);
		            	}
		        	}
		        }
	    	}
	    }
	}
}
