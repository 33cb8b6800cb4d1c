/*
 * Checks WildcardMatcher against whole names. The star matches any run of characters, including
 * none. The question mark matches exactly one character. Bracket sets take ranges and a leading
 * caret for negation, and an unclosed set never matches.
 */
package app.properties;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WildcardMatcherTest {

    static boolean matches(String pattern, String text) {
        // Both start indexes are zero, so the pattern is matched against the text from its first
        // character.
        return new WildcardMatcher(pattern).matchFrom(text.toCharArray(), 0, 0);
    }

    @Test
    public void starAndQuestionMark() {
        assertTrue(matches("*.txt", "notes.txt"));
        assertTrue(matches("*.txt", ".txt"));
        assertFalse(matches("*.txt", "notes.txt.bak"));
        assertTrue(matches("a?c", "abc"));
        assertFalse(matches("a?c", "ac"));
        assertTrue(matches("a*", "a"));
        assertTrue(matches("a*b*c", "aXXbYc"));
        assertFalse(matches("abc", "ab"));
    }

    @Test
    public void sets() {
        assertTrue(matches("[a-c]x", "bx"));
        assertFalse(matches("[a-c]x", "dx"));
        assertTrue(matches("[^a]", "b"));
        assertFalse(matches("[^a]", "a"));
        // The empty set matches any single character, the negated empty set matches none, and
        // "[ab" with no closing bracket fails.
        assertTrue(matches("[]", "z"));
        assertFalse(matches("[^]", "z"));
        assertFalse(matches("[ab", "a"));
    }
}
