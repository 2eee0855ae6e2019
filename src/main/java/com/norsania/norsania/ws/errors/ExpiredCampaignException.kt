/*
 * Checked exception that carries a given throwable as its cause.
 */
package com.norsania.norsania.ws.errors

class ExpiredCampaignException(throwable: Throwable) : Exception(throwable)
