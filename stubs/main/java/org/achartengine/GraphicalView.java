/*
 * Stand-in for the chart library's chart view (stubs/, see README): draws each series as a plain
 * line within the renderer's x and y ranges, with the x and y labels at their positions.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

public class GraphicalView extends View {
    private static final int MARGIN = 40;
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double xMin = renderer.getXAxisMin();
        double xMax = renderer.getXAxisMax();
        double yMin = renderer.getYAxisMin();
        double yMax = renderer.getYAxisMax();
        // A range left unset stays 0 to 0 and draws nothing here, unlike AChartEngine, which fits
        // an unset range to the data.
        if (xMax <= xMin || yMax <= yMin) {
            return;
        }
        float left = MARGIN;
        float top = MARGIN / 2f;
        float width = getWidth() - MARGIN * 1.5f;
        float height = getHeight() - MARGIN * 1.5f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        paint.setTextSize(14);
        canvas.drawLine(left, top, left, top + height, paint);
        canvas.drawLine(left, top + height, left + width, top + height, paint);
        for (Map.Entry<Double, String> label : renderer.getYTextLabels().entrySet()) {
            float y = (float) (top + height - (label.getKey() - yMin) / (yMax - yMin) * height);
            canvas.drawText(label.getValue(), 0, y, paint);
        }
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            float x = (float) (left + (label.getKey() - xMin) / (xMax - xMin) * width);
            canvas.drawText(label.getValue(), x, top + height + MARGIN / 2f, paint);
        }
        // Every series is drawn against the y range of scale 0, while AChartEngine uses each
        // series' own scale; the renderer's title, legend, grid, margins and point style are also
        // not drawn here.
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(s < renderer.getSeriesRendererCount()
                    ? renderer.getSeriesRendererAt(s).getColor() : Color.BLUE);
            paint.setStrokeWidth(2);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (series.getX(i) - xMin) / (xMax - xMin) * width);
                float y = (float) (top + height - (series.getY(i) - yMin) / (yMax - yMin) * height);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, 3, paint);
                lastX = x;
                lastY = y;
            }
            for (int i = 0; i < series.getAnnotationCount(); i++) {
                float x = (float) (left + (series.getAnnotationX(i) - xMin) / (xMax - xMin) * width);
                float y = (float) (top + height - (series.getAnnotationY(i) - yMin) / (yMax - yMin) * height);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(series.getAnnotationAt(i), x, y, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }
}
