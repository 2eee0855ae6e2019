/*
 * Acts as the launch screen: on a fresh task start it plays a muted remote splash video, and when
 * the video ends or fails it hands the launch intent to LoginDeeplinkViewModel; a restored or
 * non-root start hands it over at once. The view model answers with AddressChange events, which
 * arrive through onUnhandledEvent into handleUiEvent and open onboarding, login or a deep-link
 * target, or finish the activity. Deep-link targets split into DeeplinkTarget and Destination, and
 * each case becomes an Intent from MainActivity.FACTORY or from a dedicated activity. The
 * splashPausedOnLeave flag links onPause and onResume so the video resumes only if it was playing
 * when the screen was left.
 */
package com.norsania.norsania.ui.login.initial

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.binding.ActivityInitialBinding
import app.destination.DeeplinkTarget
import app.destination.Destination
import app.destination.NavigationTarget
import app.login.deeplink.LoginDeeplinkViewModel
import com.norsania.core.model.enums.BusinessType
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.marketplace.webview.VtexWebViewActivity
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import com.norsania.norsania.ui.myaccount.personal.activity.PersonalInfoActivity
import app.login.event.AddressChange
import events.UiEvent
import logging.Logger
import toolbar.ToolbarMode
import browser.UrlLauncher
import app.ui.window.applyEdgeToEdge

class InitialActivity : HiltInitialActivity() {

  override val viewModel: LoginDeeplinkViewModel by viewModels()
  override val bindingInflater: (LayoutInflater) -> ActivityInitialBinding =
    ActivityInitialBinding::inflate

  /**
   * Read again on each access, with a cast that throws if getBinding returns any other binding
   * type.
   */
  private val binding: ActivityInitialBinding get() = getBinding() as ActivityInitialBinding

  /**
   * Set only by onPause while the video is playing, so onResume never restarts a video that had
   * finished or was never started.
   */
  private var splashPausedOnLeave = false

  /**
   * Every event not handled by the base class is taken to be an AddressChange; any other type
   * fails the cast with a ClassCastException.
   */
  override fun onUnhandledEvent(event: UiEvent) {
    handleUiEvent(event as AddressChange)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyEdgeToEdge(binding.root, actionBarMode != ToolbarMode.NONE, true)

    // Must run after super.onCreate, because it reads the binding and may already send the intent
    // to the view model.
    playSplashVideo(savedInstanceState)
  }

  /**
   * A new intent on a running instance skips the splash video and is handed to the view model
   * straight away; when this activity did not start the task, it is only dismissed at the end.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    viewModel.handleIntent(intent, !isTaskRoot)
    Logger.log("New Intent Received")
  }

  override fun onResume() {
    super.onResume()

    if (splashPausedOnLeave) {
      splashPausedOnLeave = false
      // The VideoView resumes from where onPause stopped it rather than starting over.
      binding.videoView.start()
    }
  }

  override fun onPause() {
    super.onPause()

    if (binding.videoView.isPlaying) {
      binding.videoView.pause()
      splashPausedOnLeave = true
    }
  }

  fun handleUiEvent(event: AddressChange) {
    Logger.log("Handling uiEvents: $event")

    // None of the navigating branches finish this activity; only Dismiss does.
    when (event) {
      AddressChange.Hide -> {
        showOnBoarding()
      }

      is AddressChange.ShowLogin -> {
        openLogin()
      }

      is AddressChange.Navigate -> {
        handleDeepLink(event.destination)
      }

      AddressChange.Dismiss -> {
        finish()
      }
    }
  }

  private fun handleDeepLink(deeplink: NavigationTarget) {
    // Web-style targets and in-app destinations take separate handlers; a NavigationTarget of
    // neither type starts nothing.
    when (deeplink) {
      is DeeplinkTarget -> {
        handleWebDeepLink(deeplink)
      }

      is Destination -> handleDeepLinkNavigation(deeplink)
    }
  }

  /**
   * Any Destination without its own branch falls back to the plain main intent through the else
   * branch.
   */
  private fun handleDeepLinkNavigation(deeplink: Destination) {
    when (deeplink) {
      Destination.Basket -> {
        this.startActivity(MainActivity.FACTORY.createDefaultIntent(this@InitialActivity))
      }

      is Destination.Campaign -> {
        // Unlike the web Campaign case, this one passes an empty campaign name and the FLASH_SALES
        // business type.
        this.startActivity(
          MainActivity.FACTORY.createBusinessCampaignIntent(
            context = this,
            campaignId = deeplink.campaignId,
            campaignName = "",
            shareOrigin = deeplink.shareOrigin,
            businessType = BusinessType.FLASH_SALES
          )
        )
      }

      is Destination.DirectUrl -> {
        // Opened through UrlLauncher as a parsed Uri instead of through an activity of this app.
        UrlLauncher.open(this, Uri.parse(deeplink.url))
      }

      Destination.InviteMgm -> {
        startActivity(MGMActivity.createIntent(this))
      }

      Destination.MyAccount -> {
        this.startActivity(PersonalInfoActivity.createIntent(this@InitialActivity))
      }

      Destination.NotificationSettings -> {
        this.startActivity(
          MainActivity.FACTORY.createSearchIntent(this@InitialActivity)
        )
      }

      Destination.Premium -> {
        this.startActivity(MainActivity.FACTORY.createAccountIntent(this@InitialActivity))
      }

      is Destination.ProductDetails -> {
        this.startActivity(
          MainActivity.FACTORY.createProductDetailIntent(
            context = this,
            productId = deeplink.productId.toInt(),
            shareOrigin = deeplink.shareOrigin
          )
        )
      }

      is Destination.ProductList -> {
        this.startActivity(
          MainActivity.FACTORY.createCampaignCategoryIntent(
            context = this,
            campaignId = deeplink.campaignId,
            categoryId = deeplink.categoryId
          )
        )
      }

      is Destination.CatalogProductList -> {
        this.startActivity(
          MainActivity.FACTORY.createCategoryIntent(
            context = this,
            categoryId = deeplink.categoryId
          )
        )
      }

      is Destination.Vertical -> {
        this.startActivity(
          MainActivity.FACTORY.createClassificationIntent(
            context = this,
            categoryId = deeplink.classificationId
          )
        )
      }

      is Destination.ProductFilter -> {
        this.startActivity(
          MainActivity.FACTORY.createCategoryPkIntent(
            context = this,
            categoryId = deeplink.categoryId
          )
        )
      }

      is Destination.Checkout -> {
        this.startActivity(
          MainActivity.FACTORY.createCheckoutIntent(
            context = this@InitialActivity,
            deeplinkParams = deeplink.deeplinkParams
          )
        )
      }

      is Destination.Chatbot -> {
        this.startActivity(
          MainActivity.FACTORY.createConversationIntent(
            context = this@InitialActivity,
            conversationId = deeplink.conversationId
          )
        )
      }

      else -> {
        this.startActivity(MainActivity.FACTORY.createMainIntent(this@InitialActivity))
      }
    }
  }

