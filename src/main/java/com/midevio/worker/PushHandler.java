/*
 * Builds and posts a system notification for one incoming push. handle needs a verified email from
 * the injected repository and a text: the notification body, or else the data's "body" entry. It
 * then creates the channel on Android 8 and later and picks the tap target. That target is a VIEW
 * of the data's "link" limited to this package, or else the app's launch intent. The notification
 * is posted under an id taken from the text.
 */
package com.midevio.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.midevio.worker.repository.WorkerRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the app's own pushes (those the ad/push SDK doesn't handle) to a signed-in user. A tap
 * opens the push's link, which the deep links of the app resolve.
 */
public final class PushHandler {
    static final String KEY_TITLE = "title";
    static final String KEY_BODY = "body";
    static final String KEY_LINK = "link";
    private static final String CHANNEL_ID = "midevio_push";

    /** Written by PushHandlerInjector. */
    @Inject
    WorkerRepository repository;

    private final Context context;

    public PushHandler(Context context) {
        // The application context is kept so the handler holds no reference to the service that
        // created it.
        this.context = context.getApplicationContext();
        MainApplication.Companion.getAppComponent().inject(this);
    }

    public final void handle(Map<String, String> data, String title, String body) {
        // Pushes are personal: without a session there is nobody to show them to.
        if (!repository.isEmailVerified()) {
            return;
        }
        // Notification fields win over data entries; with neither a body nor a "body" entry the
        // push is dropped.
        String text = body != null ? body : data.get(KEY_BODY);
        if (text == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists does not reset it, so this is run on
            // every push.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        String link = data.get(KEY_LINK);
        Intent intent = link != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : data.get(KEY_TITLE))
                .setContentText(text)
                .setAutoCancel(true);
        if (intent != null) {
            // The text's hash is both the request code and the notification id. A later push with
            // the same text therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT
            // refreshes its intent, instead of adding a second one.
            builder.setContentIntent(PendingIntent.getActivity(context, text.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(text.hashCode(), builder.build());
    }
}
