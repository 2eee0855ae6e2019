/*
 * Keeps the GarlaLor feature flag and the set of favorite brand IDs in two StateFlows, changed
 * only after calls to the wrapped data sources. Until loadGarlaLor runs, the flag is false and the
 * set is empty, so isFavoriteBrand answers false for every ID. Add and delete return the data
 * source's result unchanged, and they touch analytics and the set only on success.
 */
package favorites

import analytics.AnalyticsTracker
import app.adobe.EnvVarFetcherE
import app.errors.ApiError
import app.search.CartDataSource
import app.search.DetailDataSource
import app.search.SearchDataSource
import brands.FavoriteBrand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import result.Result2

class GarlaLorRepositoryImpl(
    private val getGarlaLorUseCase: CartDataSource,
    private val addFavoriteBrandUseCase: SearchDataSource,
    private val deleteFavoriteBrandUseCase: DetailDataSource,
    private val isGarlaLorEnabledUseCase: EnvVarFetcherE,
    private val analytics: AnalyticsTracker
) : GarlaLorRepository {

    private val _garlaLorEnabled = MutableStateFlow(false)
    private val garlaLorEnabledFlow: StateFlow<Boolean> = _garlaLorEnabled.asStateFlow()

    private val _favoriteBrandIds = MutableStateFlow<Set<String>>(emptySet())
    private val favoriteBrandIdsFlow: StateFlow<Set<String>> = _favoriteBrandIds.asStateFlow()

    override suspend fun deleteFavoriteBrand(brandId: String): Result2<Unit> {
        return deleteFavoriteBrandUseCase.fetchDetail(brandId).also { result ->
            if (result is Result2.Success) {
                analytics.trackRemoveFavoriteBrand(brandId)
                // update applies the change atomically, so concurrent add and delete calls keep
                // each other's edits. Removing an absent ID leaves the set unchanged.
                _favoriteBrandIds.update { it - brandId }
            }
        }
    }

    override suspend fun addFavoriteBrand(brandId: String): Result2<FavoriteBrand> {
        return addFavoriteBrandUseCase.search(brandId).also { result ->
            if (result is Result2.Success) {
                analytics.trackAddFavoriteBrand(brandId)
                _favoriteBrandIds.update { it + brandId }
            }
        }
    }

    override suspend fun loadGarlaLor() {
        _garlaLorEnabled.value = when (val featureEnabled = isGarlaLorEnabledUseCase.fetch()) {
            is Result2.Success -> featureEnabled.value
            is Result2.Failure -> false
        }

        // When the flag is off, the method returns before loading, so IDs already in the set stay
        // as they were.
        if (!_garlaLorEnabled.value) return

        // A failed load becomes an empty list, which clears the set below.
        val garlaLor = when (val result = getGarlaLorUseCase.loadCart()) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }

        _favoriteBrandIds.value = garlaLor.map { it.brandId }.toSet()
    }

    override fun isFavoriteBrand(brandId: String): Boolean {
        return favoriteBrandIdsFlow.value.contains(brandId)
    }

    override fun getEnabledFlow(): StateFlow<Boolean> = garlaLorEnabledFlow
}
