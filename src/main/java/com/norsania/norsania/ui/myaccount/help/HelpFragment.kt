/*
 * Shows a list of help categories and an optional web chat panel, driven by HelpViewModel. On view
 * creation the fragment hands the optional parent category from its arguments to the view model.
 * It then builds the list adapter, subscribes to the state, route and chat status streams, and
 * finally asks the view model to load data. Data states set the title, list and chat panel. Routes
 * open nested categories through the host activity's Listener, or start the contact and web chat
 * activities. The order in onViewCreated matters: the adapter is lateinit, so it must exist before
 * any state is rendered.
 */
package com.norsania.norsania.ui.myaccount.help

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.domain.model.help.ChatAvailability
import com.norsania.norsania.domain.model.help.ChatStatus
import com.norsania.norsania.extensions.divider
import com.norsania.norsania.model.myaccount.help.HelpDetailData
import com.norsania.norsania.ui.NaviBaseFragment
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.widget.compound.WebChatLayout
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import javax.inject.Inject

class HelpFragment : NaviBaseFragment() {

    @Inject
    lateinit var viewModelFactory: HelpViewModelFactory

    /**
     * Created on first use, which happens in onViewCreated, so viewModelFactory has to be injected
     * by then.
     */
    private val helpViewModel: HelpViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(HelpViewModel::class.java)
    }

    private lateinit var adapter: NewHelpAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initAdapter()
        subscribeChanges()
        // Loading comes last so the observers are already attached when results arrive.
        helpViewModel.loadHelpData()
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
    }

    override fun destroyPresenter() {
    }

    private fun subscribeChanges() {
        helpViewModel.observe(viewLifecycleOwner) {
            onState { render(it) }
            onRoute { navigate(it) }
        }

        helpViewModel.getChat().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                onChatStatusChange(it)
            }
        })
    }

    private fun initArguments() {
        // With no arguments, or a value of another type, data is null and null is passed on.
        val data = arguments?.getParcelable<Parcelable>(CATEGORY_PARAM) as? HelpDetailData
        helpViewModel.setupParentCategory(data)
    }

    private fun initAdapter() {
        adapter = NewHelpAdapter { helpViewModel.onItemSelect(it) }

        // view is non-null here only because initAdapter is called from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.helpCategoriesRecycler).apply {
            layoutManager = LinearLayoutManager(this@HelpFragment.context)
            adapter = this@HelpFragment.adapter
            divider(R.drawable.list_divider)
        }
    }

    private fun render(state: HelpState) {
        when (state) {
            is HelpState.Data -> {
                (activity as? TitleOwner)?.updateTitle(state.title)
                // The title is changed only when the host activity implements TitleOwner.
                adapter.updateList(state.categories)
                setupChat(state)
            }
            is HelpState.Error -> {}
        }
    }

    private fun setupChat(state: HelpState.Data) {
        // Available shows the panel and requests the live status, which comes back through the
        // getChat observer into onChatStatusChange.
        if (state.chatStatus == ChatAvailability.NoChat) {
            view!!.findViewById<View>(R.id.webChatLayout).gone()
        } else if (state.chatStatus == ChatAvailability.Available) {
            view!!.findViewById<View>(R.id.webChatLayout).visible()
            helpViewModel.getChatStatus()
            view!!.findViewById<WebChatLayout>(R.id.webChatLayout).setOnClickListener { helpViewModel.onChatClick() }
        }
    }

    /**
     * Does nothing once the view is gone; otherwise the loading indicator is hidden for every
     * status, and Offline and Error share the not-available display.
     */
    private fun onChatStatusChange(chatStatus: ChatStatus) = view?.findViewById<WebChatLayout?>(R.id.webChatLayout)?.let {
        it.hideLoading()
        when (chatStatus) {
            ChatStatus.Offline, ChatStatus.Error -> it.showChatNotAvailable()
            ChatStatus.Online -> it.showChatAvailable()
        }
    }

    private fun navigate(route: HelpRoute) {
        // Object routes are matched by equality and data routes by type; a route matching no
        // branch is ignored.
        when {
            route == HelpRoute.Contact -> navigateToHelpContactScreen()
            route == HelpRoute.WebChat -> navigateToHelpWebChatScreen()
            route is HelpRoute.HelpScreen -> navigateToHelpScreen(route.helpDetailData)
            route is HelpRoute.HelpDetails -> navigateToHelpDetailsScreen(route.helpDetailData)
        }
    }

    private fun navigateToHelpScreen(category: HelpDetailData) {
        (activity as? Listener)?.onOpenHelpCategory(category)
    }

    private fun navigateToHelpDetailsScreen(category: HelpDetailData) {
        (activity as? Listener)?.onOpenHelpDetail(category)
    }

    private fun navigateToHelpWebChatScreen() {
        // Skipped when the fragment has no context.
        context?.let { startActivity(HelpWebViewChatActivity.createIntent(it)) }
    }

    private fun navigateToHelpContactScreen() {
        this.startActivity(Intent(activity, HelpContactActivity::class.java))
    }

    /**
     * Implemented by the host activity; if it is not, category navigation does nothing.
     */
    interface Listener {
        fun onOpenHelpCategory(parentCategory: HelpDetailData)
        fun onOpenHelpDetail(parentCategory: HelpDetailData)
    }

    companion object {

        const val FRAGMENT_TAG = "HelpFragment"

        private const val CATEGORY_PARAM = "category_param"

        /**
         * JvmOverloads gives Java a no-argument overload; a null category leaves arguments unset.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(parentCategory: HelpDetailData? = null) = HelpFragment().apply {
            if (parentCategory != null) {
                arguments = Bundle().apply {
                    putParcelable(CATEGORY_PARAM, parentCategory)
                }
            }
        }
    }
}
