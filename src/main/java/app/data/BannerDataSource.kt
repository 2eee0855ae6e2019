/*
 * Declares one suspending call that loads image banners for a list of ids.
 */
package app.data

import com.norsania.remote.model.bannerimage.ImageBannerRemote
import result.Result2

/**
 * Image banners by id (app.auth3.BannerRepository).
 */
interface BannerDataSource {
    suspend fun getBanners(bannerIds: List<String>): Result2<List<ImageBannerRemote>>
}
