package connor.common.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Static helpers that build SQL from table and column names passed in as text. Where a method uses
 * a PreparedStatement, the values are bound as ? parameters. The caller owns the Connection, and
 * each method closes the statements and result sets it opens before returning normally.
 */
public class SQLmisc {

// ****************************************************
// *************        DELETE METHODS        *************
// ****************************************************
		
	// uses Java Statement
	// No Java parameters.
	public static int deleteRecord(Connection create, String table, String idString,int id) throws SQLException
	{		
		// build SQL Command
		String sqlCmd = "DELETE FROM "+table;
		// id is appended as a decimal literal, so only rows whose idString column equals that
		// number are removed. The return is 0 when no row matches.
		sqlCmd +=" WHERE "+idString+" = "+id;
		
		// prepare a java Statement; does not use java Parameters.
		java.sql.Statement stmt=create.createStatement();
		// attempt to update the database
		int rowsDeleted= stmt.executeUpdate(sqlCmd); //stmt.executeUpdate(sql) executes a SQL statement that returns no data, such as a SQL INSERT or DELETE statement.
		// close the stmt.
		stmt.close();

		return rowsDeleted;
	}
	
	
	// uses Java Statement.
	// No Java parameters.
	public static int deleteAllRecords(Connection create,String table) throws SQLException
	{
		// build SQL statement
		String sqlCMD = "DELETE FROM "+table;
		
		// create a java statement
		java.sql.Statement stmt = create.createStatement();
		// try to delete the table
		int rowsDeleted=stmt.executeUpdate(sqlCMD);
		// close the create stmt
		stmt.close();
		
		// return the number of rows deleted
		return rowsDeleted;
	}

	
	
	// uses Java Statement
	// No Java parameters
	public static void resetAutoIncrement(Connection create, String table)throws SQLException
	{
		// build SQL statement
		String sqlCMD = "DBCC CHECKIDENT ("+table+", RESEED, 0)";
		// create Statement
		Statement stmt = create.createStatement();
		// try to execute statement
		stmt.executeUpdate(sqlCMD);
		// close statement
		stmt.close();		
	}
	
	
	
	
	
	
	
// ****************************************************
// *************      COUNT METHODS       *************
// *****************************************************
	
	// java parameter count ?
	public static int countRecords(Connection create, String table) throws SQLException
	{
		int num = 0;
		
		// build SQL command
		String sql = "SELECT count(*) FROM " + table;				
		// create java.sql.Statement
		java.sql.Statement stmt=create.createStatement();
		ResultSet results=null;
		try
		{
			// execute statement using query, get result table
			results=stmt.executeQuery(sql);
			
			// COUNT(*) with no GROUP BY always returns exactly one row, even when no rows match. That
			// is why next() is not checked, and the count comes back as 0 when nothing matches.
			results.next();
			// first column from resultset contains count of all rows
			num=results.getInt(1);
		}
		finally
		{
			if(results != null) results.close();
			stmt.close();
		}
		
		return num;
	}
	
	
	// java parameter count ?
	public static int countRecords(Connection create, String table, String column, int value) throws SQLException
	{
		int num = 0;
		
		// build SQL command
		String sql = "SELECT count(*) FROM " + table;
		// value is appended as an int literal rather than bound, so a value of -3 produces "= -3".
		// table and column are spliced in as written and must be names the database accepts.
		sql += " WHERE " + column +" = " + value;
		
		// create java.sql.Statement
		java.sql.Statement stmt=create.createStatement();
		// execute statement using query, get result table
		ResultSet results=stmt.executeQuery(sql);
		
		results.next();
		// first column from resultset contains count of all rows
		num=results.getInt(1);
		
		results.close();
		stmt.close(); 
		
		return num;
	}
	

