package com.norsania.norsania.model.droppoint;

/**
 * One pricing entry of a basket answer, kept by key; no caller reads its fields.
 */
public class PricingBean {
}
