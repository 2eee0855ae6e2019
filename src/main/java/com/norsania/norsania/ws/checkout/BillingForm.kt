/*
 * Holds invoice and billing address fields and turns the non-null ones into a string map keyed by
 * the companion constants, in the same shape as the agreement form. Values arrive either through
 * the public constructor or through Builder, whose build hands itself to the private constructor
 * for copying.
 */
package com.norsania.norsania.ws.checkout

/**
 * Form with user billing data
 */
class BillingForm(var requestInvoice : String?, var name : String?, var cif : String?, var address: String?, var cp : String?, var city : String?,
                  var state : String?, var colony : String?) {
    /**
     * Any non-null property, blank included, becomes one entry and null ones are skipped. Example:
     * a builder with only name and city set gives two entries, commercial_name and billing_city.
     */
    fun getForm() : Map<String, String> {
        val form : MutableMap<String, String> = HashMap()

        if (requestInvoice != null) form[CHECKOUT_BILL_REQUEST_INVOICE] = requestInvoice as String
        if (name != null)           form[CHECKOUT_BILL_NAME] = name as String
        if (cif != null)            form[CHECKOUT_BILL_CIF] = cif as String
        if (address != null)        form[CHECKOUT_BILL_DIR] = address as String
        if (cp != null)             form[CHECKOUT_BILL_CP] = cp as String
        if (city != null)           form[CHECKOUT_BILL_CITY] = city as String
        if (state != null)          form[CHECKOUT_BILL_STATE] = state as String
        if (colony != null)         form[CHECKOUT_BILL_COLONY] = colony as String

        return form
    }

    /**
     * Setters here take non-null strings, so once a field is set in a chain it cannot be put back
     * to null; leaving a setter uncalled is the only way to omit its key.
     */
    class Builder {
        var requestInvoice : String? = null
            private set
        var name : String? = null
            private set
        var cif : String? = null
            private set
        var address: String? = null
            private set
        var cp : String? = null
            private set
        var city : String? = null
            private set
        var state : String? = null
            private set
        var colony : String? = null
            private set

        fun requestInvoice(requestInvoice : String) = apply { this.requestInvoice = requestInvoice }
        fun name(name : String) = apply { this.name = name }
        fun cif(cif : String) = apply { this.cif = cif }
        fun address(address : String) = apply { this.address = address }
        fun cp(cp : String) = apply { this.cp = cp }
        fun city(city : String) = apply { this.city = city }
        fun state(state : String) = apply { this.state = state }
        fun colony(colony : String) = apply { this.colony = colony }

        fun build() = BillingForm(this)
    }

    /**
     * All eight parameters are String?, so the order here must follow the primary constructor or
     * values land under the wrong keys.
     */
    private constructor(builder: Builder) : this(builder.requestInvoice, builder.name, builder.cif, builder.address,
                                        builder.cp, builder.city, builder.state, builder.colony)

    companion object {
        const val CHECKOUT_BILL_REQUEST_INVOICE = "request_invoice"
        const val CHECKOUT_BILL_NAME = "commercial_name"
        const val CHECKOUT_BILL_CIF = "bussiness_id"
        const val CHECKOUT_BILL_DIR = "billing_dir"
        const val CHECKOUT_BILL_CP = "billing_cp"
        const val CHECKOUT_BILL_CITY = "billing_city"
        const val CHECKOUT_BILL_STATE = "billing_state"
        const val CHECKOUT_BILL_COLONY = "billing_colony"
    }
}
