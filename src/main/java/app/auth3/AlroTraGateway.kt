package app.auth3

import api.AlroTraApi
import app.net.RequestRunner
import datasource.SizeBayService

/**
 * Each override passes its arguments by name straight to AlroTraApi inside run, so its return type
 * is whatever run yields for that call.
 */
internal class AlroTraGateway(private val alroTraApi: AlroTraApi) : RequestRunner(),
    SizeBayService {
    override suspend fun fetchAlroTra(page: Int, sortBy: String, sizeGuide: String) = run {
        alroTraApi.fetchAlroTra(page = page, sortBy = sortBy, sizeGuide = sizeGuide)
    }

    override suspend fun loadAlroTraDefault() = run {
        alroTraApi.getDefault()
    }

    override suspend fun fetchAlroTraById(id: String, countryCode: String, locale: String) = run {
        alroTraApi.fetchAlroTraById(id = id, countryCode = countryCode, locale = locale)
    }
}
