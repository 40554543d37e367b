/*
 * Static subreddit name lists: a fixed default set of 50 names and a custom list that starts
 * empty.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class SubredditLists {

    public static final List<String> DEFAULT_SUBREDDITS = Arrays.asList("gadgets", "sports",
            "gaming", "pics", "worldnews", "videos", "AskReddit", "aww", "Music", "funny",
            "news", "movies", "blog", "books", "history", "food",
            "philosophy", "television", "Jokes", "Art", "DIY", "space",
            "Documentaries", "Fitness", "askscience", "nottheonion", "todayilearned",
            "personalfinance", "gifs", "listentothis", "IAmA", "announcements",
            "TwoXChromosomes", "creepy", "nosleep", "GetMotivated", "WritingPrompts",
            "LifeProTips", "EarthPorn", "explainlikeimfive", "Showerthoughts",
            "Futurology", "photoshopbattles", "mildlyinteresting", "dataisbeautiful", "tifu",
            "OldSchoolCool", "UpliftingNews", "InternetIsBeautiful", "science"
    );

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException; assign a new list to change it.
     */
    public static List<String> customSubreddits = Arrays.asList();
}
