/*
 * Turns a PreviewCampaign into the PreviewCampaignState that the preview screen renders.
 * mapCampaign is the only public entry point. It builds the premium-window header and the public
 * opening text by comparing the current São Paulo time with the campaign's dates. It picks the
 * premium or non-premium fallback image URLs, adds an upgrade button only for non-premium users,
 * and maps each PreviewProduct to a single-variation ProductItemState. All text comes from
 * ResourcesProvider strings, formatted with the DateTimeFormats locale.
 */
package ui.preview

import app.buttons.ButtonOptions
import app.buttons.NorsaniaButtonState
import app.product3.ProductItemState
import app.product3.ProductVariationState
import resources.ResourcesProvider
import app.time.systemToSaoPaulo
import campaign.PreviewCampaign
import campaign.PreviewProduct
import com.norsania.br.R
import io.DateTimeFormats
import logging.Logger2
import app.price.PriceParser
import ui.graphics.UiText
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime

class CampaignUiMapper(
    private val resourcesProvider: ResourcesProvider
) {
    private fun createBenefitsImage(url: String): BenefitsImage {
        return BenefitsImage(
            url = url
        )
    }

    /**
     * Chooses one of three headers: a countdown while the premium window is open, a "today at"
     * text when start falls on today's date, or else the capitalized start date with both times.
     * Both bounds are exclusive, so at exactly start or end the window counts as closed.
     */
    private fun buildPremiumHeader(start: ZonedDateTime, end: ZonedDateTime): UiText {
        val now = LocalDateTime.now().systemToSaoPaulo()
        Logger2.log("Current time in Brazilian time: $now")
        val saboutWindowIsOpen = now.isAfter(start) && now.isBefore(end)
        // Compares calendar dates only, so once the window has ended later the same day, the
        // "today at" text is shown again.
        val sameDay = now.toLocalDate().isEqual(start.toLocalDate())

        val headerText = when {
            saboutWindowIsOpen -> {
                // Example: with 2 h 5 min left, toHours gives 2 and toMinutes gives 125, 125 % 60
                // = 5, so the text reads "2:05". Hours are not capped at 24, so 30 hours left
                // shows "30:00".
                val duration = Duration.between(now, end)
                val hours = duration.toHours()
                val minutes = duration.toMinutes() % 60
                resourcesProvider.getString(R.string.preview_campaign_premium_opened,
                    String.format(DateTimeFormats.locale(),"%d:%02d", hours, minutes)
                )
            }

            sameDay -> {
                resourcesProvider.getString(R.string.preview_campaign_premium_today_at,
                    start.format(DateTimeFormats.timeFormatter()),
                    end.format(DateTimeFormats.timeFormatter())
                )
            }
            else -> {
                // A leading lowercase letter of the formatted date is title-cased in the
                // DateTimeFormats locale. An uppercase or non-letter first character is kept as
                // is.
                val dateString = start.format(DateTimeFormats.dateFormatter()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(DateTimeFormats.locale()) else it.toString()
                }
                resourcesProvider.getString(R.string.preview_campaign_premium_opening_dates,
                    dateString,
                    start.format(DateTimeFormats.timeFormatter()),
                    end.format(DateTimeFormats.timeFormatter())
                )
            }
        }

        return UiText.LiteralText(headerText)
    }


    private fun mapProduct(
        product: PreviewProduct,
        campaignId: String,
        campaignName: String
    ): ProductItemState {
        // Each preview product becomes one item with a single variation that reuses the product id
        // and name. oldPrice comes from price and price comes from priceWithDiscount. A tag such
        // as "-30%" gives a discount of 30, and a tag without digits gives 0. complementaryUUID is
        // random, so mapping the same product twice yields items that differ in that field.
        return ProductItemState(
            complementaryUUID = java.util.UUID.randomUUID(),
            productId = product.id,
            brand = product.brand,
            name = product.name,
            campaignName = campaignName,
            campaignId = campaignId,
            variations = listOf(
                ProductVariationState(
                    variationId = product.id,
                    name = product.name,
                    productId = product.id,
                    productName = product.name,
                    images = product.images,
                    zoomImages = listOf(),
                    // The discount badge only needs the percentage, so only the digits of the tag are kept
                    discount = product.discountTag.filter { it.isDigit() }.takeIf { it.isNotEmpty() }?.toInt()
                        ?: 0,
                    oldPrice = PriceParser.parse(product.price),
                    installments = "",
                    price = PriceParser.parse(product.priceWithDiscount),
                    sellerId = "",
                )
            ),
            isLuxury = false,
            promoTag = null,
        )
    }

    /**
     * Uses the same date-only check as the premium header but shows a single time. It has no
     * "already open" case, so a start earlier today still reads as "today at".
     */
    private fun formatOpeningTime(time: ZonedDateTime): String {
        val nowBrazilianTime = LocalDateTime.now().systemToSaoPaulo()

        return if (nowBrazilianTime.toLocalDate().isEqual(time.toLocalDate())) {
            resourcesProvider.getString(R.string.preview_campaign_public_today_at, time.format(DateTimeFormats.timeFormatter()))
        } else {
            val dateString = time.format(DateTimeFormats.dateFormatter()).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(DateTimeFormats.locale()) else it.toString()
            }
            resourcesProvider.getString(R.string.preview_campaign_public_opening_dates,
                dateString, time.format(DateTimeFormats.timeFormatter())
            )
        }
    }

    fun mapCampaign(campaign: PreviewCampaign, isPremium: Boolean): PreviewCampaignState {
        // The premium header is computed for every user, premium or not.
        val headerText = buildPremiumHeader(campaign.premiumStartDate, campaign.premiumEndDate)
        val publicOpenDate = formatOpeningTime(campaign.publicStartDate)

        // Only one of the two fallback lists is used, and an empty list leaves benefitsImages
        // empty.
        val imagesState = mutableListOf<BenefitsImage>().apply {
            if (isPremium) {
                campaign.fallbackPremiumImages.forEach { add(createBenefitsImage(it)) }
            } else {
                campaign.fallbackNonPremiumImages.forEach { add(createBenefitsImage(it)) }
            }
        }

        // Premium users get null here, and the screen then draws no button.
        val btnState = if (!isPremium) {
            NorsaniaButtonState(
                title = UiText.ResourceText(R.string.preview_campaign_premium_button),
                tagName = "button_premium",
                enabled = true,
                type = ButtonOptions.Primary,
            )
        } else null

        // Products keep the campaign's order, and all of them carry the campaign's id and name.
        val products = campaign.products.map {
            mapProduct(it, campaign.id, campaign.name)
        }

        return PreviewCampaignState(
            title = campaign.name,
            headerImage = campaign.image,
            premiumOpenDate = headerText,
            publicOpenDate = publicOpenDate,
            benefitsImages = imagesState,
            products = products,
            premiumButton = btnState
        )
    }
}
