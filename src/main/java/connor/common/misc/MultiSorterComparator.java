/*
 * Orders rows, each a List of cells, column by column and returns the first non-zero column
 * result. The columns come from sortColumns, where each entry gives a position and an order (0
 * ascending, else descending). When sortColumns is null, every position of the first row is used
 * in ascending order. Null cells follow nullBehavior, String cells go to compareString and all
 * other cells go to compareObjects.
 */
package connor.common.misc;

import java.text.NumberFormat;
import java.util.Comparator;
import java.util.List;

public class MultiSorterComparator implements Comparator
{
	private List sortColumns = null;
	private int nullBehavior = 0;
	private boolean caseSensitive = false;
	private NumberFormat nf = null;
	
	public MultiSorterComparator(List sortColumns, int nullBehavior, boolean caseSensitive)
	{
		this.sortColumns = sortColumns;
		this.nullBehavior = nullBehavior;
		this.caseSensitive = caseSensitive; 
	
		nf  = NumberFormat.getNumberInstance();
	}
		
    public int compare(Object o1, Object o2) throws ClassCastException
	{
        int compareValue = 0;
		int columnPosition = 0;
		int columnCount = 0;
		int i = 0;
		
		// Both arguments must be Lists; when sortColumns is null, the column count comes from o1
		// alone.
		List elist = (List)o1;
		
		//just sort all columns in the list
		if (sortColumns == null) {
			columnCount = elist.size();
		}
		//sort columns in the order selected in the sortColumns
		else {
			columnCount = sortColumns.size();
		}
		
		// The loop stops at the first column that differs, so earlier sort columns dominate.
		// Positions past the end of either row are skipped, so with sortColumns null, [a, b]
		// against [a, b, c] gives 0.
		for (i=0; ((compareValue == 0) && (i < columnCount)); i++) {
			
			if (sortColumns == null)
				columnPosition = i;
			else
				columnPosition = ((MultiSorter.SortableColumn)sortColumns.get(i)).getColumnPosition();
			
			//if either list does not have this many elements, we skip this column
			if (columnPosition < elist.size() && columnPosition < ((List)o2).size()) {
				
				Object cell1 = null;
				Object cell2 = null;
				
				List elist2 = null;

				elist2 = (List)o2;

				//just sort all columns in the list				
				if (sortColumns == null)
				{
					cell1 = elist.get(columnPosition);
					cell2 = elist2.get(columnPosition);
				}
				//sort columns in the order selected in the sortColumns
				else
				{
					cell1 = elist.get(((MultiSorter.SortableColumn)sortColumns.get(i)).getColumnPosition());
					cell2 = elist2.get(((MultiSorter.SortableColumn)sortColumns.get(i)).getColumnPosition());
				}
				
				// 0 is ascending order
				int columnOrder = 0;
				
				if (sortColumns == null)
					columnOrder = 0;
				else
					columnOrder = ((MultiSorter.SortableColumn)sortColumns.get(i)).getColumnOrder();
										
				// nullBehavior 0 rejects nulls. Otherwise a null cell sorts before a non-null one
				// in ascending order and after it in descending order, and nullBehavior 2 flips
				// that. Any value other than 0 or 2 acts like 1, because only those two are
				// tested.
				if ((cell1 == null) || (cell2 == null)) {
					
					//if nullBehavior is 0 (nulls disallowed) and either cell is null, we throw an exception
					if (nullBehavior == 0) {
						throw new IllegalStateException("Null data values are not valid.");						
					}
					else if ((cell1 == null) && (cell2 != null)) {
						if (columnOrder == 0)
							compareValue = -1;
						else
							compareValue = 1;
							
						if (nullBehavior == 2) {
							compareValue *= -1;
						}
					}
					else if (cell1 != null && cell2 == null) {
						if (columnOrder == 0)
							compareValue = 1;
						else
							compareValue = -1;
							
						if (nullBehavior == 2)
							compareValue *= -1;
					}
					else {
						// both must be null, so we just return 0
						compareValue = 0;
					}
				}
				else if (cell1 instanceof String) {
					compareValue = compareString((String)cell1, (String)cell2, columnOrder);
				}
				else {
					compareValue = compareObjects((Comparable)cell1, (Comparable)cell2, columnOrder);
				}
			}
		}
        return(compareValue);
    }

	/**
	 * A non-zero compareOrder swaps the operands to reverse the result, and caseSensitive chooses
	 * between compareTo and compareToIgnoreCase.
	 */
	public int compareString(String s1, String s2, int compareOrder) 
	{
		int compareValue = 0;
			
		try {
			if (caseSensitive) {
				if (compareOrder == 0)
					compareValue = s1.compareTo(s2);
				else
					compareValue = s2.compareTo(s1);
			}
			else {
				if (compareOrder == 0)
					compareValue = s1.compareToIgnoreCase(s2);
				else
					compareValue = s2.compareToIgnoreCase(s1);
			}
		}
		catch (ClassCastException e) {
			throw e;
		}
		
		return(compareValue);
	}
	
	public int compareObjects(Comparable c1, Comparable c2, int compareOrder) 
	{
		int compareValue = 0;
		
		try {
			if (compareOrder == 0)
				compareValue = c1.compareTo(c2);
			else
				compareValue = c2.compareTo(c1);
		}
		catch (ClassCastException e) {
			throw e;
		}
		
		return(compareValue);
	}
	
	public int getNullBehavior() {
		return nullBehavior;
	}
	public void setNullBehavior(int nullBehavior) {
		// Only 0, 1 and 2 are accepted here, while the constructor stores its value without this
		// check.
		if (nullBehavior == 2 || nullBehavior == 0 || nullBehavior == 1) {
			this.nullBehavior = nullBehavior;
		}
		else {
			throw new IllegalArgumentException("Invalid null behavior.");
		}		
	}
}
