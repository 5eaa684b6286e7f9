package net.fenvaro.android.xmlparser.widget.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The promotion library's dialog that presents a promoted app; the app only reads its tag (no
 * promotion list is available, so it is never shown).
 */
public class PromotionDialog extends DialogFragment {
    public static final String DIALOG_TAG = "PromotionDialog";
}
