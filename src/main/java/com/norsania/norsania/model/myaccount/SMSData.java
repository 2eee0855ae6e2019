package com.norsania.norsania.model.myaccount;

/**
 * Payload of the SMS code validation answer; callers only wait for it, they read none of its fields.
 */
public class SMSData {
}
