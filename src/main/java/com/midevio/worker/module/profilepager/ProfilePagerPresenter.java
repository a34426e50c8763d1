/*
 * Drives the profile pager screen: each resume loads the profile and then acts on a pending
 * edit-password deep link, while initRights separately asks whether annual interviews are
 * reachable and has the view build its pages from that answer. Account deactivation, the
 * password-change logout and the final logout each run as an auto-disposed async call whose
 * handlers switch the view state or navigate to login. The cached profile gates the deactivation
 * dialog. The stored rights flag lets a failed rights call reuse the last known value.
 */
package com.midevio.worker.module.profilepager;

import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.Rights;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.misc.exception.NotLoggedException;
import com.midevio.worker.module.common.base.BasePresenter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class ProfilePagerPresenter extends BasePresenter {

    private final DeepLinkHandler deepLinksManager;
    private Profile profile;
    private final ProfilePagerView view;
    /**
     * Set only by a successful rights call and false until one arrives; the rights error path
     * fills the pager with this last value.
     */
    private boolean canGoToAnnualInterviews;

    public ProfilePagerPresenter(ProfilePagerView view) {
        super();
        this.view = view;
        deepLinksManager = DeepLinkHandler.INSTANCE;
    }

    private void deactivateAccountSuccess() {
        view.showSuccessViewState();
        view.showDisableAccountSuccess();
    }

    /**
     * Only the profile is requested here; the rights flag comes separately through initRights.
     */
    private void getProfileAndRights() {
        this.autoDispose(getDataManagerAccessor().getProfile(), this::handleProfileSuccess, this::handleProfileError);
    }

    private void handleChangePasswordLogoutSuccess() {
        // The edit-password target is set before leaving for login; handleDeepLink acts on an
        // EDIT_PASSWORD target after a later profile load.
        deepLinksManager.setEditPasswordTarget();
        getNavigator().goToLogin();
    }

    private void handleDeepLink() {

        // Runs after every successful profile load; the target is cleared whatever it was, so a
        // pending link is acted on at most once.
        NavigationTarget target = DeepLinkHandler.INSTANCE.getTarget();
        if (NavigationTarget.EDIT_PASSWORD == target) {
            getNavigator().goToEditPassword();
            DeepLinkHandler.INSTANCE.clear();
        }

        DeepLinkHandler.INSTANCE.clear();
    }

    /**
     * Only shows the confirmation dialog; the logout itself happens in
     * onChangePasswordSecurityClick.
     */
    public void onChangePasswordClick() {
        Analytics.logEvent(AnalyticsEvent.PROFILE_GOTO_CHANGE_PASSWORD);
        view.showChangePasswordSecurityDialog();
    }

    /**
     * Both the success and error handlers set the edit-password target and go to login, so a
     * failed logout still leads there.
     */
    public void onChangePasswordSecurityClick() {
        this.autoDispose(
                getDataManagerAccessor().logout(),
                this::handleChangePasswordLogoutSuccess,
                this::handleChangePasswordLogoutError);

    }

    /**
     * Needs a profile from an earlier load: with none cached it shows the error state, with a
     * profile but no rights it does nothing, otherwise the dialog gets
     * rights.hasAcceptedElecSign().
     */
    public void onDeactivateAccountClick() {
        if (profile != null) {
            if (profile != null && profile.getRights() != null) {
                Profile profileWithRights = profile;
                if (profileWithRights != null) {
                    Rights rights = profileWithRights.getRights();
                    if (rights != null)
                        view.showDeactivateAccountDialog(rights.hasAcceptedElecSign());
                }
            }
        } else {
            view.showErrorViewState();
        }
    }

    public void onDisableAccountSuccessConfirmClick() {
        // Goes to login whether the logout succeeds or fails; the error is only logged.
        this.autoDispose(getDataManagerAccessor().logout(), () -> getNavigator().goToLogin(), this::handleLogoutError);
    }

    public void toDocumentUpload() {
        getNavigator().goToDocumentUpload();
    }

    @Override
    public void onResume() {
        // Each resume reloads the profile and has the view reset its tab selection.
        super.onResume();
        getProfileAndRights();
        view.initSelectTab();
    }

    private void handleGetRightsError(Throwable t) {
        Timber.e(t);
        view.fillViewPager(canGoToAnnualInterviews);
        view.showSuccessViewState();
    }

    private void handleProfileError(Throwable t) {
        // Only NotLoggedException redirects to login; any other error is logged and the view state
        // is left as it was.
        if (t instanceof NotLoggedException)
            getNavigator().goToLogin();

        Timber.e(t);
    }

    public void disableAccount() {
        // Loading state first; success shows the success state then the disabled-account notice,
        // failure shows the error state.
        view.showLoadingViewState();
        this.autoDispose(getDataManagerAccessor().disableAccount(),
                this::deactivateAccountSuccess,
                this::deactivateAccountError);
    }

    private void handleChangePasswordLogoutError(Throwable t) {
        Timber.e(t);
        deepLinksManager.setEditPasswordTarget();
        getNavigator().goToLogin();
    }

    private void handleLogoutError(Throwable t) {
        Timber.e(t);
        getNavigator().goToLogin();
    }

    private void handleProfileSuccess(Profile profile) {
        this.profile = profile;
        handleDeepLink();
    }

    public void initRights() {
        view.showLoadingViewState();

        this.autoDispose(
                getDataManagerAccessor().canGoToAnnualInterviews(),
                this::handleGetRightsSuccess,
                this::handleGetRightsError);
    }

    /**
     * The pager is filled and shown before handleBundleActions runs; the error path fills and
     * shows but skips that call.
     */
    private void handleGetRightsSuccess(boolean status) {
        canGoToAnnualInterviews = status;
        view.fillViewPager(status);
        view.showSuccessViewState();
        view.handleBundleActions();
    }

    public void onPageChange(int position) {

        // Positions map 0 to PROFILE, 1 to DOCUMENTS and 2 to ANNUAL_INTERVIEW; any other position
        // gets null and tags nothing.
        ProfileType profileType = ProfileType.Companion.fromValue(position);
        if (profileType != null) {
            switch (profileType) {
                case PROFILE:
                    view.tagProfileTab();
                    break;
                case DOCUMENTS:
                    view.tagDocumentsTab();
                    break;
                case ANNUAL_INTERVIEW:
                    view.tagAnnualInterviewTab();
                    break;
            }
        }
    }

    private void deactivateAccountError(Throwable t) {
        Timber.e(t);
        view.showErrorViewState();
    }

    public enum ProfileType {

        PROFILE(0),
        DOCUMENTS(1),
        ANNUAL_INTERVIEW(2);

        public static final Companion Companion = new Companion();

        private static final Map<Integer, ProfileType> valueMap;

        static {

            // With three constants the computed capacity is below 16, so the map starts at
            // capacity 16.
            Map<Integer, ProfileType> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16));

            for (ProfileType value : values()) {
                map.put(value.value, value);
            }

            valueMap = map;
        }

        private final int value;

        ProfileType(int value) {
            this.value = value;
        }

        public static final class Companion {

            private Companion() {
            }

            /**
             * Returns null for any number without a constant, such as 3 or -1.
             */
            public final ProfileType fromValue(int value) {
                return valueMap.get(value);
            }
        }
    }
}
