/*
 * Performs one HTTP call described by a WsAsyncOperationBuilderBase off the main thread and
 * reports a string result code to IWsAsyncTaskBaseCallbacks. execute checks connectivity and the
 * URL. startRequest then sends a GET or form POST with cookie and app headers and parses a
 * successful body into jsonBase. preProcessData derives resultCode and errorCode from the reply's
 * status, textcodes and errors. These steps share state through mutable fields rather than return
 * values, so they must run in that order, and cancel acts only while running is true.
 */
package com.norsania.norsania.ws.base

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.di.module.CookieJarImpl
import com.norsania.norsania.utils.L
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.ws.retrofit.NetModuleHelper
import com.norsania.norsania.ws.retrofit.NetworkUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

class WsRxBase(private val base: WsAsyncOperationBuilderBase) {

    /**
     * Kept so cancel can abort the in-flight OkHttp call.
     */
    private var call: Call? = null

    private lateinit var subscription: Disposable

    /**
     * True from execute until a subscriber callback or cancel clears it; cancel does nothing while
     * it is false.
     */
    private var running = false

    /**
     * Result string passed to onPostExecute, taken from the WsRxBaseKt constants and possibly
     * followed by an appended error code.
     */
    private var resultCode: String? = null

    private var jsonBase: JSONObject? = null

    /**
     * Set from an HTTP status, the reply's textcodes or its errors object.
     */
    private var errorCode: String? = null

    var asyncTaskCallbacks: IWsAsyncTaskBaseCallbacks? = null


    fun execute() {
        running = true
        // defer runs the checks, request and parsing at subscription, on an io thread from
        // subscribeOn; with no observeOn the callbacks below run on that thread too.
        subscription = Observable.defer {
            var observable: Observable<Boolean>?
            if (NetworkUtils.isNetworkAvailable(base.context)) {
                val url = base.url

                if (URLUtil.isValidUrl(url)) {
                    // Blocks until the response is read; preProcessData then works on the jsonBase
                    // that startRequest left.
                    startRequest(buildOkHttpClient(), url)
                    preProcessData()
                    // The emitted value is ignored by the empty onNext, and onComplete reports
                    // whatever resultCode startRequest and preProcessData left.
                    observable = Observable.just(true)
                } else {
                    resultCode = ERROR_CODE_GENERIC_CONNECTION_ERROR
                    observable = Observable.error(Exception())
                }
            } else {
                Log.i(TAG, ERROR_CODE_NO_INTERNET_CONNECTION)
                resultCode = ERROR_CODE_NO_INTERNET_CONNECTION
                observable = Observable.error(Exception())
            }
            observable
        }.subscribeOn(Schedulers.io())
            .subscribe({

            },{ error->
                running = false
                FirebaseCrashlytics.getInstance().recordException(error)
                if (resultCode != null)
                    asyncTaskCallbacks?.onPostExecute(resultCode!!, base.clientName)
            },{
                // Both the completion and error paths report the result when one is set; errors
                // are also recorded in Crashlytics.
                running = false
                if (resultCode != null)
                    asyncTaskCallbacks?.onPostExecute(resultCode!!, base.clientName)
            })
    }

