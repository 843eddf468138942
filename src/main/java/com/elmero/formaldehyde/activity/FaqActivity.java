/*
 * Shows a list of FAQ entries, first from the local database and then from a network refresh.
 * onCreate builds three shared layout-parameter sets, renders the stored entries into the
 * container, and starts a FaqRequest with this activity as its listener. When the request delivers
 * a list through onFaqList, that list replaces the questions field and is handed to
 * FaqLoadRunnable on the main thread. The back button finishes the activity, and the diagnose
 * button hands off to FeedbackSender. onDestroy clears the loader's listener.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.web.FeedbackSender;
import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.FaqDao;
import com.elmero.formaldehyde.model.FaqData;
import com.elmero.formaldehyde.web.request.FaqRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题Activity
 * 
 */
public class FaqActivity extends Activity implements View.OnClickListener,
        FaqRequest.FaqListener
{
    /** 标签 */
    private static final String TAG = FaqActivity.class.getSimpleName();

    /** layout 容器 */
    private ViewGroup container;

    /** 参数 */
    private LayoutParams answerParams;
    /**
     * Used by addQuestionView: full width, with the same top margin as the answer views.
     */
    private LayoutParams questionParams;
    /**
     * Used by addFaqView for each combined question-and-answer view: full width, inset by
     * faq_message_right_space on both sides, and spaced below by faq_message_top_space.
     */
    private LayoutParams messageParams;
    
    /** faq列表 */
    private List<FaqData> questions;
    
    /** 加载faq列表 */
    private FaqRequest faqLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_activity);
        container = (ViewGroup) findViewById(R.id.faq_container);
        
        findViewById(R.id.faq_diagnose_online).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        
        // Answers wrap their text rather than fill the row, and the right margin keeps them off
        // the container edge.
        answerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        answerParams.topMargin = getResources().getDimensionPixelSize(
                R.dimen.faq_message_top_space);
        answerParams.rightMargin = getResources().getDimensionPixelSize(
                R.dimen.faq_message_right_space);

        questionParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        questionParams.topMargin = answerParams.topMargin;

        messageParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        messageParams.leftMargin = getResources().getDimensionPixelSize(
                R.dimen.faq_message_right_space);
        messageParams.rightMargin = getResources().getDimensionPixelSize(
                R.dimen.faq_message_right_space);
        messageParams.bottomMargin = getResources().getDimensionPixelSize(
                R.dimen.faq_message_top_space);
        
        // 加载数据库中的FAQ
        questions = new ArrayList<FaqData>();
        // The stored list is read and rendered synchronously before any network call, so the
        // screen shows content even if the refresh never answers.
        FaqDao dao = new FaqDao();
        dao.loadAllInto(DatabaseHelper.database, questions);
        addFaqItems(questions);
        
        // 启动FAQ更新
        faqLoader = new FaqRequest();
        faqLoader.setListener(this);
        // The listener is registered before createClient, so this activity is already in place
        // when the request reports its list.
        faqLoader.createClient();
    }

    /**
     * 添加FAQ
     */
    void addFaqItems(List<FaqData> list)
    {
        // Appends in list order; an empty list adds nothing and leaves the current views in place.
        for (FaqData faq : list)
        {
            addFaqView(faq);
        }
    }

    /**
     * 清除Message List
     */
    final void clearMessages()
    {
        // Removes every child of the container, including entries from the database load, so a
        // following addFaqItems starts from an empty container.
        container.removeAllViews();
    }

    /**
     * 添加问题view
     */
    private void addQuestionView(String value)
    {
        // The view is inflated with a null parent, so the layout params passed to addView decide
        // its size and margins.
        View questionView = View
                .inflate(this, R.layout.faq_question_message, null);
        TextView questionText = (TextView) questionView
                .findViewById(R.id.faq_question_text);
        questionText.setText(value);
        container.addView(questionView, questionParams);
    }

    /**
     * 添加答案view
     */
    private void addAnswerView(String value)
    {
        TextView answerView = (TextView) View.inflate(this,
                R.layout.faq_answer_message, null);
        answerView.setText(value);
        container.addView(answerView, answerParams);
    }

    /**
     * 添加消息view
     */
    private void addFaqView(FaqData faq)
    {
        // One view holds both the question and the answer text, taken from the FaqData fields.
        View faqView = View.inflate(this, R.layout.faq_message, null);
        TextView question = (TextView) faqView.findViewById(R.id.faq_question);
        TextView answer = (TextView) faqView.findViewById(R.id.faq_answer);
        question.setText(faq.question);
        answer.setText(faq.answer);
        container.addView(faqView, messageParams);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy and detaches this activity from the loader.
        faqLoader.setListener(null);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
                
            case R.id.faq_diagnose_online:
                // A new FeedbackSender is created on every click, and openDiagnose receives this
                // activity.
                FeedbackSender feedbackSender = new FeedbackSender();
                feedbackSender.openDiagnose(this);
                break;
                
            default:
                break;
        }
    }

    @Override
    public void onFaqList(List<FaqData> list)
    {
        // runOnUiThread runs FaqLoadRunnable at once when already on the main thread, and
        // otherwise posts it there, so view changes always happen on the main thread whichever
        // thread delivers the list.
        this.questions = list;
        runOnUiThread(new FaqLoadRunnable(this, list));
    }
}
