/*
 * Stand-in for the chart library's time series (stubs/, see README): dates kept as millisecond x.
 */
package org.achartengine.model;

import java.util.Date;

public class TimeSeries extends XYSeries {

    public TimeSeries(String title) {
        super(title);
    }

    public void add(Date date, double value) {
        add(date.getTime(), value);
    }
}
