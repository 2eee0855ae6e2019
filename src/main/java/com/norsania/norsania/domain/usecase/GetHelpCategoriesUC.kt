/*
 * Wraps HelpData.getAppropriateCategories in a Single, so the category lookup runs only on
 * subscription and on the caller's chosen scheduler.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.model.myaccount.help.HelpData
import com.norsania.norsania.model.myaccount.help.HelpDetailData

import io.reactivex.Single

import javax.inject.Inject

class GetHelpCategoriesUC @Inject constructor(private val helpData: HelpData) {

    fun execute(helpDetailData: HelpDetailData?): Single<List<HelpDetailData>> {
        // fromCallable defers the call, and anything it throws becomes the Single's error; a null
        // helpDetailData is passed through as is.
        return Single.fromCallable {
            helpData.getAppropriateCategories(helpDetailData)
        }
    }

}
