package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.MultiSorter;
import connor.common.misc.MultiSorterColumn;
import connor.common.misc.SortSequence;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;
import connor.common.sql.SQLmisc;
import connor.common.sql.SQLstring;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// ########################### ----- GENERAL USE SUBROUTINES ----- ########################################    

public class SurveyorCommonMethods extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys {
	/**
	 * Lists in this class are Vectors of row Vectors with a fixed column layout per list.
	 * Overloads taking a row index address rows by position. Overloads taking a selection column
	 * search for rows whose cell equals the value: getters return the first match and setters
	 * update every match.
	 */
	private static final long serialVersionUID = 1L;

	String errorText = UtilsText.getErrorText(this);
	
	MessageBox messageBox;
	
	NumberFormat numberFormatDP0;
	NumberFormat numberFormatDP1;
	NumberFormat numberFormatDP2;
	NumberFormat numberFormatDP4;
	
	/**
	 * The formats are set up here, before any label is built. Database methods report errors to
	 * messageBox instead of throwing.
	 */
	public SurveyorCommonMethods(MessageBox newMessageBox) {
		messageBox = newMessageBox;
		
		setNumberFormats();

	} // public SurveyorCommonMethods(MessageBox newMessageBox)
	
	/**
	 * Set Locale changed.
	 */	
	public void setLocaleChanged() {
		setNumberFormats();

	} // END public void setLocaleChanged().
	
	/**
	 * Set Number formats.
	 */		
	public void setNumberFormats() {       

		// Each format is rebuilt from the current default locale, and setLocaleChanged calls this
		// method. Labels built after a locale change use the new separators. Equal minimum and
		// maximum fraction digits keep trailing zeros, so 2 with DP2 gives "2.00". Rounding is
		// half-even, so 2.5 with DP0 gives "2". Grouping applies, so 1234.5 with DP1 gives
		// "1,234.5" in an English locale.
		numberFormatDP0 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP0.setMaximumFractionDigits(0);
		numberFormatDP0.setMinimumFractionDigits(0);

		numberFormatDP1 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP1.setMaximumFractionDigits(1);
		numberFormatDP1.setMinimumFractionDigits(1);

		numberFormatDP2 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP2.setMaximumFractionDigits(2);
		numberFormatDP2.setMinimumFractionDigits(2);

		numberFormatDP4 = NumberFormat.getInstance(Locale.getDefault());
		numberFormatDP4.setMaximumFractionDigits(4);
		numberFormatDP4.setMinimumFractionDigits(4);

	} // END public void setNumberFormats().
	
	/**
	 * Get Home Directory.
	 *
	 * @return Home directory string
	 */	
	public String getHomeDirectory() {
		// "No Entry" is returned for any system whose name contains neither "Windows" nor "Mac".
		// Windows gets the bare drive "C:" without a separator.
		String homeDir = "No Entry";
		String osName = System.getProperty("os.name");
			
		if (osName.contains("Windows")) {
			homeDir = "C:";
		} else if (osName.contains("Mac")) {
			homeDir = System.getProperty("user.home");
		} // if (osName.contains("Windows"))

		return homeDir;
	} // END public String getHomeDirectory().
	
	/**
	 * Get network UNC path.
	 *
	 * @param  networkPath Network path
	 * @return UNC path
	 */	
	public String getNetworkUNCpath(String networkPath) {
		// This runs the Windows "net use" command and replaces a leading mapped drive with the
		// share it points to. Example: "Z:\reports\a.xls" with a line mapping Z: to \\server\share
		// gives "\\server\share\reports\a.xls". On any exception the error is logged and the path
		// is returned as far as it has been rewritten. This includes a platform without the
		// command and a path shorter than two characters.
		Process p = null;
		try  {
		    String s;
		    p = Runtime.getRuntime().exec("net use");
		    InputStream stdin = p.getInputStream();
		    InputStreamReader isr = new InputStreamReader(stdin);
		    BufferedReader br = new BufferedReader(isr);
		    String lsFilePath = null;
		    String UNCpath = null;
		    // Every output line is tested. After one replacement the path starts with the share,
		    // so a later line for the same drive no longer matches its first two characters.
		    while ((s = br.readLine()) != null) {
		        // Splitting on runs of whitespace puts the drive at index 1 and the share at index
		        // 2 whether or not the line starts with a status word. A line that starts with
		        // blanks yields an empty first token. Example: "OK   Z:   \\server\share
		        // Microsoft Windows Network" gives [OK, Z:, \\server\share, ...]. replace() swaps
		        // every occurrence of the two-character drive text, not only the leading one.
		        String[] itemSplit = s.split("\\s+"); 
		        // The drive letter and the UNC path make up positions 1 and 2 in each "net use" line.
		        if (itemSplit.length > 2 && itemSplit[1].equals(networkPath.substring(0,2))) {
		            // Replace the drive letter with the UNC path
		            networkPath = networkPath.replace(itemSplit[1], itemSplit[2]);
		        } // if (itemSplit.length > 2 && itemSplit[1].equals(networkPath.substring(0,2)))
		    } // while ((s = br.readLine()) != null)

		} catch (Exception e) {
			messageBox.addMessage  (errorText + " > getNetworkUNCpath: " + e);
		} finally {
			if (p != null) {
				try {
					p.getInputStream().close();
					p.getOutputStream().close();
					p.getErrorStream().close();
				} catch (IOException e) {
					messageBox.addMessage  (errorText + " > getNetworkUNCpath: " + e);
				} // END try-catch
				p.destroy();
			} // if (p != null)
		} // END try-catch-finally
		
		return networkPath;
	} // public String getNetworkUNCpath(String path).
	
	/**
	 * Get item from indexed list.
	 *
	 * @param  selectionList  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return int Row containing item found
	 */	
	public int getListArrayIndex(Vector<Vector<Object>> selectionList, int listSelectionColumn, int listSelectionIndex) {
		// Returns the first matching row, or -1. The cell must be an Integer; the cast unboxes it,
		// so values are compared, and a null cell throws NullPointerException.
		int listArrayIndex = -1;

		for (int nRow = 0; nRow < selectionList.size(); nRow++) {
			Vector<Object> nComboRow = selectionList.elementAt(nRow);

			if (((Integer) nComboRow.elementAt(listSelectionColumn)) == listSelectionIndex) {
				listArrayIndex = nRow;
				break;
			} // if (comboRow.get(0) == listArrayIndex)
		} // for (int Row =	0 ; Row < rowCount; Row++)

		return listArrayIndex;
	} // END public int getListArrayIndex(Vector<Vector<Object>> selectionList, int listSelectionColumn, int listSelectionIndex).

	/**
	 * Get item from indexed list with floating point.
	 *
	 * @param  selectionList  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return int Row containing item found
	 */	
	public int getListArrayIndex(Vector<Vector<Object>> selectionList, int listSelectionColumn, double listSelectionIndex) {
		// Exact double equality: a cell holding 0.1 + 0.2 does not match 0.3.
		int listArrayIndex = -1;

		for (int nRow = 0; nRow < selectionList.size(); nRow++) {
			Vector<Object> nComboRow = selectionList.elementAt(nRow);

			if (((Double) nComboRow.elementAt(listSelectionColumn)) == listSelectionIndex) {
				listArrayIndex = nRow;
				break;
			} // if (comboRow.get(0) == listArrayIndex)
		} // for (int Row =	0 ; Row < rowCount; Row++)

		return listArrayIndex;
	} // END public int getListArrayIndex(Vector<Vector<Object>> selectionList, int listSelectionColumn, double listSelectionIndex)
	
	/**
	 * Get item from indexed list of integers.
	 *
	 * @param  selectionList  Selection list to be searched
	 * @param  listSelectionColumn  Column 1 to be searched
	 * @param  listSelectionIndex Item 1 to be found
	 * @param  columnKey Column 2 to be searched
	 * @param  recordKey Item 2 to be found
	 * @return int Row containing item found
	 */		
	public int getListArrayIndex(Vector<Vector<Object>> selectionList, int listSelectionColumn, int listSelectionIndex, int columnKey, int recordKey) {
		// Both cells must match in the same row, and the first such row wins.
		int listArrayIndex = -1;

		for (int nRow = 0; nRow < selectionList.size(); nRow++) {
			Vector<Object> nComboRow = selectionList.elementAt(nRow);

			if (((Integer) nComboRow.elementAt(listSelectionColumn)) == listSelectionIndex &&
				((Integer) nComboRow.elementAt(columnKey) == recordKey)) {
				listArrayIndex = nRow;
				break;
			} // if (comboRow.get(0) == listArrayIndex)
		} // for (int Row =	0 ; Row < rowCount; Row++)

		return listArrayIndex;
	} // END public int getListArrayIndex(Vector<Vector<Object>> selectionList,
	  //     		                              int listSelectionColumn,
	  //     		                              int listSelectionIndex,
	  //                                         int columnKey,
	  //	                                        int recordKey)
	
	/**
	 * Get String value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return String Value contained in item found
	 */		
	public String getListValueString(Vector<Vector<Object>> listArray, int listSelectionColumn, int listSelectionIndex) {
		// listSelectionIndex is a row position here, not a key. "No Entry" comes back for an empty
		// list, for -1 and for a row past the end.
		String listArrayValue = "No Entry";

		if (listArray.size() != 0 && listArray.size() > listSelectionIndex && listSelectionIndex != -1) {
			Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listSelectionIndex);
			listArrayValue = (String) listRow.elementAt(listSelectionColumn);
		} // if (listArray.size() != 0 && listArray.size() > listSelectionIndex && listSelectionIndex != -1)

