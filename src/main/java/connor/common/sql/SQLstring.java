package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;


/**
 * Same pattern as SQLint: static helpers, a connection owned by the caller, names joined into
 * the SQL text and values bound as parameters.
 */
public class SQLstring {
	
	// These are methods for dealing with discrete values in the SQL database, i.e. for getting a single value from a row and table.

	public static String readString(Connection sqlConn, String idBlock, String valueName, String idName, int idValue) throws SQLException{

		// "" means no row matched; a row whose column is SQL NULL returns null.
		String string = "";
		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;
		s += " WHERE "+idName+" = ?";

		PreparedStatement statement = sqlConn.prepareStatement(s);
		try {
		statement.setInt(1, idValue);

		ResultSet rs = statement.executeQuery();

		// Only the first matching row is used, and with no ORDER BY the database picks it.
		if (rs.next()) {
			string = rs.getString(valueName);
		}

		rs.close();

		} finally {
		statement.close();
		}
		
		return string;

	}

	/**
	 * Five String arguments select this overload. Both trailing names are sort keys, so rows tied
	 * on orderName1 are ordered by orderName2, and every row of the table is returned.
	 */
	public static String[] readStringList(Connection sqlConn, String idBlock, String valueName, String orderName1, String orderName2) throws SQLException{

		ArrayList <String> al = new ArrayList <String> ();

		String s = "";

		s += "SELECT "+valueName;
		s += " FROM "+idBlock;

		s += " ORDER BY "+orderName1+", "+orderName2;
		PreparedStatement statement = sqlConn.prepareStatement(s);
		try {

		ResultSet rs = statement.executeQuery();

		while (rs.next()) {
			al.add(rs.getString(valueName));
		}

		rs.close();

		} finally {
		statement.close();
		}

		return al.toArray(new String[al.size()]);

	}
}
