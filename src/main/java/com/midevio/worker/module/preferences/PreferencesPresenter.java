/*
 * Drives the notification preferences screen. It fetches each notification type's on/off state,
 * keeps the latest map in a field and pushes it to the view's switches. Toggling a switch logs a
 * subscribe or unsubscribe analytics event and sends an update for that one type. The map in the
 * reply replaces the stored one and redraws the switches, while a failed update redraws from the
 * old map so the switch goes back. Each load or update shows the loader first and hides it in both
 * callbacks.
 */
package com.midevio.worker.module.preferences;

import com.midevio.worker.data.model.Notification;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.analytics.ProfileKey;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

import timber.log.Timber;

public final class PreferencesPresenter
        extends BasePresenter {
    private final PreferencesView view;
    /**
     * Last settings received from the data layer, keyed by type. It starts empty, so no switch is
     * set until a fetch or update succeeds, and each success replaces it rather than merging into
     * it.
     */
    private HashMap<NotificationType, Boolean> notifications = new HashMap<>();

    public PreferencesPresenter(PreferencesView view) {
        this.view = view;
    }

    /**
     * Fetch failures go to handleNotificationError and successes go to handleNotificationsSuccess,
     * which stores the map and redraws the switches.
     */
    private void getNotifications() {
        view.toggleLoader(true, false);
        autoDispose(getDataManagerAccessor().getNotifications(), new Consumer<HashMap<NotificationType, Boolean>>() {
            @Override
            public void accept(HashMap<NotificationType, Boolean> notificationsList) {
                handleNotificationsSuccess(notificationsList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                handleNotificationError(t);
            }
        });
    }

    /**
     * Sets only the switches whose type has a non-null entry in the map, and any other switch
     * keeps its current state. For example, with {PAYSLIP=false, MARKETING=true} the payslip
     * switch is set off, the marketing switch is set on and the other four are not touched.
     */
    private void refreshSwitchs() {
        Boolean enabled = notifications.get(NotificationType.CONTRACT_TO_SIGN);
        if (enabled != null) {
            view.initContractToSignSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.REQUEST_PAYMENT);
        if (enabled != null) {
            view.initAdvancePaymentSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.PAYSLIP);
        if (enabled != null) {
            view.initPayslipSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.ASSIGNMENTS);
        if (enabled != null) {
            view.initAssignmentSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.LEAVE_REQUEST);
        if (enabled != null) {
            view.initLeaveRequestSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.MARKETING);
        if (enabled != null) {
            view.initMarketingNewsSwitch(enabled.booleanValue());
        }
    }

    private void updateAccengage(boolean isMarketingActive) {
        // Builds a one-entry profile map, for example {MARKETING_NOTIFICATIONS=true}, for the view
        // to send as tracking data.
        HashMap<ProfileKey, Object> profileData = new HashMap<>();
        profileData.put(ProfileKey.MARKETING_NOTIFICATIONS, Boolean.valueOf(isMarketingActive));
        view.sendAccengageTrackingData(profileData);
    }

    /**
     * Sends the new state of one type. The reply is a full map that goes through the same success
     * handling as a fresh fetch.
     */
    private void updateNotification(Notification notification) {
        view.toggleLoader(true, false);
        autoDispose(getDataManagerAccessor().updateNotification(notification), new Consumer<HashMap<NotificationType, Boolean>>() {
            @Override
            public void accept(HashMap<NotificationType, Boolean> notificationsList) {
                handleUpdateNotificationSuccess(notificationsList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                handleUpdateNotificationError(t);
            }
        });
    }

    private void handleNotificationError(Throwable t) {
        // Passes hasError true, unlike the update failure path, to mark the whole screen as failed
        // to load.
        view.toggleLoader(false, true);
        Timber.e(t);
    }

    private void handleNotificationsSuccess(HashMap<NotificationType, Boolean> notificationsList) {
        view.toggleLoader(false, false);
        // The map must be stored before refreshSwitchs runs, because that method reads the field
        // and not the argument.
        notifications = notificationsList;
        // Profile data is sent only when the map has a marketing entry, which also happens after
        // every successful update.
        Boolean marketingEnabled = notificationsList.get(NotificationType.MARKETING);
        if (marketingEnabled != null) {
            updateAccengage(marketingEnabled.booleanValue());
        }
        refreshSwitchs();
    }

    private void handleUpdateNotificationError(Throwable t) {
        // The failed call left the stored map unchanged, so redrawing from it reverts the switch
        // the user just flipped.
        view.toggleLoader(false, false);
        view.showError();
        refreshSwitchs();
        Timber.e(t);
    }

    private void handleUpdateNotificationSuccess(HashMap<NotificationType, Boolean> notificationsList) {
        handleNotificationsSuccess(notificationsList);
    }

    /**
     * When notifications are disabled, only the manager toggle is updated and nothing is fetched.
     */
    public void initPreferences(boolean isNotificationEnabled) {
        view.toggleNotificationsManager(isNotificationEnabled);
        if (isNotificationEnabled) {
            getNotifications();
        }
    }

    public void onAdvancePaymentCheck(boolean checked) {
        AnalyticsEvent event;
        // The event is logged before the request, so it records the tap whether or not the update
        // later succeeds.
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_ADVANCED_PAYMENT;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_ADVANCED_PAYMENT;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.REQUEST_PAYMENT, checked));
    }

    public void onAssignmentCheck(boolean checked) {
        AnalyticsEvent event;
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_ASSIGNMENTS;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_ASSIGNMENTS;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.ASSIGNMENTS, checked));
    }

    public void onContractToSignCheck(boolean checked) {
        AnalyticsEvent event;
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_CONTRACTS_TO_SIGN;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_CONTRACTS_TO_SIGN;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.CONTRACT_TO_SIGN, checked));
    }

    public void onDeactivatedBtnClick() {
        getNavigator().openNotificationSettings();
    }

    public void onLeaveRequestCheck(boolean checked) {
        AnalyticsEvent event;
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_LEAVE_REQUEST;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_LEAVE_REQUEST;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.LEAVE_REQUEST, checked));
    }

    public void onMarketingNewsCheck(boolean checked) {
        AnalyticsEvent event;
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_MARKETING_NEWS;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_MARKETING_NEWS;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.MARKETING, checked));
    }

    // Restores the switches to the last known notification settings.
    public void onOkClick() {
        // Uses the same per-type checks as refreshSwitchs, so a type missing from the map leaves
        // its switch as it is.
        Boolean enabled = notifications.get(NotificationType.CONTRACT_TO_SIGN);
        if (enabled != null) {
            view.initContractToSignSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.REQUEST_PAYMENT);
        if (enabled != null) {
            view.initAdvancePaymentSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.PAYSLIP);
        if (enabled != null) {
            view.initPayslipSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.ASSIGNMENTS);
        if (enabled != null) {
            view.initAssignmentSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.LEAVE_REQUEST);
        if (enabled != null) {
            view.initLeaveRequestSwitch(enabled.booleanValue());
        }
        enabled = notifications.get(NotificationType.MARKETING);
        if (enabled != null) {
            view.initMarketingNewsSwitch(enabled.booleanValue());
        }
    }

    public void onPayslipCheck(boolean checked) {
        AnalyticsEvent event;
        if (checked) {
            event = AnalyticsEvent.PREFERENCES_SUBSCRIBE_TO_PAYSLIP;
        } else {
            event = AnalyticsEvent.PREFERENCES_UNSUBSCRIBE_TO_PAYSLIP;
        }
        Analytics.logEvent(event);
        updateNotification(new Notification(NotificationType.PAYSLIP, checked));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base presenter's resume handling, so the notification status is checked
        // again each time the screen resumes.
        view.checkNotificationStatus();
    }

    /**
     * Reruns the full load, including showing the loader, after a failed fetch.
     */
    public void onRetryClick() {
        getNotifications();
    }
}
