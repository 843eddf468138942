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

    /**
     * These setters ignore their values, as does FillOutsideLine, while AChartEngine applies them
     * when drawing the series.
     */
    public void setFillPoints(boolean fill) {
    }

    public void setLineWidth(float width) {
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
    }

    public void setAnnotationsColor(int color) {
    }

    public void setAnnotationsTextSize(float size) {
    }

    public void setAnnotationsTextAlign(Paint.Align align) {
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
