package briteria

import app.campaign3.ItemLoader
import app.quarebex.BriteRiaViewModel
import app.quarebex.BriteRiaViewModel2
import app.quarebex.MediaPlayerApi
import app.quarebex.MediaPlayerBase
import app.productvariant.FlashSaleVariationStateMapper
import app.productvariant.ProductVariationStateMapper

internal class BriteRiaProviders {
    /**
     * Builds the MediaPlayerApi as a BriteRiaViewModel from the product variation mapper and the
     * item loader.
     */
    fun provideBriteRia(
        briteRiaMapper: ProductVariationStateMapper,
        getVariationStockByProductIdUseCase: ItemLoader
    ): MediaPlayerApi = BriteRiaViewModel(
        mapper = briteRiaMapper,
        getVariationStockByProductIdUseCase = getVariationStockByProductIdUseCase,
    )

    /**
     * Builds the MediaPlayerBase as a BriteRiaViewModel2, which takes only the flash sale mapper.
     */
    fun provideBriteRiaPresenter(
        briteRiaMapper: FlashSaleVariationStateMapper
    ): MediaPlayerBase = BriteRiaViewModel2(
        mapper = briteRiaMapper,
    )
}
