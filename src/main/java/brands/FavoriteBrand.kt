package brands

import java.time.LocalDateTime

/** A brand the member marked as favourite (GarlaLor), with the time it was stored. */
data class FavoriteBrand(
    val brandId: String,
    val brandName: String,
    val timeStamp: LocalDateTime,
)
