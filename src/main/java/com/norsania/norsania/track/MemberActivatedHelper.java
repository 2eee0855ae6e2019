/*
 * Derives reporting values from a member activation timestamp in "yyyy-MM-dd HH:mm:ss" form: the
 * activation year and month, and the whole days and calendar months since then. Every getter
 * returns "N/A" for a null or empty string, and the two elapsed-time getters also return it when
 * parsing fails.
 */
package com.norsania.norsania.track;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class MemberActivatedHelper {

    private final String memberActivated;


    private MemberActivatedHelper(String memberActivated) {
        this.memberActivated = memberActivated;
    }


    public static MemberActivatedHelper getFor(String activated) {
        return new MemberActivatedHelper(activated);
    }

    /**
     * Takes the first four characters and the sixth and seventh, turning "yyyy-MM-..." into
     * "yyyy_MM"; the string must have at least seven characters.
     */
    public String getMonthActivated() {
        if (!TextUtils.isEmpty(memberActivated)) {
            return memberActivated.substring(0, 4) + "_" +
                   memberActivated.substring(5, 7);
        } else {
            return "N/A";
        }
    }

    public String getDaysSinceActivated() {
        if (!TextUtils.isEmpty(memberActivated)) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(memberActivated);
                Calendar activatedCalendar = Calendar.getInstance();
                activatedCalendar.setTime(date);
                // Parsing uses the device's default time zone, so the elapsed time is measured in
                // that zone.
                long elapsedMillis = currentTimeMillis - activatedCalendar.getTimeInMillis();
                // Integer division truncates to whole days, so 36 hours elapsed gives "1", and an
                // activation in the future gives zero or a negative count.
                int daysBetween = (int) (elapsedMillis / (24 * 60 * 60 * 1000));
                return String.valueOf(daysBetween);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "N/A";
    }

    public String getMonthsSinceActivated() {
        if (!TextUtils.isEmpty(memberActivated)) {
            try {

                long currentTimeMillis = System.currentTimeMillis();
                Date currentDate = new Date(currentTimeMillis);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date memberActivatedDate = format.parse(memberActivated);

                // get difference in months
                int activatedInMonths = (memberActivatedDate.getYear() * 12) +
                                        (memberActivatedDate.getMonth());
                int currentInMonths = (currentDate.getYear() * 12) +
                                      (currentDate.getMonth());
                int diff = currentInMonths - activatedInMonths;
                return String.valueOf(diff);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "N/A";
    }
}
