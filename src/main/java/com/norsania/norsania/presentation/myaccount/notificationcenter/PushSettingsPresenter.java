/*
 * Presents the push tab of the notification settings screen and keeps it in step with the
 * operating-system notification permission. Loading reads the UAirship channel id, syncs the OS
 * permission state with the server and A4S, and fetches the member's push settings only after that
 * sync emits. Each choice is applied to the list at once and rolled back on error. The last option
 * switches A4S push off.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter;

import com.norsania.norsania.R;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.myaccount.notifications.NotificationSetting;
import com.norsania.norsania.track.GATrack;
import com.urbanairship.UAirship;

import rx.Observable;

public class PushSettingsPresenter extends NotificationSettingsTabPresenter {

    /**
     * UAirship channel id sent with every server call in this class. It is null until loadData
     * runs.
     */
    private String a4sId;

    public PushSettingsPresenter(NotificationsManager notificationsManager) {
        super("/app/push_settings", notificationsManager);
    }

    @Override
    public void loadData() {
        a4sId = UAirship.shared().getChannel().getId();
        loadNotificationSettings();
    }

    /**
     * Compares the current OS permission with the manager's record. If it changed, the new status
     * is sent to the server and the result emits the OS state after that call; otherwise A4S push
     * is only toggled to match and the state is emitted at once.
     */
    private Observable<Boolean> syncPushWithSystem() {
        boolean isEnabled = mNotifManager.areNotificationsEnabledOnOS();
        boolean hasChanged = mNotifManager.hasPushChangedOnOS(isEnabled);

        // While OS notifications are off and settings are loaded, A4S is given the last setting,
        // the one that turns push off.
        if (!isEnabled && notificationSettings != null) {
            mNotifManager.setNotificationSettingInA4S(getLastFrequency());
            if (hasChanged) {
                GATrack.getInstance().trackDeactivateSystemPush();
            }
        }

        if (hasChanged) {
            if (isEnabled) {
                if (notificationSettings != null) {
                    // When the permission has just been turned back on, the first entry is
                    // reported to analytics and applied to A4S.
                    NotificationSetting notificationSetting = notificationSettings.get(0);
                    GATrack.getInstance().trackAlertPushChanged(
                            notificationSetting.getActionAnalytics(),
                            notificationSetting.getLabelAnalytics()
                    );
                    mNotifManager.setNotificationSettingInA4S(notificationSetting);
                }
            } else if (notificationSettings == null) {
                GATrack.getInstance().trackDeactivateSystemPush();
            }
            return mNotifManager.setNotificationSystemStatus(getMemberPk(), a4sId, isEnabled)
                    .map(ignored -> isEnabled);
        }
        mNotifManager.toggleA4SPush(isEnabled);
        return Observable.just(isEnabled);
    }

    @Override
    public void notificationSettingChanged(int position, NotificationSetting notificationSetting) {
        if (notificationSetting.isEnabled()) { // The setting is already selected
           return;
        }
        if (isLastPosition(position)) { // The last option was selected
            getView().onLastPositionSelected(position, R.string.alerts_deactivate_mobile_notifications_body);
        } else if (isLastPosition(positionSelected)) { // Selected was the last
            if (mNotifManager.areNotificationsEnabledOnOS()) {
                setNotificationSetting(position, notificationSetting);
            } else {
                getView().showNotificationsBlockedDialog();
            }
        } else {
            setNotificationSetting(position, notificationSetting);
        }
    }

    private void loadNotificationSettings() {
        // The settings fetch is nested inside the sync callback, so the server already has the OS
        // status when settings are read.
        executeSilently(syncPushWithSystem(), isEnabled ->
                executeWithProgressDialog(
                        mNotifManager.getPushNotificationSettings(getMemberPk(), a4sId),
                        data -> {
                            notificationSettings = data.getNotificationSettings();
                            determineSelectedNotification();
                            getView().onNotificationSettingsLoaded(notificationSettings);
                        }));
    }

    private void setNotificationSetting(int position, NotificationSetting notificationSetting) {
        selectPosition(position);
        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        executeSilently(
                mNotifManager.setPushNotificationSetting(memberPK, a4sId, notificationSetting.getCode(), notificationSetting.isEnabled()),
                ignored -> {
                    // Runs only after a successful save. A4S push is off only for the last
                    // position; for example, with three entries position 2 turns it off and
                    // positions 0 or 1 turn it on.
                    positionSelected = position;
                    mNotifManager.toggleA4SPush(!isLastPosition(position));
                    mNotifManager.setNotificationSettingInA4S(notificationSetting);
                    GATrack.getInstance()
                            .trackAlertPushChanged(notificationSetting.getActionAnalytics(),
                                    notificationSetting.getLabelAnalytics());
                },
                error -> selectPosition(positionSelected)
        );
    }

    @Override
    public void onLastPositionSelected() {
        setNotificationSetting(getLastPosition(), getLastFrequency());
    }

    @Override
    public void onReturnedFromSystemSettings() {
        // Settings are reloaded only if notifications are now enabled, and loadData runs the sync
        // again before fetching.
        executeSilently(syncPushWithSystem(), isEnabled -> {
            if (isEnabled) {
                loadData();
            }
        });
    }

}
