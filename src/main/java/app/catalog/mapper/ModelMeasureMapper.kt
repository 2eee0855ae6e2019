/*
 * Copies a remote product model's body measures into FlashsaleModelMeasures unchanged, converting
 * only the id to Int. ProductMapper2 uses it for a detail's model overview.
 */
package app.catalog.mapper

import com.norsania.remote.model.products.detail.ProductModelDetailRemote
import flashsale.FlashsaleModelMeasures

class ModelMeasureMapper internal constructor() {
    fun toModelMeasure(from: ProductModelDetailRemote) = FlashsaleModelMeasures(
        id = from.id.toInt(),
        gender = from.gender,
        bust = from.bust,
        height = from.height,
        hips = from.hips,
        waist = from.waist,
        size = from.size
    )
}
