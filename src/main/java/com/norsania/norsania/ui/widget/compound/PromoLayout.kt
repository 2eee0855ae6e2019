/*
 * A RelativeLayout that inflates promo_layout into itself and shows a promotion's name and
 * discount value in two text views, which setPromovalues fills together.
 */
package com.norsania.norsania.ui.widget.compound

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.norsania.norsania.R
import com.norsania.norsania.extensions.bind

class PromoLayout @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context,attrs,defStyleAttr) {

    val promoName: TextView by bind(R.id.promoname_textview)
    val disccountValue: TextView by bind(R.id.discountvalue_textview)

    init {
        // With this view as the root, the inflated children are attached here, so the two text
        // views come from promo_layout.
        inflate(context, R.layout.promo_layout, this)
    }

    fun setPromovalues(name: String, value: String ){
        promoName.text = name
        disccountValue.text = value
    }

}
