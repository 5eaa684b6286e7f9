package app.radar;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * Dialog listing the layers a radar page reported. The saved layer is checked; picking one hands
 * it to layerClickListener and closes the dialog.
 */
public final class LayerSelector extends DialogFragment {
    public final ArrayList<MapLayer> layers = new ArrayList<>();
    public String selectedLayerKey;
    public OnLayerClickListener layerClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] titles = new String[layers.size()];
        int checked = -1;
        for (int i = 0; i < layers.size(); i++) {
            titles[i] = layers.get(i).title;
            if (layers.get(i).key.equals(selectedLayerKey)) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(titles, checked, (dialog, which) -> {
                    if (layerClickListener != null) {
                        layerClickListener.onLayerClick(layers.get(which));
                    }
                    dismiss();
                })
                .create();
    }

    /** Told which layer was picked. */
    public interface OnLayerClickListener {
        void onLayerClick(MapLayer layer);
    }
}
