/*
 * Fills BaseTextFormat's hooks with code 102 and three labels, each passing the value and its own
 * fixed number to the inherited formatLabel.
 */
package app.format2;

import android.content.Context;

public final class WindTextFormat extends BaseTextFormat {
     /**
      * Equals "WindTextFormat", which getName returns.
      */
     public final String tag = WindTextFormat.class.getSimpleName();


     @Override
     public final int getCode() {
          return 102;
     }

     @Override
     public final String getShortLabel(Context context, int value) {
          return formatLabel(context, value, 5322);
     }

     @Override
     public final String getLongLabel(Context context, int value) {
          return formatLabel(context, value, 5323);
     }

     @Override
     public final String getMediumLabel(Context context, int value) {
          return formatLabel(context, value, 5321);
     }

     @Override
     public final String getName() {
          return tag;
     }
}
