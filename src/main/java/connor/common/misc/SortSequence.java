package connor.common.misc;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

//*********************************************************************************************
//* <pre>SortSequence - This is a class for the tabular data sort sequence
//*
//* </pre>
//*********************************************************************************************
public class SortSequence
{
	// Fields
	String errorText = UtilsText.getErrorText(this);
	MessageBox messageBox;
	
	/**
	 * Each entry is [table column index, sort direction]; its position in the vector is its sort
	 * priority, with 0 the highest.
	 */
	Vector<Vector<Integer>> sortSequenceArray = new Vector<Vector<Integer>>();
	
	String applicationName = "";
	String baseDirectory = "";
	SortedProperties dataStoreProperties;
	String propertiesName;
	
	/**
	 * Two digit key suffix: index 3 gives "SortColumn03"; index 100 and above gives three digits.
	 */
	static final NumberFormat NumberFormatSD2 = new DecimalFormat("00");
	
	// Constants
	static final int TableColumnIndexElement = 0;
	static final int SortDirectionElement = 1;
	
	int mode = 0;
	public static final int Mode_SortIndex = 0;
	public static final int Mode_SortIndexArray = 1;

	int[] sortColumns;
	int[] sortIndexes;
	/**
	 * Set only by the constructor taking int[][]; getSortIndexes needs it, so that method is only
	 * usable in Mode_SortIndexArray.
	 */
	int[][] sortIndexArray;
	
	/**************************************************************************************************
	* Constructor for the table sort (with maintain sort info)
	**************************************************************************************************/
	public SortSequence(MessageBox messageBox,
						String applicationName,
						String baseDirectory,
						String propertiesName,
						int[] sortColumns,
						int[] sortIndexes)
	{
		// assign the message box object
		this.messageBox = messageBox;
		
		this.applicationName = applicationName;
		this.baseDirectory = baseDirectory;
		this.propertiesName = propertiesName;
		this.sortColumns = sortColumns;
		this.sortIndexes = sortIndexes;
		
		mode = Mode_SortIndex;
		
		// build the table colum array list used for the sort sequence
		setupSortSequence();
		
		// setup the data store properties
		setupDataStore();
		
		// clean up the properties to prevent duplicates and missing values
		deleteInvalidKeys();
		// Order matters: setupSortSequence must run first because setEntry ignores entries that do
		// not exist yet; stale keys are removed before reading; the integrity check runs last and
		// resets when the stored columns no longer match sortColumns.
		readDataStore();

		checkSortSequenceIntegrity();
	}
	
	/**************************************************************************************************
	* Constructor for the table sort (without maintain sort info)
	**************************************************************************************************/
	public SortSequence(MessageBox messageBox, int[] sortColumns, int[] sortIndexes)
	{
		// assign the message box object
		this.messageBox = messageBox;
		
		this.sortColumns = sortColumns;
		this.sortIndexes = sortIndexes;
		
		mode = Mode_SortIndex;
		
		// build the table colum array list used for the sort sequence
		setupSortSequence();
	}
	
	/**************************************************************************************************
	* Constructor for the table sort (without maintain sort info)
	**************************************************************************************************/
	public SortSequence(MessageBox messageBox, int[] sortColumns)
	{
		// assign the message box object
		this.messageBox = messageBox;
		
		this.sortColumns = sortColumns;
		// Both fields refer to the same array, so getSortIndex returns the column number itself.
		this.sortIndexes = sortColumns;
		
		mode = Mode_SortIndex;
		
		// build the table colum array list used for the sort sequence
		setupSortSequence();
	}
	
	/**************************************************************************************************
	* Constructor for the table sort (with maintain sort info) using sort index arrays
	**************************************************************************************************/
	public SortSequence(MessageBox messageBox,
						String applicationName,
						String baseDirectory,
						String propertiesName,
						int[] sortColumns,
						int[][] sortIndexArray)
	{
		// assign the message box object
		this.messageBox = messageBox;
		
		this.applicationName = applicationName;
		this.baseDirectory = baseDirectory;
		this.propertiesName = propertiesName;
		this.sortColumns = sortColumns;
		this.sortIndexArray = sortIndexArray;
		
		mode = Mode_SortIndexArray;
		
		// build the table colum array list used for the sort sequence
		setupSortSequence();
		
		// setup the data store properties
		setupDataStore();
		
		// clean up the properties to prevent duplicates and missing values
		deleteInvalidKeys();
		readDataStore();

		checkSortSequenceIntegrity();
	}
	
