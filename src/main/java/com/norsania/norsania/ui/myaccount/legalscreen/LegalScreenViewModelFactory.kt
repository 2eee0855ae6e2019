/*
 * Builds LegalScreenViewModel with the injected use case and mapper for ViewModelProvider.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsania.norsania.domain.myaccount.legal.GetLegalOptionsUseCase
import javax.inject.Inject

class LegalScreenViewModelFactory @Inject constructor(
    val getLegalOptionsUC: GetLegalOptionsUseCase,
    val legalMapper: LegalMapper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: whatever modelClass is requested, a LegalScreenViewModel is
        // returned.
        return LegalScreenViewModel(getLegalOptionsUC, legalMapper) as T
    }
}
