package connor.common.misc;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilsFile implements Constants {
	
	private static final long serialVersionUID = 1L;

	public static String[] getFileNames(String dirPathStr)
	{
		String[] alFiles = new String[2];
		alFiles[0] = "1";
		alFiles[1] = "2";
		
		return alFiles;
	}
	
	public static boolean testForValidFileName(String fileName)
	{
		// Accepts 1 to 240 characters with no leading space; a trailing space is allowed.
		if (fileName.length() < 1 || fileName.length() > 240) return false;
		if (fileName.startsWith(" ")) return false;
	      Pattern p = Pattern.compile("[\\\\/:\"*?<>|]");
	      Matcher m = p.matcher(fileName);

	      return !m.find();
	}
	
	public static boolean testForRuntimeFailChars(String cmd)
	{
		// Returns true when a character is present that cmd.exe treats specially; empty input
		// counts as clean.
		if (cmd.length() < 1) return false;
	      Pattern p = Pattern.compile("[\"&^@<>(){}|]");
	      Matcher m = p.matcher(cmd);

	      return m.find();
	}
	
	public static String replaceFilenameIllegalChars(String input)
	{
		String tmp = input;
		// This removes a different set than testForValidFileName rejects: ':' and '*' are kept, so
		// the result can still fail that test. Whitespace runs become one space, but the ends are
		// not trimmed.
		tmp = tmp.replaceAll("[\"#?%!&^@<>(){}|\\\\/]", "");
		tmp = tmp.replaceAll("\\s+"," ");
		
		return tmp;
	}
	
	public static boolean testForFile(String filePath)
	{
		File tmp = new File(filePath);
		if (tmp.isFile() || tmp.isDirectory()) return true;
		return false;
	}
	
	public static boolean testForCommandFile(String filePath)
	{
		String[] extList = { ".exe", ".com", ".dll", ".bat", ".jar"};
		// filePath must be given without an extension: tool is true when tool.exe, tool.com, etc.
		// exists.
		for (int i = 0; i < extList.length; i++)
			if (testForFile(filePath + extList[i])) return true;
		
		return false;
	}

	public static boolean testForPossibleFile(String filePath)
	{
		String[] extList = { "C:", "D:", "E:", "F:" };
		for (int i = 0; i < extList.length; i++)
			if (filePath.indexOf(extList[i]) > -1) return true;
		
		return false;
	}

	
	public static String getFileNameMinusSemi(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int ndx = fileName.indexOf(";");
		if (ndx == -1)
			return fileName;
		
		try {
			tmpStr2 = fileName.substring(0, ndx).trim();
		} catch (IndexOutOfBoundsException ioe ) {
			
		}
		
		return tmpStr2;
	}
	
	public static String getFileNameMinusDrive(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		// The last colon is used, and input with no colon returns "", not the name. C:\dir\f gives
		// \dir\f.
		int ndx = fileName.lastIndexOf(":");
		if (ndx == -1)
			return "";
		
		try {
			tmpStr2 = fileName.substring(ndx+1, fileName.length());
		} catch (IndexOutOfBoundsException ioe ) {
			
		}
		
		return tmpStr2;
	}
	
	public static String getDrive(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int ndx = fileName.indexOf(":");
		if (ndx == -1)
			return "";
		
		try {
			// Keeps the colon plus one more character, so C:\dir gives C:\. A bare C: makes
			// substring throw; that is caught and "" is returned.
			tmpStr2 = fileName.substring(0, ndx+2);
		} catch (IndexOutOfBoundsException ioe ) {
			
		}
		
		return tmpStr2;
	}
	
	public static String getFileNameMinusSuffix(String fileName)
	{
		String tmpStr2 = "";
		// Null input returns the text No FileName, unlike the sibling methods, which return "".
		// a.b.txt gives a.b, and .txt gives "".
		if (UtilsText.isNull(fileName)) return "No FileName";
		
		int ndx = fileName.lastIndexOf(".");
		if (ndx == -1)
			return fileName;
		
		try {
			tmpStr2 = fileName.substring(0, ndx);
		} catch (IndexOutOfBoundsException ioe ) {
			System.out.println("exc: " + ioe);
		}
		
		return tmpStr2;
	}
	
	public static String getFileNameSuffix(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int ndx = fileName.lastIndexOf(".");
		if (ndx == -1)
			return "";
		
		try {
			// Includes the dot: a.txt gives .txt, while getFileExtension returns txt.
			tmpStr2 = fileName.substring(ndx,fileName.length());
		} catch (IndexOutOfBoundsException ioe ) {
			
		}
		
		return tmpStr2;
	}
	
	public static String getFileExtension(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int ndx = fileName.lastIndexOf(".");
		if (ndx == -1)
			return "";
		
		try {
			tmpStr2 = fileName.substring(ndx + 1,fileName.length());
		} catch (IndexOutOfBoundsException ioe ) {
			
		}
		
		return tmpStr2;
	}
	
	public static String getFileNameMinusQuotes(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		return fileName.replaceAll("\"","");
	}
	
	public static String getFileNameMinusSwitches(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int ndx = fileName.lastIndexOf("\\");
		if (ndx > -1)
		try {
			// Cuts at the last backslash and returns the part before it, trimmed: C:\dir\file
			// gives C:\dir.
			tmpStr2 = fileName.substring(0, ndx).trim();
		} catch (IndexOutOfBoundsException ioe ) {}
		else
			tmpStr2 = fileName;
		
		return tmpStr2;
	}
	
	public static String getFileName(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		// The separator depends on the platform, so a path with the other kind of slash is
		// returned whole.
		int ndx = fileName.lastIndexOf(File.separator);
		
		if (ndx > -1)
		try {
			tmpStr2 = fileName.substring(ndx+1, fileName.length());
		} catch (IndexOutOfBoundsException ioe ) {}
		else
			tmpStr2 = fileName;
		
		return tmpStr2;
	}
	
	public static String getFileNameMinusArgs(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		int begNdx = fileName.lastIndexOf("/");
		if (begNdx == -1) begNdx = fileName.lastIndexOf("\\");
		
		// When the path has no slash of either kind, begNdx is -1 and the search starts at index
		// 0. Otherwise only spaces after the last separator count, so C:\Program Files\app.exe -x
		// gives C:\Program Files\app.exe.
		int ndx = fileName.indexOf(" ", begNdx);
		if (ndx > -1)
		try {
			tmpStr2 = fileName.substring(0, ndx).trim();
		} catch (IndexOutOfBoundsException ioe ) {}
		else
			tmpStr2 = fileName;
		
		return tmpStr2;
	}
	
	public static String getFileNameMinusExtensions(String fileName)
	{
		String tmpStr2 = "";
		if (UtilsText.isNull(fileName)) return "";

		int ndx = fileName.indexOf(" ");
		if (ndx > -1)
		try {
			// Cuts at the first space anywhere, including one inside a directory name.
			tmpStr2 = fileName.substring(0, ndx);
		} catch (IndexOutOfBoundsException ioe ) {}
		else
			tmpStr2 = fileName;
		
		return tmpStr2;
	}
	
	public static String testFileNameSuffix(String fileName, String extension)
	{
		String fileName2 = "";
		if (UtilsText.isNull(fileName)) return "";
		
		// The extension may occur anywhere, so a.txt.bak with .txt is returned unchanged.
		int ndx = fileName.indexOf(extension);
		if (ndx > -1)
			fileName2 = fileName;
		else
			fileName2 = fileName + extension;
		
		return fileName2;
	}
	
	public static String findFile(File dir, String filename)
	{
		 // Depth-first search: the first case-insensitive name match wins, and the text Not Found
		 // signals no match at any level.
		 File[] files = dir.listFiles();
		 String filename2 = "Not Found"; 
		 if (files == null) return filename2;
		 for(int i=0; i<files.length; i++){
			 if(files[i].isDirectory()){
			    filename2 = findFile(files[i], filename);
			    if (!filename2.equals("Not Found"))
			    	return filename2;
			 } else if(files[i].getName().equalsIgnoreCase(filename)){
				 return files[i].getAbsolutePath();
			 } 
		 }
		 
		 return filename2;
	}
	
	public static String addDoubleQuotes(String input)
	{
		String s = "\"" + input + "\"" ;
		return s;
	}
	
	public static String fixFileSeparator(String input)
	{
		// make single back slash into double back slash
		String s2 = input.replaceAll("\\\\\\\\","\\\\");
		// The first pass collapses doubled backslashes so already-escaped input is not doubled
		// again. For example a\\b becomes a\b, then a\\b, and a\b also ends as a\\b.
		s2 = s2.replaceAll("\\\\","\\\\\\\\");

		return s2;
	}
	
	public static String changeFileSeparator(String fullFileName)
	{
		return fullFileName.replaceAll("/","\\\\");
	}
	
	public static String changeFileSeparator(String fullFileName, boolean dummy)
	{
		return fullFileName.replaceAll("\\\\","/");
	}
	
	public static void changeFileAttribute(File file, String switches) throws Exception
	{
		String filePath = file.getPath();
		List<String> cmd = new ArrayList<String>();
		cmd.add("attrib");
		// The command is passed as an array, so no shell is involved; switches are split on
		// whitespace.
		cmd.addAll(splitArgs(switches));
		cmd.add(filePath);
		Runtime.getRuntime().exec(cmd.toArray(new String[0]));
	}

	private static List<String> splitArgs(String text)
	{
		// Null or blank input adds no arguments. The fixed-size list from Arrays.asList is only
		// read by addAll.
		String t = (text == null) ? "" : text.trim();
		if (t.isEmpty()) return new ArrayList<String>();
		return Arrays.asList(t.split("\\s+"));
	}
	
	public static String getFileAttributes(File file)
	{
		//attrib [+R | -R]  [+A | -A ] [+S | -S] [+H | -H] [drive:][path][filename]
		//+-  Sets or clears the attribute.
		//R  Read-only file attribute.
		//A  Archive file attribute.
		//S  System file attribute.
		//H  Hidden file attribute.
		String[] cmd = { "attrib", file.getPath() };
		String ret = "None";
		try {
		Process p = Runtime.getRuntime().exec(cmd);
		p.waitFor();
		BufferedReader br = new BufferedReader( new InputStreamReader(p.getInputStream()));
		String line = "";
		// Only the first six characters of the first output line are kept. Any failure, or a line
		// of six characters or fewer, leaves None.
		if ((line = br.readLine())!=null)
		 {
			if (line != null && line.length() > 6)
				ret = line.substring(0,6);
		 }
		br.close();
		} catch (Exception e) {
		}
		return ret;
	}
	
	
	
	public static void setDriveVolumeName(String drive, String volName) throws Exception
	{
		// Label d:volume_name
		List<String> cmd = new ArrayList<String>();
		cmd.add("Label");
		cmd.addAll(splitArgs(drive));
		cmd.addAll(splitArgs(volName));
		// Started without waiting, so the command's own exit status is never checked.
		Runtime.getRuntime().exec(cmd.toArray(new String[0]));
	}
	
	public static void mountVolume(String drive, String volName) throws Exception
	{
		// MOUNTVOL g:\ vol1
		//mountvol g: vol1
		List<String> cmd = new ArrayList<String>();
		cmd.add("MOUNTVOL");
		cmd.addAll(splitArgs(drive));
		cmd.addAll(splitArgs(volName));
		Runtime.getRuntime().exec(cmd.toArray(new String[0]));
	}
	
	public static void changeDirectory(String drive, String path)
	{
		// Both strings go to cmd.exe /C as arguments, the path to its cd command, and inputs with
		// shell-special characters are refused before anything runs. Each runs in its own shell,
		// so the working directory of this program does not change.
		if (testForRuntimeFailChars(drive) || testForRuntimeFailChars(path)) {
			System.out.println("changeDirectory: invalid characters in " + drive + " " + path);
			return;
		}
		try {
			Runtime.getRuntime().exec(new String[] {"cmd.exe", "/C", drive});
			Runtime.getRuntime().exec(new String[] {"cmd.exe", "/C", "cd", path});
		} catch (Exception e) {
			System.out.println("changeDirectory: " + e.getMessage());
		}
	}
	
	public static String getCurrentDirectory()
	{
		return System.getProperty("user.dir");
	}
	
	public static String getRunningJarDirectory(Object o)
	{
		String jarDir = "";
		CodeSource codeSource = o.getClass().getProtectionDomain().getCodeSource();

		if (codeSource != null) { 
			try {
				// get jar file from url 
				 File jarFile = new File(codeSource.getLocation().toURI());
				 // String.valueOf turns a missing parent into the text null. A missing code source
				 // returns "".
				 jarDir = String.valueOf(jarFile.getParentFile());
		     } catch (URISyntaxException e) {
		    	 throw new RuntimeException(e);
		     }
		}
		
		return jarDir;
	}
	
	public static String getRunningJarPath(Object o)
	{
		 // This uses the decoded URI path, so escapes such as %20 become the characters they
		 // stand for.
		 String path;
		 try {
			 path = o.getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
		 } catch (URISyntaxException e) {
			 throw new RuntimeException(e);
		 }
		 File jarFile = new File(path);
		 String result = jarFile.getAbsolutePath(); 
		 return result;
	}
	
	public static void copyToClipboard(String content)
	{
	    //create a temp transferable which will hold the clipboard item
	    StringSelection stringSelection = new StringSelection(content);
	    //get the system clipboard
	    Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
	    //set the contents. The null is the clipboardOwner (to be notified
	    //when focus is lost
	    clpbrd.setContents(stringSelection, null);
	    //make a beep to let the user know i'm done.
	    Toolkit.getDefaultToolkit().beep();
	}
	
	
	/*
	 * This method copies a file or a directory
	 * structure from one location to another.
	 * @param source the file or directory to copy
	 * @param destination the destination
	 */
	public static void copyFile(File source, File destination)
			throws IOException {

		FileInputStream input = null;
		FileOutputStream output = null;

		if(!source.exists()){
			throw new IOException("source not found: " + source);
		}
		if(! source.canRead() ){
			throw new IOException("source is unreadable: " + source );
		}

		if(source.isFile()){
			if( !destination.exists()){
				File destParent = parent(destination);
				if(!destParent.exists() ){
					// mkdirs also creates any missing ancestor directories.
					destParent.mkdirs();
				}
			}else if( destination.isDirectory()){
				// Copying a file onto an existing directory writes into it under the source's
				// name.
				destination = new File(destination + File.separator + source.getName());
			}
		}else if( source.isDirectory()){
			if( destination.isFile()){
				throw new IOException("cannot copy directory " + source
						+ " to file " + destination);
			}
			if( !destination.exists() ){
				// Single-level mkdir. Subdirectories are handled by recursion, and files
				// are copied inline.
				destination.mkdir();
			}
		}

		if( source.isFile() ){
			try{
				input = new FileInputStream(source);
				output = new FileOutputStream(destination);
				byte[] array = new byte[1024];
				int length = -1;
				while((length=input.read(array)) != -1 ){
					output.write(array, 0, length);
				}
			}finally{
				if(input != null) try{ input.close();}catch( IOException ioe ){}
				if(output != null) try{output.close(); }catch(IOException ioe ){ }
			}
		}else if( source.isDirectory() ){
			String[] children = source.list();
			for(int i=0; i<children.length; i++){
				String child = children[i];
				String sourceChild = source + File.separator + child ;
				String destChild = destination + File.separator + child ;
				if( new File(sourceChild).isDirectory() ){
					copyFile(new File(sourceChild), new File(destChild));
				}else{
					try{
						input = new FileInputStream(sourceChild);
						output = new FileOutputStream(destChild);
						byte[] array = new byte[1024];
						int length = -1;
						while((length=input.read(array)) != -1 ){
							output.write(array, 0, length);
						}
					}finally{
						try{
							if(input != null) input.close();
							if(output != null) output.close();
						}catch(IOException ioe ){
							// Here close failures are rethrown, while the single-file branch above
							// ignores them.
							throw new IOException("error closing files: " + source);
						}
					}
				}
			}
		}
	}

	/*
	 * This method return a File parent but
	 * work if a relative path is given.
	 */
	private static File parent(File file) {
		String parent = file.getParent();
		if (parent == null) {
			if (file.isAbsolute())
				return new File(File.separator);
			// A relative name with no parent resolves to the working directory, and an absolute
			// one to the root.
			return new File(System.getProperty("user.dir"));
		}
		return new File(parent);
	}
	
	/**
	 * Tries to rename the specified source directory to the specified
	 * destination directory.
	 *
	 * @param aSource the file presenting the source directory.
	 * @param aDest   the file, presenting the destination.
	 * @exception IOException if anything goes wrong.
	 */
	 public static void moveDirectory(File aSource, File aDest) throws IOException {
	    // Rename the source dir to the dest path.
	    if (!aSource.renameTo(aDest)) {
	      // File.renameTo reports failure by returning false, which is turned into an exception
	      // here.
	      throw new IOException("Directory " + aSource + " Not Moved!");
	    }
	  }

	/**
	 * Recursively delete a directory structure.
	 * Subdirectories that may be symbolic links are skipped.
	 */
	public static boolean deleteDirectory(File directory)
	{
		if (directory.isDirectory()) {
			File[] sfList = directory.listFiles();
			for (File f : sfList) {
				if (f.isDirectory()) {
					// recursive delete
					try {
						// A subdirectory whose canonical parent is not this directory's canonical
						// form is treated as a link and left alone, so the delete never follows it
						// outside the tree.
						if (f.getCanonicalFile().getParentFile().equals(directory.getCanonicalFile())
								) { 
							deleteDirectory(f);
							if (f.exists() && !f.delete()) {
								System.out.println("Can't delete: " + f);
							}
						} else {
							System.out.println("Warning: " + f + " may be a symlink.  Ignoring.");
						}
					} catch (IOException e) {
						System.out.println("Warning: Cannot determine canonical file for " + f + " - ignoring.");
					}
				} else {
					if (f.exists() && !f.delete()) {
						System.out.println("Can't delete: " + f);
					}
				}
			}
			// Returns only whether the top directory itself was removed; it stays if any child
			// could not be deleted. A plain file passed in is not deleted and gives false.
			boolean b = directory.delete();
			return b;
		}
		return false;
	}
	

	  /**
	   * Moves a file from the source to the destination.
	   *
	   * @param aSource      the source.
	   * @param aDest        the destination.
	   * @param aOvewriteDest indicates if an eventual existing destination file should allways be overwritten.
	   * @return true if the source file was deleted after copying.
	   * @exception IOException if anything goes wrong.
	   */
	   public static boolean moveFile(File aSource, File aDest, boolean aOvewriteDest) throws IOException {
	    boolean result = false;

	    // Sanity checks: the source file must exist and be readable.
	    // The destination file must not exist unless overwriting is allowed.
	    if (!aSource.exists()) {
	      throw new IOException("moveFile > Source file not found: " + aSource);
	    }
	    else if (!aSource.canRead()) {
	      throw new IOException("moveFile > Source file is unreadable: " + aSource);
	    }
	    else if (aDest.exists() && !aOvewriteDest) {
	      throw new IOException("moveFile > Destination file exists - '" + aSource
	          + "' file not moved!");
	    }

	    // Create an input stream for the source file and an output stream
	    // for the destination location.
	    byte [] buffer = new byte[1024];
	    int numberOfRead;
	    FileInputStream fis = null;
	    FileOutputStream fos = null;

	    // Write the file to its destination.
	    try {
	      fis = new FileInputStream(aSource);
	      fos = new FileOutputStream(aDest);
	      while ((numberOfRead = fis.read(buffer)) != -1) {
	        fos.write(buffer, 0, numberOfRead);
	      }
	      fis.close();
	      fos.close();
	      // Finally, delete the file from its source location and that's it!
	      result = aSource.delete();
	    } catch (Exception e) {
	      System.out.println("moveFile > The file was not moved! " + e);
	    } finally {
	      if (fis != null) try { fis.close(); } catch (IOException ioe) {}
	      if (fos != null) try { fos.close(); } catch (IOException ioe) {}
	    }
	    return result;
	  }


	  /**
	 * Returns a UNC file path if it is a mapped drive.
	 * E.g. "W:/some/path" could return
	 * "\\files.example\some\path"
	 */
	 public static String getUNCfilePath(String filePath ) throws IOException {
		/*
		 * Create runtime and call 'net use' It is that simple.
		 */
		Runtime runtime = Runtime.getRuntime();
		Process process = null;
		BufferedReader br = null;
		try {
			process = runtime.exec("net use");
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String line = null;
			Matcher matcher=null;
			Pattern pattern=null;
			
			while (null != (line = br.readLine())) {
				String fields[] = line.split("\\s+");
				// fields[1] is the local mapped drive, fields[2] the UNC path
				if( fields.length > 2 ){
					// filePath must have at least two characters; shorter input throws
					// StringIndexOutOfBoundsException, which the IOException handler does not
					// catch. The drive match is case-sensitive, and if several lines match, each
					// replacement applies in turn.
					if( fields[1].equals(filePath.substring(0,2)) ){
						filePath = filePath.replace(fields[1], fields[2]);
					}
				}
			}
			try {
				process.waitFor();
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			}
			return filePath;
		} catch( IOException ioe ){
			throw new IOException("getUNCfilePath > : " + ioe);
		} finally {
			if (br != null) try { br.close(); } catch (IOException e) {}
			if (process != null) {
				try { process.getOutputStream().close(); } catch (IOException e) {}
				try { process.getErrorStream().close(); } catch (IOException e) {}
			}
		}
	}

}
