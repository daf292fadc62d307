/*
 * Writes and reads a single date column in rows picked by one or two key columns. Before binding,
 * the java.util.Date value is turned into a Timestamp from its millisecond value. Unlike
 * SQLdatabase, every method declares SQLException and lets it reach the caller. Table and column
 * names are joined into the text, while the date and key values are bound.
 */
package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class SQLdate {
	
	public static int writeDate(Connection con, String pTabName, 
			String pDateColumn, java.util.Date pDate, String pKeyColumn, int pKeyValue) throws SQLException
	{	
		int index = 0;
		String sql = "UPDATE " + pTabName;

		sql = sql + " SET " + pDateColumn + " = ?";
		PreparedStatement pstmt = con.prepareStatement(sql + " WHERE " + pKeyColumn + " = ?");
		int recordsAffected;
		try {
			// The pre-increments bind parameters 1 and 2 in order of appearance: the date, then
			// the key. A null pDate throws here, but the finally block still closes the statement.
			pstmt.setTimestamp(++index, new Timestamp(pDate.getTime()));
			pstmt.setInt(++index, pKeyValue);
			
			recordsAffected = pstmt.executeUpdate();	
		} finally {
			pstmt.close();
		}
		
		return recordsAffected;
	}	
	
	/**
	 * Same update as the int variant but binds the key as a string; the statement is closed only
	 * after a successful execute.
	 */
	public static int writeDate(Connection con, String pTabName, 
			String pDateColumn, java.util.Date pDate, String pKeyColumn, String pKeyValue) throws SQLException
	{	
		int index = 0;
		String sql = "UPDATE " + pTabName;

		sql = sql + " SET " + pDateColumn + " = ?";
		PreparedStatement pstmt = con.prepareStatement(sql + " WHERE " + pKeyColumn + " = ?");		
		pstmt.setTimestamp(++index, new Timestamp(pDate.getTime()));
		pstmt.setString(++index, pKeyValue);
		
		int recordsAffected = pstmt.executeUpdate();	
		pstmt.close();
		
		return recordsAffected;
	}	
	
	/**
	 * Both key conditions are ANDed, so only rows matching both values change; parameters are
	 * bound as date, key1, key2.
	 */
	public static int writeDate(Connection con, String pTabName, 
			String pDateColumn, java.util.Date pDate, 
			String pKeyColumn1, String pKeyString1, String pKeyColumn2, String pKeyString2) throws SQLException
	{	
		int index = 0;
		String sql = "UPDATE " + pTabName;

		sql = sql + " SET " + pDateColumn + " = ?";

		String sql2 = " WHERE " + pKeyColumn1 + " = ?";
		sql2 = sql2 + " AND " + pKeyColumn2 + " = ?";

		PreparedStatement pstmt = con.prepareStatement(sql + sql2);		

		pstmt.setTimestamp(++index, new Timestamp(pDate.getTime()));
		pstmt.setString(++index, pKeyString1);
		pstmt.setString(++index, pKeyString2);

		int recordsAffected = pstmt.executeUpdate();	
		pstmt.close();		
		
		return recordsAffected;
	}

	public static java.util.Date readDate(Connection con, String pTabName, 
			String pDateColumn, String pKeyColumn, int keyValue) throws SQLException
	{
		Timestamp timestamp = null;
		String sql  = "SELECT " + pDateColumn;
		String sql2 = sql + " FROM " + pTabName;
		PreparedStatement pstmt = con.prepareStatement(sql2 + " WHERE " + pKeyColumn + " = ?");
		try {
			pstmt.setInt(1, keyValue);
			ResultSet rs = pstmt.executeQuery();
			try {
				// Only the first matching row is read; no row, or a null column value, returns
				// null.
				if (rs.next()  )
					timestamp = rs.getTimestamp(pDateColumn);
			} finally {
				rs.close();
			}
		} finally {
			pstmt.close();
		}

		// Timestamp extends java.util.Date, so the cast always succeeds, and callers receive the
		// Timestamp object itself.
		return (java.util.Date)timestamp;
	}
	
	public static java.util.Date readDate(Connection con, String pTabName, 
			String pDateColumn, String pKeyColumn, String keyValue) throws SQLException
	{
		Timestamp timestamp = null;
		String sql  = "SELECT " + pDateColumn;
		String sql2 = sql + " FROM " + pTabName;
		PreparedStatement pstmt = con.prepareStatement(sql2 + " WHERE " + pKeyColumn + " = ?");
		// String-key variant; it reads the first matching row the same way but closes the result
		// set and statement only when no exception occurs.
		pstmt.setString(1, keyValue);
		ResultSet rs = pstmt.executeQuery();

		if (rs.next()  )
			timestamp = rs.getTimestamp(pDateColumn);		
		
		rs.close();
		pstmt.close();

		return (java.util.Date)timestamp;
	}
	
	
}
