/*
 * Feeds the fragment's popup menu. Count, items and ids all come straight from the fragment's
 * menuItems list, so the fragment must fill that list and call notifyDataSetChanged before showing
 * the popup. Each row shows the item's title resource.
 */
package app.theme.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import weather.forecast.storm.radar.R;

public final class MenuAdapter extends BaseAdapter {
    public final WidgetThemeFragment fragment;

    public MenuAdapter(WidgetThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id returned here is the MenuItem id that MenuItemClickListener switches on.
        return fragment.menuItems.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is passed in; recycled rows just get their
        // text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.wrv_fragment_widget_theme_menu_item, parent, false);
        }
        AppCompatTextView tv = convertView.findViewById(R.id.wrv_fragment_theme_menu_item_tv_text);
        tv.setText(fragment.menuItems.get(position).titleRes);
        return convertView;
    }
}
