package unnamed;

/** A width and height in pixels, loaded by Glide as a solid placeholder image of that size. */
public final class ImageSize {

    public final int width;
    public final int height;

    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ImageSize of(int width, int height) {
        return new ImageSize(width, height);
    }
}
