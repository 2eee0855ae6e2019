/*
 * Shows a list of sizes in a dialog and reports the one the user picks. newInstance copies the
 * sizes into the arguments Bundle, and onViewCreated builds the adapter from them. A tap on an
 * available size goes to listener and then closes the dialog. The host sets listener itself and
 * can push a new list through update once the view exists.
 */
package com.norsania.norsania.ui.briteria

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.ui.widget.recycler.DividerDecoration

class SizesListDialog : DialogFragment() {

    /**
     * Stays null until onViewCreated runs with arguments, so update called before then changes
     * nothing.
     */
    private var adapter: BriteRiaProductSizeAdapter? = null
    var listener: OnSizeSelected? = null

    interface OnSizeSelected{
        fun onSizeSelected(size: SizeVM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.sizes_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        arguments?.let {
            adapter = BriteRiaProductSizeAdapter {
                // Taps on unavailable sizes are ignored and the dialog stays open.
                if (it.isAvailable) {
                    listener?.onSizeSelected(it)
                    dismiss()
                }
            }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(DividerDecoration(context, 0))
            val list = it.getParcelableArrayList<SizeVM>(EXTRA_SIZES_LIST)
            adapter?.submitList(list)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // request a window without the title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Dropping the listener stops a detached dialog from calling into the old host, and a
     * reattached dialog sends no callbacks until the host sets it again.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    fun update(list: List<SizeVM>) {
        adapter?.submitList(list)
    }


    companion object {

        private const val EXTRA_SIZES_LIST = "EXTRA_SIZES_LIST"

        @JvmStatic
        fun newInstance(sizeList: List<SizeVM>): SizesListDialog {
            val fragmentDialog = SizesListDialog()

            // supply arguments
            Bundle().let {
                // putParcelableArrayList takes an ArrayList, so any List is copied into one.
                it.putParcelableArrayList(EXTRA_SIZES_LIST, ArrayList(sizeList))
                fragmentDialog.arguments = it
            }
            return fragmentDialog
        }


    }

}
