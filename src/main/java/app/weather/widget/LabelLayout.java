/*
 * A RelativeLayout wrapper that inflates a given layout, holds its value text and optional image,
 * and places itself over a Rect by setting margins from numeric alignment codes. The tooltip size
 * fields, where -1 means "use the rect's size", and the two alignment fields shape every placement
 * call. The cached text field lets setText skip redundant updates. animateIn and animateOut only
 * build and keep ObjectAnimators, and the caller starts them.
 */
package app.weather.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import weather.forecast.storm.radar.R;

public final class LabelLayout extends RelativeLayout {
    public TextView textView;
    public AppCompatImageView imageView;

    /**
     * -1 means placement takes the width or height from the given rect; getDimensions returns
     * these raw values, -1 included.
     */
    public int tooltipWidth;
    public int tooltipHeight;

    /**
     * Horizontal codes: 7 puts the right edge at rect.left, 6 aligns left edges, 4 centres, 8
     * aligns right edges, 9 puts the left edge at rect.right. Vertical codes: 1 above, 3
     * top-aligned, 4 centred, 5 bottom-aligned, 2 below. Any other code leaves that margin at 0.
     */
    public int verticalAlignment = 4;
    public int horizontalAlign = 4;

    /**
     * Last text applied, compared in setText to avoid resetting identical text.
     */
    public String text = "";
    public boolean on;
    public float angle = -1;

    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    /**
     * This constructor looks up only the text view, so imageView stays null and the image methods
     * do nothing.
     */
    public LabelLayout(final Context context, final int resId) {
        super(context);
        resetState();

        // The layout is inflated without a parent and then added as the single child, stretched to
        // fill this view.
        final View rootView = inflate(getContext(), resId, null);
        final ViewGroup.LayoutParams rlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rlp);
        addView(rootView);

