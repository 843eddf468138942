/*
 * Runs a live formaldehyde measurement screen. onCreate takes the application's SignalManager,
 * registers TestDataCallback on it, loads threshold levels from ConfDao and builds a line chart
 * whose index 0 series carries readings, followed by one horizontal line per level above zero. The
 * y axis works in chart positions, which valueToPosition and positionToValue translate to and from
 * concentrations. Start and stop send sensor commands, save stops the sensor and opens
 * ResultActivity with currentValue, and capture shares a screenshot. A wake lock is held from
 * onResume to onPause, and onPause also stops the sensor.
 */
package com.elmero.formaldehyde.activity;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.audio.SignalManager;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.model.ConfData;
import com.elmero.formaldehyde.share.ShareManager;
import com.elmero.formaldehyde.util.AppUtils;
import com.elmero.formaldehyde.util.Logger;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.ByteArrayOutputStream;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = TestActivity.class.getSimpleName();

    private UMSocialService shareService;

    private Button backButton;
    private GraphicalView mChartView;
    /**
     * Package-private, like series0, currentValue and elapsedTime, so objects in this package
     * built with this activity can reach them.
     */
    XYMultipleSeriesRenderer renderer;
    XYSeries series0;

    /**
     * Each stays null unless its level in measurement is above zero.
     */
    private XYSeries mildSeries, goodSeries, excellentSeries, moderateSeries, severeSeries;
    private Button startButton, stopButton, saveButton;
    /**
     * Width of the x axis and also the span each threshold line covers, so updateLines(X_OFFSET,
     * …) draws lines from x 0 to 50.
     */
    private static final double X_OFFSET = 50;
    /**
     * Top of both y scales in position units; positionToValue(17) = 1.1 + 3 × 0.5 = 2.6, so the
     * axis tops out at a concentration of 2.6.
     */
    private static final double LABEL_MAX_VALUE = 17.0;
    private static final int LABEL_MARGIN = 20;
    private static final int LABEL_COUNT = 17;
    /**
     * Index 0 is the reading series and the first y scale; index 1 serves only as the second y
     * scale in configureRenderer.
     */
    private static final int SERIES_INDEX_0 = 0;
    private static final int SERIES_INDEX_1 = 1;

    /**
     * Breakpoints of the piecewise mapping: positions 0 to 10 cover values 0 to 0.3 at 0.03 per
     * unit, positions 10 to 14 cover 0.3 to 1.1 at 0.2 per unit, and each position above 14 adds
     * 0.5. The pieces meet at the breaks (10 × 0.03 = 0.3, 0.3 + 4 × 0.2 = 1.1), so the mapping
     * stays continuous.
     */
    private static final double RANGE_BREAK_LOW = 10.0;
    private static final double SLOPE_LOW = 0.03;
    private static final double RANGE_BREAK_HIGH = 14.0;
    private static final double SLOPE_MID = 0.2;
    private static final double SLOPE_HIGH = 0.5;
    private static final double VALUE_BREAK_LOW = 0.3;
    private static final double VALUE_BREAK_HIGH = 1.1;

    /**
     * ResultActivity reads these same literal keys from its intent.
     */
    public static final String EXTRA_FORMALDEHYDE_VALUE = "key_formaldehyde_value";
    public static final String EXTRA_PICTURE_PATH = "key_picture_path";
    private static final String IMAGE_CAPTURE_DIR = "/ImageCaptures";

    /**
     * Non-null only between onResume and onPause.
     */
    private PowerManager.WakeLock wakeLock = null;
    SignalManager sensorController = null;

    /**
     * Sent to ResultActivity on save; this file only ever sets it to 0.
     */
    double currentValue = 0;
    private Button captureButton = null;

    ConfData measurement = null;
    /**
     * Reset to 0 in onCreate and whenever start is pressed.
     */
    long elapsedTime = 0;

    /**
     * Built at field initialisation with this activity; onCreate registers it on the shared
     * SignalManager.
     */
    private SignalManager.DataListener sensorListener = new TestDataCallback(this);

    private SocializeListeners.SnsPostListener postListener = new SharePostListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);

        Logger.debug(TAG, "onCreate");

        // The cast requires the application object to be a MyApplication, which holds the
        // SignalManager for the whole app.
        sensorController = ((MyApplication) getApplication()).getSignalManager();
        sensorController.setDataListener(sensorListener);

        ConfDao measurementDao = new ConfDao();
        // Dereferenced straight away by the series checks below, so queryConf must return a
        // configuration here.
        measurement = measurementDao.queryConf();
        elapsedTime = 0;

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        shareService = ShareManager.createService(this);

        backButton = (Button) findViewById(R.id.testback);
        backButton.setOnClickListener(this);

        startButton = (Button) findViewById(R.id.start);
        startButton.setOnClickListener(this);

        stopButton = (Button) findViewById(R.id.stop);
        stopButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.save);
        saveButton.setOnClickListener(this);

        captureButton = (Button) findViewById(R.id.capture);
        captureButton.setOnClickListener(this);

        ViewGroup layout = (ViewGroup) findViewById(R.id.testView);
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        // The reading series; it starts empty and is drawn in the colour passed to
        // createChartRenderer.
        series0 = new XYSeries("");
        // A threshold series exists only when its level is above zero. createChartRenderer and
        // updateLines use the same five conditions. They must stay identical, or a null
        // threshold series field is dereferenced and series and renderer indices fall out of step.
        dataset.addSeries(SERIES_INDEX_0, series0);
        if (measurement.excellentLevel > 0) {
            excellentSeries = new XYSeries("");
            dataset.addSeries(excellentSeries);
        }
        if (measurement.goodLevel > 0) {
            goodSeries = new XYSeries("");
            dataset.addSeries(goodSeries);
        }
        if (measurement.mildLevel > 0) {
            mildSeries = new XYSeries("");
            dataset.addSeries(mildSeries);
        }
        if (measurement.moderateLevel > 0) {
            moderateSeries = new XYSeries("");
            dataset.addSeries(moderateSeries);
        }
        if (measurement.severeLevel > 0) {
            severeSeries = new XYSeries("");
            dataset.addSeries(severeSeries);
        }
        // Fills the threshold series with endSampleCount equal to X_OFFSET, so each line spans x 0
        // to 50 before the chart view exists.
        updateLines(X_OFFSET, measurement);
        // createChartRenderer adds one series renderer per dataset series in the same order, then
        // configureRenderer sets axes, labels and margins on it.
        renderer = createChartRenderer(Color.RED);
        configureRenderer(renderer, "", Color.RED);
        mChartView = ChartFactory.getLineChartView(this, dataset, renderer);
        layout.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        // Measurement starts as soon as the screen is built, without waiting for the start button.
        sensorController.sendPpmCommand();
    }

    /**
     * Crops the status bar off the decor view's drawing cache. With a visible frame top of 60 px
     * and a 1920 px display, the result is the display width by 1860 px, taken from y = 60.
     */
    private static Bitmap captureScreen(Activity context) {

        Bitmap bitmap = null;

        View cv = context.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bitmapOrg = cv.getDrawingCache();

        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        bitmap = Bitmap.createBitmap(bitmapOrg, 0, statusBarHeight, context.getWindowManager().getDefaultDisplay().getWidth(), context.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);

        // The cache is released only after the crop has been made from it.
        cv.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Compresses to PNG, a lossless format, so the quality argument of 100 has no effect. With
     * needRecycle true the bitmap is recycled and must not be used afterwards.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Only builds the path string, external storage root plus /SampleMeter/ImageCaptures/ plus the
     * current millis and .jpg; no directory or file is created.
     */
    private String createImagePath() {

        String imagePath = null;
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        StringBuilder builder = new StringBuilder(rootDir);
        builder.append("/SampleMeter");
        builder.append(IMAGE_CAPTURE_DIR);


        builder.append("/");
        builder.append(System.currentTimeMillis());
        builder.append(".jpg");

        imagePath = builder.toString();

        return imagePath;
    }

    /**
     * Passes the value and path under the keys ResultActivity reads; a null path means no picture
     * is stored there.
     */
    private void openResult(double formaldehydeValue, String picturePath) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_FORMALDEHYDE_VALUE, formaldehydeValue);
        intent.putExtra(EXTRA_PICTURE_PATH, picturePath);
        intent.setClass(this, ResultActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        Logger.debug(TAG, "onResume");
        super.onResume();
        // The null check keeps a second onResume from acquiring another lock while one is held.
        if (wakeLock == null) {
            wakeLock = AppUtils.acquireWakeLock(this);
        }
    }

    @Override
    protected void onPause() {
        Logger.debug(TAG, "onPause");
        super.onPause();
        // Released and cleared so the next onResume acquires a fresh lock.
        if (wakeLock != null) {
            AppUtils.releaseWakeLock(wakeLock);
            wakeLock = null;
        }
        // Stops the sensor on every pause; onResume does not restart it, so after returning the
        // user has to press start.
        sensorController.sendStopPpmCommand();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Logger.debug(TAG, "onConfigurationChanged : " + config.toString());
    }


    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        sensorController = null;
        super.onDestroy();
    }

    /**
     * Builds a two-scale renderer. The reading series gets lineColor and a BOUNDS_ALL fill in
     * fillColor; each positive level then gets a red line with black, right-aligned annotations,
     * added in the same order as onCreate adds the series.
     */
    private XYMultipleSeriesRenderer createChartRenderer(int lineColor) {
        PointStyle pointStyle = PointStyle.CIRCLE;
        int fillColor = 0xFF00FF00;
        int annColor = Color.BLACK;
        Paint.Align annAlign = Paint.Align.RIGHT;

        float annTextSize = this.getResources().getDimension(R.dimen.test_annotations_textsize);
        float pointSize = this.getResources().getDimension(R.dimen.test_line_size);
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(2);

        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(lineColor);
        r.setPointStyle(pointStyle);
        r.setFillPoints(true);
        r.setLineWidth(pointSize);
        XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(
                XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fill.setColor(fillColor);
        r.addFillOutsideLine(fill);
        renderer.addSeriesRenderer(SERIES_INDEX_0, r);

        if (measurement.excellentLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(pointStyle);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(annColor);
            r.setAnnotationsTextSize(annTextSize);
            r.setAnnotationsTextAlign(annAlign);
            renderer.addSeriesRenderer(r);
        }

        if (measurement.goodLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(pointStyle);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(annColor);
            r.setAnnotationsTextSize(annTextSize);
            r.setAnnotationsTextAlign(annAlign);
            renderer.addSeriesRenderer(r);
        }

        if (measurement.mildLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(pointStyle);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(annColor);
            r.setAnnotationsTextSize(annTextSize);
            r.setAnnotationsTextAlign(annAlign);
            renderer.addSeriesRenderer(r);
        }

        if (measurement.moderateLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(pointStyle);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(annColor);
            r.setAnnotationsTextSize(annTextSize);
            r.setAnnotationsTextAlign(annAlign);
            renderer.addSeriesRenderer(r);
        }

        if (measurement.severeLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(pointStyle);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(annColor);
            r.setAnnotationsTextSize(annTextSize);
            r.setAnnotationsTextAlign(annAlign);
            renderer.addSeriesRenderer(r);
        }

        return renderer;
    }

    private void configureRenderer(XYMultipleSeriesRenderer renderer,
                                   String name, int currentLineColor) {
        renderer.g(true);
        renderer.z(0xFFF7F7F7);
        renderer.t(LABEL_MARGIN);
        renderer.setYLabels(LABEL_COUNT);
        float labelTextSize = this.getResources().getDimension(R.dimen.test_labels_text_size);
        renderer.setLabelsTextSize(labelTextSize);
        renderer.setPointSize(this.getResources().getDimension(R.dimen.test_line_size));

        renderer.b(currentLineColor);
        renderer.k(false);
        renderer.n(false);
        renderer.setPanEnabled(false, false);
        renderer.r(false);

        // Margins are read in pixels and passed in top, left, bottom, right order.
        int top = this.getResources().getDimensionPixelSize(R.dimen.test_series_render_top_margin);
        int left = this.getResources().getDimensionPixelSize(R.dimen.test_series_render_left_margin);
        int bottom = this.getResources().getDimensionPixelSize(R.dimen.test_series_render_bottom_margin);
        int right = this.getResources().getDimensionPixelSize(R.dimen.test_series_render_right_margin);
        Logger.debug(TAG, "topMargin: " + top + ", leftMargin: " + left);
        renderer.setMargins(new int[]{top, left, bottom, right});
        renderer.b(0xFF888888);
        renderer.x(0xFF888888);
        renderer.setChartTitle(name);
        renderer.setLabelsColor(Color.WHITE);
        renderer.setAxesColor(Color.WHITE);
        renderer.setAxisTitleTextSize(labelTextSize);
        renderer.setXAxisMin(0.0);
        // X_OFFSET is also the length of the threshold lines.
        renderer.setXAxisMax(X_OFFSET);

        renderer.setXTitle("（秒）");
        renderer.setYTitle("（毫克每立方米）", 0);
        // Both scales run over positions 0 to 17, not concentrations; the text labels below
        // translate them.
        renderer.setYAxisMin(0.0, SERIES_INDEX_0);
        renderer.setYAxisMin(0.0, SERIES_INDEX_1);
        renderer.setYAxisMax(LABEL_MAX_VALUE, SERIES_INDEX_0);
        renderer.setYAxisMax(LABEL_MAX_VALUE, SERIES_INDEX_1);
        // Scale 0 and scale 1 get mirrored label and axis alignment.
        renderer.setYLabelsAlign(Paint.Align.LEFT, SERIES_INDEX_0);
        renderer.setYLabelsAlign(Paint.Align.RIGHT, SERIES_INDEX_1);
        renderer.setYAxisAlign(Paint.Align.RIGHT, SERIES_INDEX_0);
        renderer.setYAxisAlign(Paint.Align.LEFT, SERIES_INDEX_1);
        // label each chart position with the concentration it stands for
        for (int index = 0; index <= LABEL_MAX_VALUE; index++) {
            renderer.addYTextLabel(index, String.format("%.2f", positionToValue(index)), SERIES_INDEX_0);
        }
    }

    /**
     * postInvalidate queues the redraw on the UI thread, so this can be called from other threads.
     */
    final void refreshChart() {

        mChartView.postInvalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult, requestCode:" + requestCode + " resultCode:" + resultCode);
        // The share service returns an SSO handler only for request codes it started; any other
        // result is ignored here.
        UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Redraws each present threshold as a two-point horizontal line over the last X_OFFSET units
     * ending at endSampleCount, so 80 gives x from 30 to 80. Values are cleared and the previous
     * annotation removed first, so repeated calls replace lines rather than stack them.
     */
    void updateLines(double endSampleCount,
                             ConfData measurement) {

        double endY = 0;
        XYSeries series;

        double sampleCount = X_OFFSET;
        double endX = endSampleCount;
        double startX = endX - sampleCount;

        Logger.debug(TAG, "setLinePosition， endX : " + endX + ", endX : " + endX);

        // Presence is tested on the field while levels come from the parameter; onCreate passes
        // the field itself, which keeps the two consistent.
        if (this.measurement.excellentLevel > 0) {

            series = excellentSeries;
            series.clearSeriesValues();
            if (series.getAnnotationCount() > 0) {
                series.removeAnnotation(0);
            }
            // A level of 0.08 maps to 0.08 / 0.03 ≈ 2.67, and its label sits 0.4 lower at about
            // 2.27, at the line's right end.
            endY = valueToPosition(measurement.excellentLevel);

            series.add(startX, endY);
            series.add(endX, endY);
            series.addAnnotation("优", endX, endY + -0.4);
        }

        if (this.measurement.goodLevel > 0) {

            series = goodSeries;
            series.clearSeriesValues();
            if (series.getAnnotationCount() > 0) {
                series.removeAnnotation(0);
            }
            endY = valueToPosition(measurement.goodLevel);
            series.add(startX, endY);
            series.add(endX, endY);
            series.addAnnotation("良", endX, endY + -0.4);
        }

        if (this.measurement.mildLevel > 0) {

            series = mildSeries;
            series.clearSeriesValues();
            if (series.getAnnotationCount() > 0) {
                series.removeAnnotation(0);
            }
            endY = valueToPosition(measurement.mildLevel);
            series.add(startX, endY);
            series.add(endX, endY);
            series.addAnnotation("轻度污染", endX, endY + -0.4);
        }

        if (this.measurement.moderateLevel > 0) {
            series = moderateSeries;
            series.clearSeriesValues();
            if (series.getAnnotationCount() > 0) {
                series.removeAnnotation(0);
            }
            endY = valueToPosition(measurement.moderateLevel);
            series.add(startX, endY);
            series.add(endX, endY);
            series.addAnnotation("中度污染", endX, endY + -0.4);
        }

        if (this.measurement.severeLevel > 0) {
            series = severeSeries;
            series.clearSeriesValues();
            if (series.getAnnotationCount() > 0) {
                series.removeAnnotation(0);
            }
            endY = valueToPosition(measurement.severeLevel);
            series.add(startX, endY);
            series.add(endX, endY);
            series.addAnnotation("重度污染", endX, endY + -0.4);
        }
    }


    // piecewise linear mapping from concentration to chart position
    public static double valueToPosition(double value) {

        // Examples: 0.1 gives 3.33, 0.5 gives 10 + 0.2 / 0.2 = 11, and 2.0 gives 14 + 0.9 / 0.5 =
        // 15.8. A value exactly at a breakpoint takes the lower branch, which yields the same
        // position as the upper one would. Negative values stay in the first branch and map below
        // zero.
        double position = 0;
        if (value <= VALUE_BREAK_LOW) {
            position = value / SLOPE_LOW;

        } else if (value <= VALUE_BREAK_HIGH) {
            position = RANGE_BREAK_LOW + ((value - VALUE_BREAK_LOW) / SLOPE_MID);

        } else {
            position = RANGE_BREAK_HIGH + ((value - VALUE_BREAK_HIGH) / SLOPE_HIGH);
        }

        return position;
    }

    // inverse of valueToPosition
    public static double positionToValue(double position) {

        // Position 11 gives 0.3 + 1 × 0.2 = 0.5 and position 15.8 gives 1.1 + 1.8 × 0.5 = 2.0,
        // undoing the forward examples.
        double value = 0;
        if (position <= RANGE_BREAK_LOW) {
            value = SLOPE_LOW * position;

        } else if (position <= RANGE_BREAK_HIGH) {
            value = VALUE_BREAK_LOW + (position - RANGE_BREAK_LOW) * SLOPE_MID;

        } else {
            value = VALUE_BREAK_HIGH + (position - RANGE_BREAK_HIGH) * SLOPE_HIGH;
        }

        return value;
    }

    @Override
    public void onClick(View v) {

        // Clicks on ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.testback: {
                // Starts MainActivity explicitly and finishes, rather than only returning to the
                // previous screen.
                Intent it = new Intent();
                it.setClass(this, MainActivity.class);
                this.startActivity(it);
                finish();
                break;
            }
            case R.id.start: {
                Logger.debug(TAG, "mStartButton clicked");
                // The elapsed counter is reset before the sensor is asked to measure again.
                elapsedTime = 0;
                sensorController.sendPpmCommand();

                break;
            }

            case R.id.stop: {
                sensorController.sendStopPpmCommand();
                break;
            }
            case R.id.save: {
                // Stops the sensor before leaving; the null path means ResultActivity stores the
                // reading only.
                sensorController.sendStopPpmCommand();
                openResult(currentValue, null);
                break;

            }
            case R.id.capture: {
                share();
                break;
            }
        }
    }

    /**
     * Captures the screen, turns it into PNG bytes while recycling the bitmap, and attaches that
     * one image to each share target's content before opening the share panel with postListener.
     */
    private void share() {

        Bitmap bitmap = captureScreen(TestActivity.this);
        UMImage image = new UMImage(TestActivity.this, bitmapToBytes(bitmap, true));

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTargetUrl("http://www.meter-vendor.example");
        weixinContent.setShareImage(image);
        shareService.setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareImage(image);
        circleMedia.setTargetUrl("http://www.meter-vendor.example");
        shareService.setShareMedia(circleMedia);

        shareService.setShareMedia(image);

        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent("进口英国传感器，精度0.01PPM，甲醛3秒立即现身。是您生活的好帮手。");
        qzone.setTargetUrl("http://www.meter-vendor.example");
        qzone.setTitle("示例检测仪");
        qzone.setShareImage(image);
        shareService.setShareMedia(qzone);

        shareService.openShare(TestActivity.this, postListener);
    }

}
