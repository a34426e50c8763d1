/*
 * Holds a string captured when SharedPreferencesProvider.getStringField is called and replays it
 * to each subscriber as a one-item stream.
 */
package com.midevio.worker.sharedpreferences;

import android.content.res.Resources;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

// Emits the stored string, or fails with NotFoundException when it is missing or empty.
final class StringOnSubscribe implements ObservableOnSubscribe<String> {
    final String value;

    @Override
    public final void subscribe(ObservableEmitter<String> observableEmitter) {
        CharSequence charSequence = this.value;
        boolean hasValue = true;
        // Null and empty are treated alike, so an explicitly stored empty string also ends in an
        // error.
        if (charSequence == null || charSequence.length() == 0) {
            hasValue = false;
        }
        if (hasValue) {
            observableEmitter.onNext(this.value);
            observableEmitter.onComplete();
            // The return keeps the success path from also signalling onError.
            return;
        }
        observableEmitter.onError(new Resources.NotFoundException());
    }

    StringOnSubscribe(String str) {
        this.value = str;
    }
}
