package com.norsania.norsania.utils;

import android.text.Html;
import android.text.Spanned;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility class with common methods for string manipulations
 */
public final class CString {


    /**
     * Built once at class load; a LinkedHashMap keeps the insertion order as replacement order.
     */
    private static final Map<String, String> mReplaceMap = createReplaceMap();
    private static final Set<String> mReplaceKeySet = mReplaceMap.keySet();

    private CString() {
    }


    /**
     * Returns a new String with the HTML encoded characters replaced by UTF-8 encoded characters.
     *
     * @param html The string to be replaced.
     * @return The input string with the escaped caracters replaced.
     */
    public static synchronized String stringByReplacingHTMLEntities(String html) {
        return stringByReplacingHTMLEntities(html, false);
    }


    /**
     * Returns a new String with the HTML encoded characters replaced by UTF-8 encoded characters.
     *
     * @param html   The string to be replaced.
     * @param stripP if true, it will remove the <p></p> tags from the description
     * @return The input string with the escaped caracters replaced.
     */
    private static synchronized String stringByReplacingHTMLEntities(String html, boolean stripP) {

        // A null input returns null.
        String output = null;

        if (html != null) {
            StringBuilder sb = new StringBuilder(html);
            // Keys are applied one after another over the whole text. "&amp;" is applied last,
            // so "&amp;eacute;" always comes out as "&eacute;".
            for (String key : mReplaceKeySet) {
                int keyLength = key.length();
                String value = mReplaceMap.get(key);
                int replaceIdx = sb.indexOf(key);
                // Continues after each replacement, so every occurrence is replaced, but text
                // formed by a replacement is not scanned again.
                while (replaceIdx != -1) {
                    sb.replace(replaceIdx, replaceIdx + keyLength, value);
                    replaceIdx = sb.indexOf(key, replaceIdx + value.length());
                }
            }

            output = sb.toString();
        }

        // Html.fromHtml turns the already-replaced text into plain text, dropping any remaining
        // tags.
        if (stripP) {
            Spanned spanned = Html.fromHtml(output);
            output = spanned.toString();
        }

        return output;
    }

    /**
     * Create the Map<String, String> with the encoded and decoded values
     *
     * @return The map
     */
    private static Map<String, String> createReplaceMap() {
        Map<String, String> replaceMap = new LinkedHashMap<>();
        replaceMap.put("<Br>", "\n");
        // These keys include a trailing space, so "<br />" without a following space is left
        // unchanged.
        replaceMap.put("<Br /> ", "\n");
        replaceMap.put("<br /> ", "\n");
        replaceMap.put("<BR /> ", "\n");
        replaceMap.put("<br>", "\n");
        replaceMap.put("<BR>", "\n");
        replaceMap.put("<bR>", "\n");
        replaceMap.put("&agrave;", "à");
        replaceMap.put("&egrave;", "è");
        replaceMap.put("&igrave;", "ì");
        replaceMap.put("&ograve;", "ò");
        replaceMap.put("&ugrave;", "ù");
        replaceMap.put("&iexcl;", "¡");
        replaceMap.put("&iquest;", "¿");
        replaceMap.put("&aacute;", "á");
        replaceMap.put("&Aacute;", "Á");
        replaceMap.put("&eacute;", "é");
        replaceMap.put("&Eacute;", "É");
        replaceMap.put("&iacute;", "í");
        replaceMap.put("&Iacute;", "Í");
        replaceMap.put("&oacute;", "ó");
        replaceMap.put("&Oacute;", "Ó");
        replaceMap.put("&uacute;", "ú");
        replaceMap.put("&Uacute;", "Ú");
        replaceMap.put("&ntilde;", "ñ");
        replaceMap.put("&Ntilde;", "Ñ");
        replaceMap.put("&euro;", "€");
        replaceMap.put("&ccedil;", "ç");
        replaceMap.put("&Ccedil;", "Ç");
        replaceMap.put("&uuml;", "ü");
        replaceMap.put("&Uuml;", "Ü");
        replaceMap.put("&quot;", "\"");
        replaceMap.put("&middot;", "·");
        replaceMap.put("&ordm;", "º");
        replaceMap.put("&ordf;", "ª");
        replaceMap.put("&uml", "¨");
        replaceMap.put("&amp;", "&");

        return replaceMap;
    }

}
