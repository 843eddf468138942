/*
 * Photo screen: the retake button opens the system camera, and on a successful result the returned
 * bitmap is saved as a JPEG under /sdcard/test and shown in the image view. No bitmap is saved or
 * shown unless the camera returns RESULT_OK and external storage is mounted.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elmero.formaldehyde.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoActivity extends Activity{
	
	private Button rephotograph;
	private Button preview;
	private Button save;
	private ImageView photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photograph);
		
		rephotograph = (Button)findViewById(R.id.rephotograph);
		preview = (Button)findViewById(R.id.preview);
		save = (Button)findViewById(R.id.savephoto);
		
		PhotoClickListener pClick = new PhotoClickListener();
		
		rephotograph.setOnClickListener(pClick);
		preview.setOnClickListener(pClick);
		preview.setOnClickListener(pClick);
		
		photo = (ImageView)findViewById(R.id.photograph);
		
	}
	//返回到照相界面
	private class PhotoClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the retake button is handled, and it always uses request code 1.
			// onActivityResult does not check the request code.
			if (v == rephotograph) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);
			}
		}
		
	}
	
	//保存照片相关
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Cancelled captures fall through with nothing saved or shown.
		if(resultCode == -1){
			String sdStatus = Environment.getExternalStorageState();
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
				Log.v("TestFile",
						sdStatus + "SD card is not avaiable/writeable right now.");
				return;
			}
			// 取得相机返回的照片
			Bitmap mp = (Bitmap)data.getExtras().get("data");
			//按new Date()时间格式化
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			// The file name is the capture time to the second, such as a 14-digit yyyyMMddHHmmss
			// stamp.
			String name = formatter.format(new Date());
			
			//定义输出流 
			FileOutputStream b = null;
			// 保存到SD卡test目录下
			String ImaUri="/sdcard/test/" + name + ".jpg";
			try {
				// The bitmap comes from the intent's "data" extra, which the camera fills when no
				// output file is requested. It is written at JPEG quality 100.
				b = new FileOutputStream(ImaUri);
				mp.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				// Flush and close run only if the stream was opened. A missing directory throws
				// FileNotFoundException and leaves b null.
				try {
					if (b != null) {
						b.flush();
						b.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
            //显示在界面上 
            photo.setImageBitmap(mp);
			}
		}
}
