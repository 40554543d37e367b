// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

/** The window of top and controversial listings. */
public enum TimePeriod {
    HOUR, DAY, WEEK, MONTH, YEAR, ALL
}
