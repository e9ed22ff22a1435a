/*
 * Computes one day's prayer times and related periods for a location from a Calendar and a
 * PrayerSettings, and returns them as zero-padded "HH:MM" strings. The constructor parses the
 * settings strings, derives solar noon and the sun's declination from a day count, then finds
 * fajr, sunrise, asr, sunset and isha as hour angles around noon. Each time becomes whole minutes
 * after midnight, or a manual value when its setting string is not "0". The minutes go through a
 * twelve-slot array that may be shifted back by 720 once, and are then copied back into fields.
 * The getters read those fields, and many parse another getter's string by fixed character
 * positions; two getters overwrite fields, so some results depend on call order.
 */
package app.prayer;

import android.util.Log;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

/**
 * All state is in public mutable fields, and only the constructor and two getters write them.
 */
public final class PrayerTimes {
    /**
     * Longitude is subtracted from the noon angle, so a larger longitude gives an earlier noon;
     * timeZone is added to it as hours.
     */
    public double timeZone, longitude, latitude;
    /**
     * Minutes after midnight; after the shift and manual substitution they can be negative or
     * above 1440.
     */
    public int maghribMinutes, dhuhrMinutes, dhuhrAzanMinutes, ishaMinutes, fajrMinutes, morningForbiddenStartMinutes, morningForbiddenEndMinutes, dhuhrLateMinutes, noonForbiddenStartMinutes, noonForbiddenEndMinutes, fajrAzanMinutes , asrMinutes , asrFinalMinutes, sunriseMinutes;
    public int[] prayerMinutes;
    /**
     * The hour values are fractional local hours, and the angles are solar altitudes in degrees,
     * negative below the horizon.
     */
    public double noonHours, declination, fajrHours, fajrAngle, sunsetHours, sunriseHours, ishaHours, ishaAngle, asrHours;
    /**
     * The getters slice their own output with substring(0, 2) and substring(3, 5), which works
     * only while this pattern gives two-digit, non-negative parts.
     */
    public DecimalFormat timeFormat;

    public String calculationMethod, asrMethod, madhab;
    /**
     * Only the value 12 enables reduction; hours above 12 lose 12, while 0 and 12 are shown
     * unchanged.
     */
    public int hourFormat = 12;
    public double fajrFixed,ishaFixed,dhuhrFixed;

