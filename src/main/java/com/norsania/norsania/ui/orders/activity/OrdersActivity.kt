/*
 * Hosts the orders navigation graph in one activity: onCreate inflates the view binding, applies
 * edge-to-edge insets, loads the graph into the nav host fragment with the launching intent's
 * extras, then registers a back handler. Back presses pop the graph's back stack and, once nothing
 * is left to pop, start the main screen instead.
 */
package com.norsania.norsania.ui.orders.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.mvvm.ViewBindingHolder
import app.ui.window.applyEdgeToEdge
import toolbar.ToolbarMode
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityNavHostBinding
import com.norsania.norsania.ui.main.MainActivity

class OrdersActivity : OrdersActivityBase() {
    private val bindingHolder = ViewBindingHolder<ActivityNavHostBinding>()
    private var navController: NavController? = null
    private val bindingInflater: (LayoutInflater) -> ActivityNavHostBinding
        get() = ActivityNavHostBinding::inflate
    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_SIMPLE

    private fun openMainScreen() {
        startActivity(MainActivity.createIntent(this))
    }

    private fun setupNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_nav_container) as NavHostFragment

        navController = navHostFragment.navController.apply {
            // The intent's extras become the start destination's arguments, so callers can pass
            // data to the first screen through the intent.
            setGraph(R.navigation.orders_nav_graph, intent.extras)
        }
    }

    private fun registerBackHandler() {
        // Falls back to the main screen when there is nothing left to pop.
        onBackPressedDispatcher.addCallback {
            // popBackStack returns false when the stack cannot pop, and a null controller is
            // treated the same way, so both open the main screen.
            if (navController?.popBackStack() != true) openMainScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingHolder.bind(bindingInflater(layoutInflater), this))
        applyEdgeToEdge(bindingHolder.getBinding().root, withToolbar = actionBarMode != ToolbarMode.NONE)
        setupNavGraph()
        registerBackHandler()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OrdersActivity::class.java)
    }
}
