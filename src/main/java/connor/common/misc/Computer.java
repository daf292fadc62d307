/*
 * Gathers facts about the local machine through static methods, keeping no shared state. Some
 * methods run Windows commands (ver, dir, hostname, tasklist, reg) and read their standard output
 * line by line. Others use Java system properties, AWT screen sizes or java.net interfaces.
 * Methods that run commands or query the network catch failures and return a fallback instead: a
 * descriptive string, false or an empty list. getOperatingSystemSize returns -1 when it cannot
 * tell.
 */
package connor.common.misc;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

public class Computer {
	private static final long serialVersionUID = 1L;
	
	public static String getOperatingSystemVersion(){
		String operatingSystemVersion = "No Operating System Found";
		String command = "ver";
		try {
			Process process = Runtime.getRuntime().exec("cmd.exe /C " + command);
			BufferedReader in = new BufferedReader( new InputStreamReader( process.getInputStream( ) ) );
			// The first output line is read and dropped. After that, each line's text between
			// "[Version " and the next "]" replaces the result, so the last such line wins. A line
			// without the marker makes substring throw, which ends reading and keeps the value
			// found so far.
			String thisLine = in.readLine();
			thisLine = "";
			while((thisLine=in.readLine())!=null){
				int pos = thisLine.indexOf("[Version", 0);
				operatingSystemVersion = thisLine.substring(pos + 9, thisLine.indexOf("]", pos));
		  	}
			in.close();
	   	 }catch(Exception e){
	         System.out.println("getOperatingSystemVersion: " + e);
	    }
		return operatingSystemVersion;
	}

	public static String getSystemRoot(){
		String systemRoot = "No System Root Found";
		String command = "dir %systemroot%";
		try {
			Process process = Runtime.getRuntime().exec("cmd.exe /C " + command);
			BufferedReader in = new BufferedReader( new InputStreamReader( process.getInputStream( ) ) );
			String thisLine = "";
			while((thisLine=in.readLine())!=null){
				thisLine = thisLine.trim();
				// Only the first trimmed line starting with "Directory" is used, and its third
				// whitespace token becomes the result. For example, "Directory of C:\Windows"
				// gives "C:\Windows".
				if(!thisLine.startsWith("Directory")){
					continue;
				}
				
					StringTokenizer st = new StringTokenizer(thisLine);
					st.nextToken();
					st.nextToken();
					systemRoot = st.nextToken();
				 	break;
		  	}
			in.close();
	   	 }catch(Exception e){
	         System.out.println("getSystemRoot: " + e);
	    }
		return systemRoot;
	}

	/**
	 * returns the directory of the windows system folder
	 * 
	 */
	public static String getWindowsSystemRoot(){
		String windowsSystemRoot = null;
		// Only exact os.name matches are handled. Any other name returns a message string rather
		// than null, so callers must compare against that text.
		if (System.getProperty("os.name").equals("Windows XP")){
			windowsSystemRoot =  "C:\\WINDOWS\\system32"; 
		}else if (System.getProperty("os.name").equals("Windows 7")){
			windowsSystemRoot = "C:\\WINDOWS\\system32";
		}else{
			windowsSystemRoot = "Cannot determine operating system";
		}
		return windowsSystemRoot;
	}
	
	public static String getComputerName(){
		String computerName = "No Entry";
	    
	 	try{
	 		// Returns "No Entry" when the local host name cannot be resolved.
	 		computerName = InetAddress.getLocalHost().getHostName();
	  	}catch(Exception e){
	  		System.out.println("Exception caught ="+e.getMessage());
	  	}
		return computerName;
	}
	
	
	public static String getHostName() {
		String hostName = "No Operating System Found";
		try {
			// Every output line is printed, and the last line read becomes the result.
			Process process = Runtime.getRuntime().exec("hostname");
			BufferedReader in = new BufferedReader( new InputStreamReader( process.getInputStream( ) ) );
			String thisLine = "";
			while((thisLine=in.readLine())!=null){
				System.out.println("computerName 3: "+thisLine);
				hostName = thisLine;
		  	}
			in.close();
	   	 }catch(Exception e){
	         System.out.println("getOperatingSystemVersion: " + e);
	    }
		return hostName;
	}

	/**
	 * Get the number of bits the operating system operates at. Note that unknown is returned as -1.
	 */
	public static int getOperatingSystemSize(){
		String osArch = System.getProperty("os.arch");
		// 32 is tested before 64, so "amd64" gives 64, while "x86" contains neither and gives -1.
		if(osArch.contains("32")){
			return 32;
		} else 
			if(osArch.contains("64")){
				return 64;
		}
		return -1;
	}

	public static int getTaskbarHeight() {
		// Screen height minus the usable window height, for example 1080 - 1040 = 40. A taskbar on
		// a side edge leaves both heights equal, giving 0.
		int sH = Toolkit.getDefaultToolkit().getScreenSize().height;
		int wH = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height;
		return sH - wH;
	}
	
	/**
	 * Check the network interface to see if it's up and thus if it has an internet connection.
	 */
	public static boolean isInternetAvailable(){
		try{
			for(Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();eni.hasMoreElements();){
				NetworkInterface ni = eni.nextElement();
				// Only local interface state is checked: any non-loopback interface that is up
				// counts, and no remote host is contacted.
				if(ni.isUp() && !ni.isLoopback()){
					return true;
				}
			}
		} catch(Exception e){
	         System.out.println("Exception caught ="+e.getMessage());
		}
		return false;
	}

	public static boolean isProgramRunning(final String appName){
		boolean isRunning = false;
	    try {
	        // tasklist is started from the system32 folder under the windir environment variable.
	        Process proc = Runtime.getRuntime().exec(System.getenv("windir") +"\\system32\\"+"tasklist.exe");
	        BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
	        String line = "";
	        while ((line = reader.readLine()) != null) {
	            // A case-sensitive prefix match on each output line, so "note" also matches
	            // "notepad.exe".
	            if (line.startsWith(appName)) {
	            	isRunning = true;
	            	break;
	    		}
	        }
	        reader.close();
	  	}catch(Exception e){
	  		System.out.println("Exception caught ="+e.getMessage());
	  	}
		return isRunning;
	}
	
	public static List<String> getODBCSystemDNS(String rootKeyPath) {
	    final String[] cmd = new String[] { "reg", "query", rootKeyPath };
	    List<String> sysDSN_List = new ArrayList<>();
	    try {
	        final Process process = Runtime.getRuntime().exec(cmd);
	        BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String thisLine = "";
			while((thisLine=br.readLine())!=null){
				// Keeps lines that name a subkey of rootKeyPath, and the text after their last
				// backslash becomes the entry. The key's own line has no trailing backslash, so it
				// is skipped.
				int pos = thisLine.indexOf(rootKeyPath + "\\");
				if(pos != -1){
					String sysDSN = thisLine.substring(thisLine.lastIndexOf("\\") + 1);
					sysDSN_List.add(sysDSN);
				}
			}
			br.close();
	  	}catch(IOException e){
	  		e.printStackTrace();
	    }
	    return sysDSN_List;
	}
}
