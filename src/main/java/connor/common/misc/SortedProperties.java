/*
 * Extends Properties so that keys come out in sorted order, both when enumerated and when stored.
 * The store override writes its own header, a comment line and a timestamp line, then one
 * key=value line per sorted key with CRLF endings, running each value through
 * UtilsFile.fixFileSeparator first.
 */
package connor.common.misc;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

//*********************************************************************************************
//* <pre>SortedProperties - Sorted Properties manager to display the key value pairs alphabetically  
//*                         																															
//* </pre>                                                                           
//*********************************************************************************************
public class SortedProperties extends Properties 
{
	private static final long serialVersionUID = 1L;

	@Override
	public synchronized Enumeration<Object> keys()
	{
		Enumeration<Object> keysEnum = super.keys();
		Vector<Object> keyList = new Vector<Object>();
		
		while(keysEnum.hasMoreElements())
		{
			keyList.add(keysEnum.nextElement());
		}
		
		// A null comparator means natural ordering, so every key must be a mutually comparable
		// String; e.g. SortColumn00 and SortColumn01 sort ahead of SortDirection00 because 'C'
		// precedes 'D'.
		Collections.sort(keyList, null);
		
		return keyList.elements();
	}
	
	@Override
	public synchronized void store(OutputStream out, String comments)throws IOException 
	{
		// File header information and time stamp
		out.write(("#" + comments + "\r\n").getBytes());
		out.write(("#" + new Date() + "\r\n").getBytes());

		Enumeration<Object> keysEnum = keys();
		while(keysEnum.hasMoreElements())
		{
			String key = (String)keysEnum.nextElement();
			String data = getProperty(key);
			// fix the file separator
			data = UtilsFile.fixFileSeparator(data);
			out.write((key + "=" + data + "\r\n").getBytes());
		}
	}
	
}

// end of code
