package com.norsania.norsania.model.basket.mycart;

/**
 * The member data the cart summary reports missing for checkout.
 */
public class MemberMissingDataBean {
}
