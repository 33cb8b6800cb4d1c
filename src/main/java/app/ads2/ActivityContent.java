/*
 * Collects text snippets for one activity and derives a score and hash signatures from them.
 * appendText drops null or short snippets and, under lock, stores each kept snippet in words;
 * viewable ones also go into viewableWords with a matching RankedItem. addContent appends and then
 * calls updateScore. updateScore raises score and refreshes the signatures only when the new score
 * is higher, and only for signature kinds the shared preferences do not opt out of. equals and
 * hashCode both depend only on signature.
 */
package app.ads2;

import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.api.Preconditions;
import ads.display.AdSharedPreferenceManager;
import ads.signals.AdsComponents;

@ParametersAreNonnullByDefault
public final class ActivityContent {
    /**
     * Snippets shorter than this many characters are ignored by appendText.
     */
    public final int contentMinLength;
    /**
     * Counter that updateScore multiplies by fetchIdWeight. It is not changed anywhere in this
     * class.
     */
    public int fetchId;
    public final int fetchIdWeight;
    /**
     * Guards the lists, totalLength, score and the signatures while text is appended and the score
     * is recomputed.
     */
    public final Object lock;
    public final int lengthWeight;
    /**
     * Highest score computed so far. updateScore only ever raises it.
     */
    public int score;
    /**
     * Hash of all words and the basis of equals and hashCode, so a change while the object is in a
     * hash-based collection breaks lookups.
     */
    public String signature;
    public final RollingHashIndexer wordEncoder;
    public final ShingleFingerprint rangeEncoder;
    public int totalLength;
    public int webViewCount;

    public String viewableSignature;
    public String viewableSignatureForVertical;

    public final ArrayList<String> words = new ArrayList<>();
    public final ArrayList<String> viewableWords = new ArrayList<>();
    /**
     * Parallel to viewableWords: each RankedItem stores the index of the viewable snippet it was
     * created with.
     */
    public final ArrayList<RankedItem> viewableRanges;
    public final boolean useFixedScore;

    public ActivityContent(int lengthWeight, int fetchIdWeight, int contentMinLength, int wordEncoderSize,
            int rangeEncoderSize, int rangeEncoderWindow, int rangeEncoderLimit, boolean useFixedScore) {
        super();
        this.lock = new Object();
        ArrayList<RankedItem> arrayList = new ArrayList<RankedItem>();
        this.viewableRanges = arrayList;
        this.totalLength = 0;
        this.fetchId = 0;
        this.webViewCount = 0;
        // The signatures start as empty strings, not null, so hashCode and toString work before
        // the first rescore.
        this.signature = "";
        this.viewableSignature = "";
        this.viewableSignatureForVertical = "";
        this.lengthWeight = lengthWeight;
        this.fetchIdWeight = fetchIdWeight;
        this.contentMinLength = contentMinLength;
        this.useFixedScore = useFixedScore;
        this.wordEncoder = new RollingHashIndexer(wordEncoderSize);
        this.rangeEncoder = new ShingleFingerprint(rangeEncoderSize, rangeEncoderWindow, rangeEncoderLimit);
    }

    // Joins the words with spaces, cut to at most 100 characters.
    public static final String joinWords(ArrayList<String> arrayList, int n) {
        if (arrayList.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : arrayList) {
            stringBuilder.append(string).append(' ');
            // Stops appending once the builder passes 100 characters, so a long list is never
            // fully joined. For example, two 60-character words give 122 characters after the
            // second word and the loop breaks.
            if (stringBuilder.length() <= 100) continue;
            break;
        }
        // Removes the trailing space. The list is non-empty here, so at least one word and space
        // were appended.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        String joined = stringBuilder.toString();
        // A joined text of 100 or more characters is cut to its first 100.
        if (joined.length() < 100) {
            return joined;
        }
        return joined.substring(0, 100);
    }

