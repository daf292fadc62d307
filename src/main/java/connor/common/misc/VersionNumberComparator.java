/*
 * Orders version strings by splitting each on a separator and comparing fields in turn,
 * numerically when both are all digits and as text otherwise; if all shared fields tie, fewer
 * fields sorts first.
 */
package connor.common.misc;

import java.math.BigInteger;
import java.util.Comparator;

public class VersionNumberComparator implements Comparator<String>
{
   String separator = ".";

   public VersionNumberComparator()
   {
   }

   public VersionNumberComparator(String newSeparator)
   {
      separator = newSeparator;
   }

   @Override
   public int compare(String v1, String v2)
   {
      if(v1.equals(v2))
      {
         return 0;
      }
      // Backslash-escaping the separator makes "." split on a literal dot rather than any
      // character.
      String[] v1Fields = v1.split("\\" + separator);
      String[] v2Fields = v2.split("\\" + separator);
      return compareValues(v1Fields, v2Fields);
   }

   // Fields are compared in order, numerically where both fields are numbers, else as text
   private Integer compareValues(String[] v1Fields, String[] v2Fields)
   {
      int i = 0;
      while(i < v1Fields.length && i < v2Fields.length)
      {
         int result = compareField(v1Fields[i], v2Fields[i]);
         if(result != 0)
         {
            return result;
         }
         i++;
      }

      // Example: "1.2" and "1.2.0" tie on both shared fields, so "1.2" sorts first.
      return Integer.compare(v1Fields.length, v2Fields.length);
   }

   private int compareField(String f1, String f2)
   {
      if(f1.matches("\\d+") && f2.matches("\\d+"))
      {
         // BigInteger avoids overflow on long fields; "10" beats "9" here, where text order would
         // not.
         return new BigInteger(f1).compareTo(new BigInteger(f2));
      }
      return f1.compareTo(f2);
   }

}
