package com.midevio.worker;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push delivered by Firebase to a signed-in worker: a notification with the app's icon whose tap opens the linked screen. */
@RunWith(RobolectricTestRunner.class)
public class MidevioMessagingServiceTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aPushIsNotifiedAndItsTapOpensTheLink() throws Exception {
        Browser.signInFromStart();
        // What Firebase hands the service: the notification's title and body, the data beside them.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Nouveaux avantages");
        message.putString("gcm.n.body", "Découvrez les offres du mois.");
        message.putString("link", "mobile://perks");
        Robolectric.buildService(MidevioMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        Application app = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("Découvrez les offres du mois.", shadowOf(notification).getContentText());
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        // The link opens the app's start as any link does; signed in, it goes on through Home.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        Activity start = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        assertTrue(Screen.next(Screen.next(start)) instanceof PerksCategoriesActivity);
    }
}