    public final void addContent(String textContent, boolean isViewable, float startDecay, float endDecay, float decayBase, float decayFactor) {
        // appendText releases the lock before this method takes it again, so the append and the
        // rescore are two separate critical sections.
        this.appendText(textContent, isViewable, startDecay, endDecay, decayBase, decayFactor);
        synchronized (this.lock) {
            // A negative count is only logged; scoring still goes ahead.
            if (this.webViewCount < 0) {
                Preconditions.logError("ActivityContent: negative number of WebViews.");
            }
            this.updateScore();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ActivityContent)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Past the type and identity checks, equality depends only on matching signatures, which
        // keeps it consistent with hashCode.
        String other = ((ActivityContent)obj).signature;
        if (other != null && other.equals(this.signature)) {
            return true;
        }
        return false;
    }

    public final void appendText(String textContent, boolean isViewable, float startDecay, float endDecay, float decayBase, float decayFactor) {
        // For example, with contentMinLength 5 a 4-character snippet is dropped and no state
        // changes.
        if (textContent == null || textContent.length() < contentMinLength) return; // skip null or short text
        synchronized (this.lock) {
            this.words.add(textContent);
            this.totalLength += textContent.length();
            if (isViewable) {
                this.viewableWords.add(textContent);
                // size()-1 is the index of the snippet just added, which links the range to its
                // word.
                RankedItem range = new RankedItem(startDecay, endDecay, decayBase, decayFactor, this.viewableWords.size()-1);
                this.viewableRanges.add(range);
            }
        }
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    // score = lengthWeight * totalLength + fetchIdWeight * fetchId, or fetchIdWeight alone when fixed;
    // signatures are recomputed only when the score grows.
    public final void updateScore() {
        synchronized (this.lock) {
            // Example: lengthWeight 2, totalLength 50, fetchIdWeight 10 and fetchId 3 give 2*50 +
            // 10*3 = 130.
            int totalLength = this.totalLength;
            int fetchCount = this.fetchId;
            int score;
            if (useFixedScore) {
                // In fixed mode the score is constant, so after the first rise later calls never
                // recompute the signatures.
                score = this.fetchIdWeight;
            } else {
                score = totalLength * this.lengthWeight + fetchCount * this.fetchIdWeight;
            }
            // An equal or lower score leaves score and every signature unchanged.
            if (score > this.score) {
                this.score = score;
                // The content-URL opt-out is read again on every rise and skips both word hashes.
                // The vertical opt-out is checked on its own and skips only the range fingerprint.
                boolean lockOptedOut = ((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).isContentUrlOptedOut();
                if (!lockOptedOut) {
                    this.signature = wordEncoder.computeHash(words);
                    this.viewableSignature = wordEncoder.computeHash(viewableWords);
                }

                lockOptedOut = ((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).isContentVerticalOptedOut();
                if (!lockOptedOut)  {
                    this.viewableSignatureForVertical = rangeEncoder.fingerprint(this.viewableWords, this.viewableRanges);
                }
            }
        }
    }


    @Override
    public String toString() {
        int fetchId = this.fetchId;
        int score = this.score;
        int totalLength = this.totalLength;
        // joinWords limits each text to 100 characters, which keeps the output bounded.
        String joinedWords = joinWords(this.words, 100);
        String joinedViewableWords = joinWords(this.viewableWords, 100);
        String string2 = this.signature;
        String string3 = this.viewableSignature;
        String string4 = this.viewableSignatureForVertical;
        // The capacity is 165 plus the lengths of the variable parts, with String.valueOf counting
        // a null as "null".
        StringBuilder stringBuilder = new StringBuilder(165 +
                String.valueOf(joinedWords).length() + String.valueOf(joinedViewableWords).length() +
                String.valueOf(string2).length() + String.valueOf(string3).length() +
                String.valueOf(string4).length());
        stringBuilder.append("ActivityContent fetchId: ");
        stringBuilder.append(fetchId);
        stringBuilder.append(" score:");
        stringBuilder.append(score);
        stringBuilder.append(" total_length:");
        stringBuilder.append(totalLength);

        stringBuilder.append("\n text: ");
        stringBuilder.append(joinedWords);
        stringBuilder.append("\n viewableText").append(joinedViewableWords).append("\n signture: ").append(string2);
        return stringBuilder.append("\n viewableSignture: ").append(string3).append("\n viewableSignatureForVertical: ").append(string4).toString();
    }
}
