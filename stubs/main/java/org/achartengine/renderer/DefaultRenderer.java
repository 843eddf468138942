/*
 * Stand-in for the chart library's renderer base (stubs/, see README): keeps its series renderers.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();

    public void a(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public void addSeriesRenderer(int index, SimpleSeriesRenderer renderer) {
        renderers.add(index, renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    /** Chart title. */
    public void a(String title) {
    }

    /** Axis title text size. */
    public void a(float size) {
    }

    /** Chart title text size. */
    public void b(float size) {
    }

    /** Labels text size. */
    public void c(float size) {
    }

    /** Margins: top, left, bottom, right. */
    public void a(int[] margins) {
    }
}
