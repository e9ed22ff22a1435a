package app.prayer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QiblaCalculatorTest {

    /** The bearing to the Kaaba, longitude first; west of north comes out as 270..360, not negative. */
    @Test
    public void greatCircleBearingToTheKaaba() {
        assertEquals(277.6, QiblaCalculator.calculateDirection(90.4125, 23.8103), 0.2);
        assertEquals(58.5, QiblaCalculator.calculateDirection(-74.0060, 40.7128), 0.2);
        // Due south of the Kaaba the bearing is north.
        assertEquals(0.0, QiblaCalculator.calculateDirection(39.8262, 10.0), 0.01);
    }
}
