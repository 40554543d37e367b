package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One image of the Imgur API: its link and, for an animated image, its video renditions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlbumImage {

    private String link;
    private String mp4;
    private String gifv;

    public String getLink() {
        return link;
    }

    public String getMp4() {
        return mp4;
    }

    public String getGifv() {
        return gifv;
    }
}
