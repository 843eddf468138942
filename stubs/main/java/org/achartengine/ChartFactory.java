/*
 * Stand-in for the chart library's factory (stubs/, see README).
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    /** A line chart view of the dataset. */
    public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                  XYMultipleSeriesRenderer renderer) {
        // No check that dataset and renderer have matching series counts, unlike AChartEngine,
        // which throws in that case.
        return new GraphicalView(context, dataset, renderer);
    }
}
