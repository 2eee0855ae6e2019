/*
 * Feeds the confirmation screen. setup stores the stepper data, selected lines, shipping flag,
 * member address, date and preformatted total, then renders everything in one pass. Rendering
 * branches on the shipping flag. With shipping, the address module is filled from the member's
 * first address and shipping costs are shown. Without it, the instructions module is shown and
 * shipping costs are hidden. The view must be attached beforehand, since its lateinit property is
 * read during setup.
 */
package com.norsania.presentation.myaccount.orders.returnflow.confirmation.presenter

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.myaccount.orders.returnflow.confirmation.contract.OrderReturnFlowConfirmationContract
import javax.inject.Inject

class OrderReturnFlowConfirmationPresenter
@Inject constructor() : OrderReturnFlowConfirmationContract.Presenter {

    // These fields are assigned only by setup. The lateinit ones throw if they are read before
    // setup has run.
    private lateinit var steps: List<String>
    private var position: Int = 0
    private lateinit var addressDetails: UserMemberModel
    private lateinit var productsToReturnLines: List<SelectedReturnableRowModel>
    private var isShippingEnabled: Boolean = false
    private lateinit var selectedDate: String
    private var totalAmount: String = ""

    override lateinit var view: OrderReturnFlowConfirmationContract.View

    override fun setup(steps: List<String>, position: Int, productsToReturnLines: List<SelectedReturnableRowModel>, isShippingEnabled: Boolean, addressDetails: UserMemberModel, selectedDate: String, totalAmount: String) {
        this.steps = steps
        this.position = position
        this.productsToReturnLines = productsToReturnLines
        this.isShippingEnabled = isShippingEnabled
        this.addressDetails = addressDetails
        this.selectedDate = selectedDate
        this.totalAmount = totalAmount

        onReady()

    }

    // Forwards the click to the view and hands back whatever Unit? the view returns.
    override fun onRequestReturnButtonClicked(): Unit? {
        return view.notifyRequestReturnButtonClicked()
    }

    private fun onReady() {
        // Only the first address is used. If the list is empty, nothing reaches the view at all:
        // not the stepper, not the lines, not the total. This applies even when shipping is
        // disabled and no address would be displayed.
        val userAddress = addressDetails.addressList.firstOrNull()
        if(userAddress!=null){
            view.initStepper(steps, position)
            view.displayReturnableLines(productsToReturnLines)
            if (isShippingEnabled) {
                view.hideInstructionsModule()
                view.displayAddressDetailsModule()
                view.setClientFullName(userAddress.addressClientName)
                view.setClientPhone(userAddress.addressClientPhone)
                view.setAddress(buildAddress())
                view.setCity(buildCity())
                view.setDate(selectedDate)
                view.displayShippingCosts()
            } else {
                view.hideAddressDetailsModule()
                view.displayInstructionsModule()
                view.setShippingInstructions()
                view.hideShippingCosts()
            }

            view.displayReimbursementAmounts(totalAmount)

        }
    }

    // Joins the street fields of the first address. For example, name "Elm Road", number "12",
    // fraction "B" and floor "3" give "Elm Road 12, B 3". It falls back to an empty string when
    // the list is empty.
    private fun buildAddress() : String{
        return addressDetails.addressList.firstOrNull()?.run {
            "$addressName $addressNumber, $addressHouseFraction $addressHouseFloor"
        }?: ""
    }

    // Places the zip code and the city side by side with a space between them. For example, "0150"
    // and "Springfield" give "0150 Springfield". It returns an empty string when there is no
    // address.
    private fun buildCity() : String{
        return addressDetails.addressList.firstOrNull()?.run{
            "$addressZipCode $addressCity"
        }?: ""
    }


}
