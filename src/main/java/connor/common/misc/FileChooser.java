/*
 * Shows a modal Swing file dialog from inside a constructor and keeps the chosen file for later
 * retrieval. One constructor picks files, optionally preset with a name and narrowed by the inner
 * suffix filter; the other picks directories only. Because showDialog blocks until the dialog
 * closes, getReturnedFile is meaningful only after construction, and it returns null when the user
 * cancels or closes the dialog.
 */
package connor.common.misc;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

public class FileChooser
{
	JFileChooser fileChooser;
	File file;
	int returnedValue = 0;

	public FileChooser(JFrame mainWindow, String directory, String fileName, String[] fileTypes, String dialogType, String approveText)
	{
		// A null directory falls back to the process working directory.
		if(directory == null)
		{
			directory = System.getProperty("user.dir");
		}
		
		fileChooser = new JFileChooser(directory);
		if(dialogType != null)
		{
			fileChooser.setDialogTitle(dialogType);
		}
		if(fileName != null)
		{
			fileChooser.setSelectedFile(new File(fileName));
		}
		if(fileTypes != null)
		{
			fileChooser.setFileFilter(new MyFileFilter(fileTypes));
		}
		
		returnedValue = fileChooser.showDialog(mainWindow, approveText);
		if(returnedValue == JFileChooser.APPROVE_OPTION)
		{
			file = fileChooser.getSelectedFile();	
		}
		else
		{
			file = null;
		}
	}

	public File getReturnedFile()
	{
		return file;
	}

	public FileChooser(JFrame mainWindow, String directory, String dialogType, String approveText)
	{
		if(directory == null)
		{
			directory = System.getProperty("user.dir");
		}
		
		fileChooser = new JFileChooser(directory);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if(dialogType != null)
		{
			fileChooser.setDialogTitle(dialogType);
		}

		returnedValue = fileChooser.showDialog(mainWindow, approveText);
		if(returnedValue == JFileChooser.APPROVE_OPTION)
		{
			file = fileChooser.getSelectedFile();	
		}
		else
		{
			file = null;
		}
	}

	public class MyFileFilter extends FileFilter
	{

		String[] fileTypes = new String[1];

		public MyFileFilter(String[] acceptableList)
		{
			super();

			fileTypes = acceptableList;
		}

		public boolean accept(File f)
		{
			// Directories always pass so the user can still navigate; a first entry of "All Files"
			// turns suffix filtering off.
			if (f.isDirectory() || fileTypes[0].equals("All Files"))
			{
				return true;
			}

			// Matching is a case-insensitive suffix test on the whole path, so type "txt" accepts
			// "Notes.TXT".
			String s = f.getPath().toLowerCase();

			for (int j = 0; j < fileTypes.length; j++)
			{
				if (s.endsWith(fileTypes[j].toLowerCase()))
				{
					return true;
				}
			}

			return false;
		}

		public String getDescription()
		{
			if ((fileTypes.length == 1) && fileTypes[0].equals("All Files"))
			{
				return fileTypes[0];
			}

			// For {"txt","csv"} this builds "Files (*.txt, *.csv)", with "*." put in front of each
			// entry.
			String s = "Files (";
			for (int i = 0; i < fileTypes.length; i++)
			{
				s += "*." + fileTypes[i];
				if (i < (fileTypes.length - 1))
				{
					s += ", ";
				}
			}
			s += ")";

			return s;
		}
	}
}
