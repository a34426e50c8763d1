/*
 * Screen actions for the code tabs: analytics tags, maximum brightness, the write-settings screen
 * and pager setup.
 */
package com.midevio.worker.module.beeple;

import com.midevio.worker.module.common.base.BaseView;

public interface BeepleView extends BaseView {
   void tagBarCodeTab();

   void tagQRCodeTab();

   void setBrightnessToMax(boolean canDisplayDialog);

   void initSelectTab();

   void launchWriteSettingsIntent();

   void initViewPager();
}
