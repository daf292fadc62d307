package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Read and write boolean value to a row in a database table<br>
 */
public class SQLboolean {

	/**
     * Read boolean True or False from a column in a row in a table.<br>
	 * 
	 * @param connection Database connection to read record from
     * @param table name of existing database table
     * @param valuecolumn column to read
     * @param keyname key name
     * @param keyvalue key value
     * @return value of boolean value in valuecolumn in row <I>keyvalue</I> 
     * @throws SQLException SQL Exception
	 */
	public static boolean readBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			String keyname,
			int keyvalue) 
			throws SQLException {
        
	        // Stays false when no row matches the key, so a missing row and a stored false look
	        // the same to the caller.
	        boolean boolvalue = false;
	        // Only key values are bound as parameters. Table, column and key names go into the SQL
	        // text as given, so they must be valid identifiers for the connected database.
	        String query = "SELECT " + valuecolumn;
	        	   query = query + " FROM " + table;
	        	   query = query + " WHERE " + keyname + " = ?";
	        PreparedStatement getboolean = 
	        	connection.prepareStatement(query);
	        try {
	        getboolean.setInt(1, keyvalue); 	// params start with 1
	        ResultSet rs =
	            getboolean.executeQuery();
	        // If several rows match, only the first row the driver returns is read.
	        if (rs.next()) { 
	        	boolvalue = rs.getBoolean(valuecolumn); }	
	        rs.close();
	        } finally {
	        getboolean.close();
	        }
	        return boolvalue;
	} 	
	 /**
     * Write boolean value to a column in a table.
	 * 
     * @param connection Database connection to write record to
     * @param table name of existing database table
     * @param valuecolumn column to write
     * @param value column value to write
     * @param keyname key to use for writing value
     * @param keyvalue key value
     * @return number of rows updated by this method
     * @throws SQLException SQL Exception
     */
	public static int writeBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			boolean value,
			String keyname,
			int keyvalue) 
			throws SQLException {
        
		int rowsUpdated = 0;
			String query = "UPDATE " + table;
				   query = query + " SET " +  valuecolumn + " = ?";
				   query = query + " WHERE " + keyname + " = ?";
			PreparedStatement putboolean = 
				connection.prepareStatement(query);
			try {
			// This overload writes 1 or 0 through setInt, so the column must accept an integer.
			// The other writeBoolean overloads use setBoolean.
			putboolean.setInt(1, ((value)? 1: 0));  // value to be set, 1 or 0			
			putboolean.setInt(2, keyvalue); 		// key for update query
		    // UPDATE never inserts, so the result is 0 when no row matches keyvalue and more than
		    // 1 if the key is not unique.
		    rowsUpdated = putboolean.executeUpdate();
			} finally {
		    putboolean.close();
			}
		return rowsUpdated;
	}

	/**
     * Read boolean True or False from a column in a row in a table.<br>
	 * 
	 * @param connection Database connection to read record from
     * @param table name of existing database table
     * @param valuecolumn column to read
     * @param keyname key name
     * @param keyvalue key value
     * @return value of boolValue in valuecolumn in row <I>keyvalue</I> 
     * @throws SQLException SQL Exception
	 */
	public static boolean readBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			String keyname,
			String keyvalue) 
			throws SQLException {
        
	        boolean boolvalue = false;
	        String query = "SELECT " + valuecolumn;
	        	   query = query + " FROM " + table;
	        	   query = query + " WHERE " + keyname + " = ?";
	        PreparedStatement getboolean = 
	        	connection.prepareStatement(query);
	        try {
	        // The key is bound as a string, for key columns holding text.
	        getboolean.setString(1, keyvalue); 	// params start with 1
	        ResultSet rs =
	            getboolean.executeQuery();
	        if (rs.next()) { 
	        	boolvalue = rs.getBoolean(valuecolumn); }	
	        rs.close();
	        } finally {
	        getboolean.close();
	        }
	        return boolvalue;
	}
	
	/**
     * Read boolean True or False from a column in a row in a table.<br>
	 * 
	 * @param connection Database connection to read record from
     * @param table name of existing database table
     * @param valuecolumn column to read
     * @param keyname key name
     * @param keyvalue key value
     * @param keyname2 key name
     * @param keyvalue2 key value
     * @return value of boolean value in valuecolumn in row <I>keyvalue</I> 
     * with keyvalue2 in keyname2 
     * @throws SQLException SQL Exception
	 */
	public static boolean readBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			String keyname,
			int keyvalue,
			String keyname2,
			int keyvalue2) 
			throws SQLException {
        
	        boolean booleanvalue = false;
	        String query = "SELECT " + valuecolumn;
	        	   query = query + " FROM " + table;
	        	   // Both key pairs must match, in the same order as the placeholders bound below.
	        	   query = query + " WHERE " + keyname + " = ?";
	        	   query = query + " AND " + keyname2 + " = ?";
	        PreparedStatement getboolean = 
	        	connection.prepareStatement(query);
	        try {
	        getboolean.setInt(1, keyvalue); 	// params start with 1
	        getboolean.setInt(2, keyvalue2);
	        ResultSet rs =
	            getboolean.executeQuery();
	        if (rs.next()) { 
	        	booleanvalue = rs.getBoolean(valuecolumn); }	
	        rs.close();
	        } finally {
	        getboolean.close();
	        }
	        return booleanvalue;
	}
	/**
     * Read boolean True or False from a column in a row in a table.<br>
	 * 
	 * @param connection Database connection to read record from
     * @param table name of existing database table
     * @param valuecolumn column to read
     * @param keyname key name
     * @param keyvalue key value
     * @param keyname2 key name
     * @param keyvalue2 key value
     * @param keyname3 key name
     * @param keyvalue3 key value
     * @return value of boolean value in valuecolumn in row <I>keyvalue</I>     
     * @throws SQLException SQL Exception
	 */
	public static boolean readBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			String keyname,
			int keyvalue,
			String keyname2,
			int keyvalue2,
			String keyname3,
			int keyvalue3) 
			throws SQLException {
        
	        boolean booleanvalue = false;
	        String query = "SELECT " + valuecolumn;
	        	   query = query + " FROM " + table;
	        	   // All three key pairs must match. Parameters 1 to 3 follow the order of the AND
	        	   // clauses.
	        	   query = query + " WHERE " + keyname + " = ?";
	        	   query = query + " AND " + keyname2 + " = ?";
	        	   query = query + " AND " + keyname3 + " = ?";
	        PreparedStatement getboolean = 
	        	connection.prepareStatement(query);
	        try {
	        getboolean.setInt(1, keyvalue); 	// params start with 1
	        getboolean.setInt(2, keyvalue2);
	        getboolean.setInt(3, keyvalue3);
	        ResultSet rs =
	            getboolean.executeQuery();
	        if (rs.next()) { 
	        	booleanvalue = rs.getBoolean(valuecolumn); }	
	        rs.close();
	        } finally {
	        getboolean.close();
	        }
	        return booleanvalue;
	}
	/**
     * Write boolean True or False to a column in a row in a table.<br>
	 * 
     * @param connection Database connection to write record to
     * @param table name of existing database table
     * @param valuecolumn column to write
     * @param boolvalue value to write
     * @param keyname key name
     * @param keyvalue key value
     * @return number of rows updated by this method
     * @throws SQLException SQL Exception
	 */
	public static int writeBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			boolean boolvalue,
			String keyname,
			String keyvalue) 
			throws SQLException {
        
		int rowsUpdated = 0;
			String query = "UPDATE " + table;
				   query = query + " SET " +  valuecolumn + " = ?";
				   query = query + " WHERE " + keyname + " = ?";
			PreparedStatement putboolean = 
				connection.prepareStatement(query);
			putboolean.setBoolean(1, boolvalue);  // boolean column to set, true or false			
			try {
			// A text key, so a value that differs only in case or spacing may match no rows,
			// depending on the database collation.
			putboolean.setString(2, keyvalue); 		// key for update query
		    rowsUpdated = putboolean.executeUpdate();
			} finally {
		    putboolean.close();
			}
		return rowsUpdated;
	}

	/**
     * Write boolean True or False to a column in a row in a table.<br>
	 * 
	 * @param connection Database connection to write record to
     * @param table name of existing database table
     * @param valuecolumn column to write
     * @param boolvalue value to write
     * @param keyname key name
     * @param keyvalue key value 
     * @param keyname2 key name
     * @param keyvalue2 key value 
     * @return number of rows updated by this method
     * @throws SQLException SQL Exception
	 */
	public static int writeBoolean(
			Connection connection, 
			String table,
			String valuecolumn,
			boolean boolvalue,
			String keyname,
			int keyvalue,
			String keyname2,
			int keyvalue2) 
			throws SQLException {
        
		int rowsUpdated = 0;
			String query = "UPDATE " + table;
				   query = query + " SET " +  valuecolumn + " = ?";
				   query = query + " WHERE " + keyname + " = ?";
				   query = query + " AND " + keyname2 + " = ?";
			PreparedStatement putboolean = 
				connection.prepareStatement(query);
			try {
			// Parameter 1 is the value and parameters 2 and 3 follow the WHERE order. Swapping
			// keyname and keyname2 without swapping their values updates other rows.
			putboolean.setBoolean(1, boolvalue);  // boolean column to set, true or false			
			putboolean.setInt(2, keyvalue); 		// key for update query
			putboolean.setInt(3, keyvalue2); 		// key for update query
		    rowsUpdated = putboolean.executeUpdate();
			} finally {
		    putboolean.close();
			}
		return rowsUpdated;
	}
}

// note: with readBoolean, attempting to read a boolean with a null value will return false
// e.g. with boolean successful = rs.getBoolean(valuecolumn)
// in both the case of successful having a stored value of false
// or of successful being null, an SQL NULL value
