package com.draravik.surveyor;

import connor.common.misc.Computer;
import connor.common.misc.FileChooser;
import connor.common.misc.MessageBox;
import connor.common.misc.RecentFileList;
import connor.common.misc.SortedProperties;
import connor.common.misc.TabbedPane;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsDate;
import connor.common.misc.UtilsFile;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Main application frame. It holds one SurveyorModule1 per tab and keeps each tab's position,
 * product and name in projectXMLfile. Every component in moduleTabPane is cast to SurveyorModule1,
 * so nothing else may be added as a tab.
 */
public class Surveyor extends JFrame implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, FocusListener, MouseListener, ComponentListener
{
	private static final long serialVersionUID = 1L;
	String errorText = UtilsText.getErrorText(this);

	// database
	DatabaseHSQLDB databaseHSQLDB;
	boolean databaseLocalServerActive = false;
	// layout components
	JPanel mainPanel;
	JLabel titleLabel;
	JLabel functionLabel;
	MessageBox messageBox;
	static final int MessageBoxHeight = 55;
	/**
	 * Zero-padded formats for stored keys and properties: 7 becomes "07", "007" and "0007". A
	 * negative value keeps its sign, so -1 in the three-digit format gives "-001".
	 */
	static final NumberFormat NumberFormatSD2 = new DecimalFormat("00");
	static final NumberFormat NumberFormatSD3 = new DecimalFormat("000");
	static final NumberFormat NumberFormatSD4 = new DecimalFormat("0000");
	SurveyorMenuBar menuBar;
	SurveyorSetupOptions setupOptions;
	SurveyorCommonMethods commonMethods;
	SurveyorTabPopup popupMenu;
	SurveyorProductSelector inputSheetTypeSelector;
	boolean inputSheetTypeSelectorOpen;
	// recent Data Files
	SortedProperties recentFileListProperties;
	String PropertiesName = "RecentFiles";
	RecentFileList recentFileList;
	/**
	 * Recent file keys use the two-digit format, so up to 100 entries (RecentFile00 to
	 * RecentFile99) keep a fixed width; 40 stays within that.
	 */
	static final int MaxRecentFiles = 40;
	// software logo
	JLabel logoLabel;
	static final int LogoWidth = 300;
	static final int LogoHeight = 34;
	// data entry components Project Name
	JLabel projectNameLabel;
	JTextField projectNameTextField;
	// layout positions
	static final int TitleHeight = 35;
	static final int LabelWidth = 180;
	static final int TextFieldHeight = BoxHeight;
	int screenWidth = 0;
	int screenHeight = 0;
	int frameHeight = 0;
	int frameWidth = 0;
	int screenX = 0;
	int screenY = 0;
	// user info
	String employeeName = "";
	String computerName = "";
	String userName = "";
	// tabbed Panel
	JTabbedPane moduleTabPane;
	int tabbedPaneWidth = 0;
	int tabbedPaneHeight = 0;
	//positions
	static final int RowSpacing = 10;
	static final int Row1 = 6;
	/**
	 * Row2 works out to 6 + 35 + 10 = 51. HeaderHeight adds the text field height and another 10,
	 * and the tabbed pane starts there.
	 */
	static final int Row2 = Row1 + TitleHeight + RowSpacing;
	static final int HeaderHeight = Row2 + TextFieldHeight + RowSpacing;
	static final int Col1 = 6;
	static final int Col2 = 15;
	static final int Col3 = 198;

	// timers
	Timer startupTimer;
	boolean startUpCompleted = false;
	/**
	 * While this is false, actionPerformed and focusLost ignore the project name field.
	 */
	boolean triggerUpdate = true;
	/**
	 * A single click on the tab pane starts this 250 ms timer. A second click counted as a double
	 * click stops it and opens the rename dialog. When the timer fires it is only stopped.
	 */
	Timer doubleClickTimer;
	MouseEvent mouseClickEvent;
	// project Files
	boolean debugActive = true; // set false when final
	SurveyorProjectXMLfile projectXMLfile;
	boolean fileActive = false;
	boolean dataChanged = false;
	String currentFilesDirectory = "";
	String currentFileName = "Default Data";
	String startupFile = "";

