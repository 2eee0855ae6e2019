package app.auth3

import app.api.BannerApi
import app.data.BannerDataSource
import app.net.ApiResponseRepository
import result.Result2
import com.norsania.remote.model.bannerimage.ImageBannerRemote

class BannerRepository(
  private val api: BannerApi,
) : ApiResponseRepository(),
  BannerDataSource {
  // The banner ids are sent to the API as one comma-separated string.
  override suspend fun getBanners(bannerIds: List<String>): Result2<List<ImageBannerRemote>> {
    // An empty list sends an empty string as the ids. On success only the banners field of the
    // response is returned, and failures pass through unchanged.
    return when (val r = executeForData { api.getBanners(bannerIds.joinToString(",")) }) {
      is Result2.Success -> Result2.Success(r.data.banners)
      is Result2.Failure -> r
    }
  }
}
