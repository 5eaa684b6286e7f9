/*
 * Click handler whose onClick ignores every tap.
 */
package jma.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
