package connor.common.misc;

import java.io.StringReader;
import java.util.Random;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UtilsText implements Constants
   {

   private static final long serialVersionUID = 1L;

   /**
    * Returns true when the drop-down selection differs from the saved value. With nothing selected
    * it reports no change, even if a value was saved.
    */
   public static boolean comboBoxProcess(String newValue, JComboBox ddlBox)
   {
      if(ddlBox.getSelectedItem() == null)
         return false;

   // No value in the object being saved but now there is one
      if(UtilsText.isNull(newValue))
         return true;

   // Value in the object being saved doesn't match the drop-down list value
      if(!newValue.equals((String)ddlBox.getSelectedItem()))
         return true;

      return false;
   }

   public static boolean comboBoxProcess(String newValue, MultiComboBox ddlBox)
   {
      if(ddlBox.getSelectedItem() == null)
         return false;

   // No value in the object being saved but now there is one
      if(UtilsText.isNull(newValue))
         return true;

   // Value in the object being saved doesn't match the drop-down list value
      if(!newValue.equals((String)ddlBox.getSelectedItem()))
         return true;

      return false;
   }

   /**
    * Row -1 means nothing was saved, matching the -1 that getSelectedIndex gives for no selection.
    */
   public static boolean comboBoxProcess(int row, JComboBox ddlBox)
   {
      if(ddlBox.getSelectedIndex() == -1)
         return false;

   // No value in the object being saved but now there is one
      if(row == -1)
         return true;

   // Value in the object being saved doesn't match the drop-down list value
      if(row != ddlBox.getSelectedIndex())
         return true;

      return false;
   }

   public static boolean comboBoxProcess(int row, MultiComboBox ddlBox)
   {
      if(ddlBox.getSelectedIndex() == -1)
         return false;

   // No value in the object being saved but now there is one
      if(row == -1)
         return true;

   // Value in the object being saved doesn't match the drop-down list value
      if(row != ddlBox.getSelectedIndex())
         return true;

      return false;
   }

   /**
    * Null or empty values count as present. Matching ignores case and skips null items.
    */
   public static boolean inDropdownList(JComboBox ddlBox, String value)
   {
      if(isNull(value))
         return true;

      for(int cnt = 0; cnt < ddlBox.getItemCount(); cnt++)
      {
         String boxValue = (String)ddlBox.getItemAt(cnt);
         if(boxValue != null && boxValue.compareToIgnoreCase(value) == 0)
         {
            return true;
         }
      }
      return false;
   }

   public static boolean inDropdownList(MultiComboBox ddlBox, String value)
   {
      if(isNull(value))
         return true;

      for(int cnt = 0; cnt < ddlBox.getItemCount(); cnt++)
      {
         String boxValue = (String)ddlBox.getItemAt(cnt);
         if(boxValue != null && boxValue.compareToIgnoreCase(value) == 0)
         {
            return true;
         }
      }
      return false;
   }

   /**
    * A null field reports no change, and an empty newValue always counts as a change, even against
    * an empty field.
    */
   public static boolean textFieldProcess(String newValue, JTextField textField)
   {
      if(textField == null)
         return false;

   // No value at that time, have one now
      if(isNull(newValue))
         return true;

   // Different value
      if(!newValue.equals(textField.getText()))
         return true;

      return false;
   }

   public static boolean textFieldProcess(String beforeValue, Object afterValue)
   {
      // Null and empty on either side both become this placeholder, so null against an empty field
      // is no change. A literal "Empty" also compares equal to a blank field.
      String defaultValue = "Empty";
      String beforeWork = UtilsText.isNull(beforeValue,defaultValue);
      String afterWork;

      // Any afterValue other than a text field or text area must be a String or null, else the
      // cast throws ClassCastException.
      if(afterValue instanceof JTextField)
         afterWork = UtilsText.isNull(((JTextField)afterValue).getText(),defaultValue);
      else if(afterValue instanceof JTextArea)
         afterWork = UtilsText.isNull(((JTextArea)afterValue).getText(),defaultValue);
      else
         afterWork = UtilsText.isNull(((String)afterValue),defaultValue);


      if(beforeWork.equals(afterWork))
         return false;
      else
         return true;
   }

   /**
    * An empty text area always reports no change, even if a value was saved.
    */
   public static boolean textAreaProcess(String newValue, JTextArea txtArea)
   {
      // No value at all, no change
      if(UtilsText.isNull(txtArea.getText()))
         return false;

      // No value at that time, have one now
      if(isNull(newValue))
         return true;

      // Different value
      if(!newValue.equals(txtArea.getText()))
         return true;

      return false;
   }

   public static boolean checkBoxProcess(boolean newValue, JCheckBox checkBox)
   {
      if(newValue != checkBox.isSelected())
         return true;
      else
         return false;
   }

   public static boolean isBlank(String psTest)
   {
      if(psTest == null || psTest.equals(""))
      {
         return true;
      }

      return false;
   }

   public static boolean isNull(String psTest)
   {
      if(psTest == null || psTest.equals(""))
         return true;
      else
         return false;
   }

   /**
    * The default value counts as empty, as do null and "".
    */
   public static boolean isNullOrDefault(String psTest, String defaultValue)
   {
      if(psTest == null || psTest.equals("") || psTest.equals(defaultValue))
         return true;
      else
         return false;
   }

   public static String isNull(String psTest, String replacement)
   {
      if(psTest == null || psTest.equals(""))
         return replacement;
      else
         return psTest;
   }

   public static boolean isNull(Object object)
   {
      if(object == null)
         return true;
      else
         return false;
   }

   /**
    * A non-null object that is not a String throws ClassCastException.
    */
   public static String isNull(Object object, String replacement)
   {
      if(object == null)
         return replacement;
      else
         return (String)object;
   }

   /**
    * An empty string returns true, and null throws NullPointerException.
    */
   public static boolean isWhitespace(String psTest)
   {
      for(int cnt = 0; cnt < psTest.length(); cnt++)
      {
         if(Character.isWhitespace(psTest.charAt(cnt)) == false)
         {
            return false;
         }
      }
      return true;
   }

   /**
    * Pads with spaces up to pnLength and never truncates, e.g. ("ab", 5) gives "ab   ". The
    * literal text "null" is padded as though empty.
    */
   public static String leftJustify(String psTest, int pnLength)
   {
      String sWork = psTest;
      int nCurrentLength = 0;
      int nLoop;

      if(isNull(psTest))
         nCurrentLength = 0;
      else if(psTest.equals("null"))
         nCurrentLength = 0;
      else
         nCurrentLength = psTest.length();

      for(nLoop = nCurrentLength; nLoop < pnLength; nLoop++)
         sWork = sWork + " ";

      return sWork;
   }

   /**
    * Pads in front instead, e.g. ("ab", 5) gives "   ab".
    */
   public static String rightJustify(String psTest, int pnLength)
   {
      String sWork = psTest;
      int nCurrentLength = 0;
      int nLoop;

      if(isNull(psTest))
         nCurrentLength = 0;
      else if(psTest.equals("null"))
         nCurrentLength = 0;
      else
         nCurrentLength = psTest.length();

      for(nLoop = nCurrentLength; nLoop < pnLength; nLoop++)
         sWork = " " + sWork;

      return sWork;
   }

   public static String addDoubleQuotes(String value)
   {
      return "\"" + value + "\"";
   }

   public static String addSingleQuotes(String value)
   {
      return "'" + value + "'";
   }

   /**
    * Null and empty pass through, and a pnLength beyond the string throws
    * StringIndexOutOfBoundsException.
    */
   public static String left(String psTest, int pnLength)
   {
      if(isNull(psTest))
         return psTest;

      return psTest.substring(0, pnLength);
   }

   /**
    * Keeps the last pnLength characters, e.g. ("abcdef", 2) gives "ef".
    */
   public static String right(String psTest, int pnLength)
   {
      if(isNull(psTest))
         return psTest;

      return psTest.substring(psTest.length() - pnLength, psTest.length());
   }

   public static String toProperCasexxx(String psText)
   {
      StringReader oReader;
      int nChar;
      boolean bCapitalize = true;
      StringBuffer sWork = new StringBuffer();
      // Lower case the entire text to start
      oReader = new StringReader(psText.toLowerCase());
      char cCurrent;
      char cPrevious = 'z';
      int cLast1 = 'z';
      int cLast2 = 'z';

      while(true)
      {
         try
         {
            nChar = oReader.read();
         }
         catch(java.io.IOException e)
         {
            // If a read fails, the input is returned with its original case.
            return psText;
         }

         if(nChar == -1)
         {
            break;
         }

         cCurrent = (char)nChar;

         // Things like space, quote, comma, dash, open paren start a new word
         if(cCurrent == ' ' || cCurrent == '"' || cCurrent == '(' || cCurrent == '.' || cCurrent == '/' || cCurrent == '\\' || cCurrent == ',' || cCurrent == '-' || cCurrent == '\'' || (cPrevious == 'm' && cCurrent == 'c'))
         {
            bCapitalize = true;
            sWork.append(cCurrent);
         }
         // Next word after a delineator is to be capitalized
         else
         {
            if(bCapitalize)
            {
               sWork.append(Character.toUpperCase(cCurrent));
            }
            else
            {
               sWork.append(cCurrent);
            }
            bCapitalize = false;
         }
         cPrevious = cCurrent;
      }

      return sWork.toString();
   }

   public static String toProperCase(String psText)
   {
      StringBuffer sWork = new StringBuffer();
      boolean bCapitalize = true;

      char cLast1 =    'z';   // If there are at least one characters
      char cLast2 =    'z';   // If there are at least two characters
      char cLast3 =    'z';   // If there are at least three characters

      // Lowercasing first leaves case to the rules below, e.g. "O'BRIEN" becomes "O'Brien".
      char[] cText = psText.toLowerCase().toCharArray();

      for(int cnt = 0; cnt < cText.length; cnt++)
      {
         char cNext = cText[cnt];
         if(cnt > 1)
            cLast1 = cText[cnt - 1];
         if(cnt > 2)
            cLast2 = cText[cnt - 2];
         if(cnt > 3)
            cLast3 = cText[cnt - 3];


         // After " mac" or " mc" the c stays lower case but the next letter is capitalized, so
         // "mary macdonald" becomes "Mary MacDonald". The prefix must follow a space, so a name at
         // the very start is not matched.
         if(cLast3 == ' ' && cLast2 == 'm' && cLast1 == 'a' && cNext == 'c')
         {
               bCapitalize = true;
               sWork.append(cNext);
         } else
         if(cLast2 == ' ' && cLast1 == 'm' && cNext == 'c')
         {
            bCapitalize = true;
            sWork.append(cNext);
         }

         // Next word after a delineator is to be capitalized
         else if(cNext == ' ' || cNext == '"' || cNext == '(' || cNext == '.' || cNext == '/' || cNext == '\\' || cNext == ',' || cNext == '-' || cNext == '\'')
         {
            bCapitalize = true;
            sWork.append(cNext);
         }
         else
         {
            if(bCapitalize)
               sWork.append(Character.toUpperCase(cNext));
            else
               sWork.append(cNext);

            bCapitalize = false;
         }
      }

      return sWork.toString();
   }

   public static boolean isVowel(char c)
   {
      switch(c)
      {
         case 'a':
         case 'e':
         case 'i':
         case 'o':
         case 'u':
         case 'A':
         case 'E':
         case 'I':
         case 'O':
         case 'U':
            return true;
         default:
            return false;
      }
   }

   /**
    * Rules are tried in order and the first match wins: "day" gives "days", "city" "cities",
    * "leaf" "leaves", "knife" "knives", "axis" "axes", "church" "churches".
    */
   public static String convToPlural(String word)
   {        // The new, made up plural to return.
      String plural = "";

      // if the word ends in a vowel plus y, then the plural
      // is formed by adding an s.
      if (word.endsWith("y") && word.length() > 1 && isVowel(word.charAt(word.length() -2)))
         plural = word + "s";

      // if the word ends in a consonant plus y, then the plural
      // is formed by changing the y to ies.
      else if (word.endsWith("y") && (word.length() < 2 || ! isVowel(word.charAt(word.length() -2))))
         plural = word.substring(0, word.length() - 1) + "ies";

      // if the word ends in f, then the plural is formed by
      // changing the f to ves
      else if (word.endsWith("f"))
         plural = word.substring(0, word.length() - 1) + "ves";

      // if the word ends in fe, then the plural is formed
      // by changing the fe to ves
      else if (word.endsWith("fe"))
         plural = word.substring(0, word.length() - 2) + "ves";

      else if (word.endsWith("is"))
         plural = word.substring(0, word.length() - 2) + "es";

      // Add an "es" to any noun which ends in "h"
      // However be wary of any words which end in "ah" eg. pizzah
      else if (word.endsWith("h"))
         plural = word + "es";

      // for all other nouns, the plural is formed by adding an s.
      else plural = word + "s";
      return (plural);
   }

   /**
    * Joins with bare commas and no trailing comma, e.g. {"a","b"} gives "a,b". An empty array
    * gives an empty string.
    */
   public static String join(String[] aData)
   {
      StringBuffer sBuf = new StringBuffer();
      for(int nCnt=0; nCnt < aData.length; nCnt++)
      {
         sBuf.append(aData[nCnt]+(nCnt < (aData.length-1) ? "," : ""));
      }

      return sBuf.toString();
   }

      //-----------------------------------------------------------------------------
   // getErrorText
   //
   //     This method is called when an object has been created and the value
   //  getting the value returned an error.
   //-----------------------------------------------------------------------------
   public static String getErrorText(Object value)
   {
      // Returns "ERROR " plus the simple class name, e.g. "ERROR NullPointerException". Null, or a
      // class with no package dot, gives "No Entry".
      if(value != null)
      {
         String sClass = value.getClass().getName();
         int nLoc = sClass.lastIndexOf(".");
         if(nLoc > -1)
         {
            return "ERROR " + sClass.substring(nLoc+1,sClass.length());
         }
      }

      return "No Entry";
   }

   public static int findNumber(String pString, int pnMinLength)
   {
      int nLength = 0;

      // The trailing X closes a digit run that ends the string, so that run is still checked. E.g.
      // ("ab12c345", 3): 12 is too short and is skipped, while 345 is converted and returned. With
      // no run long enough the result is 0.
      String sTest = pString + "X";

      for(int nLoop = 0; nLoop < sTest.length(); nLoop++)
      {
         char cTest = sTest.charAt(nLoop);
         if(Character.isDigit(cTest))
            nLength++;

         if(Character.isDigit(cTest) == false)
         {
            if(nLength >= pnMinLength)
               return UtilsConv.stringToInt(sTest.substring(nLoop - nLength, nLoop));
            else
               nLength = 0;
         }
      }

      return 0;
   }
    /**
     *  Wraps text at spaces or newlines into left-justified HTML.
     *
     * @param text
     * @param maxLength = minimum line length before breaking at the next space
     * @return the wrapped HTML text, or null if the text is blank
     */
    public static String wrapText(String text, int maxLength)
    {
       return wrapText(text, maxLength, SwingConstants.LEFT);
    }

    /**
     *  Wraps text at spaces or newlines into HTML.
     *
     * @param text = text to be broken at spaces or newlines
     * @param maxLength = minimum line length before breaking at the next space
     * @param justify using SwingConstants values
     * @return the wrapped HTML text, or null if the text is blank
     */
    public static String wrapText(String text, int maxLength, int justify)
    {
      String nl = "<br>";
      int len = 0;
      int curr = 0;
      int work = 0;
      int last = 0;
      int brek = 0;
      int newline;
      int space;

      if(UtilsText.isBlank(text))
         return null;

      // A non-positive width returns the text unchanged, without the html wrapper.
      if(maxLength < 1)
         return text;

      len = text.length();
      StringBuffer sb = new StringBuffer(len);

      while(brek<len)
      {
         newline = text.indexOf("\n", curr);
         // The space is searched from curr + maxLength, so a line holds at least maxLength
         // characters unless a newline comes first. The earlier break wins, and with neither found
         // the rest of the text is taken.
         space = text.indexOf(' ', curr+maxLength);

         if(newline > -1 && space > -1)
            brek = Math.min(newline, space);
         else if(newline == -1 && space == -1)
            brek = len;
         else
            brek = Math.max(newline, space);

         sb.append(text.substring(curr, brek));
         sb.append(nl);
         // Stepping past brek drops the space or newline that caused the break. E.g. "aaa bbb ccc"
         // with maxLength 3 gives aaa<br>bbb<br>ccc<br>, so every line, the last included, ends in
         // <br>.
         curr = brek + 1;
      }

      if(justify == SwingConstants.CENTER)
         return "<html><center>" + sb.toString() + "</center></html>";

      else if(justify == SwingConstants.RIGHT)
         return "<html><div align=\"right\">" + sb.toString() + "</div></html>";

      else
         return "<html>" + sb.toString() + "</html>";
    }

/**
 * <p>Creates a random string whose length is the number of characters
 * specified.</p>
 *
 * <p>Characters will be chosen from the set of characters specified
 * by the following criteria.</p>
 *
 * <ul>
 *  <li>The start and end characters.</li>
 *  <li>The set of allowed characters.</li>
 *  <li>Alphabetic characters.</li>
 *  <li>Numeric characters.</li>
 * </ul>
 *
 * <p>If the start and end are both <code>0</code>, <code>start</code> and
 *  <code>end</code> will be set to ' ' and 'z', the ASCII printable
 *  characters, will be used, unless a set of characters is specified.
 *  If start and end are both <code>0</code> and a set of characters is
 *  specified, the characters must be in the range of 'sp' and 'z',
 *  the ASCII printable characters, where 'sp' is the space (32nd ASCII) character.
 * </p>
 *
 *  <p>If set is not <code>null</code>, characters between start and
 *  end are chosen.</p>
 *
 * <p>This method accepts a user-supplied {@link Random}
 * instance to use as a source of randomness. By seeding a single
 * {@link Random} instance with a fixed seed and using it for each call,
 * the same random sequence of strings can be generated repeatedly
 * and predictably.</p>
 *
 * @param count  the length of random string to create
 * @param start  the position in set of chars to start at
 * @param end  the position in set of chars to end before
 * @param letters  only allow letters?
 * @param numbers  only allow numbers?
 * @param chars  the set of chars to choose randoms from.
 *  If <code>null</code>, then it will use the set of all chars.
 * @param random  a source of randomness.
 * @return the random string
 * @throws ArrayIndexOutOfBoundsException if there are not
 *  <code>(end - start) + 1</code> characters in the set array.
 * @throws IllegalArgumentException if <code>count</code> &lt; 0.
 */
public static String random(int count, int start, int end, boolean letters, boolean numbers,
                     char[] chars, Random random)
{
   if (count == 0)
   {
        return "";
    } else if (count < 0)
   {
        throw new IllegalArgumentException(
            "Requested random string length " + count + " is less than 0.");
    }
    // With both bounds 0, letters or digits are drawn from ' ' up to 'z' (end is exclusive, hence
    // 'z' + 1); with neither requested the whole int range is used and the cast to char keeps the
    // low 16 bits.
    if ((start == 0) && (end == 0))
   {
        end = 'z' + 1;
        start = ' ';
        if (!letters && !numbers)
      {
            start = 0;
            end = Integer.MAX_VALUE;
        }
    }

    char[] buffer = new char[count];
    int gap = end - start;

    // The buffer is filled from its last slot down, so count is both the length still needed and
    // the next index; each count++ below undoes the loop's decrement and redraws that slot.
    while (count-- != 0)
   {
        char ch;
        if (chars == null)
      {
            ch = (char) (random.nextInt(gap) + start);
        } else
      {
            // With a char set, start and gap select indexes into chars, e.g. start 2 and end 5
            // draw from chars[2] to chars[4].
            ch = chars[random.nextInt(gap) + start];
        }
        if ((letters && Character.isLetter(ch))
             || (numbers && Character.isDigit(ch))
             || (!letters && !numbers))
      {
            // A surrogate pair needs two slots, so with only slot 0 left the draw is retried.
            // Because filling runs backwards, the high surrogate always lands just before its low
            // surrogate.
            if(ch >= 56320 && ch <= 57343)
         {
                if(count == 0)
            {
                    count++;
                } else
            {
            // low surrogate, insert high surrogate after putting it in
            buffer[count] = ch;
            count--;
            buffer[count] = (char) (55296 + random.nextInt(128));
                    }
            } else if(ch >= 55296 && ch <= 56191)
         {
                if(count == 0)
            {
                    count++;
                } else
            {
            // high surrogate, insert low surrogate before putting it in
            buffer[count] = (char) (56320 + random.nextInt(128));
            count--;
            buffer[count] = ch;
                    }
            } else if(ch >= 56192 && ch <= 56319)
         {
            // private high surrogate, skip it
            count++;
            } else
         {
            buffer[count] = ch;
            }
        } else
      {
            count++;
        }
    }

    return new String(buffer);
}

   public static String getVersionNumber(String moduleName)
   {
      String val = "";
      if(UtilsText.isNull(moduleName))
         return val;

      try
      {
         for(int i=0; i<moduleName.length(); i++)
         {
            char c = moduleName.charAt(i);
            // From each ASCII digit, the text up to the next space is taken with everything but
            // digits and dots removed, and the first such token holding a dot is the version.
            // "Editor 2.4 beta" gives "2.4", but a version at the very end has no following space
            // and gives "".
            if(c > 47 && c < 58)
            {
               int temp = moduleName.indexOf(" ",i);
               if(temp > -1)
               {
                  String test = moduleName.substring(i, temp).replaceAll("[^\\d.]","");
                  if(test.contains(".")) return test;
               }
            }
         }
      } catch (Exception e)
      {
         System.out.println(e);
         e.printStackTrace();
      }

      return val;
   }

   public static String removeVersionNumber(String moduleName)
   {
      String remove = getVersionNumber(moduleName);
      // The double space left where the version was cut out is collapsed, so "Editor 2.4 beta"
      // becomes "Editor beta".
      return moduleName.replace(remove, "").replaceAll("  "," ");
   }

}
