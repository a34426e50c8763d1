/*
 * Opens the certificates screen from the Home tile and checks four things: that a request is added
 * to the backend's payroll certificateRequests array, that choosing the job certificate narrows
 * the periods, and how the screen reacts when apiState closes requests or when the profile's
 * rights change. requests is read from the backend for each test instance. Counts taken before
 * each click show whether a request was added. Tests that change the backend's data restore it in
 * finally.
 */
package com.midevio.worker.module.wages.certificates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A certificate requested from the Home tile; the periods each type offers; requests closed by the
 * digital configuration; the no-rights text for a worker who is no longer a temp worker.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    /**
     * Being static, one backend serves every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * JUnit creates a new instance for each test, so this array is looked up again for every test
     * from the one backend.
     */
    private final JsonArray requests = backend.server().data().getAsJsonObject("payroll").getAsJsonArray("certificateRequests");

    /**
     * Home, the certificates tile, and a check that the tile started CertificatesActivity.
     */
    private static Activity open() {
        Activity certificates = Sections.open(Sections.home(), HomeSection.CERTIFICATES);
        assertTrue(certificates instanceof CertificatesActivity);
        return certificates;
    }

    /**
     * Finds a list row by the text of a string resource, read through the list's own context.
     */
    private static View row(RecyclerView list, int titleRes) {
        return HomeTiles.item(list, list.getContext().getString(titleRes));
    }

    @Test
    public void aCertificateIsRequested() {
        Activity certificates = open();
        int before = requests.size();
        // The validate button is awaited until enabled before it is clicked.
        Screen.await(() -> certificates.findViewById(R.id.validate).isEnabled());
        certificates.findViewById(R.id.validate).performClick();
        // The success dialog under its tag appears once the request is sent; the array then holds
        // one more entry.
        Sections.dialog(certificates, "documents_success_dialog_fragment");
        assertEquals(before + 1, requests.size());
    }

    @Test
    public void thePeriodFollowsTheCertificateType() {
        Activity certificates = open();
        RecyclerView types = certificates.findViewById(R.id.document_type_list);
        RecyclerView periods = certificates.findViewById(R.id.period_list);
        // the first type offers 24 months; the job certificate only the last twelve
        row(periods, R.string.last_twentyfour_months).performClick();
        assertTrue(((RadioButton) row(periods, R.string.last_twentyfour_months).findViewById(R.id.radio_btn)).isChecked());
        row(types, R.string.job_certificate).findViewById(R.id.radio_btn).performClick();
        View twentyFour = row(periods, R.string.last_twentyfour_months);
        // With the job certificate, the 24-month row's radio button is disabled, and clicking the
        // row leaves twelve months checked.
        assertFalse(twentyFour.findViewById(R.id.radio_btn).isEnabled());
        twentyFour.performClick();
        assertTrue(((RadioButton) row(periods, R.string.last_twelve_months).findViewById(R.id.radio_btn)).isChecked());
        int before = requests.size();
        Screen.await(() -> certificates.findViewById(R.id.validate).isEnabled());
        certificates.findViewById(R.id.validate).performClick();
        Sections.dialog(certificates, "documents_success_dialog_fragment");
        JsonObject sent = requests.get(before).getAsJsonObject();
        // The job certificate reaches the backend as type "3", with a period of 12 months.
        assertEquals("3", sent.get("type").getAsString());
        assertEquals(12, sent.get("period").getAsInt());
    }

    @Test
    public void requestsClosedByTheConfigurationAreExplained() {
        JsonObject apiState = backend.server().data().getAsJsonObject("apiState");
        // The flag is set before the screen opens so the screen reads it while loading. finally
        // sets it back to true for the tests that follow.
        apiState.addProperty("certificationRequestEnabled", false);
        try {
            Activity certificates = open();
            // the worker keeps the form; the button is dimmed and tells why
            assertFalse(certificates.findViewById(R.id.certificate_no_rights_textview).isShown());
            assertTrue(certificates.findViewById(R.id.validate).isShown());
            // The button stays visible but not activated. A click shows the backend's
            // certificationRequestMessage in a dialog and adds no request.
            assertFalse(certificates.findViewById(R.id.validate).isActivated());
            int before = requests.size();
            certificates.findViewById(R.id.validate).performClick();
            assertEquals(apiState.get("certificationRequestMessage").getAsString(),
                    Sections.dialogText(certificates, "show_message_digital_config_dialog_fragment", R.id.description));
            assertEquals(before, requests.size());
        } finally {
            apiState.addProperty("certificationRequestEnabled", true);
        }
    }

    @Test
    public void aWorkerNoLongerTempWorkerIsToldHeHasNoRight() {
        JsonObject rights = backend.server().data().getAsJsonObject("profile").getAsJsonObject("rights");
        Activity home = Sections.home();
        // the agency ends the worker's status while Home still shows the tile
        rights.addProperty("typeTempName", "CANDIDAT");
        try {
            // Sections.tap returns the intent. Building the activity through a controller lets the
            // test pause and resume it.
            Intent intent = Sections.tap(home, HomeSection.CERTIFICATES);
            ActivityController<CertificatesActivity> controller = Robolectric.buildActivity(CertificatesActivity.class, intent).setup();
            View noRights = controller.get().findViewById(R.id.certificate_no_rights_textview);
            // the screen reads the rights afresh each time the worker comes back to it
            Screen.await(() -> {
                // Each evaluation pauses and resumes the screen, so it reloads the rights until
                // the no-rights text shows.
                controller.pause().resume();
                return noRights.isShown();
            });
            assertEquals(controller.get().getString(R.string.certificates_no_rights), ((android.widget.TextView) noRights).getText().toString());
            // With no rights, both the button and the form container are hidden.
            assertFalse(controller.get().findViewById(R.id.validate).isShown());
            assertFalse(controller.get().findViewById(R.id.container).isShown());
        } finally {
            // finally writes this typeTempName back so later tests see the worker's status as
            // before.
            rights.addProperty("typeTempName", "INT\u00c3\u00bfRIMAIRE");
        }
    }
}
