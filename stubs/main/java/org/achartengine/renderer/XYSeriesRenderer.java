/*
 * Stand-in for the chart library's XY series renderer (stubs/, see README). The point style is
 * kept; the other settings are taken and ignored.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    private PointStyle pointStyle;

    public void setPointStyle(PointStyle style) {
        this.pointStyle = style;
    }

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    /** Whether points are filled. */
    public void f(boolean fill) {
    }

    /** Sets the line width. */
    public void b(float width) {
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
    }

    /** Annotation text colour. */
    public void d(int color) {
    }

    /** Annotation text size. */
    public void e(float size) {
    }

    /** Annotation text alignment. */
    public void b(Paint.Align align) {
    }

    public static class FillOutsideLine {
        public enum Type {
            BOUNDS_ALL
        }

        public FillOutsideLine(Type type) {
        }

        public void setColor(int color) {
        }
    }
}
