/*
 * Supplies the legal entries for the account screen as an RxJava 1 Single. Each entry pairs a
 * title string resource with a URL string resource, and all of them are built once when the data
 * source is created.
 */
package com.norsania.norsania.data.legal

import com.norsania.data.providers.CountryProvider
import com.norsania.norsania.R
import javax.inject.Inject
import rx.Single

class LegalOptionsDataSource
@Inject constructor(private val country: CountryProvider) {

    private val openConditionsUseAndSell = LegalOption.OpenWeb(
        R.string.myaccount_legal_termsuse,
        R.string.myaccount_legal_termsuse_url
    )

    private val openPrivacyConditions =
        LegalOption.OpenWeb(
            R.string.myaccount_legal_privacy,
            R.string.myaccount_legal_privacy_url
        )

    private val openCookiesPolicy =
        LegalOption.OpenWeb(
            R.string.myaccount_legal_cookies,
            R.string.myaccount_legal_cookies_url
        )

    fun getLegalOptions(): Single<List<LegalOption>> {
        // Every call emits a new list holding the same two entries, terms of use first and privacy
        // second.
        return Single.just(listOf(openConditionsUseAndSell, openPrivacyConditions))
    }
}
