package connor.common.misc;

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
      // The separator is prefixed with a backslash so split reads it literally, since the default
      // "." would otherwise match any character.
      String[] v1Fields = v1.split("\\" + separator);
      String[] v2Fields = v2.split("\\" + separator);
      return compareValues(v1Fields, v2Fields);
   }

   // Only the first field of each version is compared, as text
   private Integer compareValues(String[] v1Fields, String[] v2Fields)
   {
      int i = 0;
      if(i < v1Fields.length)
      {
         return v1Fields[i].compareTo(v2Fields[i]);
      }

      return 0;
   }

}
