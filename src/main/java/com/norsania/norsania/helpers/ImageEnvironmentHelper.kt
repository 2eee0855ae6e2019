/*
 * Builds image URLs: a fixed base plus resize path, and host substitution that rewrites shop-host
 * links to the image CDN host.
 */
package com.norsania.norsania.helpers

import android.content.Context
import com.norsania.data.Environment

object ImageEnvironmentHelper {

    private const val PROD_ENVIRONMENT = "https://images.cdn.example/api"
    private const val RESIZE = "/resize/"

    @JvmStatic
    fun getEnvironment(): String {
        return PROD_ENVIRONMENT + RESIZE
    }

    @JvmStatic
    fun getURLWithEnvironment(url: String, context: Context): String {
        // A case-sensitive replace of every occurrence of the host text; the context argument is
        // not read.
        return url.replace("br.shop.example", "images-br.cdn.example", false)
    }

    fun setEnvironment(environment: Environment) {
    }
}
