/*
 * Converts a pre-open campaign response into a PreviewCampaign. Its premium and public date
 * strings are parsed with the shared formatter and turned into ZonedDateTime values through
 * toSaoPaulo. Products are copied field by field, and a null product list becomes empty.
 */
package app.campaign.mapper

import io.DateTimeFormats
import app.time.toSaoPaulo
import campaign.PreviewCampaign
import campaign.PreviewProduct
import com.norsania.remote.model.campaign.CampaignPreOpenRemote
import com.norsania.remote.model.campaign.ProductPreOpenRemote
import java.time.LocalDateTime
import java.time.ZonedDateTime

class PreOpenCampaignMapper() {

    private fun mapProduct(remote: ProductPreOpenRemote): PreviewProduct =
        PreviewProduct(
            id = remote.id,
            name = remote.name,
            price = remote.price,
            priceWithDiscount = remote.priceWithDiscount,
            discountTag = remote.discountTag,
            brand = remote.brand,
            images = remote.images
        )

    /**
     * Takes a non-null string. Any text that does not match the formatter throws
     * DateTimeParseException, which fails the whole campaign mapping.
     */
    private fun String.toZonedDateTime(): ZonedDateTime =
        LocalDateTime.parse(this, DateTimeFormats.dateTimeFormatter()).toSaoPaulo()

    fun mapPreOpenCampaign(from: CampaignPreOpenRemote): PreviewCampaign =
        PreviewCampaign(
            id = from.id,
            name = from.name,
            logo = from.logo,
            image = from.image,
            premiumStartDate = from.premiumStartDate.toZonedDateTime(),
            premiumEndDate = from.premiumEndDate.toZonedDateTime(),
            publicStartDate = from.publicStartDate.toZonedDateTime(),
            fallbackPremiumImages = from.fallbackPremiumImages,
            fallbackNonPremiumImages = from.fallbackNonPremiumImages,
            products = from.products?.map(::mapProduct) ?: emptyList()
        )
}