    fun cancel() {
        if (running) {
            // Aborts the blocking call and disposes the stream so later events are dropped, then
            // notifies onCancelled.
            call?.cancel()
            subscription.dispose()
            running = false
            asyncTaskCallbacks?.onCancelled()
        }
    }

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Connect timeout is 20 s and read timeout 30 s; a timeout surfaces as an IOException in
        // startRequest.
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS)
        builder.readTimeout(30000, TimeUnit.MILLISECONDS)

        NetModuleHelper.addHttpLog(base.context, builder)

        return builder.build()
    }

    private fun startRequest(client: OkHttpClient, url: String) {
        // Preset so that any outcome not overwritten below is reported as this code, for example a
        // 404, which sets only errorCode, or a 500, which sets nothing.
        resultCode = RESULT_CODE_START_WITH_NO_RESPONSE

        try {
            val request = createRequest(base, url)

            L.LOGI("AUDITORIA", "REQUEST - " + request.url)

            call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call!!)

            L.LOGI("AUDITORIA", "RESPONSE - " + response.request.url)

            // Only a successful response fills jsonBase; other statuses leave it null so
            // preProcessData does nothing, and only 404, 403 and 400 set errorCode.
            if (response.isSuccessful) {
                if (response.body != null) {
                    val content = Utils.convertToString(response.body!!.byteStream())
                    jsonBase = JSONObject(content)
                }
            } else if (response.code == 404) {
                Log.i(TAG, ERROR_CODE_PAGE_NOT_FOUND)
                errorCode = ERROR_CODE_PAGE_NOT_FOUND
            } else if (response.code == 403 || response.code == 400) {
                Log.i(TAG, ERROR_CODE_FORBIDDEN)
                errorCode = ERROR_CODE_FORBIDDEN
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Connection failures, timeouts and a call aborted by cancel end up here.
            resultCode = ERROR_CODE_GENERIC_CONNECTION_ERROR
            Log.i(TAG, e.toString())
        } catch (e: JSONException) {
            // A body that is not valid JSON is still reported as a successful call
            e.printStackTrace()
            resultCode = RESULT_CODE_SUCCESS_OK
            Log.i(TAG, e.toString())
        }

    }

    private fun createRequest(base: WsAsyncOperationBuilderBase, url: String): Request {
        val requestBuilder = Request.Builder().url(url)

        setupHeaders(base, requestBuilder, url)

        val parameters = base.postBody

        // A null or empty map gives a GET; otherwise a form POST, which is empty if setupParams
        // drops every entry.
        if (parameters == null || parameters.isEmpty()) {
            requestBuilder.get()
        } else {
            val formBody = this.setupParams(parameters).build()
            requestBuilder.post(formBody)
        }

        return requestBuilder.build()
    }

    /**
     * Adds only entries whose key and value are both non-empty; for example, {a=1, b=""} yields
     * the form a=1, with b logged to Crashlytics, while empty keys are skipped without a log.
     */
    private fun setupParams(postBody: Map<String, String>): FormBody.Builder {
        val builder = FormBody.Builder()

        for (key in postBody.keys) {
            var isValid = key.isNotEmpty()

            if (isValid) {
                val value = postBody[key]

                isValid = value != null && value.isNotEmpty()

                if (isValid) {
                    builder.add(key, value!!)
                } else {
                    FirebaseCrashlytics.getInstance().log("form [$key]: value is null")
                }
            }
        }

        return builder
    }


    private fun setupHeaders(base: WsAsyncOperationBuilderBase, request: Request.Builder, url: String) {
        // Cookie for this URL from CookieJarImpl, sent only when non-empty.
        val cookie: String? = CookieJarImpl.getCookieFromUrl(url)

        if (!TextUtils.isEmpty(cookie)) {
            request.addHeader("cookie", cookie!!)
        }

        // Fixed app headers go first and caller headers follow; since addHeader appends, a
        // repeated name is sent twice rather than replaced.
        request.addHeader("x-norsania-app", "app")
        request.addHeader("x-norsania-device", NorsaniaApplication.getDeviceType())
        request.addHeader("x-norsania-platform-system", "Android")
        request.addHeader("x-norsania-platform-system-version", Build.VERSION.RELEASE)
        request.addHeader("x-norsania-app-version", NorsaniaApplication.getApplicationVersion())

        L.LOGD("COOKIE", "URL: $url")

        val headers = base.headers

        if(headers != null && headers.isNotEmpty()) {
            for (key in headers.keys) {
                // Same filter as setupParams: empty keys are skipped silently, and empty or null
                // values are logged.
                var isValid = !key.isNullOrEmpty()

                if (isValid) {
                    val value = headers[key]

                    isValid = value != null && value.isNotEmpty()

                    if (isValid) {
                        request.addHeader(key, value!!)
                    } else {
                        FirebaseCrashlytics.getInstance().log("header [$key]: value is null")
                    }
                }
            }
        }
    }


    private fun preProcessData() {
        if (jsonBase != null) {
            Log.i(TAG, jsonBase.toString())
            // A missing status defaults to error and so takes the failure branch.
            val status = jsonBase!!.optString("status", "error")
            val textCodes=jsonBase!!.optJSONObject("textcodes")
            if (textCodes != null) {
                // optString gives an empty string when code is missing, so appending it later adds
                // nothing.
                errorCode = textCodes.optString("code");
            }

            // Example: status success with textcodes code C gives statusOkC; processData and
            // onProcessFinished run before the code is appended.
            if (status == "success") {
                resultCode = RESULT_CODE_SUCCESS_OK
                val data = jsonBase!!.optJSONObject("data")
                if (data != null) {
                    base.process?.processData(data)
                }
                base.onProcessFinishedListener?.onProcessFinished()
                if (errorCode != null) {
                    resultCode += errorCode
                }
            } else {
                resultCode = RESULT_CODE_SUCCESS_FAIL
                val data = jsonBase!!.optJSONObject("data")
                // When data is present, only its errors entry is appended; the textcodes code is
                // not, even if errors is absent.
                if (data != null) {
                    // The first field of "errors" gives the error code: its value followed by its name
                    val errorLog = data.optJSONObject("errors")
                    if (errorLog != null) {
                        val errorsFields = errorLog.names()
                        if (errorsFields != null && errorsFields.length() > 0) {
                            val customCode = errorsFields.optString(0)
                            if (customCode != null) {
                                // Example: errors {"email":"required"} gives errorCode
                                // requiredemail and resultCode statusNoOkrequiredemail.
                                errorCode = errorLog.optString(customCode) + customCode
                                resultCode += errorCode
                            }
                        }
                    }
                } else if (errorCode != null) {
                    resultCode += errorCode
                }
            }


            Log.i(TAG, resultCode + ": " + errorCode)
        }

    }

}
