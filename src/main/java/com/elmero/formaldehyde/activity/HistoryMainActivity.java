/*
 * Shows a line chart of formaldehyde readings for one test place, with flat reference lines for
 * each configured pollution level. onCreate reads the levels once, then builds the dataset and the
 * renderer. The main series sits at index 0, and each threshold series is added only when its
 * level is positive. buildRenderer adds series renderers under the same conditions and in the same
 * order, so each series and its renderer share an index. onResume refills the place list that the
 * spinner adapter holds. fillSeries reads chartRenderer and seriesMain, so it can only run after
 * onCreate has built them.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.db.dao.DataDao;
import com.elmero.formaldehyde.db.dao.SceneDao;
import com.elmero.formaldehyde.model.ConfData;
import com.elmero.formaldehyde.model.FormaldehydeData;
import com.elmero.formaldehyde.model.SceneData;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.view.MySpinner;
import com.elmero.formaldehyde.view.ResultSpinnerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 历史界面
 */
public class HistoryMainActivity extends Activity {
    /**
     * TAG
     */
    final static String TAG = HistoryMainActivity.class.getSimpleName();
    /**
     * 最多存储记录数
     */
    private static final int MAX_RECORDS = 10;
    /**
     * y轴刻度最大序号
     */
    private static final int MAX_FORMAL_VALUE = 17;
    /**
     * x坐标范围长度
     */
    private static final double VISIBLE_X_RANGE = 10;
    /**
     * y坐标轴最大值
     */
    private static final double Y_AXIS_MAX = 17;
    /**
     * x坐标增长步长
     */
    private static final double X_STEP = 1;
    /**
     * 主数据Series的序号
     */
    private static final int SERIES_INDEX_0 = 0;
    /**
     * 记录缓存
     */
    List<SceneData> records = new ArrayList<SceneData>(MAX_RECORDS);
    /**
     * 场景列表
     */
    private MySpinner spaceSpinner;

    /**
     * 折线图主数据
     */
    XYSeries seriesMain;
    /**
     * 折线图优数据
     */
    private XYSeries excellentSeries;
    /**
     * 折线图良数据
     */
    private XYSeries goodSeries;
    /**
     * 轻度污染折线图数据
     */
    private XYSeries mildSeries;
    /**
     * 中度污染折线图数据
     */
    private XYSeries moderateSeries;
    /**
     * 重度污染折线图数据
     */
    private XYSeries severeSeries;
    /**
     * 曲线渲染器
     */
    private XYMultipleSeriesRenderer chartRenderer;
    /**
     * 折线图绘制控件
     */
    private GraphicalView chartView;

    /**
     * Read once in onCreate; null before then. Its level fields decide, through the same `> 0`
     * tests in onCreate, buildRenderer and updateSeriesPositions, which threshold series exist and
     * which get renderers and points.
     */
    private ConfData currentLevels = null;

