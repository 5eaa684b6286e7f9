/*
 * Drives the main forecast list, whose rows are module types kept in itemTypes and typePositions
 * by the base class. Until showAllItems runs, only the first type is reported. First binds run at
 * once, and later binds of the same holder are delayed. Partial rebinds use a payload string to
 * refresh the header AQI or theme, hide or restore the ad and data source rows, or fall back to a
 * full bind. The two move methods swap one type into a fixed index, then rebuild sortOrder and
 * typePositions and save the order as a slash-joined string.
 */
package app.forecast;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.adapters.MainRecyclerAdapterBase;
import app.holder.AdHolder;
import app.holder.MainHeaderHolder;
import app.holder.RadarHolder;
import app.util.SettingsPrefs;

import display.DensityUtils;

import utils.ListUtils;

import weather.holder.BaseDailyHolder;
import weather.holder.DataSourceHolder;

public final class ForecastAdapter extends MainRecyclerAdapterBase<RecyclerView.ViewHolder> {

    // 默认展示顺序
    public static int[] sortOrder = {0, 1, 4, 6, 13, 11, 9, 7, 10, 8, 5, 14, 17, 19};

    public ForecastAdapter(Context context) {
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the adapter, so
     * delayed binds run on that thread.
     */
    public final android.os.Handler handler = new android.os.Handler();
    public MainHeaderHolder headerHolder;
    /**
     * While this is false, getItemCount reports a single row; showAllItems sets it to true.
     */
    public boolean showFullList = false;

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder is a BaseDailyHolder; any other holder throws a
        // ClassCastException.
        BaseDailyHolder _this = (BaseDailyHolder) holder;
        // A holder's first bind runs at once and stores position times 30 ms. For example, a
        // holder first bound at position 3 stores 90 ms, and every later bind of it is posted 90
        // ms late. A holder first bound at position 0 stores 0, so it keeps binding at once.
        if (_this.bindDelay == 0) {
            super.onBindViewHolder(holder, position);
            _this.bindDelay = position * 30L;
        } else {
            // The posted lambda captures this call's holder and position, so it binds those values
            // even if the holder has been reused by the time it runs.
            handler.postDelayed(() -> {
                super.onBindViewHolder(holder, position);
            }, _this.bindDelay);
        }
    }


