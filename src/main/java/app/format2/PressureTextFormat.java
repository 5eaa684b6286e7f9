/*
 * Fills BaseTextFormat's hooks with code 103 and three labels, each passing the value and its own
 * fixed number to the inherited formatLabel.
 */
package app.format2;

import android.content.Context;

public final class PressureTextFormat extends BaseTextFormat {
     /**
      * Equals "PressureTextFormat", which getName returns.
      */
     public final String tag = PressureTextFormat.class.getSimpleName();


     @Override
     public final int getCode() {
          return 103;
     }

     @Override
     public final String getShortLabel(Context context, int value) {
          return formatLabel(context, value, 5325);
     }

     @Override
     public final String getLongLabel(Context context, int value) {
          return formatLabel(context, value, 5326);
     }

     @Override
     public final String getMediumLabel(Context context, int value) {
          return formatLabel(context, value, 5324);
     }

     @Override
     public final String getName() {
          return tag;
     }

}
