package com.norsania.norsania.presentation.myaccount.notificationcenter;

import com.norsania.norsania.model.myaccount.notifications.NotificationSetting;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface NotificationSettingsView extends BaseView {

    /**
     * Called when a list of {@link NotificationSetting} is loaded
     *
     * @param notificationSettings the list
     */
    void onNotificationSettingsLoaded(List<NotificationSetting> notificationSettings);

    /**
     * Used whenever a notification setting was selected/unselected
     *
     * @param position Position changed or ALL value to refresh every item
     */
    void onNotificationChanged(int position);

    /**
     * Used when the last option on the list of notifications settings was selected,
     * to let the user confirm or cancel the action
     */
    void onLastPositionSelected(int position, int message);

    /**
     * Called whenever the user has selected a push option but the Notifications permission on the android settings
     * is disabled.
     */
    void showNotificationsBlockedDialog();

    /**
     * Sends the user to the Settings Activity of the Application
     */
    void goToAppSettings();

}
