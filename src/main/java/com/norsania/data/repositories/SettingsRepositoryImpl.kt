package com.norsania.data.repositories

import api.ConfigApi
import framework.ResourceProvider

/**
 * Both calls pass straight through to the resource provider on the caller's thread.
 */
class SettingsRepositoryImpl(
    private val dataSource: ResourceProvider,
) : ConfigApi {
    override fun getConfig() = dataSource.getConfig()
    override fun getConfigValue(messageCode: String) = dataSource.getConfigValue(messageCode)
}
