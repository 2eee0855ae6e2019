/*
 * Shows the legal options as a list and opens the one the user picks. Once the view exists, it
 * sets up the RecyclerView, asks the injected ViewModel to load data and subscribes to its output.
 * Data states build an OptionAdapter whose clicks go back to the ViewModel. Routes become either a
 * view intent for a web address or a text screen intent.
 */
package com.norsania.norsania.ui.myaccount.legalscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.divider
import com.norsania.norsania.ui.NaviBaseFragment
import com.norsania.norsania.ui.base.TextBaseActivity
import javax.inject.Inject

class LegalFragment : NaviBaseFragment() {
    
    @Inject
    lateinit var viewModelFactory: LegalScreenViewModelFactory
    /**
     * The first access must come after setInjection has filled viewModelFactory, or reading the
     * lateinit property throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LegalScreenViewModel::class.java)
    }
    
    companion object Factory {
        fun newInstance() = LegalFragment()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal_screen, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The layout manager is set once here, and render only swaps the adapter.
        requireView().findViewById<RecyclerView>(R.id.legalOptionsView).layoutManager = LinearLayoutManager(context)
        
        viewModel.loadData()

        viewModel.observe(this) {
            onState { render(it) }
            onRoute { navigate(it) }
            onEvent { triggerEvent(it) }
        }

        setActionBarTitle(R.string.myaccount_legal_title)

    }
    
    private fun navigate(route: LegalScreenRoute) {
        // Does nothing when the fragment has no context, such as after it is detached.
        context?.let {
            // The when is exhaustive over the sealed routes, so any new route type needs its own
            // branch here.
            val intent = when (route) {
                is LegalScreenRoute.OpenWeb -> {
                    Intent(Intent.ACTION_VIEW, Uri.parse(route.url))
                }
                is LegalScreenRoute.OpenText -> {
                    TextBaseActivity.createIntent(it, route.title, route.text)
                }
            }
            startActivity(intent)
        }
    }
    
    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }
    
    override fun setPresenter() {
    }
    
    override fun destroyPresenter() {
    }

    // This screen defines no events.
    private fun triggerEvent(event: LegalScreenEvent) {
    }

    fun render(state: LegalScreenState) {
        when (state) {
            is LegalScreenState.Data -> {
                // Each Data state replaces the adapter with a fresh one built from the state's
                // list, and a tapped option is passed to viewModel.optionClicked.
                requireView().findViewById<RecyclerView>(R.id.legalOptionsView)
                    .adapter = OptionAdapter(state.legalArray) { viewModel.optionClicked(it) }
                requireView().findViewById<RecyclerView>(R.id.legalOptionsView)
                    .divider(R.drawable.list_divider)
            }
            is LegalScreenState.Error -> {}
        }
    }
}
