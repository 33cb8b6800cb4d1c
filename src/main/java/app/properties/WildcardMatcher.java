package app.properties;

/**
 * Implements a simple wildcard matching algorithm
 */
public class WildcardMatcher
{
  /**
   * Read by matchFrom; call matchFrom(text, 0, 0) to match the whole text.
   */
  public char[] pattern;

  /**
   * Creates a new matcher for the given pattern
   *
   * @param pattern   a pattern that is used to match items, which can contain wildcards
   *                  ('*' and '?') and ranges ('[...]')
   */
  public WildcardMatcher(String pattern)
  {
    this.pattern = pattern.toCharArray();
  }

  /**
   * The recursive method which does the comparison
   *
   * @param searchWord the term to search
   * @param searchPos   the position in the text to start the search
   * @param patternPos   the position in the pattern to start the search
   *
   * @return {@code true} if the string matches the pattern
   */
  public final boolean matchFrom(final char[] searchWord, int searchPos, int patternPos)
  {
    // Literals, '?' and sets are matched in a loop; recursion happens only at each '*'.
    while(true)
    {
      // Loop while we don't find the asterisk
      while(true)
      {
        if(patternPos >= pattern.length)
        {
          // Once the pattern is used up, it matches only if the whole text was consumed as well.
          return searchPos == searchWord.length;
        }
        char patternChar = pattern[patternPos++];
        if(patternChar == '*')
        {
          break;
        }
        if(patternChar == '?')
        {
          if(searchPos >= searchWord.length)
          {
            return false;
          }
          searchPos++;
        }
        else if(patternChar == '[')
        {
          // Check if the searchWord character is in the range
          if(searchPos >= searchWord.length)
          {
            return false;
          }
          char c = searchWord[searchPos++];
          boolean perfectMatch = false;
          char lastMatch = 0;
          boolean rangeNot = false;
          boolean first = true;
          while(true)
          {
            // An unclosed '[' makes the match fail.
            if(patternPos >= pattern.length)
            {
              return false;
            }
            patternChar = pattern[patternPos++];
            // After a character has matched, the rest of the set is only scanned for ']'.
            if(patternChar == ']')
            {
              break;
            }
            else if(!perfectMatch)
            {
              // '^' negates only as the first set character; anywhere else it is a literal.
              if(patternChar == '^' && first)
              {
                rangeNot = true;
                continue;
              }
              else if(patternChar == '-')
              {
                // A range takes the preceding set character as its lower bound: in "[a-c]", 'b'
                // passes 'b' >= 'a' and 'b' <= 'c'. A leading '-' has lower bound 0.
                if(patternPos >= pattern.length)
                {
                  return false;
                }
                patternChar = pattern[patternPos++];
                perfectMatch = c >= lastMatch && c <= patternChar;
                lastMatch = patternChar;
              }
              else
              {
                perfectMatch = c == patternChar;
                lastMatch = patternChar;
              }
            }
            first = false;
          }
          // A set without characters matches any character
          if(first)
          {
            perfectMatch = true;
          }
          // Because '^' leaves first set, "[^]" negates a match-all set and matches no character.
          if(rangeNot)
          {
            if(perfectMatch)
            {
              return false;
            }
          }
          else
          {
            if(!perfectMatch)
            {
              return false;
            }
          }
        }
        else
        {
          if(searchPos >= searchWord.length)
          {
            return false;
          }
          char c = searchWord[searchPos++];
          if(c != patternChar)
          {
            return false;
          }
        }
      }
      // A trailing '*' takes the rest of the text, including none.
      if(patternPos >= pattern.length)
      {
        return true;
      }
      // Tries the rest of the pattern from each text position. The do-while runs once even at the
      // end of the text, so '*' can match nothing.
      do
      {
        if(matchFrom(searchWord, searchPos, patternPos))
        {
          return true;
        }
        searchPos++;
      }
      while(searchPos < searchWord.length);
      return false;
    }
  }
}
