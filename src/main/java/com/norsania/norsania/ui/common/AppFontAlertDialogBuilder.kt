/*
 * Dialog builder that replaces the platform title with a custom view inflated from
 * view_dialog_title, for both title overloads. It defaults to the AppThemeDialog theme;
 * @JvmOverloads gives Java a one-argument constructor.
 */
package com.norsania.norsania.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norsania.norsania.R
import com.norsania.norsania.extensions.getStringSafely

class AppFontAlertDialogBuilder @JvmOverloads constructor(context: Context, themeResId: Int = R.style.AppThemeDialog) : AlertDialog.Builder(context, themeResId) {

    /**
     * Built from the builder's context on each access, so the inflated title uses the dialog
     * theme.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    override fun setTitle(titleId: Int): AlertDialog.Builder {
        // The resource id is resolved through getStringSafely before being placed in the custom
        // title.
        return super.setCustomTitle(this.customTitleView(context.resources.getStringSafely(titleId)))
    }

    override fun setTitle(title: CharSequence?): AlertDialog.Builder {
        return super.setCustomTitle(this.customTitleView(title))
    }

    private fun customTitleView(title: CharSequence?): View {
        // With a null root, the layout's own root layout_* attributes are not applied when
        // inflating.
        val view = inflater.inflate(R.layout.view_dialog_title, null)
        view.findViewById<TextView>(R.id.customDialogTitle).text = title
        return view
    }
}