    /**
     * Everything here runs in a fixed order: load the levels, set up the spinner, create the
     * series, place the threshold lines, then build the renderer and the view that draws them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);

        // The result is dereferenced at once, and it must be loaded before any series or renderer
        // is created, since both depend on its levels.
        currentLevels = new ConfDao().queryConf();
        Logger.debug(TAG, "carLevel:" + currentLevels.carLevel + ",furnitureLevel:" + currentLevels.furnitureLevel + ",homeLevel:" + currentLevels.homeLevel);

        this.spaceSpinner = (MySpinner) findViewById(R.id.spaceList);
        // The adapter gets the same records list that onResume clears and refills on each resume.
        ResultSpinnerAdapter adapter = new ResultSpinnerAdapter(this, records);
        adapter.setHeader("测试地点");
        this.spaceSpinner.setAdapter(adapter);
        // Selects the first entry without animation before the listener below is attached.
        spaceSpinner.setSelection(0, false);
        // The listener is handed this activity, so it can reach the chart state through the
        // non-private fillSeries and refreshChart.
        spaceSpinner.setOnItemSelectedEvenIfUnchangedListener(new HistorySpinnerListener(this));

        ViewGroup layout = (ViewGroup) findViewById(R.id.historycontent_layout);

        // build everything
        XYMultipleSeriesDataset data = new XYMultipleSeriesDataset();
        // The main series always sits at index 0. Threshold series are appended only when their
        // limit is positive; buildRenderer must use the same conditions so each series index has a
        // renderer at that index.
        seriesMain = new XYSeries("");
        data.addSeries(SERIES_INDEX_0, seriesMain);
        if (currentLevels.excellentLevel > 0) {
            excellentSeries = new XYSeries("");
            data.addSeries(excellentSeries);
        }
        if (currentLevels.goodLevel > 0) {
            goodSeries = new XYSeries("");
            data.addSeries(goodSeries);
        }
        if (currentLevels.mildLevel > 0) {
            mildSeries = new XYSeries("");
            data.addSeries(mildSeries);
        }
        if (currentLevels.moderateLevel > 0) {
            moderateSeries = new XYSeries("");
            data.addSeries(moderateSeries);
        }
        if (currentLevels.severeLevel > 0) {
            severeSeries = new XYSeries("");
            data.addSeries(severeSeries);
        }

        // Passing VISIBLE_X_RANGE as endX gives beginX 10 - 10 = 0. Each threshold line then spans
        // x 0 to 10, the whole visible x axis set in configureRenderer. This must follow the
        // series creation above, because it writes into those series.
        updateSeriesPositions(VISIBLE_X_RANGE, currentLevels);

        // Reads currentLevels to decide how many threshold renderers to add, so it must match the
        // dataset built above.
        chartRenderer = buildRenderer(Color.RED);
        configureRenderer(chartRenderer, "", Color.RED);

        // The view keeps the dataset and renderer, so later changes to seriesMain and to the x
        // labels appear once refreshChart asks for a redraw.
        chartView = ChartFactory.getLineChartView(this, data, chartRenderer);
        // 添加行曲图到布局上
        layout.addView(chartView, new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * Clears before loading, so returning to the screen does not append a second copy of every
     * place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
        records.clear();
        SceneDao sceneDao = new SceneDao();
        sceneDao.loadAll(records);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(TAG, "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    /**
     * 读取指定测试地点的记录，把最近的几条填入主数据曲线
     *
     * @param series    先被清空的曲线
     * @param beginTime 测试地点的id
     */
    void fillSeries(XYSeries series, long beginTime) {
        // Only the newest MAX_RECORDS readings are plotted. For example, 25 readings give
        // startIndex 15, so items 15 to 24 land at x 0.3, 1.3 … 9.3, inside the 0 to 10 visible
        // range. Fewer than 10 readings are plotted from index 0.
        series.clear();
        // Drops the date labels of the place shown before, so only labels for the new points
        // remain.
        chartRenderer.clearXTextLabels();
        // Labels show month and day only, for example "03-07".
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd");
        DataDao dataDao = new DataDao();
        ArrayList<FormaldehydeData> readings = new ArrayList<FormaldehydeData>();
        // Readings for the given place key are loaded into a fresh list on each call.
        dataDao.loadByScene(beginTime, readings);
        int length = readings.size();
        int startIndex = 0;
        if (length > MAX_RECORDS) {
            startIndex = length - MAX_RECORDS;
        }
        Logger.debug(TAG, "count : " + length + " , startIndex : " + startIndex);
        // Points start 0.3 to the right of the y axis and move by X_STEP each step.
        double x = 0.3;
        for (int i = startIndex; i < length; i++) {
            FormaldehydeData reading = readings.get(i);
            // Readings are plotted as chart positions. The y axis labels use the reverse mapping,
            // positionToValue, so a point's height lines up with its concentration label.
            double y = TestActivity.valueToPosition(reading.numerical);
            seriesMain.add(x, y);
            Logger.debug(TAG, "dataNumerical : " + reading.numerical + ",  y : " + y);
            // reading.date is taken as epoch milliseconds by Date(long).
            String label = fmt.format(new Date(reading.date));
            // The label sits at the same x as its point, so each point gets its own date under the
            // axis.
            chartRenderer.addXTextLabel(x, label);
            x += X_STEP;
        }
    }


