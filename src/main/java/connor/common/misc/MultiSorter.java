package connor.common.misc;

import java.util.Collections;
import java.util.List;

/**
 * Sorts a list of rows, each a List, in place by several columns with MultiSorterComparator.
 */
public class MultiSorter
{
	/**
	 * One sort key: the 0-based column position and its order, 0 ascending.
	 */
	public interface SortableColumn
	{
		public int getColumnPosition();

		public int getColumnOrder();
	}

	private List dataList = null;
	private List sortColumns = null;
	private int nullBehavior = 0;
	private boolean caseSensitive = false;

	/**
	 * The rows are sorted in this same list, so the caller reads the result from it.
	 */
	public MultiSorter(List dataList)
	{
		this.dataList = dataList;
	}

	/**
	 * 0 rejects nulls, 1 puts nulls first in ascending order, 2 puts them last.
	 */
	public void setNullBehavior(int nullBehavior) {
		this.nullBehavior = nullBehavior;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public void setSortColumns(List sortColumns) {
		this.sortColumns = sortColumns;
	}

	public void sort()
	{
		Collections.sort(dataList, new MultiSorterComparator(sortColumns, nullBehavior, caseSensitive));
	}
}
