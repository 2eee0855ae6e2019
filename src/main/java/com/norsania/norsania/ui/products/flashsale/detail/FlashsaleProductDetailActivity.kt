/*
 * Hosts the flash-sale product detail screen. It inflates the container layout, reads the product
 * id from the launching intent, and places a detail fragment built from that id into the container
 * with a fade transition.
 */
package com.norsania.norsania.ui.products.flashsale.detail

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.norsania.norsania.R
import toolbar.ToolbarMode

class FlashsaleProductDetailActivity : BaseDetailActivity() {
  companion object {}

  override fun getToolbarStyle(): ToolbarMode = ToolbarMode.ACTIONBAR_WITH_CART

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_product_detail)

    // The id is required: an intent without the EXTRA_PRODUCT_ID string fails here with
    // IllegalArgumentException, and no fragment is added.
    val flashsaleId = intent.getStringExtra("EXTRA_PRODUCT_ID")
      ?: throw IllegalArgumentException("Should send productId arg")
    val detailFragment = FlashsaleProductDetailFragment.newInstance(flashsaleId)

    supportFragmentManager.beginTransaction()
      .replace(R.id.container, detailFragment)
      .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      .commit()
  }
}
