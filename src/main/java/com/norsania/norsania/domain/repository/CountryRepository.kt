/*
 * Exposes the current Country from CountriesDataSource as a Single and leaves all lookup logic to
 * that source.
 */
package com.norsania.norsania.domain.repository

import com.norsania.norsania.app.Country
import com.norsania.norsania.data.country.CountriesDataSource
import io.reactivex.Single
import javax.inject.Inject

class CountryRepository @Inject constructor(
	private val countriesDataSource: CountriesDataSource
) {
	fun getCountry(): Single<Country> {
		return countriesDataSource.getCurrentCountry()
	}
}
