/*
 * Presents the email tab of the notification settings screen and treats its list of settings as a
 * single-choice group. loadData fetches the member's email settings into the inherited list and
 * finds the current choice. Each new choice is saved through NotificationsManager. Choosing the
 * last option first asks the view for confirmation, and onLastPositionSelected then applies it.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter;

import com.norsania.norsania.R;
import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.model.myaccount.notifications.NotificationSetting;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.utils.rx.LifeCycleObserver;

import rx.android.schedulers.AndroidSchedulers;

public class EmailSettingsPresenter extends NotificationSettingsTabPresenter {

    public EmailSettingsPresenter(NotificationsManager notificationsManager) {
        super("/app/email_settings", notificationsManager);
    }

    @Override
    public void loadData() {
        // The loaded list replaces the inherited notificationSettings.
        // determineSelectedNotification sets positionSelected before the view renders the list, so
        // a later rollback has a position to return to.
        executeWithProgressDialog(mNotifManager.getEmailNotifications(getMemberPk()), data -> {
            notificationSettings = data.getNotificationSettings();
            determineSelectedNotification();
            getView().onNotificationSettingsLoaded(notificationSettings);
        });
    }

    @Override
    public void notificationSettingChanged(int position, NotificationSetting notificationSetting) {
        // An enabled setting is already the current choice, so tapping it again does nothing.
        if (notificationSetting.isEnabled()) {
            return;
        }

        // The last entry goes through a confirmation instead of saving at once; for example, with
        // four settings, position 3 opens the dialog.
        if (isLastPosition(position)) {
            getView().onLastPositionSelected(position, R.string.alerts_deactivate_email_notifications_body);
        } else {
            setNotificationSetting(position, notificationSetting);
        }
    }

    @Override
    public void onLastPositionSelected() {
        setNotificationSetting(getLastPosition(), getLastFrequency());
    }

    @Override
    public void onReturnedFromSystemSettings() {

    }

    private void setNotificationSetting(int position, NotificationSetting notificationSetting) {
        // The list is updated before the request is sent, and positionSelected keeps the previous
        // choice until onNext confirms the save.
        selectPosition(position);
        mNotifManager.setEmailNotification(getMemberPk(), notificationSetting.getCode(), notificationSetting.isEnabled())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the list goes back to the last confirmed position.
                        selectPosition(positionSelected);
                    }
                    @Override
                    public void onNext(Void aVoid) {
                        // Only a successful save moves the confirmed position and sends the
                        // analytics event.
                        positionSelected = position;
                        GATrack.getInstance()
                                .trackAlertPushChanged(
                                        notificationSetting.getActionAnalytics(),
                                        notificationSetting.getLabelAnalytics());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
