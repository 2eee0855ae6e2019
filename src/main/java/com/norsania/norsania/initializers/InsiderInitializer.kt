/*
 * Runs at app startup after the dependency graph, Timber and Firebase initializers. It injects an
 * Insider instance from the dependency graph, passes it the application and the InitialActivity
 * class, and then logs a line.
 */
package com.norsania.norsania.initializers

import android.content.Context
import androidx.startup.Initializer
import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.pelteno.insider.Insider
import di.DependencyGraph
import helpers.applicationOf
import javax.inject.Inject
import logging.Logger

class InsiderInitializer : Initializer<Unit> {

    @Inject
    lateinit var insider: Insider

    /**
     * Listing these makes androidx.startup run them first, so DependencyGraph.get already has a
     * graph to inject from.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DependencyGraphInitializer::class.java,
            TimberInitializer::class.java,
            FirebaseInitializer::class.java
        )

    override fun create(context: Context) = initialize(context)

    fun initialize(context: Context) {
        // Skips setup when the application is not NorsaniaApplication, leaving insider
        // uninitialized and unused.
        if (context.applicationContext !is NorsaniaApplication) return

        // Injection must come before any use of insider, since reading the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        DependencyGraph.get(context).inject(this)

        insider.o(applicationOf(context), "YOUR_PARTNER_NAME")
        insider.I(InitialActivity::class.java)

        Logger.log("[INSIDER]: Insider initialized? :" + insider.r())
    }
}
