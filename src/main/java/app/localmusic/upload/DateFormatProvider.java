/*
 * Each invoke builds a fresh SimpleDateFormat for year-month-day hour:minute:second text on a
 * 24-hour clock; INSTANCE shares only this provider, never a formatter.
 */
package app.localmusic.upload;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DateFormatProvider INSTANCE = new DateFormatProvider(0);

    public DateFormatProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }
}
