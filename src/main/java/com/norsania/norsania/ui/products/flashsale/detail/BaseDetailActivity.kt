package com.norsania.norsania.ui.products.flashsale.detail

import com.norsania.norsania.ui.base.BaseActivity
import toolbar.ToolbarMode

/**
 * Base of the older detail host activities (FlashsaleProductDetailActivity): each names the toolbar it
 * shows through getToolbarStyle(), which becomes the activity's action bar mode.
 */
abstract class BaseDetailActivity : BaseActivity() {

    abstract fun getToolbarStyle(): ToolbarMode

    override val actionBarMode: ToolbarMode
        get() = getToolbarStyle()
}
