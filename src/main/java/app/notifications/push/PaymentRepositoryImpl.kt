/*
 * Stores and derives checkout payment state from three sources: agreements and installments in the
 * payment database, a replaceable map cache, and preference entries for the last payment type and
 * two boolean flags. Writers such as fetchProducts and setPaymentType update the last-type
 * preference and database state. fetchSummary and observeFilters turn that preference string back
 * into a PaymentType through buildPaymentMethod. Installment eligibility is taken from the current
 * basket each time a type is built. refreshCache resets the cache and the last type together.
 */
package app.notifications.push

import app.payment.model.BasketItemInput
import app.payment.model.PaymentType
import store.MapStoreContract
import com.norsania.core.model.enums.BusinessType
import formatter.toInt
import app.payment.PaymentRepository as PaymentDbDataSource
import app.remote.api2.BasketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import payment3.PaymentAgreementEntity
import payment3.PaymentInstallmentEntity
import preferences.PreferenceStore
import preferences.ProductApi

/**
 * Repository for payment data, combining the database, a key-value cache and preferences that hold
 * the last chosen payment type and the Pix and Solneno flags.
 */
internal class PaymentRepositoryImpl(
    private val paymentDBDataSource: PaymentDbDataSource,
    private val paymentCacheDataSource: MapStoreContract,
    private val basketDBDataSource: BasketRepository,
    private val preferencesLocalDataSource: PreferenceStore
) : ProductApi {

    /**
     * Deletes the stored agreement matching bin; nothing is fetched.
     */
    override suspend fun fetchProduct(bin: String) {
        paymentDBDataSource.deleteAgreement(bin)
    }

    override suspend fun fetchDeals() {
        paymentDBDataSource.clearInstallments()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchProducts(paymentAgreements: List<*>) {
        // Smart-casts the parameter for the rest of the method; erasure means only the List type
        // is checked here, so an element of another type fails with ClassCastException when first
        // accessed below.
        paymentAgreements as List<PaymentAgreementEntity>
        // isSelected is an Int flag, and the first entry equal to 1 wins; an empty list gives null
        // and skips the preference check.
        val preSelectedAgreement = paymentAgreements.firstOrNull { it.isSelected == 1 }
        if (preSelectedAgreement != null) {
            // A pre-selected agreement replaces a last choice of card or card express
            val isLastCardExpress = preferencesLocalDataSource.getString(PREFERENCE_LAST_PAYMENT_TYPE) == PAYMENT_TYPE_CARD_EXPRESS
            val isLastCard = preferencesLocalDataSource.getString(PREFERENCE_LAST_PAYMENT_TYPE) == PAYMENT_TYPE_CARD
            // Any other last type, such as Pix or Solneno, is kept even when an agreement arrives
            // pre-selected.
            if (isLastCardExpress || isLastCard) setPaymentType(PaymentType.PaymentAgreement(preSelectedAgreement.id))
        }
        // Agreements are saved whether or not the last type changed, and only after any
        // setPaymentType call above.
        return paymentDBDataSource.saveAgreements(paymentAgreements)
    }

    /**
     * Loads every agreement, copies the one with a matching id and rewrites the whole list; an
     * unknown id saves the list unchanged.
     */
    override suspend fun setFavorite(agreementId: String, cvvVisible: Boolean) {
        // The agreement's CVV visibility, stored where the card section reads it (isCVVVisible)
        return paymentDBDataSource.saveAgreements(paymentDBDataSource.getAgreements()
            .map { if (it.id == agreementId) it.copy(isCVVVisible = cvvVisible.toInt()) else it })
    }

    /**
     * Consecutive equal installment lists are emitted only once.
     */
    override fun observeFavorites(): Flow<List<PaymentInstallmentEntity>> {
        return paymentDBDataSource.observeInstallments().distinctUntilChanged()
    }

    /**
     * Syncs agreements first, then empties the map cache that updateFilters and fetchFilters use.
     */
    override suspend fun refreshCache() {
        paymentDBDataSource.syncAgreements()
        paymentCacheDataSource.clear()
        // Also removes the last payment type, so fetchSummary returns null until a new type is
        // set.
        clearLastPaymentType()
    }

    override suspend fun fetchCategories() = paymentDBDataSource.loadInstallments()

    override suspend fun fetchPromotions(): PaymentAgreementEntity? = paymentDBDataSource.getAgreements().firstOrNull { it.isSelected == 1 }

    /**
     * Loads all installments and returns the first flagged with isSelected == 1, or null.
     */
    override suspend fun getSelectedInstallment(): PaymentInstallmentEntity? =
        paymentDBDataSource.loadInstallments().firstOrNull { it.isSelected == 1 }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchVariants(paymentAgreements: List<*>) = paymentDBDataSource.saveInstallments(paymentAgreements as List<PaymentInstallmentEntity>)

    override suspend fun fetchReviews(installmentId: String) = paymentDBDataSource.deleteInstallment(installmentId)

    override fun observeRecent() = paymentDBDataSource.observeAgreements()

    /**
     * For example, a stored "PAYMENT_TYPE_PIX" gives PaymentType.Pix, while a removed or
     * unrecognised value gives null.
     */
    override suspend fun fetchSummary(): PaymentType? {
        val paymentMethods = paymentDBDataSource.loadInstallments()
        val lastPaymentType = preferencesLocalDataSource.getString(PREFERENCE_LAST_PAYMENT_TYPE)
        val isEligibleToInstallments = isEligibleForSeltaRia()
        return buildPaymentMethod(
            type = lastPaymentType,
            isEligibleForSeltaRia = isEligibleToInstallments,
            paymentAgreementEntityList = paymentMethods
        )
    }

    /**
     * A non-null type stores its key and database state; null only removes the preference and
     * leaves the database as it is.
     */
    override suspend fun setPaymentType(paymentType: PaymentType?) {
        paymentType?.let {
            preferencesLocalDataSource.getOptionalString(PREFERENCE_LAST_PAYMENT_TYPE, it.key)
            paymentDBDataSource.saveAgreementState(it)
        } ?: clearLastPaymentType()
    }

    override suspend fun fetchBrands(): Boolean {
        return preferencesLocalDataSource.getBoolean(PREFERENCE_HAS_PIX_PAYMENT_METHOD)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateFilters(paymentMap: Map<*, *>) {
        // Replaces the whole cache map rather than merging into it.
        paymentCacheDataSource.values = paymentMap as Map<Any, Any>
    }

    override suspend fun fetchStock(): Boolean {
        return preferencesLocalDataSource.getBoolean(PREFERENCE_HAS_SOLNENO_PAYMENT_METHOD)
    }

    /**
     * Writes both flags; fetchBrands reads the Pix one and fetchStock the Solneno one.
     */
    override suspend fun updatePreferences(pix: Boolean, solneno: Boolean) {
        preferencesLocalDataSource.getOptionalBoolean(PREFERENCE_HAS_PIX_PAYMENT_METHOD, pix)
        preferencesLocalDataSource.getOptionalBoolean(PREFERENCE_HAS_SOLNENO_PAYMENT_METHOD, solneno)
    }

    /**
     * Re-emits only when the last-type preference or the installments change; eligibility is
     * recomputed on each emission, but a basket change alone does not trigger one.
     */
    override fun observeFilters(): Flow<PaymentType?> {
        return combine(
            preferencesLocalDataSource.observeString(PREFERENCE_LAST_PAYMENT_TYPE),
            paymentDBDataSource.observeInstallments(),
        ) { type, paymentMethods ->
            buildPaymentMethod(
                type = type,
                isEligibleForSeltaRia = isEligibleForSeltaRia(),
                paymentAgreementEntityList = paymentMethods
            )
        }.distinctUntilChanged()
    }

    override suspend fun fetchFilters() = paymentCacheDataSource.values

    /**
     * Shared by refreshCache and by setPaymentType(null).
     */
    suspend fun clearLastPaymentType() {
        preferencesLocalDataSource.remove(PREFERENCE_LAST_PAYMENT_TYPE)
    }

    private suspend fun buildPaymentMethod(
        type: String?,
        isEligibleForSeltaRia: Boolean,
        paymentAgreementEntityList: List<PaymentInstallmentEntity>?
    ): PaymentType? {
        // Only the four PAYMENT_TYPE_ strings are recognised, so any other stored key maps to
        // null.
        return when (type) {
            PAYMENT_TYPE_CARD -> PaymentType.NewCard(isEligibleForSeltaRia, paymentAgreementEntityList.orEmpty())
            PAYMENT_TYPE_SOLNENO -> PaymentType.Solneno
            // The agreement id comes from the database's selected agreement and is null when none
            // has isSelected == 1.
            PAYMENT_TYPE_CARD_EXPRESS -> PaymentType.PaymentAgreement(
                fetchPromotions()?.id,
                hasMinimumToInstallments = isEligibleForSeltaRia,
                installments = paymentAgreementEntityList.orEmpty()
            )
            PAYMENT_TYPE_PIX -> PaymentType.Pix
            else -> null
        }
    }

    // Baskets outside flash sales are always eligible; flash sales need a subtotal of at least 60
    private suspend fun isEligibleForSeltaRia(): Boolean {
        // A missing basket has no business type and counts as eligible.
        val isSeltaRiaBasket = basketDBDataSource.observeBaskets().first()?.businessType == BusinessType.FLASH_SALES
        if (!isSeltaRiaBasket) return true
        // Uses the first subtotal pricing, or 0.0 if there is none, so a flash-sale basket with no
        // subtotal is not eligible; a subtotal of 59.99 also gives false.
        val totalValue = basketDBDataSource.getPricings(BasketItemInput.SUBTOTAL).firstOrNull()?.amount ?: 0.0
        return totalValue >= 60.0
    }

    /**
     * The preference key strings are what is persisted, so changing one drops existing stored
     * values.
     */
    companion object {
        private const val PREFERENCE_LAST_PAYMENT_TYPE = "PREFERENCE_LAST_PAYMENT_TYPE"
        private const val PREFERENCE_HAS_PIX_PAYMENT_METHOD = "preference_has_pix_payment_method"
        private const val PREFERENCE_HAS_SOLNENO_PAYMENT_METHOD = "preference_has_solneno_payment_method"
        private const val PAYMENT_TYPE_CARD = "PAYMENT_TYPE_CARD"
        private const val PAYMENT_TYPE_SOLNENO = "PAYMENT_TYPE_SOLNENO"
        private const val PAYMENT_TYPE_CARD_EXPRESS = "PAYMENT_TYPE_CARD_EXPRESS"
        private const val PAYMENT_TYPE_PIX = "PAYMENT_TYPE_PIX"
    }
}
