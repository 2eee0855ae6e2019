/*
 * Shows a section header row: bindTitle writes the given string into the header text view.
 */
package app.showcase.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderTextBinding

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = HeaderTextBinding.bind(view)

    fun bindTitle(title: String) {
        binding.headerText.text = title
    }
}
