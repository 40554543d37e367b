// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

public enum Sorting {
    HOT, NEW, TOP, RISING, CONTROVERSIAL
}
