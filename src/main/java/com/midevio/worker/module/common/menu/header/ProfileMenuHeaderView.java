/*
 * Header view contract: the presenter pushes each profile it observes into fill.
 */
package com.midevio.worker.module.common.menu.header;

import com.midevio.worker.data.model.Profile;
import com.midevio.worker.module.common.base.BaseView;

public interface ProfileMenuHeaderView extends BaseView {

  void fill(Profile profile);
}
