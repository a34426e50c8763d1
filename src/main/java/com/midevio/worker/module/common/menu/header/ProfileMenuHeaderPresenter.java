/*
 * Drives the profile header of the menu: on resume it feeds each observed profile to the view, and
 * it forwards profile and maintenance navigation to the injected navigator.
 */
package com.midevio.worker.module.common.menu.header;

import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.ui.style.Navigator;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileMenuHeaderPresenter extends BasePresenter {

  private final ProfileMenuHeaderView view;

  private final Navigator profileNavigator;

  public ProfileMenuHeaderPresenter(ProfileMenuHeaderView view, Navigator profileNavigator) {
    this.view = view;

    this.profileNavigator = profileNavigator;
  }


  /**
   * True only for exactly the string HOMME; null or any other value gives false rather than
   * throwing.
   */
  public final boolean isMale(@Nullable String gender) {
    return Intrinsics.areEqual(gender, "HOMME");
  }

  public final void onProfileClick() {
    this.profileNavigator.goToProfile();
  }

  public final void toMaintenance(@NotNull String serverMessage) {
    this.profileNavigator.goToMaintenance(serverMessage);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Errors from the profile stream are only logged by the shared ErrorConsumer.
    autoDispose(
      getDataManagerAccessor().observeProfile(),
      profile -> {

        this.view.fill(profile);

      },
      ErrorConsumer.INSTANCE
    );
  }

  public final String getPathImageProfile(@NotNull String email) {
    File file = getDataManagerAccessor().getProfileImageFile(email);
    // Null when the data manager has no image file for that email.
    return file != null ? file.getAbsolutePath() : null;
  }
}