    // 将Type ID为14的项从原位置移动到下标11，并保存新的排序
    public  void moveItem14ToPosition11() {
        // When type 14 is found, itemTypes must have more than 11 entries or the swap throws
        // IndexOutOfBoundsException. When type 14 is absent, nothing moves, but the order is still
        // rebuilt and saved.
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i) == 14) {
                Collections.swap(itemTypes, i, 11);
                notifyItemMoved(i, 11); // 通知RecyclerView数据集发生了移动
                // The type that was at 11 now sits next to it; moving it back to i makes the swap.
                notifyItemMoved(11 - Integer.signum(11 - i), i);
                break;
            }
        }

        // 更新sortOrder数组
        int[] newSortOrder = new int[itemTypes.size()];
        for (int i = 0; i < itemTypes.size(); i++) {
            newSortOrder[i] = itemTypes.get(i);
        }
        sortOrder = newSortOrder; // 更新sortOrder为新的顺序

        // The map is rebuilt so that each type id looks up its new index.
        typePositions.clear(); // 清理旧的映射关系
        for (int i = 0; i < sortOrder.length; i++) {
            typePositions.put(sortOrder[i], i); // 重新构建type到index的映射
        }

        // For example, the order 0, 1, 4 becomes "0/1/4", and the substring drops the trailing
        // slash.
        StringBuilder str = new StringBuilder();
        for (int sort : sortOrder) {
            str.append(sort);
            str.append("/");
        }
        str = new StringBuilder(str.substring(0, str.length() - 1));
        String sortStr = str.toString();
        SettingsPrefs.setViewSort(sortStr);
    }


    // 将Type ID为19的项从原位置移动到下标13，并保存新的排序
    public  void moveItem19ToPosition13() {
        // This follows the same steps as the type 14 move, using type 19 and index 13, which needs
        // more than 13 entries in itemTypes.
        for (int i = 0; i < itemTypes.size(); i++) {
            if (itemTypes.get(i) == 19) {
                Collections.swap(itemTypes, i, 13);
                notifyItemMoved(i, 13); // 通知RecyclerView数据集发生了移动
                notifyItemMoved(13 - Integer.signum(13 - i), i);
                break;
            }
        }

        // 更新sortOrder数组
        int[] newSortOrder = new int[itemTypes.size()];
        for (int i = 0; i < itemTypes.size(); i++) {
            newSortOrder[i] = itemTypes.get(i);
        }
        sortOrder = newSortOrder; // 更新sortOrder为新的顺序

        typePositions.clear(); // 清理旧的映射关系
        for (int i = 0; i < sortOrder.length; i++) {
            typePositions.put(sortOrder[i], i); // 重新构建type到index的映射
        }

        StringBuilder str = new StringBuilder();
        for (int sort : sortOrder) {
            str.append(sort);
            str.append("/");
        }
        str = new StringBuilder(str.substring(0, str.length() - 1));
        String sortStr = str.toString();
        SettingsPrefs.setViewSort(sortStr);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showAllItems() {
        // Taken before the flag changes, so it is 1 while the list is collapsed.
        int shownCount = getItemCount();
        showFullList = true;
        // Sets the flag first, so getItemCount already returns the full size. The rows that were
        // hidden are reported inserted; none are when the full list was already shown.
        notifyItemRangeInserted(shownCount, getItemCount() - shownCount);
        // Also refreshes the last row.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind; otherwise only the first payload decides which partial
        // refresh runs.
        if (ListUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else if ("REFRESH_HEADER_AQI".equals(payloads.get(0))) {
            if (holder instanceof MainHeaderHolder) {
                MainHeaderHolder _this = (MainHeaderHolder) holder;
                if (_this.headerController.weatherPacket != null) {
                    // Theme 0 uses updateAqiTheme1, 1 uses updateAqiTheme2 and 2 uses
                    // updateAqiTheme3. Any other value leaves the AQI views as they were.
                    int theme = SettingsPrefs.getTheme();
                    if (theme != 0) {
                        if (theme == 1) {
                            _this.headerController.updateAqiTheme2();
                        } else if (theme == 2) {
                            _this.headerController.updateAqiTheme3();
                        }
                    } else {
                        _this.headerController.updateAqiTheme1();
                    }
                }
            }

        } else if ("REFRESH_HEADER_THEME".equals(payloads.get(0))) {
            if (holder instanceof MainHeaderHolder) {
                MainHeaderHolder _this = (MainHeaderHolder) holder;
                // Copies the holder's packet into the controller before refreshing, so the header
                // views and alert show the holder's data.
                if (_this.headerController != null && _this.weatherPacket != null) {
                    _this.headerController.weatherPacket = _this.weatherPacket;
                    _this.headerController.updateHeaderViews();
                    _this.updateAlert();
                }
            }

        } else if ("HIDDEN_MOVE_ITEM".equals(payloads.get(0))) {
            if (holder instanceof AdHolder) {
                AdHolder _this = (AdHolder) holder;
                // Hides the ad container or the data source layout, whichever this holder carries;
                // other holders are left alone.
                _this.hideItem(((BaseLayoutMainHolderAdBinding) _this.binding).holderAd);
            } else if (holder instanceof DataSourceHolder) {
                DataSourceHolder _this = (DataSourceHolder) holder;
                _this.hideItem(((BaseLayoutMainHolderDataSourceBinding) _this.binding).holderDataSourceLayout);
            }

        } else if ("SHOW_MOVE_ITEM".equals(payloads.get(0))) {
            if (holder instanceof AdHolder) {
                AdHolder _this = (AdHolder) holder;
                // Restores padding: when four stored values exist they are passed in order;
                // otherwise 10 dp, converted to pixels, is applied on every side.
                if (_this.getAdPadding().length == 4) {
                    _this.setPaddings(((BaseLayoutMainHolderAdBinding) _this.binding).holderAd,
                            _this.getAdPadding()[0],
                            _this.getAdPadding()[1],
                            _this.getAdPadding()[2],
                            _this.getAdPadding()[3]
                    );
                } else {
                    _this.setPaddingAll(((BaseLayoutMainHolderAdBinding) _this.binding).holderAd, (int) DensityUtils.dpToPx(10));
                }
            } else if (holder instanceof DataSourceHolder) {
                DataSourceHolder _this = (DataSourceHolder) holder;
                _this.applyPadding();
            }
        } else if ("REFRESH_RADAR".equals(payloads.get(0))) {
            if (holder instanceof RadarHolder) {
                Objects.requireNonNull((RadarHolder) holder);
            }

        } else {
            // An unrecognized payload falls back to the base class bind with the payloads.
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public int getItemCount() {
        // 根据showFullList状态决定显示多少项
        return showFullList ? itemTypes.size() : 1;
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
