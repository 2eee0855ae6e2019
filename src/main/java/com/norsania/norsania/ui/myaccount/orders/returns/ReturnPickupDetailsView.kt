/*
 * Compound view showing a return pickup's client name, phone, address, city and date, stacked
 * vertically; each setter writes plain text into one TextView from the inflated layout.
 */
package com.norsania.norsania.ui.myaccount.orders.returns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.norsania.norsania.R

import android.widget.TextView

class ReturnPickupDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this LinearLayout itself, then sets full width, wrap-content height
     * and a large bottom padding; setters throw if the layout lacks their view id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_return_pickup_details, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.default_padding_large))
    }

    fun setClientFullName(fullName: String) {
        requireViewById<TextView>(R.id.clientNameView).text = fullName
    }

    fun setClientPhone(phone: String) {
        requireViewById<TextView>(R.id.clientPhoneView).text = phone
    }

    fun setAddress(address: String) {
        requireViewById<TextView>(R.id.fullAddressView).text = address
    }

    fun setCity(city: String) {
        requireViewById<TextView>(R.id.addressCityView).text = city
    }

    fun setDate(date: String) {
        requireViewById<TextView>(R.id.pickupDateView).text = date
    }
}
