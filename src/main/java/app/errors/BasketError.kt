/*
 * Basket failures where the conflict case defaults to false and an empty brand name.
 */
package app.errors

sealed class BasketError() : ApiError() {
    data class BasketConflictError(
        val isTorrotia: Boolean = false,
        val brandName: String = ""
    ) : BasketError()

    data class BasketMessageError(val errorMessage: String) : BasketError()

    data class InvalidItemsError(val errorMessage: String) : BasketError()
}
