package ui.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder

/** The app's shared icons (material vectors) as [Icon] values for app.icons.drawIcon. */
object AppIcons {
    val favorite: Icon = Icon.VectorIcon(tagName = "icon_favorite", vector = Icons.Filled.Favorite)

    /** The top icon of a sheet that confirms a finished edit (the personal-info screen). */
    val confirmation: Icon = Icon.VectorIcon(tagName = "icon_confirmation", vector = Icons.Filled.CheckCircle)

    val favoritesEmpty: Icon = Icon.VectorIcon(tagName = "icon_favorites_empty", vector = Icons.Outlined.FavoriteBorder)
}
