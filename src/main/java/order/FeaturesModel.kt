package order

/** The orders' return features as FeaturesOrderMapper maps them from the API's FeaturesOrderApiModel. */
data class FeaturesModel(
    val isModuleEnabled: Boolean,
    val isMobileEnabled: Boolean,
    val showWaybill: Boolean,
    val minReturnPrice: Float
)
