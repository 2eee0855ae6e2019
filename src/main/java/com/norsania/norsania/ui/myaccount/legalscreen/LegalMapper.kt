/*
 * Turns domain legal options into list view models, resolving each title, url and text through
 * resourcesProvider, and supplies the error text.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import com.norsania.norsania.R
import com.norsania.norsania.app.TimeProvider
import com.norsania.norsania.data.legal.LegalOption
import com.norsania.norsania.ui.common.ResourcesProvider
import javax.inject.Inject

class LegalMapper @Inject constructor(private val resourcesProvider: ResourcesProvider,
                                      private val timeProvider: TimeProvider) {
    
    /**
     * Web options get their url wrapped for viewing, while text options keep their resolved text
     * as is.
     */
    private fun mapLegalOption(legalOption: LegalOption): OptionVM {
        return when (legalOption) {
            is LegalOption.OpenWeb -> OptionVM.OpenWeb(
                    resourcesProvider.getString(legalOption.title),
                    invalidateCacheInPdfUrl(resourcesProvider.getString(legalOption.url)))
            
            is LegalOption.OpenText -> OptionVM.OpenText(
                    resourcesProvider.getString(legalOption.title),
                    resourcesProvider.getString(legalOption.text))
        }
    }
    
    fun mapLegalArray(legalArray: List<LegalOption>): List<OptionVM> {
        return legalArray.map { mapLegalOption(it) }
    }
    
    fun generateErrorString(): String {
        return resourcesProvider.getString(R.string.error)
    }
    
    
    /**
     * Wraps the address in an embedded Google Docs viewer URL and appends ?v= with the current
     * time to the inner address, so calls at different times give different URLs; at time 1000 the
     * result ends in url=<address>?v=1000.
     */
    private fun invalidateCacheInPdfUrl(url: String): String {
        return "http://docs.google.com/gview?embedded=true&url=${url}?v=${timeProvider.now()}"
    }
    
}