	// java parameter count ?
	public static int countRecords(Connection create, String table, String idColumn, String name) throws SQLException
	{
		// initialize result variable
		int result = 0;

		// build the SQL command
		String sql = "SELECT count(*)";
		sql += " FROM " + table;

		// condition parameters
		int counter1 = 0;
		// name is bound as the only ? parameter, so it is compared as a value and never becomes
		// part of the SQL text.
		sql += " WHERE " + idColumn + " =  ?";

		// prepare the statement
		PreparedStatement stmt = create.prepareStatement(sql);

		// set the conditional parameters
		counter1 += 1;
		// JDBC parameter indexes start at 1, so counter1 is raised from 0 before the first set
		// call.
		stmt.setString(counter1, name);

		// try to execute the prepared statement
		ResultSet rs = stmt.executeQuery();

		// get first result table
		rs.next();
		// collect result from first column of resultset
		result = rs.getInt(1);

		// close all resources
		rs.close();
		stmt.close();

		return result;	
	}

	
	// java parameter count ?
	public static int countRecords(Connection create, String table, String column, String name, String column2, int value2) throws SQLException
	{
		// initialize result variable
		int result = 0;

		// build the SQL command
		String sql = "SELECT count(*)";
		sql += " FROM " + table;

		// condition parameters
		int counter1 = 0;
		// Parameter 1 is the value for column and parameter 2 is the value for column2. The set
		// calls below must follow this same order.
		sql += " WHERE " + column + " =  ?";
		sql += " AND " + column2 + " =  ?";

		// prepare the statement
		PreparedStatement stmt = create.prepareStatement(sql);

		// set the conditional parameters
		counter1 += 1;
		stmt.setString(counter1, name);
		counter1 += 1;
		// value2 is bound as an int, so column2 is compared as a number, while name stays a
		// string.
		stmt.setInt(counter1, value2);

		// try to execute the prepared statement
		ResultSet rs = stmt.executeQuery();

		// get first result table
		rs.next();
		// collect result from first column of resultset
		result = rs.getInt(1);

		// close all resources
		rs.close();
		stmt.close();

		return result;
	}
	

	// countRecords(): returns the number of rows that
	// match the conditions.
	// uses Java Prepared Statement
	// java parameter count 2 ?
	public static int countRecords(Connection create, String table, String column, String condition, String column2, String condition2)
	throws SQLException
	{
		// initialize the variable that stores the result
		int result = 0;

		// build sql command
		String sql = "SELECT COUNT(*)";
		sql += " FROM " + table;
		// parameters for condition statement in where query below
		// increments with each parameter
		int counter1 = 0;
		// The ? markers are numbered left to right, so condition binds to column and condition2
		// binds to column2.
		sql += " WHERE " + column + " = ?";
		sql += " AND " + column2 + " = ?";

		// prepare the statement
		PreparedStatement stmt = create.prepareStatement(sql);

		// set the conditional parameters
		counter1 += 1;
		stmt.setString(counter1, condition);
		counter1 += 1;
		stmt.setString(counter1, condition2);

		// try to execute the prepared statement
		ResultSet rs = stmt.executeQuery();

		// go to first result table(really the only one)
		rs.next();
		// grab the first column of the resultset (COUNT)
		result = rs.getInt(1);

		// close all resources
		rs.close();
		stmt.close();
		
		// return the result
		return result;
	}
	
	
	
	
	// java parameter count 3 ?
	public static int countRecords(Connection create, String table, String column, String condition, String column2, String condition2, String column3, String condition3)
	throws SQLException
	{
		// initialize the variable that stores the result
		int result = 0;

		// build sql command
		String sql = "SELECT count(*)";
		sql += " FROM " + table;
		// parameters for condition statement in where query below
		// increments with each parameter
		int counter1 = 0;
		// There are three markers, filled in the same order as the columns: condition, condition2,
		// condition3.
		sql += " WHERE " + column + " = ?";
		sql += " AND " + column2 + " = ?";
		sql += " AND " + column3 + " = ?";

		// prepare the statement
		PreparedStatement stmt = create.prepareStatement(sql);

		// set the conditional parameters
		counter1 += 1;
		stmt.setString(counter1, condition);
		counter1 += 1;
		stmt.setString(counter1, condition2);
		counter1 += 1;
		stmt.setString(counter1, condition3);

		// try to execute the prepared statement
		ResultSet rs = stmt.executeQuery();

		// go to first result table(really the only one)
		rs.next();
		// grab the first column of the resultset (COUNT)
		result = rs.getInt(1);

		// close all resources
		rs.close();
		stmt.close();
		
		// return the result
		return result;
	}
	
	
	
	
	
	
// ****************************************************
// *************      EXISTS METHODS        *************
// ****************************************************
	
