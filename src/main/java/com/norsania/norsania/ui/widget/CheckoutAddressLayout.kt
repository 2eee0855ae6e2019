/*
 * Shows one checkout address row: a headline, a subheading and a radio button, with a shimmer
 * placeholder that can stand in for the headline while data loads. Callers drive it through
 * setters. setSelected ties the radio state to the subheading colour, and setSubHeading collapses
 * the subheading when given no text.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norsania.norsania.R
import databinding.CheckoutAddressBinding
import app.ui5.hide
import app.ui5.show

class CheckoutAddressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToRoot true, so the row's children are added to this layout as soon as it
   * is constructed.
   */
  private val binding = CheckoutAddressBinding.inflate(LayoutInflater.from(context),
      this, true)

  fun setHeadLine(headLine: Int) {
    binding.tvCheckoutAddress.setText(headLine)
  }

  /**
   * Swaps the headline and the shimmer. True hides the headline and shows the animated shimmer;
   * false stops the shimmer, restores the headline and removes the shimmer from the layout.
   */
  fun setLoading(value: Boolean) {
    binding.includeShimmerLoading.shimmerLayout.run {
      if (value) {
        binding.tvCheckoutAddress.visibility = View.GONE
        visibility = View.VISIBLE
        showShimmer(true)
      } else {
        hideShimmer()
        binding.tvCheckoutAddress.visibility = View.VISIBLE
        visibility = View.GONE
      }
    }
  }

  /**
   * Overrides View.setSelected without calling super, so selection here is shown only through the
   * radio button and the subheading colour.
   */
  override fun setSelected(selected: Boolean) {
    binding.addressRadioButton.isChecked = selected
    binding.subheadingCheckoutAddress.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
  }

  fun setSubHeading(subHeading: String) {
    binding.subheadingCheckoutAddress.text = subHeading
    // An empty string hides the subheading, and any other text shows it again.
    if (subHeading.isEmpty()) binding.subheadingCheckoutAddress.hide() else binding.subheadingCheckoutAddress.show()
  }

  /**
   * Both colours are resolved once from the context when the view is built, and setSelected picks
   * between them.
   */
  private val selectedTextColor = ContextCompat.getColor(context, R.color.text_high_contrast_primary)
  private val unselectedTextColor = ContextCompat.getColor(context, R.color.text_medium_contrast)
}
