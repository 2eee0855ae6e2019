/*
 * Loads one campaign home, decides from its dates and the member's premium status whether to show
 * it, send the user to a preview or send them to an expired screen, and handles favorites, sharing
 * and deeplinks for it. Screen data lives in a UiStateHolder seeded with the campaign name as
 * title, while navigation and share requests leave as one-shot events through dispatchEvent.
 * refreshCampaign starts the flow. fetchCampaignHome gets the member and the campaign together. If
 * that fails, a status lookup runs, and a campaign that is expired with a positive related id is
 * fetched again under that related id. Adding a favorite happens at once, while removing one first
 * needs a confirm dialog in state.
 */
package com.norsania.norsania.ui.campaign.home

import android.net.Uri
import app.campaign2.UICampaignHomeState as CampaignHomeState
import app.destination.DeeplinkResolver
import app.destination.DeeplinkTarget
import app.destination.Destination
import app.member.MemberCounter
import app.share.ShareUrlComposer
import app.time.systemToSaoPaulo
import app.time.toSaoPaulo
import app.tracking6.CampaignTracker
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import arrow.core.Either
import arrow.core.raise.either
import campaign.CampaignHome
import campaign.CampaignStatus
import com.norsania.core.model.enums.BusinessType
import dialog.CampaignHomeDialog
import domain.usecase.GetByIdUseCase
import domain.usecase.GetByTypeAndIdUseCase
import favorites.GarlaLorRepository
import flashsale.checkout.FlashSaleStateMapper
import images.ImageUriResolver
import java.time.LocalDateTime
import logging.Logger
import member2.Member
import result.Result2

/**
 * businessType selects which campaign home is fetched and is passed to tracking and share URLs,
 * while shareOrigin only affects the init block.
 */
