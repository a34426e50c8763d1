package com.midevio.worker.module.welcome;

import android.app.Activity;

import com.midevio.worker.R;
import com.midevio.worker.module.jobsearch.JobSearchActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Welcome without an account: the job search opens without a session. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void jobSearchOpensWithoutAnAccount() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        assertTrue(Screen.next(welcome) instanceof JobSearchActivity);
    }
}
