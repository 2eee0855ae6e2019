package com.norsania.norsania.behaviours

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar

/**
 * A screen with its own toolbar (the order-return screens): it gives the toolbar; enableHomeAsUp
 * shows the back arrow on it and runs the given action when the arrow is pressed.
 */
interface ToolbarBehaviour {

    val toolbar: Toolbar

    fun enableHomeAsUp(up: () -> Unit) {
        toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context).apply { progress = 1f }
        toolbar.setNavigationOnClickListener { up() }
    }
}
