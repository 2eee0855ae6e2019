/*
 * Answers whether the country from CountryRepository is Country.BR; the Single emits true only for
 * that value and false for any other country.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.app.Country
import com.norsania.norsania.domain.repository.CountryRepository

import io.reactivex.Single

import javax.inject.Inject

class CheckIsBrasilUC @Inject constructor(private val countryRepository: CountryRepository) {

    fun execute(): Single<Boolean> {
        return countryRepository.getCountry().map { it == Country.BR }
    }

}
