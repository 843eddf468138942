/*
 * Checks TestActivity's chart rules directly: the static mapping between value and position, and
 * how readings fed through TestDataCallback move points and the x range. The reading tests build a
 * real TestActivity and enable its sensorController. They then set elapsedTime so that each value
 * lands one second after a chosen x.
 */
package com.elmero.formaldehyde.activity;

import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {

    @Test
    public void valueAndPositionMapAtAndBesideTheBreaks() {
        // The breaks are at 0.3 and 1.1 (positions 10 and 14), and each piece has its own slope:
        // below 0.3, 0.27 sits one position lower, about 33.3 per unit; between the breaks, 0.32
        // gives 10 + 0.02 × 5 = 10.1; above 1.1, 1.2 gives 14 + 0.1 × 2 = 14.2.
        assertEquals(10.0, TestActivity.valueToPosition(0.3), 1e-9);
        assertEquals(9.0, TestActivity.valueToPosition(0.27), 1e-9);
        assertEquals(10.1, TestActivity.valueToPosition(0.32), 1e-9);
        assertEquals(14.0, TestActivity.valueToPosition(1.1), 1e-9);
        assertEquals(13.5, TestActivity.valueToPosition(1.0), 1e-9);
        assertEquals(14.2, TestActivity.valueToPosition(1.2), 1e-9);

        // The same six pairs run backward, so positionToValue must invert each piece exactly,
        // within 1e-9.
        assertEquals(0.3, TestActivity.positionToValue(10), 1e-9);
        assertEquals(0.27, TestActivity.positionToValue(9), 1e-9);
        assertEquals(0.32, TestActivity.positionToValue(10.1), 1e-9);
        assertEquals(1.1, TestActivity.positionToValue(14), 1e-9);
        assertEquals(1.0, TestActivity.positionToValue(13.5), 1e-9);
        assertEquals(1.2, TestActivity.positionToValue(14.2), 1e-9);
    }

    private static TestActivity readingsScreen() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.sensorController.setEnabled(true);
        return activity;
    }

    /** One reading a second after the last point at lastX. */
    private static void readingAfter(TestActivity activity, double lastX) {
        activity.series0.add(lastX, 1);
        // Setting elapsedTime 1000 ms back is what puts the new point about one second past lastX.
        activity.elapsedTime = System.currentTimeMillis() - 1000;
        new TestDataCallback(activity).onDataValue(20);
    }

    @Test
    public void firstReadingDropsTheOriginPoint() {
        TestActivity activity = readingsScreen();
        // With only the origin point present, the first value replaces it instead of adding a
        // second point.
        activity.series0.add(0, 0);
        new TestDataCallback(activity).onDataValue(20);
        assertEquals(1, activity.series0.getItemCount());
        assertEquals(1.0, activity.series0.getX(0), 0.1);
    }

    @Test
    public void xRangeMovesOnBy25WhenReadingsPass50AndEachFurther25() {
        TestActivity activity = readingsScreen();
        // A reading near x 41 stays inside the initial range, whose max is 50.
        readingAfter(activity, 40);
        assertEquals(50.0, activity.renderer.getXAxisMax(), 0);

        // The reading near 50.5 passes 50: the max goes to 74 and the min to 24, and the excellent
        // guide line, read by reflection, is redrawn across the same 24 to 74.
        readingAfter(activity, 49.5);
        assertEquals(74.0, activity.renderer.getXAxisMax(), 0);
        assertEquals(24.0, activity.renderer.getXAxisMin(), 0);
        XYSeries line = ReflectionHelpers.getField(activity, "excellentSeries");
        assertEquals(24.0, line.getX(0), 0);
        assertEquals(74.0, line.getX(1), 0);

        // A reading near 63 moves nothing; the one near 75.5 passes 74, and both ends move on by
        // 25, to 49 and 99.
        readingAfter(activity, 62);
        assertEquals(74.0, activity.renderer.getXAxisMax(), 0);
        readingAfter(activity, 74.5);
        assertEquals(99.0, activity.renderer.getXAxisMax(), 0);
        assertEquals(49.0, activity.renderer.getXAxisMin(), 0);
    }
}
