/*
 * Screen contract the order summary presenter drives: order details, banner display, loyalty
 * banner visibility and the sponsor voucher popup.
 */
package com.norsania.norsania.presentation.checkout

import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean
import com.norsania.norsania.model.campaign.BannerData
import com.norsania.norsania.presentation.BaseView

interface OrderSummaryView : BaseView {

    fun showLoyaltyBanner(bannerData: BannerData)

    fun hideLoyaltyBanner()

    fun showBanner(url: String)

    fun showOrderDetails(orderDetail: OrderDetailBean)

    fun showMGMPopup(godFatherName: String, reward: Int)
}
