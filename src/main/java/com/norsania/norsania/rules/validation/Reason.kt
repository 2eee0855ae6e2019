/*
 * Pairs a failure reason with its extra parameters, as validation rules return.
 */
package com.norsania.norsania.rules.validation

data class Reason<out R, out P: Params>(val reason: R, val params: P)
