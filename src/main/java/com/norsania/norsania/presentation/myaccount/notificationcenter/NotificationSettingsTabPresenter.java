package com.norsania.norsania.presentation.myaccount.notificationcenter;

import com.norsania.norsania.manager.NotificationsManager;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.myaccount.notifications.NotificationSetting;
import com.norsania.norsania.presentation.BasePresenter;

import java.util.List;

/**
 * Shared logic for the email and push tabs: at most one setting in the list is enabled, and
 * positionSelected holds its index as last confirmed.
 */
public abstract class NotificationSettingsTabPresenter extends BasePresenter<NotificationSettingsView> {

    protected NotificationsManager mNotifManager;
    /**
     * Passed to the view to refresh every row instead of a single position.
     */
    private static final int ALL = -1;
    protected List<NotificationSetting> notificationSettings;
    protected int positionSelected;

    protected NotificationSettingsTabPresenter(String url, NotificationsManager notificationsManager) {
        super(url);
        this.mNotifManager = notificationsManager;
    }

    /**
     * Determine which {@link NotificationSetting} is selected by default
     */
    protected void determineSelectedNotification() {
        // Picks the first enabled item; if none is enabled positionSelected keeps its previous
        // value, 0 on a new presenter.
        for (int i = 0; i < notificationSettings.size(); i++) {
            NotificationSetting item = notificationSettings.get(i);
            if (item.isEnabled()) {
                positionSelected = i;
                return;
            }
        }
    }

    protected void selectPosition(int position) {
        if (notificationSettings == null) {
            return;
        }

        // Enables exactly the given position and disables all others; a position outside the list
        // leaves every item disabled.
        for (int i = 0; i < notificationSettings.size(); i++) {
            NotificationSetting item = notificationSettings.get(i);
            item.setEnabled(i == position);
        }

        getView().onNotificationChanged(ALL);
    }

    protected String getMemberPk() {
        return MyaccountData.sharedInstance().getMemberPK();
    }

    /**
     * Returns null when the list is missing or empty, so callers must accept a null setting.
     */
    protected NotificationSetting getLastFrequency() {
        return notificationSettings == null || notificationSettings.isEmpty() ?
                null : notificationSettings.get(getLastPosition());
    }

    /**
     * Checks if the position param is equals to the last position of {@link #notificationSettings}
     *
     * @param position Position to check
     * @return true if its equals, false otherwise
     */
    protected boolean isLastPosition(int position) {
        // A null list never matches any position.
        return notificationSettings == null ?
                false : getLastPosition() == position;
    }

    /**
     * @return The last item position from the {@link #notificationSettings}
     */
    protected int getLastPosition() {
        // Returns -1 for an empty list and fails if the list has not been loaded yet.
        return notificationSettings.size() - 1;
    }

    /**
     * Loads the notification settings
     */
    public abstract void loadData();

    /**
     * Handles the selection of a notification setting
     *
     * @param position Position in the list in which the notification setting was selected
     * @param notificationSetting The notification that was selected
     */
    public abstract void notificationSettingChanged(int position, NotificationSetting notificationSetting);

    /**
     * Called when the last item was selected
     */
    public abstract void onLastPositionSelected();

    /**
     * Called when returning from the system settings
     */
    public abstract void onReturnedFromSystemSettings();

}