  private fun processIntent() {
    // The completion and error callbacks can fire after finish() has been called, and this guard
    // keeps a finishing activity from dispatching the intent again.
    if (isFinishing) return
    // The second argument is true when this activity did not start the task, the same flag
    // onNewIntent passes.
    viewModel.handleIntent(intent, !isTaskRoot)
  }

  private fun openLogin() {
    startActivity(LoginHomeActivity.createIntent(this))
  }

  private fun showOnBoarding() {
    Logger.log("showOnBoarding")
    startActivity(OnboardingSliderActivity.createIntent(this))
  }

  private fun playSplashVideo(savedInstanceState: Bundle?) {
    val videoView = binding.videoView

    // The splash video only plays on a fresh task start; otherwise the intent is handled right away.
    if (savedInstanceState == null && isTaskRoot) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On API 26 and above the splash asks for no audio focus, so audio already playing in
        // other apps is not interrupted.
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
      }

      @Suppress("SpellCheckingInspection")
      videoView.setVideoURI(
        Uri.parse(
          "https://video-cdn.example/splash.mp4"
        )
      )
      // Volume is set to zero once the player is prepared, because the MediaPlayer only becomes
      // available in this callback.
      videoView.setOnPreparedListener(::muteVideo)
      // Completion and error both lead to processIntent, so navigation goes ahead even when the
      // remote video cannot be loaded.
      videoView.setOnCompletionListener(this::onVideoCompleted)
      videoView.setOnErrorListener(this::onVideoError)
      videoView.start()
    } else {
      processIntent()
    }
  }

  private fun muteVideo(player: MediaPlayer) {
    player.setVolume(0f, 0f)
  }

  private fun onVideoCompleted(mp: MediaPlayer?) {
    processIntent()
  }

  private fun onVideoError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    processIntent()
    // Returning true tells VideoView the error is handled, so it neither shows its own error
    // dialog nor calls the completion listener, which would run processIntent a second time.
    return true
  }

  /**
   * Expression-bodied when over DeeplinkTarget in which every branch starts one activity; campaign
   * entries here use the MARKETPLACE business type and the name carried by the link.
   */
  private fun handleWebDeepLink(deeplink: DeeplinkTarget) =
    when (deeplink) {
      is DeeplinkTarget.Campaign ->
        startActivity(
          MainActivity.FACTORY.createBusinessCampaignIntent(
            context = this,
            campaignId = deeplink.campaignId,
            campaignName = deeplink.campaignName,
            shareOrigin = deeplink.shareOrigin,
            businessType = BusinessType.MARKETPLACE
          )
        )

      is DeeplinkTarget.TorrotiaUrl ->
        startActivity(VtexWebViewActivity.createIntent(this, deeplink.url))

      is DeeplinkTarget.ProductList ->
        startActivity(
          MainActivity.FACTORY.createCampaignIntent(
            context = this,
            campaignId = deeplink.campaignId,
            campaignName = deeplink.campaignName,
            term = deeplink.term,
            termType = deeplink.termType,
            promoTagId = deeplink.promoTagId,
            additionalFilters = deeplink.additionalFilters
          )
        )

      is DeeplinkTarget.SearchProductList ->
        startActivity(MainActivity.FACTORY.createTermSearchIntent(this, deeplink.term, deeplink.termType))

      is DeeplinkTarget.ProductDetail ->
        startActivity(
          MainActivity.FACTORY.createProductIntent(
            context = this,
            productId = deeplink.productId,
            skuId = deeplink.skuId,
            shareOrigin = deeplink.shareOrigin
          )
        )
    }

  companion object {
    /**
     * The Intent carries no extras, so an instance started this way gives the view model an intent
     * that holds only this component.
     */
    fun createIntent(context: Context): Intent = Intent(context, InitialActivity::class.java)
  }
}
