package connor.common.sql;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * connection to an excel workbook or spreadsheet
 */
public class DatabaseExcel {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the constructor and cleared by closeConnection; it is not reopened afterwards.
	 */
	Connection conn;
	
	/**
	 * Connect to a local or remote Excel workbook
	 * 
	 * @param filename filename of Excel file to open, e.g. c:/projects/example.xlsx
	 */
	
	@SuppressWarnings("javadoc")
	public DatabaseExcel(String filename) throws ClassNotFoundException, IOException, SQLException {
		
		// register driver
		Class.forName( "com.nilostep.xlsql.jdbc.xlDriver" );										
		
		// open database connection 
		conn = DriverManager.getConnection( "jdbc:nilostep:excel:" + filename );																			
	}
	
	/**
	 * get Driver name
	 * 
	 * @return the JDBC Driver Name
	 */
	
	@SuppressWarnings("javadoc")
	public String getDriverName() throws SQLException {
		// The connection must still be open: after closeConnection, conn is null and this call
		// throws.
		return conn.getMetaData().getDriverName();
	}
	
	/**
	 * get the Connection object
	 * 
	 * @return Connection if open, else null
	 */
	public synchronized Connection getConnection() {
		return conn;
	}
	
	/**
	 * close the database connection
	 * 
	 */
	public void closeConnection() {		
	    try {
	      if ( conn != null ) {
	        conn.close();
	        // Clearing conn makes a second closeConnection do nothing and makes getConnection
	        // return null.
	        conn = null; 
	      }
	    } 
	    catch (SQLException e) {
	      // If close throws, conn keeps its reference because the null assignment is skipped.
	      System.out.println("ConnectionExcel > closeConnection: " + e.getMessage());
	    }	
	}
}
