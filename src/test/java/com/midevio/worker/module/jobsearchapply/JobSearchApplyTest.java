package com.midevio.worker.module.jobsearchapply;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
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

/** Taking an offer from its detail: applying signed in, or the sign-in / sign-up choice without an account. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchApplyTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Searches the keyword on the job-search screen and opens the first offer's detail. */
    private static Activity offerDetail(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.job_search_key_word);
        field.requestFocus();
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = search.findViewById(R.id.job_search_list);
        TextView count = search.findViewById(R.id.job_search_results_count);
        Screen.await(() -> count.getText().length() > 0 && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screen.next(search);
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        return detail;
    }

    @Test
    public void withoutAnAccountTheOfferOffersSignInOrSignUp() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        Activity detail = offerDetail(Screen.next(welcome), "Cariste");
        detail.findViewById(R.id.job_search_detail_take_job).performClick();
        Activity apply = Screen.next(detail);
        assertTrue(apply instanceof JobSearchApplyActivity);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.job_search_apply_register_container).getVisibility());
    }

    @Test
    public void signedInTheOfferIsAppliedFor() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        WebView webView = login.findViewById(R.id.authentication_webview);
        Activity home = Browser.signIn(login, webView);
        home.findViewById(R.id.find_offers).performClick();
        Activity detail = offerDetail(Screen.next(home), "Cariste");
        detail.findViewById(R.id.job_search_detail_take_job).performClick();
        Activity apply = Screen.next(detail);
        TextView button = apply.findViewById(R.id.job_search_apply_login);
        Screen.await(() -> "Postuler".equals(button.getText().toString()));
        button.performClick();
        Screen.await(() -> backend.server().data().getAsJsonArray("applications").size() == 1);
    }
}
