/*
 * Static helpers used across the app: stream reading, hashing, input validation, price and number
 * parsing, date and time formatting, address strings, resource lookups and unit conversion. The
 * only state is two shared date formatters; the address helpers read street and number types from
 * the MyaccountData shared instance. Several helpers build on each other: the end-date and date
 * formatters build on getFormattedDay, which joins getDayOfWeek with the day of month. The public
 * getIntervalDate overloads funnel into one private version, and handleDiscountVisibility relies
 * on calculateDiscount. Many parse helpers turn bad input into a fallback value (0, ERROR_VALUE,
 * false or an empty string) instead of throwing.
 */
package com.norsania.norsania.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.marketplace.model.product.Seller;
import com.norsania.norsania.model.droppoint.Address;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MyaccountData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public class Utils {

    private static final String TAG = Utils.class.getName();

    /**
     * Reads the whole stream through a 1024-char buffer into a string using the platform default
     * charset. The stream is closed in the finally block even when reading fails, and a null
     * stream returns null instead of throwing.
     */
    public static String convertToString(InputStream inputStream) throws IOException {
        if (inputStream != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream));
                int n;
                // read returns -1 at end of stream; each pass writes only the n chars actually
                // filled, so leftover buffer contents from an earlier pass never reach the result.
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }
            return writer.toString();
        } else {
            return null;
        }
    }

    /**
     * Hashes the bytes of data in the platform default charset and writes each digest byte as two
     * lowercase hex digits, so the 16-byte digest gives a 32-character string. It returns an empty
     * string if the MD5 algorithm is unavailable, and a null data throws NullPointerException.
     */
    public static String md5(String data) {
        String md5 = "";
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(data.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255 (hex ff) instead of a
                // negative int.
                int h = aMessageDigest & 0xFF;
                // Values below 16 would print as a single hex digit, so a leading zero keeps every
                // byte at two characters: 0x0a becomes 0a, not a.
                if (h < 0x10)
                    hexString.append("0");

                hexString.append(Integer.toHexString(h));
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Null or empty input fails before the platform pattern is tried, and matches requires the
     * whole string to fit the pattern.
     */
    public static boolean validEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Same null and empty guard as validEmail, with the platform phone pattern matched against the
     * whole string.
     */
    public static boolean validPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Accepts exactly 11 digits whose third digit is 9, for example 11912345678; spaces, dashes or
     * a leading plus sign make the match fail.
     */
    public static final Pattern BRAZIL_PHONE = Pattern.compile("^(\\d{2})([9]{1})(\\d{4})(\\d{4})$");
    public static boolean validBrazilPhone(String phone) {
        return !TextUtils.isEmpty(phone) && BRAZIL_PHONE.matcher(phone).matches();
    }

    /**
     * H prints the hour without a leading zero, so 9:05 rather than 09:05; both Locale.US
     * formatters are shared statics reused by every call.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("H:mm", Locale.US);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

    /**
     * The timestamp is in seconds, not milliseconds: 1000 becomes 1000000 ms, and the calendar
     * uses the default time zone.
     */
    public static Calendar getCalendarFromTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000L);
        return calendar;
    }

    public static String getFormattedTime(Calendar calendar) {
        return TIME_FORMAT.format(calendar.getTime());
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 for Sunday through 7 for Saturday) to its localized
     * name; any other value gets 0 from the lookup and so yields an empty string.
     */
    public static String getDayOfWeek(int calendarDay, Context context) {
        String dayOfWeek = "";
        if (getDayOfWeekResourceId(calendarDay) != 0) {
            dayOfWeek = context.getString(getDayOfWeekResourceId(calendarDay));
        }
        return dayOfWeek;
    }

    private static int getDayOfWeekResourceId(int calendarDay) {

        switch (calendarDay) {
            case Calendar.SUNDAY:
                return R.string.escaparate_sunday;
            case Calendar.MONDAY:
                return R.string.escaparate_monday;
            case Calendar.TUESDAY:
                return R.string.escaparate_tuesday;
            case Calendar.WEDNESDAY:
                return R.string.escaparate_wednesday;
            case Calendar.THURSDAY:
                return R.string.escaparate_thursday;
            case Calendar.FRIDAY:
                return R.string.escaparate_friday;
            case Calendar.SATURDAY:
                return R.string.escaparate_saturday;
        }
        return 0;
    }

    /**
     * The converted float is truncated, not rounded: 3 dp at a density of 1.5 gives 4.5 px and
     * then 4.
     */
    public static int getPxFromDps(int dps, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dps,
                resources.getDisplayMetrics());
    }

    public static String getDateNow() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Replaces each br tag, in either case, with optional spaces after the opening bracket and
     * optional spaces and slashes before the closing one, by a single space: a<br/>b becomes a b.
     * A null source throws.
     */
    public static String removeBRs(String source) {
        return source.replaceAll("<\\s*([b|B][r|R])\\s*/*>", " ");
    }

    /**
     * Null becomes an empty string rather than throwing; two entities are removed and two
     * character sequences are rewritten to other HTML entities.
     */
    public static String cleanOrderStateHtml(String source) {
        if (source == null)
            source = "";
        source = source.replace("&copy;", "");
        source = source.replace("&sup3;", "");
        source = source.replace("c&Atilde;", "c&eacute;");
        source = source.replace("ci&Atilde;", "ci&oacute;");
        return source;
    }

    /**
     * Keeps only the last four characters of a 16-character number (XXXX-XXXX-XXXX-1234) or the
     * last five of a 15-character one (XXXX-XXXXXX-12345). Any other length gives an empty string,
     * and null throws.
     */
    public static String obfuscateCreditCardNumber(String creditCardNumber) {
        int creditCardNumberLength = creditCardNumber.length();
        String obfuscatedCreditCardNumber = "";
        if (creditCardNumberLength == 16) {
            obfuscatedCreditCardNumber = "XXXX-XXXX-XXXX-" + creditCardNumber.substring(12, 16);
        } else if (creditCardNumberLength == 15) {
            obfuscatedCreditCardNumber = "XXXX-XXXXXX-" + creditCardNumber.substring(10, 15);
        }
        return obfuscatedCreditCardNumber;
    }


    /**
     * Replaces the view's current text with the same text underlined across its whole length.
     */
    public static void setUnderlinedText(TextView currentTextView) {
        currentTextView.setText(UtilsView.spanUnderlineText(currentTextView.getText().toString()));
    }

    /**
     * The label always gets its text, such as -60 %, but is shown only when the discount is 50 or
     * more; below that it becomes GONE and takes no layout space. A null view is ignored.
     */
    public static void handleDiscountVisibility(int discountPrize, TextView prizeView) {
        if (prizeView != null) {
            prizeView.setText(String.format("-%d %%", discountPrize));
            prizeView.setVisibility(discountPrize < 50 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same display rule as the int overload, with the percentage worked out from the two prices by
     * calculateDiscount; the calculation runs even when the view is null.
     */
    public static void handleDiscountVisibility(float priceOld, float priceBefore, TextView prizeView) {
        int discountPrize = calculateDiscount(priceOld, priceBefore);
        if (prizeView != null) {
            prizeView.setText(String.format("-%s %%", String.valueOf(discountPrize)));
            prizeView.setVisibility(discountPrize < 50 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Parses a display price into a double. It strips a leading $ or -$ and a leading R$ or -R$
     * token, treats a comma two places from the end as the decimal mark, and drops other commas
     * and extra dots as separators. For example, R$ 1.234,56 becomes 1.234.56 and then 1234.56,
     * and -R$ 10,00 becomes -10.00. Null gives 0.0. An R$ token must be followed by a space and
     * the amount, and text that is still not a number throws.
     */
    public static double doubleFromPriceString(String priceString) {
        String newString;
        String prefix = "";
        if (priceString != null) {
            if (priceString.startsWith("$")) {
                priceString = priceString.substring(1);
            } else if (priceString.startsWith("-$")) {
                priceString = "-" + priceString.substring(2);
            }
            // Splitting on spaces separates the currency token from the amount; without an R$
            // token the first piece is the amount and anything after the first space is ignored.
            String[] priceArray = priceString.split(" ");
            int index = 0;
            if (priceArray[0].startsWith("R$")) {
                index = 1;
            } else if (priceArray[0].startsWith("-R$")) {
                prefix = "-";
                index = 1;
            }
            newString = prefix + priceArray[index];
            int len = newString.length();
            // Values shorter than three characters have no decimal comma to convert.
            if (len >= 3 && newString.charAt(len - 3) == ',') {
                newString = newString.substring(0, len - 3) + "." + newString.substring((len - 3) + 1);
            }
            // Once the decimal comma has become a dot, any remaining commas are thousands
            // separators: 1,234 has no comma three from the end and becomes 1234.
            newString = newString.replace(",", "");

            // compare pointer count
            int pointerCount = countAppearances(newString, '.');
            if (pointerCount > 1) {
                int removed = 0;
                for (int i = 0; i < newString.length(); i++) {
                    if (newString.charAt(i) == '.' && removed < pointerCount - 1) {
                        newString = newString.substring(0, i) + newString.substring(i + 1);
                        removed++;
                        i--;
                    }
                }
            }
        } else {
            newString = "0.00";
        }
        return Double.parseDouble(newString);
    }

    /**
     * Counts exact char matches in one linear scan; a null text throws.
     */
    public static int countAppearances(String text, char countIt) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == countIt) { // check for each character
                count++; //If matches, then count is incremented by 1
            }
        }
        return count;
    }

    /**
     * Checks only the shape, with no check-digit arithmetic. It accepts 11 bare digits, or three
     * groups of three digits with optional dots between them followed by a dash and two digits, as
     * in 123.456.789-09 or 123456789-09. Null throws.
     */
    public static boolean isValidCPF(String taxpayerId) {
        String CPF_PATTERN =
                "([0-9]{3}[.]?[0-9]{3}[.]?[0-9]{3}-[0-9]{2})|([0-9]{11})";
        Pattern pattern = Pattern.compile(CPF_PATTERN);
        Matcher matcher = pattern.matcher(taxpayerId);
        return matcher.matches();
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so callers detect
     * failure by comparing against this constant itself.
     */
    public static final double ERROR_VALUE = Double.MIN_VALUE;

    /**
     * Accepts a comma as the decimal mark by turning every comma into a dot, so 3,5 gives 3.5.
     * Text such as 1.234,5 becomes 1.234.5 and falls back to ERROR_VALUE, as does empty or null
     * input.
     */
    public static double getDoubleFromString(String text) {
        if (TextUtils.isEmpty(text))
            return ERROR_VALUE;
        text = text.replace(",", ".");
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return ERROR_VALUE;
        }
    }

    /**
     * Builds a fresh formatter on every call and formats the current moment in the default time
     * zone; the catch returns null if formatting throws.
     */
    public static String getCurrentTimeStamp(){
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return dateFormat.format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unix time in whole seconds as a decimal string; milliseconds are truncated, not rounded.
     */
    public static String currentSeconds() {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    /**
     * Any exception, including the NumberFormatException thrown for null, blank or out-of-range
     * input, yields false: 3000000000 fails here but passes isLong.
     */
    public static boolean isInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLong(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Strips everything but digits, dots and commas before parsing, so R$ 12.50 gives 12.5. A
     * comma left in the text, as in 12,50, or an empty result makes the parse throw, and 0 is
     * returned.
     */
    public static Double convertDouble(String valueText) {
        try {
            String cleanText =  removeNonDecimal(valueText);
            return  Double.parseDouble(cleanText);
        } catch (Exception e){
            return 0D;
        }
    }

    /**
     * Same cleaning and fallback as convertDouble, but the result is an exact BigDecimal;
     * BigDecimal also rejects commas, so 1,5 yields zero.
     */
    public static BigDecimal convertBigDecimal(String valueText) {
        try {
            String cleanText =  removeNonDecimal(valueText);
            return new BigDecimal(cleanText);
        } catch (Exception e){
            return new BigDecimal(0);
        }
    }

    /**
     * Null or whitespace-only input returns an empty string; otherwise only digits, dots and
     * commas survive, so -5 loses its sign and becomes 5.
     */
    public static String removeNonDecimal(String decimalText) {
        if (decimalText == null || StringsKt.isBlank(decimalText)) return "";
        try {
            return decimalText.replaceAll("[^0-9.,]", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks up a string resource by name in the app package; getIdentifier returns 0 when the name
     * is unknown.
     */
    public static int getCodeStringResource(String stringResName, Context context) {
        return context.getResources().getIdentifier(stringResName, "string", context.getPackageName());
    }

    /**
     * Like getCodeStringResource, but a null or unknown name falls back to R.string.error, so the
     * caller never receives 0.
     */
    public static int getResourceId(Context context, String resName) {
        int result = 0;
        if(resName != null) {
            result = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        }
        if(result <= 0) {
            result = R.string.error;
        }

        return result;
    }

    /**
     * Returns an empty string for null as well as for empty input; any other string is returned as
     * the same instance.
     */
    public static String emptyIfNull(String toCheck) {
        return TextUtils.isEmpty(toCheck) ? "" : toCheck;
    }

    /**
     * A null list becomes a new empty ArrayList, so each null call gets a separate list; a
     * non-null list is returned as is, not copied.
     */
    public static <T> List<T> emptyIfNull(List<T> toCheck) {
        return toCheck == null ? new ArrayList<>() : toCheck;
    }

    /**
     * Joins street type name, street name and number, then an optional floor after a comma and an
     * optional fraction with a localized label. It ends with zip code, city and state and a full
     * stop. The street type name is looked up in MyaccountData by the selected id.
     */
    public static String getFullAddress(Address dropPointAddress, Context context) {
        String address = Utils.getStreetTypeNameFromId(dropPointAddress.getStreetTypeSelected()) + " " +
                dropPointAddress.getStreetName() + " " +
                dropPointAddress.getStreetNumber();

        if (!TextUtils.isEmpty(dropPointAddress.getHouseFloor()))
            address += ", " + dropPointAddress.getHouseFloor();
        if (!TextUtils.isEmpty(dropPointAddress.getHouseFraction()))
            address += " " + context.getString(R.string.account_edit_address_ladder) + " " + dropPointAddress.getHouseFraction();


        address += ", " + dropPointAddress.getZipcode() + " " +
                dropPointAddress.getCity() + ", " +
                dropPointAddress.getState() + ".";
        return address;
    }

    /**
     * Same layout as the drop-point version, except that the street description is read from the
     * address itself and no fraction is added.
     */
    public static String getFullAddress(MemberAddress address) {
        String full = address.getStreetDescription() + " " +
                address.getStreetName() + " " +
                address.getStreetNumber();

        if (!TextUtils.isEmpty(address.getHouseFloor()))
            full += ", " + address.getHouseFloor();

        return full + ", " + address.getZipCode() + " " +
                address.getCity() + ", " +
                address.getState() + ".";    }

    public static String getStreetTypeNameFromId(String id) {
        return MyaccountData.sharedInstance().getStreetTypeFromId(id);
    }

    public static String getNumberTypeFromId(String id) {
        return MyaccountData.sharedInstance().getNumberTypeFromId(id);
    }

    /**
     * Returns capture group 1 of the first match found anywhere in text, or null when nothing
     * matches. The regex must define at least one group, and it is recompiled on every call.
     */
    public static String firstSubstringFromRegex(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return matcher.group(1);
        return null;
    }

    /**
     * Same search as firstSubstringFromRegex but returns capture group 2, so the regex needs at
     * least two groups.
     */
    public static String secondSubstringFromRegex(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find())
            return matcher.group(2);
        return null;
    }

    /**
     * Empty or null text returns 0 silently, while text that is not a valid long is logged before
     * returning 0, so the result alone cannot tell a failure from a real zero.
     */
    public static long getLongFromString(String textLong) {
        if (TextUtils.isEmpty(textLong))
            return 0L;
        try {
            return Long.parseLong(textLong);
        } catch (NumberFormatException ex) {
            L.LOGE(TAG, "Error parsing String " + textLong + " to long");
            return 0L;
        }
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000; the output uses the default locale
     * and time zone.
     */
    public static String getStringDateFromTimestamp(long timestamp, String outputFormat) {
        SimpleDateFormat sdfResultDate = new SimpleDateFormat(outputFormat, Locale.getDefault());
        return sdfResultDate.format(new Date(timestamp * 1000L));
    }

    public static final String DATE_FORMAT_DD_MM_YYYY = "dd/MM/yyyy";

    /**
     * Takes seconds as a string; empty or unparseable input becomes 0 and so formats as the epoch
     * start in the device's time zone.
     */
    public static String getDateFormatted(String timestamp) {
        return getStringDateFromTimestamp(getLongFromString(timestamp), DATE_FORMAT_DD_MM_YYYY);
    }

    public static String getIntervalDate(Seller seller, String outputFormat) {
        return getIntervalDate(seller.getShippingDaysMin(), seller.getShippingDaysMax(), outputFormat);
    }

    public static String getIntervalDate(int dateStart, int dateEnd) {
        return getIntervalDate(dateStart, dateEnd, DATE_FORMAT_DD_MM_YYYY);
    }

    /**
     * Formats today plus dateStart days and today plus dateEnd days as a from - to range. The
     * calendar is reset to the saved start date between the two additions. Without that reset,
     * offsets 3 and 7 would give days 3 and 10 instead of 3 and 7.
     */
    private static String getIntervalDate(int dateStart, int dateEnd, String outputFormat) {
        SimpleDateFormat sdfResultDate = new SimpleDateFormat(outputFormat, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DATE, dateStart);
        String from = sdfResultDate.format(calendar.getTime());
        calendar.setTime(startDate);
        calendar.add(Calendar.DATE, dateEnd);
        return from + " - " + sdfResultDate.format(calendar.getTime());
    }

    /**
     * Returns a new list with each element form-encoded as UTF-8, so a space becomes + and &
     * becomes %26; the input list is left unchanged.
     */
    public static List<String> encodeList(List<String> listToEncode) throws UnsupportedEncodingException {
        List<String> result = new ArrayList<>();
        for(int i=0; i<listToEncode.size(); i++) {
            result.add(URLEncoder.encode(listToEncode.get(i), "utf-8"));
        }
        return result;
    }

    private static final String DATE_FORMAT_DD_MM = "dd/MM";

    /**
     * Formats with two decimals, using DecimalFormat's half-even rounding, then turns every dot
     * into a comma: 12.5 becomes R$ 12,50. The pattern has no grouping, so 1234.5 gives R$
     * 1234,50.
     */
    public static String formatPricingValue(Float value) {
        String price = "R$ " + new DecimalFormat("0.00").format(value);
        return price.replace(".", ",");
    }

    /**
     * Weekday name from getDayOfWeek, a space, then the day of month without padding.
     */
    public static String getFormattedDay(Context context, Calendar calendar) {
        return getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK), context) + " " + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Fills the format resource with the formatted day and the H:mm time; the short variant below
     * passes only the day.
     */
    public static String getFullEndDateFormat(Context context, Calendar calendar) {
        return context.getString(R.string.showcase_campaign_enddate, getFormattedDay(context, calendar), getFormattedTime(calendar));
    }

    public static String getShortEndDateFormat(Context context, Calendar calendar) {
        return context.getString(R.string.showcase_campaign_enddate_short, getFormattedDay(context, calendar));
    }

    /**
     * Takes the same two arguments as getFullEndDateFormat but uses a different format resource.
     */
    public static String getFullDateFormat(Context context, Calendar calendar) {
        return context.getString(R.string.showcase_campaign_date, getFormattedDay(context, calendar), getFormattedTime(calendar));
    }

    /**
     * The added 0.5 makes a later int cast round to nearest: 1 dp at density 1.5 gives 1.5 + 0.5 =
     * 2.0, cast to 2.
     */
    public static float dp2px(Resources resource, float dp) {
        final float scale = resource.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * scaledDensity includes the user's font size setting; unlike dp2px, no rounding offset is
     * added.
     */
    public static float sp2px(Resources resource, float sp) {
        final float scale = resource.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * Percent saved, rounded down: an old price of 200 and a current price of 50 give (1 - 0.25) *
     * 100 = 75. A current price above the old one gives a negative value.
     */
    public static int calculateDiscount(float priceOld, float priceBefore) {
        return (int) Math.floor((1f - priceBefore / priceOld) * 100f);
    }

    /**
     * Logs each non-null entry at debug level as key, value and the value's class name; a null
     * bundle is ignored and null values are skipped.
     */
    public static void printBundle(Bundle bundle) {
        if (bundle == null)
            return;

        for (final String key : bundle.keySet()) {
            final Object value = bundle.get(key);

            if (value == null)
                continue;

            L.LOGD(TAG, "Tracker: " +
                    String.format("%s %s (%s)", key,
                            value.toString(), value.getClass().getName()));
        }

    }

}
