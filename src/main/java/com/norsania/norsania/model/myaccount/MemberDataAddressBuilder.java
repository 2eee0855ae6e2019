/*
 * Builds a string map of address form fields, keyed with the memaddress_ names that MemberAddress
 * also reads. Each fluent setter stores one value through the private put and returns the same
 * builder, so calls can chain in any order, and build hands out the map itself. A key appears only
 * if its setter was called, and a second call for the same field replaces the earlier value. The
 * builder never applies the DEFAULT_ constants on its own; callers have to pass them in.
 */
package com.norsania.norsania.model.myaccount;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MemberDataAddressBuilder {

    /**
     * Backing store for every setter; as a HashMap it accepts null values, and iterating the built
     * map does not follow the order of the calls.
     */
    private final Map<String, String> memberAddressDataMap;

    /**
     * Fallback codes for the address type, street type and street number type fields, for callers
     * to pass to addressType, streetType and streetNumberType.
     */
    public static String DEFAULT_ADDRESS_TYPE = "2";
    public static String DEFAULT_STREET_TYPE = "NA";
    public static String DEFAULT_STREET_NUMBER_TYPE = "1";

    private static final String EDIT_ADDRESS_PK = "memaddress_PK";

    private static final String EDIT_ADDRESS_NAME = "memaddress_name";

    private static final String EDIT_ADDRESS_CITY = "memaddress_city";

    private static final String EDIT_ADDRESS_PHONE = "memaddress_phone";

    private static final String EDIT_ADDRESS_STATE = "memaddress_state";

    private static final String EDIT_ADDRESS_STREET_NAME = "memaddress_street_name";

    private static final String EDIT_ADDRESS_STREET_TYPE = "memaddress_street_type";

    private static final String EDIT_ADDRESS_STREET_NUMBER = "memaddress_street_number";

    private static final String EDIT_ADDRESS_STREET_NUMBER_TYPE = "memaddress_street_number_type";

    /**
     * Key under which addressType is sent; it differs from memaddress_FK_adtype_PK, the key
     * MemberAddress reads the type from.
     */
    private static final String EDIT_ADDRESS_ADTYPE = "memaddress_adtype";

    private static final String EDIT_ADDRESS_HOUSE_FLOOR = "memaddress_house_floor";

    private static final String EDIT_ADDRESS_HOUSE_FRACTION = "memaddress_house_fraction";

    private static final String EDIT_ADDRESS_ZIPCODE = "memaddress_zipcode";

    private static final String EDIT_ADDRESS_CGC_CPF = "memaddress_cgc_cpf";

    private static final String EDIT_ADDRESS_DISTRICT = "memaddress_district";

    private static final String EDIT_ADDRESS_STREET_DETAILS = "memaddress_street_details";

    private static final String EDIT_ADDRESS_LASTNAME1 = "memaddress_lastname_1";

    private static final String EDIT_ADDRESS_COUNTRY = "memaddress_country";

    private static final String EDIT_ADDRESS_COLONIA = "memaddress_colonia";

    private static final String EDIT_ADDRESS_REFERENCE_POINT = "memaddress_ref_point";

    /**
     * Marked for injection so the DI graph can construct it; each instance starts with an empty
     * map, and MemberDataAddressBuilder_Factory creates a new instance on every request.
     */
    @Inject
    public MemberDataAddressBuilder() {
        memberAddressDataMap = new HashMap<>();
    }

    public MemberDataAddressBuilder pk(final String addPk) {
        return put(EDIT_ADDRESS_PK, addPk);
    }

    public MemberDataAddressBuilder name(final String name) {
        return put(EDIT_ADDRESS_NAME, name);
    }

    public MemberDataAddressBuilder city(final String city) {
        return put(EDIT_ADDRESS_CITY, city);
    }

    public MemberDataAddressBuilder phone(final String phone) {
        return put(EDIT_ADDRESS_PHONE, phone);
    }

    public MemberDataAddressBuilder state(final String state) {
        return put(EDIT_ADDRESS_STATE, state);
    }

    public MemberDataAddressBuilder streetName(final String streetName) {
        return put(EDIT_ADDRESS_STREET_NAME, streetName);
    }

    public MemberDataAddressBuilder streetType(final String streetType) {
        return put(EDIT_ADDRESS_STREET_TYPE, streetType);
    }

    public MemberDataAddressBuilder streetNumber(final String streetNumber) {
        return put(EDIT_ADDRESS_STREET_NUMBER, streetNumber);
    }

    public MemberDataAddressBuilder streetNumberType(final String streetNumberType) {
        return put(EDIT_ADDRESS_STREET_NUMBER_TYPE, streetNumberType);
    }

    public MemberDataAddressBuilder addressType(final String addressType) {
        return put(EDIT_ADDRESS_ADTYPE, addressType);
    }

    public MemberDataAddressBuilder houseFloor(final String houseFloor) {
        return put(EDIT_ADDRESS_HOUSE_FLOOR, houseFloor);
    }

    public MemberDataAddressBuilder houseFraction(final String houseFraction) {
        return put(EDIT_ADDRESS_HOUSE_FRACTION, houseFraction);
    }

    public MemberDataAddressBuilder zipCode(final String zipCode) {
        return put(EDIT_ADDRESS_ZIPCODE, zipCode);
    }

    public MemberDataAddressBuilder cgcCpf(final String cgcCpf) {
        return put(EDIT_ADDRESS_CGC_CPF, cgcCpf);
    }

    public MemberDataAddressBuilder district(final String district) {
        return put(EDIT_ADDRESS_DISTRICT, district);
    }

    public MemberDataAddressBuilder streetDetails(final String streetDetails) {
        return put(EDIT_ADDRESS_STREET_DETAILS, streetDetails);
    }

    public MemberDataAddressBuilder lastName(final String lastName) {
        return put(EDIT_ADDRESS_LASTNAME1, lastName);
    }

    public MemberDataAddressBuilder country(final String country) {
        return put(EDIT_ADDRESS_COUNTRY, country);
    }

    public MemberDataAddressBuilder colonia(final String colonia) {
        return put(EDIT_ADDRESS_COLONIA, colonia);
    }

    public MemberDataAddressBuilder refPoint(final String refPoint) {
        return put(EDIT_ADDRESS_REFERENCE_POINT, refPoint);
    }

    /**
     * Returns the live map, not a copy: setters called after build, or changes the caller makes,
     * show up in the map already returned. A builder reused for a second address carries over
     * every field that the second address does not overwrite.
     */
    public Map<String, String> build() {
        return memberAddressDataMap;
    }

    /**
     * Every setter writes through here; HashMap.put replaces any earlier value for the key, and
     * returning this allows chaining.
     */
    private MemberDataAddressBuilder put(final String key, final String value) {
        memberAddressDataMap.put(key, value);
        return this;
    }
}