	// uses java PreparedStatement
	// java parameter count ?
	public static boolean recordExists(Connection create, String table, String column, String idString) throws SQLException
	{
		boolean found = false;
		
		// build the SQL query
		String sb = "SELECT count(*)";				
		sb+=" FROM " + table;
		// condition parameters
		int counter1=0;
		sb += " WHERE " + column +" =  ?";		
		
		// set up the Statement
		PreparedStatement stmt=create.prepareStatement(sb);
		
		// set the parameters
		counter1+=1;
		stmt.setString(counter1, idString);
		
		// excecute the query
		ResultSet result = stmt.executeQuery();
		result.next();
		
		int recordNumbers = result.getInt(1);
		// Any count of one or more gives true, so duplicate matching rows give the same answer as
		// a single row.
		if( recordNumbers> 0) found = true;
		
		// close resultset and stmt
		result.close();
		stmt.close();
		
		return found;
	}


	// java parameter count ?
	public static boolean recordExists(Connection create, String table, String column, long id)throws SQLException
	{
		boolean result = false;
		// build the SQL query
		String sb = "SELECT count(*)";				
		sb += " FROM " + table;
		// parameters for the condition statement in where query below
		// each time a parameter is used, increment this counter
		int counter1 = 0;
		sb += " WHERE " + column +" =  ?";		
		
		// set up the Statement
		PreparedStatement stmt = create.prepareStatement(sb);
		
		// set the parameters
		counter1 += 1;
		stmt.setLong(counter1, id);
		
		// try to excecute the statement
		ResultSet result2 = stmt.executeQuery();
		result2.next();
		// get first number in result table, which holds result of count()
		int count = result2.getInt(1);
		if(count > 0) result = true;
		
		// close the resultset and statement
		result2.close();
		stmt.close();
		
		// return the boolean result
		return result;
	}
	

