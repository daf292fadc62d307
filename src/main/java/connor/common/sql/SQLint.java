/*
 * Static helpers that read, update and list integer columns over JDBC. Each one builds an SQL
 * string from table and column names supplied by the caller, and binds key values as ? parameters.
 * Each call prepares a statement on the caller's Connection, runs it once and closes it, keeping
 * no state between calls. Single reads return the first matching row's value, or -1 when no row
 * matches, and writes return the affected row count. List reads gather every returned row,
 * optionally filtered and sorted, into an int array or, in one overload, an ArrayList; getMaxInt
 * returns a column's maximum.
 */
package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;


public class SQLint {
	
	// These are methods for dealing with discrete values in the SQL database, i.e. for getting a single value from a row and table, or changing a single value.
	


	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, int idValue) throws SQLException{

		// -1 means no row was found. A matching row whose column is SQL NULL returns 0 instead,
		// because getInt maps NULL to 0, so callers can tell those two cases apart.
		int integer = -1;
		String s = "";

		// Table and column names are concatenated because JDBC parameters can only carry values.
		// Only idValue is bound.
		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		try {
			statement.setInt(1, idValue);

			ResultSet rs = statement.executeQuery();
			// The nested finally blocks close the result set and then the statement, even if the
			// query or the read throws.
			try {
				// Only the first row counts. Further matches are skipped, and with no ORDER BY the
				// database chooses which row comes first.
				if (rs.next()) {
					integer = rs.getInt(valueName);
				}
			} finally {
				rs.close();
			}
		} finally {
			statement.close();
		}
		
		return integer;

	}

	/**
	 * Returns the number of rows updated, which is 0 when no row has idName equal to idValue.
	 * Parameter 1 is the new value and parameter 2 the key, following the SET-then-WHERE order.
	 */
	public static int writeInt(Connection sqlConn, String idBlock, String valueName, int value, String idName, int idValue) throws SQLException{

		int aa = 0;
		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		int integer;
		try {
			statement.setInt(1, value);
			statement.setInt(2, idValue);

			integer = statement.executeUpdate();
		} finally {
			// Runs whether or not executeUpdate throws, so the statement is always released.
			statement.close();
		}
		
		return integer;


	}




	/**
	 * String-key form of readInt, with the same -1 default for no match.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, String idValue) throws SQLException{
		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;
	}
	
	/**
	 * String key plus a boolean key bound with setBoolean at index 2. Both must match for the row
	 * to count.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String otherIDname, boolean otherIDvalue) throws SQLException{
		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);
		statement.setBoolean(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;
	}

	
	
	/**
	 * Two int keys ANDed together, bound at indexes 1 and 2 in clause order.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String otherIDname, int otherIDvalue) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, idValue);
		statement.setInt(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}
	
	/**
	 * String first key and int second key, in the same order as the placeholders.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String otherIDname, int otherIDvalue) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);
		statement.setInt(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}
	
	/**
	 * Both keys bound as strings. Returns -1 when no row satisfies both conditions.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String otherIDname, String otherIDvalue) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);
		statement.setString(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}
	
	
	
	/**
	 * Int key plus a boolean key. The boolean is bound at index 2 to match the AND clause.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String otherIDname, boolean otherIDvalue) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, idValue);
		statement.setBoolean(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}
	
	
	
	
	/**
	 * String key followed by two int keys at fixed indexes 2 and 3. All three conditions must
	 * hold.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String idName2, int idValue2, String idName3, int idValue3) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+idName2+" = ?";
		s += " AND "+idName3+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);
		statement.setInt(2, idValue2);
		statement.setInt(3, idValue3);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}
	
	/**
	 * Key names and values are paired by position. The first name opens the WHERE clause and each
	 * later one adds AND. For example, idNames {"a","b"} with idValues {3,9} gives WHERE a = ? AND
	 * b = ?, with 3 at index 1 and 9 at index 2. An empty idNames array adds no WHERE, so the
	 * first row of the whole table is read.
	 */
	public static int readInt(Connection sqlConn, String idBlock, String valueName, String[] idNames, int[] idValues) throws SQLException{

		int integer = -1;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		for (int i = 0; i<idNames.length; i++){
			if (i == 0){
				s += " WHERE " + idNames[i] + " = ?";
			} else {
				s += " AND " + idNames[i] + " = ?";
			}
		}

				

		PreparedStatement statement = sqlConn.prepareStatement(s);
		
		for (int i = 0; i<idNames.length; i++){
			// Parameter indexes are 1-based, hence i+1. idValues must be at least as long as
			// idNames or the index into it goes out of bounds.
			statement.setInt(i+1, idValues[i]);
		}

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			integer = rs.getInt(valueName);
		}

		rs.close();

		statement.close();
		
		return integer;


	}

	/**
	 * String-key update. Returns the number of rows whose idName equals idValue, each now holding
	 * value.
	 */
	public static int writeInt(Connection sqlConn, String idBlock, String valueName, int value, String idName, String idValue) throws SQLException{

		int aa = 0;
		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, value);
		statement.setString(2, idValue);

		int integer = statement.executeUpdate();

		statement.close();
		
		return integer;
	}



	/**
	 * Updates only rows where both keys match. The binds follow text order: value at 1, idValue at
	 * 2, otherIDvalue at 3.
	 */
	public static int writeInt(Connection sqlConn, String idBlock, String valueName, int value, String idName, int idValue, String otherIDname, int otherIDvalue) throws SQLException{

		int aa = 0;
		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, value);
		statement.setInt(2, idValue);
		statement.setInt(3, otherIDvalue);

		int integer = statement.executeUpdate();

		statement.close();
		
		return integer;
	}
	
	/**
	 * Same two-key update as above, but both keys are bound as strings at indexes 2 and 3.
	 */
	public static int writeInt(Connection sqlConn, String idBlock, String valueName, int value, String idName, String idValue, String otherIDname, String otherIDvalue) throws SQLException{

		int aa = 0;
		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, value);
		statement.setString(2, idValue);
		statement.setString(3, otherIDvalue);

		int integer = statement.executeUpdate();

		statement.close();
		
		return integer;
	}




	/**
	 * Reads valueName from every row of the table, sorted by idName. An empty table gives a
	 * zero-length array, and NULL entries become 0.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String idName) throws SQLException{

		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " ORDER BY "+idName;

		PreparedStatement statement = sqlConn.prepareStatement(s);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			// Each value is boxed into the list here and unboxed again when copied into the int
			// array below.
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;

	}

	/**
	 * Rows matching one int key, sorted by orderName. For example, keys 5 with orders 2 and 1
	 * return values in order-1, order-2 sequence.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String orderName) throws SQLException{

		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " WHERE "+idName+" = ?";

		s += " ORDER BY "+orderName;
		PreparedStatement statement = sqlConn.prepareStatement(s);

		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;

	}

	/**
	 * Rows matching two int keys. No ORDER BY is added, so element order is whatever the database
	 * returns.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String otherIDname, int otherIDvalue) throws SQLException{
		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);

		statement.setInt(1, idValue);
		statement.setInt(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;
	}

	/**
	 * Whole table sorted by orderName1, with orderName2 breaking ties. It differs from the
	 * four-argument readIntList only by the extra string parameter, so the argument count decides
	 * which overload runs.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String orderName1, String orderName2) throws SQLException{

		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " ORDER BY "+orderName1+", "+orderName2;
		PreparedStatement statement = sqlConn.prepareStatement(s);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;

	}

	/**
	 * Rows matching one int key, sorted by two columns, with the second column used only where the
	 * first is equal.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String orderName1, String orderName2) throws SQLException{

		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " WHERE "+idName+" = ?";

		s += " ORDER BY "+orderName1+", "+orderName2;
		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;

	}

	/**
	 * String-key filter, sorted by orderName, returned as a primitive array.
	 */
	public static int[] readIntList(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String orderName) throws SQLException{

		ArrayList <Integer> al = new ArrayList <Integer> ();

		int list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " WHERE "+idName+" = ?";

		s += " ORDER BY "+orderName;
		PreparedStatement statement = sqlConn.prepareStatement(s);

		statement.setString(1, idValue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}

		list = new int[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;
	}

	/**
	 * Boolean-key form. Unlike the other list reads it returns the ArrayList itself rather than
	 * copying it into an int array, but it keeps the orderName order.
	 */
	public static ArrayList <Integer> readIntList(Connection sqlConn, String idBlock, String valueName, String idName,  boolean idValue, String orderName) throws SQLException{
		ArrayList <Integer> al = new ArrayList <Integer> ();


		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " WHERE "+idName+" = ?";

		s += " ORDER BY "+orderName;
		PreparedStatement statement = sqlConn.prepareStatement(s);

		statement.setBoolean(1, idValue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(new Integer(rs.getInt(valueName)));
		}


		rs.close();

		statement.close();

		return al;
	}

	
	/**
	 * Returns the largest value in the column across the whole table. An aggregate without GROUP
	 * BY always yields exactly one row, so the result of next() is not checked. On an empty table
	 * MAX is NULL and getInt returns 0.
	 */
	public static int getMaxInt(Connection sqlConn, String idBlock, String valueName) throws SQLException{

		String s = "";
		
		s += "SELECT MAX(" + valueName +") AS MaxValue";
		s += " FROM " + idBlock;

		PreparedStatement statement = sqlConn.prepareStatement(s);

		ResultSet rs = statement.executeQuery();


		rs.next();
		
		// Read by index 1 rather than through the MaxValue alias. Both refer to the same single
		// column.
		int maxID = rs.getInt(1);

		rs.close();
		statement.close();
		
		return maxID;
	}
}
