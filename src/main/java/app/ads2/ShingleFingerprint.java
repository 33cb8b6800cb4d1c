/*
 * Builds a fingerprint string from ranked text blocks. The ranks are sorted, and each referenced
 * block is NFKC-normalized, lowercased and split into lines. Each line has its apostrophes
 * rewritten, is tokenized, and yields runs of consecutive words that are added to a set until the
 * limit is reached. Each distinct run is then hashed by the truncating hasher, the hash bytes are
 * appended to one stream, and the holder's string form is returned. Hash order follows HashSet
 * iteration order, not the order the runs were found.
 */
package app.ads2;

import app.parse.AppLogs;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public final class ShingleFingerprint {
    public final DigestBase hasher;

    public final int limit;
    public final int ngramSize;

    /**
     * A subLength above 64 or below 0 falls back to 64, so 100 and -1 both give 64. A sliceSize of
     * 0 or less becomes 1, while maxShingles is kept unchanged.
     */
    public ShingleFingerprint(int maxShingles, int subLength, int sliceSize) {
        this.limit = maxShingles;
        if (subLength > 64 || subLength < 0) {
            subLength = 64;
        }
        if (sliceSize <= 0) {
            this.ngramSize = 1;
        } else {
            this.ngramSize = sliceSize;
        }
        this.hasher = new TruncatedHashFunction(subLength);
    }

    public final String fingerprint(ArrayList<String> rawInputs, ArrayList<RankedItem> ranks) {
        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        Collections.sort(ranks, new RankComparator());
        HashSet<String> shingles = new HashSet<>();
        collect:
        for (int rankIdx = 0; rankIdx < ranks.size(); rankIdx++) {
            RankedItem slot = ranks.get(rankIdx);
            // textIndex must be a valid index into rawInputs, or get throws.
            String block = rawInputs.get(slot.textIndex);
            String normalized = Normalizer.normalize(block, Normalizer.Form.NFKC).toLowerCase(Locale.US);
            String[] lines = normalized.split("\n");
            for (int lineIdx = 0; lineIdx < lines.length; lineIdx++) {
                String token = lines[lineIdx];

                if (token.indexOf("'") != -1) {
                    StringBuilder editor = new StringBuilder(token);
                    boolean changed = false;
                    // The scan starts at 1 and needs two more characters, so an apostrophe that is
                    // the first or last character is left alone. For example, "it's" becomes "it
                    // 's" and "don't" becomes "don t".
                    int pos = 1;
                    while (pos + 2 <= editor.length()) {
                        if (editor.charAt(pos) == '\'') {
                            // a trailing "'s" becomes its own word, any other apostrophe becomes a space
                            if (editor.charAt(pos - 1) != ' '
                                    && (editor.charAt(pos + 1) == 's' || editor.charAt(pos + 1) == 'S')
                                    && (pos + 2 == editor.length()
                                    || editor.charAt(pos + 2) == ' ')) {
                                editor.insert(pos, ' ');
                                // After the insert, the apostrophe sits at pos+1; this step plus
                                // the pos++ below moves past both the apostrophe and the 's'.
                                pos += 2;
                            } else {
                                editor.setCharAt(pos, ' ');
                            }
                            changed = true;
                        }
                        pos++;
                    }

                    String edited = changed ? editor.toString() : null;
                    if (edited != null) {
                        token = edited;
                    }
                }

                String[] words = AppLogs.FunctionArgs.tokenize(token, true);
                // A line with fewer words than ngramSize contributes no shingles.
                if (words.length >= this.ngramSize) {
                    for (int start = 0; start < words.length; start++) {
                        String composite = "";
                        int count = 0;
                        // With ngramSize 2 and words [a, b, c], this gives "a b" and then "b c";
                        // at start 2 only one word remains, so the loop breaks.
                        while (count < this.ngramSize && start + count < words.length) {
                            if (count > 0) {
                                composite = composite.concat(" ");
                            }
                            composite = composite.concat(String.valueOf(words[start + count]));
                            count++;
                        }
                        if (count < this.ngramSize) {
                            break;
                        }
                        shingles.add(composite);
                        // Reaching the limit ends the scan of every remaining line and block.
                        // Because the check follows the add, a limit of 0 or less still admits at
                        // most one shingle.
                        if (shingles.size() >= this.limit) {
                            break collect;
                        }
                    }
                    if (shingles.size() >= this.limit) {
                        break collect;
                    }
                }
            }
        }

        ByteStreamHolder output = new ByteStreamHolder();
        for (String shingle : shingles) {
            try {
                byte[] hashValue = this.hasher.hash(shingle);
                output.stream.write(hashValue);
            } catch (IOException error) {
                AppLogs.FunctionArgs.reportError("Error while writing hash to byteStream", error);
                break;
            }
        }
        return output.toString();
    }
}
