package connor.common.sql;

import connor.common.misc.Constants;
import connor.common.misc.MessageBox;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.JPanel;

/**
 * MySQL - uses MySQL connector
 * Each time an application needs a connection it first checks to see if a current connection exists.
 * If no connection exists a new connection is opened and returned.
 * 
 * methods to open and close connections
 */
public class DatabaseMySQL extends JPanel implements Constants {
	private static final long serialVersionUID = 1L;
	MessageBox messageBox;
	Connection connectionDatabase;
	boolean connectionActive = false;
	
	static final DateFormat MessageDateFormat =  new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
		
	String driver = "",  host = "";
	String database = "", username = "", password = "";
	
	public static final int MySQLVersion_4pt0 = 0;
	public static final int MySQLVersion_5pt6 = 1;
	public static final int MySQLVersion_8pt0 = 2;
	public static final String[] MySQL_VersionList = 
			new String [] {"MySQL 4.0","MySQL 5.6","MySQL 8.0"}; 
	
	int attemptCount = 0;
	int maxAttempts = 100;
	
	/**
	 * connection to MySQL database
	 * 
	 * @param messageBox primary MessageBox. passed as argument to each common.misc.
	 * To use the common.misc. classes in projects not using a MessageBox, pass null instead. 
	 * @param host database host
	 * @param database database name
	 * @param username database user name
	 * @param password database password
	 * @param MySQLVersion MySQLVersion_4pt0, MySQLVersion_5pt6 or MySQLVersion_8pt0
	 * @param maxAttempts maxAttempts, maximum DatabaseMySQL connection attempts, then give up 
	 * @throws Exception exception
	 */
	public DatabaseMySQL(MessageBox messageBox,
						String host, String database, 
						String username, String password, 
						int MySQLVersion, int maxAttempts) 
						throws Exception {
			
		// A version outside the three constants leaves driver empty, so Class.forName fails on
		// every attempt in getConnection.
		if ( MySQLVersion == MySQLVersion_5pt6 ) {
			driver = "com.mysql.jdbc.Driver"; } // used for MySQL 5.6
		else if ( MySQLVersion == MySQLVersion_4pt0 ) {
			driver = "org.gjt.mm.mysql.Driver"; } // used for MySQL 4.0
		else if ( MySQLVersion == MySQLVersion_8pt0 ) {
			driver = "com.mysql.cj.jdbc.Driver"; } // used for MySQL 8.0
				
		System.out.println("Driver: " + driver);
		
		// messageBox is used to display status messages
		this.messageBox = messageBox; 
		
		this.host = host; 
		this.database = database;
		this.username = username;
		this.password = password;		
		// Caps the retry loop. Zero or less means getConnection makes no attempt and returns the
		// current field, null before the first connection.
		this.maxAttempts = maxAttempts;		
	}
	
	/**
	 * get Connection connection to database
	 * 
	 * @return connection to database
	 */
	public Connection getConnection() {
		
		// Returns the cached connection without a round trip; only the flag and a non-null field
		// are checked.
		if ( connectionDatabase != null && connectionActive == true) {
			return connectionDatabase; }
				
		// Each attempt sleeps one second first, so giving up takes at least maxAttempts seconds.
		// attemptCount is reset at the start of each call, so every call gets up to maxAttempts
		// attempts.
		attemptCount = 0;
		while ( ! isConnectionActive() && attemptCount < maxAttempts ) { 
			try {
				Thread.sleep(1000);
				System.out.println("MySQL Connecting to database: " + database );				
				
				// Load the driver
			    Class.forName(driver).newInstance();

				connectionDatabase = DriverManager.getConnection( "jdbc:mysql://" + host + "/" + database, username, password );
				attemptCount = 0;
				System.out.println("MySQL Connection Open " + connectionDatabase );	
				connectionActive = true;			
				break; 
			} catch (Exception e)  {
				attemptCount ++ ;
				System.out.println("MySQL Connection attemptCount: " + attemptCount + "   Error: " + e );
				connectionActive = false;
			}
		}
	// Null if every attempt failed and no connection was opened before.
	return connectionDatabase;	
	}
	
	/**
	 * return if getConnection is active
	 * 
	 * @return true if connection is active
	 */
	public boolean isConnectionActive() {
		if (connectionDatabase != null && connectionActive == true) {
			return true;
		}		
		return false;
	}	
		
	/**
	 * close connection of specified database
	 * 
	 */
	public void closeConnection() {		
	    try {
	      if ( connectionDatabase != null ) {
	        connectionDatabase.close();
	        // Clearing the field makes isConnectionActive false even though connectionActive stays
	        // true.
	        connectionDatabase = null;	        
    	    System.out.println("MySQL Connection Closed"); }	      
	    } 
	    catch (SQLException e) {
  		      System.out.println("CloseMySQLConnection: " + e.getMessage());}	
	}	
}