	/**************************************************************************************************
	* Set the sort sequence based on the table column order
	**************************************************************************************************/ 
	public void setupSortSequence()
	{		
		Vector<Integer> newVector;
		
		// clear the complete vector
		sortSequenceArray.clear();
		
		// add each index as its own element in the vector
		for(int i = 0; i < sortColumns.length; i++)
		{
			newVector = new Vector<Integer>();
			newVector.addElement(sortColumns[i]);
			// New entries start with sort direction 0.
			newVector.addElement(0);
			
			sortSequenceArray.addElement(newVector);
		}
	}
	
	/**************************************************************************************************
	* Sets a clicked column to the top of the sort sequence
	**************************************************************************************************/
	public void makeTopElement(int tableColumnIndex, int sortDir)
	{
		// get the sort order and direction of the clicked column
		int sortOrder = getSortOrder(tableColumnIndex);
		
		// The sequence keeps its length: a known column is moved to the top, and an unknown one
		// pushes out the last entry. Example: [3,1,5] clicking 1 gives [1,3,5]; clicking 7 gives
		// [7,3,1].
		if(sortOrder > -1)
		{
			// remove the element from the vector
			sortSequenceArray.removeElementAt(sortOrder);
		}
		else
		{
			// remove the last element
			sortSequenceArray.removeElementAt(sortSequenceArray.size() - 1);
		}
		
		// create the element and add it in to the top of the vector
		Vector<Integer> newVector = new Vector<Integer>();
		newVector.addElement(tableColumnIndex);
		newVector.addElement(sortDir);
		sortSequenceArray.insertElementAt(newVector, 0);
		
		// Persists the whole new order at once; this needs dataStoreProperties, which only the
		// constructors taking a properties name create.
		if(dataStoreProperties != null)
		{
			for(int i = 0; i < sortColumns.length; i++)
			{
				dataStoreProperties.setProperty("SortColumn" + NumberFormatSD2.format(i), String.valueOf(getTableColumnIndex(i)));
				dataStoreProperties.setProperty("SortDirection" + NumberFormatSD2.format(i), String.valueOf(getSortDirection(i)));
			}
			storeDataStore();
		}
	}
	
	/**************************************************************************************************
	* Sets the specified column sequence index
	**************************************************************************************************/
	public void setEntry(int sequenceIndex, int tableColumnNumber, int sortDir)
	{
		Vector<Integer> vector;
	
		// An index past the end is silently ignored.
		if(sequenceIndex < sortSequenceArray.size())
		{
			vector = sortSequenceArray.elementAt(sequenceIndex);
			vector.setElementAt(tableColumnNumber, TableColumnIndexElement);
			vector.setElementAt(sortDir, SortDirectionElement);
		}
	}
	
	/**************************************************************************************************
	* gets the sort indexes
	**************************************************************************************************/
	public int[] getSortIndexes(int sortOrder)
	{
		// Returns {0, 0} when the column or its pointer cannot be resolved.
		int[] result = new int[2];
		int pointer;
		int column;
		
		// get the table column index
		column = getTableColumnIndex(sortOrder);
		// getTableColumnIndex maps -1 to column 0, so -1 here only comes from an entry that holds
		// -1.
		if(column == -1)
		{
			return result;
		}
		
		// if the sort indexes are used get the corresponding row
		pointer = getSortIndexPointer(column);
		
		if(pointer != -1 && pointer <= sortIndexArray.length - 1)
		{
			// get the specific sort indexes
			result = (int[])sortIndexArray[pointer];
		}
		else
		{
			messageBox.addMessage(errorText + " > getSortIndexes - problem with sort indexes");
		}
		
		return result;
	}
	
	/**************************************************************************************************
	* gets the position of the column in the sort columns, -1 if it is not a sort column
	**************************************************************************************************/
	public int getSortIndexPointer(int columnNumber)
	{
		for(int i = 0; i < sortColumns.length; i++)
		{
			if(columnNumber == sortColumns[i])
			{
				return i;
			}
		}
		
		return -1;
	}
	
