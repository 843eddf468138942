/*
 * Stand-in for the chart library's XY renderer (stubs/, see README). It keeps the x range, the y
 * range of each scale and the axis labels; the other settings are taken and ignored.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
    /**
     * Unset ends stay 0 here, while AChartEngine marks them unset and fits the range to the data.
     */
    private double xMin;
    private double xMax;
    private final double[] yMin;
    private final double[] yMax;
    private final Map<Double, String> xLabels = new TreeMap<Double, String>();
    private final Map<Double, String> yLabels = new TreeMap<Double, String>();

    public XYMultipleSeriesRenderer() {
        this(1);
    }

    public XYMultipleSeriesRenderer(int scales) {
        yMin = new double[scales];
        yMax = new double[scales];
    }

    public synchronized void setXAxisMin(double min) {
        xMin = min;
    }

    public synchronized void setXAxisMax(double max) {
        xMax = max;
    }

    public void setYAxisMin(double min) {
        setYAxisMin(min, 0);
    }

    public void setYAxisMax(double max) {
        setYAxisMax(max, 0);
    }

    public synchronized void setYAxisMin(double min, int scale) {
        yMin[scale] = min;
    }

    public synchronized void setYAxisMax(double max, int scale) {
        yMax[scale] = max;
    }

    public synchronized double getXAxisMin() {
        return xMin;
    }

    public synchronized double getXAxisMax() {
        return xMax;
    }

    public synchronized double getYAxisMin() {
        return yMin[0];
    }

    public synchronized double getYAxisMax() {
        return yMax[0];
    }

    public synchronized void addXTextLabel(double x, String text) {
        xLabels.put(x, text);
    }

    public synchronized void clearXTextLabels() {
        xLabels.clear();
    }

    public void addYTextLabel(double y, String text) {
        addYTextLabel(y, text, 0);
    }

    /**
     * Labels for any scale but 0 are dropped, while AChartEngine keeps y labels for each scale.
     */
    public synchronized void addYTextLabel(double y, String text, int scale) {
        if (scale == 0) {
            yLabels.put(y, text);
        }
    }

    public synchronized Map<Double, String> getXTextLabels() {
        return new TreeMap<Double, String>(xLabels);
    }

    public synchronized Map<Double, String> getYTextLabels() {
        return new TreeMap<Double, String>(yLabels);
    }

    /**
     * These setters ignore their values, unlike AChartEngine, which applies them when drawing.
     */
    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setYTitle(String title, int scale) {
    }

    /** A colour setting the app gives; ignored. */
    public void b(int color) {
    }

    public void setLabelsColor(int color) {
    }

    public void setAxesColor(int color) {
    }

    /** X labels colour. */
    public void x(int color) {
    }

    /** Margins colour. */
    public void z(int color) {
    }

    /** Legend height. */
    public void t(int height) {
    }

    /** Number of y labels. */
    public void setYLabels(int count) {
    }

    public void setAxisTitleTextSize(float size) {
    }

    public void setPointSize(float size) {
    }

    /** Whether the grid shows. */
    public void g(boolean show) {
    }

    /** Whether the legend shows. */
    public void j(boolean show) {
    }

    /** Whether zoom buttons show. */
    public void k(boolean show) {
    }

    /** Whether zooming is on. */
    public void n(boolean enabled) {
    }

    public void setPanEnabled(boolean x, boolean y) {
    }

    /** Whether the chart is clickable. */
    public void r(boolean clickable) {
    }

    public void setXLabelsAlign(Paint.Align align) {
    }

    public void setYLabelsAlign(Paint.Align align, int scale) {
    }

    public void setYAxisAlign(Paint.Align align, int scale) {
    }
}
