/*
 * Keeps a most-recent-first list of file names capped at maxRecentFiles. makeTopElement moves an
 * existing name to the front or inserts a new one there, dropping the oldest when the list is
 * full. getSortIndex finds a name by exact match, and the getters expose the list as an array copy
 * or as the live Vector.
 */
package connor.common.misc;

import java.util.Vector;

public class RecentFileList
{
	private Vector<String> recentFileListVector = new Vector<String>();
	private int maxRecentFiles = 0;
	
	public RecentFileList( String[] recentFileList, int maxRecentFiles )
	{
		this.maxRecentFiles = maxRecentFiles;
		
		recentFileListVector.clear();
		
		for( int loop = 0; loop < recentFileList.length; loop++ )
			if( recentFileList[loop] != null )
			{
			    // A name starting with a backslash gets one more prepended, and the caller's array
			    // is changed as well.
			    if( recentFileList[loop].startsWith( "\\" ) == true )
			    	recentFileList[loop] = "\\" + recentFileList[loop];
			    
				recentFileListVector.addElement( new String( recentFileList[loop] ) );
			}
	}
	
	public void makeTopElement( String fileName )
	{
		int index = getSortIndex( fileName );
		
		// file already in file list
		if( index > -1 )
		{
			recentFileListVector.removeElementAt( index );
			recentFileListVector.insertElementAt( fileName, 0 );
		}
		// file not in file list
		else
		// file list empty
		if( recentFileListVector.size() == 0 )
			recentFileListVector.addElement( fileName );
		// file list full
		else
		if( recentFileListVector.size() >= maxRecentFiles )
		{
			// When the list is full it is trimmed to max-1 and the new name goes first; for
			// example, max 4 with a,b,c,d and new name e gives e,a,b,c. An empty list takes a name
			// even when max is 0.
			recentFileListVector.setSize( Math.max( maxRecentFiles - 1, 0 ) );
			recentFileListVector.insertElementAt( fileName, 0 );
		}
		// file list not full
		else
			recentFileListVector.insertElementAt( fileName, 0 );
	}
	
	public String getFileName( int index )
	{
		// An index of -1 yields "No Entry", and an index at or past the size throws.
		if( index > -1 )
			return recentFileListVector.elementAt( index );
		else
			return "No Entry";
	}
	
	public int getSortIndex( String fileName )
	{
		if( UtilsText.isNull( fileName ) == true )
			return -1;
		
		for( int loop = 0; loop < recentFileListVector.size(); loop++ )
			if( recentFileListVector.elementAt( loop ).equals( fileName ) == true )
				return loop;
		
		return -1;
	}
	
	public String[] getRecentFileList()
	{
		String[] recentFileList = new String[recentFileListVector.size()];
		
		for( int loop = 0; loop < recentFileListVector.size(); loop++ )
			recentFileList[loop] = recentFileListVector.elementAt( loop );
		
		return recentFileList;
	}
	
	public Vector<String> getRecentFileListVector()
	{
		return recentFileListVector;
	}
}