	/**************************************************************************************************
	* gets the sort index
	**************************************************************************************************/
	public int getSortIndex(int sortOrder)
	{
		int result = -1;
		int pointer;
		int column;
		
		// get the table column index
		column = getTableColumnIndex(sortOrder);
		
		if(column == -1)
		{
			return result;
		}
		
		// if the sort indexes are used get the corresponding row
		pointer = getSortIndexPointer(column);
		
		if(pointer != -1 && pointer <= sortIndexes.length -1)
		{
			// get the specific sort index
			result = (int)sortIndexes[pointer];
		}
		else
		{
			messageBox.addMessage(errorText + " > getSortIndex - problem with sort indexes");
		}
		
		return result;
	}
	
	/**************************************************************************************************
	* Gets the sort direction
	**************************************************************************************************/
	public int getSortDirection(int sequenceIndex)
	{
		// -1 means no sort order and gives direction 0; any other index outside the sequence
		// throws.
		if(sequenceIndex == -1)
		{
			return 0;
		}
		else
		{
			return ((Integer)sortSequenceArray.elementAt(sequenceIndex).elementAt(SortDirectionElement)).intValue();
		}
	}
	
	/**************************************************************************************************
	* Gets the table column number
	**************************************************************************************************/
	public int getTableColumnIndex(int sequenceIndex)
	{
		// -1 gives column 0 rather than -1; any other index outside the sequence throws.
		if(sequenceIndex == -1)
		{
			return 0;
		}
		else
		{
			return ((Integer)sortSequenceArray.elementAt(sequenceIndex).elementAt(TableColumnIndexElement)).intValue();
		}
	}
	
	/**************************************************************************************************
	* Checks if the column is a valid sort column
	**************************************************************************************************/
	public boolean isSortColumnValid(int tableColumnIndex)
	{
		for(int i = 0; i < sortColumns.length; i++)
		{
			if(tableColumnIndex == sortColumns[i])
			{
				return true;
			}
		}
	
		return false;
	}
	
	/**************************************************************************************************
	* Gets the sort order from a given column index
	**************************************************************************************************/
	public int getSortOrder(int tableColumnIndex)
	{
		for(int i = 0; i < sortSequenceArray.size(); i++)
		{
			if(tableColumnIndex == ((Integer)sortSequenceArray.elementAt(i).elementAt(TableColumnIndexElement)).intValue())
			{
				return i;
			}
		}
		
		return -1;
	}
	
	/**************************************************************************************************
	* Is the column a sort column?
	**************************************************************************************************/
	public boolean isSortColumn(int tableColumnIndex)
	{
		for(int i = 0; i < sortColumns.length; i++)
		{
			if(tableColumnIndex == sortColumns[i])
			{
				return true;
			}
		}
	
		return false;
	}
	
	/**************************************************************************************************
	* Get the mode
	**************************************************************************************************/
	public int getMode()
	{
		return mode;
	}
	
	/**************************************************************************************************
	* Gets the number of sort columns
	**************************************************************************************************/
	public int getNumberSortColumns()
	{
		return sortSequenceArray.size();
	}
	
	/**************************************************************************************************
	* Gets the sortSequenceArray data
	**************************************************************************************************/
	public Vector<Vector<Integer>> getSequence()
	{
		return sortSequenceArray;
	}
	
	/**************************************************************************************************
	* Check the sort sequence integrity, reset if data invalid (update and delete columns)
	**************************************************************************************************/
	public void checkSortSequenceIntegrity()
	{
		// check that the sort sequence is the same
		// if the sequence columns does not equal the column sort indexes the sort sequence has to be reset
		// moves up the array
		for(int i = 0; i < sortSequenceArray.size(); i++)
		{
			// Any entry whose column is no longer a sort column resets the whole sequence to
			// defaults.
			if(isSortColumn(sortSequenceArray.elementAt(i).elementAt(TableColumnIndexElement)) == false)
			{
				setupSortSequence();
				break;
			}
		}
		
		// moves down the array
		for(int i = 0; i < sortColumns.length; i++)
		{
			// Any sort column missing from the sequence also resets it; together with the first
			// loop this catches duplicated columns.
			if(getSortOrder(sortColumns[i]) == -1)
			{
				setupSortSequence();
				break;
			}
		}
	}
	
