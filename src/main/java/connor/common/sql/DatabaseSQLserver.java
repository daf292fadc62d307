package connor.common.sql;

import connor.common.misc.MessageBox;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class DatabaseSQLserver {
	MessageBox messageBox;
	Connection connectionDatabase;	
	String serverName = "";
	String databaseName= "";	
	/**
	 * Used by the constructors that take no portNumber.
	 */
	String portNumber = "1433";
	String userName = "";
	String password = "";	
	
	int attempts = 1000;		// maximum connections attempts	
	int attemptCount = 0;		// count of actual connection attempts
	
	static final int DefaultRetryPeriod = 100;
	/**
	 * Grows by DefaultRetryPeriod after each failure and returns to it only after a successful
	 * connect.
	 */
	int retryPeriod = 100; 		// initial period between connections attempts
	
	boolean readOnly = true;	// by default return read-only connection
	boolean connectionActive = false;
	
	Properties serverProperties;	// to read SQLserver info
			
	static final DateFormat MessageDateFormat =  new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
	
	/**
	 * Constructor
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead.
	 * @param serverName SQL Server server name
	 * @param databaseName database name
	 * @param userName probably not necessary
	 * @param password probably not necessary 	
	 * @param readOnly if true, return a read-only connection
	 */		
	public DatabaseSQLserver(MessageBox messageBox, 
						String serverName,
						String databaseName,
						String userName,
						String password, 
						boolean readOnly) {
		this.messageBox = messageBox;
		this.serverName = serverName;
		this.databaseName = databaseName;
		this.userName = userName;
		this.password = password;
		this.readOnly = readOnly;
		}
	
	/**
	 * Constructor
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead.
	 * @param serverName SQL Server server name
	 * @param databaseName database name
	 * @param userName probably not necessary
	 * @param password probably not necessary 	
	 * @param readOnly if true, return a read-only connection
	 * @param attempts maximum number of repeated attempts to connect to database
	 */	
	public DatabaseSQLserver(MessageBox messageBox, 
			String serverName,
			String databaseName,
			String userName,
			String password, 
			boolean readOnly,
			int attempts) {
	this.messageBox = messageBox;
	this.serverName = serverName;
	this.databaseName = databaseName;
	this.userName = userName;
	this.password = password;
	this.readOnly = readOnly;
	this.attempts = attempts;	
	}
	
	/**
	 * Constructor
	 * 
	 * @param serverName SQL Server server name
	 * @param databaseName database name
	 * @param userName probably not necessary
	 * @param password probably not necessary 	
	 * @param readOnly if true, return a read-only connection
	 * @param attempts maximum number of repeated attempts to connect to database
	 */	
	public DatabaseSQLserver(String serverName,
			String databaseName,
			String userName,
			String password, 
			boolean readOnly,
			int attempts) {
	this.serverName = serverName;
	this.databaseName = databaseName;
	this.userName = userName;
	this.password = password;
	this.readOnly = readOnly;
	this.attempts = attempts;	
	}
	
	/**
	 * Constructor
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead.
	 * @param serverName SQL Server server name
	 * @param portNumber port number, e.g. 31134
	 * @param databaseName database name
	 * @param userName probably not necessary
	 * @param password probably not necessary 
	 * @param readOnly if true, return a read-only connection
	 */	
	public DatabaseSQLserver(MessageBox messageBox, 
						String serverName,
						String portNumber,
						String databaseName,
						String userName,
						String password, 
						boolean readOnly) {
		this.messageBox = messageBox;
		this.serverName = serverName;
		this.portNumber = portNumber;
		this.databaseName = databaseName;
		this.userName = userName;
		this.password = password;
		this.readOnly = readOnly;
		}
	/**
	 * Constructor
	 * 
	 * @param serverName SQL Server server name
	 * @param portNumber port number, e.g. 31134
	 * @param databaseName database name
	 * @param userName probably not necessary
	 * @param password probably not necessary 
	 * @param readOnly if true, return a read-only connection
	 */	
	public DatabaseSQLserver(String serverName,
			String portNumber,
			String databaseName,
			String userName,
			String password, 
			boolean readOnly) {
	this.serverName = serverName;
	this.portNumber = portNumber;
	this.databaseName = databaseName;
	this.userName = userName;
	this.password = password;
	this.readOnly = readOnly;
	}
	
	/**
	 * connection to a SQL server. Repeated attempts will be made to connect
	 * 
	 * @return valid connection
	 */
	public Connection getConnection() {
			
		// if connection already exists
		if ( testConnection() == true ) {
			return connectionDatabase; }			
						
		// The old connection failed the test query; close it before it is replaced.
		if ( connectionDatabase != null ) {
			try { connectionDatabase.close(); } catch (SQLException e) {} }
						
		// The waits run 200, 300, 400 ms and so on. With the default 1000 attempts they total
		// 50,150,000 ms, about 13.9 hours. attemptCount and retryPeriod carry over into later
		// calls until a connect succeeds.
		while ( testConnection() == false && attemptCount < attempts ) { 
			try {
				// Load the driver
				Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance();
			    connectionDatabase = DriverManager.getConnection( "jdbc:sqlserver://" + serverName + ":" + portNumber + ";" + "databaseName=" + databaseName + ";" , userName, password );			    
			    // Applied to every new connection, so a reconnect keeps the read-only setting
			    // chosen in the constructor.
			    connectionDatabase.setReadOnly(readOnly);
				attemptCount = 0;
				connectionActive = true;
				setMessage( "SQL Server connection to server '" + serverName + "' and database '" + databaseName + "' open!"); 
				// Resetting here makes the next outage start again at the shortest wait.
				retryPeriod = DefaultRetryPeriod;
				return connectionDatabase;
			} catch (Exception e)  {
				attemptCount ++ ;
				connectionActive = false;
				retryPeriod += DefaultRetryPeriod;
				setMessage( "SQL Server connection to '" + serverName + "' attemptCount: " + attemptCount + "   Error: " + e.getMessage() );
			// An interrupt ends the retries and keeps the thread's interrupt status.
			try { Thread.sleep( retryPeriod );} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
				break; }								
			}
		}
		// Reached only when attempts run out or the thread is interrupted. The value is null or
		// the earlier connection that failed testConnection.
		return connectionDatabase;	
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
		if ( messageBox != null ) { messageBox.addMessage( message ); }
	}
	
	/**
	 * test is getConnection is active
	 * 
	 * @return true is connection is valid (else invalid)
	 * 
	 */
	public boolean testConnection() {
		// Unlike isConnectionActive, this makes a round trip to the server on every call.
		if (connectionDatabase == null) {
			return false;}
		// Create a query that should complete quickly
		String query = "SELECT 1";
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
	 * check is connection is currently Active
	 * 
	 * @return true if connection is active
	 */
	public boolean isConnectionActive() {
		// Returns only the flag. It changes on a successful connect, a failed attempt or a close,
		// not when testConnection fails.
		return connectionActive;
	}
	/**
	 * close the connection to the SQLServer
	 * 
	 */
	public void closeConnection() {		
	    try {
	      if ( connectionDatabase != null ) {
	        connectionDatabase.close();
	        connectionDatabase = null;
	        connectionActive = false;	        
    	    setMessage( "SQL Server connection to database '" + databaseName +  "' closed!"); }
	    } 
	    catch (SQLException e) {
	      System.out.println("CloseConnection: " + e.getMessage());}	
	}	
	
	/**
	 * Constructor
	 * 
	 * @param dsn SQLServer Database Source Name
	 * @param readOnly if true, return a read-only connection
	 * 
	 */
	public DatabaseSQLserver(
			String dsn, 		
			boolean readOnly) { 
		
		// The DSN fills both names so that setMessage and the error text can show it.
		this.serverName = dsn;
		this.databaseName = dsn;
		
		try {
			// load the driver
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			// open the connection
			connectionDatabase =
			     DriverManager.getConnection("jdbc:odbc:" + dsn);		
			// If getConnection throws, setReadOnly is skipped and the catch only prints.
			// connectionDatabase then stays null.
			connectionDatabase.setReadOnly(readOnly);
			
			if (connectionDatabase != null) {
			setMessage( "Connection to ODBC DSN '" + databaseName + "' open successful!"); } } 		
		catch (Exception e) { 
			System.out.println( "No connection to ODBC DSN '" + databaseName + "' " + e.getMessage());
			e.printStackTrace();
		}
	}
	
    /**
     * Display this SQLserver's database properties
     * 
     */
	@SuppressWarnings("unused")
	public void displayDbProperties() {
        DatabaseMetaData dm = null;
        ResultSet rs = null;
        try{
        	// Uses the same retry loop as getConnection, so this call can block for a long time.
        	connectionDatabase = getConnection();
        	if(connectionDatabase!= null){    		
        		dm = connectionDatabase.getMetaData();
        		System.out.println("Driver Information");
        		System.out.println("\tDriver Name: "+ dm.getDriverName());
        		System.out.println("\tDriver Version: "+ dm.getDriverVersion ());
        		System.out.println("\nDatabase Information ");
        		System.out.println("\tDatabase Name: "+ dm.getDatabaseProductName());
        		System.out.println("\tDatabase Version: "+dm.getDatabaseProductVersion());
        		System.out.println("Available Catalogs ");
        		rs = dm.getCatalogs();
        		while(rs.next()){
        			System.out.println("\tcatalog: "+ rs.getString(1));
        		}
        		rs.close();
        		rs = null;
        		// Closes the shared connection, so the next getConnection reconnects. After an
        		// exception the connection stays open.
        		closeConnection();
        	}else System.out.println("Error: No active Connection");
        }
        catch(Exception e){
        	e.printStackTrace();
        }
        dm=null;
    }
	
}
