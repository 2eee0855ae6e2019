/*
 * Hosts the help flow in one navigation container and routes help navigation events into it.
 * onCreate registers a back handler, then asks the view model to open the help category. Events
 * the base class leaves unhandled reach onUnhandledEvent, and a NavigateEvent inflates the help
 * nav graph, starting at the event's target with its args. The resulting NavController is kept so
 * back presses can pop it; until a graph is set, back closes the activity.
 */
package com.norsania.norsania.ui.sac.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityNavHostBinding
import com.norsania.norsania.ui.sac.activity.uievents.HelpSACType
import dagger.hilt.android.AndroidEntryPoint
import help.navigation.HelpEvent
import app.help2.HelpSacViewModel
import toolbar.ToolbarMode
import events.UiEvent

@AndroidEntryPoint
class HelpSACActivity : HelpSacActivityBase() {
    override val bindingInflater: (LayoutInflater) -> ViewBinding = ActivityNavHostBinding::inflate

    private var navController: NavController? = null

    override val viewModel: HelpSacViewModel by viewModels()

    override fun onUnhandledEvent(event: UiEvent) {
        // The cast throws ClassCastException for any unhandled event that is not a HelpEvent.
        handleEvent(event as HelpEvent)
    }

    override val actionBarMode: ToolbarMode
        get() = ToolbarMode.ACTIONBAR_WITH_CART

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackHandler()
        viewModel.openHelpCategory()
    }

    fun handleEvent(event: HelpEvent) {
        when (event) {
            is HelpEvent.NavigateEvent -> navigateToHelpFlow(event)
        }
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    // Pops the help flow back stack; closes the activity when there is nothing left to pop.
    private fun handleBackPress() {
        // A null controller, which is the state before any NavigateEvent, also counts as nothing
        // to pop.
        if (navController?.popBackStack() != true) {
            finish()
        }
    }

    private fun navigateToHelpFlow(event: HelpEvent.NavigateEvent) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_nav_container) as NavHostFragment

        val navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.help_flow_nav_graph)
        // The start destination is set before setGraph, so the graph opens directly at the target
        // and receives the event's args as its start arguments.
        navGraph.setStartDestination(event.target.id)
        // Setting a graph replaces any earlier one, so a later NavigateEvent drops the previous
        // back stack.
        navController.setGraph(navGraph, event.target.args)
        this.navController = navController
    }

    companion object {
        fun createIntent(context: Context, helpSACType: HelpSACType): Intent {
            val intent = Intent(context, HelpSACActivity::class.java)
            // HelpSACType is Parcelable, so it is stored as a Parcelable extra.
            intent.putExtra("EXTRA_SAC_TYPE", helpSACType)
            return intent
        }
    }
}
