/*
 * Stand-in for the chart library's point style (stubs/, see README): only the style the app names.
 */
package org.achartengine.chart;

public enum PointStyle {
    /**
     * AChartEngine also offers X, TRIANGLE, SQUARE, DIAMOND and POINT.
     */
    CIRCLE
}
