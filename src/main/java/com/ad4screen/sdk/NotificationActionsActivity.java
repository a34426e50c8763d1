/*
 * Activity with no UI that turns the push payload bundle from its launching intent into an action
 * intent through PushIntentFactory, starts that intent from the application context if one was
 * built, and always finishes at once.
 */
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.service.modules.push.actions.PushIntentFactory;

public class NotificationActionsActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getIntent() != null)
        {
            Intent intent = PushIntentFactory.createActionIntent(getApplicationContext(), getIntent().getBundleExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD"));
            if (intent != null)
            {
                getApplicationContext().startActivity(intent);
            }
        }
        finish();
    }
}
