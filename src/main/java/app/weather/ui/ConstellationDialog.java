package app.weather.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.bean.ConstellationBean;
import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import app.adapters.ConstellationAdapter;
import ui.datasource.simple.ConstellationFragmentOwner;

/**
 * The star-sign picker of the horoscope screen: a grid of the twelve signs with name, birth dates
 * and icon. A tap is handled by ConstellationClickListener, which updates the screen through
 * typeCallback and closes the dialog.
 */
public class ConstellationDialog extends DialogFragment {

    /** Marks the object that receives the picked sign (the screen's TypeCallback). */
    public interface Listener {
    }

    public Listener typeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // The rows draw white text, so the grid gets the screen's dark header colour.
        list.setBackgroundColor(Color.parseColor("#000926"));
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        ConstellationAdapter adapter = new ConstellationAdapter(new ConstellationFragmentOwner(this));
        for (int type = ConstellationBean.ARIES; type <= ConstellationBean.PISCES; type++) {
            ConstellationDivine divine = new ConstellationDivine();
            divine.type = type;
            divine.name = getString(ConstellationBean.getSignName(type));
            divine.birth = ConstellationBean.getBirthMonth(type);
            divine.res = ConstellationBean.getIconRes(type);
            adapter.items.add(divine);
        }
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The screen's change button stopped taking clicks when the picker was opened.
        if (typeCallback instanceof ActivityConstellationBase.TypeCallback) {
            ActivityConstellationBase activity = ((ActivityConstellationBase.TypeCallback) typeCallback).activity;
            ((ActivityConstellationBaseBinding) activity.binding).itemChangeBtn.setClickable(true);
        }
    }
}
