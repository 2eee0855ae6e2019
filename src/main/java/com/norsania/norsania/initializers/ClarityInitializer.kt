/*
 * At app startup it injects its field, starts Clarity recording and then, on a background
 * coroutine, tags the session with the signed-in member's id.
 */
package com.norsania.norsania.initializers

import android.content.Context
import androidx.startup.Initializer
import app.di2.InitializerInjector
import app.member.MemberCounter
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts Clarity session recording and, once the signed-in member is known, names the session
 * after the member id.
 */
class ClarityInitializer : Initializer<Unit> {

    @Inject
    lateinit var memberUseCase: MemberCounter

    override fun create(context: Context) {
        // Injection must come first: memberUseCase is lateinit, and reading it before this line
        // throws UninitializedPropertyAccessException.
        InitializerInjector.from(context).injectClarity(this)
        Clarity.initialize(context, ClarityConfig(CLARITY_PROJECT_ID))
        // The scope is tied to no lifecycle, so the member lookup runs on the IO dispatcher
        // without holding up startup. When the lookup yields no member, no user id is set.
        CoroutineScope(Dispatchers.IO).launch {
            memberUseCase.getMember().getOrNull()?.let { member ->
                Clarity.setCustomUserId(member.id.toString())
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private companion object {
        const val CLARITY_PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"
    }
}
