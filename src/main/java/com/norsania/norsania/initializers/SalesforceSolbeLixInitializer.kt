package com.norsania.norsania.initializers

import android.content.Context
import androidx.startup.Initializer
import app.cardform.FieldState
import app.deeplink.DeepLinkUrlHandler
import app.di2.InitializerInjector
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import javax.inject.Inject

/**
 * Sets up the Marketing Cloud SDK: links opened from its messages go through the app's deep link
 * handler, and a push token the session already holds is handed to its push module.
 */
class SalesforceSolbeLixInitializer : Initializer<Unit> {

    @Inject
    lateinit var appSession: FieldState

    @Inject
    lateinit var salesforceUrlHandler: DeepLinkUrlHandler

    override fun create(context: Context) {
        InitializerInjector.from(context).injectSalesforceSolbeLix(this)
        SFMCSdk.configure(context.applicationContext, salesforceUrlHandler)
        appSession.label?.let { token ->
            SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.setPushToken(token) } }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
