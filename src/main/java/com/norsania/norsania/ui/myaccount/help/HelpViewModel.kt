/*
 * Drives the help category screen: loadHelpData fetches categories for the optional parent set by
 * setupParentCategory, decides whether to offer chat, and renders one combined state. Chat status
 * arrives separately through a LiveData that getChat creates, so getChat must run before
 * getChatStatus or the lateinit field throws. Item taps become routes from the mapper: contact,
 * another category list, or a detail screen.
 */
package com.norsania.norsania.ui.myaccount.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsania.norsania.domain.model.help.ChatStatus
import com.norsania.norsania.domain.usecase.CheckChatAvailabilityUC
import com.norsania.norsania.domain.usecase.CheckIsBrasilUC
import com.norsania.norsania.domain.usecase.GetHelpCategoriesUC
import com.norsania.norsania.model.myaccount.help.HelpDetailData
import com.norsania.norsania.model.myaccount.help.HelpDetailDataContact
import com.norsania.norsania.ui.base.arch.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class HelpViewModel(private val helpCategories: GetHelpCategoriesUC,
                    private val checkIsBrasil: CheckIsBrasilUC,
                    private val checkChatAvailability: CheckChatAvailabilityUC,
                    private val mapper: HelpMapper) : BaseViewModel<HelpState, HelpRoute, HelpEvent>() {

    private var parentCategory: HelpDetailData? = null

    /**
     * Set only by getChat, and each call replaces it, so observers of an earlier instance stop
     * getting updates.
     */
    private lateinit var chatAvailabilityLiveData: MutableLiveData<ChatStatus>

    fun getChat(): LiveData<ChatStatus> {
        chatAvailabilityLiveData = MutableLiveData()
        return chatAvailabilityLiveData
    }

    fun setupParentCategory(helpDetailData: HelpDetailData?) {
        parentCategory = helpDetailData
    }

    /**
     * Call setupParentCategory first, since both queries depend on the parent.
     */
    fun loadHelpData() = runFirstTimeOnly {
        val categories = helpCategories.execute(parentCategory)
                .map { mapper.mapCategories(it) }

        val isBrasil = checkIsBrasil.execute()
                .map { it && !hasParentCategory() }
                .onErrorReturn { false }

        Single.zip(categories, isBrasil, BiFunction<List<HelpCategory>, Boolean, HelpState> { categories, showChat ->
            mapper.mapData(parentCategory, categories, showChat)
        }).subscribe({
            render(it)
        }, {
            render(mapper.mapError(it))
        }).addDisposable()
    }

    fun getChatStatus() {
        checkChatAvailability.execute()
                .map { if (it) ChatStatus.Online else ChatStatus.Offline }
                .subscribe(
                        {
                            chatAvailabilityLiveData.postValue(it)
                        },
                        {
                            chatAvailabilityLiveData.postValue(ChatStatus.Error)
                        }).addDisposable()
    }

    fun onItemSelect(category: HelpCategory) {
        if (category.helpDetailData is HelpDetailDataContact) {
            navigate(mapper.mapRouteHelpContact())
        } else {
            navigate(
                    if (isHelpScreen(category.helpDetailData)) mapper.mapRouteHelpScreen(category.helpDetailData)
                    else mapper.mapRouteHelpDetailsScreen(category.helpDetailData)
            )
        }
    }

    private fun isHelpScreen(helpDetailData: HelpDetailData): Boolean {
        // At the top level every category opens another list; below it, only categories with
        // children do, so a leaf under a parent opens the detail screen.
        return !hasParentCategory() || (hasParentCategory() && helpDetailData.hasChildren())
    }

    private fun hasParentCategory(): Boolean {
        return parentCategory != null
    }

    fun onChatClick() {
        navigate(mapper.mapRouteHelpWebChat())
    }

}