	// recordExists()
	// java parameter count 2 ?
	public static boolean recordExists(Connection create, String table,
					           		   String idString,long id,
					           		   String column,String name)
	throws SQLException
	{
		boolean found = false;
		
		// build the SQL query
		String sb = "SELECT count(*)";				
		sb+=" FROM " + table;
		// condition parameters
		int counter1=0;
		// Here idString is a column name, and it is compared with id bound as a long.
		sb += " WHERE " + idString +" =  ?";	
		sb += " AND " + column + " LIKE  ?";
		
		// set up the Statement
		PreparedStatement stmt=create.prepareStatement(sb);
		
		// set the parameters
		counter1+=1;
		stmt.setLong(counter1, id);
		counter1+=1;
		// The percent signs make LIKE match any value that contains name. Percent or underscore
		// characters inside name also act as wildcards, and an empty name matches every non-NULL
		// value.
		String nameSQL = "%"+name+"%"; // percent signs could be anywhere in string
		stmt.setString(counter1, nameSQL);
		
		// excecute the query
		ResultSet result = stmt.executeQuery();
		result.next();
		
		int recordNumbers = result.getInt(1);
		if( recordNumbers> 0) found = true;
		
		// close resultset and stmt
		result.close();
		stmt.close();
		
		return found;
	}

	
	// java parameter count 2 ?
	public static boolean recordExists(Connection create, String table, String column, int value, String column2, int value2) throws SQLException
	{
		boolean result = false;

		// build the SQL query
		String sb = "SELECT count(*)";
		sb += " FROM " + table;
		// parameters for the condition statement in where query below
		// each time a parameter is used, increment this counter
		int counter1 = 0;
		sb += " WHERE " + column + " =  ?";
		sb += " AND " + column2 + " = ?";

		// set up the Statement
		PreparedStatement stmt = create.prepareStatement(sb);

		// set the parameters
		counter1 += 1;
		// Both values are bound as ints, in the order the columns appear in the WHERE clause.
		stmt.setInt(counter1, value);
		counter1 += 1;
		stmt.setInt(counter1, value2);

		// try to excecute the statement
		ResultSet result2 = stmt.executeQuery();
		result2.next();
		// get first number in result table, which holds result of count()
		int count = result2.getInt(1);
		if (count > 0)
			result = true;

		// close the resultset and statement
		result2.close();
		stmt.close();

		// return the boolean result
		return result;
	}

	
	// java parameter count 2 ?
	public static boolean recordExists(Connection create, String table,	String column, long value,	String column2, long value2) throws SQLException
	{
		boolean result = false;

		// build the SQL query
		String sb = "SELECT count(*)";
		sb += " FROM " + table;
		// parameters for the condition statement in where query below
		// each time a parameter is used, increment this counter
		int counter1 = 0;
		sb += " WHERE " + column + " =  ?";
		sb += " AND " + column2 + " = ?";

		// set up the Statement
		PreparedStatement stmt = create.prepareStatement(sb);

		// set the parameters
		counter1 += 1;
		stmt.setLong(counter1, value);
		counter1 += 1;
		stmt.setLong(counter1, value2);

		// try to excecute the statement
		ResultSet result2 = stmt.executeQuery();
		result2.next();
		// get first number in result table, which holds result of count()
		int count = result2.getInt(1);
		if (count > 0)
			result = true;

		// close the resultset and statement
		result2.close();
		stmt.close();

		// return the boolean result
		return result;
	}

	
	// java parameter count 2 ?
	public static boolean recordExists(Connection create, String table,
			          String column, String value, String column2, String value2) throws SQLException
	{
		boolean result = false;

		// build the SQL query
		String sb = "SELECT count(*)";
		sb += " FROM " + table;
		// parameters for the condition statement in where query below
		// each time a parameter is used, increment this counter
		int counter1 = 0;
		sb += " WHERE " + column + " =  ?";
		sb += " AND " + column2 + " = ?";

		// set up the Statement
		PreparedStatement stmt = create.prepareStatement(sb);

		// set the parameters
		counter1 += 1;
		stmt.setString(counter1, value);
		counter1 += 1;
		stmt.setString(counter1, value2);

		// try to excecute the statement
		ResultSet result2 = stmt.executeQuery();
		result2.next();
		// get first number in result table, which holds result of count()
		int count = result2.getInt(1);
		if (count > 0)
			result = true;

		// close the resultset and statement
		result2.close();
		stmt.close();

		// return the boolean result
		return result;
	}

	
	// java parameter count 2 ?
	public static boolean recordExists(Connection create, String table, String column, String value, String column2, boolean value2) throws SQLException
	{
		boolean result = false;

		// build the SQL query
		String sb = "SELECT count(*)";
		sb += " FROM " + table;
		// parameters for the condition statement in where query below
		// each time a parameter is used, increment this counter
		int counter1 = 0;
		sb += " WHERE " + column + " =  ?";
		sb += " AND " + column2 + " = ?";

		// set up the Statement
		PreparedStatement stmt = create.prepareStatement(sb);

		// set the parameters
		counter1 += 1;
		stmt.setString(counter1, value);
		counter1 += 1;
		// value2 is bound with setBoolean, and the driver maps it to the database's boolean or bit
		// type.
		stmt.setBoolean(counter1, value2);

		// try to excecute the statement
		ResultSet result2 = stmt.executeQuery();
		result2.next();
		// get first number in result table, which holds result of count()
		int count = result2.getInt(1);
		if (count > 0)
			result = true;

		// close the resultset and statement
		result2.close();
		stmt.close();

		// return the boolean result
		return result;
	}

	
	
	
	// *************************************************
	// java parameter count 4 ?
	// *************************************************
	public static boolean recordExists(Connection create, String table,
									  String column,int value,
									  String column2,int value2,
									  String column3,int value3,
									  String column4,int value4)
	throws SQLException
	{
		// build the query. increment counter each time "question mark" parameters are used.
		int counter1 = 0;
		String sql = "SELECT count(*)";
		sql += " FROM " + table;
		// All four conditions are joined with AND, so a row must match every pair to be counted.
		sql += " WHERE " + column + " =  ?";
		sql += " AND " + column2 + " = ?";
		sql += " AND " + column3 + " = ?";
		sql += " AND " + column4 + " = ?";
		
		// prepare the statement
		PreparedStatement stmt=create.prepareStatement(sql);

		// set the statement parameters from the function parameters
		counter1 += 1;
		stmt.setInt(counter1, value);
		counter1 += 1;
		stmt.setInt(counter1,value2);
		counter1 += 1;
		stmt.setInt(counter1,value3);
		counter1 += 1;
		stmt.setInt(counter1,value4);
		
		// try to execute the prepared statement		
		ResultSet rs =stmt.executeQuery();
		
		// Check to see if any rows were counted.
		rs.next();
		// Only whether any row matched matters, so the count is reduced to a boolean on return.
		int result = rs.getInt(1);
		
		// close the resources
		rs.close();
		stmt.close();
		
		// return the boolean result
		return result > 0;
	}
	

