/*
 * A stateless static helper using the spherical initial-bearing formula. It takes any coordinates
 * and needs no setup.
 */
package app.prayer;

/**
 * The qibla: the initial great-circle bearing from a place to the Kaaba in Makkah.
 */
public final class QiblaCalculator {
    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;

    /**
     * Returns the bearing in degrees clockwise from true north, 0 to 360, from the place at
     * longitude/latitude (degrees; note the order) to the Kaaba.
     */
    public static float calculateDirection(double longitude, double latitude) {
        double phi = Math.toRadians(latitude);
        double phiK = Math.toRadians(KAABA_LATITUDE);
        double deltaLambda = Math.toRadians(KAABA_LONGITUDE - longitude);
        double bearing = Math.toDegrees(Math.atan2(Math.sin(deltaLambda),
                Math.cos(phi) * Math.tan(phiK) - Math.sin(phi) * Math.cos(deltaLambda)));
        // atan2 gives -180 to 180. Adding 360 and taking the remainder maps that to 0 up to 360,
        // e.g. -45 becomes 315.
        return (float) ((bearing + 360.0) % 360.0);
    }
}
