/*
 * Popup menu whose context is wrapped with PopupMenuStyle so the menu takes that style.
 */
package com.norsania.norsania.ui.common

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.norsania.norsania.R

class AppFontPopupMenu(context: Context, anchor: View) : PopupMenu(ContextThemeWrapper(context, R.style.PopupMenuStyle), anchor)
