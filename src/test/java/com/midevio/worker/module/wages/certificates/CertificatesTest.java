package com.midevio.worker.module.wages.certificates;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A certificate requested from the Home tile. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aCertificateIsRequested() {
        Activity certificates = Sections.open(Sections.home(), HomeSection.CERTIFICATES);
        assertTrue(certificates instanceof CertificatesActivity);
        JsonArray requests = backend.server().data().getAsJsonObject("payroll").getAsJsonArray("certificateRequests");
        Screen.await(() -> certificates.findViewById(R.id.validate).isEnabled());
        certificates.findViewById(R.id.validate).performClick();
        Sections.dialog(certificates, "documents_success_dialog_fragment");
        assertEquals(1, requests.size());
    }
}
