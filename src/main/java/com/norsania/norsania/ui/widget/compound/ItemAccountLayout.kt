/*
 * Builds one account menu row from an icon, a label and a trailing arrow. Callers set the label
 * and the icon and toggle the visibility of the icon and the arrow.
 */
package com.norsania.norsania.ui.widget.compound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import databinding.ItemAccountBinding

class ItemAccountLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * The binding is lazy, so the row layout is inflated and attached only on the first setter call.
   * A row that is never configured stays empty.
   */
  private val binding by lazy {
    ItemAccountBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun setText(text: String) {
    binding.accountItemText.text = text
  }

  fun setIcon(@DrawableRes drawableRes: Int) {
    binding.accountItemImage.setImageResource(drawableRes)
  }

  fun showArrow(show: Boolean) {
    // False sets the arrow to GONE rather than INVISIBLE, so it leaves no gap.
    binding.accountItemArrow.isVisible = show
  }

  fun showIcon(show: Boolean) {
    binding.accountItemImage.isVisible = show
  }

}
