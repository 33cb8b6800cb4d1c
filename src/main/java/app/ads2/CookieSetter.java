/*
 * Handles a cookie event from a property map against the platform CookieManager. The cookie name
 * and the extra attributes both come from flags. A "clear" key rewrites every current cookie as
 * its bare name followed by the attribute flag's text. Otherwise a non-empty "cookie" value is set
 * as-is. The clearing path splits the stored string on ';' and then takes each piece's part before
 * the first '='. That second step is an inlined hasNext/next of the splitter iterator, driven by
 * its state, offset and limit fields.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import ads.signals.AdsComponents;
import app.parse.AppLogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/* Sets a cookie, or clears the existing cookies, from a property map
 */
public final class CookieSetter implements CookieHandler {
    public CookieSetter(final Context context) {
        cookieManager = AdsComponents.instance.platformInfo.getCookieManager(context);
    }

    @Override
    public final void handleEvent(final Map<String, String> properties) {
        // With no cookie manager available, every event is ignored.
        if(cookieManager == null) {
            return;
        }
        // Only the presence of the "clear" key matters; its value is never read.
        final String targetCookies = properties.get("clear");
        if(targetCookies != null) {
            final Flag<String> cookieNameFlag = Flags2.cookieName;
            final String cookieName = FlagsHolder.instance.flags.get(cookieNameFlag);
            final String currentCookies = cookieManager.getCookie(cookieName);
            // With no cookies stored under the flag's name there is nothing to clear.
            if(currentCookies != null) {
                // Example: "a=1;b=2" splits into "a=1" and "b=2", which leads to
                // setCookie(cookieName, "a" + attr) and then setCookie(cookieName, "b" + attr).
                final TextSplitter cookieSplitter = TextSplitter.of(new SingleCharMatcher(';'));
                final DelegateWrapper strategy = cookieSplitter.strategy;
                final SequenceIterator cookieIterator = new SequenceHolder(strategy, cookieSplitter, currentCookies);
                final ArrayList<String> cookieList = new ArrayList<>();
                while (cookieIterator.hasNext()) {
                    cookieList.add((String) cookieIterator.next());
                }
                final List<String> cookies = Collections.unmodifiableList(cookieList);
                for(int i = 0; i < cookies.size(); ++i) {
                    final String nameAndValue = cookies.get(i);
                    // Splits one cookie piece on '='; only the first resulting part is used, as
                    // the cookie's name.
                    final SequenceIterator nameValue = (SequenceIterator) ((SplittingIterable) TextSplitter.of(new SingleCharMatcher('=')).split(nameAndValue)).iterator();

                    // Advances the iterator to the first '='-separated part, which must exist
                    final int state = nameValue.state;
                    // State 4 means a computation is already in progress, and state 0 leads to a
                    // NullPointerException via throw null. State 1 means a value is ready, state 3
                    // means the iterator is exhausted, and any other state requires computing the
                    // next part.
                    if (state == 4) {
                        throw new IllegalStateException();
                    }
                    if (state == 0) {
                        throw null;
                    }
                    boolean hasName = true;
                    if (state != 1) {
                        if (state != 3) {
                            // Marks the iterator as busy while it scans, so reentry hits the
                            // state-4 check above.
                            nameValue.state = 4;
                            final int start = nameValue.offset;
                            String part;
                            while (true) {
                                int end = nameValue.offset;
                                // An offset of -1 means the text is used up, so the iterator is
                                // finished.
                                if (end == -1) {
                                    nameValue.state = 3;
                                    part = null;
                                    break;
                                }
                                final SequenceHolder charIterator = (SequenceHolder) nameValue;
                                final CharMatcher separator = charIterator.source.delegate;
                                final CharSequence text = charIterator.toSplit;
                                final int length = text.length();
                                AppLogs.checkPositionIndex(end, length, "index");
                                // Scans forward from the offset to the next '=', or sets end to -1
                                // when none is left.
                                while (true) {
                                    if (end >= length) {
                                        end = -1;
                                        break;
                                    }
                                    if (separator.matches(text.charAt(end))) {
                                        break;
                                    }
                                    end++;
                                }
                                int nextOffset;
                                // With no separator left, the part runs to the end of the text.
                                // For "sid" without '=', the whole string becomes the name.
                                if (end == -1) {
                                    end = nameValue.toSplit.length();
                                    nameValue.offset = -1;
                                    nextOffset = -1;
                                } else {
                                    nextOffset = end + 1;
                                    nameValue.offset = nextOffset;
                                }
                                // When the next offset equals the start, the scan made no
                                // progress. The offset is stepped by one and the search retried;
                                // stepping past the text's length ends the iteration.
                                if (nextOffset == start) {
                                    nextOffset++;
                                    nameValue.offset = nextOffset;
                                    if (nextOffset > nameValue.toSplit.length()) {
                                        nameValue.offset = -1;
                                    }
                                    continue;
                                }
                                if (start < end) {
                                    nameValue.toSplit.charAt(start);
                                }
                                if (start < end) {
                                    nameValue.toSplit.charAt(end - 1);
                                }
                                int limit = nameValue.limit;
                                // A limit of 1 makes this the last part, spanning the rest of the
                                // text; otherwise the remaining limit is reduced by one.
                                if (limit == 1) {
                                    end = nameValue.toSplit.length();
                                    nameValue.offset = -1;
                                    if (end > start) {
                                        nameValue.toSplit.charAt(end - 1);
                                    }
                                } else {
                                    limit--;
                                    nameValue.limit = limit;
                                }
                                part = nameValue.toSplit.subSequence(start, end).toString();
                                break;
                            }
                            // The computed part is cached, so the next() call below returns it;
                            // state 1 marks it ready.
                            nameValue.nextValue = part;
                            if (nameValue.state != 3) {
                                nameValue.state = 1;
                            } else {
                                hasName = false;
                            }
                        } else {
                            hasName = false;
                        }
                    }
                    // Reached only when the iterator is exhausted, meaning the piece yielded no
                    // first part.
                    if (!hasName) {
                        throw new IndexOutOfBoundsException(
                                "position (0) must be less than the number of elements that remained (" + 0 + ")");
                    }
                    final String name = (String) nameValue.next();

                    final Flag<String> attrFlag = Flags2.cookieAttributes;
                    final String cookieAttr = FlagsHolder.instance.flags.get(attrFlag);
                    // Every existing cookie is rewritten under the same flag-provided name, using
                    // its bare name plus the flag's attribute string.
                    cookieManager.setCookie(cookieName, name + cookieAttr);
                }
            }
        } else {
            final String newCookie = properties.get("cookie");
            // A missing or empty "cookie" value leaves the stored cookies untouched.
            if(TextUtils.isEmpty(newCookie)) {
                return;
            }
            final Flag<String> cookieNameFlag = Flags2.cookieName;
            final String cookieName = FlagsHolder.instance.flags.get(cookieNameFlag);
            cookieManager.setCookie(cookieName, newCookie);
        }
    }

    public final CookieManager cookieManager;
}
