package com.norsania.norsania.tracking.model

import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.utils.Utils

/**
 * Tracking payload for one screen view. The setters return this so calls can be chained, as
 * fillData does.
 */
class ScreenData(path: String) : BaseData() {

	var path: String = path
	var verticalContext: String? = null
	var basketId: String? = null
	var memberId: String? = null
	var productId: String? = null
	var categoryId: String? = null
	/**
	 * Starts as "" while the other ids start as null; eventId() keeps this value when passed null.
	 */
	var eventId: String? = ""

	companion object Factory {
		/**
		 * Create a screen event
		 *
		 * @param screenPath Path of the screen
		 * @param screenName Name of the screen
		 * @param memberId id of user
		 * @param isNewPlatform new platform flag
		 * @param verticalContext vertical context
		 */
		@JvmOverloads
		fun createScreen(screenPath: String, @ScreenNameDef screenName: String,
		                 memberId: String? = "", isNewPlatform: Boolean = false, verticalContext: String? = null): ScreenData {
			val data = ScreenData(screenPath)
			// verticalContext is set before fillData, and fillData never touches it, so the two
			// steps can be swapped.
			data.verticalContext(verticalContext)
			fillData(data, screenName, isNewPlatform, memberId, false)
			return data
		}


		/**
		 * Create a screen event
		 *
		 * @param screenPath Path of the screen
		 * @param screenName Name of the screen
		 * @param memberId id of user
		 * @param isNewPlatform new platform flag
		 * @param eventId eventId
		 */
		fun createScreenWithEventId(screenPath: String, @ScreenNameDef screenName: String,
		                            memberId: String? = "", isNewPlatform: Boolean = false, eventId: String? = ""): ScreenData {
			val data = ScreenData(screenPath)
			data.eventId(eventId)
			fillData(data, screenName, isNewPlatform, memberId, false)
			return data
		}


		/**
		 * Create a screen event
		 *
		 * @param screenPath Path of the screen
		 * @param screenName Name of the screen
		 * @param memberId id of user
		 * @param isNewPlatform new platform flag
		 * @param categoryId category id
		 * @param eventId event id
		 */
		@JvmOverloads
		fun createScreenWithCategory(screenPath: String, @ScreenNameDef screenName: String,
		                             memberId: String? = "", isNewPlatform: Boolean = false, categoryId: String?, eventId: String? = ""): ScreenData {
			val data = ScreenData(screenPath)
			data.categoryId(categoryId)
			data.eventId(eventId)
			fillData(data, screenName, isNewPlatform, memberId, false)
			return data
		}


		/**
		 * Create a screen event
		 *
		 * @param screenPath Path of the screen
		 * @param screenName Name of the screen
		 * @param memberId id of user
		 * @param isNewPlatform new platform flag
		 * @param categoryId category id
		 * @param productId product id
		 * @param eventId event id
		 */
		@JvmOverloads
		fun createScreenWithProductId(screenPath: String, @ScreenNameDef screenName: String,
		                              memberId: String? = "", isNewPlatform: Boolean = false, categoryId: String?, productId: String?, eventId: String? = ""): ScreenData {
			val data = ScreenData(screenPath)
			data.productId(productId)
			data.categoryId(categoryId)
			data.eventId(eventId)
			fillData(data, screenName, isNewPlatform, memberId, false)
			return data
		}

		fun createLoginScreen(screenPath: String, @ScreenNameDef screenName: String): ScreenData {
			val data = ScreenData(screenPath)
			// The login screen is the only one built with isPublic true; it also gets an empty
			// memberId and isNewPlatform false.
			ScreenData.fillData(data, screenName, false, "", true)
			return data
		}

		/**
		 * Shared by every factory. isPublic only picks the loginContext label: true gives
		 * "public", false gives "private".
		 */
		private fun fillData(data: ScreenData, @ScreenNameDef screenName: String, isNewPlatform: Boolean, memberId: String?, isPublic: Boolean) {
			val loginContext = if (isPublic) "public" else "private"
			data
				.memberId(memberId)
				.newPlatform(isNewPlatform)
				.screenName(screenName)
				.timestamp(Utils.currentSeconds())
				.loginContext(loginContext)
				.utmInfo(NorsaniaTrack.Instance.utmSource, NorsaniaTrack.Instance.utmMedium, NorsaniaTrack.Instance.utmCampaign)
		}
	}

	fun verticalContext(verticalContext: String?): ScreenData {
		this.verticalContext = verticalContext
		return this
	}

	fun basketId(basketId: String?): ScreenData {
		this.basketId = basketId
		return this
	}

	fun eventId(eventId: String?): ScreenData {
		// A null eventId is ignored, so the field keeps its previous value, which starts as ""
		// rather than null.
		if (eventId != null) {
			this.eventId = eventId
		}
		return this
	}

	fun memberId(memberId: String?): ScreenData {
		this.memberId = memberId
		return this
	}

	fun productId(productId: String?): ScreenData {
		this.productId = productId
		return this
	}

	fun categoryId(categoryId: String?): ScreenData {
		this.categoryId = categoryId
		return this
	}

}