		return listArrayValue;
	} // END public String getListValueString(Vector<Vector<Object>> listArray,
	  //	                                      int                     listSelectionColumn,
	  //                                          int                     listSelectionIndex)

	/**
	 * Set String value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be set
	 * @param  listArrayValue String value to be set
	 * @param  listArrayIndex Row to be set
	 */	
	public void setListValueString(Vector<Vector<Object>> listArray, int listArrayColumn, String listArrayValue, int listArrayIndex) {

		if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1) {
 			return;
		} // if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1)

		Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listArrayIndex);
		listRow.setElementAt(listArrayValue, listArrayColumn);

	} // END public void setListValueString(Vector<Vector<Object>> listArray,
		                                 //	int listArrayColumn,
	                                     //  String listArrayValue,
	                                     //  int listArrayIndex).

	/**
	 * Set String value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be set
	 * @param  listArrayValue String value to be set
	 * @param  listSelectionColumn Column to be searched
	 * @param  listSelectionIndex Item to be found
	 */		
	public void setListValueString(Vector<Vector<Object>> listArray, int listArrayColumn, String listArrayValue, int listSelectionColumn, int listSelectionIndex) {
		
        // Every row with the key is updated, not only the first.
        for (int row = 0; row < listArray.size(); row++) {
            Vector<Object> rowData = listArray.elementAt(row); 

            if (((Integer) rowData.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	rowData.setElementAt(listArrayValue, listArrayColumn);
            } // if (((Integer) rowData.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int row = 0; row < listArray.size(); row++)

	} // END public void setListValueString(Vector<Vector<Object>> listArray,
		                                 //	int listArrayColumn,
	                                     //  String listArrayValue,
	                                     //  int listSelectionColumn,
	                                     //  int listSelectionIndex).

	/**
	 * Get integer value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return int Value contained in item found
	 */		
	public int getListValueInt(Vector<Vector<Object>> listArray,
		                       int listSelectionColumn,
		                       int listSelectionIndex) {
		
		// -1 comes back both for an invalid row and for a stored -1.
		if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1) {
 			return -1;
		} // if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1)

		int listRowValue = -1;
		
		Vector<Object> tempList = (Vector<Object>) listArray.elementAt(listSelectionIndex);
		listRowValue = (Integer) tempList.elementAt(listSelectionColumn);

		return listRowValue;
	} // END public int getListValueInt(Vector<Vector<Object>> listArray,
	  //	                                 int listSelectionColumn,
	  //                                     int listSelectionIndex)

	/**
	 * Get double floating point at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return double Value contained in item found
	 */		
	public double getListValueDouble(Vector<Vector<Object>> listArray,
		                             int listSelectionColumn,
		                             int listSelectionIndex) {
		
		// -1 comes back both for an invalid row and for a stored -1.0.
		if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1) {
 			return -1;
		} // if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1)

		double listRowValue = -1;
		
		Vector<Object> tempList = (Vector<Object>) listArray.elementAt(listSelectionIndex);
		listRowValue = (Double) tempList.elementAt(listSelectionColumn);

		return listRowValue;
	} // END public double getListValueDouble(Vector<Vector<Object>> listArray,
	  //	                                     int listSelectionColumn,
	  //                                         int listSelectionIndex)

	/**
	 * Set double floating point value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be set
	 * @param  listArrayValue Double value to be set
	 * @param  listArrayIndex Row to be set
	 */		
	public void setListValueDouble(Vector<Vector<Object>> listArray,
                                    int listArrayColumn,
                                    double listArrayValue,
                                    int listArrayIndex) {

		if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1) {
 			return;
		} // if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1)

		Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listArrayIndex);
		listRow.setElementAt(new Double(listArrayValue), listArrayColumn);

	} // END public void setListValueDouble(Vector<Vector<Object>> listArray,
    //	                                  int listArrayColumn,
    //                                    double listArrayValue,
    //                                    int listArrayIndex).

	/**
	 * Get double floating point value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return double Value contained in item found
	 */		
	public double getListValueDouble(Vector<Vector<Object>> listArray,
									 int listValueColumn,
		                             int listSelectionColumn,
		                             int listSelectionIndex) {
		
        // Returns 0 when no row has the key, and 0 is also a valid stored value.
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	return (Double) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return 0;
	} // END public double getListValueDouble(Vector<Vector<Object>> listArray,
	  //	                                     int listValueColumn,
	  //	                                     int listSelectionColumn,
	  //                                         int listSelectionIndex)

	/**
	 * Get double floating point value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionValue Item to be found
	 * @return double Value contained in item found
	 */		
	public double getListValueDouble(Vector<Vector<Object>> listArray,
									 int listValueColumn,
		                             int listSelectionColumn,
		                             String listSelectionValue) {
		
        // Matching ignores case. A null cell in the search column throws NullPointerException.
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionValue)) {
            	return (Double) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionValue))
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return 0;
	} // END public double getListValueDouble(Vector<Vector<Object>> listArray,
	  //	                                     int listValueColumn,
	  //	                                     int listSelectionColumn,
	  //                                         String listSelectionValue)

	/**
	 * Set double floating point value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column to be set
	 * @param  listValue Double Value to be set
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 */		
	public void setListValueDouble(Vector<Vector<Object>> listArray,
								   int listValueColumn,
								   double listValue,
								   int listSelectionColumn,
								   int listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	 tempList.setElementAt(new Double(listValue), listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

	} // END public void setListValueDouble(Vector<Vector<Object>> listArray,
	  //	                                  int listValueColumn,
	  //	                                  double listValue,
	  //	                                  int listSelectionColumn,
	  //                                      int listSelectionIndex)

	/**
	 * Get integer value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return int Value contained in item found
	 */	
	public int getListValueInt(Vector<Vector<Object>> listArray,
							   int listValueColumn,
	                           int listSelectionColumn,
	                           int listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	return (Integer) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return 0;
	} // END public int getListValueInt(Vector<Vector<Object>> listArray,
	  //	                                 int listValueColumn,
	  //	                                 int listSelectionColumn,
	  //                                     int listSelectionIndex)

	/**
	 * Get integer value at specified row in indexed string list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionValue Item to be found
	 * @return int Value contained in item found
	 */			
	public int getListValueInt(Vector<Vector<Object>> listArray,
							   int listValueColumn,
	                           int listSelectionColumn,
	                           String listSelectionValue) {
		
        // This text-key overload returns -1 on no match, while the int-key overload above returns
        // 0.
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionValue)) {
            	return (Integer) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionValue))
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return -1;
	} // END public int getListValueInt(Vector<Vector<Object>> listArray,
	  //	                                 int listValueColumn,
	  //	                                 int listSelectionColumn,
	  //                                     String listSelectionValue)

	/**
	 * Get long integer value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return long Value contained in item found
	 */		
	public long getListValueLong(Vector<Vector<Object>> listArray,
                                 int listSelectionColumn,
                                 int listSelectionIndex) {
		
		// Returns 0 for an empty list, for -1 or for a row past the end.
		if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1) {
 			return 0;
		} // if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1)

		Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listSelectionIndex);

		return (Long) listRow.elementAt(listSelectionColumn);

	} // END public long getListValueLong(Vector<Vector<Object>> listArray,
	  //	                                  int listSelectionColumn,
	  //                                      int listSelectionIndex).

	/**
	 * Get long integer value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return long Value contained in item found
	 */	
	public long getListValueLong(Vector<Vector<Object>> listArray,
								 int listValueColumn,
	                             int listSelectionColumn,
	                             int listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	return (Long) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return 0;
	} // END public long getListValueLong(Vector<Vector<Object>> listArray,
	  //	                                  int listValueColumn,
	  //	                                  int listSelectionColumn,
	  //                                      int listSelectionIndex)

	/**
	 * Get long integer value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionText Item to be found
	 * @return long Value contained in item found
	 */	
	public long getListValueLong(Vector<Vector<Object>> listArray,
								 int listValueColumn,
	                             int listSelectionColumn,
	                             String listSelectionText) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText)) {
            	return (Long) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText))
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return 0;
	} // END public long getListValueLong(Vector<Vector<Object>> listArray,
	  //	                                  int listValueColumn,
	  //	                                  int listSelectionColumn,
	  //                                      String listSelectionText)

	/**
	 * Get string value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return String Value contained in item found
	 */	
	public String getListValueString(Vector<Vector<Object>> listArray,
								     int listValueColumn,
	                                 int listSelectionColumn,
	                                 int listSelectionIndex) {
		
        // "No Entry" on no match is the same text as a stored "No Entry".
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	return (String) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return "No Entry";
	} // END public String getListValueString(Vector<Vector<Object>> listArray,
	  //	                                      int listValueColumn,
	  //	                                      int listSelectionColumn,
	  //                                          int listSelectionIndex)

	/**
	 * Get string value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return String Value contained in item found
	 */	
	public String getListValueString(Vector<Vector<Object>> listArray,
								     int listValueColumn,
	                                 int listSelectionColumn,
	                                 String listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionIndex)) {
            	return (String) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionIndex))
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return "No Entry";
	} // END public String getListValueString(Vector<Vector<Object>> listArray,
	  //	                                      int listValueColumn,
	  //	                                      int listSelectionColumn,
	  //                                          String listSelectionIndex)
	
	/**
	 * Get string value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @param  flagColumn Column containing value to be evaluated
	 * @param  flagSelection Value to be evaluated
	 * @return String Value contained in item found
	 */	
	public String getListValueString(Vector<Vector<Object>> listArray,
								     int listValueColumn,
	                                 int listSelectionColumn,
	                                 String listSelectionIndex,
	                                 int flagColumn,
	                                 boolean flagSelection) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            // The flag cell must hold a Boolean, and its value must equal flagSelection as well as
            // the text matching.
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionIndex) &&
            	((Boolean) tempList.elementAt(flagColumn)).booleanValue() == flagSelection) {
            	return (String) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionIndex) &&
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return "No Entry";
	} // END public String getListValueString(Vector<Vector<Object>> listArray,
	  //	                                      int listValueColumn,
	  //	                                      int listSelectionColumn,
	  //                                          String listSelectionIndex,
	  //                                          int flagColumn,
	  //                                          boolean flagSelection)

	/**
	 * Get boolean value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column containing desired value
	 * @param  listSelectionIndex Row to be read
	 * @return boolean Value contained in item found
	 */	
	public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	                                   int listSelectionColumn,
	                                   int listSelectionIndex) {
		
		// false comes back for an invalid row as well as for a stored false.
		if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1) {
 			return false;
		} // if (listArray.size() == 0 || listArray.size() <= listSelectionIndex || listSelectionIndex == -1)

		Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listSelectionIndex);

		return (Boolean) listRow.elementAt(listSelectionColumn);

	} // END public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	  //	                                        int listSelectionColumn,
	  //                                            int listSelectionIndex).

	/**
	 * Get boolean value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return boolean Value contained in item found
	 */	
	public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	                                   int listValueColumn,
	                                   int listSelectionColumn,
	                                   int listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
            	return (Boolean) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return false;
	} // END public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	  //	                                        int listValueColumn,
	  //	                                        int listSelectionColumn,
	  //                                            int listSelectionIndex)

	/**
	 * Get boolean value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionText Item to be found
	 * @return boolean Value contained in item found
	 */	
	public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	                                   int listValueColumn,
	                                   int listSelectionColumn,
	                                   String listSelectionText) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
            if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText)) {
            	return (Boolean) tempList.elementAt(listValueColumn);
            } // if (((String) tempList.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText))
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		return false;
	} // END public boolean getListValueBoolean(Vector<Vector<Object>> listArray,
	  //	                                        int listValueColumn,
	  //	                                        int listSelectionColumn,
	  //                                            String listSelectionText)

	/**
	 * Set boolean value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be set
	 * @param  listArrayValue Boolean value to be set
	 * @param  listArrayIndex Row to be set
	 */	
	public void setListValueBoolean(Vector<Vector<Object>> listArray,
	                                int listArrayColumn,
	                                boolean listArrayValue,
	                                int listArrayIndex) {

		if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1) {
 			return;
		} // if (listArray.size() == 0 || listArray.size() <= listArrayIndex || listArrayIndex == -1)

		Vector<Object> listRow = (Vector<Object>) listArray.elementAt(listArrayIndex);
		listRow.setElementAt(new Boolean(listArrayValue), listArrayColumn);

	} // END public void setListValueBoolean(Vector<Vector<Object>> listArray,
	  //	                                   int listArrayColumn,
	  //                                       boolean listArrayValue,
	  //                                       int listArrayIndex).

	/**
	 * Set boolean value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column to be set
	 * @param  listValue Value to be set
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 */	
	public void setListValueBoolean(Vector<Vector<Object>> listArray,
                                    int listValueColumn,
                                    boolean listValue,
                                    int listSelectionColumn,
                                    int listSelectionIndex) {
		
        // Every row with the key is updated.
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
        	if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
        		tempList.setElementAt(new Boolean(listValue), listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

	} // END public void setListValueBoolean(Vector<Vector<Object>> listArray,
	  //	                                   int listValueColumn,
	  //	                                   boolean listValue,
	  //	                                   int listSelectionColumn,
	  //                                       int listSelectionIndex).

	/**
	 * Get date value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listValueColumn  Column containing desired value
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionIndex Item to be found
	 * @return Date Value contained in item found
	 */	
	public Date getListValueDate(Vector<Vector<Object>> listArray,
			                     int listValueColumn,
                                 int listSelectionColumn,
                                 int listSelectionIndex) {
		
        for (int rowData = 0; rowData < listArray.size(); rowData++) {
        	Vector<Object> tempList = (Vector<Object>) listArray.elementAt(rowData);
        	
        	if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex) {
        		return (Date) tempList.elementAt(listValueColumn);
            } // if (((Integer) tempList.elementAt(listSelectionColumn)).intValue() == listSelectionIndex)
		} // for (int rowData = 0; rowData < listArray.size(); rowData++)

		// null when no row has the key.
		return null;
	} // END public Date getListValueDate(Vector<Vector<Object>> listArray,
	  //	                               int listValueColumn,
	  //	                               int listSelectionColumn,
	  //                                   int listSelectionIndex).

	/**
	 * Get row containing specified text in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn  Column to be searched
	 * @param  listSelectionText Item to be found
	 * @return int Row containing item found (-1 if no item found)
	 */	
	public int getListArrayIndex(Vector<Vector<Object>> listArray,
				                 int listSelectionColumn,
			                     String listSelectionText) {
		
		// A null list returns -1. Cells that are not Strings are skipped, so mixed-type columns do
		// not throw here.
		if (listArray != null) {
			for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++) {
	        	Vector<Object> listRow = (Vector<Object>) listArray.elementAt(rowIndex);
				
	        	if (listRow.elementAt(listSelectionColumn) instanceof String) {
	        		if (((String) listRow.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText)) {
	        			return rowIndex;
					} // if (((String) listRow.elementAt(listSelectionColumn)).equalsIgnoreCase(listSelectionText))
	        	} // if (listRow.elementAt(listSelectionColumn) instanceOf String)
	        } // for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++)
		} // if (listArray != null)
		
		return -1;
	} // END public int getListArrayIndex(Vector<Vector<Object>> listArray,
	  //	                                  int listSelectionColumn,
	  //          						      String listSelectionText)

	/**
	 * Get row at specified index in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn1  Column 1 to be searched
	 * @param  listSelectionText1 Item 1 to be found
	 * @param  listSelectionColumn2  Column 2 to be searched
	 * @param  listSelectionText2 Item 2 to be found
	 * @return int Row at specified index
	 */	
	public int getListArrayIndex(Vector<Vector<Object>> listArray,
                                 int listSelectionColumn1,
	                             String listSelectionText1,
	                             int listSelectionColumn2,
	                             String listSelectionText2) {
		
		if (listArray != null) {
			for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++) {
	        	Vector<Object> listRow = (Vector<Object>) listArray.elementAt(rowIndex);
				
	        	// Both cells are type-checked before comparing, and both must match in the same
	        	// row.
	        	if (listRow.elementAt(listSelectionColumn1) instanceof String &&
	        		listRow.elementAt(listSelectionColumn2) instanceof String) {
	        		if (((String) listRow.elementAt(listSelectionColumn1)).equalsIgnoreCase(listSelectionText1) &&
	        			((String) listRow.elementAt(listSelectionColumn2)).equalsIgnoreCase(listSelectionText2)) {
	        			return rowIndex;
					} // if (((String) listRow.elementAt(listSelectionColumn1)).equalsIgnoreCase(listSelectionText1) &&
	        	} // if (listRow.elementAt(listSelectionColumn1) instanceOf String &&
	        } // for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++)
		} // if (listArray != null)
		
		return -1;
	} // END public int getListArrayIndex(Vector<Vector<Object>> listArray,
	  //	                                  int listSelectionColumn1,
	  //                                      String listSelectionText1,
	  //                                      int listSelectionColumn2,
	  //		                                  String listSelectionText2)

	/**
	 * Get row at specified index in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listSelectionColumn1  Column 1 to be searched
	 * @param  listSelectionText1 Item 1 to be found
	 * @param  listSelectionColumn2  Column 2 to be searched
	 * @param  listSelectionText2 Item 2 to be found
	 * @return int Row at specified index
	 */	
	public int getListArrayIndex(Vector<Vector<Object>> listArray,
                                 int listSelectionColumn1,
	                             int listSelectionText1,
	                             int listSelectionColumn2,
	                             String listSelectionText2) {
		
		if (listArray != null) {
			for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++) {
	        	Vector<Object> listRow = (Vector<Object>) listArray.elementAt(rowIndex);
	        	
	        	if (listRow.elementAt(listSelectionColumn1) instanceof Integer &&
	        		listRow.elementAt(listSelectionColumn2) instanceof String) {
	        		if (((Integer) listRow.elementAt(listSelectionColumn1)).intValue() == listSelectionText1 &&
	        			((String) listRow.elementAt(listSelectionColumn2)).equalsIgnoreCase(listSelectionText2)) {
	        			return rowIndex;
					} // if (((Integer) listRow.elementAt(listSelectionColumn1)).intValue() == listSelectionText1 &&
	        	} // if (listRow.elementAt(listSelectionColumn1) instanceOf Integer &&
	        } // for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++)
		} // if (listArray != null)
		
		return -1;
	} // END public int getListArrayIndex(Vector<Vector<Object>> listArray,
	  //	                                  int listSelectionColumn1,
	  //	                                  int listSelectionText1,
	  //	                                  int listSelectionColumn2,
	  //		                              String listSelectionText2)

	/**
	 * Get value at specified row in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be searched
	 * @param  listArrayText Item to be found
	 * @param  listArrayIndex Column to be returned
	 * @return int Value in returned column of row found (-1 if no item found)
	 */		
	public int getItemIndex(Vector<Vector<Object>> listArray,
			                int listArrayColumn,
			                String listArrayText,
			                int listArrayIndex) {
		
		// The returned column must hold an Integer. -1 comes back on no match or for a null list.
		if (listArray != null) {
			for (int rowIndex= 0; rowIndex < listArray.size(); rowIndex++) {
	        	Vector<Object> listRow = (Vector<Object>) listArray.elementAt(rowIndex);
				
	        	if (listRow.elementAt(listArrayColumn) instanceof String) {
	        		if (((String) listRow.elementAt(listArrayColumn)).equalsIgnoreCase(listArrayText)) {
	        			return ((Integer) listRow.elementAt(listArrayIndex)).intValue();
					} // if (((String) listRow.elementAt(listArrayColumn)).equalsIgnoreCase(listArrayText))
	        	} // if (listRow.elementAt(listArrayColumn) instanceOf String)
	        } // for (int rowIndex= 0; rowIndex < listArray.size(); rowIndex++)
		} // if (listArray != null)
		
		return -1;
	} // END public int getItemIndex(Vector<Vector<Object>> listArray,
	  //	                             int listArrayColumn,
	  //                                 String listArrayText,
	  //                                 int listArrayIndex).

	/**
	 * Check if specified value exists in indexed list.
	 *
	 * @param  listArray  Selection list to be searched
	 * @param  listArrayColumn Column to be searched
	 * @param  listArrayText Item to be found
	 * @return boolean True if item found
	 */		
	public boolean ifExists(Vector<Vector<Object>> listArray,
			                int listArrayColumn,
			                String listArrayText) {
		
		// listArray must not be null. Matching ignores case.
		for (int rowIndex = 0; rowIndex < listArray.size() ; rowIndex++) {
        	Vector<Object> listRow = (Vector<Object>) listArray.elementAt(rowIndex);
			
        	if (listRow.elementAt(listArrayColumn) instanceof String) {
        		if (((String) listRow.elementAt(listArrayColumn)).equalsIgnoreCase(listArrayText)) {
        			return true;
				} // if (((String) listRow.elementAt(listArrayColumn)).equalsIgnoreCase(listArrayText))
        	} // if (listRow.elementAt(listArrayColumn) instanceOf String)
        } // for (int rowIndex = 0; rowIndex < listArray.size(); rowIndex++)
		
		return false;
	} // END public boolean ifExists(Vector<Vector<Object>> listArray,
	  //	                             int listArrayColumn,
	  //                                 String listArrayText)

	/**
	 * Get new record key for specified table.
	 *
	 * @param  con Database connection
	 * @param  jdbcTable  Database table
	 * @param  sqlVariable Key column name
	 * @return int Value of new key (-1 on error)
	 */	
	public int getNewRecordKey(Connection con, String jdbcTable, String sqlVariable) {
		// Returns the last key plus one; for example, last key 41 gives 42. -1 signals a failed
		// query, and callers must not use it as a key.
		int newKey = 0;

		try {
			newKey = SQLmisc.getLastKey(con, jdbcTable, sqlVariable);

			newKey = newKey + 1;

		} catch (SQLException e)  {
			newKey = -1;

			messageBox.addMessage (errorText + " >  getNewRecordKey", e.getMessage());
		} // END try-catch
		
		return newKey;
	} // END public int getNewRecordKey(Connection con, String jdbcTable, String sqlVariable).

	/**
	 * Get selection list.
	 *
	 * @param  con Database connection
	 * @param  jdbcTable  Database table
	 * @param  sqlPrimaryKey Primary key field name
	 * @param  sqlField2 Second field name
	 * @param  sqlSort Column used to sort
	 * @param  includeNULL True if NULL column required
	 * @param  includeNULLText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */	
	public Vector<Vector<Object>> getSelectionList (Connection con,
			                                        String jdbcTable,
			                                        String sqlPrimaryKey,
			                                        String sqlField2,
			                                        String sqlSort,
			                                        boolean includeNULL,
			                                        String includeNULLText) {

		 // SELECT T01.PrimaryKey,
		 //		   T01.Field2	
		 // FROM   Table_A AS T01
		 // WHERE  Field2 <> 0
		 // ORDER BY T01.sqlSort
		
		String selectCode  = "SELECT T01." + sqlPrimaryKey +", " +          				        
		    	             "T01."  + sqlField2;

		// Table, field and sort names are placed into the SQL text as they are. They must be
		// column and table identifiers; no placeholder binding applies to them.
		String selectTable = selectCode + 
				             " FROM " + jdbcTable + " AS T01";

		// `<> 0` excludes rows whose sqlField2 is 0 and, under SQL NULL rules, rows where it is
		// NULL. No data row can then share key 0 with the placeholder rows added below.
		String selectWhere =  selectTable +
				              " WHERE " + sqlField2 + " <> 0";

		String selectAll   = selectWhere + 
		                     " ORDER BY T01." + sqlSort;

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try  {
			pstmt = con.prepareStatement (selectAll);
			rs = pstmt.executeQuery();

			// The optional row always goes first. The "None" row further down appears only when
			// includeNULL is false and the query returned nothing, since the optional row already
			// makes the list non-empty. The same holds in every list method of this class.
			if (includeNULL) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeNULLText);
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeNULL)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				// getInt returns 0 for SQL NULL.
				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);
				
				listArray.addElement(listRow);
			} // while (rs.next()))
			
			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			// On SQLException the error is logged and the list built so far is returned. It may
			// hold only the optional row, or nothing.
			messageBox.addMessage  (errorText + "   " + jdbcTable+ "    getSelectionList: " + e);
		} finally {
			try {
				if (rs != null) {
					rs.close();
				} // if (rs != null)
				if (pstmt != null) {
					pstmt.close();
				} // if (pstmt != null)
			} catch (SQLException e) {
				messageBox.addMessage  (errorText + "   " + jdbcTable+ "    getSelectionList: " + e);
			} // END try-catch
		} // END try-catch-finally

		return (listArray);
	} // END public Vector<Vector<Object>> getSelectionList (Connection con,
	  //		                                               String jdbcTable,
	  //		                                               String sqlPrimaryKey,
	  //		                                               String sqlField2,
	  //		                                               String sqlSort,
	  //		                                               boolean includeNULL,
	  //		                                               String includeNULLText)

	/**
	 * Get selection list.
	 *
	 * @param  con Database connection
	 * @param  jdbcTable  Database table
	 * @param  sqlPrimaryKey Primary key field name
	 * @param  sqlField2 Second field name
	 * @param  sqlField3 Third field name
	 * @param  sqlSort Column used to sort
	 * @param  includeNULL True if NULL column required
	 * @param  includeNULLText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getSelectionList (Connection con,
			                                        String jdbcTable,
			                                        String sqlPrimaryKey,
			                                        String sqlField2,
			                                        String sqlField3,
			                                        String sqlSort,
			                                        boolean includeNULL,
			                                        String includeNULLText) {

		 // SELECT sqlPrimaryKey, sqlField2, sqlField3
		 // FROM   jdbcTable AS T01
		 // ORDER BY sqlSort
		
		String selectCode  = "SELECT " + sqlPrimaryKey +"," +
				                         sqlField2 +", " +
				                         sqlField3;

		// Column and table names are concatenated into the SQL text. Unlike the two-field
		// overload, there is no filter on the key column.
		String selectTable = selectCode +  " FROM " + jdbcTable + " AS T01";

		String selectAll   = selectTable + " ORDER BY " + sqlSort;

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			ResultSet rs = pstmt.executeQuery();

			if (includeNULL) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeNULLText);
				listRow.addElement (null);
				// The optional row uses key 99999 while the "None" row uses 0, so a caller can
				// tell them apart by key.
				listRow.addElement(new Integer(99999));

				listArray.addElement(listRow);
			} // if (includeNULL)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				// The third column becomes an Integer. SQL NULL reads as 0.
				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);
				
				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				
				listRow.addElement (null);
				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getSelectionList1", e.getMessage());
		} // END try-catch

		return (listArray);
	} // END public Vector<Vector<Object>> getSelectionList (Connection con,
	  //		                                               String jdbcTable,
	  //		                                               String sqlPrimaryKey,
	  //		                                               String sqlField2,
	  //		                                               String sqlField3,
	  //		                                               String sqlSort,
	  //		                                               boolean includeNULL,
	  //		                                               String includeNULLText)

	/**
	 * Get distinct values for table column.
	 *
	 * @param  con Database connection
	 * @param  jdbcTable  Database table
	 * @param  sqlColumn Column name
	 * @param  sqlSort Column used to sort
	 * @param  includeNULL True if NULL column required
	 * @param  includeNULLText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */	
	public Vector<Vector<Object>> getDistinctList (Connection con,
												   String jdbcTable,
												   String sqlColumn,
												   String sqlSort,
		                                           boolean includeNULL,
		                                           String includeNULLText) {
		
		 // SELECT DISTINCT sqlColumn
		 // FROM   jdbcTable
		 // ORDER BY sqlSort
		
		String selectCode  = "SELECT DISTINCT " + sqlColumn;

		// Rows hold a single String column, and SQL NULL comes back as null.
		String selectTable = selectCode + " FROM " + jdbcTable ;

		String selectAll   = selectTable + " ORDER BY " + sqlSort;

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			ResultSet rs = pstmt.executeQuery();

			if (includeNULL) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeNULLText);
				listArray.addElement(listRow);
			} // if (includeNULL)
			
 			// Each distinct value becomes a one-cell row, which fits the single-column optional
 			// and "None" rows.
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				String listColumn1 = (String) rs.getString(1);
				listRow.addElement(listColumn1);
				
				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getDistinctList", e.getMessage());
		} // END try-catch

		return (listArray);
	} // END public Vector<Vector<Object>> getDistinctList (Connection con,
	  //	                                                   String jdbcTable,
	  //	                                                   String sqlColumn,
	  //	                                                   String sqlSort,
	  //	                                                   boolean includeNULL,
	  //	                                                   String includeNULLText)

	/**
	 * Get product name.
	 *
	 * @param  con Database connection
	 * @param  productKey  Product key
	 * @return String Product name
	 */
	public String getProductName(Connection con,
				                 int productKey) {
		
		String productName = "No Entry";

		try {
			// Any exception, not only SQLException, is logged and leaves "No Entry" as the result.
			productName = SQLstring.readString(con, "tblSegmentItems", "SegmentCode", "SegmentItemKey", productKey);

		} catch (Exception e) {			
			messageBox.addMessage  (errorText + " > getProductName" + e);
		} // try-catch

		return productName;
	} // END public String getProductName(Connection con, int productKey).

	/**
	 * Get compliance body list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */	
	public Vector<Vector<Object>> getComplianceBodyList (Connection con,
	                                                     boolean includeAll,
                                                         String includeAllText) {

		int i = 0;
		
		 // SELECT SegmentCode, ModelData, SegmentItemKey
		 // FROM   tblSegmentItems AS T01
		 // WHERE  T01.CategoryKey = 20
		 // 		  AND T01.Active = True
		 // ORDER BY T01.SegmentSort
		
		String selectCode  = "SELECT T01.SegmentCode, " +
				                    "T01.ModelData, " + 
				                    "T01.SegmentItemKey";

		String selectTable = selectCode + 
				             " FROM tblSegmentItems AS T01 ";

		String selectWhere1 =  selectTable +
				              " WHERE  T01.CategoryKey = ? ";
		
		String selectWhere =  selectWhere1 +
				              " AND  T01.Active = ? ";
		
		String selectAll   = selectWhere +
		                     " ORDER BY T01.SegmentSort";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			// Placeholders are bound in text order: CategoryKey 20, then Active true.
			pstmt.setInt (++i, 20);
			pstmt.setBoolean (++i, true);			
			
			ResultSet rs = pstmt.executeQuery();

			// The optional row is [text, null, 0], matching the three-column data layout of
			// SegmentCode, ModelData and key.
			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeAllText);
				listRow.addElement (null);
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);
				
				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				
				listRow.addElement (null);
				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getComplianceBodyList" + e);
		} // END try-catch

		return (listArray);
	} // public Vector<Vector<Object>> getComplianceBodyList (Connection con,
	  //  	                                                    boolean includeAll,
	  //                                                        String includeAllText)
	
	/**
	 * Get frequency band list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getFrequencyBandList (Connection con,
														boolean includeAll,
                                                        String includeAllText) {
		int i = 0;

		 // SELECT T01.Segment, 
		 //		   T01.SegmentCode, 
		 //		   T01.SegmentDesc,
		 //		   T01.SegmentItemKey		   		   
		 // FROM   tblSegmentItems AS T01
		 //	      INNER JOIN tblSegmentCategories AS T02 ON T02.CategoryKey = T01.CategoryKey 
		 // WHERE  T01.CategoryKey =  ?
		 //		 AND T01.Active = ?
		 // ORDER BY T01.SegmentSort
		
		String selectCode  = "SELECT T01.Segment, " +
				                    "T01.SegmentCode, " +
				                    "T01.SegmentDesc, " +
				                    "T01.SegmentItemKey";

		String selectTable = selectCode + 
				             " FROM tblSegmentItems AS T01 ";
		
		String selectJoin =  selectTable +
                             " INNER JOIN tblSegmentCategories AS T02 ON T02.CategoryKey = T01.CategoryKey "; 

		String selectWhere1 =  selectJoin +
				              " WHERE  T01.CategoryKey = ? ";
		
		String selectWhere =  selectWhere1 +
				              " AND  T01.Active = ? ";

		String selectAll   = selectWhere +
		                     " ORDER BY T01.SegmentSort";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			// CategoryKey 2 is bound, then Active true.
			pstmt.setInt (++i, 2);
			pstmt.setBoolean (++i, true);	
			
			ResultSet rs = pstmt.executeQuery();

			// The label sits in column 1, the SegmentCode position, with null Segment and
			// SegmentDesc around it.
			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement(includeAllText);
				listRow.addElement(null);
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Object listColumn3 = (Object) rs.getObject(3);
				listRow.addElement(listColumn3);

				Integer listColumn4 = new Integer(rs.getInt(4));
				listRow.addElement(listColumn4);

				listArray.addElement(listRow);
			} // while (rs.next()))

			// On an empty result "No Items" sits in the description column 2, not in column 1.
			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement(null);
				listRow.addElement("No Items");
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getFrequencyBandList", e.getMessage());
		} // END try-catch

		return(listArray);
	} // public Vector<Vector<Object>> getFrequencyBandList (Connection con,
	  //														    boolean includeAll,
	  //                                                           String includeAllText)
	
	/**
	 * Get antenna types list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getAntennaTypeList (Connection con,
													  boolean includeAll,
                                                      String includeAllText) {
		int i = 0;

		 // SELECT T01.AntennaType, T01.AntennaTypeKey
		 // FROM   tblSurveyorAntennaTypes AS T01 
		 // WHERE  T01.Active = ?
		 // ORDER BY T01.AntennaType
		
		String selectCode  = "SELECT T01.AntennaType, " +
				                    "T01.AntennaTypeKey";

		String selectTable = selectCode + 
				             " FROM   tblSurveyorAntennaTypes AS T01 ";
		
		String selectWhere =  selectTable +
		                      " WHERE  T01.Active = ? ";
		
		String selectAll   = selectWhere +
		                     " ORDER BY T01.AntennaType";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			pstmt.setBoolean (++i, true);	
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeAllText);				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);

				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("No Items");
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getAntennaTypeList", e.getMessage());
		} // END try-catch

		return(listArray);
	} // public Vector<Vector<Object>> getAntennaTypeList (Connection con,
	  //														boolean includeAll,
	  //                                                      String includeAllText)

	/**
	 * Get feeder types list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getFeederTypeList (Connection con,
			 										 boolean includeAll,
			 										 String includeAllText) {
		 int i = 0;

		 // SELECT T01.FeederType, T01.FeederTypeKey
		 // FROM   tblSurveyorFeederTypes AS T01 
         // WHERE  T01.Active = ?
		 // ORDER BY T01.SortOrder

		String selectCode  = "SELECT T01.FeederType, " +
				                    "T01.FeederTypeKey";

		String selectTable = selectCode + 
				             " FROM   tblSurveyorFeederTypes AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.Active = ? ";
		
		String selectAll   = selectWhere +
		                     " ORDER BY T01.SortOrder";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			pstmt.setBoolean (++i, true);	
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeAllText);				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);

				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("No Items");
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getFeederTypeList", e.getMessage());
		} // END try-catch

		return(listArray);
	} // public Vector<Vector<Object>> getFeederTypeList (Connection con,
	  //														boolean includeAll,
	  //														String includeAllText)	

	/**
	 * Get channel size list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */	
	public Vector<Vector<Object>> getChannelSizeList (Connection con,
			                                          boolean includeAll,
                                                      String includeAllText) {
		int i = 0;
		
		 // SELECT T01.Segment, 
		 //		   T01.SegmentCode, 
		 //		   T01.SegmentItemKey		   		   
		 // FROM   tblSegmentItems AS T01
		 //	      INNER JOIN tblSegmentCategories AS T02 ON T02.CategoryKey = T01.CategoryKey 
		 // WHERE  T01.CategoryKey =  ?
		 //		 AND T01.Active = ?
		 // ORDER BY T01.SegmentSort
		
		String selectCode  = "SELECT T01.Segment, " +
				                    "T01.SegmentCode, " +
				                    "T01.SegmentItemKey";

		String selectTable = selectCode + 
				             " FROM tblSegmentItems AS T01 ";
		
		String selectJoin =  selectTable +
                             " INNER JOIN tblSegmentCategories AS T02 ON T02.CategoryKey = T01.CategoryKey "; 

		String selectWhere1 =  selectJoin +
				              " WHERE  T01.CategoryKey = ? ";
		
		String selectWhere =  selectWhere1 +
				              " AND  T01.Active = ? ";

		String selectAll   = selectWhere +
		                     " ORDER BY T01.SegmentSort";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			// CategoryKey 1 is bound, then Active true.
			pstmt.setInt (++i, 1);
			pstmt.setBoolean (++i, true);									
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);				
				listRow.addElement(includeAllText);
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);

				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement("No Items");
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " >  getChannelSizeList", e.getMessage());
		} // END try-catch

		return(listArray);
	} // public Vector<Vector<Object>> getChannelSizeList (Connection con,
	  //														boolean includeAll,
	  //                                                      String includeAllText)
    
	/**
	 * Get products list.
	 *
	 * @param  con Database connection
	 * @param  includeAll True if ALL column NULL required
	 * @param  includeAllText Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */	
	public Vector<Vector<Object>> getProductList (Connection con,
			 									  boolean includeAll,
	                                              String includeAllText) {
		int i = 0;

		 // SELECT T01.SegmentCode, T01.SegmentItemKey
		 // FROM   tblSegmentItems AS T01 
		 // WHERE  T01.CategoryKey = ?
		 // 		  AND T01.Active = True
		 // ORDER BY T01.SegmentSort

		String selectCode  = "SELECT T01.SegmentCode, " +
				                    "T01.SegmentItemKey";

		String selectTable = selectCode + 
				             " FROM   tblSegmentItems AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.CategoryKey = ? ";
		
		String selectActive =  selectWhere +
                              " AND  T01.Active = ? ";

		String selectAll   = selectActive +
		                     " ORDER BY T01.SegmentSort";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			// CategoryKey 81 is bound, then Active true.
			pstmt.setInt (++i, 81);	
			pstmt.setBoolean (++i, true);						 
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(includeAllText);				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				// getString keeps column 0 a String, so the text lookups that cast to String work
				// on every data row.
				String listColumn1 =  rs.getString(1);
				listRow.addElement(listColumn1);

				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);

				listArray.addElement(listRow);
			} // while (rs.next()))

			if (listArray.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("No Items");				
				listRow.addElement(new Integer(0));

				listArray.addElement(listRow);
			} // if (listArray.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getProductList: " + e);
		} // END try-catch

		return(listArray);
		
	} // public Vector<Vector<Object>> getProductList (Connection con,
	  //													boolean includeAll,
	  //													String includeAllText)
	
	/**
	 * Get compliance body list.
	 *
	 * @param  connection Database connection
	 * @param  productkey  Product key
	 * @param  includeAll True if ALL column NULL required
	 * @param  labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getComplianceBodyList (Connection connection,
														 int productkey,
														 boolean includeAll,
														 String labelAll) {

		int i = 0;
		  
		 // SELECT DISTINCT T02.SegmentCode, T02.ModelData, T02.SegmentItemKey, T02.SegmentSort
		 // FROM   tblProductRange AS T01 
		 //	         INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.ComplianceBodyKey 
		 // WHERE  T01.ProductKey = ?
		 // AND  T01.Active = ?
		 // ORDER BY T02.SegmentSort

		String selectCode  = "SELECT DISTINCT T02.SegmentCode, " +
				                            "T02.ModelData, " +
				                            "T02.SegmentItemKey, " +
				                            "T02.SegmentSort";

		// SegmentSort is selected because, in standard SQL, ORDER BY under SELECT DISTINCT may use
		// only selected columns. It is not copied into the rows.
		String selectTable = selectCode + 
				             " FROM tblProductRange AS T01 ";
		
		String selectJoin =  selectTable +
			                 " INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.ComplianceBodyKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T01.ProductKey = ? ";
		
		String selectActive =  selectWhere +
	                          " AND  T01.Active = ? ";

		String selectAll   = selectActive +
		                     " ORDER BY T02.SegmentSort";

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			// Only the product range row's own Active flag filters here.
			pstmt.setInt (++i, productkey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);
				listRow.addElement (null);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);
										
				listList.addElement(listRow);
			} // while (rs.next()))
					
			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listRow.addElement (null);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getComplianceBodyList" + e);
		} // END try-catch

		return(listList);
	} // public Vector<Vector<Object>> getComplianceBodyList (Connection connection,
	  //														  int productkey,
	  //														  boolean includeAll,
	  //														  String labelAll)

	/**
	 * Get frequency band list.
	 *
	 * @param connection Database connection
	 * @param productkey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param includeAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getFrequencyBandList (Connection connection,
			                                            int productkey, 
			                                            int complianceBodyKey,  
			                                            boolean includeAll, 
			                                            String labelAll) {

		int i = 0;
		  
		 // SELECT T02.Segment, T02.SegmentCode, T02.SegmentDesc, T01.FrequencyBandKey
		 // FROM   tblProductRange AS T01 
		 //	      INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.FrequencyBandKey 
		 // WHERE  T01.ProductKey = ?
		 //		  AND T01.ComplianceBodyKey = ?
		 //		  AND T01.Active = ?
		 //		  AND T02.Active = ?
		 //	  GROUP BY T02.Segment, T02.SegmentCode, T02.SegmentDesc, T01.FrequencyBandKey, T02.SegmentSort
		 // ORDER BY T02.SegmentSort
		
		String selectCode  = "SELECT T02.Segment, " +
				                    "T02.SegmentCode, " +
				                    "T02.SegmentDesc, " +
				                    "T01.FrequencyBandKey";

		String selectTable = selectCode + 
				             " FROM tblProductRange AS T01 ";
			
		String selectJoin =  selectTable +
			                 " INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.FrequencyBandKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T01.ProductKey = ? ";
		
		String selectProduct =  selectWhere +
                               " AND  T01.ComplianceBodyKey = ? ";

		String selectActive =  selectProduct +
                              " AND  T01.Active = ? ";

		String selectActive2 =  selectActive +
	                           " AND  T02.Active = ? ";
		
		// GROUP BY collapses the repeated band rows that several product range rows would produce.
		// SegmentSort is grouped so that ORDER BY may use it.
		String selectGroup =  selectActive2 +
                             " GROUP BY T02.Segment, " +
								        "T02.SegmentCode, " +
								        "T02.SegmentDesc, " +
								        "T01.FrequencyBandKey, " + 
								        "T02.SegmentSort";

		String selectAll   = selectGroup +
		                     " ORDER BY T02.SegmentSort";		

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productkey);
			pstmt.setInt (++i, complianceBodyKey);
			// Two true flags are bound: the first for T01.Active, the second for T02.Active.
			pstmt.setBoolean (++i, true);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement(labelAll);
				listRow.addElement(null);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Object listColumn3 = (Object) rs.getObject(3);
				listRow.addElement(listColumn3);

				Integer listColumn4 = new Integer(rs.getInt(4));
				listRow.addElement(listColumn4);
										
				listList.addElement(listRow);
			} // while (rs.next()))
					
			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement("None");
				listRow.addElement(null);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getFrequencyBandList" + e);
		} // END try-catch

		return(listList);
	} // public Vector<Vector<Object>> getFrequencyBandList (Connection connection,
	  //                                                      int productkey, 
	  //                                                      int complianceBodyKey,  
	  //                                                      boolean includeAll, 
	  //                                                      String labelAll)

	/**
	 * Get channel size list.
	 *
	 * @param connection Database connection
	 * @param productkey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param frequencyBandKey  Frequency band key
	 * @param includeAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */			
	public Vector<Vector<Object>> getChannelSizeList (Connection connection,
													  int productkey, 
			                                          int complianceBodyKey, 
			                                          int frequencyBandKey, 
			                                          boolean includeAll, 
			                                          String labelAll) {

		int i = 0;
		  
		 // SELECT T02.Segment, T02.SegmentCode, T01.ChannelSizeKey
		 // FROM   tblProductRange AS T01 
		 //	      INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.ChannelSizeKey 
		 // WHERE  T01.ProductKey = ?
		 //		  AND T01.ComplianceBodyKey = ?
		 //		  AND T01.FrequencyBandKey = ?
		 //		  AND T01.Active = ?
		 //		  AND T02.Active = ?
		 // ORDER BY T02.SegmentSort
		
		String selectCode  = "SELECT T02.Segment, " +
				                    "T02.SegmentCode, " +
				                    "T01.ChannelSizeKey";

		String selectTable = selectCode + 
				             " FROM tblProductRange AS T01 ";
			
		String selectJoin =  selectTable +
			                 " INNER JOIN tblSegmentItems AS T02 ON T02.SegmentItemKey = T01.ChannelSizeKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T01.ProductKey = ? ";
		
		String selectCompliance =  selectWhere +
				                   " AND  T01.ComplianceBodyKey = ? ";
		
		String selectProduct =  selectCompliance +
                               " AND  T01.FrequencyBandKey = ? ";
		String selectActive =  selectProduct +
                              " AND  T01.Active = ? ";

		String selectActive2 =  selectActive +
	                           " AND  T02.Active = ? ";

		// There is no DISTINCT or GROUP BY here, so a channel size appears once for each matching
		// product range row.
		String selectAll   = selectActive2 +
		                     " ORDER BY T02.SegmentSort";		

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productkey);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setBoolean (++i, true);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement(labelAll);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getObject(2);
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);
										
				listList.addElement(listRow);
			} // while (rs.next()))
					
			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(null);
				listRow.addElement("None");
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getChannelSizeList" + e);
		} // END try-catch

		return(listList);
	} // public Vector<Vector<Object>> getChannelSizeList (Connection connection,
	  //                                                    int productkey, 
	  //                                                    int complianceBodyKey, 
	  //                                                    int frequencyBandKey, 
	  //		                                            boolean includeAll, 
	  //		                                            String labelAll)

	/**
	 * Get modulation list.
	 *
	 * @param connection Database connection
	 * @param productkey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param frequencyBandKey  Frequency band key
	 * @param channelSizeKey  Channel size key
	 * @param includeAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */				
	public Vector<Vector<Object>> getModulationTypeList (Connection connection,
			                                             int productkey,  
			                                             int complianceBodyKey,  
			                                             int frequencyBandKey,  
			                                             int channelSizeKey,  
			                                             boolean includeAll,  
			                                             String labelAll) {

		int i = 0;

		 // SELECT T01.ModulationType, T01.ModulationTypeKey
		 // FROM   tblModulationTypes AS T01 
		 //	      INNER JOIN tblChannelData AS T03 ON T03.ModulationTypeKey = T01.ModulationTypeKey 
		 // WHERE  T03.ProductKey = ?
		 //		  AND  T03.ComplianceBodyKey = ?
		 //		  AND  T03.FrequencyBandKey = ?
		 //		  AND  T03.ChannelSizeKey = ?
		 //		  AND  T03.Active = ?
		 // ORDER BY T01.SortOrder
		
		String selectCode  = "SELECT T01.ModulationType, " +
				                    "T01.ModulationTypeKey";

		String selectTable = selectCode + 
				             " FROM tblModulationTypes AS T01 ";
			
		String selectJoin =  selectTable +
			                 " INNER JOIN tblChannelData AS T03 ON T03.ModulationTypeKey = T01.ModulationTypeKey ";

		// Modulation types are filtered through tblChannelData. A type appears once for each
		// matching channel data row.
		String selectWhere =  selectJoin +
                              " WHERE  T03.ProductKey = ? ";
		
		String selectCompliance =  selectWhere +
                                   " AND  T03.ComplianceBodyKey = ? ";

		String selectFrequency =  selectCompliance +
                                  " AND  T03.FrequencyBandKey = ? ";

		String selectChannel =  selectFrequency +
                               " AND  T03.ChannelSizeKey = ? ";

		String selectActive =  selectChannel +
                                 " AND  T03.Active = ? ";

		String selectAll   = selectActive +
		                     " ORDER BY T01.SortOrder";		

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productkey);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setInt (++i, channelSizeKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);

				listList.addElement(listRow);
			} // while (rs.next()))
					
			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getModulationList" + e);
		} // END try-catch

		return(listList);
	} // public Vector<Vector<Object>> getModulationTypeList (Connection connection,
	  //                                                        int productkey,  
	  //                                                        int complianceBodyKey,  
	  //                                                        int frequencyBandKey,  
	  //                                                        int channelSizeKey,  
	  //                                                        boolean includeAll,  
	  //                                                        String labelAll)

	/**
	 * Get Antenna list.
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param frequencyBandKey  Frequency band key pattern
	 * @param includeAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */						
	public Vector<Vector<Object>> getAntennaList (Connection connection, 
			                                      int productKey, 
			                                      String frequencyBandKey,
			                                      boolean includeAll, 
			                                      String labelAll) {

		int i = 0;

		// SELECT T02.AntennaType, T01.AntennaKey, T01.AntennaTypeKey, T01.AntennaGain, T01.AntennaElements, T01.AntennaSize1, T01.AntennaSize2
		// FROM  tblSurveyorAntennas AS T01 
		//        INNER JOIN tblSurveyorAntennaTypes AS T02 ON T02.AntennaTypeKey = T01.AntennaTypeKey
		// WHERE  T01.ProductKey = ? 
		//        AND T01.frequencyBandKey LIKE ?
		//        AND T01.Active = ?
		// ORDER BY T02.AntennaSort, T01.AntennaGain
		
		String selectCode  = "SELECT T02.AntennaType, " +
				                    "T01.AntennaKey, " +
				                    "T01.AntennaTypeKey, " +
				                    "T01.AntennaGain, " +
				                    "T01.AntennaElements, " +
				                    "T01.AntennaSize1, " +
				                    "T01.AntennaSize2";

		String selectTable = selectCode + 
				             " FROM tblSurveyorAntennas AS T01 ";
		
		String selectJoin =  selectTable +
	                         " INNER JOIN tblSurveyorAntennaTypes AS T02 ON T02.AntennaTypeKey = T01.AntennaTypeKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T01.ProductKey = ? ";

		// frequencyBandKey is bound as a LIKE pattern string, not an int. "%" matches every band,
		// and a plain key text matches only that exact text.
		String selectBand =  selectWhere +
	                         " AND  T01.frequencyBandKey LIKE ? ";
		
		String selectActive =  selectBand +
	                           " AND  T01.Active = ? ";
		
		String selectAll   = selectActive +
		                     " ORDER BY T02.AntennaSort, T01.AntennaGain";		
		
		int  intTemp1 = 0;
		int  intTemp2 = 0;
		double  dblTemp1 = 0;
		double  dblTemp2 = 0;
		double  dblTemp3 = 0;

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productKey);
			pstmt.setString (++i, frequencyBandKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			// The placeholder row mirrors the four-column layout with key 0, type 0 and gain 0.0,
			// so typed getters work on it.
			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);
				listRow.addElement(new Integer(0));
				listRow.addElement(new Integer(0));
				listRow.addElement(new Double(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();
				
				// Columns 3 to 7 feed the label only. Column 3 is read again below as the stored
				// type key.
				intTemp1 = rs.getInt(3);
				dblTemp1 = rs.getDouble(4);
				intTemp2 = rs.getInt(5);
				dblTemp2 = rs.getDouble(6);
				dblTemp3 = rs.getDouble(7);
				
				listRow.addElement(buildAntennaValue(rs.getString(1), intTemp1, dblTemp1, intTemp2, dblTemp2, dblTemp3));

				// Row layout: [label, AntennaKey, AntennaTypeKey, AntennaGain]. Elements and sizes
				// appear only inside the label text.
				Integer listColumn2 = new Integer(rs.getInt(2));
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);

				Double listColumn4 = new Double(rs.getDouble(4));
				listRow.addElement(listColumn4);

				listList.addElement(listRow);
			} // while (rs.next()))

			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listRow.addElement(new Integer(0));
				listRow.addElement(new Integer(0));
				listRow.addElement(new Double(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getAntennaList" + e);
		} // END try-catch

		return(listList);

	} // public Vector<Vector<Object>> getAntennaList (Connection connection, 
	  //                                                int productKey, 
	  //                                                String frequencyBandKey,
	  //                                                boolean includeAll, 
	  //                                                String labelAll)
	
	/**
	 * Build Antenna label.
	 *
	 * @param antennaText  Antenna text label
	 * @param antennaTypeKey  Antenna type key
	 * @param antennaGain  Antenna gain
	 * @param antennaElements  Antenna elements
	 * @param antennaSize1  Antenna size
	 * @param antennaSize2  Antenna size
	 * @return String Antenna label
	 */						
	public String buildAntennaValue (String antennaText, int antennaTypeKey, double antennaGain, int antennaElements, double antennaSize1, double antennaSize2) {
		// Numbers are formatted with the shared NumberFormat fields. The decimal and grouping
		// marks therefore follow the locale in force at the last setNumberFormats call, not the
		// one at the time of the call.
		String tempString = antennaText;

        // Only type keys 1 to 8 add details. Any other key returns antennaText unchanged, and
        // elements and sizes are ignored.
        switch (antennaTypeKey) {
			// Key 1 shows gain only. Gain rounds half-even to one decimal, so 15.25 shows as
			// "15.2" and 15.35 as "15.3" (the stored double sits just above .35).
			case  1 :
		          tempString = tempString + ", " + numberFormatDP1.format(antennaGain) + " dBi";
		          break;
	
			// Keys 3 and 5 show gain and the first size. Example: gain 24.0 and size 1.2 give
			// "<text>, 24.0 dBi, 1.2 m".
			case  3 :
			case  5 :
			          tempString = tempString + ", " + numberFormatDP1.format(antennaGain) + " dBi, " +
                                       numberFormatDP1.format(antennaSize1) + " m";
		         break;
	
			// Keys 2 and 6 add the element count through the zero-decimal format. Example: gain
			// 12.5, 6 elements and size 2.4 give "<text>, 12.5 dBi, 6 E, 2.4 m". A count of 1000
			// or more gets a grouping mark.
			case  2 :
			case  6 :
			          tempString = tempString + ", " +
                                       numberFormatDP1.format(antennaGain) + " dBi, " +
                                       numberFormatDP0.format(antennaElements) + " E, " +
                                       numberFormatDP1.format(antennaSize1) + " m";
			          break;
	
			// The second size is appended only when it is above 0. Example: sizes 0.6 and 0.3 give
			// "..., 0.6 m x 0.3 m", while 0.6 and 0 give "..., 0.6 m".
			case  4 :
			case  7 :
			case  8 :
			          tempString = tempString + ", " +
			                       numberFormatDP1.format(antennaGain) + " dBi, " +
			                       numberFormatDP1.format(antennaSize1) + " m" +
			                       (antennaSize2 > 0 ? " x " + numberFormatDP1.format(antennaSize2) + " m" : "");
			          break;
        } // switch (antennaTypeKey).
                        
		return tempString;

	} // public String buildAntennaValue (String antennaText, int antennaTypeKey, double antennaGain, int antennaElements, double antennaSize1, double antennaSize2)
	
	/**
	 * Get antenna stacking list.
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param frequencyBandKey  Frequency band key
	 * @param antennaTypeKey  Antenna type key
	 * @param includeAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getAntennaStackingList (Connection connection, 
			                                              int productKey, 
			                                              int frequencyBandKey,
			                                              int antennaTypeKey,
			                                              boolean includeAll, 
			                                              String labelAll) {

		int i = 0;

		 // SELECT T01.AntennaStacking, T01.AntennaGain, T01.AntennaStackingKey 
		//  FROM   tblSurveyorAntennaStacking AS T01 
		//	      LEFT JOIN tblSurveyorAntennaStackingMatrix AS T02 ON T02.AntennaStackingKey = T01.AntennaStackingKey 
		//	  WHERE  (((T02.ProductKey = ?) 
		//		       AND (T02.frequencyBandKey = ?) 
		//		       AND (T02.antennaTypeKey = ?) 
		//		       AND (T02.Active = ?)
 		//              ) 
		//		      OR (T01.AntennaStackingKey = 1)
		//             )
		// ORDER BY T01.AntennaStackingKey		
		
		String selectCode  = "SELECT T01.AntennaStacking, " +
				                    "T01.AntennaGain, " +
				                    "T01.AntennaStackingKey";

		String selectTable = selectCode + 
				             " FROM tblSurveyorAntennaStacking AS T01 ";
		
		// LEFT JOIN keeps stacking rows that have no matrix entry, with the T02 columns as NULL.
		// That is what lets the key-1 row pass the OR branch even when no matrix row refers to it.
		String selectJoin =  selectTable +
                            " LEFT JOIN tblSurveyorAntennaStackingMatrix AS T02 ON T02.AntennaStackingKey = T01.AntennaStackingKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T02.ProductKey = ? ";

		String selectBand =  selectWhere +
	                         " AND  T02.frequencyBandKey = ? ";
		
		String selectType =  selectBand +
                             " AND  T02.antennaTypeKey = ? ";

        String selectActive =  selectType +
                               " AND  T02.Active = ? ";
		
		// AND binds tighter than OR, so this clause reads as (the four matrix conditions) OR
		// AntennaStackingKey = 1. The row with stacking key 1 is therefore returned for every
		// product, band and antenna type, next to any matrix matches.
		String selectKey =  selectActive +
				           " OR  T01.AntennaStackingKey = ? ";
		
		String selectAll   = selectKey +
		                     " ORDER BY T01.AntennaStackingKey";		

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			// Five placeholders are bound in SQL text order: product, band, antenna type, active
			// flag, then the stacking key 1 for the OR branch. i starts at 0, so ++i gives JDBC's
			// 1-based positions.
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setInt (++i, antennaTypeKey);
			pstmt.setBoolean (++i, true);
			pstmt.setInt (++i, 1);
						
			ResultSet rs = pstmt.executeQuery();

			if (includeAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);
				listRow.addElement(new Double(0));
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (includeAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				Double listColumn2 = new Double(rs.getDouble(2));
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3)); 
				listRow.addElement(listColumn3);

				listList.addElement(listRow);
			} // while (rs.next()))

			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");
				listRow.addElement(new Double(0));
				listRow.addElement(new Integer(0));
				listList.addElement(listRow);
			} // if (listList.size() == 0)
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getAntennaStackingList" + e);
		} // END try-catch

		return(listList);

	} // public Vector<Vector<Object>> getAntennaStackingList (Connection connection, 
	  //                                                        int productKey, 
	  //                                                        int frequencyBandKey,
	  //                                                        int antennaTypeKey,
	  //                                                        boolean includeAll, 
	  //                                                        String labelAll)

	/**
	 * Get feeder loss list.
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param frequencyBandKey  Frequency band key
	 * @param flagAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getFeederTypeList (Connection connection, 
			                                         int productKey, 
			                                         int frequencyBandKey,
			                                         boolean flagAll, 
			                                         String labelAll) {

		int i = 0;

		 // SELECT T01.FeederType, T02.FeederLoss, T02.ConnectLoss, T01.FeederTypeKey, T02.FeederLoss  
		 // FROM   tblSurveyorFeederTypes AS T01 
		 //	        INNER JOIN tblSurveyorFeederLoss AS T02 ON T02.FeederTypeKey = T01.FeederTypeKey 
		 // WHERE  T02.ProductKey = ? 
		 //		   AND  T02.frequencyBandKey = ? 
		 //	  ORDER BY T02.FeederLoss DESC		
		
		String selectCode  = "SELECT T01.FeederType, " +
				                    "T02.FeederLoss, " +
				                    "T02.ConnectLoss, " +
				                    "T01.FeederTypeKey, " +
				                    "T02.FeederLoss";

		String selectTable = selectCode + 
				             " FROM tblSurveyorFeederTypes AS T01 ";
		
		String selectJoin =  selectTable +
                            " INNER JOIN tblSurveyorFeederLoss AS T02 ON T02.FeederTypeKey = T01.FeederTypeKey ";

		String selectWhere =  selectJoin +
                              " WHERE  T02.ProductKey = ? ";

		String selectBand =  selectWhere +
	                         " AND  T02.frequencyBandKey = ? ";

		String selectAll   = selectBand +
		                     " ORDER BY T02.FeederLoss DESC";				

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();
		
		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, frequencyBandKey);
						
			ResultSet rs = pstmt.executeQuery();

			// The optional row and the empty-result row match the five-column data layout. They
			// hold a Double at columns 2 and 4 and an Integer key 0 at column 3, so typed getters
			// do not hit a cast error on them.
			if (flagAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);				
				listRow.addElement(null);  
				listRow.addElement(new Double(0));  
				listRow.addElement(new Integer(0));   
				listRow.addElement(new Double(0));  
				listList.addElement(listRow);
			} // if (flagAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getObject(1);
				listRow.addElement(listColumn1);

				// Column 1 holds the feeder loss as locale text with one decimal; for example 3.25
				// becomes "3.2" under half-even rounding. The numeric loss stays available as the
				// Double in column 4.
				listRow.addElement(numberFormatDP1.format(rs.getDouble(2)));
				
				Double listColumn3 = new Double(rs.getDouble(3));
				listRow.addElement(listColumn3);

				Integer listColumn4 = new Integer(rs.getInt(4)); 
				listRow.addElement(listColumn4);

				Double listColumn5 = new Double(rs.getDouble(5));
				listRow.addElement(listColumn5);

				listList.addElement(listRow);
			} // while (rs.next()))

			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");				
				listRow.addElement(null); 
				listRow.addElement(new Double(0));  
				listRow.addElement(new Integer(0)); 
				listRow.addElement(new Double(0));  
				listList.addElement(listRow);
			} // if (listList.size() == 0) {
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getFeederTypeList" + e);
		} // END try-catch

		return(listList);

	} // public Vector<Vector<Object>> getFeederTypeList (Connection connection, 
	  //                                                    int productKey, 
	  //                                                    int frequencyBandKey,
	  //                                                    boolean flagAll, 
	  //                                                    String labelAll)

	/**
	 * Get duplexer list.
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param frequencyBandKey  Frequency band key
	 * @param flagAll True if ALL column NULL required
	 * @param labelAll Text for NULL column
	 * @return Vector<Vector<Object>> Selection list
	 */		
	public Vector<Vector<Object>> getDuplexerList (Connection connection, 
			                                       int productKey, 
			                                       int frequencyBandKey,
			                                       boolean flagAll, 
			                                       String labelAll) {		
		
		int i = 0;

		 // SELECT T01.FrequencySplit, T01.DuplexerCode, T01.DuplexerLoss, T01.DuplexerKey, IsMinSplit 
		 // FROM   tblSurveyorDuplexers AS T01 
		 //	        WHERE  T01.ProductKey = ? 
		 //		   AND  T01.FrequencyBandKey = ? 
		 //		   AND  T01.Active = ? 
		 //	  ORDER BY T01.DuplexerCode
		
		String selectCode  = "SELECT T01.FrequencySplit, " +
				                    "T01.DuplexerCode, " +
				                    "T01.DuplexerLoss, " +
				                    "T01.DuplexerKey, " +
				                    "IsMinSplit";

		String selectTable = selectCode + 
				             " FROM tblSurveyorDuplexers AS T01 ";

		String selectWhere =  selectTable +
	                          " WHERE  T01.ProductKey = ? ";

		String selectBand =  selectWhere +
	                          " AND  T01.FrequencyBandKey = ? ";

		String selectActive =  selectBand +
                          " AND  T01.Active = ? ";

		String selectAll   = selectActive +
			                 " ORDER BY T01.DuplexerCode";		

		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectAll);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (flagAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);				
				listRow.addElement(null); 
				listRow.addElement(new Double(0));  
				listRow.addElement(new Integer(0));  
				// Placeholder rows carry Boolean false at column 4 and Double 0 at column 5, so
				// getListValueBoolean and getListValueDouble can cast them like data rows.
				listRow.addElement(new Boolean(false)); 
				listRow.addElement(new Double(0));  
				listList.addElement(listRow);
			} // if (flagAll)

			double  dblTemp1 = 0;
			boolean flagTemp1 = false;
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				flagTemp1 = rs.getBoolean(5);
				dblTemp1 = rs.getDouble(1);				
				// Rows flagged IsMinSplit get a " > " prefix. A split of 10 gives " > 10.00 MHz"
				// when flagged and "10.00 MHz" otherwise. The flag and the raw split are kept in
				// columns 4 and 5 for lookups.
				listRow.addElement(flagTemp1 ? " > " + numberFormatDP2.format(dblTemp1) + " MHz" : numberFormatDP2.format(dblTemp1) + " MHz");

				String listColumn2 = rs.getString(2);
				listRow.addElement(listColumn2);

				Double listColumn3 = new Double(rs.getDouble(3));
				listRow.addElement(listColumn3);

				Integer listColumn4 = new Integer(rs.getInt(4)); 
				listRow.addElement(listColumn4);

				Boolean listColumn5 = new Boolean(flagTemp1);
				listRow.addElement(listColumn5);

				Double listColumn6 = new Double(dblTemp1);
				listRow.addElement(listColumn6);

				listList.addElement(listRow);
			} // while (rs.next()))

			if (listList.size() == 0) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement("None");				
				listRow.addElement(null); 
				listRow.addElement(new Double(0));  
				listRow.addElement(new Integer(0));  
				listRow.addElement(new Boolean(false)); 
				listRow.addElement(new Double(0));  
				listList.addElement(listRow);
			} // if (listList.size() == 0) {
			
			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getDuplexerList" + e);
		} // END try-catch

		return(listList);

	} //  public Vector<Vector<Object>> getDuplexerList (Connection connection, 
	  //                                                 int productKey, 
	  //                                                 int frequencyBandKey,
	  //                                                 boolean flagAll, 
	  //                                                 String labelAll)

	public Vector<Vector<Object>> getCountryCodeList (boolean flagAll, 
													  String labelAll) {
		// Rows are [code, display name, code]. Display names use the default locale at the time of
		// the call.
		String[] strTemp = Locale.getISOCountries();
		
		Vector<Vector<Object>> listList = new Vector<Vector<Object>>();

		if (flagAll) {
			Vector<Object> listRow = new Vector<Object>();

			listRow.addElement(labelAll);
			listRow.addElement (null);
			// The optional row carries "zz" as its code.
			listRow.addElement ("zz");
			
			listList.addElement(listRow);
		} // if (flagAll)

		Vector<Object> listRow = new Vector<Object>();
		listRow.addElement ("Default");
		listRow.addElement (null);
		// The "Default" row is always added after the optional row. Its code "0" is the fallback
		// country code that getDefaultValue binds.
		listRow.addElement ("0");		
		listList.addElement(listRow);
		
		for (int index = 0; index < strTemp.length; index++) {
   		     listRow = new Vector<Object>();
   		     
   		     // An empty language with the country code gives a country-only locale.
   		     // getDisplayCountry then names the country in the default locale's language.
   		     Locale loc = new Locale ("", strTemp[index]);
   		     
             listRow.addElement (strTemp[index]);
             listRow.addElement (loc.getDisplayCountry());
             listRow.addElement (strTemp[index]);             
             listList.addElement(listRow);
		} // for (int index = 0; index < strTemp.length; index++)

		if (listList.size() == 0) {
			Vector<Object> listRow1 = new Vector<Object>();

			listRow1.addElement ("Default");
			listRow1.addElement (null);
			listRow1.addElement ("0");
			listList.addElement(listRow1);
		} // if (listList.size() == 0)

		return listList; 
	} // public Vector<Vector<Object>> getCountryCodeList (boolean flagAll, String labelAll)

	public Vector<Vector<Object>> getDefaultValueList (Connection con,
												       boolean flagAll, 
			                                           String labelAll,
			                                           int productKey) {

		// The category keys 81, 2, 1 and 20 in the first SELECT are the ones that getProductList,
		// getFrequencyBandList, getChannelSizeList and getComplianceBodyList bind. This list
		// therefore covers the same segment items.
		int i = 0;
		  
         // SELECT T01.SegmentCode    AS Value, 
         //        T02.CategoryDesc   AS Category, 
         //        T01.SegmentItemKey AS RecordKey
		 // FROM   tblSegmentItems   AS T01
         //        INNER JOIN tblSegmentCategories AS T02 ON T02.CategoryKey = T01.CategoryKey 
         // WHERE  (T02.CategoryKey = 81 
         //         OR T02.CategoryKey = 2 
         //         OR T02.CategoryKey = 1 
         //         OR T02.CategoryKey = 20) 
         //         AND T01.Active = ?
         // 
         // UNION SELECT T03.GlobalRegion    AS Value, 
         //              'World Region'      AS Category, 
         //              T03.GlobalRegionKey AS RecordKey 
		 // FROM tblSurveyorGlobalRegions AS T03 
		 //  
		 // UNION SELECT T04.TerrainType    AS Value, 
		 //              'Terrain Type'      AS Category, 
         //               T04.TerrainTypeKey AS RecordKey 
         // FROM tblSurveyorTerrainTypes AS T04 

		 // UNION SELECT T05.ModulationType    AS Value, 
		 //              'Modulation Type'    AS Category, 
         //               T05.ModulationTypeKey AS RecordKey 
         // FROM tblModulationTypes AS T05 

		String selectAll1 =  "SELECT T01.SegmentCode AS Value, " +
								   "T02.CategoryDesc AS Category, " +
								   "T01.SegmentItemKey AS RecordKey " +
							"FROM tblSegmentItems AS T01 " +
							"INNER JOIN tblSegmentCategories AS T02 ON " +
							"T02.CategoryKey = T01.CategoryKey " +
							"WHERE  (T02.CategoryKey = 81 " +
							"OR T02.CategoryKey = 2 " +
							"OR T02.CategoryKey = 1 " +
							"OR T02.CategoryKey = 20) " +
							"AND T01.Active = ? ";
							
		// UNION, not UNION ALL, drops rows that are identical in all three columns. The text and
		// key columns of every branch must line up with the first SELECT.
		String selectAll2 =  selectAll1 + " UNION SELECT T03.GlobalRegion AS Value, " +
				                          "'World Region' AS Category, " +
				                          "T03.GlobalRegionKey AS RecordKey " +
			                              "FROM tblSurveyorGlobalRegions AS T03 ";

		String selectAll3 =  selectAll2 + " UNION SELECT T04.TerrainType AS Value, " +
				                          "'Terrain Type' AS Category, " +
				                          "T04.TerrainTypeKey AS RecordKey " +
			                              "FROM tblSurveyorTerrainTypes AS T04 ";
		
		String selectAll4 =  selectAll3 + " UNION SELECT T05.ModulationType AS Value, " +
			                          "'Modulation Type' AS Category, " +
			                          "T05.ModulationTypeKey AS RecordKey " +
		                              "FROM tblModulationTypes AS T05 ";

		// ORDER BY uses the aliases of the first SELECT and applies to the whole union. Only these
		// database rows are sorted; every row appended below keeps its insertion order.
		String selectAll   =  selectAll4 + " ORDER BY Category, Value";

		Vector<Vector<Object>> listArray = new Vector<Vector<Object>>();

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectAll);
			// Only the first SELECT holds a placeholder, so one binding serves the whole union.
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();

			if (flagAll) {
				Vector<Object> listRow = new Vector<Object>();

				listRow.addElement(labelAll);
				listRow.addElement (null);
				listRow.addElement(new Integer(0));
				listArray.addElement(listRow);
			} // if (flagAll)
			
 			while (rs.next()) {
				Vector<Object> listRow = new Vector<Object>();

				Object listColumn1 = (Object) rs.getString(1);
				listRow.addElement(listColumn1);

				Object listColumn2 = (Object) rs.getString(2);
				listRow.addElement(listColumn2);

				Integer listColumn3 = new Integer(rs.getInt(3));
				listRow.addElement(listColumn3);
										
				listArray.addElement(listRow);
			} // while (rs.next()))

			// "%" matches every band key in the LIKE filter. includeAll is true here, so the "No
			// Entry" row with key 0 is copied into both antenna groups below. If that query fails,
			// getAntennaList logs the error and returns what it has, and this method carries on.
			Vector<Vector<Object>> listAntenna = getAntennaList (con,
					                                             productKey, 
					                                             "%",
									                             true,
									                             "No Entry");
			
			Vector<Object> listRow;
		    for (int Row = 0; Row < listAntenna.size(); Row++) {
		    	Vector<Object> selectionRow = (Vector<Object>) listAntenna.elementAt(Row);

	            listRow = new Vector<Object>();
	            listRow.addElement (selectionRow.elementAt(0));
	            listRow.addElement ("Antenna A");
	            // Column 1 of an antenna row is AntennaKey, and here it becomes the record key.
	            // Antenna A and Antenna B rows share the same keys and differ only in category
	            // text.
	            listRow.addElement (new Integer(((Integer) selectionRow.elementAt(1)).intValue()));
	            listArray.addElement(listRow);
	         } // for (int Row = 0; Row < listAntenna.size(); Row++) 

		    for (int Row = 0; Row < listAntenna.size(); Row++) {
		    	Vector<Object> selectionRow = (Vector<Object>) listAntenna.elementAt(Row);

	            listRow = new Vector<Object>();
	            listRow.addElement (selectionRow.elementAt(0));
	            listRow.addElement ("Antenna B");
	            listRow.addElement (new Integer(((Integer) selectionRow.elementAt(1)).intValue()));
	            listArray.addElement(listRow);
	         } // for (int Row = 0; Row < listAntenna.size(); Row++) 

		    // Exactly two entries are read from BitErrorRate_ValueList. Their keys are 1 and 2,
		    // one above the array index.
		    for (int Row = 0; Row < 2; Row++) {
	            listRow = new Vector<Object>();
	            listRow.addElement (SurveyorPanelRadioData.BitErrorRate_ValueList[Row]);
	            listRow.addElement ("Bit Error Rate");
	            listRow.addElement (new Integer(Row + 1));
	            listArray.addElement(listRow);
	         } // for (int Row = 0; Row < 2; Row++) 
	        
		    // Every latitude value is repeated under each label of LatitudesList. Its key is its
		    // 0-based index in Latitudes, so the same key appears once per label.
		    for (int Row1 = 0; Row1 < SurveyorPanelLatitudeLongitude.LatitudesList.length; Row1++) {
		        for (int Row = 0; Row < SurveyorPanelLatitudeLongitude.Latitudes.length; Row++) {
		             listRow = new Vector<Object>();

		             listRow.addElement (SurveyorPanelLatitudeLongitude.Latitudes[Row]);
		             listRow.addElement (SurveyorPanelLatitudeLongitude.LatitudesList[Row1]);
		             listRow.addElement (new Integer(Row));
		             listArray.addElement(listRow);
		        } // for (int Row = 0; Row < Latitudes.length; Row++) 
		    } // for (int Row1 = 0; Row1 < LatitudesList.length; Row1++) 
	         
		    // Longitudes follow the same layout as latitudes: each value is repeated for each
		    // label, keyed by its 0-based index.
		    for (int Row1 = 0; Row1 < SurveyorPanelLatitudeLongitude.LongitudesList.length; Row1++) {
		        for (int Row = 0; Row < SurveyorPanelLatitudeLongitude.Longitudes.length; Row++) {
		             listRow = new Vector<Object>();

		             listRow.addElement (SurveyorPanelLatitudeLongitude.Longitudes[Row]);
		             listRow.addElement (SurveyorPanelLatitudeLongitude.LongitudesList[Row1]);
		             listRow.addElement (new Integer(Row));
		             listArray.addElement(listRow);
		        } // for (int Row = 0; Row < Longitudes.length; Row++) 
		    } // for (int Row1 = 0; Row1 < LongitudesList.length; Row1++) 
	         
			if (listArray.size() == 0) {
				Vector<Object> listRow1 = new Vector<Object>();

				listRow1.addElement("None");
				listRow1.addElement (null);
				listRow1.addElement(new Integer(0));
				listArray.addElement(listRow1);
			} // if (listArray.size() == 0)

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getDefaultValueList" + e);
		} // END try-catch

		return(listArray);

	} //  public Vector<Vector<Object>> getDefaultValueList (Connection con, 
	  //                                                     boolean flagAll, 
	  //                                                     String labelAll,
	  //                                                     int productKey)
	
	/**
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param frequencyBandKey  Frequency band key
	 * @param modulationTypeKey   Modulation type key
	 * @return double Transmit power
	 */		
	public double getTransmitPower (Connection connection,
									int productKey,
									int complianceBodyKey,
									int frequencyBandKey,
									int modulationTypeKey) {

		int i = 0;
		double returnValue = 0;
		  
		 // SELECT T01.TransmitPowerUL 
		 // FROM   tblTransmitPowerRange AS T01 
		 // WHERE   T01.ProductKey = ? 
		 //		  AND  T01.ComplianceBodyKey = ? 
		 //		  AND  T01.FrequencyBandKey = ? 
		 //		  AND  T01.ModulationTypeKey = ? 
		 //		  AND  T01.Active = ? 

		String selectCode  = "SELECT T01.TransmitPowerUL";

		String selectTable = selectCode + 
				             " FROM tblTransmitPowerRange AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ProductKey = ? ";
		
		String selectCompliance =  selectWhere +
				                   " AND  T01.ComplianceBodyKey = ? ";
		
		String selectBand =  selectCompliance +
		                    " AND T01.FrequencyBandKey = ? ";

		String selectModulation =  selectBand +
                               " AND  T01.ModulationTypeKey = ? ";

		String selectActive =  selectModulation +
	                          " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectActive);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setInt (++i, modulationTypeKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			// Only the first row is read. 0 comes back when no row matches, when the value is NULL
			// or when the query fails.
			if (rs.next()) {
				returnValue = rs.getDouble (1);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getTransmitPower" + e);
		} // END try-catch

		return returnValue; 		
	} // public double getTransmitPower (Connection connection,
	  //								    int productKey,
	  //								    int complianceBodyKey,
	  //	                                int frequencyBandKey,
	  //	                                int modulationTypeKey)

	/**
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param frequencyBandKey  Frequency band key
	 * @param channelSizeKey  Channel size key
	 * @param modulationTypeKey   Modulation type key
	 * @return double Gross capacity
	 */			
	public double getGrossCapacity (Connection connection,
			                        int productKey,
			                        int complianceBodyKey,
			                        int frequencyBandKey,
			                        int channelSizeKey,
				                    int modulationTypeKey) {

		int i = 0;
		double returnValue = 0;
		  
		 // SELECT T01.GrossCapacity 
		 // FROM   tblChannelData AS T01 
		 // WHERE  T01.ProductKey = ? 
		 //		  AND  T01.ComplianceBodyKey = ? 
		 //		  AND  T01.FrequencyBandKey = ? 
		 //		  AND  T01.ChannelSizeKey = ? 
		 //		  AND  T01.ModulationTypeKey = ? 
		 //		  AND  T01.Active = ?

		String selectCode  = "SELECT T01.GrossCapacity";

		String selectTable = selectCode + 
				             " FROM tblChannelData AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ProductKey = ? ";
		
		String selectCompliance =  selectWhere +
				                   " AND  T01.ComplianceBodyKey = ? ";
		
		String selectBand =  selectCompliance +
		                    " AND T01.FrequencyBandKey = ? ";

		String selectChannel =  selectBand +
                               " AND  T01.ChannelSizeKey = ? ";

		String selectModulation =  selectChannel +
                               " AND  T01.ModulationTypeKey = ? ";

		String selectActive =  selectModulation +
	                          " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectActive);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setInt (++i, channelSizeKey);
			pstmt.setInt (++i, modulationTypeKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			// Only the first row is read. 0 stands for no match, a NULL value or a failed query
			// alike.
			if (rs.next()) {
				returnValue = rs.getDouble (1);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getGrossCapacity " + e);
		} // END try-catch

		return returnValue; 		
	} // public double getGrossCapacity (Connection connection,
	  //			                    int productKey,
	  //			                    int complianceBodyKey,
	  //			                    int frequencyBandKey,
	  //			                    int channelSizeKey,
	  //				                int modulationTypeKey)

	/**
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param complianceBodyKey  Compliance body key
	 * @param frequencyBandKey  Frequency band key
	 * @param channelSizeKey  Channel size key
	 * @param modulationTypeKey   Modulation type key
	 * @return double Receiver sensitivity
	 */			
	public double getReceiverSensitivity (Connection connection,
						                  int productKey,
						                  int complianceBodyKey,
						                  int frequencyBandKey,
						                  int channelSizeKey,
				                          int modulationTypeKey) {

		int i = 0;
		double returnValue = 0;
		  
		 // SELECT T01.ReceiverSensitivity 
		 // FROM   tblChannelData AS T01 
		 // WHERE  T01.ProductKey = ? 
		 //		  AND  T01.ComplianceBodyKey = ? 
		 //		  AND  T01.FrequencyBandKey = ? 
		 //		  AND  T01.ChannelSizeKey = ? 
		 //		  AND  T01.ModulationTypeKey = ? 
		 //		  AND  T01.Active = ?

		String selectCode  = "SELECT T01.ReceiverSensitivity";

		String selectTable = selectCode + 
				             " FROM tblChannelData AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ProductKey = ? ";
		
		String selectCompliance =  selectWhere +
				                   " AND  T01.ComplianceBodyKey = ? ";
		
		String selectBand =  selectCompliance +
		                    " AND T01.FrequencyBandKey = ? ";

		String selectChannel =  selectBand +
                               " AND  T01.ChannelSizeKey = ? ";

		String selectModulation =  selectChannel +
                               " AND  T01.ModulationTypeKey = ? ";

		String selectActive =  selectModulation +
	                          " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectActive);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setInt (++i, channelSizeKey);
			pstmt.setInt (++i, modulationTypeKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			// Only the first row is read. 0 stands for no match, a NULL value or a failed query
			// alike.
			if (rs.next()) {
				returnValue = rs.getDouble (1);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getReceiverSensitivity " + e);
		} // END try-catch

		return returnValue; 		
	} // public double getReceiverSensitivity (Connection connection,
	  //						                int productKey,
	  //						                int complianceBodyKey,
	  //						                int frequencyBandKey,
	  //						                int channelSizeKey,
	  //				                        int modulationTypeKey)

	/**
	 *
	 * @param connection Database connection
	 * @param productKey  Product key
	 * @param frequencyBandKey  Frequency band key
	 * @return int[] Space diversity limits
	 */		
	public int[] getSpaceDiversityLimits (Connection connection,
			                              int productKey,
						                  int frequencyBandKey) {

		int i = 0;
		// [0] holds DiversitySpacingLL and [1] holds DiversitySpacingUL. Both stay 0 when no
		// active row matches or the query fails.
		int[] returnValue = new int[2];
		  
		 // SELECT T01.DiversitySpacingLL, T01.DiversitySpacingUL
		 // FROM   tblSurveyorDiversitySpacing AS T01 
		 // WHERE  T01.ProductKey = ? 
		 //		  AND  T01.frequencyBandKey = ? 
		 //		  AND  T01.Active = ?

		String selectCode  = "SELECT T01.DiversitySpacingLL, " +
				                    "T01.DiversitySpacingUL";

		String selectTable = selectCode + 
				             " FROM tblSurveyorDiversitySpacing AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ProductKey = ? ";
		
		String selectBand =  selectWhere +
			                " AND T01.frequencyBandKey = ? ";

		String selectActive =  selectBand +
	                           " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectActive);
			pstmt.setInt (++i, productKey);
			pstmt.setInt (++i, frequencyBandKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			if (rs.next()) {
				returnValue[0] = rs.getInt (1);
				returnValue[1] = rs.getInt (2);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getSpaceDiversityLimits " + e);
		} // END try-catch

		return returnValue; 		
	} // public int[] getSpaceDiversityLimits (Connection connection,
	  //	                                   int productKey,
	  //	                                   int frequencyBandKey)

	/**
	 *
	 * @param con    Database connection
	 * @param complianceBodyKey Compliance body key
	 * @return double[] Aprisa SRi frequency ranges
	 */		
	public double[] getAprisaSRiFrequencyRanges (Connection con,
										         int complianceBodyKey) {

		int i = 0;
		// The order is range 1 start, range 1 end, range 2 start, range 2 end. All four stay 0
		// when no active row exists.
		double[] returnValue = new double[4];
		  
		// SELECT T01.FrequencyRange1Start, T01.FrequencyRange1End, T01.FrequencyRange2Start, T01.FrequencyRange2End 
		// FROM   tblSurveyorAprisaSRi AS T01 
		// WHERE  T01.ComplianceBodyKey = ? 
		//		 AND  T01.Active = ?

		String selectCode  = "SELECT T01.FrequencyRange1Start, " + 
				                    "T01.FrequencyRange1End, " +
				                    "T01.FrequencyRange2Start, " +
				                    "T01.FrequencyRange2End";

		String selectTable = selectCode + 
				             " FROM tblSurveyorAprisaSRi AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ComplianceBodyKey = ? ";
		
		String selectActive =  selectWhere +
                               " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectActive);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			if (rs.next()) {
				for (int j = 0; j < 4; j++) {
					returnValue[j] = rs.getDouble (j + 1);
				} // for (int j = 0; j < 4; j++)
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getAprisaSRiFrequencyRanges " + e);
		} // END try-catch

		return returnValue; 		
	} // public double[] getAprisaSRiFrequencyRanges (Connection con,
	  //	                                           int complianceBodyKey)

	/**
	 *
	 * @param con    Database connection
	 * @param column Column name
	 * @param complianceBodyKey Compliance body key
	 * @return String Data
	 */			
	public String getAprisaSRiData (Connection con, String column, int complianceBodyKey) {

		int i = 0;
		String returnValue = "";
		  
		// SELECT T01.column 
		// FROM   tblSurveyorAprisaSRi AS T01 
		// WHERE  T01.ComplianceBodyKey = ? 
		//		 AND  T01.Active = ?

		String selectCode  = "SELECT T01." + column;

		// column is inserted into the SQL text, so it must be a column name of
		// tblSurveyorAprisaSRi.
		String selectTable = selectCode + 
				             " FROM tblSurveyorAprisaSRi AS T01 ";
		
		String selectWhere =  selectTable +
	                         " WHERE  T01.ComplianceBodyKey = ? ";
		
		String selectActive =  selectWhere +
                                 " AND  T01.Active = ? ";

		try  {
			PreparedStatement pstmt = con.prepareStatement (selectActive);
			pstmt.setInt (++i, complianceBodyKey);
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			if (rs.next()) {
				// "" remains when no row matches. A NULL value comes back as null from getString.
				returnValue = rs.getString (1);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getAprisaSRiData " + e);
		} // END try-catch

		return returnValue; 		
	} // public String getAprisaSRiData (Connection con, String column, int complianceBodyKey)

	/**
	 *
	 * @param  connection Database connection
	 * @param  productKey Product key
	 * @param  property Property
	 * @return String Default value ("0" if none found)
	 */			
	public String getDefaultValue (Connection connection,
								   int productKey,
								   String property) {

		int i = 0;
		// "0" comes back when no row matches or the query fails, and a caller cannot tell the two
		// apart. "0" is also the code of the "Default" row built in getCountryCodeList.
		String returnValue = "0";
		  
		// SELECT T01.DefaultValue
		// FROM   tblSurveyorDefaultValues AS T01
		// WHERE T01.ProductKey = ? 
		//		 AND T01.property = ? 
		//		 AND (T01.countryCode = ? OR T01.countryCode = ?)
		//		 AND T01.Active = ?
		// ORDER BY T01.countryCode DESC
		
		String selectCode  = "SELECT T01.DefaultValue";

		String selectTable = selectCode + 
				             " FROM tblSurveyorDefaultValues AS T01 ";
		
		String selectWhere =  selectTable +
		                     " WHERE T01.ProductKey = ? ";

		String selectType =  selectWhere +
                            " AND T01.property = ? ";
		
		// The first country placeholder gets the default locale's country and the second gets the
		// literal "0". Rows stored under "0" therefore serve as the fallback for every country.
		String selectProduct =  selectType +
                            " AND (T01.countryCode = ? OR T01.countryCode = ?) ";
		
		String selectActive =  selectProduct +
                              " AND T01.Active = ? ";

		// Descending order puts a two-letter country code ahead of "0", because digits collate
		// before letters. When both a country row and a "0" row exist, only the first row is read,
		// so the country-specific value wins.
		String selectOrder =  selectActive +
	                          " ORDER BY T01.countryCode DESC";

		try  {
			PreparedStatement pstmt = connection.prepareStatement (selectOrder);
			pstmt.setInt (++i, productKey);
			pstmt.setString (++i, property);
			pstmt.setString (++i, (Locale.getDefault()).getCountry());
			pstmt.setString (++i, "0");
			pstmt.setBoolean (++i, true);
			
			ResultSet rs = pstmt.executeQuery();
            
			if (rs.next()) {
				returnValue = rs.getString (1);
			} // if (rs.next())

			rs.close();
			pstmt.close();

		} catch (SQLException e)  {
			messageBox.addMessage  (errorText + " > getDefaultValue " + e);
		} // END try-catch

		return returnValue; 		
	} // public String getDefaultValue (Connection connection, int productKey, String property)

	/**
	 *  Sort vector list.
	 *
	 * @param  rowVectorlist Unsorted vector list.
	 * @param  columnCount Number of columns in vector list.
	 * @param  sequence Fields to be sorted.
	 * @return <Code>Vector<Vector<Object>></Code> Sorted vector list.
	 */		
	public Vector<Vector<Object>> sortVectorList (Vector<Vector<Object>> rowVectorlist,
			                                      int columnCount,
			                                      SortSequence sequence) {

		// Only the first columnCount cells of each row are copied into ArrayLists for the sorter,
		// and the rows are then rebuilt as new Vectors. Cells beyond columnCount are dropped from
		// the result. A row shorter than columnCount throws ArrayIndexOutOfBoundsException.
		Vector<Vector<Object>> newVectorlist = new Vector<Vector<Object>>();
		ArrayList<ArrayList<Object>> unsortedArray = null;
		ArrayList<Object> valueTempArray = null;

		Vector<Object> valueTemp = null;
        int rowCount = rowVectorlist.size();

		// With no rows, no columns or no sort columns, the input Vector itself is returned, not a
		// copy. Changes to the result then also change the caller's list.
		if (rowCount == 0 || columnCount == 0 || sequence.getNumberSortColumns() == 0) {
			return rowVectorlist;
		} // if (rowCount == 0 || columnCount == 0 || sequence.getNumberSortColumns() == 0)

		unsortedArray = new ArrayList<ArrayList<Object>>();

		for (int row = 0; row < rowCount; row++) {
			valueTemp = (Vector<Object>) rowVectorlist.elementAt(row);

			valueTempArray = new ArrayList<Object>();

			for (int column = 0; column < columnCount; column++) {
				valueTempArray.add(valueTemp.elementAt(column)); 
			} // for (int column = 0; column < columnCount; column++)

			unsortedArray.add(row, valueTempArray);
		} // for (int row=0; row < rowCount; row++) 		

		MultiSorter sorter = new MultiSorter(unsortedArray);
		// Both sortVectorList overloads apply the same null behaviour and case-insensitive
		// comparison. Equal sort columns therefore give the same order through either overload.
		sorter.setNullBehavior(1);
		sorter.setCaseSensitive(false);

		// Create list of columns to sort by.
		ArrayList<MultiSorterColumn> sortColumns = new ArrayList<MultiSorterColumn>();

		// Sort columns are handed over in the order SortSequence reports them, each paired with
		// its own direction.
		for (int nSort = 0; nSort < sequence.getNumberSortColumns(); nSort++) {			
			sortColumns.add(new MultiSorterColumn(sequence.getSortIndex(nSort), sequence.getSortDirection(nSort)));
		} // for (int nSort = 0; nSort < sequence.getNumberSortColumns(); nSort++)

		sorter.setSortColumns(sortColumns);
		sorter.sort();

		// Rows are read back from unsortedArray. The new order comes from sort() rearranging the
		// same list the sorter was built with.
		for (int row = 0; row < rowCount; row++) {
			Vector<Object> valueTemp1 = new Vector<Object>();
			valueTempArray = (ArrayList<Object>) unsortedArray.get(row);

			for (int column = 0; column < columnCount; column++) {
				valueTemp1.addElement(valueTempArray.get(column));
			} // for (int column = 0; column < columnCount; column++) 				

			newVectorlist.addElement(valueTemp1);
		} //for (int row=0; row < rowCount; row++) 		

		return newVectorlist;
	} // END public Vector<Vector<Object>> sortVectorList (Vector<Vector<Object>> rowVectorlist,
	  //	                                                   int columnCount,
	  //	                                                   SortSequence sequence).

	/**
	 *  Sort vector list.
	 *
	 * @param  listArray Unsorted vector list.
	 * @param  columnCount Number of columns in vector list.
	 * @param  sortIndex Columns to be sorted.
	 * @param  sortDirection Sort direction for each column.
	 * @return Vector<Vector<Object>> Sorted vector list.
	 */		
	public Vector<Vector<Object>> sortVectorList (Vector<Vector<Object>> listArray,
			                                      int columnCount,
			                                      int[] sortIndex,
			                                      int[] sortDirection) {

		Vector<Vector<Object>> newVectorlist = new Vector<Vector<Object>>();
		ArrayList<ArrayList<Object>> unsortedArray = null;
		ArrayList<Object> valueTempArray = null;

		Vector<Object> valueTemp = null;
        int rowCount = listArray.size();

		// Unlike the SortSequence overload, there is no check for an empty sort list here. An
		// empty sortIndex still goes through the copy and the sorter.
		if (rowCount == 0 || columnCount == 0) {
			return listArray;
		} // if (rowCount == 0 || columnCount == 0)

		unsortedArray = new ArrayList<ArrayList<Object>>();

		for (int row = 0; row < rowCount; row++) {
			valueTemp = (Vector<Object>) listArray.elementAt(row);

			valueTempArray = new ArrayList<Object>();

			for (int column = 0; column < columnCount; column++) {
				valueTempArray.add(valueTemp.elementAt(column)); 
			} // for (int column = 0; column < columnCount; column++) 			

			unsortedArray.add(row, valueTempArray);
		} // for (int row=0; row < rowCount; row++) 		

		MultiSorter sorter = new MultiSorter(unsortedArray);
		sorter.setNullBehavior(1);
		sorter.setCaseSensitive(false);

		ArrayList<MultiSorterColumn> sortColumns = new ArrayList<MultiSorterColumn>();

		// Entries are paired by position, so sortDirection needs at least as many entries as
		// sortIndex.
		for (int nSort = 0; nSort < sortIndex.length; nSort++) {
			sortColumns.add(new MultiSorterColumn (sortIndex[nSort], sortDirection[nSort]));
		} // for (int nSort = 0; nSort < sortIndex.length; nSort++)

		sorter.setSortColumns(sortColumns);
		sorter.sort();

		for (int row = 0; row < rowCount; row++) {
			Vector<Object> valueTemp1 = new Vector<Object>();
			valueTempArray   = (ArrayList<Object>) unsortedArray.get(row);

			for (int column = 0; column < columnCount; column++) {
				valueTemp1.addElement((Object)valueTempArray.get(column));
			} // for (int column = 0; column < columnCount; column++) 				

			newVectorlist.addElement(valueTemp1);
		} //for (int row=0; row < rowCount; row++) 		

		return newVectorlist;

	} // END public Vector<Vector<Object>> sortVectorList (Vector<Vector<Object>> listArray,
	  //                                                    int columnCount,
	  //                                                    int[] sortIndex,
	  //                                                    int[] sortDirection)

	/**
	 *  Process updated text object.
	 *
	 * @param  listArray List row to be updated.
	 * @param  object JTextField, JTextArea or String object.
	 * @param  column Column in line to be updated.
	 * @return boolean true if new or altered value.
	 */	
	public boolean processNewValue (Vector<Object> listArray, Object object, int column) {
		// The type of the cell already stored decides how the new input is read: String, Double,
		// Integer or anything else. Returns true only when the cell was written, so callers can
		// use it to decide whether a row has changed.
		double valueDBL1 = 0;
		double valueDBL2 = 0;
        int valueINT1 = 0;
		int valueINT2 = 0;
		String valueSTR1 = "";
		String valueSTR2 = "";
		
		// A null cell matches none of the instanceof tests. It falls to the last branch, which
		// always stores the text and returns true.
		if (listArray.elementAt(column) instanceof java.lang.String) {
            // Get temporary string
			valueSTR1 = (String) listArray.elementAt(column);
			
            // UtilsText decides whether the text counts as changed. The cell is written, and true
            // returned, only when it reports true.
            if (UtilsText.textFieldProcess (valueSTR1, object)) {
    		    if (object instanceof JTextField) {
                    listArray.setElementAt (((JTextField) object).getText(), column);
    		    } else if (object instanceof JTextArea) {
                    listArray.setElementAt (((JTextArea) object).getText(), column);
    		    } else {
                    listArray.setElementAt ((String) object, column);
    		    } // if (object instanceof JTextField)

                return true;
            } // if (UtilsText.textFieldProcess (valueSTR1, object))
		} else if (listArray.elementAt(column) instanceof java.lang.Double) {
            // Get temporary value
			valueDBL1 = ((Double) listArray.elementAt(column)).doubleValue(); 
		    // For Double and Integer cells only a JTextField or a String is accepted. Any other
		    // object, including a JTextArea, fails the String cast.
		    if (object instanceof JTextField) {
		    	valueDBL2 = UtilsConv.stringToDouble(((JTextField) object).getText());
		    } else {
		    	valueDBL2 = UtilsConv.stringToDouble((String) object);
		    } // if (object instanceof JTextField)

		    // Values are compared exactly. Input that parses to the stored number leaves the cell
		    // untouched and returns false.
		    if (valueDBL1 != valueDBL2) {
		    	// The cell keeps its Double type, so later calls for this column take the same
		    	// branch.
		    	listArray.setElementAt (new Double(valueDBL2), column);

                return true;
		    } // if (valueDBL1 != valueDBL2)
		} else if (listArray.elementAt (column) instanceof java.lang.Integer) {
            // Get temporary value
			valueINT1 = ((Integer) listArray.elementAt (column)).intValue(); 
  		    if (object instanceof JTextField) {
  		    	valueINT2 = UtilsConv.stringToInt(((JTextField) object).getText());
  		    } else {
  		    	valueINT2 = UtilsConv.stringToInt((String) object);
  		    } // if (object instanceof JTextField)

		    if (valueINT1 != valueINT2) {
		    	listArray.setElementAt(new Integer(valueINT2), column);
	
		        return true;
		    } // if (valueINT1 != valueINT2)
		} else {
		    // Any other cell type, such as Long, Boolean or Date, is replaced by the raw text. The
		    // cell becomes a String, and the next call for this column goes through the String
		    // branch.
		    if (object instanceof JTextField) {
                listArray.setElementAt (((JTextField) object).getText(), column);
		    } else if (object instanceof JTextArea) {
                listArray.setElementAt (((JTextArea) object).getText(), column);
		    } else {
                listArray.setElementAt ((String) object, column);
		    } // if (object instanceof JTextField)

	        return true;
		} // if (listArray.elementAt (column) instanceof java.lang.String)
		return false;
	} // END public boolean processNewValue (Vector<Object> listArray, Object object, int column).
	
} // END public class SurveyorCommonMethods.
