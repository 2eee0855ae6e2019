/*
 * Holds the size picker's title, which defaults to the select-size string, and its size options.
 */
package app.sizeselector

import com.norsania.br.R
import ui.graphics.UiText
import app.productdetail.UIProductOption as Size

data class SizeSelectorState(val title: UiText = UiText.ResourceText(R.string.select_size), val sizes: List<Size> = emptyList())
