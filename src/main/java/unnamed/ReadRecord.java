/*
 * A plain mutable entity for one read record: a boxed id, the subreddit, the post id and the date
 * it was read, with a no-argument constructor, a full constructor, and a getter and setter for
 * each field.
 */
package unnamed;

import java.util.Date;

/**
 * Entity mapped to table "READ_RECORD": a thing of the given kind ("t3" for posts) that was read.
 */
public class ReadRecord {

    /**
     * Boxed, so it may hold null; no constructor or setter checks any field.
     */
    private Long id;
    private String subreddit;
    private String postId;
    private Date readDate;

    public ReadRecord() {
    }

    /**
     * The Date is stored by reference, so the caller, the getter and this record all share the
     * same mutable object.
     */
    public ReadRecord(Long id, String subreddit, String postId, Date readDate) {
        this.id = id;
        this.subreddit = subreddit;
        this.postId = postId;
        this.readDate = readDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubreddit() {
        return subreddit;
    }

    public void setSubreddit(String subreddit) {
        this.subreddit = subreddit;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

}
