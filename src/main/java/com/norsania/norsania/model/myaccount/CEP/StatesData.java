/*
 * Turns the "state" JSON object into a list of State sorted by display name. Entries under an
 * empty key are dropped, and a missing object gives an empty list.
 */
package com.norsania.norsania.model.myaccount.CEP;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StatesData {

    @SerializedName("state")
    private Map<String, State> states;

    public List<State> getStates () {
        return states != null ? toSortedStatesList(states) : new ArrayList<State>();
    }

    private List<State> toSortedStatesList (Map<String, State> stateMap) {
        List<State> filteredStates = new ArrayList<>();

        for (String key : stateMap.keySet()) {

            // Only the key is tested for emptiness; the State value is added even when its own
            // fields are empty.
            if (!TextUtils.isEmpty(key))
                filteredStates.add(stateMap.get(key));
        }

        // Sorts by getName, which holds the JSON "value" field. The comparison is case-sensitive
        // String.compareTo.
        Collections.sort(filteredStates, (state1, state2) -> state1.getName().compareTo(state2.getName()));

        return filteredStates;
    }
}
