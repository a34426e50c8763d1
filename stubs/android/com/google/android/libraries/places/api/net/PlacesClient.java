// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK), because Places only answers through Google services with a
// real API key, and the served 6.x lacks TypeFilter, setTypeFilter, Place.Field.LAT_LNG and
// getLatLng(). Only the members the app calls.
// The autocomplete matches the query against a small list of French cities (country FR, type
// cities), whose coordinates are kept beside them for fetchPlace.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers with already completed Tasks from twenty fixed French cities, ignoring the type filter,
 * location bias and session token; fetchPlace returns every field, not only those asked for.
 */
public class PlacesClient {
    private static final int MAX_PREDICTIONS = 5;
    private static final Place[] PLACES = {
            new Place("city-paris", "Paris", new LatLng(48.8566, 2.3522)),
            new Place("city-marseille", "Marseille", new LatLng(43.2965, 5.3698)),
            new Place("city-lyon", "Lyon", new LatLng(45.7640, 4.8357)),
            new Place("city-toulouse", "Toulouse", new LatLng(43.6047, 1.4442)),
            new Place("city-nice", "Nice", new LatLng(43.7102, 7.2620)),
            new Place("city-nantes", "Nantes", new LatLng(47.2184, -1.5536)),
            new Place("city-strasbourg", "Strasbourg", new LatLng(48.5734, 7.7521)),
            new Place("city-montpellier", "Montpellier", new LatLng(43.6108, 3.8767)),
            new Place("city-bordeaux", "Bordeaux", new LatLng(44.8378, -0.5792)),
            new Place("city-lille", "Lille", new LatLng(50.6292, 3.0573)),
            new Place("city-rennes", "Rennes", new LatLng(48.1173, -1.6778)),
            new Place("city-reims", "Reims", new LatLng(49.2583, 4.0317)),
            new Place("city-le-havre", "Le Havre", new LatLng(49.4944, 0.1079)),
            new Place("city-saint-etienne", "Saint-Étienne", new LatLng(45.4397, 4.3872)),
            new Place("city-toulon", "Toulon", new LatLng(43.1242, 5.9280)),
            new Place("city-grenoble", "Grenoble", new LatLng(45.1885, 5.7245)),
            new Place("city-dijon", "Dijon", new LatLng(47.3220, 5.0415)),
            new Place("city-angers", "Angers", new LatLng(47.4784, -0.5632)),
            new Place("city-nimes", "Nîmes", new LatLng(43.8367, 4.3601)),
            new Place("city-clermont-ferrand", "Clermont-Ferrand", new LatLng(45.7772, 3.0870)),
    };

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = normalize(request.getQuery());
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!query.isEmpty() && (request.getCountry() == null || "FR".equalsIgnoreCase(request.getCountry()))) {
            for (Place place : PLACES) {
                // Unlike the real service, a query matches only the start of a city name, after
                // trimming, accent removal and lower-casing, and at most five are kept: "ni" finds
                // Nice and Nîmes, while "havre" misses Le Havre.
                if (normalize(place.getName()).startsWith(query) && predictions.size() < MAX_PREDICTIONS) {
                    predictions.add(new AutocompletePrediction(place.getId(), place.getName() + ", France"));
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new IllegalArgumentException("Unknown place id: " + request.getPlaceId()));
    }

    private static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
    }
}
