/*
 * Static helpers that read, update, sum or list double-valued columns over JDBC. Each one builds a
 * single SQL string from table and column names supplied by the caller, and binds only the key
 * values as ? parameters. Every method prepares its own statement on the given Connection, runs it
 * once and closes it, so nothing is kept between calls and the caller owns the connection.
 * Single-value reads take the first matching row and fall back to 0 when no row matches. Writes
 * return the update count, and list reads copy every returned row into an array in result order.
 */
package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class SQLdouble {
	// These are methods for dealing with discrete values in the SQL database, i.e. for getting a single value from a row and table, or changing a single value.

	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue) throws SQLException{

		// Stays 0 when no row matches, so the caller cannot tell a missing row from a stored 0. A
		// SQL NULL also reads as 0, because getDouble returns 0 for NULL.
		double dbl = 0;
		String s = "";

		// JDBC cannot bind table or column names as parameters, so they are joined into the text
		// and only idValue is bound. For example, readDouble(c, "t", "v", "id", 7) runs SELECT v
		// FROM t WHERE id = ? with 7 bound at index 1.
		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		// The finally block below closes the statement even when binding or the query throws.
		try {
		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		// Only the first row is read and any further matches are ignored. With no ORDER BY, the
		// database decides which matching row comes first.
		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		} finally {
			statement.close();
		}
		
		return dbl;
	}
	
	
	
	/**
	 * Two-key form: the keys are ANDed and bound in placeholder order, with idValue at index 1 and
	 * otherIDvalue at index 2.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String otherIDname, int otherIDvalue) throws SQLException{

		double dbl = 0;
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
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	/**
	 * Same as the two-int-key read, except that the second key is bound with setDouble.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String otherIDname, double otherIDvalue) throws SQLException{

		double dbl = 0;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+otherIDname+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, idValue);
		statement.setDouble(2, otherIDvalue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	/**
	 * First key bound as a string and second as an int, following the placeholder order of the
	 * text.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String otherIDname, int otherIDvalue) throws SQLException{

		double dbl = 0;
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
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}

	
	
	
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String idName2, int idValue2, String idName3, int idValue3) throws SQLException{

		int aa = 0;
		double dbl = 0;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+idName2+" = ?";
		s += " AND "+idName3+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		// aa holds the 1-based parameter index and rises to 1, 2, 3 in step with the three
		// placeholders appended above. If the AND clauses are reordered, these binds must be
		// reordered to match.
		aa++;
		statement.setInt(aa, idValue);
		aa++;
		statement.setInt(aa, idValue2);
		aa++;
		statement.setInt(aa, idValue3);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	
	
	
	/**
	 * Four int keys, bound through the same aa counter as the three-key version, so each idValueN
	 * lands on the Nth placeholder.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String idName2, int idValue2, String idName3, int idValue3, String idName4, int idValue4) throws SQLException{

		int aa = 0;
		double dbl = 0;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+idName2+" = ?";
		s += " AND "+idName3+" = ?";
		s += " AND "+idName4+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		aa++;
		statement.setInt(aa, idValue);
		aa++;
		statement.setInt(aa, idValue2);
		aa++;
		statement.setInt(aa, idValue3);
		aa++;
		statement.setInt(aa, idValue4);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	/**
	 * Five int keys ANDed together. The counter ends at 5, matching the five placeholders.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, int idValue, String idName2, int idValue2, String idName3, int idValue3, String idName4, int idValue4, String idName5, int idValue5) throws SQLException{

		int aa = 0;
		double dbl = 0;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";
		s += " AND "+idName2+" = ?";
		s += " AND "+idName3+" = ?";
		s += " AND "+idName4+" = ?";
		s += " AND "+idName5+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		aa++;
		statement.setInt(aa, idValue);
		aa++;
		statement.setInt(aa, idValue2);
		aa++;
		statement.setInt(aa, idValue3);
		aa++;
		statement.setInt(aa, idValue4);
		aa++;
		statement.setInt(aa, idValue5);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	
	/**
	 * String first key followed by two int keys, bound at the fixed indexes 1, 2 and 3 in clause
	 * order.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, String idValue, String idName2, int idValue2, String idName3, int idValue3) throws SQLException{
		double dbl = 0;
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
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}
	
	
	/**
	 * Single string-key form of the read. It uses the same 0 default when no row matches.
	 */
	public static double readDouble(Connection sqlConn, String idBlock, String valueName, String idName, String idValue) throws SQLException{

		double dbl = 0;
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setString(1, idValue);

		ResultSet rs = statement.executeQuery();

		if (rs.next()) {
			dbl = rs.getDouble(valueName);
		}

		rs.close();

		statement.close();
		
		return dbl;
	}

	/**
	 * Sets valueName to value on every row whose idName equals idValue, and returns
	 * executeUpdate's row count, which is 0 when nothing matches. The new value is parameter 1 and
	 * the key is parameter 2, matching the SET-then-WHERE order of the text.
	 */
	public static int writeDouble(Connection sqlConn, String idBlock, String valueName, double value, String idName, int idValue) throws SQLException{
		int aa = 0;

		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		int i;
		try {
			statement.setDouble(1, value);
			statement.setInt(2, idValue);

			i = statement.executeUpdate();
		} finally {
			statement.close();
		}
		
		return i;
	}

	/**
	 * String-key form. If the key is not unique, every matching row is updated and the returned
	 * count includes all of them.
	 */
	public static int writeDouble(Connection sqlConn, String idBlock, String valueName, double value, String idName, String idValue) throws SQLException{

		String s = "";

		s += "UPDATE "+idBlock;
		s += " SET "+valueName+" = ?";
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setDouble(1, value);
		statement.setString(2, idValue);

		int i = statement.executeUpdate();

		statement.close();
		
		return i;
	}

	
	



	/**
	 * Reads valueName from every row whose orderName column is not NULL, sorted ascending by
	 * idName, and unboxes the values into a primitive array. For example, rows (id 2, v 1.5) and
	 * (id 1, v 0.5) give {0.5, 1.5}. An empty result gives a zero-length array.
	 */
	public static double[] readDoubleList(Connection sqlConn, String idBlock, String valueName, String orderName, String idName) throws SQLException{
		ArrayList <Double> al = new ArrayList <Double> ();

		double list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+orderName+" IS NOT NULL";
		s += " ORDER BY "+idName;


		// A plain Statement is enough here because nothing is bound.
		Statement statement = sqlConn.createStatement();

		try {
		ResultSet rs = statement.executeQuery(s);

		while (rs.next()) {
			// A NULL in valueName is added as 0.0, since getDouble returns 0 for SQL NULL.
			al.add(rs.getDouble(valueName));
		}

		// The array is sized only after the loop, once the row count is known.
		list = new double[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		} finally {
			statement.close();
		}

		return list;
	}


	/**
	 * Collects valueName from every row matching one int key. No ORDER BY is added, so element
	 * order is whatever the database returns.
	 */
	public static double[] readDoubleList(Connection sqlConn, String idBlock, String valueName, String idName, int idValue) throws SQLException{
		ArrayList <Double> al = new ArrayList <Double> ();

		double list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);

		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(rs.getDouble(valueName));
		}

		list = new double[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;
	}
	
	/**
	 * Same query as the five-argument readDoubleList, but the result keeps boxed Double elements
	 * instead of primitives.
	 */
	public static Double[] readDoubleList1(Connection sqlConn, String idBlock, String valueName, String orderName, String idName) throws SQLException{
		ArrayList <Double> al = new ArrayList <Double> ();

		Double list [];

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+orderName+" IS NOT NULL";
		s += " ORDER BY "+idName;


		Statement statement = sqlConn.createStatement();

		ResultSet rs = statement.executeQuery(s);

		while (rs.next()) {
			al.add(rs.getDouble(valueName));
		}

		list = new Double[al.size()];
		for (int i = 0; i < al.size(); i++){
			list[i] = al.get(i);		
		}

		rs.close();

		statement.close();

		return list;
	}


	/**
	 * Returns the SUM of valueName over the rows matching the key. SUM over no rows is NULL in
	 * SQL, so the result is then 0.
	 */
	public static double doubleSum(Connection sqlConn, String idBlock, String valueName, String idName, int idValue) throws SQLException{

		double dbl = 0;
		String s = "";

		s += "SELECT SUM("+valueName+")";
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";


		PreparedStatement statement = sqlConn.prepareStatement(s);
		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		// The aggregate column has no alias, so it is read by index 1 rather than by name.
		if (rs.next())  dbl = rs.getDouble(1);

		rs.close();

		statement.close();
		
		return dbl;
	}

}
