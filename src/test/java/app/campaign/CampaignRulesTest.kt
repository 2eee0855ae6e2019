/*
 * Calls the campaign mappers and ErrorMapper directly on hand-built remote models and code lists.
 * CampaignCategoryMapper turns flash-sale and nested category remotes into category trees.
 * CampaignMapper, built over it, makes a flash-sale home with parsed dates, an offer kind and a
 * business type. ErrorMapper turns code lists and field-to-code maps into ValidationError or
 * ApiError values, with string ids obtained through a ResourceProvider.
 */
package app.campaign

import app.campaign.mapper.CampaignCategoryMapper
import app.campaign.mapper.CampaignMapper
import app.errors.ApiError
import app.errors.ValidationError
import app.flashsale2.FlashSaleCampaignCategory
import app.torrotia.errors.ErrorMapper
import campaign.expired2.ExpiredMessageMapper
import campaign.OfferKind
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeRemote
import com.norsania.norsania.ui.campaign.expired.ExpiredType
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeCategoryRemote
import com.norsania.remote.model.category.TorrotiaCampaignHomeCategoryRemote
import device.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceProvider
import java.time.LocalDateTime
import torrotia.TorrotiaCampaignCategoryChild
import torrotia.TorrotiaParentCategory

/** The campaign home's category tree, the expired-campaign texts and the torrotia error codes. */
@RunWith(RobolectricTestRunner::class)
class CampaignRulesTest {

    @Test
    fun categoryTreesKeepTheirDepthAndFillMissingIds() {
        val mapper = CampaignCategoryMapper()
        val flash = mapper.mapFlashsaleCategory(
            FlashsaleCampaignHomeCategoryRemote(name = "Moda", children = listOf(FlashsaleCampaignHomeCategoryRemote(), FlashsaleCampaignHomeCategoryRemote()))
        ) as FlashSaleCampaignCategory
        // A root without an id keeps an empty id, while its two children, built without ids, get
        // ids that differ from each other.
        assertEquals("", flash.id)
        assertNotEquals(flash.children[0].id, flash.children[1].id)

        val torrotia = mapper.mapTorrotiaCategory(
            TorrotiaCampaignHomeCategoryRemote(
                id = "1", deeplink = "app://c/1",
                children = listOf(TorrotiaCampaignHomeCategoryRemote(id = "2", children = listOf(TorrotiaCampaignHomeCategoryRemote(id = "3"))))
            )
        ) as TorrotiaParentCategory
        // All three levels survive: the parent keeps its deeplink, and the single child holds the
        // grandchild with id "3".
        assertEquals("app://c/1", torrotia.deeplink)
        val child = torrotia.children.single() as TorrotiaCampaignCategoryChild
        assertEquals("3", child.children.single().id)
    }

    @Test
    fun flashSaleHomeReadsTheBackendDatesAndServiceFlag() {
        val mapper = CampaignMapper(CampaignCategoryMapper())
        val home = mapper.mapFlashsaleCampaign(
            FlashsaleCampaignHomeRemote(id = 7, isService = true, startDate = "2024-03-01 14:30:00", mobileImage = "a.jpg")
        )
        // A "yyyy-MM-dd HH:mm:ss" string is parsed to a LocalDateTime, here 2024-03-01 14:30.
        assertEquals(LocalDateTime.of(2024, 3, 1, 14, 30), home.startDate)
        // isService true maps to SERVICE; an unset flag gives PRODUCT, as the last check shows.
        assertEquals(OfferKind.SERVICE, home.type)
        assertEquals(BusinessType.FLASH_SALES, home.businessType)
        assertEquals("a.jpg", home.image)
        assertEquals(OfferKind.PRODUCT, mapper.mapFlashsaleCampaign(FlashsaleCampaignHomeRemote(id = 8)).type)
    }

    @Test
    fun anExpiredProductGetsTheProductText() {
        val mapper = ExpiredMessageMapper()
        assertEquals(R.string.expired_product_title, mapper.map(ExpiredType.Product).messageRes)
    }

    @Test
    fun torrotiaErrorCodesMapByPriorityAndField() {
        // getStringId returns the code's length, so "msg1" gives 4, and that 4 appears in
        // NotValidNameError(4).
        val mapper = ErrorMapper(object : ResourceProvider {
            override fun deviceType(): DeviceType = DeviceType.Mobile
            override fun getStringId(messageCode: String) = messageCode.length
        })
        // With both of these codes in the list, the result is CPFValidationError.
        assertEquals(ValidationError.CPFValidationError, mapper.mapErrors(listOf("msg0600010", "msg0220004")))
        // Codes the mapper does not match become ErrorCodeError, with the first code as the
        // message and every code kept in errors.
        assertEquals(ApiError.ErrorCodeError(message = "msg9", errors = listOf("msg9", "x")), mapper.mapErrors(listOf("msg9", "x")))
        // The phone field's code wins over the name field's code when both appear in the map.
        assertEquals(
            ValidationError.PhoneNotValidated,
            mapper.mapFieldErrors(mapOf("member_name" to "msg1", "member_phone1" to "msg0600010"))
        )
        assertEquals(ValidationError.NotValidNameError(4), mapper.mapFieldErrors(mapOf("member_name" to "msg1")))
    }
}
