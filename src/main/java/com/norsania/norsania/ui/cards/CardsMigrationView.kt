/*
 * Lets the presenter close the dialog without depending on the fragment.
 */
package com.norsania.norsania.ui.cards

import com.norsania.norsania.presentation.BaseView

interface CardsMigrationView : BaseView {
    fun close()
}
