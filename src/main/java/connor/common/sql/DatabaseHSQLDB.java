package connor.common.sql;

import connor.common.misc.MessageBox;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * connection to a HSQLDB database
 */
public class DatabaseHSQLDB {
	MessageBox messageBox;
	String databaseName= "";
	/**
	 * Values for the constructor's type argument. Any other value falls through to the same ":"
	 * prefix as DatabaseServer.
	 */
	public static final int DatabaseInDirectory = 0;
	public static final int DatabaseInJar = 1;
	public static final int DatabaseServer = 2;
	static final DateFormat MessageDateFormat =  new SimpleDateFormat("dd MMM yyyy HH:mm:ss");	
	private Connection connectionDatabase;	
	boolean connectionActive = false;
	/**
	 * Connect to a HSQLDB database in a directory, in a Jar File or on a server
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead.  
	 * @param type type of connection: 0=from directory 1=from jar 2=from server
	 * @param databaseName either filename without extension or url
	 * @param username database user name
	 * @param password database password
	 * @param readOnly if true, then open database in readOnly mode, no database update
	 */
	public DatabaseHSQLDB(MessageBox messageBox, 
								int type, 
								String databaseName,
								String username, 
								String password,
								boolean readOnly) {
		this.messageBox = messageBox;		
		this.databaseName = databaseName;
		try { 			
			Class.forName("org.hsqldb.jdbcDriver");
			String dbtype = ":" + databaseName + ";"; 			
			if ( type == DatabaseServer ) { dbtype = ":" + databaseName + ";"; }
			// Each form puts databaseName into the URL after its own prefix.
			if ( type == DatabaseInJar )  { dbtype = ":res:" + databaseName + ";";	}
			if ( type == DatabaseInDirectory ) { dbtype = ":file:" + databaseName + ";"; }					
						
			// The options are joined with ';'. shutdown=true has HSQLDB shut the database down
			// when its last connection closes.
			connectionDatabase = DriverManager.getConnection("jdbc:hsqldb" + dbtype + 
			((readOnly)? "readonly=true" : "readonly=false") +   
			";sql.ignore_case=true" + 
			";shutdown=true", username, password); 
			
			// The constructor never throws. On failure connectionDatabase stays null and the error
			// reaches the caller only through setMessage.
			if ( isConnectionActive() == true ) {
				setMessage( "Local Server connection to database '" + databaseName +  "' open successful!"); }
			
		} catch (Exception e)  {
			setMessage( "Local Server connection failure ! " + e.toString()); }		
	}

	/**
	 * Connect to a local or remote HSQLDB database
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead.  
	 * @param databaseDIR directory containing database file
	 * @param databaseName either filename without extension or url
	 * @param username database user name
	 * @param password database password
	 * @param readOnly if true, then open database in readOnly mode, no database update
	 */
	public DatabaseHSQLDB(MessageBox messageBox, 
								String databaseDIR, 
								String databaseName,
								String username, 
								String password,
								boolean readOnly) {								
		this.messageBox = messageBox;		
		this.databaseName = databaseName;
		try { 			
			Class.forName("org.hsqldb.jdbcDriver");
			
			// For example, databaseDIR "c:/data" and databaseName "stock" give
			// "jdbc:hsqldb:file:c:/data/stock;" before the options.
			String url = "jdbc:hsqldb:file:" + databaseDIR + "/" + databaseName + ";"; 
			
			connectionDatabase = DriverManager.getConnection(url + 
			((readOnly)? "readonly=true" : "readonly=false") +   
			";sql.ignore_case=true" + 
			";shutdown=true", username, password); 
			
			if ( isConnectionActive() == true ) {
				setMessage( "Local Server connection to database '" + databaseName +  "' open successful!"); }
			
		} catch (Exception e)  {
			setMessage( "Local Server connection failure ! " + e.toString()); }		
	}
	
	/**
	 * get connection to the database
	 * 
	 * @return connection to database
	 */
	public Connection getConnection() {
		return connectionDatabase;		
	}

	/**
	 * return if getConnection is active
	 * 
	 * @return true if connection is active
	 */
	public boolean isConnectionActive() {
		if (connectionDatabase == null) {
			return false;}
		// Create a query that should complete quickly
		String query = "SELECT 1" +
				       " FROM INFORMATION_SCHEMA.TABLES";
		// WHERE 1 = 0 returns no rows, so the probe tests only that a statement can run, not any
		// table contents.
		query += " WHERE 1 = 0"; 
		try {
			Statement stmt = connectionDatabase.createStatement();
			stmt.executeQuery(query).close();
			stmt.close();						
		}  
		// If a SQLException is thrown, the connection must be invalid
		catch (SQLException e)  {
			return false; }
		// If no SQLException occurs, the connection must be valid
		return true;
	}	
		
	/**
	 * close connection of specified database
	 * 
	 */
	public void closeConnection() {		
	    try {
	      if ( connectionDatabase != null ) {
	    	String shutdownCommand = "SHUTDOWN";
	    	// SHUTDOWN must run while the connection is still open. If it throws, close is skipped
	    	// and connectionDatabase keeps its reference.
	    	connectionDatabase.createStatement().executeUpdate(shutdownCommand);
	        connectionDatabase.close();	        
	    	connectionDatabase = null;	  		        
    	    System.out.println(MessageDateFormat.format(new Date()) +  "  Local Server connection to database '" + 
    	    		databaseName +  "' closed!"); }	      
	    } 
	    catch (SQLException e) {
  		      System.out.println("CloseHSQLConnection: " + e.getMessage());}	
	}
	
	/**
	 * set status messages
	 * 
	 * @param message message text
	 */
	public void setMessage(String message) {
		// output message to the console
		System.out.println(MessageDateFormat.format(new Date()) +  " " + message);
		// if messageBox available, display message there as well
		if ( messageBox != null ) { messageBox.addMessage(message); }
	}
	
}
