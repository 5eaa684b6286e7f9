package fenvaro.lib.weather.ui_helper.utils;

/**
 * 使用 DiffUtil.calculateDiff 局部刷新，点击事件交给 vh，不需要再集中处理。
 *
 * @param <DATA> 代表数据的类型
 */
public abstract class BaseItemAdapter<DATA> extends DiffRecyclerAdapter<DATA, BaseViewHolder> {
}
