package com.midevio.worker.module.contracts;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contracts to sign, opened from the drawer after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void drawerOpensTheContractsToSign() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        WebView webView = login.findViewById(R.id.authentication_webview);
        Activity home = Browser.signIn(login, webView);
        home.findViewById(R.id.nav_documents).performClick();
        Activity contracts = Screen.next(home);
        assertTrue(contracts instanceof ContractActivity);
        RecyclerView list = contracts.findViewById(R.id.contracts_list);
        Screen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TextView count = contracts.findViewById(R.id.contracts_count);
        assertEquals("1 contrat à signer", count.getText().toString());
        assertTrue(Screen.shows(contracts, "CT-880202"));
    }
}
