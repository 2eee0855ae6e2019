package promotions

/**
 * A promotion row of the checkout total: its title and its discount (may carry HTML).
 */
data class Promotion(
    val title: String,
    val discount: String
)