    /**
     * 定义行曲线颜色样式
     *
     * @param color 主数据曲线颜色
     * @return 曲线渲染器
     */
    private XYMultipleSeriesRenderer buildRenderer(int color) {
        PointStyle style = PointStyle.CIRCLE;
        Paint.Align align = Paint.Align.RIGHT;
        float textSize = getResources().getDimension(R.dimen.test_annotations_textsize);
        float pointSize = getResources().getDimension(R.dimen.test_line_size);
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        // The main series renderer goes in at index 0 to pair with seriesMain.
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(color);
        r.setPointStyle(style);
        r.setFillPoints(true);
        r.setLineWidth(pointSize);
        // Adds a fill that runs from the main line out to the chart bounds.
        XYSeriesRenderer.FillOutsideLine fill = new XYSeriesRenderer.FillOutsideLine(XYSeriesRenderer.FillOutsideLine.Type.BOUNDS_ALL);
        fill.setColor(0xff00ff00);
        r.addFillOutsideLine(fill);
        renderer.addSeriesRenderer(SERIES_INDEX_0, r);

        // Each renderer here is added only when the same level test in onCreate added a series. If
        // one condition differs, every later series would be drawn with the wrong renderer or with
        // none. All threshold lines are red. Their black labels are right-aligned, so a label
        // placed at a line's right end is drawn to the left of that point.
        if (currentLevels.excellentLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(style);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(Color.BLACK);
            r.setAnnotationsTextSize(textSize);
            r.setAnnotationsTextAlign(align);
            renderer.addSeriesRenderer(r);
        }

        if (currentLevels.goodLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(style);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(Color.BLACK);
            r.setAnnotationsTextSize(textSize);
            r.setAnnotationsTextAlign(align);
            renderer.addSeriesRenderer(r);
        }
        if (currentLevels.mildLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(style);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(Color.BLACK);
            r.setAnnotationsTextSize(textSize);
            r.setAnnotationsTextAlign(align);
            renderer.addSeriesRenderer(r);
        }
        if (currentLevels.moderateLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(style);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(Color.BLACK);
            r.setAnnotationsTextSize(textSize);
            r.setAnnotationsTextAlign(align);
            renderer.addSeriesRenderer(r);
        }
        if (currentLevels.severeLevel > 0) {
            r = new XYSeriesRenderer();
            r.setColor(Color.RED);
            r.setPointStyle(style);
            r.setFillPoints(true);
            r.setLineWidth(pointSize);
            r.setAnnotationsColor(Color.BLACK);
            r.setAnnotationsTextSize(textSize);
            r.setAnnotationsTextAlign(align);
            renderer.addSeriesRenderer(r);
        }

        return renderer;
    }


