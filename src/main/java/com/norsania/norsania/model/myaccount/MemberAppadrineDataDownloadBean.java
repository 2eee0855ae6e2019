package com.norsania.norsania.model.myaccount;

import java.io.Serializable;

/**
 * The "download" object of the member's referral (appadrine) data. Gson fills it; no caller reads
 * a field of it, so it declares none.
 */
public class MemberAppadrineDataDownloadBean implements Serializable {
}
