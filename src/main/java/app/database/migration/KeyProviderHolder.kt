/*
 * Holds one HmacKeyProvider built from a Context through SingletonHolder.
 */
package app.database.migration

import android.content.Context
import security.HmacKeyProvider
import network.state.SingletonHolder

internal object KeyProviderHolder : SingletonHolder<HmacKeyProvider, Context>(::HmacKeyProvider)
