/*
 * Checks the screens behind the more tab and their simple actions under Robolectric, by clicking
 * views and reading the intents each activity starts or the state it leaves behind. The click
 * helper pairs one click with the next started intent, so each assertion sees only the launch that
 * click caused. Feedback is checked through the shared DatabaseHelper.database, the web page
 * through ShadowWebView, and the photo screen by feeding camera results back into it.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /**
     * getNextStartedActivity consumes the queued intent, so calls must match clicks one to one; it
     * returns null when a click launched nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreScreenEntriesOpenTheirScreensAndPages() {
        // With no active network, every entry must still launch its target.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        FindMainActivity activity = Robolectric.buildActivity(FindMainActivity.class).setup().get();

        assertEquals(FeedbackActivity.class.getName(), click(activity, R.id.tofeedback).getComponent().getClassName());
        assertEquals(HotlineActivity.class.getName(), click(activity, R.id.tohotline).getComponent().getClassName());
        // Knowledge opens inside the app's WebViewActivity with a title and URL, while the website
        // and shop entries hand their URL to ACTION_VIEW for the system to open.
        Intent knowledge = click(activity, R.id.toKnowledge);
        assertEquals(WebViewActivity.class.getName(), knowledge.getComponent().getClassName());
        assertEquals("防醛知识", knowledge.getStringExtra(WebViewActivity.KEY_TITLE));
        assertEquals("http://service.example/knowledge/knowledge.html", knowledge.getStringExtra(WebViewActivity.KEY_URL));
        assertEquals(FaqActivity.class.getName(), click(activity, R.id.faq).getComponent().getClassName());
        Intent website = click(activity, R.id.towebsite);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("http://www.vendor.example", website.getDataString());
        assertEquals("http://shop.example/item", click(activity, R.id.totaobao).getDataString());
    }

    @Test
    public void feedbackStoresTheOpinionAndRefusesAnEmptyOne() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText opinion = (EditText) activity.findViewById(R.id.feedcontent);
        EditText contact = (EditText) activity.findViewById(R.id.feedcontact);

        // The opinion hint is cleared while that field has focus and restored once focus moves to
        // the contact field.
        opinion.requestFocus();
        assertEquals("", opinion.getHint().toString());
        contact.requestFocus();
        assertEquals("请输入您的意见", opinion.getHint().toString());

        // An empty opinion only gives a toast: no T_OPINION row is written and the screen stays
        // open.
        activity.findViewById(R.id.commit).performClick();
        assertEquals("亲，请填写反馈类容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(DatabaseHelper.database, "T_OPINION"));
        assertFalse(activity.isFinishing());

        opinion.setText("读数很准");
        contact.setText("13800000000");
        activity.findViewById(R.id.commit).performClick();
        // The stored row carries the current user's id and opnUpdated 0, the flag that the upload
        // in ServerJobsTest later sets to 1.
        Cursor cursor = DatabaseHelper.database.rawQuery(
                "select fk_userId, opnContent, opnContact, opnUpdated from T_OPINION", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(DatabaseHelper.currentUser.id, cursor.getLong(0));
        assertEquals("读数很准", cursor.getString(1));
        assertEquals("13800000000", cursor.getString(2));
        assertEquals(0, cursor.getInt(3));
        cursor.close();
        assertTrue(activity.isFinishing());

        // A fresh screen is used so the back button is checked on an activity that has not already
        // finished.
        FeedbackActivity other = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        other.findViewById(R.id.back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void hotlineCallsTheNumberOnScreen() {
        HotlineActivity activity = Robolectric.buildActivity(HotlineActivity.class).setup().get();
        // The number is read from the screen rather than hard-coded, so the test follows whatever
        // the layout shows.
        String number = ((TextView) activity.findViewById(R.id.hotline_phone_num)).getText().toString();

        Intent call = click(activity, R.id.hotline_call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());

        activity.findViewById(R.id.hotline_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleLoadsLinksInsideAndGoesBack() {
        // Title and URL arrive as intent extras; setup loads the page and shows the title in
        // title_text_view.
        Intent intent = new Intent().putExtra(WebViewActivity.KEY_TITLE, "防醛知识")
                .putExtra(WebViewActivity.KEY_URL, "http://service.example/knowledge/knowledge.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("防醛知识", ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("http://service.example/knowledge/knowledge.html", shadowWebView.getLastLoadedUrl());

        // Returning true means the link was handled by loading it into this same WebView rather
        // than handing it to a browser.
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://service.example/knowledge/2.html"));
        assertEquals("http://service.example/knowledge/2.html", shadowWebView.getLastLoadedUrl());
        // With history available, the back key steps the WebView back once and reports the key as
        // handled instead of closing the screen.
        shadowWebView.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWebView.getGoBackInvocations());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());

        // Without KEY_TITLE the whole title bar is hidden.
        Intent untitled = new Intent().putExtra(WebViewActivity.KEY_URL, "http://service.example/");
        WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class, untitled).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.title_layout).getVisibility());
    }

    @Test
    public void qrCodeAndPresentationBackButtonsClose() {
        // Both screens close through their back buttons alone.
        QRcodeActivity qr = Robolectric.buildActivity(QRcodeActivity.class).setup().get();
        qr.findViewById(R.id.qrback).performClick();
        assertTrue(qr.isFinishing());

        PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class).setup().get();
        presentation.findViewById(R.id.preback).performClick();
        assertTrue(presentation.isFinishing());
    }

    @Test
    public void photoShowsTheCameraResultOnly() {
        // External storage is marked mounted before setup; the retake button then asks the camera
        // for a picture with ACTION_IMAGE_CAPTURE.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ImageView photo = (ImageView) activity.findViewById(R.id.photograph);

        activity.findViewById(R.id.rephotograph).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());

        // A cancelled result leaves the image view empty. Only RESULT_OK with a bitmap in the
        // "data" extra is shown, and it must be that exact Bitmap object.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertNull(photo.getDrawable());

        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertSame(picture, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }
}