class CampaignHomeViewModel internal constructor(
     private val campaignId: Long,
     private val campaignName: String,
     private val shareOrigin: Boolean,
     private val businessType: BusinessType,
     private val getMemberUseCase: MemberCounter,
     private val getCampaignHomeUseCase: GetByTypeAndIdUseCase,
     private val getCampaignHomeStatusUseCase: GetByIdUseCase,
     private val favoritesManager: GarlaLorRepository,
     private val stateMapper: FlashSaleStateMapper,
     private val shareUrlComposer: ShareUrlComposer,
     private val deeplinkProcessor: DeeplinkResolver,
     private val imageUriProvider: ImageUriResolver,
     private val analytics: CampaignTracker,
) : BaseMvvmViewModel() {
     /**
      * Only the title is set at first, from the name given to the constructor; the mapped campaign
      * state later replaces it.
      */
     private val stateHolder = UiStateHolder(CampaignHomeState(title = campaignName))

     init {
          // Share tracking runs once per view model instance, before any campaign data is loaded.
          if (shareOrigin) {
               analytics.trackShare(
                    campaignId = campaignId,
                    businessType = businessType
               )
          }
     }

     private fun updateCampaignState(campaign: CampaignHome) {
          // The favorites flag is read as a snapshot of the flow's current value, so a later
          // change is not applied until the state is mapped again.
          val favoritesStatus = favoritesManager.getEnabledFlow().value
          // A campaign with no brand id is checked against the empty string.
          val uiState = stateMapper.toUiState(
               campaign,
               favoritesStatus,
               favoritesManager.isFavoriteBrand(campaign.brandId ?: "")
          )
          // The mapper's result replaces the whole state instead of being merged into it.
          updateState { uiState }
     }

     private fun addFavorite(brandId: String) {
          // On success the state is read again after the suspending call, so changes made while
          // the request ran are kept. On failure the error is only logged and the state is not
          // changed.
          launchBlock {
               when (val result = favoritesManager.addFavoriteBrand(brandId)) {
                    is Result2.Success -> {
                         val current = getState().value
                         val newState =
                              stateMapper.updateFavorite(current, true)
                                   .copy(
                                        activeDialog = CampaignHomeDialog.FavoriteAdded
                                   )
                         updateState { newState }
                    }

                    is Result2.Failure -> {
                         Logger.logger.error("Error adding favorite: ${result.value}")
                    }
               }
          }
     }

     private fun navigateToFallback() {
          dispatchEvent(
               CampaignHomeEvent.NavigateTo(
                    CampaignHomeNavigation.GoToCampaignExpired
               )
          )
     }

     private fun navigateToPreview(campaignId: Long, campaignName: String) {
          Logger.logger.info(
               "Navigating to campaign preview for campaignId: $campaignId and campaignName: $campaignName"
          )
          dispatchEvent(
               CampaignHomeEvent.NavigateTo(
                    CampaignHomeNavigation.GoToCyvoTec(
                         campaignId,
                         campaignName
                    )
               )
          )
     }

     private fun clearLoading() {
          updateState { it.copy(isLoading = false) }
     }

     /**
      * MARKETPLACE campaigns are never premium-active, and a missing premium start or end date
      * also gives false. Both bounds are inclusive: with an end of 18:00, now = 18:00 is active
      * and 18:01 is not.
      */
     private fun isCampaignActive(campaign: CampaignHome): Boolean {
          if (BusinessType.MARKETPLACE == campaign.businessType) {
               return false
          }
          val startDate = campaign.premiumStartDate?.let { it.toSaoPaulo() } ?: return false
          val endDate = campaign.premiumEndDate?.let { it.toSaoPaulo() } ?: return false
          // The system time is converted to the São Paulo zone so that both sides of the
          // comparison are in the same zone.
          val now = LocalDateTime.now().systemToSaoPaulo()
          return !now.isBefore(startDate) && !now.isAfter(endDate)
     }

     /**
      * Only the premium start date matters here; a missing start date counts as not upcoming.
      */
     private fun isCampaignUpcoming(campaign: CampaignHome): Boolean {
          if (BusinessType.MARKETPLACE == campaign.businessType) {
               return false
          }
          val startDate = campaign.premiumStartDate?.let { it.toSaoPaulo() } ?: return false
          val now = LocalDateTime.now().systemToSaoPaulo()
          return now.isBefore(startDate)
     }

     /**
      * MARKETPLACE campaigns always count as in period. Others use the general start and end
      * dates, which are inclusive, and a missing date gives false.
      */
     private fun isCampaignInPeriod(campaign: CampaignHome): Boolean {
          if (BusinessType.MARKETPLACE == campaign.businessType) {
               return true
          }
          val startDate = campaign.startDate?.let { it.toSaoPaulo() } ?: return false
          Logger.logger.info("Campaign start date: $startDate")
          val endDate = campaign.endDate?.let { it.toSaoPaulo() } ?: return false
          Logger.logger.info("Campaign end date: $endDate")
          val now = LocalDateTime.now().systemToSaoPaulo()
          Logger.logger.info("Current date and time: $now")
          return !now.isBefore(startDate) && !now.isAfter(endDate)
     }

     private fun handleDeeplink(categoryName: String, deeplink: String) {
          Logger.logger.info("Navigating to deeplink: $deeplink")
          // Uri.parse does not validate its input, so a malformed string still reaches the
          // resolver.
          val uri = Uri.parse(deeplink)
          val deeplinkTarget = deeplinkProcessor.resolve(uri)
          // The resolver can return targets from two hierarchies. Torrotia lists keep the
          // category name as the campaign name. Any other target is ignored without an event.
          when (deeplinkTarget) {
               is DeeplinkTarget.ProductList -> {
                    val navigation = CampaignHomeNavigation.GoToTorrotiaProductList(
                         categoryName = categoryName,
                         campaignId = deeplinkTarget.campaignId,
                         campaignName = deeplinkTarget.campaignName,
                         term = deeplinkTarget.term,
                         termType = deeplinkTarget.termType,
                         additionalFilters = deeplinkTarget.additionalFilters,
                         promoTagId = deeplinkTarget.promoTagId
                    )
                    Logger.logger.info("Deeplink resolved as: $navigation")
                    dispatchEvent(CampaignHomeEvent.NavigateTo(navigation))
               }

               is Destination.ProductList -> {
                    // Destination targets carry only the campaign and category ids, so the
                    // categoryName argument is not used here.
                    val navigation = CampaignHomeNavigation.GoToSeltaRiaProductList(
                         campaignId = deeplinkTarget.campaignId,
                         categoryId = deeplinkTarget.categoryId
                    )
                    Logger.logger.info("Deeplink resolved as: $navigation")
                    dispatchEvent(CampaignHomeEvent.NavigateTo(navigation))
               }

               else -> {
                    // Do nothing
               }
          }
     }

     private suspend fun fetchCampaignHome(campaignId: Long) {
          Logger.logger.info("Retrieving campaign home for campaignId: $campaignId")
          showLoading()
          // The member is fetched first, and a Left from it ends the block before the campaign is
          // requested. Either failure leads to the status lookup.
          either {
               val member = getMemberUseCase.getMember().bind()
               val campaignHome = getCampaignHomeUseCase.invoke(
                    businessType,
                    campaignId
               ).bind()
               campaignHome to member
          }.also { result ->
               when (result) {
                    is Either.Right -> {
                         val (campaign, member) = result.value
                         // Selection is tracked before deciding whether the campaign is shown or
                         // the user is navigated away.
                         analytics.trackSelection(
                              favoritesManager.isFavoriteBrand(campaign.brandId ?: ""),
                              campaign.id,
                              businessType
                         )
                         // Loading is cleared inside handleCampaignLoaded, so this path needs no
                         // separate clearLoading.
                         handleCampaignLoaded(campaign, member)
                    }

                    is Either.Left -> {
                         Logger.logger.error("Error retrieving campaign home: ${result.value}")
                         fetchCampaignHomeStatus(campaignId)
                    }
               }
          }
     }

     /**
      * The when branches are checked in order. With a premium start tomorrow, the user goes to the
      * preview whatever their membership. Inside the premium window, premium members see the
      * campaign and others get the preview. Outside it, the campaign is shown only if now falls
      * within startDate..endDate. A MARKETPLACE campaign is never upcoming or active and is always
      * in period, so it is always shown.
      */
     private fun handleCampaignLoaded(campaign: CampaignHome, member: Member) {
          Logger.logger.info(
               "Campaign home retrieved successfully for campaignId: ${campaign.id} and member Id: ${member.id}"
          )
          clearLoading()
          when {
               // The preview always uses the id and name this view model was created with, even
               // when campaign was fetched under a related id.
               isCampaignUpcoming(campaign) -> navigateToPreview(campaignId, campaignName)
               isCampaignActive(campaign) && member.hasPremium() -> updateCampaignState(campaign)
               isCampaignActive(campaign) && !member.hasPremium() -> navigateToPreview(
                    campaignId,
                    campaignName
               )

               isCampaignInPeriod(campaign) -> updateCampaignState(campaign)
               else -> navigateToFallback()
          }
     }

     private suspend fun fetchCampaignHomeStatus(campaignId: Long) {
          Logger.logger.info("Retrieving campaign home status for campaignId: $campaignId")
          // Both branches clear loading before moving on, so the spinner set by fetchCampaignHome
          // is not left on.
          when (val result = getCampaignHomeStatusUseCase.invoke(campaignId)) {
               is Either.Left -> {
                    Logger.logger.error("Error retrieving campaign home status: ${result.value}")
                    clearLoading()
                    navigateToFallback()
               }

               is Either.Right -> {
                    val campaignStatus = result.value
                    clearLoading()
                    processCampaignStatus(campaignStatus)
               }
          }
     }

     /**
      * A valid status starts a new fetchCampaignHome, which shows loading again and can itself
      * fall back to a status lookup for the related id.
      */
     private suspend fun processCampaignStatus(campaignStatus: CampaignStatus) {
          Logger.logger.info("Campaign home status retrieved successfully")
          clearLoading()
          val validStatus = campaignStatus.takeIf { isStatusValid(it) }
          if (validStatus != null) {
               val relatedCampaignId = validStatus.relatedCampaignId
               Logger.logger.info("Retrieving to related campaign with id: $relatedCampaignId")
               fetchCampaignHome(relatedCampaignId)
          } else {
               navigateToFallback()
          }
     }

     private fun isStatusValid(status: CampaignStatus): Boolean {
          val relatedId = status.relatedCampaignId
          // Both conditions are needed: isExpired = true with relatedCampaignId = 0 leads to the
          // expired screen.
          return status.isExpired && relatedId > 0
     }

     private fun showLoading() {
          updateState { it.copy(isLoading = true) }
     }

     fun updateState(state: (CampaignHomeState) -> CampaignHomeState) = stateHolder.updateState(state)

     fun getState() = stateHolder.state

     fun openDeeplink(categoryName: String, deeplink: String) {
          handleDeeplink(categoryName, deeplink)
     }

     fun removeFavorite() {
          // The brand id comes from the open confirm dialog, not from the campaign.
          val dialog = getState().value.activeDialog
          if (dialog is CampaignHomeDialog.ConfirmRemoveFavorite) {
               // The dialog is closed before the request starts, so a second call made while it
               // runs finds no confirm dialog and does nothing.
               updateState { it.copy(activeDialog = null) }
               launchBlock {
                    when (val result = favoritesManager.deleteFavoriteBrand(dialog.brandId)) {
                         is Result2.Success -> {
                              val current = getState().value
                              val newState =
                                   stateMapper.updateFavorite(
                                        current,
                                        false
                                   )
                                        .copy(
                                             activeDialog =
                                                  CampaignHomeDialog.FavoriteRemoved
                                        )
                              updateState { newState }
                         }

                         is Result2.Failure -> {
                              // On failure the dialog is already closed and the favorite flag is
                              // left as it was.
                              Logger.logger.error("Error deleting favorite: ${result.value}")
                         }
                    }
               }
          }
     }

     /**
      * Clears any active dialog, including confirmations and the added or removed notices, not
      * only errors.
      */
     fun clearError() {
          updateState { it.copy(activeDialog = null) }
     }

     fun onFavoriteClicked() {
          // Does nothing until a campaign has been mapped into state.
          val brandId = (getState().value.campaign ?: return).brandId.toString()
          val isFavorite = favoritesManager.isFavoriteBrand(brandId)
          // Removing a favorite only opens a confirmation, and removeFavorite carries it out.
          // Adding a favorite happens at once.
          if (isFavorite) {
               updateState {
                    it.copy(activeDialog = CampaignHomeDialog.ConfirmRemoveFavorite(brandId))
               }
          } else {
               addFavorite(brandId)
          }
     }

     fun shareCampaign() {
          launchBlock {
               // The image and the title are read from the current state, so before a campaign is
               // mapped the title is still the constructor's name.
               val uri = imageUriProvider.resolveUri(getState().value.image)
               val url =
                    shareUrlComposer.buildCampaignUrl(businessType, campaignId, getState().value.title)
               Logger.logger.info("Sharing campaign with url: $url")
               dispatchEvent(
                    CampaignHomeEvent.ShareCampaign(
                         url = url,
                         campaignName = getState().value.title,
                         imageUri = uri
                    )
               )
          }
     }

     fun refreshCampaign() {
          // The favorites reload and the campaign fetch run as separate coroutines with no set
          // order, so updateCampaignState may read favorites before loadGarlaLor finishes.
          launchBlock {
               favoritesManager.loadGarlaLor()
          }
          launchBlock {
               fetchCampaignHome(campaignId)
          }
     }
}
