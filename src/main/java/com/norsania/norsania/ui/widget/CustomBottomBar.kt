/*
 * Bottom navigation view that stores the listeners given to its two setters in private fields and
 * then passes them on to the base view unchanged.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var selectListener: BottomNavigationView.OnNavigationItemSelectedListener? = null
    private var reselectListener: BottomNavigationView.OnNavigationItemReselectedListener? = null
    
    /**
     * A null listener also clears the stored field, so the field always matches the last value
     * set.
     */
    override fun setOnNavigationItemSelectedListener(listener: BottomNavigationView.OnNavigationItemSelectedListener?) {
        selectListener = listener
        super.setOnNavigationItemSelectedListener(listener)
    }

    override fun setOnNavigationItemReselectedListener(listener: BottomNavigationView.OnNavigationItemReselectedListener?) {
        reselectListener = listener
        super.setOnNavigationItemReselectedListener(listener)
    }
    
}
