/*
 * Gives access to app resources through the injected Context: a bundled location list, a version
 * string, string arrays and shareable file URIs. Locations are parsed from a JSON asset into
 * ELocation objects, then mapped to JobLocation objects.
 */
package com.midevio.worker.locations;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.midevio.worker.R;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.provider.resourceprovider.dto.ELocation;
import com.midevio.worker.location.mapper.LocationMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ResourceProvider {

    private final Context context;

    @Inject
    public ResourceProvider(Context context) {
        this.context = context;
    }

    // Reads the bundled location list from assets, keeping only entries that have a name.
    private Observable<List<ELocation>> getLocationsFromAssets() {
        // fromCallable defers the read until subscription and emits the filtered list as one item,
        // or an error.
        return Observable.fromCallable(() -> {
            try {
                ArrayList<ELocation> arrayList = new ArrayList<>();
                InputStream open = context.getAssets().open("auto_complete_city_region_department.json");
                JsonReader reader = new JsonReader(new InputStreamReader(open, StandardCharsets.UTF_8));
                Gson gson = new GsonBuilder().create();
                // The asset must hold a top-level JSON array, whose elements are parsed one at a
                // time.
                reader.beginArray();
                while (reader.hasNext()) {
                    ELocation eLocation = gson.fromJson(reader, ELocation.class);
                    String name = eLocation.getName();
                    // Entries with a null or empty name are dropped, so the list can be shorter
                    // than the array.
                    if (name != null && name.length() > 0) {
                        arrayList.add(eLocation);
                    }
                }
                reader.close();
                return arrayList;
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedEncodingException();
            } catch (IOException e) {
                // Other IO failures become an unchecked Resources.NotFoundException, delivered as
                // the Observable's error.
                throw new Resources.NotFoundException();
            }
        });
    }

    public final Observable<List<JobLocation>> getLocations() {
        return getLocationsFromAssets().map(locations -> LocationMapper.Companion.toLocations(locations));
    }

    public final String getVersionName() {
        return context.getString(R.string.news_versions);
    }

    public final Context getContext() {
        return context;
    }

    public final String[] getStringArrayFor(int stringId) {
        return context.getResources().getStringArray(stringId);
    }

    public final Uri getUriForFile(File tempPhoto) {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempPhoto);
    }
}