    /**
     * Pairings used by the constructor: sunriseFixed feeds fajrAzanMinutes, dhuhrFixed feeds
     * sunriseMinutes, sunsetFixed feeds dhuhrMinutes, and ishaFixedAlt feeds both dhuhrAzanMinutes
     * and dhuhrLateMinutes.
     */
    public double sunriseFixed;
    public double sunsetFixed;
    public double asrFixed;
    public double maghribFixed;
    public double ishaFixedAlt;
    /**
     * Every numeric setting must parse, or construction throws. The choice between computed and
     * manual minutes reads PrayerSettings.getInstance(), not the prayerSettings argument.
     */
    public PrayerTimes(Calendar time, PrayerSettings prayerSettings) {

        int year = time.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, and the day-count formula below needs January as 1.
        int month = time.get(Calendar.MONTH) + 1;
        int day = time.get(Calendar.DAY_OF_MONTH);

        // Any integer other than 12, such as 24, gives 24-hour output in the getters.
        hourFormat=Integer.parseInt(prayerSettings.timeFormat);
        longitude=Double.parseDouble(prayerSettings.longitude);
        latitude=Double.parseDouble(prayerSettings.latitude);
        timeZone=Double.parseDouble(prayerSettings.timeZone);
        calculationMethod=prayerSettings.calculationMethod;
        madhab=prayerSettings.juristicMethod;
        asrMethod=prayerSettings.timeType;
        // Each manual value is parsed whether or not it is used. A non-numeric string throws
        // NumberFormatException and stops construction. This includes fajrOffsetManual,
        // imsakManual, maghribAltManual and offsetManual, whose results are not stored.
        fajrFixed=Double.parseDouble(prayerSettings.fajrManual.toString());
        Double.parseDouble(prayerSettings.fajrOffsetManual.toString());
        dhuhrFixed=Double.parseDouble(prayerSettings.dhuhrManual.toString());
        sunsetFixed=Double.parseDouble(prayerSettings.sunsetManual.toString());
        asrFixed=Double.parseDouble(prayerSettings.asrManual.toString());
        maghribFixed=Double.parseDouble(prayerSettings.maghribManual.toString());
        ishaFixed=Double.parseDouble(prayerSettings.ishaManual.toString());
        sunriseFixed=Double.parseDouble(prayerSettings.sunriseManual.toString());
        ishaFixedAlt=Double.parseDouble(prayerSettings.ishaAltManual.toString());
        Double.parseDouble(prayerSettings.imsakManual.toString());
        Double.parseDouble(prayerSettings.maghribAltManual.toString());
        Double.parseDouble(prayerSettings.offsetManual.toString());



        timeFormat = new DecimalFormat("00");

        // Integer casts truncate each term, and month must be 1-based. On 2000-01-01 the
        // value is 734000 - 3500 + 30 + 1 - 730531.5 = -0.5, and earlier dates give negative
        // values.
        double julianDate = 367 * year - (int) ((7 * (year + (int) ((month + 9) / 12))) / 4) + (int) ((275 * month) / 9) + day - 730531.5;

        // Starts at 280.461 degrees on day 0 and advances 0.9856474 degrees per day.
        double equationOfTime = 0.9856474 * julianDate + 280.461;

        // fixAngle only reduces values above 360, so a negative result, possible for early dates,
        // passes through unchanged.
        equationOfTime = fixAngle(equationOfTime);

        // Starts at 357.528 degrees on day 0 and advances 0.9856003 degrees per day.
        double solarAnomalyFactor = 0.9856003 * julianDate + 357.528;

        solarAnomalyFactor = fixAngle(solarAnomalyFactor);

        // The factor 0.017453292 converts degrees to radians for Math.sin; the two sine terms add
        // at most about 1.935 degrees.
        double sunEclipticLongitude = equationOfTime + (1.915 * Math.sin(solarAnomalyFactor * 0.017453292))
                + (0.02 * Math.sin(2 * solarAnomalyFactor * 0.017453292));

        sunEclipticLongitude = fixAngle(sunEclipticLongitude);

        // Multiplied into radians here, so later sin and cos calls use eclipticObliquity directly.
        double eclipticObliquity = (23.439 - (0.0000004 * julianDate)) * 0.017453292;

        // The factor 57.29577951 converts radians back to degrees.
        double rightAscension = Math.atan(Math.tan(sunEclipticLongitude * 0.017453292)
                * Math.cos(eclipticObliquity)) * 57.29577951;

        // Math.atan only returns -90 to 90 degrees, so this moves rightAscension into the same
        // quadrant as sunEclipticLongitude: +180 between 90 and 270, +360 from 270 up to 360.
        // A value of exactly 90 gets no shift.
        if (sunEclipticLongitude > 90 && sunEclipticLongitude < 270) {

            rightAscension += 180;

        } else if (sunEclipticLongitude >= 270 && sunEclipticLongitude < 360) {

            rightAscension += 360;

        }

        // Starts at 100.46 degrees on day 0 and advances 0.985647352 degrees per day.
        double geoAvgLongitude = 100.46 + 0.985647352 * julianDate;

        geoAvgLongitude = fixAngle(geoAvgLongitude);

        double asc = rightAscension - geoAvgLongitude;

        // One addition of 360 lifts any negative difference, since both terms lie within 0 to 450.
        if (asc < 0) {
            asc += 360;
        }

        // Dividing by 15 turns degrees into hours. With asc 180, longitude 45 and timeZone 3, the
        // value is (180 - 45) / 15 + 3 = 12.0.
        double timeAsc = ((asc - longitude) / 15) + timeZone;

        // noonHours may gain an hour in "sayfi" mode, but timeAsc does not, so every time below is
        // measured from the unshifted noon.
        noonHours = timeAsc;

        // Declination is kept in degrees and is read again by hourAngle through the field.
        declination = Math.asin(Math.sin(eclipticObliquity)
                * Math.sin((sunEclipticLongitude * 0.017453292))) * 57.29577951;

        // Calculates prayer times
        // Calculate sunrise

        double hourAngle = hourAngle(-0.8333);

        // Adding the hour angle gives the crossing after noon. Subtracting it gives the
        // crossing before noon.
        sunsetHours = (hourAngle / 15) + timeAsc;

        sunriseHours = timeAsc - (hourAngle / 15);

        // Names are matched ignoring case. For an unmatched name, fajrAngle and ishaAngle stay 0,
        // which is the horizon. UmmAlQuraUniv, GulfRegion and Qatar set no ishaAngle, so isha here
        // uses 0 until the fixed-interval block below replaces it.
        if (calculationMethod.equalsIgnoreCase("MuslimWorldLeague")) {

            fajrAngle = -18;
            ishaAngle = -17;

        } else if (calculationMethod.equalsIgnoreCase("IslamicSocietyOfNorthAmerica")) {

            fajrAngle = -15;
            ishaAngle = -15;

        } else if (calculationMethod.equalsIgnoreCase("EgytionGeneralAuthorityofSurvey")) {

            fajrAngle = -19.5;
            ishaAngle = -17.5;

        } else if (calculationMethod.equalsIgnoreCase("UmmAlQuraUniv")) {

            fajrAngle = -18.5;


        } else if (calculationMethod.equalsIgnoreCase("UnivOfIslamicScincesKarachi")) {

            fajrAngle = -18;
            ishaAngle = -18;


        } else if (calculationMethod.equalsIgnoreCase("InstituteOfGeophysicsUniversityOfTehran")) {

            fajrAngle = -17.7;
            ishaAngle = -14;


        } else if (calculationMethod.equalsIgnoreCase("ShiaIthnaAshariLevaInstituteQum")) {

            fajrAngle = -16;
            ishaAngle = -14;

        } else if (calculationMethod.equalsIgnoreCase("GulfRegion")) {

            fajrAngle = -19.5;

        } else if (calculationMethod.equalsIgnoreCase("TheMinistryofAwqafandIslamicAffairsinKuwait")) {

            fajrAngle = -18;
            ishaAngle = -17.5;

        } else if (calculationMethod.equalsIgnoreCase("Qatar")) {

            fajrAngle = -18;

        } else if (calculationMethod.equalsIgnoreCase("MajlisUgamaIslamSingapuraSingapore")) {

            fajrAngle = -20;
            ishaAngle = -18;

        } else if (calculationMethod.equalsIgnoreCase("FederationofIslamicOrganizationsinFrance")) {

            fajrAngle = -12;
            ishaAngle = -12;

        } else if (calculationMethod.equalsIgnoreCase("DirectorateOfReligiousAffairsTurkey")) {

            fajrAngle = -18;
            ishaAngle = -17;

        } else if (calculationMethod.equalsIgnoreCase("SpiritualAdministrationOfMuslimsOfRussia")) {

            fajrAngle = -16;
            ishaAngle = -15;

        }

        // A more negative angle gives a larger hour angle, so fajr moves earlier; for example, -18
        // falls before -15.
        double hourAngle1 = hourAngle(fajrAngle);

        // Fajr is before noon, so its hour angle is subtracted; isha below is after noon, so it is
        // added.
        fajrHours = timeAsc - (hourAngle1 / 15);

        hourAngle1 = hourAngle(ishaAngle);

        ishaHours = timeAsc + (hourAngle1 / 15);

        // For these methods, isha is a fixed 2 or 1.5 hours after sunsetHours instead of an
        // angle. HijriDate reads the day of the time argument. If it throws IOException, 1.5
        // hours is used.
        if (calculationMethod.equalsIgnoreCase("UmmAlQuraUniv") || calculationMethod.equalsIgnoreCase("GulfRegion")
                || calculationMethod.equalsIgnoreCase("Qatar")) {

            try {

                HijriDate hijriDate = new HijriDate(time);

                if (hijriDate.isRamadan()) {

                    ishaHours = sunsetHours + 2;

                } else {

                    ishaHours = sunsetHours + 1.5;

                }

            } catch (IOException e) {

                ishaHours = sunsetHours + 1.5;

            }

        }

        double declinerad = declination;

        // The shadow factor is 1 unless madhab equals "hanafi" ignoring case, which makes it 2;
        // any other text keeps 1.
        double shafi = 1;

        if (madhab.equalsIgnoreCase("hanafi")) {

            shafi = 2;

        }

        // The result is the sun's zenith angle at asr in degrees. With latitude and declination
        // both 21, tan(0) is 0, so factor 1 gives atan(1) = 45 and factor 2 gives about 63.43.
        double shadow = (Math.atan(shafi + Math.tan(Math.abs(latitude - declinerad) * 0.017453292)) * 57.29577951);

        // Converts zenith angle to altitude: 45 stays 45, while 63.43 becomes about 26.57, a lower
        // sun and so a later asr.
        double as = 90 - shadow;


        double hourAngle2 = hourAngle(as);

        // Asr is in the afternoon, so its hour angle is added to noon.
        asrHours = (hourAngle2 / 15) + timeAsc;

        // Every hour value gains one hour, including an isha already set from sunsetHours;
        // declination and the angles stay unchanged.
        if(asrMethod.equalsIgnoreCase("sayfi")){

            fajrHours=fajrHours+1;
            sunriseHours=sunriseHours+1;
            noonHours=noonHours+1;
            asrHours=asrHours+1;

            sunsetHours=sunsetHours+1;
            ishaHours=ishaHours+1;

        }


        // Twelve slots; the layout is given where the array is filled.
        prayerMinutes=new int[12];

        // A setting counts as computed only when it is exactly the string "0", so "0.0" selects
        // the manual value 0. A manual value is truncated, so 330.9 becomes 330. With fajrHours
        // 4.51, toMinutes gives 271, and fajrMinutes is 272.
        if (PrayerSettings.getInstance().fajrManual.equals("0"))
        fajrMinutes = (int) (toMinutes(fajrHours) + 1);
        else
            fajrMinutes = (int) (fajrFixed);
        // The computed case uses the same fajrHours plus 1 as fajrMinutes, so the two match unless
        // the manual values differ.
        if (PrayerSettings.getInstance().sunriseManual.equals("0"))
        fajrAzanMinutes = (int) (toMinutes(fajrHours) + 1);
        else
            fajrAzanMinutes = (int) (sunriseFixed);

        // Sunrise gets no added minute here; getSunriseTime adds one when formatting.
        if (PrayerSettings.getInstance().dhuhrManual.equals("0"))
        sunriseMinutes = (int) (toMinutes(sunriseHours));
        else
            sunriseMinutes = (int) (dhuhrFixed);

        // With sunriseMinutes 330, morningForbiddenStartMinutes becomes 331 and
        // morningForbiddenEndMinutes becomes 347.
        morningForbiddenStartMinutes = (int) (sunriseMinutes + 1);
        morningForbiddenEndMinutes = (int) (sunriseMinutes+16 + 1);
        // Dhuhr is noon plus 3 minutes, and the noon-forbidden window below is placed from this
        // value.
        if (PrayerSettings.getInstance().sunsetManual.equals("0"))
            dhuhrMinutes = (int) (toMinutes(noonHours)+3);
        else
            dhuhrMinutes = (int) (sunsetFixed);

        // The TimeNow and prayer log lines only write to the Android log and change no field.
        Log.d("TimeNow",""+ toMinutes(noonHours));

        // dhuhrAzanMinutes and dhuhrLateMinutes are set by the same rule, so they are equal after
        // construction, and the shift moves both by 720.
        if (PrayerSettings.getInstance().ishaAltManual.equals("0"))
            dhuhrAzanMinutes = (int) (toMinutes(noonHours)+4);
        else
            dhuhrAzanMinutes = (int) (ishaFixedAlt);

        Log.d("TimeNow",""+ dhuhrAzanMinutes);
        Log.d("TimeNow",""+ toMinutes(noonHours));
        if (PrayerSettings.getInstance().ishaAltManual.equals("0"))
            dhuhrLateMinutes = (int) (toMinutes(noonHours)+4);
        else
            dhuhrLateMinutes = (int) (ishaFixedAlt);

        Log.d("TimeNow",""+ dhuhrLateMinutes);

        // The window is based on dhuhrMinutes after any manual substitution, so a manual dhuhr
        // moves it as well.
        noonForbiddenStartMinutes =  dhuhrMinutes-5;

        noonForbiddenEndMinutes = dhuhrMinutes;

        if (PrayerSettings.getInstance().asrManual.equals("0"))
            asrMinutes = (int) (toMinutes(asrHours)+1);
        else
            asrMinutes= (int) (asrFixed);

        // Only asrFinalMinutes goes into the array; asrMinutes receives the matching shift
        // separately further down.
        asrFinalMinutes= asrMinutes;

        // Maghrib is sunset plus 3 minutes; getSunsetTime and the tahajjud and chasht calculations
        // subtract those 3 again.
        if (PrayerSettings.getInstance().maghribManual.equals("0"))
            maghribMinutes = (int) (toMinutes(sunsetHours)+3);
        else
            maghribMinutes = (int) (maghribFixed);


        if (PrayerSettings.getInstance().ishaManual.equals("0"))
            ishaMinutes = (int) (toMinutes(ishaHours)+3);
        else
            ishaMinutes = (int) (ishaFixed);

        // Array layout: index 0 is two minutes before fajrMinutes. Indices 8 to 10 are 18, 3 and 0
        // minutes before maghribMinutes. The loop below and the copy after it depend on this order.
        prayerMinutes[0]=fajrMinutes-2;

        prayerMinutes[1]=fajrMinutes;

        prayerMinutes[2]= morningForbiddenStartMinutes;

        prayerMinutes[3]=morningForbiddenEndMinutes;

        prayerMinutes[4]=noonForbiddenStartMinutes;

        prayerMinutes[5]=noonForbiddenEndMinutes;

        prayerMinutes[6]=dhuhrLateMinutes;

        prayerMinutes[7]=asrFinalMinutes;

        prayerMinutes[8]=maghribMinutes-18;

        prayerMinutes[9]=maghribMinutes-3;

        prayerMinutes[10]=maghribMinutes;

        prayerMinutes[11]=ishaMinutes;




        // once any time passes 24 hours, shift every time back by 12 hours
        boolean da =true;
        // The while body runs once because of the break at its end, so at most one 720-minute shift
        // happens. The test is strict: a value of exactly 1440 is not shifted. A value of 1450
        // becomes 730, but a value above 2160 still ends above 1440. Isha, the last index, is not
        // tested: at high latitudes in summer it falls after midnight on a day whose other times
        // are right.
        while (da) {
            for(int down=0; down < prayerMinutes.length - 1; down++) {
                if (prayerMinutes[down] > 1440) {


                    // Once any tested slot is above 1440, every one of the twelve slots is
                    // shifted, including isha.
                    for (int veriti = 0; veriti < prayerMinutes.length; veriti++) {
                        prayerMinutes[veriti] = prayerMinutes[veriti] - 720;
                        da = false;

                    }
                    break;
                }
            }
            break;
        }





        // Indices 1 to 7, 10 and 11 are copied back to fields. asrMinutes, sunriseMinutes,
        // fajrAzanMinutes, dhuhrAzanMinutes and dhuhrMinutes are not in the array, so they get the
        // same shift here; the getters read all of these fields.
        if (!da) {
            asrMinutes = asrMinutes - 720;
            sunriseMinutes = sunriseMinutes - 720;
            fajrAzanMinutes = fajrAzanMinutes - 720;
            dhuhrAzanMinutes = dhuhrAzanMinutes - 720;
            dhuhrMinutes = dhuhrMinutes - 720;
        }
        fajrMinutes = prayerMinutes[1];
        morningForbiddenStartMinutes=prayerMinutes[2];
        morningForbiddenEndMinutes= prayerMinutes[3];
        noonForbiddenStartMinutes=prayerMinutes[4];

        noonForbiddenEndMinutes=prayerMinutes[5];
        dhuhrLateMinutes= prayerMinutes[6];
        asrFinalMinutes=prayerMinutes[7];
        maghribMinutes=prayerMinutes[10];
        ishaMinutes=prayerMinutes[11];

        // This logs the array object's default toString, which shows its type and hash code, not
        // the values.
        Log.d("prayer",""+ prayerMinutes.toString());

    }

