package extensions;

public abstract class TimeFormatter {

    // Formats a number of seconds as " m:ss", leaving out whole hours and days.
    public static final String formatTime(int seconds) {
        // Hours are dropped as well as days. For example, 3725 s gives " 2:05" and 90061 s gives "
        // 1:01".
        int secondsOfDay = seconds % 86400;
        int secondsOfHour = secondsOfDay % 3600;
        int minutes = secondsOfHour / 60;
        String secondsText = String.valueOf(secondsOfHour % 60);
        if (secondsText.length() == 1) {
            secondsText = "0" + secondsText;
        }
        return " " + minutes + ":" + secondsText;
    }

    public static final String formatDurationMinutes(int seconds) {
        return formatTime(seconds) + " min";
    }
}
