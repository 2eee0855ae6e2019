/*
 * Turns the "city" JSON object, whose values Gson maps to City, into a list sorted by city name.
 * Entries stored under an empty key are dropped.
 */
package com.norsania.norsania.model.myaccount.CEP;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CitiesData {

    @SerializedName("city")
    private Map<String, City> cities;

    public List<City> getCities () {
        // A missing "city" object yields a new empty list rather than null.
        return cities != null ? toSortedCitiesList(cities) : new ArrayList<City> ();
    }

    private List<City> toSortedCitiesList (Map<String, City> citiesMap) {
        List<City> filteredCities = new ArrayList<>();

        for (String key : citiesMap.keySet()) {

            // Skips entries whose map key is empty. For example, keys "", "x" and "y" give a list
            // of two cities.
            if (!TextUtils.isEmpty(key))
                filteredCities.add(citiesMap.get(key));
        }

        // The name comparison is String.compareTo, so it is case-sensitive and puts uppercase
        // letters before lowercase ones.
        Collections.sort(filteredCities, (city1, city2) -> city1.getName().compareTo(city2.getName()));

        return filteredCities;
    }
}
