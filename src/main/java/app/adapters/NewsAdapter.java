/*
 * Shows news rows and ad slots in one RecyclerView, where a null entry in items marks an ad slot.
 * Each position gets its own view type, so onCreateViewHolder fixes a holder as ad or news once.
 * An ad holder loads its native ad at creation and registers its container in adViews. News rows
 * load their picture and source icon through Glide and open the article link when tapped.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.LayoutMainHolderNewsItemBinding;

import java.util.ArrayList;

import android.content.Intent;
import android.net.Uri;
import news.NewsItem;
import weather.forecast.storm.radar.R;

public final class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Ends up true after the constructor, so all items show. When false, getItemCount caps the
     * list at three; for example, seven items with showAll false give a count of 3.
     */
    public boolean showAll;
    public int limit;
    public int collapsedLimit;
    public final Context context;
    public final ArrayList items;
    /**
     * Gets one container per ad holder created.
     */
    public final ArrayList<ViewGroup> adViews;
    public final LayoutInflater inflater;

    public NewsAdapter(Context context) {
        this.showAll = false;
        this.limit = 10;
        this.collapsedLimit = 5;
        this.context = context;
        this.items = new ArrayList();
        this.adViews = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        this.showAll = true;
    }

    @Override
    public final int getItemCount() {
        return this.showAll ? this.items.size() : Math.min(this.items.size(), 3);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder h = (NewsViewHolder) holder;

        // Ad holders only swap visibility: all news views are hidden and the ad container is
        // shown, since the ad was placed when the holder was made.
        if (h.isAd) {
            h.binding.itemText.setVisibility(View.GONE);
            h.binding.itemTitle.setVisibility(View.GONE);
            h.binding.itemSource.setVisibility(View.GONE);
            h.binding.itemIcon.setVisibility(View.GONE);
            h.binding.itemImage.setVisibility(View.GONE);
            h.binding.itemAd.setVisibility(View.VISIBLE);
            return;
        }
        if (this.items != null && position < this.items.size()) {
            NewsItem item = (NewsItem) this.items.get(position);
            if (item != null) {

                h.binding.itemText.setVisibility(View.VISIBLE);
                h.binding.itemTitle.setVisibility(View.VISIBLE);
                h.binding.itemSource.setVisibility(View.VISIBLE);
                h.binding.itemIcon.setVisibility(View.VISIBLE);
                h.binding.itemImage.setVisibility(View.VISIBLE);
                h.binding.itemAd.setVisibility(View.GONE);


                Context h_context = this.context;
                if (h_context != null) {
                    // The article image shows a placeholder while loading and a broken-image
                    // drawable on failure. It cross-fades in, is center-cropped and then given 16
                    // px rounded corners, and is cached on disk in both source and transformed
                    // form.
                    RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) Glide.with(h_context)
                            .load(item.imageUrl).placeholder(R.drawable.ic_round_image_24))
                            .error(R.drawable.ic_baseline_broken_image_24);
                    DrawableTransitionOptions imageTransition = new DrawableTransitionOptions();
                    imageTransition.crossFade();
                    RequestBuilder transitionRequest = imageRequest.transition(imageTransition);
                    BaseRequestOptions<RequestOptions> options = new RequestOptions();
                    // Order matters: the crop fills the view first, so the corners are rounded on
                    // the final visible bitmap.
                    Transformation[] transformations = {new CenterCrop(), new RoundedCorners(16)};
                    BaseRequestOptions optionsRequest = transitionRequest.apply(options.transform(new MultiTransformation<>(transformations)));
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                    ((RequestBuilder) optionsRequest.diskCacheStrategy(cacheStrategy)).into(h.binding.itemImage);

                    // The source icon reuses the disk cache strategy and placeholder but sets no
                    // error drawable and no transformation.
                    RequestBuilder<Drawable> iconRequest = (RequestBuilder) Glide.with(h_context)
                            .load(item.iconUrl).placeholder(R.drawable.ic_round_image_24);
                    DrawableTransitionOptions iconTransition = new DrawableTransitionOptions();
                    iconTransition.crossFade();
                    ((RequestBuilder) iconRequest.transition(iconTransition).diskCacheStrategy(cacheStrategy)).into(h.binding.itemIcon);
                }

                h.binding.itemSource.setText(item.source);
                h.binding.itemTitle.setText(item.title);
                h.binding.itemText.setText(item.summary);
                // The lambda captures this bind's item, so a rebound holder opens its new article.
                // Uri.parse of the item's url builds the view intent, and startActivity throws if
                // no app can handle it.
                h.binding.itemRoot.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url))));
            }
        }

    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears only the article image request, cancelling a pending load so it cannot land in a
        // view that now shows another row.
        NewsViewHolder h = (NewsViewHolder) holder;
        super.onViewRecycled(h);
        if (this.context != null) {
            Glide.with(this.context).clear(h.binding.itemImage);
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // Each position and kind (ad or news) is its own view type, so a holder is reused only at
        // the same position and kind. Ad slots get a negative type. This keeps isAd correct for
        // that holder's whole life.
        return this.items.get(position) == null ? -position - 1 : position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_main_holder_news_item, parent, false);
        // The holder is fixed as an ad or a news row at creation, based on whether the view type
        // is negative, which marks a null item.
        return new NewsViewHolder(view, viewType < 0);
    }


    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType;
        public boolean isAd;
        public LayoutMainHolderNewsItemBinding binding;

        public NewsViewHolder(View view, boolean isAd) {
            super(view);
            this.isAd = isAd;
            this.binding = LayoutMainHolderNewsItemBinding.bind(view);
            // getLayoutTransition returns null unless the item layout gives itemRoot a transition,
            // so the layout must set one. Turning off parent-hierarchy animation keeps visibility
            // changes from animating ancestor views.
            this.binding.itemRoot.getLayoutTransition().setAnimateParentHierarchy(false);
            if (isAd) {
                AdsHelper adsHelper = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
                Context adContext = view.getContext();
                FrameLayout adContainer = this.binding.itemAd;
                // The ad is requested once per holder, directly into the itemAd container, with
                // fixed remaining arguments.
                adsHelper.showNativeAd(adContext, adContainer, "", 0, false, null);
                NewsAdapter.this.adViews.add(this.binding.itemAd);
            }

        }

        static {
            viewType = 0;
        }
    }
}
