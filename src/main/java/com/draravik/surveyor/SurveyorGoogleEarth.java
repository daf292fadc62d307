/*
 * Shows the path between two sites in Google Earth. It writes a KML file holding one red line
 * between the two sites' coordinates and opens it in the desktop Google Earth Pro application. The
 * constructor stores the message box and the two arrays and then calls openGoogleEarth at once, so
 * creating the panel does the whole job. openGoogleEarth hands the file to
 * openGoogleEarthApplication. On macOS that method opens the app bundle; on other systems it asks
 * getExecutablePath, which searches two Program Files folders through findExecutable. If nothing
 * is found, displayMessageDialog shows a warning with a download link. Exceptions are caught and
 * passed to the message box. openGoogleEarthWeb is a separate path that opens the web version with
 * the file path as a query value.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.UtilsText;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLEncoder;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class SurveyorGoogleEarth extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys {
 
	/**
	 * This field is initialised before the constructor body runs. It is used as the prefix of
	 * errors reported by the dialog's link listener.
	 */
	String errorText = UtilsText.getErrorText(this);					// Used to add text to the Message Box
		
 	
 	private static final long serialVersionUID = 1L;
 	
 	MessageBox messageBox;
 	String[] siteNames;
 	String[] siteCoordinates;
 	
	/**
	 * Both arrays need at least two entries: index 0 is site A and index 1 is site B. A shorter
	 * array throws inside openGoogleEarth's try block and is reported to the message box.
	 */
	public SurveyorGoogleEarth(MessageBox messageBox, String[] siteNames, String[] siteCoordinates) {
 		
  		this.messageBox = messageBox;
  		this.siteNames = siteNames;
  		this.siteCoordinates = siteCoordinates;
  		
		openGoogleEarth();

	}		
		
	public void openGoogleEarth(){	
 		try {
			
			// The temp file is deleted when the JVM exits, so it stays readable by the external
			// application while this program runs.
			File KMLfile = File.createTempFile("surveyor", ".kml");
			KMLfile.deleteOnExit();
			
			// Names are escaped because they become element text. The coordinates are inserted
			// unescaped.
			String siteNameA = escapeXml(UtilsText.isNull(siteNames[0],"Site A"));
			String siteNameB = escapeXml(UtilsText.isNull(siteNames[1],"Site B"));
			
			FileWriter kmlWriter = new FileWriter(KMLfile);
			
			String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
			kml += "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\">\n";
			kml += "<Document>\n";
			kml += "<name>" + siteNameA + " to " + siteNameB + "</name>\n";
			kml += "<Placemark>\n";
			kml += "<name>" + siteNameA + " to " + siteNameB + "</name>\n";
			kml += "<Style id=\"red-5px\">\n";
	        kml += "<LineStyle>\n";
	        // KML colours are in alpha, blue, green, red order, so ff0000ff is fully opaque red.
	        kml += "<color>ff0000ff</color>\n";			// <color>aaBBGGRR</color>
	        kml += "<width>5</width>\n";
	        kml += "<gx:labelVisibility>1</gx:labelVisibility>\n";
	        kml += "</LineStyle>\n";
			kml += "</Style>\n";
			kml += "<LineString id=\"xxx xxx\">\n";
			// KML reads each tuple as longitude,latitude,altitude, so each siteCoordinates entry
			// must be "lon,lat". For example, "12.5,41.9" becomes "12.5,41.9,100". Tuples are
			// separated by whitespace.
			kml += "<coordinates>" + siteCoordinates[0] + ",100  " + siteCoordinates[1] + ",100" + "</coordinates>\n";
			kml += "</LineString>\n";
			kml += "</Placemark>\n";
			kml += "</Document>\n";
			kml += "</kml>";
			
			kmlWriter.write(kml);
			// The writer is closed before the file is handed on, so the content is flushed to disk
			// before the external process reads it.
			kmlWriter.close();
				
   			openGoogleEarthApplication(KMLfile);
 				
		} catch(Exception e) {
			messageBox.addMessage("Error > Google Earth " + e);
			e.printStackTrace();
		}

	}
	
	// Escapes text placed inside KML elements
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		// & must be replaced first, or the & of "&lt;" would become "&amp;lt;". "A<B" becomes
		// "A&lt;B"; null passes through.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
 
	public void openGoogleEarthWeb(File KMLfile) {

		try {
			
			// The whole local path is encoded as a query value. URLEncoder turns spaces into '+'
			// and separators into %2F or %5C.
			String encodedFile = URLEncoder.encode(KMLfile.toString(), "UTF-8");
			String browseUrl = "https://earth.google.com/web/?kml=" + encodedFile;
			System.out.println(browseUrl);
			
			// If the desktop cannot browse, the method does nothing and shows no message.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(browseUrl));
			}
				
		} catch(Exception e) {
			 messageBox.addMessage("Error > openGoogleEarthWeb " + e);
			 e.printStackTrace();
		}

	}
	
	public void openGoogleEarthApplication(File KMLfile) {

		try {
			
			// Only an os.name containing "Mac" takes this branch; every other system goes on to
			// the Windows-style search below.
			if (System.getProperty("os.name").contains("Mac")) {
				String exePath = "/Applications/Google Earth Pro.app";
				File exePathFile = new File(exePath);
				if (!exePathFile.exists()) {
					// Error
					displayMessageDialog();
					return;
				}
				
				ProcessBuilder builder = new ProcessBuilder();
				// The "open" command launches the app bundle with the KML path as its argument;
				// the process is started but not waited for.
				builder.command("open", exePath, KMLfile.getPath());
				builder.start();
				return;
			}
			
			String exePath = getExecutablePath();
			// A null result or "No Entry" from getExecutablePath means no executable was found, so
			// the warning dialog is shown instead.
			if (exePath == null || exePath.equals("No Entry")) {
				// Error
				displayMessageDialog();
				return;
			}
			
			ProcessBuilder builder = new ProcessBuilder();
			builder.command(exePath, KMLfile.getPath());
			builder.start();
				
		} catch(Exception e) {
			 messageBox.addMessage("Error > openGoogleEarthApplication " + e);
			 e.printStackTrace();
		}

	}

	/**
	 * Tries Program Files first, then Program Files (x86). A result is accepted only if it is not
	 * null, not "No Entry" and longer than 20 characters. If neither folder passes, the result of
	 * the last attempt is returned, which may be null or "No Entry". For example, if the first
	 * folder is missing, exec fails, findExecutable returns "No Entry", and the second folder is
	 * tried.
	 */
	public String getExecutablePath() {
    	
		String exePath = "No Entry";
		
		try {
			
			String CProgramFiles = "C:/Program Files/Google";
			String CProgramFilesX86 = "C:/Program Files (x86)/Google";
			
		   	for (int i = 0; i < 2; i++) {
		   		String baseDir = CProgramFiles;
		   		if (i == 1) {
		   			baseDir = CProgramFilesX86;
		   		}
		   		exePath = findExecutable(baseDir);
				if (exePath != null && !exePath.equals("No Entry") && exePath.length() > 20) {
					return exePath;
				}
		   	}
    		
    	} catch(Exception e) {		
 			System.out.println("Error > Google Earth " + e);
     	}
    	
       	return exePath;
    	
    }
	
	public String findExecutable(String baseDir) {
    	
		String EXEpath = "No Entry";
		
		String cmd = "dir /s /b googleearth.exe";
		 
	   	String errtext ="";
        
		Process process;
		
		try {
            // Runs "dir /s /b" through cmd.exe with baseDir as the working directory, which lists
            // full paths of matches in every subfolder. Only the first output line is read, so the
            // first match wins. readLine returns null when dir prints nothing.
            process = Runtime.getRuntime().exec("cmd.exe /C " + cmd, null, new File(baseDir));
            EXEpath = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		}
		catch(Exception e) {
	        System.out.println(errtext + e);
		}

		return EXEpath;
    	
    }
	
	/**
	 * Builds CSS from the default JLabel font so that the HTML text matches ordinary label text,
	 * then shows it in a modal warning dialog with no parent window.
	 */
	public void displayMessageDialog() {
		
		final JLabel label = new JLabel();
        Font font = label.getFont();
         
        // font properties
        final StringBuffer buffer = new StringBuffer(
                "font-family:" + font.getFamily() + ";");
        buffer.append("font-weight:" + (font.isBold() ? "bold" : "normal") + ";");
        buffer.append("font-size:" + font.getSize() + "pt;");
       
        final String htmlText = "<html><body style=\"" + buffer + "\">"
       	+ "Cannot find the Google Earth Pro application on this computer."
       	+ "<br><br>" + "You can install the Google Earth Pro application from the website; "
       	+ "<a href=\"https://www.google.com/earth/versions/\">Google Earth Pro</a>"
       	+ "<br><br>" + "Use the 'Google Earth Pro on Desktop' option."
        + "</body></html>";
        
        final JEditorPane textPane = new JEditorPane("text/html", htmlText);
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent evt) {
                // Only ACTIVATED events, meaning clicks, open the browser; hover events (ENTERED
                // and EXITED) are ignored.
                if (evt.getEventType().equals(javax.swing.event.HyperlinkEvent.EventType.ACTIVATED)) {
                    try {
                    	// open the default web browser for the HyperLink..
                    	Desktop.getDesktop().browse(evt.getURL().toURI());
                    } catch (Exception e) {
            			messageBox.addMessage(errorText + " > displayMessage " + e);
                    }
                }
            }
        });

        textPane.setEditable(false);
        // An alpha of 0 makes the pane's background fully transparent, so the dialog's own
        // background shows through.
        textPane.setBackground(new Color(0, 0, 0, 0));
         
        JOptionPane.showMessageDialog(null, textPane, "Application Not Found", JOptionPane.WARNING_MESSAGE);
         
 }
	
}
