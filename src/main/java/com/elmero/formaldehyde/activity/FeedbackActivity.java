/*
 * Collects a feedback message and an optional contact from two text fields and stores them as a
 * local opinion record. Submitting with empty content shows a centred toast and keeps the screen
 * open. Otherwise an OpinionData is filled from the current user and the inputs, inserted through
 * OpinionDao, and the activity closes. Both fields share one focus listener.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.OpinionDao;
import com.elmero.formaldehyde.model.OpinionData;
import com.elmero.formaldehyde.util.Logger;

public class FeedbackActivity extends Activity implements View.OnClickListener
{
	
	private EditText contentInput;
	private EditText contactInput;
	private static final String TAG = FeedbackActivity.class.getSimpleName();
	
	/**
	 * A single instance is attached to both input fields in onCreate.
	 */
	private View.OnFocusChangeListener hintFocusListener = new HintFocusListener(this);
	private Button commit;
	private Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		back = (Button) findViewById(R.id.back);
		commit = (Button) findViewById(R.id.commit);
		contentInput= (EditText) findViewById(R.id.feedcontent);
		contactInput= (EditText) findViewById(R.id.feedcontact);
		back.setOnClickListener(this);
		commit.setOnClickListener(this);
		
		contentInput.setOnFocusChangeListener(hintFocusListener);
		contactInput.setOnFocusChangeListener(hintFocusListener);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;
			case R.id.commit:
				String content = contentInput.getText().toString();
				
				// TextUtils.isEmpty treats only null and zero-length text as empty, so
				// whitespace-only content passes.
				if (TextUtils.isEmpty(content))
				{
					Toast toast = Toast.makeText(FeedbackActivity.this,"\u4eb2\uff0c\u8bf7\u586b\u5199\u53cd\u9988\u7c7b\u5bb9", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// Leaves the switch before any record is built, so the screen stays open for
					// the user to type.
					break;
				}
				// The contact is optional, and an empty string is stored as it is.
				String contact = contactInput.getText().toString();
				
				OpinionDao dao = new OpinionDao();
				OpinionData opinion = new OpinionData();
				// DatabaseHelper.currentUser must be set before this screen submits.
				opinion.userId = DatabaseHelper.currentUser.id;
				opinion.content = content;
				opinion.address = "\u4e2d\u56fd";
				opinion.date = System.currentTimeMillis();
				opinion.note = "";
				opinion.contact = contact;
				// 0 marks the record as not yet uploaded; the uploaders in this code set the same
				// kind of flag to 1 only after a success reply.
				opinion.updated = 0;
				
				ContentValues values = dao.toContentValues(opinion);
				long result = dao.insert(DatabaseHelper.database, values);
				// A failure is only logged, and the activity finishes either way, so the user sees
				// no error message.
				if (result == -1)
				{
					// 插入反馈数据失败
					Logger.error(TAG, "insert Opinion to table error !");
				}
				finish();
				break;
			default:
				break;
		}
	}
}
