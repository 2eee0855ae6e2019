/*
 * An injectable wrapper that reads the member channels and member PK from the MyaccountData shared
 * instance on every call.
 */
package com.norsania.norsania.marketplace.view.productListing

import com.norsania.norsania.model.myaccount.MyaccountData
import javax.inject.Inject

class MyAccountDataProvider @Inject constructor() {
    fun memberChannels(): String {
        return MyaccountData.sharedInstance().memberChannels
    }

    fun memberPk(): String {
        return MyaccountData.sharedInstance().memberPK
    }
}
