/*
 * Defines the callbacks a splash screen view implements: startup completion, a loading toggle, and
 * two ways of showing an AppVersion.
 */
package com.midevio.worker.module.splashscreen;

import com.midevio.worker.data.model.AppVersion;
import com.midevio.worker.module.common.base.BaseView;

public interface SplashView extends BaseView {

    void onStartupComplete();

    void showAppStatus(AppVersion appVersion);

    void setLoadingVisible(boolean visible);

    void showVersionRequired(AppVersion appVersion);
}
