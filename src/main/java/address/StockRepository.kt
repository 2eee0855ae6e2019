package address

import app.errors.ApiError
import arrow.core.Either
import kotlinx.coroutines.flow.Flow

/**
 * The delivery address of the basket: the selected member address, kept locally, and the basket's
 * shipping address on the backend (app.basket3.BasketRepositoryImpl).
 */
interface StockRepository {

    fun observeBasket(): Flow<MemberAddress?>

    suspend fun loadBasket(): Either<ApiError, MemberAddress>

    suspend fun syncBasket(basketId: Long): Either<ApiError, Unit>

    suspend fun deleteLocalBasket(basketId: Long)

    suspend fun fetchBusinessBasket(basketId: String, addressId: String): Either<ApiError, *>
}
