/*
 * Two standalone static helpers: one returns the current moment as a Date, the other maps the
 * first three digits of a Brazilian postal code to the name of its state. Neither keeps state
 * between calls, and provinceForCP rebuilds its range table on every call.
 */
package com.norsania.norsania.utils;

import android.util.Pair;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

public class UtilsActivity {

    /**
     * Returns the current moment from a new GregorianCalendar in the default time zone; the
     * adjustment step runs only when the two offsets read for the current instant differ.
     */
    public static Date countryDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        TimeZone timeZone = TimeZone.getDefault();
        long current = calendar.getTimeInMillis();
        int offsetFrom = timeZone.getOffset(current);
        int offsetTo = timeZone.getOffset(current);
        if (offsetFrom != offsetTo) calendar.add(Calendar.MILLISECOND, offsetTo - offsetFrom);
        return calendar.getTime();
    }

    /**
     * Returns the state for the first three characters of the code, or an empty string in three
     * cases. These are a code shorter than three characters, a prefix that is not an integer, and
     * a prefix outside every range, such as 000 to 009. For example, 01310-100 gives prefix 013,
     * which parses to 13 and lies in 10 to 199, so it yields São Paulo. A null code throws.
     */
    public static String provinceForCP(String postalCodeNumber) {

        String province = "";

        if (postalCodeNumber.length() >= 3) {
            // The ranges do not overlap, so at most one entry matches and the HashMap's unordered
            // iteration cannot change the result. Several states, such as Amazonas, Goiás and
            // Rondônia, appear under more than one range.
            HashMap<Pair<Integer, Integer>, String> ceps = new HashMap<>();
            ceps.put(new Pair<>(10, 199), "São Paulo");
            ceps.put(new Pair<>(200, 289), "Rio de Janeiro");
            ceps.put(new Pair<>(290, 299), "Espírito Santo");
            ceps.put(new Pair<>(300, 399), "Minas Gerais");
            ceps.put(new Pair<>(400, 489), "Bahia");
            ceps.put(new Pair<>(490, 499), "Sergipe");
            ceps.put(new Pair<>(500, 569), "Pernambuco");
            ceps.put(new Pair<>(570, 579), "Alagoas");
            ceps.put(new Pair<>(580, 589), "Paraíba");
            ceps.put(new Pair<>(590, 599), "Rio Grande do Norte");
            ceps.put(new Pair<>(600, 639), "Ceará");
            ceps.put(new Pair<>(640, 649), "Piauí");
            ceps.put(new Pair<>(650, 659), "Maranhão");
            ceps.put(new Pair<>(660, 688), "Pará");
            ceps.put(new Pair<>(689, 689), "Amapá");
            ceps.put(new Pair<>(690, 692), "Amazonas");
            ceps.put(new Pair<>(693, 693), "Roraima");
            ceps.put(new Pair<>(694, 698), "Amazonas");
            ceps.put(new Pair<>(699, 699), "Acre");
            ceps.put(new Pair<>(700, 727), "Distrito Federal");
            ceps.put(new Pair<>(728, 729), "Goiás");
            ceps.put(new Pair<>(730, 736), "Distrito Federal");
            ceps.put(new Pair<>(737, 767), "Goiás");
            ceps.put(new Pair<>(768, 769), "Rondônia");
            ceps.put(new Pair<>(789, 789), "Rondônia");
            ceps.put(new Pair<>(770, 779), "Tocantins");
            ceps.put(new Pair<>(780, 788), "Mato Grosso");
            ceps.put(new Pair<>(790, 799), "Mato Grosso do Sul");
            ceps.put(new Pair<>(800, 879), "Paraná");
            ceps.put(new Pair<>(880, 899), "Santa Catarina");
            ceps.put(new Pair<>(900, 999), "Rio Grande do Sul");
            // A parse failure is swallowed and leaves the empty result.
            try {
                Integer intCep = Integer.parseInt(postalCodeNumber.substring(0, 3));
                if (intCep != null) {
                    for (Pair<Integer, Integer> rangeArea : ceps.keySet()) {
                        if (intCep >= rangeArea.first && intCep <= rangeArea.second) {
                            province = ceps.get(rangeArea);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return province;
    }
}
