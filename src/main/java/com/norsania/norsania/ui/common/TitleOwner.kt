package com.norsania.norsania.ui.common

import androidx.annotation.StringRes

/**
 * Must be implemented by any view that wants to share its toolbar title behavior
 */
interface TitleOwner {
    /**
     * Resource id variant; implementers resolve it themselves.
     */
    fun updateTitle(@StringRes title: Int)
    fun updateTitle(title: String)
}
