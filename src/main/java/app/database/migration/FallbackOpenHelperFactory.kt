package app.database.migration

import ea.d_2
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * A destructiveVersion of -1 leaves the configuration untouched; any other value adds
 * DestructiveCallback.
 */
class FallbackOpenHelperFactory(password: ByteArray, private val destructiveVersion: Int) :
    SupportOpenHelperFactory(password) {

    private val logger = Logger.getLogger("FallbackSupportOpenHelperFactory")

    override fun a(configuration: d_2.b_2): d_2 {
        logger.log(Level.INFO, "create ${configuration.b}, destructive: $destructiveVersion")
        return super.a(
            when (destructiveVersion) {
                -1 -> configuration
                else -> configuration.wrapWithDestructiveCallback()
            },
        )
    }

    /**
     * Sets the DestructiveCallback and wraps the underlying callback.
     */
    private fun d_2.b_2.wrapWithDestructiveCallback(): d_2.b_2 {
        // Copies every configuration field unchanged but swaps the callback for a
        // DestructiveCallback wrapping the old one.
        return d_2.b_2.f.a(a)
            .d(b)
            .e(d)
            .a(e)
            .c(DestructiveCallback(b, destructiveVersion, c))
            .b()
    }
}
