package flashsale

/** The measures of the model who wears the product in its photos. */
data class FlashsaleModelMeasures(
    val id: Int,
    val gender: String,
    val bust: String,
    val height: String,
    val hips: String,
    val waist: String,
    val size: String,
)
