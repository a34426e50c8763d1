/*
 * Callbacks for taps on an agency entry's phone, email, address and perks items.
 */
package com.midevio.worker.module.agencydetail;

public interface AgencyDetailsListener {

    void onPhoneClick(String phone);
    void onEmailClick(String email);
    void onAddressClick(String address);
    void onPerksClick();
}
