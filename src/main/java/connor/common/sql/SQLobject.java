package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SQLobject 
{
	
	// Java does not have a data row type.
	
	public static int writeObject(Connection create, String table, String column, Object object,
						          String idString, int id)
	throws SQLException 
	{
		int dataStored = 0;
		
		// build SQL command
		String sqlCmd = "UPDATE " + table;
		// object is bound with setObject, so the driver picks the SQL type from its Java class.
		// The return is the number of rows updated, 0 when no row has that id.
		sqlCmd += " SET " + column + " = ?" ;
		sqlCmd += " WHERE " + idString + " = ?";
		
		// prepare the statement
		PreparedStatement prepStmt = create.prepareStatement(sqlCmd);
		try
		{
		// set the sql parameters
		prepStmt.setObject(1, object);
		prepStmt.setInt(2, id);

		// attempt to update the database
		dataStored = prepStmt.executeUpdate();
		}
		finally
		{
		// close statement
		prepStmt.close();
		}
	
		return dataStored;
	}
}
