/*
 * Fluent builder collecting registration form fields in a map that build completes with fixed
 * flags, a hash check value and a publisher code. Setters may be called in any order, but the
 * godfather code must be set before build because build checks for its presence. The map is
 * shared: build returns the builder's own map, so later setter or build calls change a map already
 * handed out.
 */
package com.norsania.norsania.model.login;

import com.norsania.norsania.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RegisterDataBuilder {

    /**
     * Filled as device then optional MGM tag. For example, mobile without a godfather code gives
     * "mobile:nm:organic:direct:norsania.com:androidapp::".
     */
    private static final String PUBLISHER_BASE = "mobile:nm:organic:direct:norsania.com:%s:%s:";
    private static final String PUBLISHER_MOBILE = "androidapp";
    private static final String PUBLISHER_TABLET = "androidtablet";
    private static final String PUBLISHER_MGM = "registrationform";

    private static final String REGISTER_ADD_MEMBER = "addMember";
    private static final String REGISTER_ADD_MEMBER_VALUE = "true";
    private static final String REGISTER_ACCEPT = "register_accept";
    private static final String REGISTER_ACCEPT_VALUE = "true";
    private static final String REGISTER_ADV_CHECK = "adv_checkbox";
    private static final String REGISTER_ADV_CHECK_VALUE = "on";
    private static final String REGISTER_MEMBER_NAME = "member_name";
    private static final String REGISTER_MEMBER_LASTNAME_1 = "member_lastname_1";
    private static final String REGISTER_MEMBER_LASTNAME_2 = "member_lastname_2";
    private static final String REGISTER_MEMBER_EMAIL = "member_email";
    private static final String REGISTER_MEMBER_PASSWORD = "member_password";
    private static final String REGISTER_MEMBER_PASSWORD_CONFIRM = "member_password_confirm";
    private static final String REGISTER_MEMBER_SEX = "member_sex";
    private static final String REGISTER_MEMBER_GODFATHER_CODE = "member_godfather_code";
    private static final String REGISTER_MEMBER_PUBLISHER_CODE = "member_publisher_code";
    private static final String REGISTER_MEMBER_HS_CALL = "members_hs_call";
    /**
     * Secret suffix appended to the publisher code before hashing.
     */
    private static final String REGISTER_MEMBER_ESPECIAL_KEY = "<REGISTER_SPECIAL_KEY>";

    private final Map<String, String> fields = new HashMap<>();

    /**
     * The hash is always computed from the mobile, non-MGM publisher code, whatever isMobile is.
     * The sent publisher code does follow isMobile and the MGM state. Trace for a tablet with a
     * godfather code: members_hs_call hashes "mobile:nm:organic:direct:norsania.com:androidapp::"
     * plus the key, while member_publisher_code is
     * "mobile:nm:organic:direct:norsania.com:androidtablet:registrationform:".
     */
    public Map<String, String> build(boolean isMobile) {

        String registerCall = Utils.md5(getPublisherCode(true, false) + REGISTER_MEMBER_ESPECIAL_KEY);
        this.fields.put(REGISTER_ADD_MEMBER, REGISTER_ADD_MEMBER_VALUE);
        this.fields.put(REGISTER_ACCEPT, REGISTER_ACCEPT_VALUE);
        this.fields.put(REGISTER_ADV_CHECK, REGISTER_ADV_CHECK_VALUE);
        this.fields.put(REGISTER_MEMBER_HS_CALL, registerCall);

        // containsKey counts the godfather entry even if it was set to null, so any call to
        // memberGodfatherCode marks the registration as MGM.
        boolean isMGM = this.fields.containsKey(REGISTER_MEMBER_GODFATHER_CODE);

        this.fields.put(REGISTER_MEMBER_PUBLISHER_CODE, getPublisherCode(isMobile, isMGM));

        return this.fields;
    }


    /**
     * Each setter overwrites any earlier value for its field and returns this builder for
     * chaining.
     */
    public RegisterDataBuilder memberName(String memberName) {
        return this.put(REGISTER_MEMBER_NAME, memberName);
    }

    public RegisterDataBuilder memberLatsName1(String lastName1) {
        return this.put(REGISTER_MEMBER_LASTNAME_1, lastName1);
    }

    public RegisterDataBuilder memberLatsName2(String lastName2) {
        return this.put(REGISTER_MEMBER_LASTNAME_2, lastName2);
    }

    public RegisterDataBuilder memberEmail(String email) {
        return this.put(REGISTER_MEMBER_EMAIL, email);
    }

    public RegisterDataBuilder memberPassword(String password) {
        return this.put(REGISTER_MEMBER_PASSWORD, password);
    }

    public RegisterDataBuilder memberPasswordConfirm(String passwordConfirmation) {
        return this.put(REGISTER_MEMBER_PASSWORD_CONFIRM, passwordConfirmation);
    }

    public RegisterDataBuilder memberGender(String gender) {
        return this.put(REGISTER_MEMBER_SEX, gender);
    }

    public RegisterDataBuilder memberGodfatherCode(String godfatherCode) {
        return this.put(REGISTER_MEMBER_GODFATHER_CODE, godfatherCode);
    }

    /**
     * Returns null until memberGodfatherCode has been called.
     */
    public String getMemberGodfatherCode() {
        return this.fields.get(REGISTER_MEMBER_GODFATHER_CODE);
    }


    private RegisterDataBuilder put(String field, String data) {
        this.fields.put(field, data);
        return  this;
    }

    /**
     * Example: isMobile true and isMGM false fill the two placeholders with "androidapp" and an
     * empty string.
     */
    private static String getPublisherCode(boolean isMobile, boolean isMGM) {
        String device = isMobile ? PUBLISHER_MOBILE : PUBLISHER_TABLET;
        String mgm = isMGM ? PUBLISHER_MGM : "";
        return String.format(PUBLISHER_BASE, device, mgm);
    }

}
