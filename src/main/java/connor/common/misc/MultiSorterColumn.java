package connor.common.misc;

/**
 * One sort key: which list element to compare and in which direction. No setters are provided.
 */
public class MultiSorterColumn implements MultiSorter.SortableColumn
{
	private int columnPosition = 0;
	private int columnOrder = 0;
	private String columnName = null;

	/**
	* Constructor Arguments:
	* columnPosition - the 0-based position of the column in the incoming data list.
	* columnOrder - the order of the column; 0 sorts ascending, any other value descending.
	*
	* columnName is set to null.
	**/
	public MultiSorterColumn(int columnPosition, int columnOrder) {
		this(columnPosition, columnOrder, null);		
	}
	
	/**
	* Constructor Arguments:
	* columnPosition - the 0-based position of the column in the incoming data list.
	* columnOrder - the order of the column; 0 sorts ascending, any other value descending.
	* columnName - a string name for the column.
	**/
	public MultiSorterColumn(int columnPosition, int columnOrder, String columnName) {
		this.columnPosition = columnPosition;
		this.columnOrder = columnOrder;
		this.columnName = columnName;
	}
		
	public int getColumnPosition() {
		return columnPosition;
	}

	public int getColumnOrder() {
		return columnOrder;
	}

	public String getColumnName() {
		return columnName;
	}
}
