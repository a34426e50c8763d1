/*
 * Takes an offer from its detail screen to the apply screen, reusing JobSearchTest.offerDetail to
 * reach the offer. Without an account, the apply screen offers registration.
 * SignupTest.createAccount makes the account, and the login button then applies with it, which the
 * backend's applications array records. Signed in, the same button reads Postuler and adds one
 * application. An expired offer reached through a link is refused with its message, and the error
 * dialog leads back to job search. The static SessionCache is cleared where a session or offer
 * would otherwise leak into the next test.
 */
package com.midevio.worker.module.jobsearchapply;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.module.jobsearch.JobSearchActivity;
import com.midevio.worker.module.jobsearchdetail.JobSearchDetailActivity;
import com.midevio.worker.module.signup.SignupTest;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.module.jobsearch.JobSearchTest;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking an offer from its detail: applying signed in, or without an account signing up then applying with it. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchApplyTest {
    /**
     * One backend for the class; its applications array is compared by size before and after
     * clicks.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void withoutAnAccountTheOfferIsAppliedForWithANewAccount() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        Activity detail = JobSearchTest.offerDetail(Screen.next(welcome), "Cariste");
        detail.findViewById(R.id.job_search_detail_take_job).performClick();
        Activity apply = Screen.next(detail);
        assertTrue(apply instanceof JobSearchApplyActivity);
        // The register block shows because no one is signed in.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.job_search_apply_register_container).getVisibility());
        apply.findViewById(R.id.job_search_apply_register).performClick();
        Activity signup = Screen.next(apply);
        // The new account's sign-up runs in its own screen on top of the apply screen.
        SignupTest.createAccount(signup);
        signup.findViewById(R.id.signup_summary_ok).performClick();
        // OK on the sign-up summary finishes it, which returns to the apply screen.
        assertTrue(signup.isFinishing());
        apply.findViewById(R.id.job_search_apply_login).performClick();
        // With a new account, the dialog asks for confirmation by e-mail sent to that account's
        // address.
        assertEquals("Confirmez votre candidature depuis l'e-mail envoyé à lea.durand@example.fr.",
                Sections.dialogText(apply, "application_sent_dialog_fragment", R.id.description));
        assertTrue(backend.server().data().getAsJsonArray("applications").toString().contains("lea.durand@example.fr"));
        // The session from this sign-up and offer is cleared so later tests start without it.
        SessionCache.INSTANCE.clear();
    }

    @Test
    public void signedInTheOfferIsAppliedFor() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        WebView webView = login.findViewById(R.id.authentication_webview);
        Activity home = Browser.signIn(login, webView);
        // find_offers is Home's shortcut into job search for a signed-in user.
        home.findViewById(R.id.find_offers).performClick();
        Activity detail = JobSearchTest.offerDetail(Screen.next(home), "Cariste");
        detail.findViewById(R.id.job_search_detail_take_job).performClick();
        Activity apply = Screen.next(detail);
        TextView button = apply.findViewById(R.id.job_search_apply_login);
        // The button turns to Postuler once the screen knows the user is signed in; clicking
        // earlier would take the account path.
        Screen.await(() -> "Postuler".equals(button.getText().toString()));
        // Title, contract type and place are joined with newlines in a single TextView.
        assertEquals("Cariste CACES 1 et 5 H/F\nIntérim\nIvry-sur-Seine (94)",
                ((TextView) apply.findViewById(R.id.job_search_apply_job)).getText().toString());
        // Read before the click so the check below can expect exactly one more.
        int applications = backend.server().data().getAsJsonArray("applications").size();
        button.performClick();
        assertEquals("Votre candidature a bien été envoyée.", Sections.dialogText(apply, "application_sent_dialog_fragment", R.id.description));
        assertEquals(applications + 1, backend.server().data().getAsJsonArray("applications").size());
    }

    @Test
    public void anExpiredOfferIsRefusedWithItsMessage() {
        // A link to an offer that has expired since it was shared: signed in, Home goes on to job search, which opens it.
        // A fresh start: no offer left in the session by another test's application (sign-in would go to sign-up).
        SessionCache.INSTANCE.clear();
        // The empty body is deliberate: each getNextStartedActivity call removes one queued
        // intent, so the loop drains what earlier tests left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the other tests left asked for are no part of this start
        }
        // A link to an offer that has since expired, sent straight to SplashActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jobs.example/offres-d-emploi/?ID=OF-1009"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity welcome = Screen.next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        Activity home = Browser.signIn(login, login.findViewById(R.id.authentication_webview));
        // Home goes to job search, which then opens the linked offer; each Screen.next follows one
        // step.
        Activity detail = Screen.next(Screen.next(home));
        assertTrue(detail instanceof JobSearchDetailActivity);
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        assertEquals("Manutentionnaire quai H/F", title.getText().toString());
        detail.findViewById(R.id.job_search_detail_take_job).performClick();
        Activity apply = Screen.next(detail);
        TextView button = apply.findViewById(R.id.job_search_apply_login);
        Screen.await(() -> "Postuler".equals(button.getText().toString()));
        int applications = backend.server().data().getAsJsonArray("applications").size();
        button.performClick();
        assertEquals("Cette offre n'est plus disponible.", Sections.dialogText(apply, "error_dialog_fragment", R.id.description));
        // The refused application leaves the count unchanged.
        assertEquals(applications, backend.server().data().getAsJsonArray("applications").size());
        // The positive button starts job search and finishes the apply screen, which the next
        // lines check.
        Sections.answer(apply, "error_dialog_fragment", R.id.positive_button);
        Intent back = shadowOf(apply).getNextStartedActivity();
        assertEquals(JobSearchActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(apply.isFinishing());
    }
}
