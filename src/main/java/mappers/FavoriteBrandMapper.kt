package mappers

import brands.FavoriteBrand
import com.norsania.remote.model.favorites.AddFavoriteRequest
import com.norsania.remote.model.favorites.FavoriteBrandRemote
import favorites.FavoriteBrandEntity
import java.time.LocalDateTime

/**
 * The member's favourite brands (GarlaLor) on their way between the favourites service, the
 * favorite_brands table and the screens: a brand is stored with the time it was fetched.
 */
class FavoriteBrandMapper {

    fun toRequest(brandId: String) = AddFavoriteRequest(brandId = brandId)

    fun toEntity(from: FavoriteBrandRemote) =
        FavoriteBrandEntity(id = from.id, name = from.name, fetchDate = LocalDateTime.now())

    fun toFavorite(from: FavoriteBrandEntity) =
        FavoriteBrand(brandId = from.id, brandName = from.name, timeStamp = from.fetchDate)
}
