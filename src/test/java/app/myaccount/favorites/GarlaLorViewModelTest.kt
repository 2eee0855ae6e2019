/*
 * Checks GarlaLorViewModel's favourite-brand list with one AddressApi proxy behind all three data
 * sources. While backendUp is true, getAddresses returns brands 1 and 2 and every other call
 * succeeds. Once it is false, every call fails with UnknownError. A deletion takes two calls:
 * onBrandDeletionRequested opens the confirmation sheet and prepareDeleteMode carries out the
 * deletion. The main looper is idled after each call that launches work.
 */
package app.myaccount.favorites

import testing.proxy
import android.os.Looper
import api.AddressApi
import app.errors.ApiError
import app.search.CartDataSource
import app.search.CheckoutDataSource
import app.search.DetailDataSource
import brands.FavoriteBrand
import errorsheet.ErrorBottomSheetDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result2
import java.time.LocalDateTime

/** My favourite brands: the list loads, a confirmed deletion removes the brand and shows the done sheet; a failed one keeps it and shows the error. */
@RunWith(RobolectricTestRunner::class)
class GarlaLorViewModelTest {

    /**
     * Read on every proxy call, so setting it to false mid-test fails every later request.
     */
    private var backendUp = true
    /**
     * Holds the first argument of each showError call, and other delegate methods add nothing.
     */
    private val errors = mutableListOf<Any?>()
    private fun brand(id: String) = FavoriteBrand(id, "Marca $id", LocalDateTime.of(2026, 1, 1, 0, 0))

    /**
     * Any method other than getAddresses answers Success(Unit) while the backend is up.
     */
    private val api = proxy<AddressApi> { name, _ ->
        when {
            !backendUp -> Result2.Failure(ApiError.UnknownError)
            name == "getAddresses" -> Result2.Success(listOf(brand("1"), brand("2")))
            else -> Result2.Success(Unit)
        }
    }
    private val vm = GarlaLorViewModel(
        CheckoutDataSource(api), CartDataSource(api), DetailDataSource(api),
        proxy<ErrorBottomSheetDelegate> { name, args -> if (name == "showError") errors += args[0]; null }
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aConfirmedDeletionRemovesTheBrandOnlyWhenTheBackendAgrees() {
        vm.retrieveGarlaLor(); idle()
        assertEquals(listOf("1", "2"), vm.uiState.value.list.map { it.brandId })
        assertFalse(vm.uiState.value.isLoading)

        // Requesting a deletion opens the confirmation sheet.
        vm.onBrandDeletionRequested(brand("1"))
        assertTrue(vm.uiState.value.message.bottomSheetState.visible)
        vm.prepareDeleteMode(); idle()
        // Brand 1 is gone, the confirmation sheet is closed and the success sheet is shown.
        assertEquals(listOf("2"), vm.uiState.value.list.map { it.brandId })
        assertFalse(vm.uiState.value.message.bottomSheetState.visible)
        assertTrue(vm.uiState.value.successMessage.bottomSheetState.visible)

        backendUp = false
        vm.onBrandDeletionRequested(brand("2"))
        vm.prepareDeleteMode(); idle()
        // The failed deletion leaves brand 2 in place and reports UnknownError through the
        // delegate exactly once, and the earlier successful deletion reported nothing.
        assertEquals(listOf("2"), vm.uiState.value.list.map { it.brandId })
        assertEquals(listOf<Any?>(ApiError.UnknownError), errors)
    }
}
