package dateformat;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats of the moon calendar header. */
public final class DateFormats {
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
}
