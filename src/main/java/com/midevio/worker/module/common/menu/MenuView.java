package com.midevio.worker.module.common.menu;

import com.midevio.worker.module.common.base.BaseView;

/**
 * Menu screen contract: loading, logout, header and navigation state are switched from outside.
 */
public interface MenuView extends BaseView {
   void showLoading(boolean show);
   void setLogoutVisible(boolean visible);
   void setHeaderVisible(boolean visible);
   void setNavigationEnabled(boolean enabled);
   void closeMenu();
}
