package app.util;

import android.view.View;

import app.spring.Spring;
import app.spring.SpringListener;

/** Scales a detail view with a spring's position, so 1.0 is full size. */
public final class DetailViewSpringListener implements SpringListener {
    public final View view;

    public DetailViewSpringListener(View view) {
        this.view = view;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float scale = (float) spring.currentState.position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void onEndStateChange() {
    }
}
