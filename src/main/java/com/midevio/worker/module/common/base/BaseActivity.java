/*
 * Base activity that wraps a subclass layout in a shared screen shell and connects it to a
 * presenter. The constructor fixes the layout id and the shell: drawer plus toolbar, toolbar only,
 * or the bare layout. onCreate inflates the layout, finds the toolbar and drawer views, injects
 * dependencies through a lazily built component, forces the French locale, and hands the navigator
 * and this view to the presenter, which also observes the lifecycle. onResume and onPause pair A4S
 * activity tracking with registration of the connectivity receiver.
 */
package com.midevio.worker.module.common.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.ad4screen.sdk.A4S;
import com.midevio.worker.MainApplication;
import com.midevio.worker.R;
import com.midevio.worker.di.component.DaggerInjectionComponent;
import com.midevio.worker.di.component.InjectionComponent;
import com.midevio.worker.di.module.ActivityModule;
import com.midevio.worker.misc.customview.ItemMenuCustomView;
import com.midevio.worker.ui.style.Navigator;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.module.common.menu.header.ProfileMenuHeaderAdapter;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
   private Toolbar toolbar;
   private ImageView logoToolbar;
   private TextView titleToolbar;
   private ImageView icRight;
   private ImageView icLeft;
   private TextView icRightBadge;
   /**
    * Found only by initToolbarViews, so toggleToolbarLoader depends on the activity using the
    * drawer or toolbar shell.
    */
   private View toolbarLoader;
   public DrawerLayout drawer;
   private FrameLayout navHeaderMain;
   /**
    * Found only on the drawer path of setView, and toggleFullPageLoading relies on it.
    */
   private View fullPageLoading;
   private MenuAdapter menuAdapter;
   private ProfileMenuHeaderAdapter profileAdapter;
   private IntentFilter filter;
   /**
    * Fixed by the constructor and read only during onCreate, through setView and setUpToolBar.
    */
   private final int layoutResId;
   private final boolean hasDrawer;
   private final boolean hasToolBar;
   /**
    * A value of 0 means no title string, so setUpToolBar shows the logo instead.
    */
   private final int toolbarTitle;
   private final boolean toolbarShowBack;
   /**
    * Created on the first _$_findCachedViewById call and maps view ids to the views found for
    * them.
    */
   private HashMap _$_findViewCache;

   /**
    * The Handler is built on the first getHandler call, so it is only created if a subclass asks
    * for it. The no-argument Handler constructor binds it to the Looper of the thread making that
    * first call.
    */
   private final Lazy handler$delegate = LazyKt.lazy(() -> new Handler());
   /**
    * Built on first use in init. It combines an ActivityModule for this activity with the
    * application-wide component from MainApplication, so the app component must exist before
    * onCreate runs init.
    */
   private final Lazy activityComponent$delegate = LazyKt.lazy(() -> {
      DaggerInjectionComponent.Builder builder = DaggerInjectionComponent.builder();
      builder.activityModule(new ActivityModule(this));
      builder.appComponent(MainApplication.Companion.getAppComponent());
      return builder.build();
   });

   static {
      new Companion();
   }

   private final InjectionComponent getActivityComponent() {
      return (InjectionComponent)this.activityComponent$delegate.getValue();
   }

   public final DrawerLayout getDrawer() {
      return this.drawer;
   }

   protected final Handler getHandler() {
      return (Handler)this.handler$delegate.getValue();
   }

   public final MenuAdapter getMenuAdapter() {
      return this.menuAdapter;
   }

   public final ProfileMenuHeaderAdapter getProfileAdapter() {
      return this.profileAdapter;
   }

   // Forces the French locale on the base context resources.
   private final void changeLanguage() {
      // Locale.setDefault changes the default for the whole process, not just this activity, so
      // later locale-dependent formatting anywhere in the app also uses French.
      Locale locale = Locale.FRANCE;
      Locale.setDefault(locale);
      Configuration configuration = new Configuration();
      configuration.locale = locale;
      Resources resources = this.getBaseContext().getResources();
      // This runs after setView, so text already inflated from resources was resolved before the
      // change. Only later resource lookups use the French configuration.
      resources.updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
   }

   private final void initA4SPushSettings() {
      // For every screen built on this class, push notifications are allowed while in-app messages
      // stay locked.
      A4S.get(this).setPushNotificationLocked(false);
      A4S.get(this).setInAppDisplayLocked(true);
   }

   /**
    * Registered in onResume with the filter that onCreate prepares, and unregistered in onPause,
    * so it only receives broadcasts while the activity is in the foreground.
    */
   private final BroadcastReceiver receiver = new ConnectivityReceiver();

   public final Navigator getNavigator() {
      // A new Navigator is built on each call: onCreate passes one to the presenter, and
      // goToMaintenance makes another.
      return new Navigator(this);
   }

   private final void initDrawerViews() {
      // These ids belong to activity_base, so this method only runs on the drawer path of setView.
      this.drawer = (DrawerLayout)this.findViewById(R.id.drawer_layout);
      NavigationView navigationView = (NavigationView)this.findViewById(R.id.nav_view);
      this.navHeaderMain = (FrameLayout)this.findViewById(R.id.nav_header_main_content);
      this.fullPageLoading = this.findViewById(R.id.full_screen_loading);
   }

   private final void initToolbarListeners() {
      // The left icon finishes the activity directly, while the toolbar home button goes through
      // onBackPressed in onOptionsItemSelected.
      this.icLeft.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            BaseActivity.this.finish();
         }
      });
      this.icRight.setOnClickListener(new OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Delegates to the overridable hook, whose default does nothing.
            BaseActivity.this.onRightIconClick();
         }
      });
   }

   private final void initToolbarViews() {
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      this.logoToolbar = (ImageView)this.findViewById(R.id.logo_toolbar);
      this.titleToolbar = (TextView)this.findViewById(R.id.title_toolbar);
      this.icLeft = (ImageView)this.findViewById(R.id.ic_left);
      this.icRight = (ImageView)this.findViewById(R.id.ic_right);
      this.icRightBadge = (TextView)this.findViewById(R.id.ic_right_badge);
      this.toolbarLoader = this.findViewById(R.id.toolbar_loading);
   }

   private final void prepareIntentFilter() {
      this.filter = new IntentFilter();
      // Wifi state changes and connectivity changes are both delivered to the same receiver.
      this.filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
      this.filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
   }

   private final void setUpMenu() {
      // Without a toolbar, menuAdapter stays null, and changeHomeButton and both item-menu helpers
      // then do nothing.
      Toolbar toolbar = this.toolbar;
      if (toolbar != null) {
         this.menuAdapter = new MenuAdapter(this, toolbar, this.drawer);
      }

      // The profile adapter is built even when there is no toolbar, and onPause and onResume
      // forward to it whenever it exists.
      this.profileAdapter = new ProfileMenuHeaderAdapter(this, this.drawer, this.navHeaderMain);
   }

   private final void setUpToolBar() {
      Toolbar toolbar = this.toolbar;
      if (toolbar != null) {
         this.setSupportActionBar(toolbar);
         ActionBar supportActionBar = this.getSupportActionBar();
         if (supportActionBar != null) {
            // The back arrow appears only when the constructor asked for it. The toolbar's own
            // title is always hidden, and titleToolbar or the logo is shown instead.
            if (this.toolbarShowBack) {
               supportActionBar.setDisplayHomeAsUpEnabled(true);
               supportActionBar.setDisplayShowHomeEnabled(true);
               toolbar.setNavigationIcon(R.drawable.arrow_back);
            }

            supportActionBar.setDisplayShowTitleEnabled(false);
         }
      }

      // Example: a subclass passing 0 sees the logo, while passing a string resource id shows that
      // text and hides the logo.
      if (this.toolbarTitle == 0) {
         this.titleToolbar.setVisibility(View.GONE);
         this.logoToolbar.setVisibility(View.VISIBLE);
      } else {
         this.titleToolbar.setText(this.toolbarTitle);
         this.titleToolbar.setVisibility(View.VISIBLE);
         this.logoToolbar.setVisibility(View.GONE);
      }

   }

   private final void setView(int layoutResID) {
      // activity_base is installed first so that the drawer branch can find content_container; the
      // toolbar branch replaces it with activity_base_toolbar.
      this.setContentView(R.layout.activity_base);
      // hasDrawer takes priority over hasToolBar, so a drawer screen always gets the toolbar as
      // well.
      if (this.hasDrawer) {
         // The subclass layout is attached into the container before any lookups. setUpMenu comes
         // last because its adapters take the toolbar, the drawer and the header found before it.
         LayoutInflater.from(this).inflate(layoutResID, (FrameLayout)this._$_findCachedViewById(R.id.content_container), true);
         this.initToolbarViews();
         this.initToolbarListeners();
         this.setUpToolBar();
         this.initDrawerViews();
         this.setUpMenu();
      } else if (this.hasToolBar) {
         this.setContentView(R.layout.activity_base_toolbar);
         LayoutInflater.from(this).inflate(layoutResID, (FrameLayout)this._$_findCachedViewById(R.id.content_toolbar_container), true);
         this.initToolbarViews();
         this.initToolbarListeners();
         this.setUpToolBar();
      } else {
         // With neither drawer nor toolbar, no toolbar fields are set, so the toolbar helpers are
         // not usable on such screens.
         this.setContentView(layoutResID);
      }

   }

   protected final void init() {
      // Fills this activity's injected members. onCreate calls it after setView and before
      // getPresenter is first used.
      this.getActivityComponent().inject(this);
   }

   /**
    * onCreate calls this three times, so it should return the same presenter each time.
    */
   protected abstract BasePresenter getPresenter();

   protected final void changeHomeButton(int iconRes, OnClickListener onClickListener) {
      MenuAdapter menuAdapter = this.menuAdapter;
      if (menuAdapter != null) {
         menuAdapter.setHomeButton(iconRes, onClickListener);
      }

   }

   /**
    * Forwards to the adapter's updateItemMenu and does nothing when menuAdapter is null.
    */
   protected final void resetItemMenuColorFilter(ItemMenuCustomView itemMenuCustomView) {
      MenuAdapter menuAdapter = this.menuAdapter;
      if (menuAdapter != null) {
         menuAdapter.updateItemMenu(itemMenuCustomView);
      }

   }

   protected final void toggleToolbarLoader(boolean show) {
      // 0 and 8 are the values of View.VISIBLE and View.GONE.
      this.toolbarLoader.setVisibility(show ? 0 : 8);
   }

   protected final void shouldShowIcLeft() {
      this.icLeft.setVisibility(View.VISIBLE);
   }

   protected void shouldShowIcRight(boolean isShowing) {
      this.icRight.setVisibility(isShowing ? 0 : 8);
   }

   protected final void shouldShowIcRightBadge(boolean isShowing) {
      this.icRightBadge.setVisibility(isShowing ? 0 : 8);
   }

   protected final void toggleFullPageLoading(boolean show) {
      this.fullPageLoading.setVisibility(show ? 0 : 8);
   }

   protected final void setRightIcon(int iconRes) {
      this.icRight.setImageResource(iconRes);
   }

   /**
    * Overrides the title choice made in the constructor at runtime, hiding the logo even when
    * toolbarTitle was 0.
    */
   protected final void setTitleToolbar(String title) {
      this.titleToolbar.setText(title);
      this.titleToolbar.setVisibility(View.VISIBLE);
      this.logoToolbar.setVisibility(View.GONE);
   }

   protected final void setRightIconBadgerCount(String count) {
      // Sets only the badge text; whether the badge is shown is controlled by
      // shouldShowIcRightBadge.
      this.icRightBadge.setText(count);
   }

   protected final void setIcon(Drawable drawable) {
      Toolbar toolbar = this.toolbar;
      if (toolbar != null) {
         // Does nothing when the screen has no toolbar.
         toolbar.setNavigationIcon(drawable);
      }

   }

   protected void onRightIconClick() {
   }

   @Override
   public void goToMaintenance(String serverMessage) {
      // Routes the server message to the maintenance screen through a freshly built Navigator.
      this.getNavigator().goToMaintenance(serverMessage);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The order matters. Views come first so the toolbar exists, then injection, then the filter
      // that onResume registers with, then the locale, and only then the presenter setup.
      this.setView(this.layoutResId);
      this.init();
      this.prepareIntentFilter();
      this.changeLanguage();
      this.getPresenter().setNavigator(this.getNavigator());
      this.getPresenter().setBaseView(this);
      // Because the presenter observes the lifecycle, it receives this activity's later lifecycle
      // events.
      this.getLifecycle().addObserver(this.getPresenter());
      this.initA4SPushSettings();
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // A reused activity does not pass through onCreate again, so each new intent is handed to
      // A4S here.
      A4S.get(this).setIntent(intent);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow enabled by toolbarShowBack arrives as android.R.id.home and is handled as a
      // back press.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   protected void onPause() {
      // The profile adapter pauses before super.onPause, mirroring onResume, where it resumes
      // after super.onResume.
      ProfileMenuHeaderAdapter profileAdapter = this.profileAdapter;
      if (profileAdapter != null) {
         profileAdapter.onPause();
      }

      super.onPause();
      A4S.get(this).stopActivity(this);
      // Paired with the registration in onResume. Unregistering a receiver that is not registered
      // throws, so the two calls must stay matched.
      this.unregisterReceiver(this.receiver);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // A4S activity start here is paired with stopActivity in onPause.
      A4S.get(this).startActivity(this);
      // Only senders holding the com.midevio.worker.RECEIVE permission can deliver broadcasts to
      // this receiver.
      this.registerReceiver(this.receiver, this.filter, "com.midevio.worker.RECEIVE", null);
      ProfileMenuHeaderAdapter profileAdapter = this.profileAdapter;
      if (profileAdapter != null) {
         profileAdapter.onResume();
      }

   }

   /**
    * Forwards to the adapter's resetItemMenuColorFilter and does nothing when menuAdapter is null.
    */
   protected final void updateItemMenu(ItemMenuCustomView itemMenuCustomView) {
      MenuAdapter menuAdapter = this.menuAdapter;
      if (menuAdapter != null) {
         menuAdapter.resetItemMenuColorFilter(itemMenuCustomView);
      }

   }

   /**
    * Builds a transparent dialog through the support fragment manager and binds the messenger,
    * FAQ, contact-us and send-note buttons to the four callbacks in that order before launching
    * it.
    */
   public final void showDialogContact(Function0<Unit> onMessengerClickListener, Function0<Unit> onFAQClickListener, Function0<Unit> onContactUsClickListener, Function0<Unit> onSendNoteClickListener) {
      CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      CustomDialogFragment _dialog = companion.create(supportFragmentManager);
      _dialog.layout(R.layout.custom_dialog_messenger_fragment);
      _dialog.click(R.id.dialog_messenger_button, onMessengerClickListener);
      _dialog.click(R.id.dialog_faq_button, onFAQClickListener);
      _dialog.click(R.id.dialog_contact_us_button, onContactUsClickListener);
      _dialog.click(R.id.dialog_send_note_button, onSendNoteClickListener);
      _dialog.transparent(true);
      _dialog.launch();
   }

   /**
    * After the first find, each id's view comes from the cache. A null result is stored, but
    * because get then returns null, the id is searched again on the next call. Cached views are
    * not cleared by setContentView.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   public BaseActivity(int layoutResId, boolean hasDrawer, boolean hasToolBar, int toolbarTitle, boolean toolbarShowBack) {
      this.layoutResId = layoutResId;
      this.hasDrawer = hasDrawer;
      this.hasToolBar = hasToolBar;
      this.toolbarTitle = toolbarTitle;
      this.toolbarShowBack = toolbarShowBack;
   }

   public BaseActivity(int layoutResId) {
      // Bare layout: no drawer, no toolbar, no title and no back arrow.
      this(layoutResId, false, false, 0, false);
   }

   public BaseActivity(int layoutResId, boolean hasDrawer) {
      this(layoutResId, hasDrawer, false, 0, false);
   }

   /**
    * The Kotlin default-arguments form: bits 2, 4, 8 and 16 of the mask leave the drawer, toolbar,
    * title and back arguments at false, false, 0 and false.
    */
   public BaseActivity(int layoutResId, boolean hasDrawer, boolean hasToolBar, int toolbarTitle, boolean toolbarShowBack, int mask, DefaultConstructorMarker marker) {
      // Example: mask 24 (8 | 16) keeps hasDrawer and hasToolBar as passed but forces toolbarTitle
      // to 0 and toolbarShowBack to false.
      this(layoutResId, (mask & 2) != 0 ? false : hasDrawer, (mask & 4) != 0 ? false : hasToolBar,
              (mask & 8) != 0 ? 0 : toolbarTitle, (mask & 16) != 0 ? false : toolbarShowBack);
   }

   /**
    * Holds no members; the static block creates one instance when the class loads.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