    /**
     * Above 360, keeps the fractional part of a / 360 and scales it back. For example, 725 gives
     * 2.01389, and the fraction 0.01389 times 360 is 5. Exactly 360 and negative inputs come back
     * unchanged.
     */
    public static double fixAngle(double a) {
        if (a > 360) {
            a = a / 360;
            a = (a - ((int) a)) * 360;
        }
        return a;
    }

    /**
     * The hour is truncated toward zero and the minutes are rounded up, so 4.51 gives 240 +
     * ceil(30.6) = 271, and 4.999 gives 300. Casting a NaN input to int gives 0 for both parts, so
     * the result is 0.
     */
    public static int toMinutes(double a) {
        int hour = (int) a;
        int min = (int) Math.ceil((a - hour) * 60);
        return (hour * 60 + min);
    }

    /**
     * Returns the angle between noon and the moment the sun stands at the given altitude, from 0
     * to 180 degrees. Where the ratio leaves the range -1 to 1, because the sun never reaches that
     * altitude on that day, Math.acos gives NaN. The minute value then reduces to its added offset
     * through toMinutes.
     */
    public double hourAngle(double angle) {

        double r1 = Math.sin(angle * 0.017453292);

        double r2 = Math.sin(declination * 0.017453292);

        double r3 = Math.sin((latitude) * 0.017453292);

        r2 = r2 * r3;

        r1 = r1 - r2;

        r2 = Math.cos(declination * 0.017453292);

        r3 = Math.cos((latitude) * 0.017453292);

        r1 = r1 / (r2 * r3);

        return Math.acos(r1) * 57.29577951;

    }


