// Stand-in for the Accengage (A4S) SDK push action factory, because the SDK is not served by the
// registry. Builds the intent a tapped push action opens: its "url" as a VIEW intent, else the app's
// launcher.
package com.ad4screen.sdk.service.modules.push.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class PushIntentFactory {
    private PushIntentFactory() {}

    public static Intent createActionIntent(Context context, Bundle payload) {
        if (payload == null) {
            return null;
        }
        String url = payload.getString("url");
        Intent intent = url != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(payload);
        }
        return intent;
    }
}
