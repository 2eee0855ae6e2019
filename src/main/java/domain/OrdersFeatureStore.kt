package domain

/** The orders feature flag, kept for a while once read (OrdersFeatureCache). */
interface OrdersFeatureStore {
    fun setOrdersFeature(enabled: Boolean)

    /** Null when no fresh value is kept. */
    fun getOrdersFeature(): Boolean?
}
