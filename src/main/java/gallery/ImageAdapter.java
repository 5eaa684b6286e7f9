package gallery;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image list of a gallery; its rows get their bitmap once it has loaded.
 */
public final class ImageAdapter {
    private ImageAdapter() {
    }

    /** One row: the image view the loaded bitmap goes into. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