    /**
     * 设置折线图控件详情
     *
     * @param renderer 曲线渲染器
     * @param title    图表标题
     * @param color    颜色
     */
    private void configureRenderer(XYMultipleSeriesRenderer renderer, String title, int color) {
        renderer.j(true);
        renderer.z(0xFFF7F7F7);
        renderer.t(0);
        // Asks for 17 y labels, one per step from 0 to MAX_FORMAL_VALUE.
        renderer.setYLabels(MAX_FORMAL_VALUE);

        // The same size is used for tick labels and axis titles.
        float textSize = getResources().getDimension(R.dimen.test_labels_text_size);
        renderer.setLabelsTextSize(textSize);
        renderer.setXLabelsAlign(Paint.Align.RIGHT);
        float pointSize = getResources().getDimension(R.dimen.test_line_size);
        renderer.setPointSize(pointSize);
        renderer.b(color);
        renderer.k(false);
        renderer.n(false);
        // Panning is off on both axes, so the view stays fixed at x 0 to 10 and y 0 to 17.
        renderer.setPanEnabled(false, false);
        renderer.r(false);

        int topMargin = getResources().getDimensionPixelSize(R.dimen.test_series_render_top_margin);
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.test_series_render_left_margin);
        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.test_series_render_bottom_margin);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.test_series_render_right_margin);
        Logger.debug(TAG, "topMargin: " + topMargin + ", leftMargin: " + leftMargin);
        // achartengine takes margins in the order top, left, bottom, right.
        renderer.setMargins(new int[]{topMargin, leftMargin, bottomMargin, rightMargin});

        renderer.b(Color.GRAY);
        renderer.x(Color.GRAY);
        renderer.setLabelsColor(Color.WHITE);
        renderer.setAxesColor(Color.WHITE);
        renderer.setAxisTitleTextSize(textSize);

        renderer.setChartTitle(title);
        renderer.setXTitle("（日期）");
        renderer.setYTitle("（毫克每立方）");

        // The x range 0 to VISIBLE_X_RANGE matches the span of the threshold lines and the ten
        // plotted points. The y range 0 to Y_AXIS_MAX matches the label positions 0 to
        // MAX_FORMAL_VALUE.
        renderer.setXAxisMin(0.0);
        renderer.setXAxisMax(VISIBLE_X_RANGE);
        renderer.setYAxisMin(0.0);
        renderer.setYAxisMax(Y_AXIS_MAX);

        //y轴显示不同的label
        for (int i = 0; i <= MAX_FORMAL_VALUE; i++) {
            // Each whole-number position 0 to 17 is labelled with the concentration that
            // positionToValue gives for it, at two decimals, so a value of 0.1 shows as "0.10".
            double formalValue = TestActivity.positionToValue(i);
            Logger.debug(TAG, "formalValue : " + formalValue);
            renderer.addYTextLabel(i, String.format("%.2f", formalValue));
        }
    }

    /**
     * 更新图表
     */
    final void refreshChart() {
        Logger.debug(TAG, "updateChart");
        // postInvalidate only schedules a redraw, so it can be called from any thread once
        // chartView exists.
        chartView.postInvalidate();
    }

    /**
     * Redraws every active threshold line as a flat segment from endX - VISIBLE_X_RANGE to endX,
     * at the position of its level. It tests currentLevels but reads heights from levels; onCreate
     * passes the same object for both.
     */
    private void updateSeriesPositions(double endX, ConfData levels) {
        // With endX 10 this gives beginX 0.
        double beginX = endX - VISIBLE_X_RANGE;
        Logger.debug(TAG, "setLinePosition， endX : " + endX + ", endX : " + endX);

        //优
        if (currentLevels.excellentLevel > 0) {
            // Clearing the old points and the single old annotation first means repeated calls
            // still leave two points and one label per line.
            excellentSeries.clearSeriesValues();
            if (excellentSeries.getAnnotationCount() > 0) {
                excellentSeries.removeAnnotation(0);
            }
            double y = TestActivity.valueToPosition(levels.excellentLevel);
            excellentSeries.add(beginX, y);
            excellentSeries.add(endX, y);
            // The label sits at the right end of the line, 0.4 position units below it.
            excellentSeries.addAnnotation("优", endX, y + (-0.4));
        }

        //良
        if (currentLevels.goodLevel > 0) {
            goodSeries.clearSeriesValues();
            if (goodSeries.getAnnotationCount() > 0) {
                goodSeries.removeAnnotation(0);
            }
            double y = TestActivity.valueToPosition(levels.goodLevel);
            goodSeries.add(beginX, y);
            goodSeries.add(endX, y);
            goodSeries.addAnnotation("良", endX, y + (-0.4));
        }

        //轻度污染
        if (currentLevels.mildLevel > 0) {
            mildSeries.clearSeriesValues();
            if (mildSeries.getAnnotationCount() > 0) {
                mildSeries.removeAnnotation(0);
            }
            double y = TestActivity.valueToPosition(levels.mildLevel);
            mildSeries.add(beginX, y);
            mildSeries.add(endX, y);
            mildSeries.addAnnotation("轻度污染", endX, y + (-0.4));
        }

        //中度污染
        if (currentLevels.moderateLevel > 0) {
            moderateSeries.clearSeriesValues();
            if (moderateSeries.getAnnotationCount() > 0) {
                moderateSeries.removeAnnotation(0);
            }
            double y = TestActivity.valueToPosition(levels.moderateLevel);
            moderateSeries.add(beginX, y);
            moderateSeries.add(endX, y);
            moderateSeries.addAnnotation("中度污染", endX, y + (-0.4));
        }

        //重度污染
        if (currentLevels.severeLevel > 0) {
            severeSeries.clearSeriesValues();
            if (severeSeries.getAnnotationCount() > 0) {
                severeSeries.removeAnnotation(0);
            }
            double y = TestActivity.valueToPosition(levels.severeLevel);
            severeSeries.add(beginX, y);
            severeSeries.add(endX, y);
            severeSeries.addAnnotation("重度污染", endX, y + (-0.4));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //使屏幕返回时，退出Activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Closes the screen on back; the event still passes to the default handling
            // afterwards.
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
