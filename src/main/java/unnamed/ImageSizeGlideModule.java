/*
 * Registers a Glide loader factory for ImageSize models. Each loader hands the request to a
 * PlaceholderFetcher, which fills a bitmap, encodes it as PNG and serves the bytes as a stream.
 * The width and height Glide passes to the loader are ignored, so the image always has the
 * ImageSize's own dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Lets Glide load an {@link ImageSize}: a plain grey PNG of that size. Declared in the manifest. */
public class ImageSizeGlideModule implements GlideModule {

    /**
     * No builder options are changed, so Glide keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(ImageSize.class, InputStream.class, new ModelLoaderFactory<ImageSize, InputStream>() {
            @Override
            public ModelLoader<ImageSize, InputStream> build(Context c, GenericLoaderFactory factories) {
                return (size, width, height) -> new PlaceholderFetcher(size);
            }

            @Override
            public void teardown() {
            }
        });
    }

    static class PlaceholderFetcher implements DataFetcher<InputStream> {
        private final ImageSize size;

        PlaceholderFetcher(ImageSize size) {
            this.size = size;
        }

        @Override
        public InputStream loadData(Priority priority) {
            // ARGB_8888 takes four bytes per pixel, so a 100x50 size needs 20,000 bytes before
            // compression. A zero or negative width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The bitmap can be recycled here because its PNG bytes are already copied into the
            // buffer that the returned stream reads from.
            bitmap.recycle();
            return new ByteArrayInputStream(out.toByteArray());
        }

        @Override
        public void cleanup() {
        }

        @Override
        public String getId() {
            // Glide caches by this id, so two ImageSize objects of equal size share one cached
            // image.
            return "ImageSize " + size.width + "x" + size.height;
        }

        @Override
        public void cancel() {
        }
    }
}
