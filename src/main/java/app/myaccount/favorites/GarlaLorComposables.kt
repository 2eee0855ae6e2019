/*
 * Exposes composable lambdas that render parts of the favorites screen with fixed inputs: a heart
 * icon, the empty favorites view, the favorites content with a two-brand list, and a single brand
 * row. Each public lambda forwards to one private composable, so callers can hold these as plain
 * values.
 */
package app.myaccount.favorites

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.brandlist.BrandListState
import app.brands.FavoriteBrand
import app.icons.drawIcon
import app.iconset.IconSpec
import app.iconset.Icons
import java.time.LocalDateTime
import material.MaterialTheme

object GarlaLorComposables {
    val heartIconLambda: @Composable (String) -> Unit = { heartIconComposable(it) }
    val spacerLambda: @Composable () -> Unit = { dividerComposable() }
    val brandListLambda: @Composable () -> Unit = { brandListComposable() }
    val brandItemLambda: @Composable () -> Unit = { brandItemComposable() }

    @Composable
    private fun heartIconComposable(it: String) = drawIcon(
        modifier = Modifier.fillMaxSize(),
        icon = IconSpec.create(Icons.favorite, color = MaterialTheme.colors.onSurface),
        contentDescription = "Heart Icon"
    )

    @Composable
    private fun dividerComposable() = favoriteEmptyView(modifier = Modifier.fillMaxSize())

    /**
     * The list state is not loading and holds brands with ids 1 and 2, and the timestamps are read
     * from the clock each time this runs, so they change between compositions.
     */
    @Composable
    private fun brandListComposable() = myGarlaLorContent(
        modifier = Modifier.fillMaxSize(),
        brandListState = BrandListState(
            isLoading = false,
            brands = listOf(
                FavoriteBrand(
                    brandId = "1",
                    brandName = "Brand A",
                    timeStamp = LocalDateTime.now()
                ),
                FavoriteBrand(
                    brandId = "2",
                    brandName = "Brand B",
                    timeStamp = LocalDateTime.now()
                )
            )
        ),
        onError = {}
    )

    /**
     * The click callback here and the error callback above do nothing.
     */
    @Composable
    private fun brandItemComposable() = favoriteItemRow(
        brand = FavoriteBrand(
            brandId = "1",
            brandName = "Brand A",
            timeStamp = LocalDateTime.now()
        ),
        onFavoriteClicked = {}
    )
}
