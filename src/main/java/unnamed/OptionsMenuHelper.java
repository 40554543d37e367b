package unnamed;

/**
 * Created with each options menu of the subreddit screen; the menu items are handled by the
 * fragment itself.
 */
public class OptionsMenuHelper {
}
