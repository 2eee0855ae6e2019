/*
 * Static hooks for setting up OkHttp and image loading; every method here has an empty body, so
 * calling them changes nothing.
 */
package com.norsania.norsania.ws.retrofit;

import android.content.Context;

import okhttp3.OkHttpClient;

public class NetModuleHelper {

    public static void setDebugTrustAgentToImageLoading(){
    }

    public static void setExtraOkHttpComponents(Context applicationContext, OkHttpClient.Builder okHttpClientBuilder) {
    }

    public static void addHttpLog(Context context, OkHttpClient.Builder okHttpClientBuilder){

    }

}
