/*
 * Wraps a provider key response whose "data" and "headers" arrive untyped, and turns them into
 * typed provider objects when they are read. psp resolves the provider name, and pspData and
 * pspHeaders branch on it and map with Gson again on every access. A parse failure is logged and
 * becomes null instead of being thrown.
 */
package com.norsania.remote.model.checkout.psp

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.norsania.remote.model.checkout.psp.PspKeyDataRemote.AdyenKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyDataRemote.MalgaKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyHeaderRemote.MalgaKeyHeaderRemote
import logging.Logger

@Keep
data class PspKeyRemote(
    @SerializedName("name")
    private val name: String,
    @SerializedName("data")
    private val data: Any,
    @SerializedName("headers")
    private val headers: Any? = null,
) {
    /**
     * Recomputed on each read; an unrecognised name such as "stripe" resolves to ADYEN, so its
     * data is parsed as an Adyen key.
     */
    val psp: PSP
        get() = PSP.findByValue(name)

    val pspData: PspKeyDataRemote?
        get() = when (psp) {
            PSP.MALGA -> try {
                // data is untyped, so it is re-serialized to JSON before Gson maps it to
                // the provider class.
                Gson().fromJson(
                    (data as? String) ?: Gson().toJson(data),
                    MalgaKeyDataRemote::class.java,
                )
            } catch (e: Exception) {
                Logger.d(e)
                null
            }

            PSP.ADYEN -> try {
                Gson().fromJson(
                    (data as? String) ?: Gson().toJson(data),
                    AdyenKeyDataRemote::class.java,
                )
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }

    val pspHeaders: PspKeyHeaderRemote?
        get() = when (psp) {
            // Absent headers return null without logging; only a value that fails to map reaches
            // the catch.
            PSP.MALGA -> headers ?.let {
                try {
                    Gson().fromJson(
                        (it as? String) ?: Gson().toJson(it),
                        MalgaKeyHeaderRemote::class.java,
                    )
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            }
            else -> null
        }
}
