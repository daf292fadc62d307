/*
 * Puts an icon with a two-item popup menu in the desktop system tray, and routes its events back
 * to the parent window. The constructor builds the icon and menu, registering this object as the
 * listener for both menu items and for the icon's mouse events. actionPerformed and mousePressed
 * then show the parent or call its closeProgram. If the platform has no tray, the constructor
 * returns early and no icon or menu is built.
 */
package com.draravik.surveyor;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.ImageIcon;

/*
 * Creates a system tray icon for the Surveyor application. 
 */

public class SurveyorSystemTray implements SurveyorConstants, ActionListener, MouseListener
{
	Surveyor       parentClass;
	MenuItem       openItem;
	MenuItem       quitItem;

	/*
	 * Method for the GUI loader class.
	 */
	public SurveyorSystemTray(Surveyor parentClass)
	{
		this.parentClass = parentClass;

		// Check if the SystemTray is supported.

		if (!SystemTray.isSupported() )
		{
			System.out.println("SystemTray is not supported" );
			return;
		}

		PopupMenu popup = new PopupMenu();	
		URL iconResource = getClass().getResource("/Surveyor.png");
		Image image = new ImageIcon(iconResource).getImage();

		TrayIcon trayIcon = new TrayIcon(image);	
		trayIcon.setImageAutoSize(true);
		trayIcon.addMouseListener(this);
		trayIcon.setToolTip("Surveyor");

		SystemTray tray = SystemTray.getSystemTray();	

		openItem = new MenuItem("Open Surveyor");
		openItem.addActionListener( this );

		quitItem = new MenuItem("Quit Surveyor");
		quitItem.addActionListener( this );

		popup.add ( openItem );
		popup.add ( quitItem );
		trayIcon.setPopupMenu ( popup );

		try
		{	
			// A failed add is only printed, so the program carries on without a tray icon.
			tray.add(trayIcon);	
		}
		catch (AWTException e)
		{
			System.out.println("TrayIcon could not be added.");
		}
	}

	/*
	 * Method that routes all of the interactive events from the program.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == openItem)
		{	
			parentClass.setVisible(true);
		}
		else if (event.getSource() == quitItem)
		{	
			parentClass.closeProgram();
		}
	}

	public void mouseEntered    (MouseEvent e){}
	public void mouseExited     (MouseEvent e){}
	public void mouseClicked   (MouseEvent e){}
	public void mouseReleased  (MouseEvent e){}
	public void mousePressed(MouseEvent evt)
	{
		// The modifiers must equal the left-button mask exactly, so a left press with Shift or
		// Ctrl held, or any other button, does nothing here.
		if (evt.getModifiers() == MouseEvent.BUTTON1_MASK)    // Left Click
		{
			parentClass.setVisible(true);
		}
	}
}