	/**************************************************************************************************
	* Table sort data store handler
	**************************************************************************************************/
	public void setupDataStore()
	{	
		File propFile;
		
		// setup the default properties file (if it does not exist create a new one)
		propFile = new File(baseDirectory + File.separator + "DataStore " + propertiesName + " Sort.properties");
		
		// load the properties
		dataStoreProperties = new SortedProperties();
		FileInputStream inStream = null;
		try 
		{
			// Any IOException, including a missing file, causes the file to be rewritten from the
			// defaults.
			inStream = new FileInputStream(propFile);
			dataStoreProperties.load(inStream);
		}
		catch (IOException e) 
		{
			// reset the properties file
			setDefaultValues();
			storeDataStore();
			System.out.println("Created Data Store file '" + propFile.getPath() + "'");
			return;
		}
		finally
		{
			closeStream(inStream);
		}
	}
	
	/**************************************************************************************************
	* Closes a stream, ignoring any error on close
	**************************************************************************************************/
	private void closeStream(Closeable stream)
	{
		if(stream != null)
		{
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
			}
		}
	}
	
	/**************************************************************************************************
	* Store the properties in the data store
	**************************************************************************************************/
	public void storeDataStore()
	{
		File propFile;
		
		// setup the default properties file
		propFile = new File(baseDirectory + File.separator + "DataStore " + propertiesName + " Sort.properties");
		
		FileOutputStream outStream = null;
		try 
		{
			// write out the properties as a file
			outStream = new FileOutputStream(propFile);
			dataStoreProperties.store(outStream, applicationName + " DataStore " + propertiesName + " Sort");
			outStream.close();
		}
		catch (IOException e) 
		{
			System.out.println("Store Data Store; " + e.getMessage());
		}
		finally
		{
			closeStream(outStream);
		}
	}
	
	/**************************************************************************************************
	* Sets the default values of the properties
	**************************************************************************************************/
	public void setDefaultValues()
	{	
		for(int i = 0; i < sortColumns.length; i++)
		{
			dataStoreProperties.setProperty("SortColumn" + NumberFormatSD2.format(i), String.valueOf(sortColumns[i]));
			dataStoreProperties.setProperty("SortDirection" + NumberFormatSD2.format(i), String.valueOf(0));
		}
	}
	
	/**************************************************************************************************
	* Read the properties from the data store
	**************************************************************************************************/
	public void readDataStore()
	{
		int columnNumber = 0;
		int sortDir = 0;
		
		// assign the properties to the the applications default properties
		for(int i = 0; i < sortColumns.length; i++)
		{
			// When the column key is missing, the default column is used and sortDir keeps the
			// value from the previous row.
			if(UtilsText.isNull(dataStoreProperties.getProperty("SortColumn" + NumberFormatSD2.format(i))) == false)
			{
				// if there is a valid property then get it otherwise keep the default value
				columnNumber = UtilsConv.stringToInt(dataStoreProperties.getProperty("SortColumn" + NumberFormatSD2.format(i)));
				sortDir = UtilsConv.stringToInt(dataStoreProperties.getProperty("SortDirection" + NumberFormatSD2.format(i)));
			}
			else
			{
				// assign the default column number
				columnNumber = sortColumns[i];
			}
			
			setEntry(i, columnNumber, sortDir);
		}
	}
	
	/**************************************************************************************************
	* Delete invalid keys from the data store if they are not passed in from the default keys array
	***************************************************************************************************/
	public void deleteInvalidKeys()
	{	
		// SortedProperties.keys returns a sorted snapshot, so removing keys during this
		// enumeration is allowed.
		Enumeration<Object> keys = dataStoreProperties.keys();
		String key;
		boolean isValid;

		// check the loaded keys against the supported default keys
		while(keys.hasMoreElements())
		{
			isValid = false;
			key = (String)keys.nextElement();
			
			// check the parsed in default keys to see if they are okay
			for(int i = 0; i < sortColumns.length; i++)
			{
				 // Keys match regardless of case; only suffixes 00 to sortColumns.length - 1 are
				 // kept.
				 if(key.equalsIgnoreCase("SortColumn" + NumberFormatSD2.format(i))
				 || key.equalsIgnoreCase("SortDirection" + NumberFormatSD2.format(i)))
				  {
					 isValid = true;
					}
			}
			
			// if not found then delete it
			if(isValid == false)
			{
				dataStoreProperties.remove(key);
			}
		}
		// store the cleaned up properties file in the data store
		storeDataStore();
	}
}

// end of class
