/*
 * Wraps the map card layout. inflate optionally attaches the card to a parent and then calls bind,
 * which looks up the single web view child. The returned holder's getRoot is the card's
 * FrameLayout.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import weather.forecast.storm.radar.R;

/** Binding for R.layout._base_view_jma_map_card: a card holding the JMA map web view. */
public final class BaseViewJmaMapCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final _JmaMapWebView baseJmaJmaMapWebView;

    private BaseViewJmaMapCardBinding(@NonNull FrameLayout rootView,
            @NonNull _JmaMapWebView baseJmaJmaMapWebView) {
        this.rootView = rootView;
        this.baseJmaJmaMapWebView = baseJmaJmaMapWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewJmaMapCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewJmaMapCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the card from the parent's
        // layout params. The card itself, not the parent, still comes back for bind.
        View root = inflater.inflate(R.layout._base_view_jma_map_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewJmaMapCardBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.base_jma_jma_map_web_view;
            // The generic lookup is cast to the web view subclass at this assignment. A view of
            // another class under this id throws ClassCastException instead of reaching the null
            // check.
            _JmaMapWebView baseJmaJmaMapWebView = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaJmaMapWebView == null) {
                break missingId;
            }

            return new BaseViewJmaMapCardBinding((FrameLayout) rootView, baseJmaJmaMapWebView);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
