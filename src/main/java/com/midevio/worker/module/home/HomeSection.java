/*
 * Enum of the home-screen entries, each pairing a fixed title string resource and icon drawable
 * with a mutable enabled flag and badge count. Every constant starts enabled with zero badges.
 * Enum constants are single instances, so a value set through setEnabled or setBadgeCount is seen
 * by every holder of that constant for the life of the process.
 */
package com.midevio.worker.module.home;

import com.midevio.worker.R;

public enum HomeSection {
    /**
     * Declaration order here is the order values() returns.
     */
    ASSIGNMENTS(R.string.home_assignments, R.drawable.ic_assignments, true, 0),
    PLANNING(R.string.home_planning, R.drawable.ic_home_unavailable, true, 0),
    WAGES(R.string.home_wages, R.drawable.ic_wages, true, 0),
    TIME_RECORDS(R.string.home_time_records, R.drawable.ic_dispo, true, 0),
    DOCUMENTS(R.string.home_documents, R.drawable.ic_document, true, 0),
    PERKS(R.string.home_perks, R.drawable.ic_perks_home, true, 0),
    CERTIFICATES(R.string.home_certificates, R.drawable.ic_certificates, true, 0),
    PROFILE(R.string.profile_label, R.drawable.profil, true, 0);

    private final int titleRes;
    private final int iconRes;
    /**
     * Not final, unlike the title and icon, because setEnabled rewrites it after construction.
     */
    private boolean enabled;
    private int badgeCount;

    HomeSection(int titleRes, int iconRes, boolean enabled, int badgeCount) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.badgeCount = badgeCount;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getBadgeCount() {
        return badgeCount;
    }

    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