    public  String getMaghribStartTime() {

        // Java's / and % keep the sign of a negative value; this getter alone borrows afterwards,
        // so -10 gives hours -1 and minutes 50.
        int hours = maghribMinutes / 60;
        int minutes = maghribMinutes % 60;
        if (minutes < 0){
            hours = hours - 1;
            minutes = 60 + minutes;
        }
        // With 1110 minutes, hours 18 and minutes 30 give "18:30", or "06:30" in 12-hour mode. At
        // 1500 minutes, hour 25 becomes 13.
        if(hourFormat == 12 && hours > 12) {
            hours = hours-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(hours)).append(":").append(timeFormat.format(minutes));

        String timeyHere=sb.toString();

        return timeyHere;
    }

    /**
     * The result is 19 minutes before getMaghribStartTime, so "18:10" gives "17:51". Because it
     * parses the already formatted string, the hour it starts from is 12-hour based in that mode.
     */
    public  String getAsrEndTime() {

        String timeyHere=getMaghribStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-19;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }



        NumberFormat x = new DecimalFormat("00");
        String time2= x.format(showFajrTime1);
        String mins2=x.format(showFajrTime2);
        String timeqwe=time2+":"+mins2;


        String firsthere=timeqwe.substring(0, 2);
        int hourshere=Integer.parseInt(firsthere);
        String secondhere=timeqwe.substring(3, 5);
        int minuteshere=Integer.parseInt(secondhere);

