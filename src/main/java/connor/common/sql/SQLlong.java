/*
 * Reads or updates one long-valued column of a table row picked by equality filters. Each method
 * builds its SQL text by joining the given table and column names into the statement and binds
 * every search value as a positional parameter. The readLong overloads return the column from the
 * first matching row, or -1 when no row matches. The writeLong overloads put the new value in the
 * first parameter and return the JDBC update count. Every method is static and keeps no state; the
 * caller supplies the Connection, and no method here closes it.
 */
package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SQLlong {
	/**
	 * Builds "SELECT column FROM table WHERE findcolumn = ?", so the names are spliced in as text
	 * while only findvalue is a bound parameter.
	 */
	public static long readLong(Connection con, String table, String column, String findcolumn, int findvalue)
			throws SQLException {
		// -1 is the no-match result, so a caller cannot tell a stored -1 from a missing row.
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		try {
			ps.setInt(1, findvalue);
			ResultSet rs = ps.executeQuery();
			// Only the first row is read; with several matches and no ORDER BY, the database
			// decides which value comes back.
			if (rs.next())
				result = rs.getLong(column);

			rs.close();
		} finally {
			// The finally block closes the statement even when binding or execution throws;
			// closing it also releases the result set opened on it.
			ps.close();
		}
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, long findvalue)
			throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setLong(1, findvalue);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, String findvalue)
			throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setString(1, findvalue);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	/**
	 * Adds a second AND filter; the string is bound to parameter 1 and the boolean to parameter 2,
	 * matching their order in the WHERE text.
	 */
	public static long readLong(Connection con, String table, String column, String findcolumn, String findvalue,
			String findcolumn2, boolean findvalue2) throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setString(1, findvalue);
		ps.setBoolean(2, findvalue2);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, int findvalue,
			String findcolumn2, int findvalue2) throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		// Both int keys are widened and bound with setLong, so the driver sees them as long
		// parameters.
		ps.setLong(1, findvalue);
		ps.setLong(2, findvalue2);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, String findvalue,
			String findcolumn2, int findvalue2) throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setString(1, findvalue);
		ps.setLong(2, findvalue2);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, int findvalue,
			String findcolumn2, boolean findvalue2) throws SQLException {
		long result = -1;
		// The counter is incremented before each bind, so the parameters get indices 1 and 2 in
		// the same order as the placeholders.
		int cl = 0;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		cl++;
		ps.setLong(cl, findvalue);
		cl++;
		ps.setBoolean(cl, findvalue2);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	/**
	 * Three filters are bound in order: the string at 1, then the two ints as longs at 2 and 3.
	 */
	public static long readLong(Connection con, String table, String column, String findcolumn, String findvalue,
			String findcolumn2, int findvalue2, String findcolumn3, int findvalue3) throws SQLException {
		long result = -1;
		int cl = 0;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		qry += " AND " + findcolumn3 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		cl++;
		ps.setString(cl, findvalue);
		cl++;
		ps.setLong(cl, findvalue2);
		cl++;
		ps.setLong(cl, findvalue3);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	public static long readLong(Connection con, String table, String column, String findcolumn, long findvalue,
			String findcolumn2, int findvalue2, String findcolumn3, Date findvalue3) throws SQLException {
		long result = -1;
		int cl = 0;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		qry += " AND " + findcolumn3 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		cl++;
		ps.setLong(cl, findvalue);
		cl++;
		ps.setInt(cl, findvalue2);
		cl++;
		// The Date is turned into a Timestamp through its millisecond value, so the match needs
		// equality down to the millisecond, and a null date throws NullPointerException here.
		ps.setTimestamp(cl, new Timestamp(findvalue3.getTime()));
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			result = rs.getLong(column);

		rs.close();
		ps.close();
		return result;
	}

	/**
	 * The two arrays are paired by index: {"a","b"} with {5,7} gives "WHERE a = ? AND b = ?" bound
	 * to 5 and 7.
	 */
	public static long readLong(Connection con, String table, String column, String findcolumnarray[],
			int findvaluearray[]) throws SQLException {
		long result = -1;
		String qry = "SELECT " + column;
		qry += " FROM " + table;
		for (int i = 0; i < findcolumnarray.length; i++) {
			// The first column opens the WHERE clause and each later one adds AND; an empty column
			// array leaves no WHERE at all, so the first row of the whole table is read.
			qry += i == 0 ? " WHERE " : " AND ";
			qry += findcolumnarray[i] + " = ?";
		}

		PreparedStatement ps = con.prepareStatement(qry);
		try {
			for (int i = 0; i < findcolumnarray.length; i++)
				ps.setLong(i + 1, findvaluearray[i]);

			ResultSet rs = ps.executeQuery();
			if (rs.next())
				result = rs.getLong(column);

			rs.close();
		} finally {
			ps.close();
		}
		return result;
	}

	/**
	 * Builds "UPDATE table SET column = ? WHERE findcolumn = ?", with the new value at index 1 and
	 * the key at index 2.
	 */
	public static int writeLong(Connection con, String table, String column, long value, String findcolumn,
			int findvalue) throws SQLException {
		int cl = 0;
		String qry = "UPDATE " + table;
		qry += " SET " + column + " = ?";
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		try {
			ps.setLong(1, value);
			ps.setInt(2, findvalue);
			// executeUpdate returns the number of changed rows, so 0 means nothing matched; the
			// finally block closes the statement before that value reaches the caller.
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	public static int writeLong(Connection con, String table, String column, long value, String findcolumn,
			long findvalue) throws SQLException {
		int cl = 0;
		String qry = "UPDATE " + table;
		qry += " SET " + column + " = ?";
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setLong(1, value);
		ps.setLong(2, findvalue);
		int result = ps.executeUpdate();
		ps.close();
		return result;
	}

	/**
	 * The key is bound as a string, so the comparison follows the database's rules for comparing
	 * that column with text.
	 */
	public static int writeLong(Connection con, String table, String column, long value, String findcolumn,
			String findvalue) throws SQLException {
		int cl = 0;
		String qry = "UPDATE " + table;
		qry += " SET " + column + " = ?";
		qry += " WHERE " + findcolumn + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setLong(1, value);
		ps.setString(2, findvalue);
		int result = ps.executeUpdate();
		ps.close();
		return result;
	}

	/**
	 * Two filters narrow the update; both int keys are bound with setLong at indices 2 and 3,
	 * after the new value at 1.
	 */
	public static int writeLong(Connection con, String table, String column, long value, String findcolumn,
			int findvalue, String findcolumn2, int findvalue2) throws SQLException {
		int cl = 0;
		String qry = "UPDATE " + table;
		qry += " SET " + column + " = ?";
		qry += " WHERE " + findcolumn + " = ?";
		qry += " AND " + findcolumn2 + " = ?";
		PreparedStatement ps = con.prepareStatement(qry);
		ps.setLong(1, value);
		ps.setLong(2, findvalue);
		ps.setLong(3, findvalue2);
		int result = ps.executeUpdate();
		ps.close();
		return result;
	}
}
