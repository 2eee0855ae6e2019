/*
 * Supplies an OkHttp interceptor built through a nested builder that keeps no settings, so every
 * built instance behaves the same way.
 */
package app.auth.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that passes every request through unchanged.
 */
class AuthInterceptor private constructor(builder: Builder) : Interceptor {

    class Builder(private val context: Context) {

        /**
         * The flag is dropped; returning this only keeps the builder call chainable.
         */
        fun setEnabled(enabled: Boolean): Builder {
            return this
        }

        fun build(): AuthInterceptor {
            return AuthInterceptor(this)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
