/*
 * A dialog that lists options under a title. When an option is tapped, it passes that option's
 * position to onItemSelected and then closes. initView builds the adapter, attaches it to the list
 * and fills it from options.
 */
package com.norsania.norsania.ui.widget.selectors

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseDialog

class OptionsSelectorDialog(
        context: Context,
        private val title: CharSequence,
        private val options: List<CharSequence>,
        private val onItemSelected: (position: Int) -> Unit
) : BaseDialog(context, true) {

    private lateinit var optionsAdapter: OptionsSelectorAdapter


    override val layout: Int
        get() = R.layout.dialog_options_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before content is added, hence this call comes
        // ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initView(bundle: Bundle) {

        // The callback runs before dismiss, so the caller gets the choice while the dialog is
        // still showing.
        optionsAdapter = OptionsSelectorAdapter {
            onItemSelected(it)
            dismiss()
        }

        findViewById<RecyclerView>(R.id.optionsListView).run {
            setHasFixedSize(true)
            adapter = optionsAdapter
        }

        findViewById<TextView>(R.id.dialogTitleView).text = title
        // The list is filled last, after the adapter is attached, and this triggers a full
        // refresh.
        optionsAdapter.updateList(options)
    }
}
