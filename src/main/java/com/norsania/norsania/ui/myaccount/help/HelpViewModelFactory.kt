/*
 * Builds the help view model from the injected use cases and mapper. create ignores modelClass and
 * always returns a new HelpViewModel; the cast is unchecked, so asking for another class fails
 * only where the caller uses the result.
 */
package com.norsania.norsania.ui.myaccount.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsania.norsania.domain.usecase.CheckChatAvailabilityUC
import com.norsania.norsania.domain.usecase.CheckIsBrasilUC
import com.norsania.norsania.domain.usecase.GetHelpCategoriesUC
import javax.inject.Inject

class HelpViewModelFactory @Inject constructor(
        private val helpCategories: GetHelpCategoriesUC,
        private val checkIsBrasil: CheckIsBrasilUC,
        private val checkChatAvailability: CheckChatAvailabilityUC,
        private val mapper: HelpMapper
)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HelpViewModel(helpCategories, checkIsBrasil, checkChatAvailability, mapper) as T
    }

}
