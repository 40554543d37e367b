package unnamed;

import com.lorvevan.buddha.zlegacy.exceptions.ImgurImageRetrievalException;

import java.io.IOException;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

import rx.schedulers.Schedulers;

public class ImageSubmissionRepository {
    private String submissionId;
    private SubmissionState submission;
    private efi<SubmissionState> submissionObservable;
    private efi<AlbumImage> imageObservable;

    private dka bus;
    private RedditClient client;
    private ImgurImageFetcher imageLoader;

    @Inject
    public ImageSubmissionRepository(dka bus, RedditClient client, ImgurImageFetcher fetcher) {
        this.bus = bus;
        this.client = client;
        this.imageLoader = fetcher;
    }

    /**
     * Rebuilds the observable on each call, replacing the one subscribe() uses. No exception from
     * fetchSubmission is caught here.
     */
    public efi<SubmissionState> loadSubmission() {
        submissionObservable = efi.a((efi.a<SubmissionState>) emitter -> {
            emitter.b_(fetchSubmission());
            emitter.m_();
        }).b(Schedulers.io()).a(efs.a());

        return submissionObservable;
    }

    /**
     * IOException and ImgurImageRetrievalException are reported and passed to emitter.a. Other
     * exceptions are not caught here.
     */
    public efi<AlbumImage> loadImage(String url) {
        imageObservable = efi.a((efi.a<AlbumImage>) emitter -> {
            AlbumImage image = null;

            try {
                image = fetchImage(url);
            } catch (IOException | ImgurImageRetrievalException e) {
                ErrorReporter.report(e);
                emitter.a(e);
            }

            emitter.b_(image);
            emitter.m_();
        }).b(Schedulers.io()).a(efs.a());

        return imageObservable;
    }

    /**
     * setSubmissionId must be called first, because the id is read here on every call.
     */
    public SubmissionState fetchSubmission() {
        submission = new SubmissionState(client.getSubmission(submissionId));

        return submission;
    }

    /**
     * The image id is taken from the URL, then a request is built from it. Either step, or the
     * fetch, can throw to the caller.
     */
    public AlbumImage fetchImage(String url) throws IOException, ImgurImageRetrievalException {
        String imageId = imageLoader.getImageIdFromUrl(url);
        return imageLoader.fetchImage(imageLoader.buildImageRequest(imageId));
    }

    /**
     * loadSubmission must have run before this, since submissionObservable is only set there.
     */
    public void subscribe(efj<SubmissionState> observer) {
        submissionObservable.a(observer);
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

}
