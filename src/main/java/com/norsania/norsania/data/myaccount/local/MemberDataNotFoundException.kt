/*
 * Exception raised when cached member data is missing or belongs to another key.
 */
package com.norsania.norsania.data.myaccount.local

class MemberDataNotFoundException() : Exception("MemberData not found.")
