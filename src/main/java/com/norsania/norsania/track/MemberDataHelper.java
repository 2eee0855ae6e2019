/*
 * Wraps a MemberData that may be null and returns its age, sex and publisher fields as strings for
 * tracking. It substitutes "N/A" when the member or the field is missing. getPublisherCodeOrNull
 * is the one accessor that passes null through, and isPartnerOrMGM relies on the "N/A" fallback.
 */
package com.norsania.norsania.track;

import android.text.TextUtils;

import com.norsania.norsania.model.myaccount.MemberData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MemberDataHelper {

    private final MemberData memberData;

    public MemberDataHelper(MemberData memberData) {
        this.memberData = memberData;
    }

    public static MemberDataHelper getFor(MemberData memberData) {
        return new MemberDataHelper(memberData);
    }

    /**
     * A missing member counts as an empty birth date; an empty or unparsable date yields "N/A".
     */
    public String getAge() {
        String birthDate = memberData != null ? memberData.getBirthDate() : "";
        if (!TextUtils.isEmpty(birthDate)) {
            try {
                return parseAge(birthDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "N/A";
    }

    public String getPublisherChannel() {
        boolean valid = memberData != null && memberData.getPublisherChannel() != null;
        return valid ? memberData.getPublisherChannel() : "N/A";
    }

    public String getPublisherSubChannel() {
        boolean valid = memberData != null && memberData.getPublisherSubChannel() != null;
        return valid ? memberData.getPublisherSubChannel() : "N/A";
    }

    public String getPublisherCode() {
        boolean valid = memberData != null && memberData.getPublisherCode() != null;
        return valid ? memberData.getPublisherCode() : "N/A";
    }

    /**
     * Unlike getPublisherCode, this returns null rather than "N/A" when there is no member or no
     * code.
     */
    public String getPublisherCodeOrNull() {
        return memberData != null ? memberData.getPublisherCode() : null;
    }

    public String getSex() {
        boolean valid = memberData != null && memberData.getSex() != null;
        return valid ? memberData.getSex() : "N/A";
    }

    /**
     * The age is the year difference, minus one if this year's birthday has not come yet. Someone
     * born on day 15 of month 8 and checked on day 10 of month 8 has not had a birthday yet, so
     * one year is taken off.
     */
    private static String parseAge(String birthday) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDate = parser.parse(birthday);

        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.setTime(birthDate);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                   && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }

        return String.valueOf(age);
    }

    /**
     * Matches substrings in the publisher code without regard to case; a missing code becomes
     * "N/A", which matches neither, so the result is false.
     */
    public boolean isPartnerOrMGM() {
        return getPublisherCode().toLowerCase().contains("partners") || getPublisherCode().toLowerCase().contains("mgm");
    }

}
