/*
 * Collects personal-data form fields into a string map keyed with member_ names, most of which
 * MemberData also reads. Setters chain and store values through put, and birth date parts arrive
 * as ints that are turned into text. build returns the map itself, so later setter calls still
 * change it. Only fields whose setters were called appear in the map, and calling a setter again
 * overwrites its value.
 */
package com.norsania.norsania.model.myaccount;

import java.util.HashMap;
import java.util.Map;

public class MemberDataBuilder {

    private final Map<String, String> memberDataMap;

    private static final String EDITUSER_NAME = "member_name";

    private static final String EDITUSER_LASTNAME_1 = "member_lastname_1";

    private static final String EDITUSER_LASTNAME_2 = "member_lastname_2";

    private static final String EDITUSER_PHONE_1 = "member_phone1";

    private static final String EDITUSER_PHONE_2 = "member_phone2";

    private static final String EDITUSER_SEX = "member_sex";

    private static final String EDITUSER_BIRTH_DAY = "member_birthday";

    private static final String EDITUSER_BIRTH_MONTH = "member_birthmonth";

    private static final String EDITUSER_BIRTH_YEAR = "member_birthyear";

    private static final String EDITUSER_PROFESSION = "member_profession";

    public MemberDataBuilder() {
        this.memberDataMap = new HashMap<>();
    }

    public MemberDataBuilder birthDay(final int day) {
        return put(EDITUSER_BIRTH_DAY, day);
    }

    public MemberDataBuilder birthMonth(final int month) {
        return put(EDITUSER_BIRTH_MONTH, month);
    }

    public MemberDataBuilder birthYear(final int year) {
        return put(EDITUSER_BIRTH_YEAR, year);
    }

    public MemberDataBuilder name(final String name) {
        return put(EDITUSER_NAME, name);
    }

    public MemberDataBuilder lastName1(final String lastName1) {
        return put(EDITUSER_LASTNAME_1, lastName1);
    }

    public MemberDataBuilder lastName2(final String lastName2) {
        return put(EDITUSER_LASTNAME_2, lastName2);
    }

    public MemberDataBuilder phone1(final String phone1) {
        return put(EDITUSER_PHONE_1, phone1);
    }

    public MemberDataBuilder phone2(final String phone2) {
        return put(EDITUSER_PHONE_2, phone2);
    }

    /**
     * Gender is sent under member_sex, the same key MemberData reads into sex.
     */
    public MemberDataBuilder gender(final String gender) {
        return put(EDITUSER_SEX, gender);
    }

    public Map<String, String> build() {
        return memberDataMap;
    }

    /**
     * Converts with String.valueOf, so there is no zero padding: birthMonth(3) stores 3, not 03,
     * and a negative int keeps its minus sign.
     */
    private MemberDataBuilder put(final String key, final int value) {
        return put(key, String.valueOf(value));
    }

    private MemberDataBuilder put(final String key, final String value) {
        memberDataMap.put(key, value);
        return this;
    }
}
