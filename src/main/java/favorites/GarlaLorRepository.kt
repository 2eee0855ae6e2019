package favorites

import brands.FavoriteBrand
import kotlinx.coroutines.flow.StateFlow
import result.Result2

/** The member's favourite brands (GarlaLor) and whether the feature is on; GarlaLorRepositoryImpl implements it. */
interface GarlaLorRepository {
    suspend fun deleteFavoriteBrand(brandId: String): Result2<Unit>
    suspend fun addFavoriteBrand(brandId: String): Result2<FavoriteBrand>
    suspend fun loadGarlaLor()
    fun isFavoriteBrand(brandId: String): Boolean
    fun getEnabledFlow(): StateFlow<Boolean>
}
