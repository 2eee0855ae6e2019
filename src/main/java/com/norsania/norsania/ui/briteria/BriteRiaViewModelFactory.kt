/*
 * Hands the injected use case, managers, mapper and tracker to a new BriteRiaViewModel whenever
 * the ViewModelProvider asks for one, so the view model keeps a plain constructor.
 */
package com.norsania.norsania.ui.briteria

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsania.norsania.domain.usecase.briteria.GetProductInfoUC
import com.norsania.norsania.manager.BasketManager
import com.norsania.norsania.manager.MyAccountManager
import javax.inject.Inject

class BriteRiaViewModelFactory @Inject constructor(
        private val getProductInfoUC: GetProductInfoUC,
        private val basketManager: BasketManager,
        private val accountManager: MyAccountManager,
        private val mapper: BriteRiaMapper,
        private val tracker: BriteRiaTracker
) : ViewModelProvider.Factory {
    /**
     * Always builds a BriteRiaViewModel regardless of modelClass, so the unchecked cast holds only
     * when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a fresh instance; keeping it across configuration changes is left to
        // ViewModelProvider.
        return BriteRiaViewModel(
                getProductInfoUC,
                basketManager,
                accountManager,
                mapper,
                tracker
        ) as T
    }
}
