/*
 * Runs the app's network jobs against a ServerStandIn started from DATA_FILE before each test and
 * stopped after it, and checks both what the server recorded and what the app kept. Requests run
 * on threads named RequestManager, and RequestManager's upload and picture-download counters show
 * the work still in flight. Each test therefore waits for the recorded requests and for those
 * counters to reach zero before asserting. The tests cover picture upload and download, the
 * upgrade download, the more screen's sync of stored rows and levels, and the FAQ and log upload.
 */
package com.elmero.formaldehyde.activity;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.Waits;
import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.db.dao.FaqDao;
import com.elmero.formaldehyde.model.ConfData;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.model.FaqData;
import com.elmero.formaldehyde.server.ServerStandIn;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.web.request.ApkInfoRequest;
import com.elmero.formaldehyde.web.request.PictureUploader;
import com.elmero.formaldehyde.web.request.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start(ServerStandIn.DATA_FILE);
    }

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    private static long count(String table, String where) {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.database, table, where);
    }

    /**
     * Counts live threads named RequestManager, which shows whether each request's thread ends or
     * they pile up.
     */
    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("RequestManager")).count();
    }

    @Test
    public void picturesAreFetchedIntoTheGridOnlyWithANetwork() throws Exception {
        long threadsBefore = requestThreads();
        // Two one-byte pictures with ids 1 and 2 are uploaded first.
        for (int i = 1; i <= 2; i++) {
            PictureData picture = new PictureData();
            picture.id = i;
            picture.pic = new byte[] { (byte) i };
            picture.address = "深圳";
            picture.note = "";
            new PictureUploader().upload(picture);
        }
        Waits.until("the uploads", () -> server.uploads("upload_Picture").size() == 2
                && RequestManager.getUploadCount() == 0);

        PictureMainActivity activity = Robolectric.buildActivity(PictureMainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.photolist);
        // Nine requests are the two uploads plus get_Picture for ids 1 to 7. A download counter at
        // zero means every reply was handled, and the idle then applies grid updates posted to the
        // main thread.
        Waits.until("pictures 1 to 7 asked for", () -> server.requests().size() == 9
                && RequestManager.getPictureDownloadCount() == 0);
        ShadowLooper.idleMainLooper();

        assertTrue(server.requests().containsAll(Arrays.asList("get_Picture?ID=1", "get_Picture?ID=2",
                "get_Picture?ID=3", "get_Picture?ID=4", "get_Picture?ID=5", "get_Picture?ID=6", "get_Picture?ID=7")));
        // Only the two pictures are in the grid, and the first item's value text reads 40.
        assertEquals(2, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("40", ((TextView) item.findViewById(R.id.browse_item_value_text)).getText().toString());
        Waits.until("each request's thread to end", () -> requestThreads() <= threadsBefore);

        // With no active network, a new screen must ask for nothing: half a second later the
        // server still has exactly nine requests.
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(PictureMainActivity.class).setup();
        Thread.sleep(500);
        assertEquals(9, server.requests().size());
    }

    @Test
    public void newerApkShowsUpgradeWhichDownloadsOnce() throws Exception {
        // Mounted storage is set before setup; the screen then fetches apk info and shows the
        // upgrade entry once the info, with version code 2, is saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FindMainActivity activity = Robolectric.buildActivity(FindMainActivity.class).setup().get();
        Waits.until("the upgrade entry and the saved apk info", () -> activity.apkUpgradeView.getVisibility() == View.VISIBLE
                && ApkInfoRequest.getUrl(activity) != null);

        assertEquals(2, ApkInfoRequest.getVersionCode(activity));

        // The first click queues one download and saves its id under download_id in the default
        // preferences, so a later click can look it up.
        activity.apkUpgradeView.performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        long id = PreferenceManager.getDefaultSharedPreferences(activity).getLong("download_id", -1);
        assertEquals("http://service.example/apk/formaldehyde-1.1.apk",
                shadowOf(downloads.getRequest(id)).getUri().toString());

        // While that saved download is running, a second click only shows a toast and queues
        // nothing.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_RUNNING);
        activity.apkUpgradeView.performClick();
        assertEquals("下载中,请稍等", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void moreScreenSendsWhatIsStoredAndTakesTheServersLevels() throws Exception {
        // One unsent row goes straight into each of T_SCENE, T_DATA, T_OPINION and T_PICTURE, with
        // the update flags at 0, so the more screen has something to send.
        ContentValues scene = new ContentValues();
        scene.put("fk_userId", DatabaseHelper.currentUser.id);
        scene.put("sceneName", "客厅");
        scene.put("sceneUpdated", 0);
        long sceneId = DatabaseHelper.database.insert("T_SCENE", null, scene);
        DatabaseHelper.database.execSQL("insert into T_DATA (pk_dataId, fk_userId, dataNumerical, dataAddress, fk_SceneId, dataDate, dataNote, dataUpdated)"
                + " values (?, ?, 0.2, '中国', ?, ?, '', 0)", new Object[] { 11, DatabaseHelper.currentUser.id, sceneId, 5000 });
        DatabaseHelper.database.execSQL("insert into T_OPINION (fk_userId, opnContent, opnAddress, opnContact, opnUpdated) values (?, '好用', '中国', 'me@example', 0)",
                new Object[] { DatabaseHelper.currentUser.id });
        DatabaseHelper.database.execSQL("insert into T_PICTURE (pk_picId, fk_userId, pic, picAddress, picFormaldehyde, picNote) values (7, ?, x'0102', 'test address', 0.1, '')",
                new Object[] { DatabaseHelper.currentUser.id });

        Robolectric.buildActivity(FindMainActivity.class).setup();
        // Setup alone sends the user, scene, reading, opinion and picture and asks for the levels;
        // the wait covers both the recorded requests and the upload counter.
        Waits.until("the uploads", () -> server.requests().containsAll(Arrays.asList("upload_User", "upload_Scene",
                "upload_Formaldehydedata", "upload_Opinion", "upload_Picture", "get_Conf"))
                && RequestManager.getUploadCount() == 0);

        assertEquals(DatabaseHelper.currentUser.id, server.uploads("upload_User").get(0).getLong("pk_userId"));
        assertEquals("客厅", server.uploads("upload_Scene").get(0).getString("sceneName"));
        // Uploaded field names differ from the columns: dataNumerical goes out as dataFormaldehyde
        // and opnContent as opnBody.
        assertEquals(0.2, server.uploads("upload_Formaldehydedata").get(0).getDouble("dataFormaldehyde"), 1e-9);
        assertEquals("好用", server.uploads("upload_Opinion").get(0).getString("opnBody"));
        // Rows that were sent get their flag set to 1, while the sent picture row is deleted
        // outright.
        assertEquals(1, count("T_USER", "userUpdated=1"));
        assertEquals(1, count("T_SCENE", "sceneUpdated=1"));
        assertEquals(1, count("T_DATA", "dataUpdated=1"));
        assertEquals(1, count("T_OPINION", "opnUpdated=1"));
        assertEquals(0, count("T_PICTURE", null));
        // The levels from get_Conf replace the stored ones exactly.
        ConfData conf = new ConfDao().queryConf();
        assertEquals(0.09f, conf.homeLevel, 0f);
        assertEquals(0.08f, conf.excellentLevel, 0f);
        assertEquals(0.8f, conf.severeLevel, 0f);
    }

    /**
     * Reads the question text of each row the FAQ screen added to faq_container, in order.
     */
    private static List<String> questionsShown(FaqActivity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.faq_container);
        List<String> questions = new ArrayList<String>();
        for (int i = 0; i < container.getChildCount(); i++) {
            questions.add(((TextView) container.getChildAt(i).findViewById(R.id.faq_question)).getText().toString());
        }
        return questions;
    }

    @Test
    public void faqShowsStoredQuestionsThenTheServersAndDiagnosisSendsTheLog() throws Exception {
        // With the server stopped, the screen shows only the two questions already stored.
        ServerStandIn.stop();
        FaqActivity offline = Robolectric.buildActivity(FaqActivity.class).setup().get();
        assertEquals(Arrays.asList("检测仪插入耳机孔后，指示灯不亮。", "对于部分安卓手机，无法正常检测甲醛。"), questionsShown(offline));

        // Let the offline request fail, and its thread end, before the server comes up.
        Handler requests = ReflectionHelpers.getField(ReflectionHelpers.getField(offline, "faqLoader"), "handler");
        // The join is bounded at ten seconds, and the check after it fails the test if the thread
        // is still running.
        requests.getLooper().getThread().join(10000);
        assertFalse(requests.getLooper().getThread().isAlive());

        server = ServerStandIn.start(ServerStandIn.DATA_FILE);
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // The server's three questions must show and must replace the stored ones, leaving three
        // T_FAQ rows rather than five, in the server's order.
        Waits.until("the server's FAQ", () -> questionsShown(activity).size() == 3
                && DatabaseUtils.queryNumEntries(DatabaseHelper.database, "T_FAQ") == 3);
        assertEquals("检测前需要做什么准备？", questionsShown(activity).get(0));
        List<FaqData> stored = new ArrayList<FaqData>();
        new FaqDao().loadAllInto(DatabaseHelper.database, stored);
        assertEquals("检测仪如何充电？", stored.get(2).question);

        // A known line is logged so it can be found in the uploaded log.
        Logger.debug("ServerJobsTest", "diagnosis line");
        activity.findViewById(R.id.faq_diagnose_online).performClick();
        Waits.until("the thank-you dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The log is sent Base64-encoded in logDataFile (flag 0 is Base64.DEFAULT) together with
        // the user's id, and the thank-you dialog follows the upload.
        String log = new String(Base64.decode(server.uploads("upload_THLog").get(0).getString("logDataFile"), 0), "UTF-8");
        assertTrue(log.contains("diagnosis line"));
        assertEquals(DatabaseHelper.currentUser.id, server.uploads("upload_THLog").get(0).getLong("fk_userId"));
        assertEquals("感谢您的支持，我们将尽快跟您联系",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
