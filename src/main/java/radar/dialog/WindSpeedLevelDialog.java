/*
 * Presents a list of wind force classes, levels 0 through 12, each with a localized class name and
 * an illustration, in a dialog sized to 85% by 80% of the display. The static show method creates
 * a fresh instance and adds it through the activity's support fragment manager with a fade
 * transition. onCreateView sizes the window and builds the thirteen WindLevelItem entries in
 * order. It then hands them to a WindLevelAdapter on a vertical RecyclerView and wires the close
 * button.
 */
package radar.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WindLevelAdapter;
import app.click.RouterClickListener;
import app.model.WindLevelItem;
import app.util.TemperatureFormatter;

import weather.forecast.storm.radar.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 风力等级显示
 */
public class WindSpeedLevelDialog extends DialogFragment {

    /**
     * The fragment tag used by show, so the dialog can be found in the fragment manager under this
     * name.
     */
    public static final String TAG = WindSpeedLevelDialog.class.getSimpleName();

    /**
     * The referenced Context must still exist and be an AppCompatActivity; a cleared reference or
     * another Context type throws at the cast or at the getSupportFragmentManager call.
     */
    public static void show(WeakReference<Context> weakReference) {
        WindSpeedLevelDialog windSpeedLevelDialog = new WindSpeedLevelDialog();
        FragmentManager fragmentManager = ((AppCompatActivity) weakReference.get()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // show(transaction, tag) adds the fragment and commits the transaction itself, so no
        // separate commit is needed.
        windSpeedLevelDialog.show(fragmentTransaction, TAG);
    }

    public WindSpeedLevelDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Uses the same full-screen theme with STYLE_NORMAL as the other dialogs here.
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Lets content draw under the status bar, which is then made transparent.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both sides are truncated fractions of the display: on a 1080 by 1920 pixel
                // display, the dialog is 918 by 1536.
                lp.width = (int) (display.getWidth() * 0.85);
                lp.height = (int) (display.getHeight() * 0.80);
                window.setAttributes(lp);

            }
        }
        View view = inflater.inflate(R.layout.base_layout_wind_speed_level, container, false);

        RecyclerView mainRecyclerView = view.findViewById(R.id.main_wind_level_rv);
        // Items are laid out top to bottom in the order they are added to data.
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ArrayList<WindLevelItem> data = new ArrayList<>();
        String name;
        name = getString(R.string.co_wind_class_1);
        TemperatureFormatter.formatWindLevel(0);
        // Each item pairs a level with the string co_wind_class_(level+1) and the image
        // bg_wind_force_ followed by the level as two digits. Level 0 uses class 1 and image 00;
        // level 12 uses class 13 and image 12.
        data.add(new WindLevelItem(0, name, R.mipmap.bg_wind_force_00));
        name = getString(R.string.co_wind_class_2);
        TemperatureFormatter.formatWindLevel(1);
        data.add(new WindLevelItem(1, name, R.mipmap.bg_wind_force_01));
        name = getString(R.string.co_wind_class_3);
        TemperatureFormatter.formatWindLevel(2);
        data.add(new WindLevelItem(2, name, R.mipmap.bg_wind_force_02));
        name = getString(R.string.co_wind_class_4);
        TemperatureFormatter.formatWindLevel(3);
        data.add(new WindLevelItem(3, name, R.mipmap.bg_wind_force_03));
        name = getString(R.string.co_wind_class_5);
        TemperatureFormatter.formatWindLevel(4);
        data.add(new WindLevelItem(4, name, R.mipmap.bg_wind_force_04));
        name = getString(R.string.co_wind_class_6);
        TemperatureFormatter.formatWindLevel(5);
        data.add(new WindLevelItem(5, name, R.mipmap.bg_wind_force_05));
        name = getString(R.string.co_wind_class_7);
        TemperatureFormatter.formatWindLevel(6);
        data.add(new WindLevelItem(6, name, R.mipmap.bg_wind_force_06));
        name = getString(R.string.co_wind_class_8);
        TemperatureFormatter.formatWindLevel(7);
        data.add(new WindLevelItem(7, name, R.mipmap.bg_wind_force_07));
        name = getString(R.string.co_wind_class_9);
        TemperatureFormatter.formatWindLevel(8);
        data.add(new WindLevelItem(8, name, R.mipmap.bg_wind_force_08));
        name = getString(R.string.co_wind_class_10);
        TemperatureFormatter.formatWindLevel(9);
        data.add(new WindLevelItem(9, name, R.mipmap.bg_wind_force_09));
        name = getString(R.string.co_wind_class_11);
        TemperatureFormatter.formatWindLevel(10);
        data.add(new WindLevelItem(10, name, R.mipmap.bg_wind_force_10));
        name = getString(R.string.co_wind_class_12);
        TemperatureFormatter.formatWindLevel(11);
        data.add(new WindLevelItem(11, name, R.mipmap.bg_wind_force_11));
        name = getString(R.string.co_wind_class_13);
        TemperatureFormatter.formatWindLevel(12);
        // The last entry is level 12, giving thirteen rows in total.
        data.add(new WindLevelItem(12, name, R.mipmap.bg_wind_force_12));

        // The adapter receives the list once, and nothing here changes it afterwards.
        mainRecyclerView.setAdapter(new WindLevelAdapter(data));
        // The constant 10 is passed to RouterClickListener unchanged.
        view.findViewById(R.id.main_wind_level_close_btn).setOnClickListener(new RouterClickListener(this, 10));
        return view;
    }
}
