/*
 * Picks the Google Analytics tracker XML resource: the pro resource when the environment provider
 * reports pro, otherwise the dev resource.
 */
package com.norsania.norsania.marketplace.managers

import com.norsania.norsania.R
import com.norsania.norsania.marketplace.utils.EnvironmentProvider
import javax.inject.Inject

class TrackerConfigurationProvider @Inject constructor(
        private val envProvider: EnvironmentProvider
) {

    fun getGoogleAnalyticsConfiguration(): Int {
        return if (envProvider.isPro()) {
            proResource()
        } else {
            debugResource()
        }
    }

    private fun debugResource() = R.xml.ga_br_app_tracker_dev

    private fun proResource() = R.xml.ga_br_app_tracker_pro

}
