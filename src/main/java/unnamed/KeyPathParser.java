/*
 * Parses a compact key-path notation into an immutable map from path to KeyPathType. Text between
 * the marker characters & ? ! : , forms segments. A segment ended by &, ! or : opens a nested
 * scope whose later segments are prefixed by it, while ? and , close the scope. Each key is the
 * whole path from the outermost segment, reversed character by character.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@GwtCompatible
public class KeyPathParser {

    private static final Joiner joiner = Joiner.on("");

    KeyPathParser() {}

    /**
     * Parses the top-level scopes one after another, each with a fresh segment list, advancing by
     * the characters each one consumed. For example, "ab?cd!" yields "ba" with the '?' type and
     * "dc" with the '!' type. Duplicate keys make build() throw.
     */
    public static ImmutableMap<String, KeyPathType> parse(CharSequence keyPath) {
        ImmutableMap.Builder<String, KeyPathType> mData = ImmutableMap.builder();
        int length = keyPath.length();
        for (int position = 0; position < length; ) {
            position += parseSegment(Lists.newLinkedList(), keyPath.subSequence(position, length), mData);
        }
        return mData.build();
    }

    /**
     * Returns how many characters it consumed, trailing marker included. For example, on "a&bc!"
     * it records "cba" with the '!' type and returns 5.
     */
    private static int parseSegment(List<CharSequence> segment, CharSequence keyPath, ImmutableMap.Builder<String, KeyPathType> data) {
        int segmentLength = keyPath.length();
        int charPos; // char index in keyPath
        char pos = 0; // char at the current index in keyPath
        for(charPos = 0; charPos < segmentLength; ++charPos) {
            pos = keyPath.charAt(charPos);
            if(pos == '&' || pos == '?' || pos == '!' || pos == ':' || pos == ',') {
                break;
            }
        }
        segment.add(0, reverse(keyPath.subSequence(0, charPos)));
        // Terminating markers store the joined path with the type given by the marker.
        if(pos == '!' || pos == '?' || pos == ':' || pos == ',') {
            String reversedPath = joiner.join(segment);
            // A marker with no text before it yields an empty key at top level, which is skipped;
            // when nested, it stores the parent's path again.
            if (reversedPath.length() > 0) {
                data.put(reversedPath, KeyPathType.fromCode(pos));
            }
        }
        // Steps past the marker. When no marker was found, this moves one past the end, which the
        // callers treat as finished.
        charPos++;
        if(pos != '?' && pos != ','){
            while(charPos < segmentLength) {
                charPos += parseSegment(segment,
                        keyPath.subSequence(charPos, segmentLength), data);
                // After a child scope, a following ? or , closes this scope too and is consumed;
                // any other character starts another child.
                if(charPos >= segmentLength || !(keyPath.charAt(charPos) == '?' || keyPath.charAt(charPos) == ',')) {
                    continue;
                }
                ++charPos;
                break;
            }
        }
        // for recursion
        segment.remove(0);
        return charPos;
    }

    /**
     * Reverses the character order, then swaps back each reversed surrogate pair so that
     * supplementary characters stay valid. Sequences of length 0 or 1 are returned unchanged.
     */
    private static CharSequence reverse(CharSequence keyPathSegment) {
        int length = keyPathSegment.length();
        if (length <= 1) {
            return keyPathSegment;
        }
        char[] keyPathAsChars = new char[length];
        int lastKeyPathChar = length - 1;
        keyPathAsChars[0] = keyPathSegment.charAt(lastKeyPathChar);
        // Enumerate the CharSequence and place now reversed chars into the new char[].
        for (int segmentCharIndex = 1; segmentCharIndex < length; segmentCharIndex++) {
            keyPathAsChars[segmentCharIndex] = keyPathSegment.charAt(lastKeyPathChar - segmentCharIndex);
            // Keep surrogate pairs in their original order.
            if (Character.isSurrogatePair(
                    keyPathAsChars[segmentCharIndex], keyPathAsChars[segmentCharIndex - 1])) {
                swap(keyPathAsChars, segmentCharIndex - 1, segmentCharIndex);
            }
        }
        return new String(keyPathAsChars);
    }

    private static void swap(char[] charArray, int indexOne, int indexTwo) {
        char holder = charArray[indexOne];
        charArray[indexOne] = charArray[indexTwo];
        charArray[indexTwo] = holder;
    }

}
