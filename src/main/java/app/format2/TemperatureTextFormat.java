/*
 * Fills BaseTextFormat's hooks with code 100 and three labels, each passing the value and its own
 * fixed number to the inherited formatLabel.
 */
package app.format2;

import android.content.Context;

public final class TemperatureTextFormat extends BaseTextFormat {
     /**
      * Equals "TemperatureTextFormat", which getName returns.
      */
     public final String tag = TemperatureTextFormat.class.getSimpleName();

     @Override
     public final int getCode() {
          return 100;
     }

     @Override
     public final String getShortLabel(Context context, int value) {
          return formatLabel(context, value, 5319);
     }

     @Override
     public final String getLongLabel(Context context, int value) {
          return formatLabel(context, value, 5320);
     }

     @Override
     public final String getMediumLabel(Context context, int value) {
          return formatLabel(context, value, 5318);
     }

     @Override
     public final String getName() {
          return tag;
     }
}