	// java parameter count 3 ?
	public static boolean recordExists(Connection create, String table, 
				                       String column, String value, 
				                       String column2, String value2, 
				                       String column3, int value3)
	throws SQLException
	{
		boolean result = false;
		
		// build the query  increment counter each time "question mark" parameters are used.
		int counter1 = 0;
		String sql = "SELECT count(*)";
		sql += " FROM " + table;
		sql += " WHERE " + column + " =  ?";
		sql += " AND " + column2 + " = ?";
		// The third condition is an inequality, so only rows whose column3 differs from value3 are
		// counted. Rows where column3 is NULL are not counted, because a comparison with NULL is
		// never true.
		sql += " AND " + column3 + " != ?";

		
		// prepare the statement
		PreparedStatement stmt=create.prepareStatement(sql);

		// set the statement parameters from the function parameters
		counter1 += 1;
		stmt.setString(counter1,value);
		counter1 += 1;
		stmt.setString(counter1,value2);
		counter1 += 1;
		stmt.setInt(counter1,value3);

		// try to execute the prepared statement		
		ResultSet rs =stmt.executeQuery();
		
		// Check to see if any rows were counted.
		rs.next();
		int count = rs.getInt(1);
		
		if( count > 0 )
			result = true;
		
		// close the resources
		rs.close();
		stmt.close();
		
		// return the boolean result
		return result;
	}
	
	
	// java parameter count 3 ?
	public static boolean recordExists(Connection create, String table, 
			                               String column, int value, 
			                               String column2,int value2, 
			                               String column3, boolean value3)
	throws SQLException
	{
		boolean result = false;
	
		// build the query. increment counter each time "question mark" parameters are used.
		int counter1 = 0;
		String sql = "SELECT count(*)";
		sql += " FROM " + table;
		sql += " WHERE " + column + " =  ?";
		sql += " AND " + column2 + " = ?";
		sql += " AND " + column3 + " = ?";
	
		// prepare the statement
		PreparedStatement stmt=create.prepareStatement(sql);

		// set the statement parameters from the function parameters
		counter1 += 1;
		stmt.setInt(counter1, value);
		counter1 += 1;
		stmt.setInt(counter1,value2);
		counter1 += 1;
		// The third column is compared with a boolean and the first two with ints, matching the
		// order of the set calls.
		stmt.setBoolean(counter1,value3);

		// try to execute the prepared statement		
		ResultSet rs =stmt.executeQuery();
		
		// Check to see if any rows were counted.
		rs.next();
		
		int count = rs.getInt(1);
		
		if(count > 0)
			result = true;
		
		// close the resources
		rs.close();
		stmt.close();
		
		// return the boolean result
		return result;
	}
	


	// java parameter count 4 ?
	public static boolean recordExists(Connection create, String table,
									   String column,int value,
									   String column2,int value2,
									   String column3,int value3,
									   String column4,boolean value4)
	throws SQLException
	{
		boolean result = false;
	
		// build the query. increment counter each time "question mark" parameters are used.
		int counter1 = 0;
		String sql = "SELECT count(*)";
		sql += " FROM " + table;
		sql += " WHERE " + column + " =  ?";
		sql += " AND " + column2 + " = ?";
		sql += " AND " + column3 + " = ?";
		sql += " AND " + column4 + " = ?";
	
		// prepare the statement
		PreparedStatement stmt=create.prepareStatement(sql);

		// set the statement parameters from the function parameters
		counter1 += 1;
		stmt.setInt(counter1, value);
		counter1 += 1;
		stmt.setInt(counter1,value2);
		counter1 += 1;
		stmt.setInt(counter1,value3);
		counter1 += 1;
		stmt.setBoolean(counter1,value4);
		
		// try to execute the prepared statement		
		ResultSet rs =stmt.executeQuery();
		
		// Check to see if any rows were counted.
		rs.next();
		
		int count = rs.getInt(1);
		
		if(count > 0)
			result = true;
		
		// close the resources
		rs.close();
		stmt.close();
		
		// return the boolean result
		return result;
	}

	
	
	
	
