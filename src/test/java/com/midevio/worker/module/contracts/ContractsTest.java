/*
 * Exercises the contracts screen opened from the drawer: contracts() signs in, opens it and waits
 * for a non-empty list, which each test then uses. The to-sign tab shows a count and only unsigned
 * contracts, and tapping one must start an ACTION_VIEW intent to its signing path. On the history
 * tab a signed contract is selected and downloaded; the saved MediaStore entry is compared byte
 * for byte with the Base64 pdf the backend holds for that contract, and no viewer may be started.
 */
package com.midevio.worker.module.contracts;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contracts to sign, opened from the drawer after sign-in; a contract's signing page; the signed ones downloaded. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    private static Activity contracts() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        WebView webView = login.findViewById(R.id.authentication_webview);
        Activity home = Browser.signIn(login, webView);
        home.findViewById(R.id.nav_documents).performClick();
        Activity contracts = Screen.next(home);
        assertTrue(contracts instanceof ContractActivity);
        RecyclerView list = contracts.findViewById(R.id.contracts_list);
        // Waiting for a non-empty adapter means the first load has arrived, so the Screen.shows
        // and HomeTiles.item lookups in the tests see real rows.
        Screen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return contracts;
    }

    @Test
    public void drawerOpensTheContractsToSign() {
        Activity contracts = contracts();
        TextView count = contracts.findViewById(R.id.contracts_count);
        assertEquals("1 contrat à signer", count.getText().toString());
        assertTrue(Screen.shows(contracts, "CT-880202"));
        // The signed contracts are in the history tab only.
        assertFalse(Screen.shows(contracts, "CT-880201"));
    }

    @Test
    public void contractToSignOpensItsSigningPage() {
        Activity contracts = contracts();
        HomeTiles.item(contracts.findViewById(R.id.contracts_list), "CT-880202").performClick();
        Intent[] page = new Intent[1];
        // The system's own requests (e.g. permissions) are passed over.
        Screen.await(() -> (page[0] = shadowOf(contracts).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(page[0].getAction()));
        // Only the path is compared, so the test does not depend on the host of the signing URL.
        assertEquals("/tessi/sign/DOC-3001", page[0].getData().getPath());
    }

    @Test
    public void selectedSignedContractIsDownloadedAsPdf() throws IOException {
        Activity contracts = contracts();
        ((TabLayout) contracts.findViewById(R.id.contracts_tab_layout)).getTabAt(ContractPresenter.TAB_HISTORY).view.performClick();
        RecyclerView list = contracts.findViewById(R.id.contracts_list);
        HomeTiles.item(list, "CT-880201").performClick();
        // Once the history tab is shown and a signed contract selected, the unsigned contract must
        // no longer be on screen.
        assertFalse(Screen.shows(contracts, "CT-880202"));
        TextView download = contracts.findViewById(R.id.contracts_download);
        assertEquals("Télécharger (1/2)", download.getText().toString());
        download.performClick();
        Screen.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1 contrat enregistré dans Téléchargements", ShadowToast.getTextOfLatestToast());
        // Saved in Downloads as the contract's PDF, with the stand-in's bytes; nothing is opened.
        Uri saved;
        try (Cursor file = contracts.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // moveToLast reads the last row of the Downloads query, where the test expects the
            // file just saved; it fails the assertion on an empty cursor.
            assertTrue(file.moveToLast());
            assertEquals("CT-880201.pdf", file.getString(file.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            // Appending the row's _ID to the Downloads URI gives the content URI the resolver
            // opens below.
            saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, file.getLong(file.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
        }
        String pdf = null;
        // Scans the backend's contracts array for the matching contractId; pdf keeps the last
        // match's Base64 text, and stays null if none matches.
        for (JsonElement contract : backend.server().data().getAsJsonArray("contracts")) {
            if ("CT-880201".equals(contract.getAsJsonObject().get("contractId").getAsString())) {
                pdf = contract.getAsJsonObject().get("pdf").getAsString();
            }
        }
        try (InputStream in = contracts.getContentResolver().openInputStream(saved)) {
            assertArrayEquals(Base64.getDecoder().decode(pdf), in.readAllBytes());
        }
        // Drains every intent the activity started; none may be ACTION_VIEW, so the PDF is saved
        // without being opened.
        for (Intent started; (started = shadowOf(contracts).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }
}
