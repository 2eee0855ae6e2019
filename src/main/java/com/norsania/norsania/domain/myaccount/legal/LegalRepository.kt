/*
 * Repository for legal options that forwards getLegalOptions to the injected
 * LegalOptionsDataSource, so callers receive that source's Single unchanged.
 */
package com.norsania.norsania.domain.myaccount.legal

import com.norsania.norsania.data.legal.LegalOption
import com.norsania.norsania.data.legal.LegalOptionsDataSource
import javax.inject.Inject
import rx.Single

class LegalRepository @Inject constructor(private val legalOptionsDataSource: LegalOptionsDataSource) {
    fun getLegalOptions(): Single<List<LegalOption>> = legalOptionsDataSource.getLegalOptions()
}
