/*
 * Checks how the web layer handles server answers and failures. Error codes must reach the
 * RequestManager callbacks, and upload and download counters must return to zero whatever the
 * answer. Bad config or picture answers must leave stored data alone, LibDownloadUtils must report
 * why a download did not start, and pictures must be scaled down to about 128 by 128. Network
 * tests run against ServerStandIn on DATA_FILE, or with no server at all, and wait up to ten
 * seconds on answered for the callback.
 */
package com.elmero.formaldehyde.web;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.filedownload.LibDownloadUtils;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.server.ServerStandIn;
import com.elmero.formaldehyde.view.BrowseItemAdapter;
import com.elmero.formaldehyde.web.request.ConfRequest;
import com.elmero.formaldehyde.web.request.PictureDownloader;
import com.elmero.formaldehyde.web.request.RequestManager;
import com.elmero.formaldehyde.web.request.UserUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    private final List<Integer> errors = new ArrayList<Integer>();
    /**
     * A count of 1 means each test waits only for the first answer. JUnit gives every test a fresh
     * latch and error list.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    private final RequestManager.RequestCallback callback = new RequestManager.RequestCallback() {
        @Override
        public void onDataReceive(String data) {
            answered.countDown();
        }

        @Override
        public void onError(int code) {
            errors.add(code);
            answered.countDown();
        }
    };

    @Test
    public void aNon200AnswerReachesOnError() throws Exception {
        ServerStandIn.start(ServerStandIn.DATA_FILE);
        try {
            RequestManager manager = new RequestManager();
            manager.setCallback(callback);
            // get_Nothing is not an upload path, not get_Picture and not a key of the data file,
            // so the server answers 404.
            manager.postForm("http://api.example/get_Nothing", "");
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            assertEquals(404, (int) errors.get(0));
        } finally {
            // Stopping in finally frees port 80 even when an assert fails, so later tests can
            // start the server again.
            ServerStandIn.stop();
        }
    }

    @Test
    public void anUnreachableServerReachesOnErrorAndTheUploadCountComesBack() throws Exception {
        // With nothing listening, the connection fails, and the request layer reports this as -1.
        ServerStandIn.stop();
        UserUploader uploader = new UserUploader() {
            @Override
            public void onError(int code) {
                // super.onError runs before the latch opens, so the checks of the count and the
                // user below already see its effects.
                super.onError(code);
                callback.onError(code);
            }
        };
        uploader.uploadUser(DatabaseHelper.currentUser);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(-1, (int) errors.get(0));
        // After the failed upload the count is back at 0, and the user is still not marked as
        // updated.
        assertEquals(0, RequestManager.getUploadCount());
        assertEquals(0, DatabaseHelper.currentUser.updated);
    }

    @Test
    public void confLevelsAreKeptWhenALevelIsZeroOrTheAnswerIsBad() {
        // Each handled answer takes one off the upload count, so every call is preceded by an
        // increment and the count ends at 0.
        RequestManager.incrementUploadCount();
        // homeLevel is 0 here, so none of this answer's levels is stored: carLevel keeps its seed
        // of 0.1, not 0.12.
        new ConfRequest().onDataReceive("[{\"carLevel\":0.12,\"homeLevel\":0,\"furnitureLevel\":0.21,"
                + "\"excellentLevel\":0.08,\"goodLevel\":0.15,\"mildLevel\":0.3,\"moderatelyLevel\":0.5,\"severeLevel\":0.8}]");
        RequestManager.incrementUploadCount();
        // A cut-off JSON answer changes no level either.
        new ConfRequest().onDataReceive("[{\"carLevel\":0.12,");

        assertEquals(0.08f, new ConfDao().queryConf().homeLevel, 0f);
        assertEquals(0.1f, new ConfDao().queryConf().carLevel, 0f);
        assertEquals(0, RequestManager.getUploadCount());
    }

    @Test
    public void pictureDownloaderIgnoresANullAnswer() {
        List<PictureData> pictures = new ArrayList<PictureData>();
        PictureDownloader downloader = new PictureDownloader();
        downloader.setListener((picture, d) -> pictures.add(picture));
        RequestManager.incrementPictureDownloadCount();
        // The text null, which is how the server answers a picture number it lacks, calls no
        // listener but still takes one off the download count.
        downloader.onDataReceive("null");
        assertTrue(pictures.isEmpty());
        assertEquals(0, RequestManager.getPictureDownloadCount());
    }

    @Test
    public void downloadsNeedStorageAndAnEnqueueableUrl() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> outcomes = new ArrayList<String>();
        LibDownloadUtils.DownloadCallback recorder = new LibDownloadUtils.DownloadCallback() {
            @Override
            public void onStorageUnavailable() {
                outcomes.add("storage");
            }

            @Override
            public void onComplete() {
                outcomes.add("enqueued");
            }

            @Override
            public void onEnqueueFailed() {
                outcomes.add("failed");
            }
        };
        // With storage removed, the callback reports storage, even though this URL is a valid http
        // one.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        LibDownloadUtils.startDownload(context, "http://service.example/a.apk", recorder);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DownloadManager accepts only http and https URIs, so the ftp one cannot be enqueued and
        // the callback reports failed.
        LibDownloadUtils.startDownload(context, "ftp://service.example/a.apk", recorder);
        // The test expects 0 while nothing has been enqueued.
        assertEquals(0, LibDownloadUtils.queryDownloadStatus(context));
        LibDownloadUtils.startDownload(context, "http://service.example/a.apk", recorder);

        assertEquals("[storage, failed, enqueued]", outcomes.toString());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the last call reached DownloadManager. The two failed attempts enqueued nothing.
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    private static int sampleSize(int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.outWidth = width;
        opts.outHeight = height;
        return BrowseItemAdapter.calculateSampleSize(opts, -1, 128 * 128);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesAreScaledToAbout128By128() {
        // Each expected size is the smallest power of two that brings the pixel count to at most
        // 128*128. For 1024 by 768, a size of 4 leaves 256 by 192 = 49152 pixels, while 8 leaves
        // 128 by 96 = 12288.
        assertEquals(1, sampleSize(100, 100));
        assertEquals(4, sampleSize(300, 300));
        assertEquals(8, sampleSize(1024, 768));
        assertEquals(16, sampleSize(2000, 1500));

        // Null input and undecodable bytes both give null.
        assertNull(BrowseItemAdapter.decodeImage(null));
        assertNull(BrowseItemAdapter.decodeImage(new byte[] { 1, 2, 3 }));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // NATIVE graphics mode makes this PNG encode and the decode below real, so the 512 by 512
        // image shrinks by 4 to 128 by 128.
        Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = BrowseItemAdapter.decodeImage(png.toByteArray());
        assertEquals(128, decoded.getWidth());
        assertEquals(128, decoded.getHeight());
    }
}
