/*
 * Gson-mapped profile of a member: names, contact numbers, birth data, credentials and a publisher
 * code. The publisher code is a colon-separated string, and getPublisherChannel and
 * getPublisherSubChannel pick out its third and fourth segments. resultCode is the only field with
 * a setter, so it is the only one that can change after parsing.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.Date;

public class MemberData {

    @SerializedName("member_email")
    private String email;

    @SerializedName("member_name")
    private String name;

    @SerializedName("member_sex")
    private String sex;

    @SerializedName("member_lastname_1")
    private String lastname1;

    @SerializedName("member_lastname_2")
    private String lastname2;

    @SerializedName("member_phone1")
    private String phone1;

    @SerializedName("member_mobile")
    private String mobile;

    @SerializedName("member_PK")
    private int pk;

    @SerializedName("member_modified")
    private Date modified;

    @SerializedName("member_birthday")
    private String birthday;

    @SerializedName("member_birthmonth")
    private String birthmonth;

    @SerializedName("member_birthyear")
    private String birthYear;

    @SerializedName("member_password")
    private String password;

    @SerializedName("member_birthdate")
    private String birthdate;

    @SerializedName("member_publisher_code")
    private String publisherCode;

    @SerializedName("lastDeliveryZone")
    private String lastDeliveryZone;

    /**
     * Has no SerializedName, so Gson maps it under the key resultCode if present; otherwise it
     * stays null until setResultCode is called.
     */
    private String resultCode;

    public String getBirthDate(){
        return this.birthdate;
    }

    public int getPK() {
        return pk;
    }

    public Date getModified() {
        return modified;
    }

    public String getEmail() {
        return email;
    }

    public String getLastname2() {
        return lastname2;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getLastname1() {
        return lastname1;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthMonth() {
        return birthmonth;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getName() {
        return name;
    }

    public String getPublisherCode() {
        return Utils.emptyIfNull(publisherCode);
    }

    public String getSex() {
        return Utils.emptyIfNull(sex);
    }

    public String getPassword() {
        return password;
    }

    public String getLastDeliveryZone() {
        return this.lastDeliveryZone;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Splits the code on colons and returns the third segment, or N/A when there are fewer than
     * three. Example: a:b:c:d gives c. String.split drops trailing empty pieces, so a:b: yields
     * only [a, b] and gives N/A, while a::c keeps an empty second piece and still gives c.
     */
    public String getPublisherChannel() {
        String[] parts = getPublisherCode().split(":");
        if (parts.length > 2 && parts[2] != null) {
            return parts[2];
        } else {
            return "N/A";
        }
    }

    /**
     * Same scheme with the fourth segment: a:b:c:d gives d, and a:b:c gives N/A.
     */
    public String getPublisherSubChannel() {
        String[] parts = getPublisherCode().split(":");
        if (parts.length > 3 && parts[3] != null) {
            return parts[3];
        } else {
            return "N/A";
        }
    }
}
