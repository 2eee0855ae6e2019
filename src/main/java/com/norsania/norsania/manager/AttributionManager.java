/*
 * Tracks the attribution of the current session (session id, provider code and email campaign id)
 * in a single enum instance and posts it through AttributionService. Callers set the session id,
 * usually parsed from a cookie with parseSessionID, and optionally a provider from a click-to-app
 * URL. sendAttributionData then builds a map with the member key, session, decoded provider,
 * platform and referrer and sends it. A send is dropped when its log text matches the previous
 * one, and closeSession clears the session-scoped fields so the next session falls back to the
 * device-type default provider.
 */
package com.norsania.norsania.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norsania.norsania.extensions.ResourcesExtensionsKt;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.ui.base.BaseActivity;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.URLUtils;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.ws.AttributionService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public enum AttributionManager {
    INSTANCE;

    public static final String TAG = AttributionManager.class.getSimpleName();

    /**
     * Fallback provider codes used when no provider has been set, one for phones and one for
     * tablets, in the same colon-separated form that extractEmailCampaignId splits.
     */
    public static final String PROVIDER_CODE_DIRECT_PHONE = "mobile:nm:organic:direct:norsania.com:androidapp::";
    public static final String PROVIDER_CODE_DIRECT_TABLET = "mobile:nm:organic:direct:norsania.com:androidtablet::";

    private String mReferral = "";
    private String lastLog = "";
    private String mSessionID;
    private String mProvider;
    private String mEmailCampaignId;
    private boolean afterLogin;

    public static AttributionManager sharedInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing without a session id and a non-empty member key. The context must be a
     * BaseActivity, because it is cast to name the sending screen in the log string.
     */
    public void sendAttributionData(Context context) {
        String memberPk = MyaccountData.sharedInstance().getMemberPK();

        if (mSessionID == null || mSessionID.isEmpty() || memberPk.isEmpty())
            return;

        if (afterLogin) {
            afterLogin = false;
        }
        Map<String, String> data = getAttributionData(context, memberPk);
        BaseActivity baseActivity = (BaseActivity) context;
        String lastLog = getLogString(data, baseActivity);
        // The session id is kept out of the log output
        Map<String, String> logData = new HashMap<>(data);
        logData.remove("sessionId");
        String log = getLogString(logData, baseActivity);
        // The comparison uses the full string, including session id and timestamp, so a send is
        // skipped only when the same activity class produces an identical map.
        if (this.lastLog.equalsIgnoreCase(lastLog)) {
            return;
        }
        this.lastLog = lastLog;
        L.LOGD("AttributionModelLog", log);
        new AttributionService().sendData(context, data);
    }

    private Map<String, String> getAttributionData(Context context, String memberPk) {
        String sessionID = mSessionID;

        String providerCode = mProvider;
        // When no provider is known, the device-type default is stored, so getProvider returns it
        // afterwards until closeSession runs.
        if (providerCode == null) {
            providerCode = ResourcesExtensionsKt.isTablet(context.getResources()) ? PROVIDER_CODE_DIRECT_TABLET : PROVIDER_CODE_DIRECT_PHONE;
            setProvider(providerCode);
        }
        String provider = decodeProvider(providerCode);

        String platform = ResourcesExtensionsKt.isTablet(context.getResources()) ? "tablet" : "mobile";
        String referrer = mReferral == null ? "" : mReferral;


        Map<String, String> data = new HashMap<>();
        data.put("memberPk", memberPk);
        data.put("sessionId", sessionID);
        data.put("provider", provider);
        data.put("channel", "app");
        data.put("platform", platform);
        data.put("os", "Android");
        data.put("referrer", referrer);
        data.put("timestamp", Utils.getCurrentTimeStamp());

        return data;
    }

    private String getLogString(Map<String, String> data, Activity baseActivity) {
        return "SEND FROM " + baseActivity.getClass().getSimpleName() + ": " + data.toString();
    }

    public void closeSession() {
        mSessionID = null;
        mProvider = null;
        mEmailCampaignId = null;
    }

    /**
     * Splits the cookie header on semicolons and, for the first part that contains the session
     * cookie name, returns the text after its first '='. For example, a part " <name>=abc" yields
     * "abc". It returns null when no part matches.
     */
    public static String parseSessionID(String cookie) {
        String[] cookieParts = cookie.split(";");
        for (String s : cookieParts) {
            if (s.contains("PRIVALIASESSID")) {
                return s.split("=", -1)[1];
            }
        }
        return null;
    }

    public void setSessionID(String sessionID) {
        this.mSessionID = sessionID;
    }

    @Nullable
    public String getSessionID() {
        return mSessionID;
    }

    public String getProvider() {
        return decodeProvider(mProvider);
    }

    public void setProviderFromUrl(String clickToApp) {
        mProvider = URLUtils.getProviderFromUrl(clickToApp);
        mEmailCampaignId = extractEmailCampaignId(mProvider);
        L.LOGD(TAG, "Set provider from clickToApp URL: " + mProvider);
    }

    public void setAfterLogin(boolean afterLogin) {
        this.afterLogin = afterLogin;
    }

    public boolean getAfterLogin() {
        return afterLogin;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    /**
     * Falls back to the raw code when decoding throws, so a malformed escape still lets
     * attribution be sent.
     */
    private String decodeProvider(String provider) {
        try {
            return URLUtils.decodeURL(provider);
        } catch (Exception exception) {
            L.LOGE(TAG, "Error decoding provider", exception);
            return provider;
        }
    }

    public String getEmailCampaignId() {
        return mEmailCampaignId;
    }

    private static String extractEmailCampaignId(String provider) {
        if (null != provider) {
            String[] data = provider.split(":");
            // Example: "mobile:nm:email:x:y:123" splits into six fields with "email" at index 2,
            // giving "123". Fewer fields, another channel or a null provider yield an empty
            // string.
            if (data.length > 5 && TextUtils.equals("email", data[2])) {
                return data[5];
            }
        }
        return "";
    }
}
