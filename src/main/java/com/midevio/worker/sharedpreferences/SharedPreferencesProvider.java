/*
 * Wraps an injected SharedPreferences store behind typed accessors keyed by the Field enum. The
 * plain get and put methods act at once, while getBooleanField, putBooleanField and putStringField
 * return RxJava sources whose nested classes reach the store through the static getPreferences
 * accessor and only run when subscribed. getStringField differs: it reads the value when called
 * and hands it to StringOnSubscribe. Every write goes through an Editor finished with apply(),
 * which updates memory immediately and persists to disk in the background.
 */
package com.midevio.worker.sharedpreferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public final class SharedPreferencesProvider {
    /**
     * The single store every method reads and writes; supplied by the injector and never replaced.
     */
    private final SharedPreferences preferences;

    // Fails with NotFoundException when the key has never been stored.
    static final class BooleanFieldCallable implements Callable<Boolean> {

        final SharedPreferencesProvider provider;

        final Field field;

        final boolean defaultValue;

        BooleanFieldCallable(SharedPreferencesProvider sharedPreferencesProvider, Field field, boolean defaultValue) {
            this.provider = sharedPreferencesProvider;
            this.field = field;
            this.defaultValue = defaultValue;
        }

        @Override
        public final Boolean call() {
            // Presence is checked at each subscription rather than when the Observable is built,
            // so re-subscribing sees later writes.
            if (SharedPreferencesProvider.getPreferences(this.provider).contains(this.field.getKey())) {
                return SharedPreferencesProvider.getPreferences(this.provider).getBoolean(this.field.getKey(), this.defaultValue);
            }
            // Thrown inside the callable, this reaches subscribers as onError rather than
            // propagating to the code that built the Observable.
            throw new Resources.NotFoundException();
        }
    }

    static final class PutStringOnSubscribe implements CompletableOnSubscribe {

        final SharedPreferencesProvider provider;

        final Field field;

        final String value;

        PutStringOnSubscribe(SharedPreferencesProvider sharedPreferencesProvider, Field field, String value) {
            this.provider = sharedPreferencesProvider;
            this.field = field;
            this.value = value;
        }

        @Override
        public final void subscribe(CompletableEmitter completableEmitter) {
            // Nothing is written until the Completable is subscribed, and each subscription writes
            // again.
            Editor edit = SharedPreferencesProvider.getPreferences(this.provider).edit();
            edit.putString(this.field.getKey(), this.value);
            edit.apply();
            // Completion follows apply(), which has updated the in-memory store but may not yet
            // have reached disk.
            completableEmitter.onComplete();
        }
    }

    static final class PutBooleanOnSubscribe implements CompletableOnSubscribe {

        final SharedPreferencesProvider provider;

        final Field field;

        final boolean value;

        PutBooleanOnSubscribe(SharedPreferencesProvider sharedPreferencesProvider, Field field, boolean value) {
            this.provider = sharedPreferencesProvider;
            this.field = field;
            this.value = value;
        }

        @Override
        public final void subscribe(CompletableEmitter completableEmitter) {
            Editor edit = SharedPreferencesProvider.getPreferences(this.provider).edit();
            edit.putBoolean(this.field.getKey(), this.value);
            edit.apply();
            // As with the string writer, completion means the in-memory value is set, not that it
            // is on disk.
            completableEmitter.onComplete();
        }
    }

    /**
     * Each constant's string is the persisted key; changing one leaves previously stored data
     * under the old key unread.
     */
    public enum Field {
        OAUTH_OBJ("USER_OAUTH_OBJ"),
        IS_FIRST_LAUNCH("IS_FIRST_LAUNCH"),
        LEA_ID("lea-id"),
        IS_PLANBITION_ALREADY_SHOWED("is-planbition-already-showed"),
        IS_BRIGHTNESS_PERMISSION_DIALOG_SHOWED("is-brightness-permission-dialog-showed"),
        JOB_HISTORY_FILTER("job-history-filter"),
        LAST_SHOWED_NEWS_APP_VERSION("last-showed-news-app-version"),
        IS_FIRST_TIME_ASK_HOME_ACCENGAGE_LOCATION_PERMISSION("is_first_time_ask_home_accengage_location_permission"),
        LOGIN_COUNTER("login-counter"),
        INTERSTITIAL_MODAL("interstitial-modal"),
        PAYMENT_INFO_DATES_SAVED("payment_info_dates_saved");
        
        private final String key;

        private Field(String str) {
            this.key = str;
        }

        public final String getKey() {
            return this.key;
        }
    }

    @Inject
    public SharedPreferencesProvider(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * Static accessor that lets the nested Rx classes read the private store of the provider they
     * hold.
     */
    public static final SharedPreferences getPreferences(SharedPreferencesProvider sharedPreferencesProvider) {
        return sharedPreferencesProvider.preferences;
    }

    public final Observable<Boolean> getBooleanField(Field field, boolean defaultValue) {
        // fromCallable emits the single looked-up value and completes, or errors when the key is
        // absent.
        Observable<Boolean> observable = Observable.fromCallable(new BooleanFieldCallable(this, field, defaultValue));
        return observable;
    }

    public final int getIntField(Field field) {
        // A missing key reads as 0, indistinguishable from a stored 0.
        return this.preferences.getInt(field.getKey(), 0);
    }

    public final String getString(Field field) {
        // A missing key yields an empty string instead of null.
        return this.preferences.getString(field.getKey(), new String());
    }

    public final void putField(Field field, boolean value) {
        Editor edit = this.preferences.edit();
        edit.putBoolean(field.getKey(), value);
        edit.apply();
    }

    public final void putField(Field field, int value) {
        Editor edit = this.preferences.edit();
        edit.putInt(field.getKey(), value);
        edit.apply();
    }

    public final void putString(Field field, String value) {
        Editor edit = this.preferences.edit();
        edit.putString(field.getKey(), value);
        edit.apply();
    }

    public final boolean getBoolean(Field field, boolean defaultValue) {
        return this.preferences.getBoolean(field.getKey(), defaultValue);
    }

    public final void putHashSetField(Field field, Set<String> value) {
        Editor edit = this.preferences.edit();
        edit.putStringSet(field.getKey(), value);
        edit.apply();
    }

    public final Set<String> getHashSetField(Field field) {
        // A missing key yields a fresh empty LinkedHashSet; a set that came from the store should
        // not be modified in place.
        return this.preferences.getStringSet(field.getKey(), new LinkedHashSet<>());
    }

    public final Observable<String> getStringField(Field field) {
        // The value is read now, when the Observable is built, not at subscription, so every
        // subscriber sees the value from call time.
        Observable<String> observable = Observable.create(new StringOnSubscribe(this.preferences.getString(field.getKey(), null)));
        return observable;
    }

    @SuppressLint({"CommitPrefEdits"})
    public final void clearOAuth() {
        Editor edit = this.preferences.edit();
        // Removes only the OAuth entry; all other fields stay.
        edit.remove(Field.OAUTH_OBJ.getKey());
        edit.apply();
    }

    public final void putField(Field field, String value) {
        Editor edit = this.preferences.edit();
        edit.putString(field.getKey(), value);
        edit.apply();
    }

    public final Completable putBooleanField(Field field, boolean value) {
        Completable completable = Completable.create(new PutBooleanOnSubscribe(this, field, value));
        return completable;
    }

    public final Completable putStringField(Field field, String value) {
        Completable completable = Completable.create(new PutStringOnSubscribe(this, field, value));
        return completable;
    }
}
