/*
 * A tappable horizontal row that shows a title as a hint until a choice is made, then shows the
 * chosen option's text. Clicking it opens an OptionsDialog built from the stored title and option
 * list, so setTitleAndOptions should be called before the first click, or the dialog gets an empty
 * title and an empty list. A pick in the dialog first updates the label through showSelectedOption
 * and then passes the index to the listener set with setOnItemSelectedListener. setValidState only
 * swaps the background.
 */
package com.norsania.norsania.ui.widget.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norsania.norsania.R
import databinding.OptionsSelectorBinding
import dialogs.OptionsDialog
import app.ui5.hide as hideView
import app.ui5.show as showView

class OptionsSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this row as parent, so the layout's label views become this row's own
     * children.
     */
    private val binding = OptionsSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Title and options stay empty, and the listener does nothing, until the setters are called.
     */
    private var title: CharSequence = ""
    private var optionsList: List<CharSequence> = emptyList()
    private var onItemSelected: (Int) -> Unit = {}

    init {

        // Full width and wrap height; a parent that adds this view with its own params replaces
        // these.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Same background that setValidState(true) restores.
        setBackgroundResource(R.drawable.bg_transparent_filled)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        isFocusable = true
        resources.getDimensionPixelSize(R.dimen.spacing_10).let { padding ->
            setPadding(padding, padding, padding, padding)
        }

        setOnClickListener {
            showOptionsDialog()
        }
    }

    private fun showOptionsDialog() {
        OptionsDialog(
            context,
            title,
            optionsList,
            { index ->
                showSelectedOption(index)
                // The label is updated before the listener runs, so the listener sees the new
                // choice on screen.
                onItemSelected(index)
            }
        ).show()
    }

    fun setTitleAndOptions(title: CharSequence, optionsList: List<CharSequence>) {
        this.title = title
        binding.hintLabelView.text = title
        binding.hintLabelView.showView()
        // Resets to the hint state and hides any earlier pick, even if the list is unchanged.
        binding.optionLabelView.hideView()
        this.optionsList = optionsList
    }

    fun showSelectedOption(position: Int) {
        // An index outside the list, such as 3 with three options, gives null and leaves the
        // labels as they were; an empty option text is ignored too.
        optionsList.getOrNull(position)?.let {
            if (it.isEmpty()) return

            binding.hintLabelView.hideView()
            binding.optionLabelView.showView()
            binding.optionLabelView.text = it
        }
    }

    fun setValidState(isValid: Boolean) {
        setBackgroundResource(if (isValid) R.drawable.bg_transparent_filled else R.drawable.bg_red_filled)
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnItemSelectedListener(onItemSelected: (Int) -> Unit) {
        this.onItemSelected = onItemSelected
    }
}
