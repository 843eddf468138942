/*
 * Stand-in for the chart library's XY series (stubs/, see README). It keeps its points and
 * annotations for real, because the app reads them back.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final String title;
    private final List<double[]> points = new ArrayList<double[]>();
    private final List<String> annotations = new ArrayList<String>();
    private final List<double[]> annotationPoints = new ArrayList<double[]>();

    public XYSeries(String title) {
        this(title, 0);
    }

    /**
     * The scale is dropped, unlike AChartEngine, which keeps it to pick the series' y axis.
     */
    public XYSeries(String title, int scale) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Points stay in insertion order, with duplicates kept, while AChartEngine keeps them ordered
     * by x.
     */
    public synchronized void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    public synchronized void remove(int index) {
        points.remove(index);
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    /** Clears the points and the annotations. */
    public synchronized void clear() {
        points.clear();
        annotations.clear();
        annotationPoints.clear();
    }

    /** Clears the points and keeps the annotations. */
    public synchronized void clearSeriesValues() {
        points.clear();
    }

    public synchronized void addAnnotation(String text, double x, double y) {
        annotations.add(text);
        annotationPoints.add(new double[] { x, y });
    }

    public synchronized void removeAnnotation(int index) {
        annotations.remove(index);
        annotationPoints.remove(index);
    }

    public synchronized int getAnnotationCount() {
        return annotations.size();
    }

    public synchronized String getAnnotationAt(int index) {
        return annotations.get(index);
    }

    public synchronized double getAnnotationX(int index) {
        return annotationPoints.get(index)[0];
    }

    public synchronized double getAnnotationY(int index) {
        return annotationPoints.get(index)[1];
    }
}
