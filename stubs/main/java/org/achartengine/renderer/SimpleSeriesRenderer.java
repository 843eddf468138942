/*
 * Stand-in for the chart library's series renderer (stubs/, see README): keeps the colour.
 */
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    private int color = 0xFF0000FF;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
