package com.norsania.norsania.marketplace.view.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import com.norsania.norsania.di.component.ComponentFactory
import com.norsania.norsania.marketplace.di.MarketPlaceActivityComponent
import com.norsania.norsania.ui.base.BaseActivity

/**
 * Base of the marketplace module's ButterKnife screens (written for search/base/SearchActivity and
 * its SearchCampaignActivity: the tree lacked it): the subclass injects itself from the module's
 * own component, its layout is set and bound, and its presenter is attached on create and
 * detached on destroy; the screen name is sent each time the screen shows.
 */
abstract class MarketBaseActivity : BaseActivity() {

    protected abstract fun setInjection(component: MarketPlaceActivityComponent)

    protected abstract fun setPresenter()

    protected abstract fun destroyPresenter()

    protected abstract fun sendScreenName()

    @LayoutRes
    protected abstract fun getLayout(): Int

    /** Injection comes before super.onCreate so restored fragments find the injected members. */
    override fun onCreate(savedInstanceState: Bundle?) {
        setInjection(ComponentFactory.getMarketPlaceActivityComponent(application))
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        ButterKnife.bind(this)
        setPresenter()
    }

    override fun onResume() {
        super.onResume()
        sendScreenName()
    }

    /** The extra of the intent that started the screen under that key, or null. */
    protected fun getExtra(key: String): Any? = intent?.extras?.get(key)

    /** Opens the next screen; the caller finishes itself when it should leave the back stack. */
    protected fun startPersistentActivity(intent: Intent) = startActivity(intent)

    override fun onDestroy() {
        destroyPresenter()
        super.onDestroy()
    }
}
