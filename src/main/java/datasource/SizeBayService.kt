/*
 * Suspend calls for size recommendations: a sorted page for a size guide, a default as a string,
 * and one product by id, country code and locale.
 */
package datasource

import com.norsania.remote.model.alrotra.AlroTraProduct
import com.norsania.remote.model.alrotra.AlroTraRecommendation
import result.Result2

/**
 * Size recommendations of the AlroTra service (app.auth3.AlroTraGateway).
 */
interface SizeBayService {
    suspend fun fetchAlroTra(page: Int, sortBy: String, sizeGuide: String): Result2<AlroTraRecommendation>

    suspend fun loadAlroTraDefault(): Result2<String>

    suspend fun fetchAlroTraById(id: String, countryCode: String, locale: String): Result2<AlroTraProduct>
}