	// class constructor
	public Surveyor( String [] args )
	{
		// Construction order matters. Look-and-feel defaults are set before any component exists,
		// and setupOptions comes before everything that reads the base directory. projectXMLfile
		// and the tab pane exist before setupSystem adds tabs, and the frame is only shown by the
		// startup timer.
		super( "Surveyor v2.25" );

		// overriding default tooltip colour
		UIManager.put("ToolTip.background", ToolTipBackgroundColour);

		// force large font for all dialog elements
		UIManager.getLookAndFeelDefaults().put("defaultFont", MainFont);
		UIManager.getDefaults().put("Button.font", ButtonFont);
		// Applies the new defaults to the frame itself; components created after this read them
		// directly.
		SwingUtilities.updateComponentTreeUI( this );
		// change the timers for tooltips
		ToolTipManager.sharedInstance().setInitialDelay( 50 );
		ToolTipManager.sharedInstance().setReshowDelay( 50 );
		// Tooltips appear after 50 ms and stay up for as long as 60 seconds.
		ToolTipManager.sharedInstance().setDismissDelay( 60000 );

		// Only the first argument is read, as a project file to open; main supplies "No Entry"
		// when none is given.
		if ( args.length > 0 )
		{
			startupFile = args[ 0 ];
		}
		// create a form messaging system
		messageBox = new MessageBox();
		messageBox.setVisible( true );
		messageBox.addMessage( "Surveyor v2.25 running from: " + UtilsFile.getRunningJarPath( this ) );
		// instantiate common methods
		commonMethods = new SurveyorCommonMethods( messageBox );
		// It must also come before setupRecentFiles, which builds its properties path from
		// setupOptions.getBaseDirectory().
		setupOptions(); // must be called prior to setupSystem()

		// capture closing of window
		setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
		// With DO_NOTHING_ON_CLOSE the close button only runs this listener, so answering Cancel
		// in goAheadToQuit keeps the program open. The options dialog and database are released
		// only when the local server connected; the process exits either way.
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				if ( goAheadToQuit() )
				{
					if ( databaseLocalServerActive )
					{
						if ( setupOptions != null )
						{
							setupOptions.removeAll();
							setupOptions.dispose();
						}
						closeDatabases();
					}
					// closes program
					System.exit( 0 );
				}
			}
		} );

		// required for components to resize correctly
		pack();
		setBackground( new Color( 0, 0, 0 ) );
		// recent File List
		setupRecentFiles();
		// Reading the list needs recentFileListProperties, which setupRecentFiles fills just
		// above.
		recentFileList = new RecentFileList( readRecentFiles(), MaxRecentFiles );
		// menu bar
		menuBar = new SurveyorMenuBar( this, recentFileList.getRecentFileListVector() );
		setJMenuBar( menuBar );
		// set frame dimensions for data entry
		setFrameDimensions();
		// create form panel
		mainPanel = new JPanel();
		// With a null layout every child is placed by setBounds, so setFormPanelDimensions has to
		// run again whenever the panel size changes.
		mainPanel.setLayout( null );
		mainPanel.setVisible( true );
		mainPanel.addMouseListener( this );
		// add message box
		mainPanel.add( messageBox );
		// create XML object
		projectXMLfile = new SurveyorProjectXMLfile( this, messageBox );
		// create tabbed pane
		moduleTabPane = new TabbedPane( true, PaneBorderColour, AlarmColour );
		// Mouse clicks drive the popup and rename handling. Once startup has completed, a move of
		// the pane itself rewrites every tab's stored tabIndex and marks the data changed.
		moduleTabPane.addMouseListener( this );
		moduleTabPane.addComponentListener( this );
		moduleTabPane.setTabLayoutPolicy( JTabbedPane.SCROLL_TAB_LAYOUT );
		moduleTabPane.setName( "ProductTabPane" );
		// create a popup menu
		popupMenu = new SurveyorTabPopup( this );
		mainPanel.add( popupMenu );
		// add title label
		titleLabel = new JLabel( "Surveyor" );
		titleLabel.setBounds( Col1 + 3, Row1, 200, TitleHeight );
		titleLabel.setHorizontalAlignment( SwingConstants.LEFT );
		titleLabel.setFont( TitleFont );
		mainPanel.add( titleLabel );
		// add function label
		functionLabel = new JLabel( "Path Propagation Calculator" );
		functionLabel.setBounds( 200, Row1 + 5, 400, TitleHeight );
		functionLabel.setHorizontalAlignment( SwingConstants.LEFT );
		functionLabel.setFont( HeaderFont );
		mainPanel.add( functionLabel );
		// project name entry
		projectNameLabel = new JLabel( "Project Name:" );
		projectNameLabel.setBounds( 300, Row2, LabelWidth, TextFieldHeight );
		projectNameLabel.setHorizontalAlignment( SwingConstants.RIGHT );
		projectNameLabel.setFont( MainFont );
		mainPanel.add( projectNameLabel );
		projectNameTextField = new JTextField();
		projectNameTextField.setBounds( 300 + LabelWidth + 3, Row2, 550, TextFieldHeight );
		projectNameTextField.setHorizontalAlignment( SwingConstants.LEFT );
		projectNameTextField.setFont( MainFont );
		projectNameTextField.addFocusListener( this );
		projectNameTextField.addActionListener( this );
		projectNameTextField.setEditable( true );
		mainPanel.add( projectNameTextField );
		// software logo label
		try
		{
			// Created before anything that can fail, so setFormPanelDimensions can still position
			// the label when loading the image throws and only a message is logged.
			logoLabel = new JLabel();
			URL url = getClass().getResource( "/4RFlogoBlack.png" );
			ImageIcon logoIcon = new ImageIcon( url );
			// resize the width according to the height
			double scaleRatio = (double) LogoHeight / (double) logoIcon.getIconHeight();
			// Keeps the aspect ratio at a fixed height of 34: a 600 x 120 image gives a ratio of
			// about 0.283 and a width of 170. The label bounds stay 300 wide, with the icon
			// aligned right.
			int logoWidth = (int) ( logoIcon.getIconWidth() * scaleRatio );
			logoIcon = new ImageIcon( logoIcon.getImage().getScaledInstance( logoWidth, LogoHeight, Image.SCALE_SMOOTH ) );
			logoLabel.setIcon( logoIcon );
			logoLabel.setVerticalAlignment( SwingConstants.TOP );
			logoLabel.setHorizontalAlignment( SwingConstants.RIGHT );
			mainPanel.add( logoLabel );
		}
		catch ( Exception e )
		{
			messageBox.addMessage( errorText + " > Logo icon: " + e );
		}
		// get username
		userName = ( System.getProperty( "user.name" ) ).toLowerCase();

		// method start to prepare the system
		setupSystem();
		// set the size of the panel components
		setFormPanelDimensions();
		// add the tabbed pane
		mainPanel.add( moduleTabPane );
		// set the frame size and add form panel
		setBounds( screenX, screenY, frameWidth, frameHeight );
		getContentPane().add( mainPanel, BorderLayout.CENTER );
		// this code maximises the program if debug if not active
		if ( !debugActive )
			setExtendedState( JFrame.MAXIMIZED_BOTH );

		// prepare system after visible
		startupTimer = new Timer( 500, this );
		startupTimer.start();

		// create double click time
		doubleClickTimer = new Timer( 250, this );

		// set frame width size event
		addComponentListener( new ComponentAdapter()
		{
			public void componentResized( ComponentEvent e )
			{
				// Resize events raised during construction are ignored, since sizes taken before
				// the frame is visible are not usable.
				if ( startUpCompleted )
				{
					screenRefresh();
				}
			}
		} );
	}

	public void actionPerformed( ActionEvent ae )
	{
		// Before startup only the startup timer is handled. The flag is set before startUpAction
		// runs, so later events take the normal branch.
		if ( !startUpCompleted )
		{
			if ( ae.getSource() == startupTimer )
			{
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		}
		else
		{
			if ( ae.getSource() == doubleClickTimer )
			{
				doubleClickTimer.stop();
			}
			else
			{
				if ( triggerUpdate )
				{
					if ( startUpCompleted )
					{
						if ( ae.getSource() == projectNameTextField )
						{
							processProjectName();
						}
					}
				}
			}
		}
	}

	public void focusGained( FocusEvent fe )
	{
	}

	public void focusLost( FocusEvent fe )
	{
		if ( startUpCompleted )
		{
			if ( triggerUpdate )
			{
				if ( fe.getSource() == projectNameTextField )
				{
					processProjectName();
				}
			}
		}
	}

	public void mouseEntered( MouseEvent me )
	{
	}

	public void mouseExited( MouseEvent me )
	{
	}

	/**
	 * Any click on the main panel or tab pane stores the selected tab as tabFocus, e.g. index 2 as
	 * "002". With no tabs the index is -1 and "-001" is stored, which the range check in
	 * openProjectFile rejects.
	 */
	public void mouseClicked( MouseEvent me )
	{
		// store the selected tab index as the tab focus
		projectXMLfile.setProjectInfoProperty( "tabFocus", NumberFormatSD3.format( moduleTabPane.getSelectedIndex() ) );
		// program popup menu
		if ( me.getComponent() instanceof TabbedPane )
		{
			// This is an exact comparison: only a plain right click opens the popup. A right click
			// with a modifier key held goes to the click-count branch.
			if ( me.getModifiers() == InputEvent.BUTTON3_MASK )
			{
				popupMenu.show( me.getComponent(), me.getX(), me.getY() );
			}
			else
			{
				mouseClickEvent = me;
				if ( me.getClickCount() == 1 )
				{
					doubleClickTimer.start();
				}
				else
				{
					// Clicks beyond the second are ignored.
					if ( me.getClickCount() == 2 )
					{
						doubleClickTimer.stop();
						renameTab();
					}
				}
			}
		}
	}

	public void mouseReleased( MouseEvent me )
	{
	}

	public void mousePressed( MouseEvent me )
	{
	}

	public void componentMoved( ComponentEvent ce )
	{
		if ( startUpCompleted )
		{
			// Only moves of the tab pane itself count; other sources registered here are ignored.
			if ( ce.getSource() == moduleTabPane )
			{
				setTabIndexes();
				setDataChanged( true );
			}
		}
	}

	public void componentResized( ComponentEvent ce )
	{
	}

	public void componentShown( ComponentEvent ce )
	{
	}

	public void componentHidden( ComponentEvent ce )
	{
	}

	public void startUpAction()
	{
		setVisible( true );
		mainPanel.updateUI();
		if ( setupOptions.isVisible() )
			setupOptions.setFocus();
		currentFilesDirectory = setupOptions.getFilesDirectory();
		mainPanel.updateUI();
		// Repeated now that the frame is visible. During construction mainPanel may still have no
		// size, so the bounds computed then can be zero or negative.
		setFormPanelDimensions();
		// setup program information
		setupTitle();
		// open the project file given on the command line
		openStartupFile();
	}

	public void screenRefresh()
	{
		// Leaves 6 pixels of the frame for its border.
		frameHeight = getHeight() - 6;
		frameWidth = getWidth() - 6;
		setFormPanelDimensions();
		// readjust without this, the components will stay with their current size
		mainPanel.updateUI();
	}

	public void setFrameDimensions()
	{
		// reset the frame size according to the screen resolution
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// screen height and width
		screenWidth = d.width;
		// The height excludes the taskbar so the frame does not sit behind it.
		screenHeight = d.height - Computer.getTaskbarHeight();
		// extra frame width, none on Mac
		int sizeAdjust = 10;
		if ( System.getProperty( "os.name" ).contains( "Mac" ) )
			sizeAdjust = 0;

		// logical frame width and height
		frameHeight = screenHeight;
		// The width is capped at the design width. On a 1920-wide Windows screen with, say, 17
		// scroll bar pixels this gives 1271 and screenX = (1920 - 1271) / 2 = 324. On a narrower
		// screen the frame takes the full width at x = 0.
		frameWidth = Math.min( screenWidth, 1244 + ScrollBarPixels + sizeAdjust );
		// logical screen position
		screenX = Math.max( ( screenWidth - frameWidth ) / 2, 0 );
		screenY = 0;
		// set the frame size
		setBounds( screenX, screenY, frameWidth, frameHeight );
	}

	/**
	 * Lays out the header, message box and tab pane from mainPanel's current size and passes the
	 * pane's size to every tab. For example, a panel 800 high leaves 800 - HeaderHeight - 55 - 9
	 * for the tabs, with the message box at y = 742.
	 */
	public void setFormPanelDimensions()
	{
		// software logo label
		logoLabel.setBounds( mainPanel.getWidth() - 3 - LogoWidth, Row1, LogoWidth, LogoHeight );
		// size of the tabbed pane
		tabbedPaneHeight = mainPanel.getHeight() - HeaderHeight - MessageBoxHeight - 9;
		tabbedPaneWidth = mainPanel.getWidth() - 3;
		// position the message box
		messageBox.setBounds( Col1, mainPanel.getHeight() - MessageBoxHeight - 3, mainPanel.getWidth() - 12, MessageBoxHeight );
		moduleTabPane.setBounds( 0, HeaderHeight, tabbedPaneWidth, tabbedPaneHeight );
		// update the tabbed panes
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
		{
			( (SurveyorModule1) moduleTabPane.getComponentAt( i ) ).setFormPanelDimensions( tabbedPaneWidth, tabbedPaneHeight );
		}
	}

	/**
	 * The database comes first, because addNewTab reads product names through its connection. The
	 * default tabs follow, then the layout that sizes them.
	 */
	public void setupSystem()
	{
		// start the database and prep the system
		setupLocalServer();
		// adds tabs for standard radios
		setupDefaultModules();
		// selects each tab in turn to work around a tabbed pane bug
		fixTabbedPaneBug();
		// resets positions
		setFormPanelDimensions();
		// set the tab focus to prod 551
		moduleTabPane.setSelectedIndex( 0 );
		mainPanel.updateUI();
		// this invisible timer activates the next set up method after startup
		startupTimer = new Timer( 1000, this );
		startupTimer.start();
	}

	public void setupLocalServer()
	{
		try
		{
			File jarFile = new File( UtilsFile.getRunningJarPath( this ) );
			// set last mod date time from the JAR file
			Date lastModDate = new Date( jarFile.lastModified() );
			messageBox.addMessage( "Database script file dated: " + LongDateFormat.format( lastModDate ) );
			// instantiate the database
			databaseHSQLDB = new DatabaseHSQLDB( messageBox, 1, "Surveyor", "surveyor", "4rf", true );
			// Stays false when the constructor throws, and also when it returns without an active
			// connection; shutdown then skips closing the database.
			databaseLocalServerActive = databaseHSQLDB != null && databaseHSQLDB.isConnectionActive();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			System.out.println( "setupLocalServer: " + e.getMessage() );
			// A connection failure is reported but does not stop startup.
			JOptionPane.showMessageDialog( this, e, "Surveyor v2.25 Local Server Connection Warning", JOptionPane.WARNING_MESSAGE );
		}
	}

	/**
	 * Adds one tab per product key in this order, so tab 0 is the 551 product, and sets the stored
	 * focus to "000".
	 */
	public void setupDefaultModules()
	{
		// array of default products
		int [] productIndexes =
		{ 551, 516, 594 };
		// creates tabs and tab focus
		for ( int i = 0 ; i < productIndexes.length ; i++ )
			addNewTab( productIndexes[ i ] ); // adds a tab with default values
		// set the inputSheet index for focus
		projectXMLfile.setProjectInfoProperty( "tabFocus", NumberFormatSD3.format( 0 ) );
	}

	/**
	 * Selecting every tab once, in order, leaves the last tab selected, so callers reselect the
	 * tab they want afterwards.
	 */
	public void fixTabbedPaneBug()
	{
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
		{
			moduleTabPane.setSelectedIndex( i );
		}
	}
	
	public void closeDatabases()
	{
		if ( databaseHSQLDB != null )
			databaseHSQLDB.closeConnection();
	}

	public String getBaseDirectory()
	{
		return setupOptions.getBaseDirectory();
	}

	public String getReportsDirectory()
	{
		return setupOptions.getReportsDirectory();
	}

	public String getUserName()
	{
		return userName;
	}

	/**
	 * Also puts the host name in the frame title. Returns "No Entry" when the local host cannot be
	 * resolved.
	 */
	public String getComputerName()
	{
		String computer = "No Entry";
		try
		{
			// Get local host address
			InetAddress ip = InetAddress.getLocalHost();
			// Get computer name
			computer = ip.getHostName();
			setTitle( "Surveyor v2.25 - " + computer );
		}
		catch ( UnknownHostException e )
		{
			messageBox.addMessage( errorText + " > Error sourcing computer name: " + e );
		}
		return computer;
	}

	public void closeProgram()
	{
		// same as the window's close button
		dispatchEvent( new WindowEvent( this, WindowEvent.WINDOW_CLOSING ) );
	}

	public void aboutDialog()
	{
		// set up labels
		String about = "Application: Surveyor v2.25" + "\n" + "Author: Sam Example" + "\n";
		about += "Java Version: " + System.getProperty( "java.version" ) + "\n\n";
		about += "This application is a Path Propagation Calculator for 4RF Radios" + "\n";
		about += "For more information, click on Help > User Guide." + "\n";
		JOptionPane.showMessageDialog( this, about, "About", JOptionPane.INFORMATION_MESSAGE );
	}

	public void openUserGuide()
	{
		// The user guide is expected in the base directory from setupOptions. A missing file or an
		// unsupported desktop is only logged.
		String fileAddress = getBaseDirectory() + File.separator + "Surveyor User Guide.pdf";
		try
		{
			messageBox.addMessage( "Opening '" + fileAddress + "'" );
			Desktop.getDesktop().open( new File( fileAddress ) );
		}
		catch ( Exception e )
		{
			messageBox.addMessage( errorText + "> Error opening User Guide file '" + fileAddress + "'", e.getMessage() );
		}
	}

	/*
	 * User Independent Methods
	 */
	public void processProjectName()
	{
		// trigger an event to stop double processing
		triggerUpdate = false;
		// if the project name has changed
		if ( !projectNameTextField.getText().equals( projectXMLfile.getProjectInfoProperty( "projectName" ) ) )
		{
			// Only a real change marks the data changed. Pressing Enter or leaving the field with
			// the same text does nothing.
			projectXMLfile.setProjectInfoProperty( "projectName", projectNameTextField.getText() );
			setDataChanged( true );
		}
		// return to normal operation
		triggerUpdate = true;
	}

	/**
	 * Built from fixed parts, with the user name and file name left out when empty. Run this again
	 * after anything that changes userName, currentFileName or the default locale.
	 */
	public void setupTitle()
	{
		// use base title
		String newTitle = "Surveyor v2.25";
		// add user name
		if ( !UtilsText.isNull( userName ) )
			newTitle += "  -  User Name: " + userName;
		// add system location
		newTitle += "  -  Location: " + Locale.getDefault().getDisplayCountry();
		if ( !UtilsText.isNull( currentFileName ) )
		{
			newTitle += "  -  Current File: " + currentFileName;
		}
		setTitle( newTitle );
	}
	
	/*
	 * Common File Open Methods
	 */
	public void openStartupFile()
	{
		if ( !UtilsText.isNullOrDefault( startupFile, DefaultValue ) )
			openFile( new File( startupFile ) );
	}

	/**
	 * Asks about unsaved data first. Choosing Cancel there, or cancelling the chooser, leaves the
	 * current project untouched.
	 */
	public void openFile()
	{
		// check current file is saved
		if ( !goAheadToQuit() )
			return;
		File currentFile = null;
		// file extension filter
		String[] filters = { "sur" };
		FileChooser fileChooser = new FileChooser( this, 
				currentFilesDirectory, 
				currentFileName, 
				filters, 
				"Select File", "Open File" );
		currentFile = fileChooser.getReturnedFile();
		if ( currentFile != null )
			openFile( currentFile );
	}

	public void openFile( File selectedFile, boolean addRow )
	{
		if ( !goAheadToQuit() )
			return;
		else
			openFile( selectedFile );
	}

	public void openFile( File selectedFile )
	{
		if ( !selectedFile.exists() )
		{
			JOptionPane.showMessageDialog( this, "The file selected '" + selectedFile + "' does not exist!\n", "Invalid File Name",
					JOptionPane.WARNING_MESSAGE );
		}
		else
		{
			// Accepts any existing file that contains "<Surveyor>" anywhere, ignoring case; the
			// file is not parsed at this point.
			if ( findText( selectedFile, "<Surveyor>" ) )
			{
				openProjectFile( selectedFile );
			}
			else
			{
				String warningMessage = "The file '" + selectedFile + "' is not a valid " + "Surveyor" + " project XML file!\n";
				JOptionPane.showMessageDialog( this, warningMessage, "Invalid File", JOptionPane.WARNING_MESSAGE );
				messageBox.addMessage( warningMessage );
			}
		}
	}

	/**
	 * The XML is loaded and converted first, and only then are the tabs cleared and rebuilt from
	 * the loaded data. A file that fails to load therefore leaves the current tabs in place.
	 */
	public void openProjectFile( File selectedFile )
	{
		String filesDirectory = selectedFile.getParent();
		String fileName = selectedFile.getName();
		// check for disabled characters
		if ( UtilsFile.testForRuntimeFailChars( fileName ) )
		{
			String warningMessage = "The file name '" + fileName
					+ "' is a valid file name but it contains brackets or other problem characters (& @ ^)  !\n";
			warningMessage += "This will cause the system to fail.\n\n";
			warningMessage += "Remove the brackets from the file name.\n";
			JOptionPane.showMessageDialog( this, warningMessage, "Problem File Name", JOptionPane.WARNING_MESSAGE );
			return;
		}
		else
		{
			// load file
			if ( !projectXMLfile.loadXMLfile( selectedFile ) )
			{
				String warningMessage = "The file '" + fileName + "' is not a valid quotation file!\n";
				JOptionPane.showMessageDialog( this, warningMessage, "Invalid File", JOptionPane.WARNING_MESSAGE );
				messageBox.addMessage( warningMessage );
				return;
			}
			currentFilesDirectory = filesDirectory;
			currentFileName = fileName;
			// check file for tag changes
			projectXMLfile.runFileConvert( selectedFile );
			// we have an open file
			fileActive = true;
			// Loading is not a change; the loaded state counts as saved.
			dataChanged = false;
			messageBox.addMessage( "Opening File: '" + currentFilesDirectory + File.separator + currentFileName );
			// open file, set up program information
			setupTitle();
			// add the recent File to the List
			recentFileList.makeTopElement( currentFilesDirectory + File.separator + currentFileName );
			menuBar.setRecentFileList( recentFileList.getRecentFileListVector() );
			setRecentFileList( recentFileList.getRecentFileList() );
			// clear the workspace of any existing tabs
			clearWorkspace();
			// start loading the project properties to the form and create the necessary tabs
			// add the module tabs
			setupProjectTabs();
			// project name
			String projectName = projectXMLfile.getProjectInfoProperty( "projectName" );
			projectNameTextField.setText( projectName );
			// get the tab number for focus
			int tabFocus = UtilsConv.stringToInt( projectXMLfile.getProjectInfoProperty( "tabFocus" ) );
			// Guards against a missing or stale tabFocus, including the -1 stored when no tab was
			// selected.
			if ( tabFocus > -1 && tabFocus < moduleTabPane.getTabCount() )
				moduleTabPane.setSelectedIndex( tabFocus );
		}
		// readjust
		mainPanel.updateUI();
	}

	public void clearWorkspace()
	{
		moduleTabPane.removeAll();
	}

	/**
	 * Tabs are added in saved tabIndex order, with the tab number as the second key. Each module
	 * is then given its new position i, so saved indexes 0, 2 and 5 become positions 0, 1 and 2.
	 */
	public void setupProjectTabs()
	{
		// sorts the tabs as they were previously sorted when saved
		int[] allTabNumbers = projectXMLfile.getTabNumbers();
		// combine the index and inputSheet number
		Vector<Vector<Object>> tabsToSort = new Vector<Vector<Object>>();
		for ( int i = 0 ; i < allTabNumbers.length ; i++ )
		{
			Vector<Object> tabNumberEntry = new Vector<Object>();
			tabNumberEntry.addElement( new Integer( allTabNumbers[ i ] ) );
			tabNumberEntry.addElement( new Integer( UtilsConv.stringToInt( projectXMLfile.getTabProperty( allTabNumbers[ i ],
					"tabIndex" ) ) ) );
			tabsToSort.add( tabNumberEntry );
		}
		// sort the vector by tab index
		int[] vectorIndexes =
		{ 1, 0 };
		int[] sortOrders =
		{ 0, 0 };
		// vectorIndexes gives the sort columns: column 1 holds the tab index and column 0 the tab
		// number.
		Vector<Vector<Object>> sortedTabNumbersVector = commonMethods.sortVectorList( tabsToSort, 2, vectorIndexes, sortOrders );
		// add the new tabs
		for ( int i = 0 ; i < sortedTabNumbersVector.size() ; i++ )
		{
			// add the tab
			addFileTab( i, (Integer) ( sortedTabNumbersVector.elementAt( i ) ).elementAt( 0 ) );
		}
	}

	public boolean isFileActive()
	{
		return fileActive;
	}

	public void setDataChanged( boolean dataChanged )
	{
		this.dataChanged = dataChanged;
	}

	/**
	 * textToFind is compiled as a regular expression, so callers must escape any metacharacters.
	 * The whole file is read into memory and decoded in 1024-byte chunks with the default charset.
	 * A multi-byte character split across chunks can be garbled, which does not affect an ASCII
	 * tag. Any read error returns false.
	 */
	public boolean findText( File fileVar, String textToFind )
	{
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream( fileVar );
			StringBuffer fileData = new StringBuffer();
			byte[] dataBuffer = new byte[ 1024 ];
			// reads the whole file
			int readResult = fis.read( dataBuffer );
			// read returns -1 at the end of the file, which ends the loop.
			while ( readResult > 0 )
			{
				fileData.append( new String( dataBuffer, 0, readResult ) );
				readResult = fis.read( dataBuffer );
			}
			fis.close();
			// case insensitive
			Pattern pattern = Pattern.compile( textToFind, Pattern.CASE_INSENSITIVE );
			Matcher matcher = pattern.matcher( fileData );
			if ( !matcher.find() )
				return false;
			else
				return true;
		}
		catch ( FileNotFoundException e )
		{
			e.printStackTrace();
			messageBox.addMessage( "findText > " + e );
			return false;
		}
		catch ( Exception e )
		{
			e.printStackTrace();
			messageBox.addMessage( "findText > " + e );
			return false;
		}
		finally
		{
			closeStream( fis );
		}
	}

	private static void closeStream( Closeable stream )
	{
		try
		{
			if ( stream != null )
				stream.close();
		}
		catch ( IOException e )
		{
		}
	}

	/**
	 * A project that was never saved or opened goes through save-as so the user picks a name.
	 */
	public boolean saveFile()
	{
		// if file is not active, save as
		if ( !fileActive )
		{
			return saveFileAs();
		}
		else
		{
			saveFileProcess( currentFilesDirectory, currentFileName );
			return !dataChanged;
		}
	}

	public boolean saveFileAs()
	{
		// file extension filter
		String[] filters = { "sur" };
		FileChooser fileChooser = new FileChooser( this, 
				currentFilesDirectory, 
				currentFileName, 
				filters, 
				"Save As File", "Save File" );
		File selectedFile = fileChooser.getReturnedFile();
		// null if the file chooser is cancelled
		if ( selectedFile != null )
		{
			String filesDirectory = selectedFile.getParent();
			// ".sur" is appended when missing, so "Site" is saved as "Site.sur". The validity
			// checks run on the name with the extension.
			String fileName = selectedFile.getName();
			// adds the file extension if it is missing
			if ( !fileName.endsWith( ".sur" ) )
				fileName += ".sur";
			// checking for disabled characters
			if ( !UtilsFile.testForValidFileName( fileName ) )
			{
				String message = "The file name '" + fileName + "' is not a valid file name!\n\n";
				message += "It may contain illegal characters (: * ? < > |), starts or ends with a space or is greater than 240 characters.\n";
				JOptionPane.showMessageDialog( this, message, "Invalid File Name", JOptionPane.WARNING_MESSAGE );
				return false;
			}
			if ( UtilsFile.testForRuntimeFailChars( filesDirectory ) )
			{
				String message = "The directory name '" + filesDirectory
						+ "' is a valid Windows directory name but it contains brackets or other problem characters (& @ ^)!\n";
				message += "This will cause the quote export functions to fail.\n\n";
				message += "Remove the brackets from the directory name.\n";
				JOptionPane.showMessageDialog( this, message, "Problem Directory Name", JOptionPane.WARNING_MESSAGE );
				return false;
			}
			if ( UtilsFile.testForRuntimeFailChars( fileName ) )
			{
				String message = "The file name '" + fileName + "' is a valid file name but it contains brackets or other problem characters (& @ ^)!\n";
				message += "This will cause the quote export functions to fail.\n\n";
				message += "Remove the brackets from the file name.\n";
				JOptionPane.showMessageDialog( this, message, "Problem File Name", JOptionPane.WARNING_MESSAGE );
				return false;
			}
			// check the file name does not already exist
			File testFile = new File( filesDirectory + File.separator + fileName );
			// The recent list and created details are updated only after the user confirms
			// replacing, or when the name is new.
			if ( testFile.exists() )
			{
				// testing that the user wants to replace the current file
				String message = "The file '" + filesDirectory + File.separator + fileName + "' already exists\n";
				Object[] options =
				{ "Replace the existing file", "Cancel" };
				int n = JOptionPane.showOptionDialog( this, message, "File Exists Warning", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, options, options[ 0 ] );
				// Option 1 is "Cancel"; closing the dialog counts as cancel too.
				if ( n != 0 )
				{
					return false;
				}
			}
			currentFilesDirectory = filesDirectory;
			currentFileName = fileName;
			// add the new File to the List
			recentFileList.makeTopElement( testFile.toString() );
			menuBar.setRecentFileList( recentFileList.getRecentFileListVector() );
			setRecentFileList( recentFileList.getRecentFileList() );
			// update creation information
			projectXMLfile.setProjectInfoProperty( "createdDate", UtilsDate.getFormattedCurrentDateTime() );
			projectXMLfile.setProjectInfoProperty( "createdBy", userName );
			// save file
			setupTitle();
			saveFileProcess( currentFilesDirectory, currentFileName );
		}
		return true;
	}

	/**
	 * fileActive is set even if the write fails, but dataChanged is cleared only on success, so
	 * the unsaved prompt still appears after a failed save.
	 */
	public void saveFileProcess( String filesDirectory, String fileName )
	{
		// set active
		fileActive = true;
		// update last change information, update the program version
		projectXMLfile.setProjectInfoProperty( "lastChangeDate", UtilsDate.getFormattedCurrentDateTime() );
		projectXMLfile.setProjectInfoProperty( "lastChangeBy", userName );
		projectXMLfile.setProjectInfoProperty( "applicationVersion", "Surveyor v2.25" );
		// saves the new loaded converted data
		if ( projectXMLfile.saveXMLfile( filesDirectory + File.separator + fileName ) )
		{
			messageBox.addMessage( "File Saved: '" + filesDirectory + File.separator + fileName + "'" );
			dataChanged = false;
		}
	}

	/**
	 * With no file open the workspace is still cleared, including the default tabs.
	 */
	public void closeFile()
	{
		if ( fileActive && goAheadToQuit() )
		{
			closeFileAction();
		}
		else
		{
			if ( !fileActive )
			{
				closeFileAction();
				messageBox.addMessage( "No file open to close!" );
			}
		}
	}

	public void closeFileAction()
	{
		// deactivate and reset values
		dataChanged = false;
		fileActive = false;
		moduleTabPane.removeAll();
		projectXMLfile.clearXMLfile();
		// reset project name
		projectNameTextField.setText( null );
		// update program info
		currentFileName = "";
		setupTitle();
	}

	public boolean goAheadToQuit()
	{
		// Only an opened or saved file with changes prompts. Changes to the default workspace
		// before any save never do.
		if ( fileActive && dataChanged )
		{
			String message = "There is unsaved data in the current file\n";
			Object[] options =
			{ "Save changes", "Discard changes", "Cancel" };
			int n = JOptionPane.showOptionDialog( this, message, "Unsaved Data Warning", JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options, options[ 0 ] );
			// Returns saveFile's result, so a rejected save-as name keeps the current state.
			if ( n == 0 )
				return saveFile();
			else if ( n == 1 )
			{
				// Discarding marks the file inactive, so later checks no longer prompt.
				fileActive = false;
				return true;
			}
			else
				return false;
		}
		return true;
	}

	/**
	 * Reuses an open selector instead of creating a second one. The open flag is set only when the
	 * window opens and cleared only on window closing.
	 */
	public void openProductSelector()
	{
		// only open if required
		if ( inputSheetTypeSelector != null && inputSheetTypeSelectorOpen )
			inputSheetTypeSelector.requestFocus();
		else
		{
			inputSheetTypeSelector = new SurveyorProductSelector( this, messageBox, databaseHSQLDB, commonMethods );
			inputSheetTypeSelector.addWindowListener( new WindowAdapter()
			{
				public void windowOpened( WindowEvent e )
				{
					inputSheetTypeSelectorOpen = true;
				}

				public void windowClosing( WindowEvent e )
				{
					if ( inputSheetTypeSelector != null )
					{
						// closes the data interface
						inputSheetTypeSelector = null;
						inputSheetTypeSelectorOpen = false;
					}
				}

				public void windowDeactivated( WindowEvent e )
				{
				}
			} );
		}
	}

	public void addNewTab( int productKey )
	{
		// tabIndex is the visible position. tabsIndex is the persistent tab number in
		// projectXMLfile: getNextTabNumber hands it out, and it stays with the tab when positions
		// change.
		int tabIndex = moduleTabPane.getTabCount();
		int tabsIndex = projectXMLfile.getNextTabNumber();
		String productName = commonMethods.getProductName( databaseHSQLDB.getConnection(), productKey ) + " Radios";
		// create new module pane
		SurveyorModule1 newModule;
		newModule = new SurveyorModule1( this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabIndex, tabsIndex );
		moduleTabPane.addTab( productName, null, newModule, productName );
		// Stored padded, e.g. position 3 as "003" and product 551 as "0551". These properties are
		// written before the module loads its defaults and project data.
		projectXMLfile.setTabProperty( tabsIndex, "tabIndex", NumberFormatSD3.format( moduleTabPane.getTabCount() - 1 ) );
		projectXMLfile.setTabProperty( tabsIndex, "productKey", NumberFormatSD4.format( productKey ) );
		projectXMLfile.setTabProperty( tabsIndex, "tabName", productName );
		// set default values
		newModule.setDefaultValues();
		// get any project properties related to the tab
		newModule.getProjectData();
		// resize for this frame
		newModule.setFormPanelDimensions( tabbedPaneWidth, tabbedPaneHeight );
		// set tab focus on the new module
		newModule.setFocus();
	}

	/**
	 * Rebuilds a tab from saved properties only. setDefaultValues is not called, so saved values
	 * are not overwritten.
	 */
	public void addFileTab( int tabIndex, int tabNumber )
	{
		int productKey = UtilsConv.getInt( projectXMLfile.getTabProperty( tabNumber, "productKey" ) );
		String productName = projectXMLfile.getTabProperty( tabNumber, "tabName" );
		// create new module pane
		SurveyorModule1 newModule;
		newModule = new SurveyorModule1( this, messageBox, databaseHSQLDB, commonMethods, projectXMLfile, productKey, tabIndex, tabNumber );
		moduleTabPane.addTab( productName, null, newModule, productName );
		// get any project properties related to the tab
		newModule.getProjectData();
		// resize for this frame
		newModule.setFormPanelDimensions( tabbedPaneWidth, tabbedPaneHeight );
		// set tab focus on the new module
		newModule.setFocus();
	}

	public void copyTab()
	{
		String warningMessage = "This action will copy the current tab '";
		warningMessage += moduleTabPane.getTitleAt( moduleTabPane.getSelectedIndex() ) + "' to the workspace\n";
		Object[] options =
		{ "Copy the tab", "Cancel" };
		int n = JOptionPane.showOptionDialog( this, warningMessage, "Tab Copy", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[ 0 ] );
		if ( n == 0 )
		{
			int tabFrom = moduleTabPane.getSelectedIndex();
			int tabIndex = moduleTabPane.getTabCount();
			// The copy gets a fresh tab number and is appended as the last position.
			int tabsFrom = getTabNumber( tabFrom );
			int tabsTo = projectXMLfile.getNextTabNumber();
			// copies the tab properties,
			projectXMLfile.copyTab( tabsFrom, tabsTo );
			// set the tab properties for just created tab
			projectXMLfile.setTabProperty( tabsTo, "tabIndex", NumberFormatSD3.format( tabIndex ) );
			// add the new tab
			addFileTab( tabIndex, tabsTo );
			// add focus on the new tab
			projectXMLfile.setProjectInfoProperty( "tabFocus", NumberFormatSD3.format( tabIndex ) );
			moduleTabPane.setSelectedIndex( tabIndex );
			// changed saved file
			dataChanged = true;
		}
	}

	public void deleteTab()
	{
		// current tab index
		int index = moduleTabPane.getSelectedIndex();
		String warningMessage = "This action will delete the current tab '";
		warningMessage += moduleTabPane.getTitleAt( index ) + "'\n";
		Object[] options =
		{ "Delete the tab", "Cancel" };
		int n = JOptionPane.showOptionDialog( this, warningMessage, "Tab Delete Warning", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[ 0 ] );
		// The XML data is deleted before the tab is removed, because getTabNumber reads the number
		// from the tab component at that position. The remaining tabs are then renumbered and the
		// last one is selected.
		if ( n == 0 )
		{
			// delete projectXMLfile.tabNumber data and line properties
			projectXMLfile.deleteTab( getTabNumber( index ) );
			// delete the tab
			moduleTabPane.removeTabAt( index );
			// readjust the tab indexes
			setTabIndexes();
			// index of the last tab
			index = moduleTabPane.getTabCount() - 1;
			// set tab focus on last tab
			moduleTabPane.setSelectedIndex( index );
			// set property index to the last tab
			projectXMLfile.setTabProperty( getTabNumber( index ), "tabIndex", NumberFormatSD3.format( index ) );
			// changed saved file
			setDataChanged( true );
		}
	}

	public void renameTab()
	{
		int tabIndex = moduleTabPane.getSelectedIndex();
		if ( tabIndex > -1 )
		{
			// Cancel returns null and changes nothing; an empty name is stored as given.
			String tabName = JOptionPane.showInputDialog( null, "Enter Tab Name", moduleTabPane.getTitleAt( tabIndex ) );
			if ( tabName != null )
			{
				int tabNumber = getTabNumber( tabIndex );
				// set the new tab name
				projectXMLfile.setTabProperty( tabNumber, "tabName", tabName );
				// set the tab label name
				moduleTabPane.setTitleAt( tabIndex, tabName );
				// changed saved file
				setDataChanged( true );
			}
		}
	}

	/**
	 * Rewrites each tab's stored tabIndex from its current position, e.g. after a delete the tab
	 * that was at 3 is stored as "002".
	 */
	public void setTabIndexes()
	{
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
		{
			// get the current tabsIndex
			int tabNumber = getTabNumber( i );
			// update the tab index
			projectXMLfile.setTabProperty( tabNumber, "tabIndex", NumberFormatSD3.format( i ) );
		}
	}

	/**
	 * Returns -1 for a negative index, i.e. when no tab is selected.
	 */
	public int getTabNumber( int index )
	{
		if ( index > -1 )
		{
			return ( (SurveyorModule1) moduleTabPane.getComponentAt( index ) ).getTabNumber();
		}
		return -1;
	}

	public void setupRecentFiles()
	{
		// Same path as storeRecentFiles: "DataStore RecentFiles.properties" in the base directory.
		File propertiesFile = new File( getBaseDirectory() + File.separator + "DataStore " + PropertiesName + ".properties" );
		recentFileListProperties = new SortedProperties();
		FileInputStream propertiesStream = null;
		try
		{
			propertiesStream = new FileInputStream( propertiesFile );
			recentFileListProperties.load( propertiesStream );
		}
		catch ( IOException e )
		{
			// A missing or unreadable file leaves the list empty, and the file is written on the
			// next store.
			System.out.println( "Created Data Store file '" + propertiesFile.getPath() + "'" );
		}
		finally
		{
			closeStream( propertiesStream );
		}
	}

	public void storeRecentFiles()
	{
		File propertiesFile = new File( getBaseDirectory() + File.separator + "DataStore " + PropertiesName + ".properties" );
		FileOutputStream propertiesStream = null;
		try
		{
			propertiesStream = new FileOutputStream( propertiesFile );
			recentFileListProperties.store( propertiesStream, "Surveyor Data Store" );
		}
		catch ( IOException ioe )
		{
			System.out.println( "Store 4RFquote Settings: " + ioe.getMessage() );
		}
		finally
		{
			closeStream( propertiesStream );
		}
	}

	public String[] readRecentFiles()
	{
		// Assumes keys run without gaps from RecentFile00 up to the count; a missing key gives a
		// null entry.
		String[] recentFileList = new String[ recentFileListProperties.size() ];
		// set up property lists
		for ( int i = 0 ; i < recentFileListProperties.size() ; i++ )
			recentFileList[ i ] = recentFileListProperties.getProperty( "RecentFile" + NumberFormatSD2.format( i ) );
		return recentFileList;
	}

	/**
	 * Writes keys from RecentFile00 onward and stores the file immediately.
	 */
	public void setRecentFileList( String[] recentFileList )
	{
		// set up property lists
		for ( int i = 0 ; i < recentFileList.length ; i++ )
			recentFileListProperties.setProperty( "RecentFile" + NumberFormatSD2.format( i ), recentFileList[ i ] );
		storeRecentFiles();
	}

	public void setFilesDirectory( String filesDirectory )
	{
		currentFilesDirectory = filesDirectory;
	}

	// setup options dialog
	public void setupOptions()
	{
		setupOptions = new SurveyorSetupOptions( this, messageBox, commonMethods );
		// capture closing of window
		setupOptions.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
		// Closing only hides the dialog, so openSetupOptions and the getters keep using the same
		// instance and its values.
		setupOptions.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				setupOptions.setVisible( false );
			}

			public void windowDeactivated( WindowEvent e )
			{
			}
		} );
	}

	public void openSetupOptions()
	{
		if ( setupOptions != null )
		{
			setupOptions.setVisible( true );
			setupOptions.setFocus();
		}
	}

	public void setDefaultValues()
	{
		// update the tabbed panes
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
			( (SurveyorModule1) moduleTabPane.getComponentAt( i ) ).setDefaultValues();
	}

	public void getProjectData()
	{
		// update the tabbed panes
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
			( (SurveyorModule1) moduleTabPane.getComponentAt( i ) ).getProjectData();
	}
	
	public void openReportProject()
	{
		// Requires a selected tab; with none the index is -1.
		int index = moduleTabPane.getSelectedIndex();
		( (SurveyorModule1) moduleTabPane.getComponentAt( index ) ).openReportProject( getReportsDirectory(), currentFileName );
	}
	
	public String getProjectName()
	{
		return projectNameTextField.getText();
	}
	
	/**
	 * The title is updated first, then common methods, then each tab, so tabs see the updated
	 * common methods.
	 */
	public void setLocaleChanged()
	{
		// update the title
		setupTitle();
		// update common methods
		commonMethods.setLocaleChanged();
		// update the tabbed panes
		for ( int i = 0 ; i < moduleTabPane.getTabCount() ; i++ )
			( (SurveyorModule1) moduleTabPane.getComponentAt( i ) ).setLocaleChanged();
	}

	public String getCountryCode()
	{
		return setupOptions.getCountryCode();
	}
	
	/* MAIN METHOD */
	public static void main( String[] args )
	{
		try
		{
			// Nimbus is used when installed; otherwise the default look and feel stays. This runs
			// before the frame is created so all components use it.
			for ( UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels() )
			{
				if ( "Nimbus".equals( info.getName() ) )
				{
					UIManager.setLookAndFeel( info.getClassName() );
					break;
				}
			}
			// default arguments when none are given
			if ( args.length == 0 )
			{
				// Placeholder arguments; the constructor takes args[0] as the startup file.
				args = new String [ 2 ];
				args[ 0 ] = "No Entry";
				args[ 1 ] = "No Entry";
			}

			// initialize the program and its system tray icon
			new SurveyorSystemTray( new Surveyor( args ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
