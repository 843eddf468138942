/*
 * Exercises the chart helpers and the manifest's headset receiver under Robolectric. Receiver
 * toasts are counted through ShadowToast. EmptyChartBuilder's datasets and renderers are checked
 * field by field. ChartView is drawn into a real bitmap in native graphics mode, then dragged and
 * released.
 */
package com.elmero.formaldehyde.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartsAndReceiverTest {

    @Test
    public void headsetToastReceiverInTheManifestToastsOnPlugAndUnplug() {
        // Broadcasts go through the Application, so only a receiver declared in the manifest can
        // answer them.
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        // Idling delivers the broadcast and shows the toast before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
        // With no state extra the receiver shows nothing, so the count stays at 2.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void chartBuilderDatasetsHoldWhatTheyAreHanded() {
        EmptyChartBuilder builder = new EmptyChartBuilder();
        // Titles, x arrays and y arrays pair up by index, so the second series is "b", with its
        // single point (3, 30).
        XYMultipleSeriesDataset xy = builder.createXYDataset(new String[] { "a", "b" },
                Arrays.asList(new double[] { 1, 2 }, new double[] { 3 }),
                Arrays.asList(new double[] { 10, 20 }, new double[] { 30 }));
        assertEquals(2, xy.getSeriesCount());
        XYSeries b = xy.getSeriesAt(1);
        assertEquals("b", b.getTitle());
        assertEquals(3.0, b.getX(0), 0);
        assertEquals(30.0, b.getY(0), 0);

        // Dates become x values in milliseconds since the epoch, so new Date(5000) gives x 5000.
        XYMultipleSeriesDataset time = builder.createTimeDataset(new String[] { "t" },
                Collections.singletonList(new Date[] { new Date(5000) }), Arrays.asList(new double[] { 0.2 }));
        assertEquals(5000.0, time.getSeriesAt(0).getX(0), 0);
        assertEquals(0.2, time.getSeriesAt(0).getY(0), 0);

        // Categories are named by 1-based index, "Project 1" and "Project 2", not by the title
        // "c".
        CategorySeries category = builder.createCategoryDataset("c", new double[] { 4, 5 });
        assertEquals("Project 1", category.getCategory(0));
        assertEquals("Project 2", category.getCategory(1));
        assertEquals(5.0, category.getValue(1), 0);

        // The first two category names are 2007 and 2008; titles and values keep their list
        // positions.
        MultipleCategorySeries multiple = builder.createMultipleCategoryDataset("m",
                Arrays.asList(new String[] { "x" }, new String[] { "y" }),
                Arrays.asList(new double[] { 1 }, new double[] { 2 }));
        assertEquals("2007", multiple.getCategory(0));
        assertEquals("2008", multiple.getCategory(1));
        assertEquals("y", multiple.getTitles(1)[0]);
        assertEquals(2.0, multiple.getValues(1)[0], 0);

        // The value array alone supplies the y values, one item per value.
        XYMultipleSeriesDataset multi = builder.createMultiSeriesDataset(new String[] { "s" },
                Arrays.asList(new double[] { 7, 8 }));
        assertEquals(2, multi.getSeriesAt(0).getItemCount());
        assertEquals(8.0, multi.getSeriesAt(0).getY(1), 0);
    }

    @Test
    public void chartBuilderRenderersHoldColoursStylesAndRanges() {
        EmptyChartBuilder builder = new EmptyChartBuilder();
        // One series renderer per colour, in order, each with the point style at the same index.
        XYMultipleSeriesRenderer xy = builder.createXYRenderer(new int[] { Color.RED, Color.BLUE },
                new PointStyle[] { PointStyle.CIRCLE, PointStyle.CIRCLE });
        assertEquals(2, xy.getSeriesRendererCount());
        assertEquals(Color.BLUE, xy.getSeriesRendererAt(1).getColor());
        assertEquals(PointStyle.CIRCLE, ((XYSeriesRenderer) xy.getSeriesRendererAt(0)).getPointStyle());

        // Axis bounds go in as xMin, xMax, yMin, yMax, and the assertion reads them back in that
        // order.
        builder.applyChartStyle(xy, "title", "x", "y", 1, 9, -2, 4, Color.GRAY, Color.LTGRAY);
        assertEquals(Arrays.asList(1.0, 9.0, -2.0, 4.0),
                Arrays.asList(xy.getXAxisMin(), xy.getXAxisMax(), xy.getYAxisMin(), xy.getYAxisMax()));

        DefaultRenderer category = builder.createCategoryRenderer(new int[] { Color.GREEN });
        assertEquals(Color.GREEN, category.getSeriesRendererAt(0).getColor());
        assertEquals(Color.YELLOW, builder.createSimpleXYRenderer(new int[] { Color.YELLOW }).getSeriesRendererAt(0).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartViewDrawsItsDataAndSpringsBackAfterADrag() throws Exception {
        // Built with a null attribute set, as code does when it creates the view without a layout.
        ChartView chart = new ChartView(RuntimeEnvironment.getApplication(), null);
        chart.setData(new String[] { "1", "2", "3" }, new String[] { "0", "10", "20" }, new int[] { 5, 25, 15 }, "甲醛");
        // layout() gives the view its 480 by 520 size without a parent, and the pixel positions
        // below rely on that size.
        chart.layout(0, 0, 480, 520);
        Bitmap bitmap = Bitmap.createBitmap(480, 520, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        File png = new File("target/screens/chart-view.png");
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The y axis, and the point of value 25 at x 40 + 55, y 460 - 60 * 25 / 10 = 310.
        assertEquals(Color.BLACK, bitmap.getPixel(40, 300) | 0xFF000000);
        assertTrue(Color.alpha(bitmap.getPixel(95, 310)) > 0);
        // A missing value (-999) is joined to neither neighbour: nothing is drawn below the x labels.
        chart.setData(new String[] { "1", "2", "3" }, new String[] { "0", "10", "20" }, new int[] { 5, -999, 15 }, "甲醛");
        // Erasing to transparent lets any stray drawing show up as nonzero alpha.
        bitmap.eraseColor(Color.TRANSPARENT);
        chart.draw(new Canvas(bitmap));
        // Row 500 lies below the x labels, and any line running to the -999 point would cross it.
        for (int x = 0; x < 480; x++) {
            assertEquals("pixel " + x, 0, Color.alpha(bitmap.getPixel(x, 500)));
        }

        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp; only their actions and x positions matter here.
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 100, 0));
        // Dragging 100 px to the right scrolls by -50: half the finger's travel, with the opposite
        // sign.
        assertEquals(-50, chart.getScrollX());
        chart.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 100, 0));
        // One second of looper time lets the spring-back scroll finish; computeScroll is called by
        // hand because no frame is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chart.computeScroll();
        assertEquals(0, chart.getScrollX());
    }
}