        if (minuteshere < 0){
            hourshere = hourshere - 1;
            minuteshere = 60 + minuteshere;
        }
        if(hourFormat == 12 &&  hourshere > 12) {
            hourshere = hourshere-12;
        }
        int fianlH=hourshere+0;
        int fianlHm=minuteshere+0;
        StringBuilder sb2=new StringBuilder();
        sb2.append(timeFormat.format(fianlH)).append(":").append(timeFormat.format(fianlHm));

        String timeyHere2=sb2.toString();

        return timeyHere2;
    }

    /**
     * Formats dhuhrAzanMinutes directly; unlike getMaghribStartTime, it does not borrow for a
     * negative remainder.
     */
    public  String getDhuhrAzanTime() {

        int Time1 =dhuhrAzanMinutes/60;
        int Time2 =dhuhrAzanMinutes%60;

        if(hourFormat == 12 &&  Time1 > 12) {
            Time1 = Time1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(Time1)).append(":").append(timeFormat.format(Time2));

        String timeyHere=sb.toString();


        return timeyHere;
    }

    /**
     * The result is 18 minutes before getMaghribStartTime, using the same fixed-position parse.
     */
    public  String getEveningForbiddenStartTime() {

        String timeyHere = getMaghribStartTime();
        String first = timeyHere.substring(0, 2);
        int hours = Integer.parseInt(first);
        String second = timeyHere.substring(3, 5);
        int minutes = Integer.parseInt(second);
        int showFajrTime1 = hours;
        int showFajrTime2 = minutes - 18;
        if (showFajrTime2 < 0) {
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }


        NumberFormat x = new DecimalFormat("00");
        String time2 = x.format(showFajrTime1);
        String mins2 = x.format(showFajrTime2);
        String timeqwe = time2 + ":" + mins2;

        String firsthere = timeqwe.substring(0, 2);
        int hourshere = Integer.parseInt(firsthere);
        String secondhere = timeqwe.substring(3, 5);
        int minuteshere = Integer.parseInt(secondhere);

        if (minuteshere < 0) {
            hourshere = hourshere - 1;
            minuteshere = 60 + minuteshere;
        }
        if (hourFormat == 12 && hourshere > 12) {
            hourshere = hourshere - 12;
        }
        int fianlH = hourshere + 0;
        int fianlHm = minuteshere + 0;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(timeFormat.format(fianlH)).append(":").append(timeFormat.format(fianlHm));

        String timeyHere2 = sb2.toString();


        return timeyHere2;
    }

    /**
     * The result is 4 minutes before getMaghribStartTime. The borrow covers only one hour, which
     * is enough for offsets under 60.
     */
    public  String getEveningForbiddenEndTime() {

        String timeyHere=getMaghribStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-4;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 && showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * This builds on getSunriseTime, which is sunriseMinutes plus 1, and subtracts 1 again. The
     * result shows sunriseMinutes unless the 12-hour reduction already applied.
     */
    public  String getFajrEndTime() {

        String timeyHere=getSunriseTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int a =hours;
        int b =minutes-1;
        if (b < 0){
            a = a - 1;
            b = 60 + b;
        }

        if(hourFormat == 12 &&  a> 12) {
            a = a-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(a)).append(":").append(timeFormat.format(b));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * getIshaEndTime and getSehriEndTime parse this string, so its two-digit layout is a
     * precondition for both.
     */
    public  String getFajrStartTime() {

        int Time1 =fajrMinutes/60;
        int Time2 =fajrMinutes%60;

        if(hourFormat == 12 &&  Time1 > 12) {
            Time1 = Time1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(Time1)).append(":").append(timeFormat.format(Time2));

        String timeyHere=sb.toString();

        return timeyHere;
    }


    /**
     * Integer division followed by multiplying by 60 and adding the remainder rebuilds
     * maghribMinutes exactly. For a non-negative value the result matches getMaghribStartTime, and
     * the parse round trip adds zero minutes.
     */
    public  String getIftarTime() {

        int Time3 =maghribMinutes;
        int Time1 =(Time3/60)*60;
        int Time2 =Time3%60;
        int i =Time1+Time2;
        int or=i/60;
        int ir=i%60;

        if(hourFormat == 12 &&  or > 12) {
            or= or-12;
        }

        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(or)).append(":").append(timeFormat.format(ir));

        String timeyHere=sb.toString();


        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int showFajrTime1 =hours;
        int showFajrTime2 =minutes+0;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb2=new StringBuilder();
        sb2.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb2.toString();

        return timeyHere2;
    }

    /**
     * Both noon-forbidden getters parse this output, so in 12-hour mode their hours are already
     * reduced.
     */
    public  String getDhuhrStartTime() {

        int Time3 =dhuhrMinutes;
        int Time1 =Time3/60;
        int Time2 =Time3%60;
        int a =Time1;
        int b =Time2;

        if(hourFormat == 12 &&  a > 12) {
            a = a-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(a)).append(":").append(timeFormat.format(b));

        String timeyHere=sb.toString();

        return timeyHere;
    }

    /**
     * The result is 3 minutes before getMaghribStartTime.
     */
    public  String getSunsetTime() {

        String timeyHere=getMaghribStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-3;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 && showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * Formats fajrAzanMinutes, which is set from fajrHours or sunriseFixed, not from the array.
     */
    public  String getFajrAzanTime() {

        int Time1 =fajrAzanMinutes/60;
        int Time2 =fajrAzanMinutes%60;
        int a =Time1;
        int b =Time2;

        if(hourFormat == 12 &&  a > 12) {
            a = a-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(a)).append(":").append(timeFormat.format(b));

        String timeyHere=sb.toString();

        return timeyHere;
    }

    /**
     * Adds zero minutes to getAsrStartTime, so for well-formed input the string is the same.
     */
    public  String getAsrAzanTime() {

        String timeyHere=getAsrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);
        int showFajrTime1 =hours;
        int showFajrTime2 =minutes+0;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 && showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * ishaMinutes can pass midnight. For example, 1470 gives "24:30" in 24-hour mode and "12:30"
     * in 12-hour mode, since 24 is above 12.
     */
    public  String getIshaStartTime() {

        int Time3 = ishaMinutes ;
        int Time1 =Time3/60;
        int Time2 =Time3%60;
        int a =Time1;
        int b =Time2;

        if(hourFormat == 12 &&  a > 12) {
            a = a-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(a)).append(":").append(timeFormat.format(b));

        String timeyHere=sb.toString();

        return timeyHere;
    }

    /**
     * Formats asrMinutes, not asrFinalMinutes; the constructor leaves the two equal, and
     * getDhuhrEndTime and getAsrAzanTime build on this result.
     */
    public  String getAsrStartTime() {

        int hours = asrMinutes / 60;
        int minutes = asrMinutes % 60;
        if(hourFormat == 12 &&  hours > 12) {
            hours = hours-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(hours)).append(":").append(timeFormat.format(minutes));

        String timeyHere=sb.toString();

        return timeyHere;
    }

    /**
     * The result is 1 minute before getAsrStartTime.
     */
    public  String getDhuhrEndTime() {

        String timeyHere=getAsrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-1;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();



        return timeyHere2;
    }

    /**
     * Adds zero minutes to getMaghribStartTime, so for well-formed input the string is the same.
     */
    public  String getMaghribAzanTime() {

        String timeyHere=getMaghribStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours+0;
        int showFajrTime2 =minutes+0;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();

        return timeyHere2;
    }

    /**
     * The result is 1 minute before getFajrStartTime, and getSehriEndTime is 3 minutes
     * before it.
     */
    public  String getIshaEndTime() {

        String timeyHere=getFajrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-1;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * Besides returning a string, this overwrites noonForbiddenEndMinutes with the displayed hour
     * and minute. In 12-hour mode, getDhuhrStartTime has already reduced the hour, so the stored
     * value is 12-hour based. A result of "18:30" in 24-hour mode becomes 18:29 and stores 1109.
     */
    public  String getNoonForbiddenEndTime() {

        String timeyHere=getDhuhrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-1;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }
        if (showFajrTime2 >= 60){
            showFajrTime1 = showFajrTime1 + 1;
            showFajrTime2 = showFajrTime2 % 60;
        }

        if(showFajrTime1 >= 24){
            showFajrTime1 = showFajrTime1 % 24;
        }
        noonForbiddenEndMinutes=(showFajrTime1 * 60)+showFajrTime2;

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }


    /**
     * Besides returning a string, this overwrites morningForbiddenEndMinutes with getSunriseTime
     * plus 15 minutes, wrapped at 24 hours. The value can differ from the one set in the constructor.
     */
    public  String getMorningForbiddenEndTime() {

        String timeyHere=getSunriseTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        // A carry past 59 minutes moves to the next hour, so "06:50" becomes 07:05, or 425
        // minutes.
        int showFajrTime2 =minutes+15;
        if (showFajrTime2 >= 60){
            showFajrTime1 = showFajrTime1 + 1;
            showFajrTime2 = showFajrTime2 % 60;
        }

        if(showFajrTime1 >= 24){
            showFajrTime1 = showFajrTime1 % 24;
        }
        morningForbiddenEndMinutes=(showFajrTime1 * 60)+showFajrTime2;

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * The result is 5 minutes before getDhuhrStartTime, with the hour wrapped at 24.
     */
    public String getNoonForbiddenStartTime() {

        String timeyHere=getDhuhrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-5;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }
        if (showFajrTime2 >= 60){
            showFajrTime1 = showFajrTime1 + 1;
            showFajrTime2 = showFajrTime2 % 60;
        }

        if(showFajrTime1 >= 24){
            showFajrTime1 = showFajrTime1 % 24;
        }


        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * One minute is added and carried into the hour, so sunriseMinutes 359 shows "06:00".
     * getFajrEndTime and getMorningForbiddenEndTime parse this result.
     */
    public  String getSunriseTime() {

        int Time1 =sunriseMinutes/60;
        int Time2 =sunriseMinutes%60;
        int a =Time1;
        int b =Time2+1;

        if (b >= 60){
            a = a + 1;
            b = b % 60;
        }
        if(hourFormat == 12 &&  a > 12) {
            a = a-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(a)).append(":").append(timeFormat.format(b));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * Adds zero minutes to getIshaStartTime, so for well-formed input the string is the same.
     */
    public  String getIshaAzanTime() {

        String timeyHere=getIshaStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes+0;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * The result is 1 minute before getIshaStartTime.
     */
    public  String getMaghribEndTime() {

        String timeyHere=getIshaStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-1;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * The result is 3 minutes before fajr, so "04:02" gives "03:59", borrowing one hour at most.
     */
    public  String getSehriEndTime() {

        String timeyHere=getFajrStartTime();
        String first=timeyHere.substring(0, 2);
        int hours=Integer.parseInt(first);
        String second=timeyHere.substring(3, 5);
        int minutes=Integer.parseInt(second);

        int showFajrTime1 =hours;
        int showFajrTime2 =minutes-3;
        if (showFajrTime2 < 0){
            showFajrTime1 = showFajrTime1 - 1;
            showFajrTime2 = 60 + showFajrTime2;
        }

        if(hourFormat == 12 &&  showFajrTime1 > 12) {
            showFajrTime1 = showFajrTime1-12;
        }
        StringBuilder sb=new StringBuilder();
        sb.append(timeFormat.format(showFajrTime1)).append(":").append(timeFormat.format(showFajrTime2));

        String timeyHere2=sb.toString();


        return timeyHere2;
    }

    /**
     * Ishraq ends one minute before Chasht begins.
     */
    public String getIshraqEndTime() {
        return formatMinutes(chashtStartMinutes() - 1);
    }

    /**
     * Chasht (Duha) begins when a quarter of the daylight has passed: sunrise (sunriseMinutes) plus
     * a quarter of the time up to sunset, which is 3 minutes before Maghrib (maghribMinutes).
     */
    public String getChashtStartTime() {
        return formatMinutes(chashtStartMinutes());
    }

    /**
     * Tahajjud begins at the middle of the night, halfway from sunset to the next Fajr.
     */
    public String getTahajjudStartTime() {
        int sunset = maghribMinutes - 3;
        // Adding 1440 to fajr puts it on the next day before halving. With maghribMinutes 1110 and
        // fajrMinutes 272, sunset is 1107, and (272 + 1440 - 1107) / 2 is 302. 1107 + 302 = 1409
        // gives 23:29, and % 1440 wraps any sum past midnight.
        return formatMinutes((sunset + (fajrMinutes + 1440 - sunset) / 2) % 1440);
    }

    private int chashtStartMinutes() {
        // Integer division truncates. With sunriseMinutes 330 and maghribMinutes 1110, (1107 -
        // 330) / 4 is 194, so chasht starts at 524, which is 08:44.
        return sunriseMinutes + (maghribMinutes - 3 - sunriseMinutes) / 4;
    }

    /**
     * "HH:MM" of minutes after midnight, with the same 12-hour rule as the other getters.
     */
    private String formatMinutes(int minutes) {
        // No borrow is applied, so a negative input gives negative parts. In 12-hour mode, 785
        // gives hour 13 and shows "01:05".
        int hours = minutes / 60;
        if (hourFormat == 12 && hours > 12) {
            hours = hours - 12;
        }
        return timeFormat.format(hours) + ":" + timeFormat.format(minutes % 60);
    }
}
