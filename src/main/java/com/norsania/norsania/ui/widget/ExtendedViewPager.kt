package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.norsania.norsania.ui.widget.images.TouchImageView

/**
 * ViewPager whose pages may be zoomed TouchImageViews: while a page's image can still pan in the
 * drag's direction, the drag pans the image instead of turning the page.
 */
class ExtendedViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is TouchImageView) return v.canScrollHorizontally(-dx)
        return super.canScroll(v, checkV, dx, x, y)
    }
}
