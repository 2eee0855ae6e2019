package favorites

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/** A favourite brand of the member as the Room table favorite_brands stores it, with the time it was fetched. */
@Entity(tableName = "favorite_brands")
data class FavoriteBrandEntity(
    @PrimaryKey val id: String,
    val name: String,
    val fetchDate: LocalDateTime,
)
