/*
 * Starts customer messaging conversations through the messaging SDK. Both public entry points run
 * in the given coroutine scope, so they return immediately and build the configuration
 * asynchronously. createChatConfiguration reads the JWT flag, resolves the conversation UUID, and
 * builds the core settings. It then silences SDK logging and registers a pre-chat listener that
 * fills name and email fields from member data. A user verification provider is added only when
 * the JWT flag is on.
 */
package chat.session

import android.content.Context
import api.LocationApi
import usecase.EnvVarFlagUseCase
import app.auth2.JwtAccess
import app.member.MemberCounter
import app.resources2.ChatConfig
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.api.auth.UserVerificationProvider
import com.salesforce.android.smi.network.api.auth.UserVerificationToken
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.UIClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import messaging.PreChatFieldsListener
import messaging.SMIHelper
import java.net.URL
import java.util.UUID
import java.util.logging.Level

class ChatSessionManager(
    private val context: Context,
    private val getJWTUseCase: JwtAccess,
    private val isChatbotJwtTokenEnabledUseCase: EnvVarFlagUseCase,
    private val getMemberUseCase: MemberCounter,
    private val preferences: LocationApi,
    private val coroutineScope: CoroutineScope
) : ChatBotDelegate {

    companion object {}

    override fun startChat(groupId: String) {
        // groupId becomes the conversation ID, so it must be a UUID string or resolveUserId throws
        // inside the coroutine.
        coroutineScope.launch {
            createChatConfiguration(groupId).also { chatConfig ->
                UIClient.Factory
                    .create(
                        chatConfig
                    )
                    .openConversationActivity(
                        context
                    )
            }
        }
    }

    override fun openChat() {
        coroutineScope.launch {
            // No groupId is passed here, so the conversation ID comes from
            // preferences.clearLocations().
            val chatConfig = createChatConfiguration()
            SMIHelper.instance().getInstance(
                context,
                chatConfig
            ).also { conversationInit ->
                conversationInit.startConfiguration(
                    true
                )
            }
        }
    }

    private suspend fun createChatConfiguration(
        groupId: String? = null
    ): ChatConfig {
        // A failed fetch or a null result both fall back to false, which disables JWT
        // verification.
        val jwtEnabled = isChatbotJwtTokenEnabledUseCase.fetch().getOrNull() ?: false
        val uuid = resolveUserId(groupId)
        CoreConfiguration(
            URL("https://store.my.salesforce-scrt.example"),
            "YOUR_ORGANIZATION_ID",
            "YOUR_DEPLOYMENT_NAME",
            jwtEnabled,
            mapOf(
                "pt-BR" to "pt",
                "default" to "pt"
            )
        ).also { coreConfig ->
            ChatConfig(
                coreConfiguration = coreConfig,
                conversationId = uuid,
                attachmentConfiguration = AttachmentConfiguration(
                    true
                )
            ).also {
                // Silence the messaging SDK's own logging
                SMIHelper.setLogLevel(Level.OFF)
            }.also { config ->
                applyDorveNoFields(config)
                // The pre-chat listener is always registered first; the verification provider is
                // registered only when jwtEnabled is true.
                if(jwtEnabled)
                    registerVerificationProvider(config)
            }.also {
                // Because also is inline, this return leaves createChatConfiguration itself and
                // yields the fully prepared ChatConfig.
                return it
            }
        }
    }

    private suspend fun resolveUserId(
        userId: String?
    ): UUID {
        // A null or empty ID takes the UUID returned by clearLocations. Otherwise searchLocations
        // runs before parsing, so for an input such as "abc" it has already run when
        // UUID.fromString throws IllegalArgumentException.
        return if(userId.isNullOrEmpty())
            preferences.clearLocations()
        else {
            preferences.searchLocations(userId)
            UUID.fromString(userId)
        }
    }

    private fun applyDorveNoFields(
        chatConfig: ChatConfig
    ){
        SMIHelper
            .instance()
            .getInstance(
                context,
                chatConfig
            )
            .addDorveNoFieldsListener(
                object : PreChatFieldsListener {
                    override suspend fun dorveNoFieldsCheck(dorveNoFields: List<PreChatField>): List<PreChatField> {
                        // If getMember fails or returns null, memberInfo is null and each matched
                        // field is set to "". Fields with other names are left unchanged.
                        getMemberUseCase.getMember().getOrNull().also { memberInfo ->
                               dorveNoFields.forEach { dorveNoField ->
                                   when(dorveNoField.name){
                                       "FirstName" -> {
                                           dorveNoField.setUserInput(
                                               (memberInfo?.name?:""))
                                       }
                                          "LastName" -> {
                                               dorveNoField.setUserInput(
                                                    (memberInfo?.lastName1?:""))
                                          }
                                          "Email" -> {
                                                dorveNoField.setUserInput(
                                                        (memberInfo?.email?:""))
                                          }
                                   }
                               }
                        }.also {
                               // The same list instance is returned, now holding the user input
                               // set above.
                               return dorveNoFields
                        }
                    }
                }
            )
    }

    private fun registerVerificationProvider(
        chatConfig: ChatConfig
    ){
        SMIHelper
            .instance()
            .getInstance(
                context,
                chatConfig
            )
            .addUserVerificationProvider(
                userVerificationProvider = object : UserVerificationProvider {
                    // Every challenge reason is answered the same way: a fresh getJwt call. A null
                    // JWT yields a JWT-type token with an empty string.
                    override suspend fun userVerificationChallenge(challengeReason: UserVerificationProvider.ChallengeReason): UserVerificationToken {
                        Logger2.log("ChallengeReason: $challengeReason")
                        getJWTUseCase.getJwt().also { jwt ->
                            UserVerificationToken(
                                UserVerificationToken.UserVerificationType.JWT,
                                (jwt?:"")
                            ).also {
                                return it
                            }
                        }
                    }
                }
            )
    }
}
