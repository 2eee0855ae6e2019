package mappers

import app.membership2.Screen
import app.model.ImageBanner
import com.norsania.remote.model.bannerimage.ImageBannerRemote
import device.DeviceType
import device.Portrait

/**
 * The image banners of the site (siteUrl): a banner's picture is served at
 * siteUrl + "/front/get/banner/" + its zone id, as the older intro slider loaded it.
 */
class BannerMapper(private val siteUrl: String) {

    /** The image address of the banner zone a feature key names. */
    fun buildQuery(featureKey: String) = siteUrl + URL_PATH_IMG + featureKey

    /** A screen's banner key for the device: phones take the first, tablets in portrait the second, other tablets the third. */
    fun getFeatureKey(config: DeviceType, feature: Screen): String = when (config) {
        DeviceType.Mobile -> feature.titleRes
        Portrait -> feature.subtitleRes
        else -> feature.buttonRes
    }

    /** A missing or non-numeric banner id becomes 0 (dropped by the repository); missing texts become empty. */
    fun map(from: ImageBannerRemote) = ImageBanner(
        id = from.id?.toLongOrNull() ?: 0L,
        zoneId = from.zoneId,
        zoneUrl = buildQuery(from.zoneId.toString()),
        title = from.title.orEmpty(),
        image = from.image.orEmpty(),
        text = from.text.orEmpty(),
        url = from.url.orEmpty(),
        target = from.target.orEmpty(),
        show = from.show.orEmpty(),
    )

    private companion object {
        const val URL_PATH_IMG = "/front/get/banner/"
    }
}
