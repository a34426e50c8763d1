package com.midevio.worker.module.common.menu;

import com.midevio.worker.misc.customview.ItemMenuCustomView;
import com.midevio.worker.module.common.base.BaseView;

/**
 * Menu screen contract: the rights dim the items, and the selected item follows the screen shown.
 */
public interface MenuView extends BaseView {
   void enableAssignments(boolean canGoToAssignments);
   void enableWages(boolean canGoToWages);
   void enableTimeRecords(boolean canGoToTimeRecords);
   void enableCertificates(boolean canGoToCertificates);
   void showDialogNoRightsToGo();
   void refreshInitRightsView();
   void updateItemMenu(ItemMenuCustomView itemMenuCustomView);
   void resetItemMenuColorFilter(ItemMenuCustomView itemMenuCustomView);
   void showDialogContact();
}
