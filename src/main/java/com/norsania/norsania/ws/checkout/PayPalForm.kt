/*
 * Holds the optional PayPal checkout values and turns them into a map of form fields. Most values
 * are keyed by the companion constants, and the express value is keyed by the payment type's
 * string form. Values come either from the primary constructor or from Builder, whose chained
 * setters feed the private constructor.
 */
package com.norsania.norsania.ws.checkout

import com.norsania.norsania.model.basket.PaymentType

class PayPalForm(var title: String?, var save: String?, var express: String?, var token: String?) {

    private constructor(builder: Builder) : this(builder.title, builder.save, builder.express, builder.token)

    /**
     * This map is rebuilt on every read, so later changes to the var properties show up in it. A
     * null property leaves its key out, and if all four are null the map is empty.
     */
    val form: Map<String, String>
        get() {
            val form = HashMap<String, String>()
            if (title != null) {
                val resultTitle = form.put(CHECKOUT_PAYPAL_TITLE, title!!)
            }
            if (save != null) {
                val resultSave = form.put(CHECKOUT_PAYPAL_SAVE, save!!)
            }
            if (express != null) {
                val resultExpress = form
                        .put(
                                PaymentType.PAYMENT_TYPE_PAYPAL_EXPRESS.toString(),
                                express!!
                        )
            }
            if (token != null) {
                val restulToken = form.put(CHECKOUT_PAYPAL_TOKEN, token!!)
            }
            return form
        }

    /**
     * The setters accept only non-null strings and return the same builder for chaining. Anything
     * never set stays null and so is left out of the form.
     */
    class Builder {

        var title: String? = null
            private set
        var save: String? = null
            private set
        var express: String? = null
            private set
        var token: String? = null
            private set

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun save(save: String): Builder {
            this.save = save
            return this
        }

        fun express(express: String): Builder {
            this.express = express
            return this
        }

        fun token(token: String): Builder {
            this.token = token
            return this
        }

        fun build(): PayPalForm {
            return PayPalForm(this)
        }
    }

    companion object {

        const val CHECKOUT_PAYPAL_TITLE = "paypal_title"
        const val CHECKOUT_PAYPAL_SAVE = "request_save_paypal"
        const val CHECKOUT_PAYPAL_TOKEN = "card_token"
    }
}
