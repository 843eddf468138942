/*
 * Stand-in for the chart library's XY renderer (stubs/, see README). It keeps the x range, the y
 * range of each scale and the axis labels; the other settings are taken and ignored.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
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

    /** Sets the lowest x shown. */
    public synchronized void a(double min) {
        xMin = min;
    }

    /** Sets the highest x shown. */
    public synchronized void b(double max) {
        xMax = max;
    }

    /** Sets the lowest y shown. */
    public void c(double min) {
        c(min, 0);
    }

    /** Sets the highest y shown. */
    public void d(double max) {
        d(max, 0);
    }

    public synchronized void c(double min, int scale) {
        yMin[scale] = min;
    }

    public synchronized void d(double max, int scale) {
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

    /** Adds an x axis label. */
    public synchronized void b(double x, String text) {
        xLabels.put(x, text);
    }

    /** Clears the x axis labels. */
    public synchronized void ad() {
        xLabels.clear();
    }

    /** Adds a y axis label. */
    public void c(double y, String text) {
        a(y, text, 0);
    }

    /** Adds a y axis label of a scale. */
    public synchronized void a(double y, String text, int scale) {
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

    /** X axis title. */
    public void b(String title) {
    }

    /** Y axis title. */
    public void c(String title) {
    }

    /** Y axis title of a scale. */
    public void b(String title, int scale) {
    }

    /** Axes colour. */
    public void b(int color) {
    }

    /** Labels colour. */
    public void c(int color) {
    }

    /** Y labels colour. */
    public void f(int color) {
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
    public void w(int count) {
    }

    /** Legend text size. */
    public void g(float size) {
    }

    /** Point size. */
    public void k(float size) {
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

    /** Whether x and y can pan. */
    public void a(boolean x, boolean y) {
    }

    /** Whether the chart is clickable. */
    public void r(boolean clickable) {
    }

    /** X labels alignment. */
    public void b(Paint.Align align) {
    }

    /** Y labels alignment of a scale. */
    public void a(Paint.Align align, int scale) {
    }

    /** Y axis alignment of a scale. */
    public void b(Paint.Align align, int scale) {
    }
}
