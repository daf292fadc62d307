/*
 * Keeps a most-recent-first list of strings, persisted as a Java properties file named logName in
 * directoryName. setupHistoryLog loads the file into historyLogTable, whose rows hold a key and a
 * value, and writes a new file when loading fails. addEntry and clearHistoryLog change the table
 * and rewrite the file at once, and readHistoryLog returns the values in table order.
 */
package connor.common.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class HistoryLog extends JPanel implements Constants
{
	private static final long serialVersionUID = 1L;
	SortedProperties historyLog;
	Vector<Vector<Object>> historyLogTable			=	new Vector<Vector<Object>>();
	String directoryName							=	"";
	String applicationName							=	"";
	String logName									=	"";
	static final int KeyNameElement					=	0;
	static final int PropertyElement				=	1;
	int maxNumberOfEntries							=	0;

	public HistoryLog(String directoryName,String applicationName,String logName,int maxNumberOfEntries)
	{
		super();

		this.directoryName									=	directoryName;
		this.applicationName								=	applicationName;
		this.logName										=	logName;
		this.maxNumberOfEntries								=	maxNumberOfEntries;
		setupHistoryLog();
	}

	public HistoryLog(String applicationName,String logName,int maxNumberOfEntries)
	{
		super();

		this.applicationName								=	applicationName;
		this.logName										=	logName;
		this.directoryName									=	System.getProperty("user.dir");
		this.maxNumberOfEntries								=	maxNumberOfEntries;
		setupHistoryLog();
    }
					
	public void setupHistoryLog()
	{
		File file											=	new File(directoryName+"/"+logName);
		historyLog											=	new SortedProperties();

		try
		{
			try (FileInputStream inFile = new FileInputStream(file))
			{
				historyLog.load(inFile);
			}

			// Rows follow the order in which SortedProperties.keys() yields the keys.
			for(Enumeration e	= historyLog.keys(); e.hasMoreElements();)
			{
				String Key								=	(String)e.nextElement();
				Vector<Object> newRow					=	new Vector<Object>();
				newRow.addElement(Key);
				newRow.addElement(historyLog.getProperty(Key));
				historyLogTable.addElement(newRow);
			}
		}
		catch (IOException ioe)
		{
			// When the file is missing or unreadable, the current table is written out, so the
			// file exists afterwards unless that write also fails.
			storeHistoryLog();
		}
	}

	public void storeHistoryLog()
	{
		File file											=	new File(directoryName+"/"+logName);

		try
		{
			historyLog.clear();
			for (int i=0; i<(historyLogTable.size()); i++)
			{
				// Only the first maxNumberOfEntries rows are written; later rows stay in the
				// in-memory table, and readHistoryLog still returns them until the next load.
				if (i<maxNumberOfEntries)
				{
					Vector<Object> Record		=	historyLogTable.elementAt(i);
					historyLog.setProperty((String)Record.elementAt(KeyNameElement),(String)Record.elementAt(PropertyElement));
				}
			}
			try (FileOutputStream outFile			=	new FileOutputStream(file))
			{
	       		historyLog.store(outFile,applicationName);
			}
		}
		catch (IOException ioe)
		{
			JOptionPane.showMessageDialog(this,"A file IO error has occurred in the storeHistoryLog method: "+ioe.getMessage(),"History Log Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	public String[] readHistoryLog()
	{
		String[] historyItems				=	new String[historyLogTable.size()];
		for(int i=0; i<historyLogTable.size(); i++)
		{
			historyItems[i]					=	(String)historyLogTable.elementAt(i).elementAt(PropertyElement);
		}
		return historyItems;
	}

	public void addEntry(String newElement)
	{
		Vector<Object> newRow			=	new Vector<Object>();
		// The new value goes to the front and every key is then renumbered from its row index, so
		// after adding to a two-row log the keys are Entry plus the formatted 0, 1 and 2, newest
		// first; adding a value that is already present creates a second row.
		newRow.addElement("Entry"+NumberFormatSD2.format(0L));
		newRow.addElement(newElement);
		historyLogTable.insertElementAt(newRow,0);
		for(int i=0; i<historyLogTable.size(); i++)
		{
			historyLogTable.elementAt(i).setElementAt("Entry"+NumberFormatSD2.format((i)),KeyNameElement);
		}
		storeHistoryLog();
	}

	public void clearHistoryLog()
	{
		historyLogTable.clear();
		storeHistoryLog();
	}
}
