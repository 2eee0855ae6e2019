/*
 * Maps each FieldType to a regular expression string and tests input against it. getPattern builds
 * that string, either by wrapping a character-set constant in brackets with a trailing star or by
 * joining the ID and card patterns with alternation. checkMatch then compiles the string and
 * requires the whole input to match it.
 */
package com.norsania.norsania.marketplace.rules

/**
 * Class used to encapsulate and simplify the validation of a series of different
 * patterns. Each pattern has an assigned FieldType, which should be used to validate the data using the
 * checkMatch method.
 */

class PatternChecker {

    enum class FieldType{
        ALPHANUMERIC,
        NOT_ALPHANUMERIC,
        ALPHANUMERIC_UNICODE,
        NOT_ALPHANUMERIC_UNICODE,
        TEXT,
        NOT_TEXT,
        TEXT_UNICODE,
        NOT_TEXT_UNICODE,
        NIF,
        NIE,
        CIF,
        IDENTIFICATION_NUMBER,
        BLACKLIST_CANARY_ZIP_CODE,
        AMERICAN_EXPRESS,
        MASTERCARD,
        VISA,
        CREDIT_CARD
    }

    companion object {
        /**
         * These four constants are the bodies of character classes, not complete expressions, and
         * getPattern wraps them in brackets. The Unicode ones use \p{L} so that letters of any
         * script count.
         */
        private const val alphaNumericRegex = "a-zA-Z0-9.' "
        private const val alphaNumericUnicodeRegex = "\\p{L}0-9.' "
        private const val textRegex = "a-zA-Z "
        private const val textUnicodeRegex = "\\p{L} "
        /**
         * NIF is eight digits then one letter, e.g. 12345678Z. NIE is a letter, seven digits and a
         * letter. CIF is a letter followed by eight digits.
         */
        private const val nifRegex = "(\\d{8}[a-zA-Z]{1})"
        private const val nieRegex = "([a-zA-Z]{1}\\d{7}[a-zA-Z]{1})"
        private const val cifRegex = "([a-zA-Z]{1}\\d{8})"
        /**
         * These check the prefix and a minimum length only. Visa needs a leading 4 plus at least
         * six more digits, so 4123456 passes and 412345 fails, with no upper length limit and no
         * checksum.
         */
        private const val visaRegex = "(^4[0-9]{6,}$)"
        private const val americanExpressRegex = "(^3[47][0-9]{5,}$)"
        private const val mastercardRegex = "(^(2|5)[0-9]{6,}$)"

        @JvmStatic
        fun checkMatch(toCheck: String, field: FieldType): Boolean{

            val pattern = getPattern(field)
            // matches succeeds only when the entire string fits the pattern, so the starred set
            // patterns also accept an empty string.
            return pattern.toRegex().matches(toCheck)

        }

        @JvmStatic
        fun getPattern(field: FieldType): String{
            return when(field) {
                FieldType.ALPHANUMERIC_UNICODE -> "[$alphaNumericUnicodeRegex]*"
                FieldType.NOT_ALPHANUMERIC_UNICODE -> "[^$alphaNumericUnicodeRegex]*"
                FieldType.ALPHANUMERIC -> "[$alphaNumericRegex]*"
                FieldType.NOT_ALPHANUMERIC -> "[^$alphaNumericRegex]*"
                FieldType.TEXT_UNICODE -> "[$textUnicodeRegex]*"
                FieldType.NOT_TEXT_UNICODE -> "[^$textUnicodeRegex]*"
                FieldType.TEXT -> "[$textRegex]*"
                FieldType.NOT_TEXT -> "[^$textRegex]*"
                FieldType.NIF -> nifRegex
                FieldType.NIE -> nieRegex
                FieldType.CIF -> cifRegex
                FieldType.IDENTIFICATION_NUMBER -> "$cifRegex|$nifRegex|$nieRegex"
                // Accepts 35 or 38 followed by exactly three digits, e.g. 35001 but not 28001 or
                // 3500.
                FieldType.BLACKLIST_CANARY_ZIP_CODE -> "(35)([0-9]{3})|(38)([0-9]{3})"
                FieldType.VISA -> visaRegex
                FieldType.AMERICAN_EXPRESS -> americanExpressRegex
                FieldType.MASTERCARD -> mastercardRegex
                FieldType.CREDIT_CARD -> "$visaRegex|$americanExpressRegex|$mastercardRegex"
            }
        }
    }

}