	// ****************************************************
	// *************      MISCELLANEOUS METHODS       *************
	// ****************************************************
		
	//getLastKey()
	// java parameter count ?
	public static int getLastKey(Connection create,String table,String column)  throws SQLException
	{
		// MAX over an empty table, or over a column holding only NULLs, yields SQL NULL, which
		// getInt reads as 0. A return of 0 therefore means no key was found.
		int result = 0;
		
		// build the query
		String sql = "SELECT MAX(" + column + ") AS LastIndex";
		sql += " FROM " + table;



		// create a Statement and execute the SQL command
		Statement stmt = create.createStatement();
		// An aggregate with no GROUP BY always returns exactly one row, so the single next() below
		// always lands on it.
		ResultSet rs = stmt.executeQuery(sql);

		// go to first row of results. Should only be 1
		rs.next();
		// get LastIndex from beginning of row
		result=rs.getInt(1);
		
		// close resources
		rs.close();
		stmt.close();

		// return int result (last used key)
		return result;
	}
		
			
	// insertRecord()
	// java parameter count ?
	public static void insertRecord(Connection create,String table,String column,int keyId) throws SQLException
	{
		int counter=0;
		// Only the named column receives a value. Every other column takes its default or NULL,
		// and the INSERT fails if a NOT NULL column without a default is left out.
		String sql="INSERT INTO "+table;
		sql+=" ("+column+")";
		sql+=" VALUES (?)";
		// create statement
		PreparedStatement stmt=create.prepareStatement(sql);

		counter+=1;
		stmt.setInt(counter,keyId);

		// attempt to insert the record
		stmt.executeUpdate();		
		stmt.close();
	}

	
	// insertRecord()
	// java parameter count ?
	public static void insertRecord(Connection create,String table,String column,String field1) throws SQLException
	{
		int counter=0;
		String sql="INSERT INTO "+table;
		sql+=" ("+column+")";
		sql+=" VALUES (?)";
		// create statement
		PreparedStatement stmt=create.prepareStatement(sql);

		counter+=1;
		stmt.setString(counter,field1);

		// attempt to insert the record
		stmt.executeUpdate();	
		stmt.close();
	}
		
	
	// insertRecord()
	// java parameter count ?
	public static void insertRecord(Connection create,String table,String column,String field1,String column2,int field2) throws SQLException
	{
		int counter=0;
		String sql="INSERT INTO "+table;
		// field1 goes to column and field2 to column2, matching the order of the two ? markers.
		sql+=" ("+column+","+column2+")";
		sql+=" VALUES (?,?)";
		// create statement
		PreparedStatement stmt=create.prepareStatement(sql);

		counter+=1;
		stmt.setString(counter,field1);
		counter+=1;
		stmt.setInt(counter,field2);

		// attempt to insert the record
		stmt.executeUpdate();	
		stmt.close();
	}	

	
	// insertRecord()
	// java parameter count ?
	public static void insertRecord(Connection create, String table, 
					     String column,	String field1,
					     String column2, String field2)	throws SQLException
	{
		int counter =  0;
		// build the SQL command
		String sql = "INSERT INTO " + table;
		sql += " (" + column + "," + column2 + ")";
		sql += " VALUES (?,?)";
		// create a PreparedStatement
		PreparedStatement stmt = create.prepareStatement(sql);
		// set the parameters
		counter += 1;
		stmt.setString(counter, field1);
		counter += 1;
		stmt.setString(counter, field2);
		// attempt to insert
		stmt.executeUpdate();	
		// close resources
		stmt.close();
	}

	
	// findBlankRecord(): returns the index of any blank record in the given table.
	// java parameter count ?
	public static int findBlankRecord(Connection create,String table,String column,String condition)
	throws SQLException
	{	
		// -1 is returned when no row has condition equal to 0. The value is read through
		// getInt(column) by label, so column must be a plain column name.
		int blankRec = -1;
		
		// build SQL command
		String sql = "SELECT " + column; 
		sql += " FROM " + table;
		// condition names a column that is compared with 0. There is no ORDER BY, so when several
		// rows match, which value is returned depends on the database.
		sql += " WHERE " + condition + " = 0";

		// create java.sql.Statement
		java.sql.Statement stmt=create.createStatement();
		// execute statement. Result set is built and sent over even if it is empty.
		// get result table
		ResultSet results=stmt.executeQuery(sql);

		// get over to first table
		if(results.next()) 	
		{
			// collect result from 1st column of resultset			
			blankRec = results.getInt(column);
			
		}

		// close resources
		results.close(); 
		stmt.close();		
		
		// return int
		return blankRec;
	}
	
	
	// ****************************************************
	// *************   Misc Methods       *************
	// *****************************************************
	// findMissingRecord() uses java Statement.
	// returns -1 if no gap is found.
	// java parameter count ?
	public static int findMissingRecord(Connection create,String table,String column)
	throws SQLException
	{
		// Reads column in ascending order and returns the first unused integer after the leading
		// run of consecutive values. For example, 1,2,3,5 returns 4, while 1,2,3 returns -1 and an
		// empty table returns -1. A first value of 0 or below is not treated as a gap, so 0,1,2
		// also returns -1.
		int nextUse = 0;
		
		// build SQL command
		String sql = "SELECT " + column; 
		sql += " FROM " + table;
		// The step check below relies on this ORDER BY. In any other order, the first value that
		// is not the previous value plus one would be reported as a gap.
		sql += " ORDER BY " + column;
		
		// create java.sql.Statement
		java.sql.Statement stmt=create.createStatement();
		// execute statement using query, get result table
		ResultSet results=stmt.executeQuery(sql);
		
		// get over to first table
		if(results.next()) 	
		{
			// collect result from 1st column of resultset
			int currTableIndex = results.getInt(column);
			// A first value above 1 means every number below it is unused. The value just below it
			// is returned rather than 1, so a first value of 4 returns 3.
			if( currTableIndex > 1 ) 
			{
				// Each early return closes the result set and statement itself, here and in the
				// gap branch, because the closes at the end of the method are skipped.
				results.close();
				stmt.close();
				return (currTableIndex - 1);
			}
			// check int value of column same as number of track
			int maxTableIndex = results.getInt(column);
			
			// loop thru all records
			while(results.next()) 
			{
				// collect result from 1st column of resultset
				currTableIndex = results.getInt(column);
				
				// look at the difference between the maximum index
				if(maxTableIndex +1 == currTableIndex) 
				{
					// increment the maximum index to next value one time
					maxTableIndex ++;					
				}
				else
				{
					// first missing record is found here: the value right after
					// the last consecutive index is returned.
					maxTableIndex ++;
					// prepare to stop iterating
					nextUse  = maxTableIndex;
					// close resultset and statement
					results.close();
					stmt.close();
					// return int
					return nextUse;
				}	
			}
		}
		// close resources
		results.close(); 
		stmt.close();		
		
		// return int
		return -1;
	}
	
	
	// isRecordLocked: prints the keys of locked records; always returns false
	// java parameter count ?
	public static boolean isRecordLocked(Connection create, String table, String column, int id) throws SQLException
	{
		// initialize resultset variable
		boolean recLocked = false; 
		
		// build the query
		String sb = "SELECT " + column 
				 + " FROM " + table + " WITH(NOLOCK)"; //great for avoiding a deadlock!
		// Rows read WITH(NOLOCK) include rows that other transactions have locked, while the inner
		// SELECT WITH(READPAST) skips those rows. NOT IN keeps the difference, which is the set of
		// keys that are locked at the moment of the query.
		sb += " WHERE "+ column + " NOT IN";
		sb += " ("; // outer parentheses
		sb += " SELECT " + column 
			+ " FROM " + table + " WITH(READPAST)";
		sb += " )"; // outer parentheses
		
		// A plain Statement is used because the query has no values to bind; only the table and
		// column names are spliced into the text.
		Statement stmt = create.createStatement();
		ResultSet rs = stmt.executeQuery(sb);
		
		while (rs.next())
		{
			// collect result from first column of current tablerow
			int recordNum =	rs.getInt(1);		
			
			// Each locked key is only printed. recLocked is never changed, so the method returns
			// false whatever the query finds.
			System.out.println("recordLocked: " + recordNum);	
		}
		rs.close();
		stmt.close();

		return recLocked;
	}
		
}
