/*
 * Builds the chatbot delegate by passing the JWT access, flag use case, member counter and
 * location API into a new ChatSessionManager, whose coroutine scope comes from the activity passed
 * as the context.
 */
package app.chatbot.factory

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import usecase.EnvVarFlagUseCase
import app.auth2.JwtAccess
import app.member.MemberCounter
import api.LocationApi
import chat.session.ChatBotDelegate
import chat.session.ChatSessionManager

class ChatbotPresenterFactory() {
    fun createPresenter(
        context: Context,
        getJWTUseCase : JwtAccess,
        isChatbotJwtTokenEnabledUseCase: EnvVarFlagUseCase,
        getMemberUseCase : MemberCounter,
        preferencesRepositoryContract: LocationApi

    ): ChatBotDelegate {
        // If the context is not an AppCompatActivity, the cast below throws ClassCastException, so
        // a plain application context cannot be passed here; work launched in lifecycleScope is
        // cancelled when that activity is destroyed.
        return ChatSessionManager(
            context = context,
            getJWTUseCase =  getJWTUseCase,
            isChatbotJwtTokenEnabledUseCase = isChatbotJwtTokenEnabledUseCase,
            getMemberUseCase =  getMemberUseCase,
            preferences = preferencesRepositoryContract,
            // The context is expected to be the hosting activity
            coroutineScope = (context as AppCompatActivity).lifecycleScope
        )
    }
}
