package com.midevio.worker.module.beeple;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.utils.ScreenBrightness;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import timber.log.Timber;

@Metadata(
   d1 = "\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0011\u001a\u00020\u000bH\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\u0013H\u0016J\b\u0010\u0015\u001a\u00020\u0013H\u0002J\b\u0010\u0016\u001a\u00020\u0013H\u0017J\u0012\u0010\u0017\u001a\u00020\u00132\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0014J\b\u0010\u001a\u001a\u00020\u0013H\u0014J\b\u0010\u001b\u001a\u00020\u0013H\u0014J\u0010\u0010\u001c\u001a\u00020\u00132\u0006\u0010\u001d\u001a\u00020\u0019H\u0014J\u0010\u0010\u001e\u001a\u00020\u00132\u0006\u0010\u001f\u001a\u00020 H\u0016J\u0010\u0010!\u001a\u00020\u00132\u0006\u0010\"\u001a\u00020#H\u0016J\u0010\u0010$\u001a\u00020\u00132\u0006\u0010\u001f\u001a\u00020 H\u0002J\b\u0010%\u001a\u00020\u0013H\u0016J\b\u0010&\u001a\u00020\u0013H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006'",
   d2 = {"Lcom/midevio/worker/module/beeple/BeepleActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/beeple/BeepleView;", "()V", "brightness", "", "dialogFragment", "Lcom/midevio/worker/module/common/notificationDialog/CustomDialogFragment;", "pageChangeListener", "Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;", "presenter", "Lcom/midevio/worker/module/beeple/BeeplePresenter;", "selectedTab", "tabLayout", "Lcom/google/android/material/tabs/TabLayout;", "viewPager", "Landroidx/viewpager/widget/ViewPager;", "getPresenter", "initSelectTab", "", "initViewPager", "initViews", "launchWriteSettingsIntent", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPause", "onResume", "onSaveInstanceState", "outState", "setBrightnessToMax", "canDisplayDialog", "", "setTitle", "title", "", "showBrightnessPermissionDialog", "tagBarCodeTab", "tagQRCodeTab", "app_prodRelease"},
   mv = {1, 1, 16}
)
public final class BeepleActivity extends BaseActivity implements BeepleView {
   private final BeeplePresenter presenter;
   private ViewPager viewPager;
   private TabLayout tabLayout;
   private int selectedTab;
   private int brightness;
   private ViewPager.OnPageChangeListener pageChangeListener;
   private CustomDialogFragment dialogFragment;
   private HashMap viewCache;

   private final void showBrightnessPermissionDialog(boolean canDisplayDialog) {
      if (canDisplayDialog) {
         CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         CustomDialogFragment dialog = companion.create(supportFragmentManager);
         String text = this.getString(R.string.dialog_brightness_permission_title);
         dialog.title(text);
         text = this.getString(R.string.dialog_brightness_permission);
         dialog.description(text);
         String buttonText = this.getString(R.string.go_to_settings);
         CustomDialogFragment.firstButton$default(dialog, null, buttonText, () -> {
            BeepleActivity.presenterOf(BeepleActivity.this).onPositiveButtonBrightnessDialogClick();
            return Unit.INSTANCE;
         }, 1, null);
         buttonText = this.getString(R.string.dialog_brightness_permission_negative_btn);
         CustomDialogFragment.thirdButton$default(dialog, null, buttonText, () -> {
            BeepleActivity.presenterOf(BeepleActivity.this).onNegativeButtonBrightnessDialogClick();
            return Unit.INSTANCE;
         }, 1, null);
         dialog.screenTag("dialog_brightness_permission");
         this.dialogFragment = dialog;
         if (dialog != null) {
            dialog.launch();
         }
      }

   }

   private final void initViews() {
      View view = this.findViewById(R.id.beeple_activity_tabs);
      this.tabLayout = (TabLayout)view;
      view = this.findViewById(R.id.beeple_activity_view_pager);
      this.viewPager = (ViewPager)view;
   }

   public static final ViewPager.OnPageChangeListener pageChangeListenerOf(BeepleActivity activity) {
      return activity.pageChangeListener;
   }

   public static final BeeplePresenter presenterOf(BeepleActivity activity) {
      return activity.presenter;
   }

   public static final int selectedTabOf(BeepleActivity activity) {
      return activity.selectedTab;
   }

   @Override
   public void tagBarCodeTab() {
      Analytics.logScreen(this, ScreenName.BAR_CODE);
   }

   @Override
   public void tagQRCodeTab() {
      Analytics.logScreen(this, ScreenName.QR_CODE);
   }

   @Override
   public void setBrightnessToMax(boolean canDisplayDialog) {
      if (ScreenBrightness.INSTANCE.isWriteSettingsNeeded(this)) {
         this.showBrightnessPermissionDialog(canDisplayDialog);
      } else {
         // Remember the current brightness, then raise it to the maximum
         ContentResolver contentResolver = this.getContentResolver();
         ScreenBrightness screenBrightness = ScreenBrightness.INSTANCE;
         this.brightness = screenBrightness.getBrightness(contentResolver);
         screenBrightness = ScreenBrightness.INSTANCE;
         Window window = this.getWindow();
         screenBrightness.setBrightness(window, contentResolver, 255);
      }

   }

   @Override
   public void launchWriteSettingsIntent() {
      Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
      intent.setData(Uri.parse("package:" + this.getPackageName()));
      // FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.selectedTab = savedInstanceState.getInt("selectedTab");
      }
      this.shouldShowIcLeft();
   }

   @Override
   protected void onPause() {
      super.onPause();
      CustomDialogFragment dialog = this.dialogFragment;
      if (dialog != null) {
         dialog.dismiss();
      }

      // Restore the brightness saved before it was raised
      if (!ScreenBrightness.INSTANCE.isWriteSettingsNeeded(this)) {
         ScreenBrightness screenBrightness = ScreenBrightness.INSTANCE;
         Window window = this.getWindow();
         ContentResolver contentResolver = this.getContentResolver();
         screenBrightness.setBrightness(window, contentResolver, this.brightness);
      }

   }

   @Override
   protected void onResume() {
      this.presenter.increaseBrightness();
      super.onResume();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      ViewPager pager = this.viewPager;
      this.selectedTab = pager.getCurrentItem();
      outState.putInt("selectedTab", this.selectedTab);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void setTitle(String title) {
      this.setTitleToolbar(title);
   }

   @Override
   public void initViewPager() {
      this.initViews();
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      BeepleAdapter beepleAdapter = new BeepleAdapter(this, supportFragmentManager);
      this.pageChangeListener = new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            BeepleActivity.presenterOf(BeepleActivity.this).onPageChange(position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      };
      ViewPager viewPager = this.viewPager;
      ViewPager.OnPageChangeListener listener = this.pageChangeListener;
      viewPager.addOnPageChangeListener(listener);
      viewPager.setAdapter(beepleAdapter);
      viewPager.setOffscreenPageLimit(2);
      TabLayout tabs = this.tabLayout;
      tabs.setupWithViewPager(viewPager);
   }

   @Override
   protected BeeplePresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void initSelectTab() {
      if (this.getIntent().hasExtra("selectedTab")) {
         int tab = 0;

         try {
            String selectedTabExtra = this.getIntent().getStringExtra("selectedTab");
            if (selectedTabExtra != null) {
               tab = Integer.parseInt(selectedTabExtra);
            }

            if (tab == 0) {
               // The first tab is already current, so notify the listener directly
               ViewPager pager = this.viewPager;
               final int index = tab;
               Runnable selectTab = new Runnable() {
                  @Override
                  public final void run() {
                     BeepleActivity.pageChangeListenerOf(BeepleActivity.this).onPageSelected(index);
                  }
               };
               pager.post(selectTab);
            } else {
               ViewPager pager = this.viewPager;
               pager.setCurrentItem(tab);
            }
         } catch (NumberFormatException e) {
            Timber.e(e);
         }
      } else {
         ViewPager pager = this.viewPager;
         pager.post(new Runnable() {
            @Override
            public final void run() {
               BeepleActivity.pageChangeListenerOf(BeepleActivity.this).onPageSelected(BeepleActivity.selectedTabOf(BeepleActivity.this));
            }
         });
         pager = this.viewPager;
         pager.setCurrentItem(this.selectedTab);
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public BeepleActivity() {
      super(R.layout.activity_beeple, false, true, 0, false, 26, null);
      this.presenter = new BeeplePresenter(this);
   }
}
