package span;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The privacy-policy link in the launch screen's terms text: a tap runs the listener with the
 * text view.
 */
public final class PrivacyLinkSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final TextView textView;

    public PrivacyLinkSpan(View.OnClickListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(textView);
    }
}
