/*
 * Loads legal options through the use case, maps them for display, and renders a data or error
 * state; option clicks become navigation routes.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import com.norsania.norsania.domain.myaccount.legal.GetLegalOptionsUseCase
import com.norsania.norsania.ui.base.arch.BaseViewModel

class LegalScreenViewModel(private val getLegalOptionsUC: GetLegalOptionsUseCase, private val legalMapper: LegalMapper) :
    BaseViewModel<LegalScreenState, LegalScreenRoute, LegalScreenEvent>() {

    fun loadData() {
        // The second callback handles failure, so a failed load renders a mapped error string
        // instead of a list.
        getLegalOptionsUC.execute().subscribe({
            val legalOptions = legalMapper.mapLegalArray(it)
            render(LegalScreenState.Data(legalOptions))
        }, {
            render(LegalScreenState.Error(legalMapper.generateErrorString()))
        })
    }

    fun optionClicked(option: OptionVM) {
        // OptionVM is sealed with two subclasses, so every click maps to exactly one route.
        if (option is OptionVM.OpenWeb) {
            navigate(LegalScreenRoute.OpenWeb(option.url))
        } else if (option is OptionVM.OpenText) {
            navigate(LegalScreenRoute.OpenText(option.title, option.fullText))
        }
    }
}