        textView = (TextView) findViewById(R.id.value);
    }

    public LabelLayout(Context context, int resId, int value, int currentDayValue) {
        super(context);
        resetState();

        final View rootView = inflate(getContext(), resId, null);
        final ViewGroup.LayoutParams rlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rlp);
        addView(rootView);

        textView = (TextView) findViewById(R.id.value);
        // Unlike the other constructor, this one also looks up the image view.
        imageView = (AppCompatImageView) findViewById(com.airbnb.lottie.R.id.image);
    }

    /**
     * Called by both constructors before inflation; it resets the size to "follow the rect" and
     * clears on.
     */
    public final void resetState() {
        this.tooltipWidth = -1;
        this.tooltipHeight = -1;
        this.on = false;
        final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "US"));
        final DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
    }


    /**
     * Example: with a rect from 100 to 200, width 40 and horizontal code 4, leftMargin is 150 - 20
     * = 130. The label shows String.valueOf(value), so 3f reads "3.0".
     */
    public final void placeInRect(Rect rect, float value) {
        int width = this.tooltipWidth == -1 ? rect.width() : this.tooltipWidth;
        int height = this.tooltipHeight == -1 ? rect.height() : this.tooltipHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        if (this.horizontalAlign == 7) {
            params.leftMargin = rect.left - width + 0;
        }
        if (this.horizontalAlign == 6) {
            params.leftMargin = rect.left + 0;
        }
        if (this.horizontalAlign == 4) {
            params.leftMargin = rect.centerX() - (width / 2);
        }
        if (this.horizontalAlign == 8) {
            params.leftMargin = rect.right - width + 0;
        }
        if (this.horizontalAlign == 9) {
            params.leftMargin = rect.right + 0;
        }
        // Example: rect top 50, bottom 90, height 20, code 1 gives topMargin 50 - 20 = 30, so the
        // label sits just above the rect.
        int vertical = this.verticalAlignment;
        if (vertical == 1) {
            params.topMargin = rect.top - height + 0;
        } else if (vertical == 3) {
            params.topMargin = rect.top + 0;
        } else if (vertical == 4) {
            params.topMargin = rect.centerY() - (height / 2);
        } else if (vertical == 5) {
            params.topMargin = rect.bottom - height + 0;
        } else if (vertical == 2) {
            params.topMargin = rect.bottom + 0;
        }
        // Fresh params replace any earlier ones, so every call positions the view from scratch.
        setLayoutParams(params);
        TextView textView = this.textView;
        if (textView != null) {
            // The cache is overwritten on every placement, unlike setText, which compares first.
            this.text = String.valueOf(value);
            textView.setText(String.valueOf(value));
        }
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Same placement as placeInRect. The text is shown as given, and only the image is rotated, by
     * degrees.
     */
    public final void placeInRectWithRotation(Rect rect, String label, double degrees) {
        int width = this.tooltipWidth == -1 ? rect.width() : this.tooltipWidth;
        int height = this.tooltipHeight == -1 ? rect.height() : this.tooltipHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        int horizontal = this.horizontalAlign;
        if (horizontal == 7) {
            params.leftMargin = rect.left - width + 0;
        }
        if (horizontal == 6) {
            params.leftMargin = rect.left + 0;
        }
        if (horizontal == 4) {
            params.leftMargin = rect.centerX() - (width / 2);
        }
        int i = this.horizontalAlign;
        if (i == 8) {
            params.leftMargin = rect.right - width + 0;
        }
        if (i == 9) {
            params.leftMargin = rect.right + 0;
        }
        int vertical = this.verticalAlignment;
        if (vertical == 1) {
            params.topMargin = rect.top - height + 0;
        } else if (vertical == 3) {
            params.topMargin = rect.top + 0;
        } else if (vertical == 4) {
            params.topMargin = rect.centerY() - (height / 2);
        } else if (vertical == 5) {
            params.topMargin = rect.bottom - height + 0;
        } else if (vertical == 2) {
            params.topMargin = rect.bottom + 0;
        }
        setLayoutParams(params);
        TextView textView = this.textView;
        if (textView != null) {
            this.text = label;
            textView.setText(label);
        }
        AppCompatImageView appCompatImageView = this.imageView;
        if (appCompatImageView != null) {
            // Only the image turns; the text and the container keep their orientation.
            appCompatImageView.setRotation((float) degrees);
        }
    }

    public final void setText(String label) {
        TextView textView = this.textView;
        if (textView == null) {
            return;
        }
        if (!this.text.equals(label)) {
            this.text = label;
            textView.setText(label);
        }
    }

    /**
     * The text is updated only when it differs, but the icon resource is set again on every call.
     */
    public final void setTextAndIcon(String label, int iconResId) {
        if (this.textView != null && !this.text.equals(label)) {
            this.text = label;
            this.textView.setText(label);
        }
        AppCompatImageView appCompatImageView = this.imageView;
        if (appCompatImageView != null) {
            appCompatImageView.setImageResource(iconResId);
        }
    }

    @TargetApi(11)
    public final ObjectAnimator animateIn(PropertyValuesHolder... propertyValuesHolderArr) {
        // For each recognised property being animated, the view is first set to 0 so the animation
        // starts from there, such as fading in from transparent or growing from scale 0.
        // Properties not listed keep their current values.
        for (PropertyValuesHolder propertyValuesHolder : propertyValuesHolderArr) {
            if (propertyValuesHolder.getPropertyName().equals("alpha")) {
                setAlpha(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("rotation")) {
                setRotation(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("rotationX")) {
                setRotationX(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("rotationY")) {
                setRotationY(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("translationX")) {
                setTranslationX(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("translationY")) {
                setTranslationY(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("scaleX")) {
                setScaleX(0.0f);
            }
            if (propertyValuesHolder.getPropertyName().equals("scaleY")) {
                setScaleY(0.0f);
            }
        }
        // The animator is kept and returned but not started.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderArr);
        this.showAnimator = ofPropertyValuesHolder;
        return ofPropertyValuesHolder;
    }

    @TargetApi(11)
    public final ObjectAnimator animateOut(PropertyValuesHolder... propertyValuesHolderArr) {
        // No starting values are reset, so hiding animates from the view's current state.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolderArr);
        this.hideAnimator = ofPropertyValuesHolder;
        return ofPropertyValuesHolder;
    }

    public int[] getDimensions() {
        return new int[]{this.tooltipWidth, this.tooltipHeight};
    }

    /**
     * Only the first child, the inflated root, is recoloured. A CardView gets its card colour and
     * any other view a plain background colour.
     */
    public void setCardBackgroundColor(int i) {
        if (getChildCount() == 0) {
            return;
        }
        View childAt = getChildAt(0);
        if (childAt instanceof CardView) {
            ((CardView) childAt).setCardBackgroundColor(i);
        } else {
            childAt.setBackgroundColor(i);
        }
    }

    public void setCardBackgroundRes(int i) {
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(0).setBackgroundResource(i);
    }

    /**
     * Tints the image through a colour filter; it does nothing when the image view is absent.
     */
    public void setImageColor(int i) {
        if (this.imageView != null) {
            this.imageView.setColorFilter(i);
        }
    }
}
