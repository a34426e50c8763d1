package com.midevio.worker.testing;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the browser for the app's sign-in WebViews, which load nothing under Robolectric: it posts the
 * page's form to the backend stand-in and hands the redirect it answers to the screen's WebViewClient.
 */
public final class Browser {
    public static final String EMAIL = "camille.martin@example.fr";
    public static final String PASSWORD = "Interim2026!";

    private Browser() {
    }

    /** Submits the form of the page the WebView loaded; returns the redirect the stand-in answered. */
    public static String submit(WebView webView, String formPath, String... fields) {
        Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        StringBuilder body = new StringBuilder();
        String redirect = page.getQueryParameter("redirect_uri");
        if (redirect != null) {
            body.append("redirect_uri=").append(URLEncoder.encode(redirect, StandardCharsets.UTF_8));
        }
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(page.getScheme() + "://" + page.getEncodedAuthority() + formPath).openConnection();
            post.setInstanceFollowRedirects(false);
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = post.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String location = post.getHeaderField("Location");
            post.disconnect();
            return location;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the given page as loaded to the screen's WebViewClient, as the WebView would. */
    public static void arrive(WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    /** Starts the app, goes from Welcome to the login screen and signs in; returns the screen opened next (Home). */
    public static Activity signInFromStart() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(com.midevio.worker.R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        return signIn(login, login.findViewById(com.midevio.worker.R.id.authentication_webview));
    }

    /** Signs the worker in on the login screen; returns the screen the app opens next. */
    public static Activity signIn(Activity login, WebView webView) {
        Screen.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        arrive(webView, submit(webView, "/identity/login", "email", EMAIL, "password", PASSWORD));
        return Screen.next(login);
    }
}
