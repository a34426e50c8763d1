package com.midevio.worker.data.mapper;

import com.midevio.worker.data.model.City;
import com.midevio.worker.network.api.model.CityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the cities found by zip code in the Services API to City models.
 */
public final class CitiesMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** One City per item, with the item's id and name; null gives an empty list. */
        public final List<City> map(ArrayList<CityItem> items) {
            List<City> cities = new ArrayList<>();
            if (items != null) {
                for (CityItem item : items) {
                    cities.add(new City(item.getId(), item.getName()));
                }
            }
            return cities;
        }
    }
}
