/*
 * A process-wide singleton of plain mutable String fields. Nothing here stores or validates them,
 * so whichever code writes a field last wins and every reader sees the change at once. getInstance
 * creates the object lazily under the class lock, but the fields themselves are read and written
 * without any locking.
 */
package app.prayer;

/**
 * The settings that every screen reads, one public String field per setting. Every value is
 * text, also the numbers, because callers compare and parse them; none is ever null. The
 * defaults are Dhaka with the Karachi method; the settings store overwrites them at start.
 */
public final class PrayerSettings {

    /**
     * Set once by getInstance and never reset, so all callers share the same object for the life
     * of the process.
     */
    private static PrayerSettings instance;

    /** Location in decimal degrees, and the time zone in hours east of UTC. */
    public String latitude = "23.8103";
    /**
     * Longitude is positive east of Greenwich, e.g. 90.4125 for Dhaka.
     */
    public String longitude = "90.4125";
    public String timeZone = "6";

    /** Country (the city database's _id) and city shown for the location, or "none". */
    public String countryName = "Bangladesh";
    public String cityName = "Dhaka";

    /** One of the method names that PrayerTimes knows. */
    public String calculationMethod = "UnivOfIslamicScincesKarachi";
    /** Asr rule: "hanafi" or "shafi3i". */
    public String juristicMethod = "hanafi";
    /** "standard", or "sayfi" for summer time (one hour later). */
    public String timeType = "standard";
    /** Clock: "12" or "24". */
    public String timeFormat = "12";
    /** The recording of the azan: the name of the muezzin's raw sound. */
    public String muezzin = "mohammad_khalil_raml";

    /** Per prayer: "athan", "notification" or "none". */
    public String fajrAthan = "athan";
    /**
     * Shorouk defaults to none, so AthanService.schedule cancels its alarm instead of arming one
     * until the mode is changed.
     */
    public String shoroukAthan = "none";
    public String duhrAthan = "athan";
    public String asrAthan = "athan";
    public String maghribAthan = "athan";
    public String ishaAthan = "athan";

    /**
     * Manual times in minutes after midnight; "0" means computed. The settings' azan time picker
     * writes sunriseManual (Fajr azan), ishaAltManual (Dhuhr azan), asrManual, maghribManual and
     * ishaManual.
     */
    public String fajrManual = "0";
    public String fajrOffsetManual = "0";
    public String dhuhrManual = "0";
    public String sunsetManual = "0";
    public String asrManual = "0";
    public String maghribManual = "0";
    public String ishaManual = "0";
    public String sunriseManual = "0";
    public String ishaAltManual = "0";
    public String imsakManual = "0";
    public String maghribAltManual = "0";
    public String offsetManual = "0";

    /** Days added to the Hijri date. */
    public String tawil = "0";
    public String widgetBackgroundColor = "";
    /** "yes" once the user let the app ignore battery optimisation. */
    public String ingnore_battaryOptimizetion = "no";

    /** Returns the one instance, made with the defaults on first use. */
    public static synchronized PrayerSettings getInstance() {
        // The check runs under the class lock, so two threads calling at once still receive the
        // same instance.
        if (instance == null) {
            instance = new PrayerSettings();
        }
        return instance;
    }
}
