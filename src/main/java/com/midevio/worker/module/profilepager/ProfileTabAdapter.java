/*
 * Gives a TabLayout custom tab views with a selected or unselected look. For each tab it builds
 * one selected and one unselected view from a title array and two icon arrays indexed by position,
 * and keeps them in two lists. A selection listener swaps a tab's custom view for the matching
 * entry from one list or the other, and notifyDataSetChanged reapplies this to every current tab.
 * Arrays, lists and tabs share positions, so the layout may hold at most three tabs.
 */
package com.midevio.worker.module.profilepager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevio.worker.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class ProfileTabAdapter {

  private final int[] unselectedIcons;
  private final ArrayList<View> unselectedViews;
  private final Context context;
  private final int[] selectedIcons;
  /**
   * String resource ids, one per tab; its length sets tabSize, so both icon arrays need at least
   * as many entries.
   */
  private final Integer[] titles;
  private final int tabSize;
  private final TabLayout tabLayout;
  private final ArrayList<View> selectedViews;

  private void populateSelectedViews() {

    int count = this.tabSize;

    for (int position = 0; position < count; ++position) {
      View view = buildTabView(position, true);
      selectedViews.add(view);
    }
  }

  private void populateUnselectedViews() {
    int count = this.tabSize;

    for (int position = 0; position < count; ++position) {
      View view = buildTabView(position, false);
      unselectedViews.add(view);
    }
  }

  private void setupListener() {
    TabLayout.OnTabSelectedListener listener =
            new TabLayout.OnTabSelectedListener() {
              @Override
              public void onTabSelected(TabLayout.Tab tab) {
                updateTabState(tab, true);
              }

              @Override
              public void onTabUnselected(TabLayout.Tab tab) {
                updateTabState(tab, false);
              }

              @Override
              public void onTabReselected(TabLayout.Tab tab) {
              }
            };
    this.tabLayout.addOnTabSelectedListener(listener);
  }

  private void setupViews() {
   // Clearing first keeps each list index equal to its tab position when views are rebuilt.
   unselectedViews.clear();
   selectedViews.clear();
    this.populateSelectedViews();
    this.populateUnselectedViews();
  }

  /**
   * Inflated with no parent so the tab can own it; label and icon both get alpha 1.0 when selected
   * and 0.7 otherwise, and the icon comes from the selected or unselected array at the same
   * position.
   */
  private View buildTabView(int position, boolean isSelected) {
    View view =
            LayoutInflater.from(this.context).inflate(R.layout.item_document_tab, null);
    TextView label = (TextView) view.findViewById(R.id.item_document_tab_label);
    label.setText(this.context.getString(titles[position].intValue()));
    float unselectedAlpha = 0.7F;
    float selectedAlpha = 1.0F;
    float alpha;
    if (isSelected) {
      alpha = 1.0F;
    } else {
      alpha = 0.7F;
    }

    label.setAlpha(alpha);
    ImageView icon = (ImageView) view.findViewById(R.id.item_document_tab_icon);
    if (isSelected) {
      alpha = selectedAlpha;
    } else {
      alpha = unselectedAlpha;
    }

    icon.setAlpha(alpha);
    int iconResId;
    if (isSelected) {
      iconResId = this.selectedIcons[position];
    } else {
      iconResId = this.unselectedIcons[position];
    }

    icon.setImageResource(iconResId);
    return view;
  }

  /**
   * Gives the first tab the selected look and every other tab the unselected look, whichever tab
   * the layout has selected; only tabs already added are touched, so call it after adding them.
   */
  public void notifyDataSetChanged() {
    int tabCount = tabLayout.getTabCount();
    for (int position = 0; position < tabCount; ++position) {
      TabLayout tabs = this.tabLayout;
      TabLayout.Tab tab = tabs.getTabAt(position);

      if (tab != null) {
        this.buildTabView(tab, position);
      }
    }
  }

  private void buildTabView(TabLayout.Tab tab, int position) {
    boolean isSelected;
    if (position == 0) {
      isSelected = true;
    } else {
      isSelected = false;
    }
    this.updateTabState(tab, isSelected);
  }

  /**
   * Reuses the cached view at the tab's position rather than inflating; the old custom view is
   * cleared before the new one is set.
   */
  private void updateTabState(TabLayout.Tab tab, boolean isSelected) {
    int position = tab.getPosition();
    tab.setCustomView((View) null);
    ArrayList<View> views;
    if (isSelected) {
      views = this.selectedViews;
    } else {
      views = this.unselectedViews;
    }

    View tabView = views.get(position);
    tab.setCustomView(tabView);
  }

  /**
   * The listener is attached before the views are built, but it reads the lists only when a tab
   * event fires.
   */
  public ProfileTabAdapter(Context context, TabLayout tabLayout) {
    this.context = context;
    this.tabLayout = tabLayout;
    this.titles =
            new Integer[] {
                    Integer.valueOf(R.string.nav_profile),
                    Integer.valueOf(R.string.send_docs),
                    Integer.valueOf(R.string.nav_annual_interview)
            };
    this.unselectedIcons =
            new int[] {
                    R.drawable.ic_profile_not, R.drawable.ic_send_document_not, R.drawable.ic_bilan_pro_unselected
            };
    this.selectedIcons =
            new int[] {
                    R.drawable.ic_profile_selected,
                    R.drawable.ic_send_document_selecteed,
                    R.drawable.ic_bilan_pro_selected
            };
    this.tabSize = this.titles.length;
    this.unselectedViews = new ArrayList<>();
    this.selectedViews = new ArrayList<>();
    this.setupListener();
    this.setupViews();
  }

  public static final class Companion {
    private Companion() {}
  }

}
