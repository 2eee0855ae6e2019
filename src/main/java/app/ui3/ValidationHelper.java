/*
 * Static helpers for formatting money, checking phone, email and CPF text, hashing with MD5 and
 * looking up string resources by name.
 */
package app.ui3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import logging.Logger2;

public abstract class ValidationHelper {

    /**
     * Matches exactly 11 digits whose third digit is 9, for example "11912345678".
     */
    public static final Pattern MOBILE_PHONE_PATTERN = Pattern.compile("^(\\d{2})([9]{1})(\\d{4})(\\d{4})$");
    /**
     * Accepts 8 to 11 digits: an optional two-digit prefix, then four or five digits, then four
     * digits, so "12345678" and "11912345678" both match.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^(\\d{2}|\\d{0})(\\d{5}|\\d{4})(\\d{4})$");

    public static String formatCurrency(Float amount) {
        // The pattern has no grouping, so 1234.5f becomes "1234.50" and then "R$ 1234,50".
        return "R$ " + new DecimalFormat("0.00").format(amount).replace(".", ",");
    }

    public static boolean isValidCpf(String cpf) {
        // Accepts 11 bare digits or the grouped form with optional dots but a required hyphen,
        // such as "123.456.789-09"; a null argument throws.
        return cpf.matches("([0-9]{3}[.]?[0-9]{3}[.]?[0-9]{3}-[0-9]{2})|([0-9]{11})");
    }

    public static String md5Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] hash = digest.digest();

            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : hash) {
                // Masking turns a negative byte such as -1 into 255; values below 16 get a leading
                // zero, so the result is always 32 hex digits.
                int decimalValue = b & 0xFF;
                if (decimalValue < 16) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(decimalValue));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException exception) {
            Logger2.error(exception, "Error generating MD5 hash");
            return "";
        }
    }

    public static int getStringResourceId(String source, Context context) {
        // Android returns 0 when no string resource has this name.
        return context.getResources().getIdentifier(source, "string", context.getPackageName());
    }

    public static boolean isValidPhone(String phone) {
        // TextUtils.isEmpty treats null as empty, so null yields false rather than throwing.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidMobilePhone(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE_PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
