/*
 * Handles the member's notification settings in three places: the OS setting, the A4S SDK, and the
 * server's push and email settings. The system push state is read from NotificationManagerCompat
 * and compared with the value stored in NorsaniaPreferences. The server calls run on the io
 * scheduler with parseHttpErrors; only the read calls also check their payload. The constructor
 * must inject the four fields before any method is used.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.myaccount.notifications.NotificationSetting;
import com.norsania.norsania.model.myaccount.notifications.NotificationSettingsData;
import com.norsania.norsania.utils.A4SExt;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.NotificationsApi;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import static com.norsania.norsania.ws.retrofit.NetworkUtils.checkValidDataByCodes;

public class NotificationsManager {

    @Inject
    A4S mA4S;

    @Inject
    Context mContext;

    @Inject
    NotificationsApi mNotificationsApi;

    @Inject
    NotificationManagerCompat mNotifManager;

    public NotificationsManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public boolean areNotificationsEnabledOnOS() {
        return mNotifManager.areNotificationsEnabled();
    }

    /**
     * Returns whether the system push notification setting has changed state since last time it
     * was called
     */
    public boolean hasPushChangedOnOS(boolean enabled) {
        // A null result means no state has been stored yet. In that case, the method stores the
        // given value and reports a change.
        Boolean areEnabledStored = NorsaniaPreferences.areSystemPushNotificationsEnabled(mContext);
        // If enabled has not changed nothing has changed
        if (areEnabledStored != null && areEnabledStored == enabled) {
            return false;
        } else {
            // Storing the new state makes the next call with the same value return false. For
            // example, if true is stored and false is passed, false is stored and true is
            // returned; a second call with false then returns false.
            NorsaniaPreferences.setSystemPushNotifications(mContext, enabled);
            return true;
        }
    }

    public Observable<NotificationSettingsData> getPushNotificationSettings(String memberPk, String countryCode) {
        return mNotificationsApi.getPushNotificationsSettingsData(memberPk, countryCode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());

    }

    /**
     * Unlike the getters, there is no validity check here, so only HTTP errors reach onError.
     */
    public Observable<Void> setPushNotificationSetting(String countryCode, String memberPk, String key, boolean enabled) {
        return mNotificationsApi.setPushNotificationSettings(countryCode, memberPk, key, enabled)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }

    public Observable<Void> setNotificationSystemStatus(String countryCode, String memberPk, boolean status) {
        return mNotificationsApi.setPushNotificationSystemStatus(countryCode, memberPk, status, 1)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }

    /**
     * Passes the opt-in state to A4SExt with the injected context.
     */
    public void toggleA4SPush(boolean enabled) {
        A4SExt.updateOptIn(mContext, enabled);
    }

    public void setNotificationSettingInA4S(NotificationSetting notificationSetting) {
        // Sends the setting's code to A4S as the device field "mobile_frequency", replacing the
        // value held there before.
        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("mobile_frequency", notificationSetting.getCode());
        mA4S.updateDeviceInformation(deviceInformation);
    }

    /**
     * Reads email settings for the member, checked the same way as the push settings read.
     */
    public Observable<NotificationSettingsData> getEmailNotifications(String memberPk) {
        return mNotificationsApi.getEmailNotificationsSettingsData(memberPk)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(checkValidDataByCodes());
    }

    /**
     * Like the push setter, this one skips the validity check.
     */
    public Observable<Void> setEmailNotification(String memberPk, String code, boolean enabled) {
        return mNotificationsApi.setEmailNotificationSettings(memberPk, code, enabled)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }
}
