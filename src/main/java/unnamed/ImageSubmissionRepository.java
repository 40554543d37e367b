/*
 * Loads one submission and single album images off the main thread and delivers them on it.
 * setSubmissionId must be called before anyone subscribes to loadSubmission's observable, since
 * fetchSubmission reads the id at that moment. The latest SubmissionState is also kept in a field.
 * An image is loaded by turning its URL into an image id, building a request and fetching it
 * through ImgurImageFetcher.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Observable;
import com.squareup.otto.Bus;
import com.lorvevan.buddha.zlegacy.exceptions.ImgurImageRetrievalException;

import java.io.IOException;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;

import rx.schedulers.Schedulers;

public class ImageSubmissionRepository {
    private String submissionId;
    private SubmissionState submission;
    private Observable<SubmissionState> submissionObservable;
    private Observable<AlbumImage> imageObservable;

    private Bus bus;
    private RedditClient client;
    private ImgurImageFetcher imageLoader;

    @Inject
    public ImageSubmissionRepository(Bus bus, RedditClient client, ImgurImageFetcher fetcher) {
        this.bus = bus;
        this.client = client;
        this.imageLoader = fetcher;
    }

    /**
     * Nothing runs until subscription. Each call replaces submissionObservable, so loadSubmission
     * must run before subscribe().
     */
    public Observable<SubmissionState> loadSubmission() {
        submissionObservable = Observable.create((Observable.OnSubscribe<SubmissionState>) emitter -> {
            emitter.onNext(fetchSubmission());
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return submissionObservable;
    }

    /**
     * IOException and ImgurImageRetrievalException are reported and passed to emitter.onError. Other
     * exceptions are not caught here.
     */
    public Observable<AlbumImage> loadImage(String url) {
        imageObservable = Observable.create((Observable.OnSubscribe<AlbumImage>) emitter -> {
            AlbumImage image = null;

            try {
                image = fetchImage(url);
            } catch (IOException | ImgurImageRetrievalException e) {
                ErrorReporter.report(e);
                emitter.onError(e);
            }

            emitter.onNext(image);
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return imageObservable;
    }

    /**
     * Calls the client synchronously on the caller's thread.
     */
    public SubmissionState fetchSubmission() {
        submission = new SubmissionState(client.getSubmission(submissionId));

        return submission;
    }

    /**
     * Works in three steps on the fetcher: extract the id, build a request for it, then fetch.
     * Both checked exceptions go straight to the caller.
     */
    public AlbumImage fetchImage(String url) throws IOException, ImgurImageRetrievalException {
        String imageId = imageLoader.getImageIdFromUrl(url);
        return imageLoader.fetchImage(imageLoader.buildImageRequest(imageId));
    }

    public void subscribe(Observer<SubmissionState> observer) {
        submissionObservable.subscribe(observer);
    }

    /**
     * Only stores the id; no request is made until fetchSubmission runs.
     */
    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

}
