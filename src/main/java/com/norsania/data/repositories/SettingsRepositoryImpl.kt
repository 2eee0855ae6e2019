/*
 * Passes device-type and string-id lookups straight through to the ResourceProvider, with no
 * mapping.
 */
package com.norsania.data.repositories

import api.ConfigApi
import resources.ResourceProvider

class SettingsRepositoryImpl(
    private val dataSource: ResourceProvider,
) : ConfigApi {
    override fun getConfig() = dataSource.deviceType()
    override fun getConfigValue(messageCode: String) = dataSource.getStringId(messageCode)
}
