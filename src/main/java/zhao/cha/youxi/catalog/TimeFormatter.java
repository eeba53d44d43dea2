package zhao.cha.youxi.catalog;

import java.util.Locale;

/**
 * Formats an elapsed time in milliseconds as minutes and seconds, e.g. 65000 gives 01:05.
 */
public class TimeFormatter {
    public String format(long millis) {
        // Partial seconds are dropped, so 1999 gives 00:01. Minutes never wrap to hours.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
