package com.draravik.surveyor;

import connor.common.misc.Computer;
import connor.common.misc.FileChooser;
import connor.common.misc.MessageBox;
import connor.common.misc.MultiComboBox;
import connor.common.misc.SortedProperties;
import connor.common.misc.SysPropList;
import connor.common.misc.UtilsText;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * Options window for the base, project-files and reports directories and the country/locale
 * choice. It persists them in "DataStore Surveyor.properties" inside the base directory.
 */
public class SurveyorSetupOptions extends JFrame implements SurveyorConstants, ActionListener

{
	private static final long     serialVersionUID                   = 1L;
	String                        errorText                          = UtilsText.getErrorText(this);

	Surveyor                      parentClass; 
	SurveyorCommonMethods         commonMethods;                   // Common methods shared with the system.	
	MessageBox                    messageBox;
	SortedProperties              dataStoreProperties;             // Hashtable objects that stores the application properties.

	static final String           PropertiesName                   = "Surveyor";   // The name given to the application properties file.
	ArrayList<String>             validKeyList                     = new ArrayList<String>();

	String                        userDirectory                    = System.getProperty("user.dir");    // The local directory where the program is run from.
	JPanel                        mainPanel;

	int                          screenWidth                       = 0;
	int                          screenHeight                      = 0;
	int                          frameHeight                       = 0;
	int                          frameWidth                        = 0;
	int                          screenX                           = 0; 
	int                          screenY                           = 0;

	static final int             LabelWidth                        = 150;
	static final int             ButtonWidth                       = 120;
	static final int             BoxWidth                          = 150;
	static final int             TextFieldWidth                    = 240;
	static final int             LargeTextFieldWidth               = 400;
	static final int             CheckBoxWidth                     = 50;

	JLabel                       baseDirectoryLabel;
	JTextField                   baseDirectoryTextField;
	JLabel                       filesDirectoryLabel;
	JTextField                   filesDirectoryTextField;
	JButton                      filesDirectoryButton;		
	JLabel                       reportsDirectoryLabel;
	JTextField                   reportsDirectoryTextField;
	JButton                      reportsDirectoryButton;	
	JLabel                       countryLabel;
	MultiComboBox                countryComboBox;
	Vector<Vector<Object>>       countryList                      = new Vector<Vector<Object>>();
	static final String[]        CountryListHeader                = {"Code", "Country", "Language"};
	static final int[]           TabsCountry                      = {60, 280, 120};
	static final int             Country_CountryCodeElement       = 0;
	static final int             Country_CountryElement           = 1;
	static final int             Country_DisplayLanguageElement   = 2;
	static final int             Country_LanguageElement          = 3;
	static final int             Country_LocaleIdElement          = 4;
	static final int             Country_TotalElements            = 5;
	Locale                       defaultLocale;
	JButton                      systemPropertiesButton;

	static final int[]           ColumnWidths                     = {LabelWidth, LargeTextFieldWidth, ButtonWidth};
	int[]                        posX                             = new int[ColumnWidths.length];
	ArrayList<Integer>           posY                             = new ArrayList<Integer>();
	int                          columnNumber                     = 0;
	int                          totalWidth                       = 0;
	int                          totalHeight                      = 0;
	ArrayList<String>            extractFileList                  = new ArrayList<String>();

	boolean                      startUpCompleted                 = false;
	/**
	 * False while the code itself changes the combo box (setList, setSelectedIndex). This keeps
	 * those changes from being handled as user selections.
	 */
	boolean                      triggerUpdate                    = true;
	boolean                      isMacOS                          = false;
	boolean                      silentStart                      = false;
	Timer                        startupTimer;         

	/*
	 * Constructor method. Used to compile elements onto the GUI.
	 */
	public SurveyorSetupOptions(Surveyor thisClass,  MessageBox messageBox, SurveyorCommonMethods commonMethods)
	{
		super("Surveyor v2.25 Setup Options" );

		this.parentClass = thisClass;
		this.messageBox = messageBox;
		this.commonMethods = commonMethods;

		// The window is hidden, not disposed, so it can be shown again with its fields intact.
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);        // Hide the window when the X is clicked.
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
			}
		} );

		pack();

		// Get the operating system details.

		isMacOS = System.getProperty("os.name").contains("Mac");

		// Define the main custom panel used to house all elements.
		mainPanel = new JPanel();
		// Null layout: every component is positioned by setBounds using posX and posY.
		mainPanel.setLayout(null);
		mainPanel.setVisible(true);

		// Captured before readDataStore can call Locale.setDefault, so the "Auto" choice can
		// always restore the locale the JVM started with.
		defaultLocale = Locale.getDefault();

		// Build the individual elements inside of the panel.
		setColumnPositions();
		posY.add(new Integer(0));

		// Setup the base directory.
		addRowNumber(1, 1);
		columnNumber = 0;
		baseDirectoryLabel = new JLabel("Base Directory:");
		baseDirectoryLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		baseDirectoryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		baseDirectoryLabel.setFont(MainFont);
		baseDirectoryLabel.setToolTipText( UtilsText.wrapText("This field shows the directory where setup files are stored.\n" +
				"It cannot be changed.", 85));
		mainPanel.add( baseDirectoryLabel );
		columnNumber++;
		baseDirectoryTextField = new JTextField();
		baseDirectoryTextField.setBounds(posX[columnNumber], getCurrentPosY(), LargeTextFieldWidth, 27);
		baseDirectoryTextField.setFont(MainFont);
		baseDirectoryTextField.setEditable(false);
		baseDirectoryTextField.setBackground(GrayedOutBackgroundColour);
		mainPanel.add( baseDirectoryTextField );

		// Setup the projects directory.

		addRowNumber(1, 1);
		columnNumber = 0;
		filesDirectoryLabel = new JLabel("Project Files Directory:");
		filesDirectoryLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		filesDirectoryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		filesDirectoryLabel.setFont(MainFont);
		filesDirectoryLabel.setToolTipText( UtilsText.wrapText("This field sets your default directory to store project files.\n" +
				"It can be changed to any directory you like.", 85));
		mainPanel.add( filesDirectoryLabel );
		columnNumber++;
		filesDirectoryTextField = new JTextField();
		filesDirectoryTextField.setBounds(posX[columnNumber], getCurrentPosY(), LargeTextFieldWidth, 27);
		filesDirectoryTextField.setFont(MainFont);
		filesDirectoryTextField.setEditable(false);
		filesDirectoryTextField.setBackground(GrayedOutBackgroundColour);
		mainPanel.add( filesDirectoryTextField );
		columnNumber++;
		filesDirectoryButton = new JButton( "Select Directory" );
		filesDirectoryButton.setBounds(posX[columnNumber], getCurrentPosY(), ButtonWidth, 27);
		filesDirectoryButton.setFont(ButtonFont);
		filesDirectoryButton.addActionListener( this ); 
		mainPanel.add( filesDirectoryButton );

		// Setup the reports directory.

		addRowNumber(1, 1);
		columnNumber = 0;
		reportsDirectoryLabel = new JLabel("Reports Directory:");
		reportsDirectoryLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		reportsDirectoryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		reportsDirectoryLabel.setFont(MainFont);
		reportsDirectoryLabel.setToolTipText( UtilsText.wrapText("This field sets your default directory to store project reports.\n" +
				"It can be changed to any directory you like.", 85));
		mainPanel.add( reportsDirectoryLabel );
		columnNumber++;
		reportsDirectoryTextField = new JTextField();
		reportsDirectoryTextField.setBounds(posX[columnNumber], getCurrentPosY(), LargeTextFieldWidth, 27);
		reportsDirectoryTextField.setFont(MainFont);
		reportsDirectoryTextField.setEditable(false);
		reportsDirectoryTextField.setBackground(GrayedOutBackgroundColour);
		mainPanel.add( reportsDirectoryTextField );
		columnNumber++;
		reportsDirectoryButton = new JButton( "Select Directory" );
		reportsDirectoryButton.setBounds(posX[columnNumber], getCurrentPosY(), ButtonWidth, 27);
		reportsDirectoryButton.setFont(ButtonFont);
		reportsDirectoryButton.addActionListener( this ); 
		mainPanel.add( reportsDirectoryButton );

		// Setup the country combo box.

		addRowNumber(1, 1);
		columnNumber = 0;
		countryLabel = new JLabel("Country:");
		countryLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		countryLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		countryLabel.setFont(MainFont);
		countryLabel.setToolTipText( UtilsText.wrapText("This field sets your country location which determines radio and site defaults.\n" +
				"The default is 'Auto' which tells the program to use the country " +
				"from your computer locale.", 85));
		mainPanel.add( countryLabel );
		columnNumber++;
		countryComboBox = new MultiComboBox(TabsCountry, 1, 22, MainFont);
		countryComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
		countryComboBox.setMaximumRowCount( 20 );
		countryComboBox.setFont(MainFont);
		countryComboBox.setAutoComplete(true);
		countryComboBox.setListHeader(true);
		countryComboBox.setListHeader(CountryListHeader);
		countryComboBox.setEditable(true);
		countryComboBox.addActionListener( this ); 
		mainPanel.add( countryComboBox );

		// System Properties Button

		addRowNumber(2, 1);
		columnNumber = 1;
		systemPropertiesButton = new JButton( "System Properties" );
		systemPropertiesButton.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27);
		systemPropertiesButton.setFont(ButtonFont);
		systemPropertiesButton.addActionListener( this ); 
		mainPanel.add( systemPropertiesButton );

		// Add the panel to the frame.

		addRowNumber(1, 1.5);
		setFrameDimensions();
		setFormPanelDimensions();

		getContentPane().add( mainPanel, BorderLayout.CENTER );			// Add the common panel to the frame.	
		setBounds( screenX, screenY, frameWidth, frameHeight );

		// Start the startup timer which will trigger the startup actions.

		startupTimer = new Timer(200, this);
		startupTimer.start();

		setupBaseDirectory();                           // Setup the base directory if not already created.
		setupReportsDirectory();                        // Setup the reports directory if not already created.

		// The country list must be filled before readDataStore, which looks up the saved LocaleId
		// in it.
		setupStaticLists();

		// Read the data store entries that this program uses.

		setupDataStore();
		// buildValidKeyList must run before deleteObsoleteKeys. With an empty list every stored
		// key would be removed and saved away.
		buildValidKeyList();
		deleteObsoleteKeys();
		readDataStore();

		extractResourceFiles();   // Extract any required resource files for the program.

		addComponentListener( new ComponentAdapter()
		{
			// Ignored until startup completes, so resizes during construction do not recompute
			// sizes.
			public void componentResized( ComponentEvent componentEvent )
			{  
				if (startUpCompleted) screenRefresh();
			}
		}); 
	}

	/*
	 * Method that routes all of the interactive events from the program.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (!startUpCompleted)
		{
			// Handle the startup activities.

			if (event.getSource() == startupTimer)
			{
				startUpCompleted = true;
				startupTimer.stop();
				startUpAction();
			}
		}
		else
		{
			// Handle the main control events.

			if (startUpCompleted && triggerUpdate)
			{
				if (event.getSource() == filesDirectoryButton)
				{
					filesDirectoryButtonProcess();
				}
				else
					if (event.getSource() == reportsDirectoryButton)
					{
						reportsDirectoryButtonProcess();
					}
					else
					if (event.getSource() == countryComboBox)
					{
						countryProcess();
					}
					else
						if (event.getSource() == systemPropertiesButton)
						{
							new SysPropList();
						}
			}
		}
	}

	/*
	 * Method that handles the startup actions.
	 */
	public void startUpAction()
	{
		setFormPanelDimensions();
		mainPanel.updateUI();

		mainPanel.setBorder(BorderFactory.createLineBorder(Color.red, 1));
	}

	/*
	 * Method that is called when the screen is refreshed.
	 */
	public void screenRefresh()
	{
		// The stored frame size is taken as the window size less 8 px. It is only called after
		// startup, from the resize listener.
		frameHeight = getHeight() - 8;
		frameWidth = getWidth() - 8;
		setFormPanelDimensions();
		mainPanel.updateUI();
	}

	/*
	 * Method that sets the frame dimensions based on the total panel dimensions.
	 * The maximum size is limited to the screen dimensions.
	 */
	public void setFrameDimensions()
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();  // Determine the screen size of the display.
		Dimension screenSize = toolkit.getScreenSize();
		screenWidth = screenSize.width;
		// The taskbar height is removed so the frame fits the usable screen area.
		screenHeight = screenSize.height - Computer.getTaskbarHeight();

		// With totalHeight 210 and totalWidth 739 the frame is 247 x 745, capped at the usable
		// screen size. It is centred but never placed at a negative coordinate.
		frameHeight = Math.min( screenHeight, (totalHeight+34+3) );
		frameWidth = Math.min( screenWidth, (totalWidth+6) );

		screenX = Math.max( (screenWidth - frameWidth) / 2, 0);
		screenY = Math.max( (screenHeight - frameHeight) / 2, 0);
	}

	/*
	 * Method for adjusting the panel dimensions; it currently does nothing.
	 */
	public void setFormPanelDimensions()
	{

	}

	/*
	 * Method that sets the elements X positions.
	 */
	public void setColumnPositions()
	{
		for (int p = 0; p < ColumnWidths.length; p++)
		{
			if (p == 0)
			{
				posX[p] = 3;
			}
			else 
			{
				posX[p] = posX[p-1] + ColumnWidths[p-1] + 3;
			}
		}
		totalWidth = posX[ColumnWidths.length-1] + ColumnWidths[ColumnWidths.length-1] + 60;
	}

	/*
	 * Method that adds a number of rows at a specified gap between elements.
	 */
	public void addRowNumber(int rowNumber, double elementMultiplier)
	{
		int yPos = posY.get(posY.size() - 1);
		for (int j = 0; j < rowNumber; j++)
		{
			posY.add(yPos + (int) ((j + 1)* (28) * elementMultiplier));
		}
		totalHeight = posY.get(posY.size()-1);
	}

	/*
	 * Method that returns the current Y position of the element.
	 */
	public int getCurrentPosY()
	{
		return ((posY.get(posY.size()-1)) + 1);		
	}

	/*
	 * Method that builds static lists.
	 */
	public void setupStaticLists()
	{
		triggerUpdate = false;

		// Setup the country details.

		Locale[] locales = NumberFormat.getAvailableLocales();
		for (int n = 0; n < locales.length; n++)
		{
			// Build the country element details for the list.

			if (!UtilsText.isNull(locales[n].getCountry()))
			{
				Vector thisCountry = new Vector();
				thisCountry.addElement(locales[n].getCountry());
				thisCountry.addElement(locales[n].getDisplayCountry());
				thisCountry.addElement(locales[n].getDisplayLanguage());
				thisCountry.addElement(locales[n].getLanguage());
				thisCountry.addElement(locales[n].toString());

				countryList.addElement(thisCountry);
			}
		}

		// Sort columns 1 and 0 (display country, then code), both ascending per the descending
		// flags.
		int[] column = {1, 0};
		int[] descending = {0, 0};   // 0 - Ascending; 1 - Descending.
		countryList = commonMethods.sortVectorList(countryList, Country_TotalElements, column, descending);	

		// The "Auto" row is inserted at index 0 after sorting so it always stays first. Its
		// language and code entries are null. Index 0 is therefore handled as "use defaultLocale"
		// rather than building a Locale from it.
		Vector countryAuto = new Vector();
		countryAuto.addElement("Auto");
		countryAuto.addElement("Default Locale");
		countryAuto.addElement(null);
		countryAuto.addElement(null);
		countryAuto.addElement("Auto");
		countryList.insertElementAt(countryAuto, 0);

		// Fill the combo box with the loosely sorted entries.

		countryComboBox.setList(countryList);

		triggerUpdate = true;
	}

	/*
	 * Method that sets up the base directory under C: on Windows 
	 * and under the user's 'Library/Application Support' folder on MAC, elsewhere under the user's home.
	 */
	public void setupBaseDirectory()
	{   
		String baseDir = "No Entry";

		// Check the operating system.

		if (System.getProperty("os.name").contains("Windows"))
		{    
			baseDir = "C:" + File.separator + BaseDirectory;
		}
		else
		{
			if (System.getProperty("os.name").contains("Mac"))
			{   
				baseDir = System.getProperty("user.home") + File.separator + "Library" + 
						File.separator + "Application Support" + File.separator +
						BaseDirectory; 
			}
			else
				baseDir = System.getProperty("user.home") + File.separator + BaseDirectory;
		}

		// The text field is the only record of the base directory; getBaseDirectory reads it back.
		baseDirectoryTextField.setText(baseDir);

		File dataStoreFile = new File(baseDir);

		if (!dataStoreFile.exists())
		{   
			try
			{
				dataStoreFile.mkdirs();
			}
			catch (SecurityException ex)
			{
				JOptionPane.showMessageDialog( this, 
						"Cannot create the directory  " + baseDir, 
						"Directory Error", 
						JOptionPane.WARNING_MESSAGE );
			}
		}
	}

	/*
	 * Method that gets and sets the reports directory.
	 */
	public void setupReportsDirectory()
	{
		String reportsDir = "No Entry";

		// Check the operating system.

		if (System.getProperty("os.name").contains("Windows"))
		{    
			reportsDir = "C:" + File.separator + ReportsDirectory;
		}
		else
		{
			if (System.getProperty("os.name").contains("Mac"))
			{   
				reportsDir = System.getProperty("user.home") + File.separator + "Library" + 
						File.separator + "Application Support" + File.separator +
						ReportsDirectory; 
			}
			else
				reportsDir = System.getProperty("user.home") + File.separator + ReportsDirectory;
		}

		reportsDirectoryTextField.setText(reportsDir);

		File dataStoreFile = new File(reportsDir);

		if (!dataStoreFile.exists())
		{   
			try
			{
				dataStoreFile.mkdirs();
			}
			catch (SecurityException ex)
			{
				JOptionPane.showMessageDialog( this, 
						"Cannot create the directory  " + reportsDir, 
						"Directory Error", 
						JOptionPane.WARNING_MESSAGE );
			}
		}
	}

	/*
	 * Method that handles the files directory button process.
	 */
	public void filesDirectoryButtonProcess()
	{
		FileChooser fileChooser = new FileChooser(this, getFilesDirectory(), "Select the directory for your project files", "Select Directory");
		// Null when no directory is chosen, in which case nothing changes.
		File projectFile = fileChooser.getReturnedFile();

		if (projectFile != null)
		{
			if (projectFile != null)
			{
				filesDirectoryTextField.setText(projectFile.getPath());
				// The new directory goes to the text field, the data store and the parent, and is
				// saved at once.
				dataStoreProperties.setProperty("FilesDirectory", projectFile.getPath());
				parentClass.setFilesDirectory(projectFile.getPath());
				storeDataStore();
			}
		}
	}

	/*
	 * Method that handles the reports directory button process.
	 */
	public void reportsDirectoryButtonProcess()
	{
		FileChooser fileChooser = new FileChooser(this, getReportsDirectory(), "Select the directory for your project reports", "Select Directory");
		// Null when no directory is chosen, in which case nothing changes.
		File reportsFile = fileChooser.getReturnedFile();

		if (reportsFile != null)
		{
			// The reports directory is read back from the text field, and kept in the data store.
			reportsDirectoryTextField.setText(reportsFile.getPath());
			dataStoreProperties.setProperty("ReportsDirectory", reportsFile.getPath());
			storeDataStore();
		}
	}

	/*
	 * Method that handles the country combo box process.
	 */
	public void countryProcess()
	{
		triggerUpdate = false;

		int selIndex = countryComboBox.getSelectedIndex();
		countryComboBox.setSelectedIndex(selIndex); 

		String localeId = commonMethods.getListValueString(countryList, Country_LocaleIdElement, countryComboBox.getSelectedIndex());
		dataStoreProperties.setProperty("LocaleId", localeId);	    

		String language = commonMethods.getListValueString(countryList, Country_LanguageElement, countryComboBox.getSelectedIndex());
		String country = commonMethods.getListValueString(countryList, Country_CountryCodeElement, countryComboBox.getSelectedIndex());

		// Index 0 is "Auto", whose language and code are null, so the captured default locale is
		// used instead.
		if (countryComboBox.getSelectedIndex() == 0)
		{
			Locale.setDefault(defaultLocale);
		}
		else
		{
			Locale.setDefault( new Locale(language, country) );
		}

		triggerUpdate = true;

		// The choice is applied to the JVM default locale and the parent is notified before the
		// setting is saved.
		parentClass.setLocaleChanged();
		storeDataStore();
	}

	/*
	 * Method that sets up the data store properties file.
	 */
	public void setupDataStore()
	{
		File dataStoreFile = new File( getBaseDirectory() + File.separator + 
				"DataStore " + 
				PropertiesName + 
				".properties" );

		// Initiate the Java Properties object.

		dataStoreProperties = new SortedProperties( );

		// Read data from the existing properties file or create a new one if it can't be read.

		try 
		{
			dataStoreProperties.load( new FileInputStream( dataStoreFile ) );
		} 
		catch (IOException e) 
		{
			setDefaultValues();
		}

	}
	/*
	 * Method that sets the default data store values.
	 */
	public void setDefaultValues()
	{
		// Writes the file immediately, so a file exists after the first run.
		dataStoreProperties.setProperty("LocaleId", "Auto");   

		storeDataStore();
	}

	/*
	 * Method that writes the data store to the properties file.
	 */
	public void storeDataStore()
	{
		File dataStoreFile = new File( getBaseDirectory() + File.separator + 
				"DataStore " + 
				PropertiesName + 
				".properties" );

		try 
		{
			FileOutputStream writeOut = new FileOutputStream( dataStoreFile ); 
			dataStoreProperties.store(writeOut, "Surveyor Data Store");
			writeOut.close();
		} 
		catch (IOException ex)
		{ 
			JOptionPane.showMessageDialog( this, errorText + " > storeDataStore; " + ex.getMessage(), "Setup Options Error", JOptionPane.INFORMATION_MESSAGE  );   
		}
	}

	/*
	 * Method that reads the data store entries and assigns values to the various values.
	 */
	public void readDataStore()
	{
		triggerUpdate = false;

		if (UtilsText.isNull(dataStoreProperties.getProperty("FilesDirectory")))
		{
			setupFilesDirectory();
		}
		else 
		{
			filesDirectoryTextField.setText(dataStoreProperties.getProperty("FilesDirectory"));
		}

		if (!UtilsText.isNull(dataStoreProperties.getProperty("ReportsDirectory")))
		{
			reportsDirectoryTextField.setText(dataStoreProperties.getProperty("ReportsDirectory"));
		}

		if (UtilsText.isNull(dataStoreProperties.getProperty("LocaleId")))
		{
			dataStoreProperties.setProperty("LocaleId","Auto");
			storeDataStore();
		}

		int countryNumber = commonMethods.getListArrayIndex(countryList, Country_LocaleIdElement, dataStoreProperties.getProperty("LocaleId"));
		if (countryNumber > -1 && countryNumber < countryList.size()) 
		{
			countryComboBox.setSelectedIndex(countryNumber);
		}

		// Index 0 is the "Auto" row, which restores the start-up locale. So does a stored ID that
		// this machine's list lacks (-1).
		if (countryNumber <= 0)
		{
			Locale.setDefault(defaultLocale);
		}
		else
		{
			String language  = commonMethods.getListValueString(countryList, Country_LanguageElement, countryNumber); 
			String country = commonMethods.getListValueString(countryList, Country_CountryCodeElement, countryNumber);
			Locale.setDefault(new Locale(language, country));
		}

		commonMethods.setLocaleChanged();

		triggerUpdate = true;
	}

	/*
	 * Method that tries to create a directory.
	 */
	public void createDirectory(String dirName)
	{
		try
		{
			// Actually creates the directory.
			File dir = new File(dirName);
			dir.mkdirs();
		}
		catch (SecurityException ex)
		{
			JOptionPane.showMessageDialog( this, "Cannot create the directory  " + dirName, "Invalid Directory Name", JOptionPane.WARNING_MESSAGE  );
		}
	}

	/*
	 * Method that sets up the files directory under C: on 
	 * Windows and under the user's home folder on MAC and elsewhere.
	 */
	public void setupFilesDirectory()
	{    
		// Check the operating system.

		String projectDir = "No Entry";
		if ( System.getProperty("os.name").contains("Windows") )
		{    
			projectDir = "C:" + File.separator + FilesDirectory;
		}
		else
		{
			if (System.getProperty("os.name").contains("Mac"))
			{   
				projectDir = System.getProperty("user.home") + "/" + FilesDirectory; 
			}
			else
				projectDir = System.getProperty("user.home") + File.separator + FilesDirectory;
		}

		filesDirectoryTextField.setText(projectDir);
		dataStoreProperties.setProperty("FilesDirectory", projectDir);
		storeDataStore();

		File dataStoreFile = new File(projectDir);
		if (!dataStoreFile.exists())
		{   
			try
			{
				dataStoreFile.mkdirs();
			}
			catch (SecurityException ex)
			{
				messageBox.addMessage(errorText + " > Cannot create the directory  " + projectDir);
			}
		}
	}

	/*
	 * Method that maintains a list of all of the current valid key entries that
	 * are to be stored on the data store.
	 */
	public void buildValidKeyList()
	{
		validKeyList.add("FilesDirectory");
		validKeyList.add("LocaleId");
		validKeyList.add("ReportsDirectory");
	}

	/*
	 * Method that deletes all database keys that are no longer in use.
	 */
	public void deleteObsoleteKeys()
	{
		// Get a list of all data store keys.

		Enumeration keys = dataStoreProperties.keys();
		while (keys.hasMoreElements())
		{
			boolean foundKeyMatch = false;
			String keyEntry = (String) keys.nextElement();

			for (int k = 0; k < validKeyList.size(); k++)
			{
				if (keyEntry.equalsIgnoreCase((String) validKeyList.get(k)))
				{
					foundKeyMatch = true;
				}
			}

			// If the list item does not have a key entry then delete
			// the entry.

			if (!foundKeyMatch)
			{
				dataStoreProperties.remove(keyEntry);
			}
		}
		storeDataStore();
	}

	/*
	 * Method that extracts the resource files required by the program.
	 */
	public void extractResourceFiles()
	{
		extractResource("Surveyor User Guide.pdf", new File( getBaseDirectory() + File.separator + "Surveyor User Guide.pdf" ));
	}

	/*
	 * Method that extracts a resource from the embedded jar File.
	 */
	public boolean extractResource(String resourceFileName, File fileName)
	{
		try
		{
			// Looked up through the class loader, so the name is relative to the class-path root
			// with no leading slash.
			InputStream in = getClass().getClassLoader().getResourceAsStream( resourceFileName );
			if (in == null)
			{
				JOptionPane.showMessageDialog( this, "Cannot find jar resource '" + resourceFileName + "' !\n", "Resource Library Problem", JOptionPane.WARNING_MESSAGE  );
				return false;
			}

			// Copy the resource to the output file.

			FileOutputStream writeOut = new FileOutputStream( fileName );
			byte[] buffer = new byte[1024];
			int len;

			while ((len = in.read(buffer)) != -1)
			{
				writeOut.write(buffer, 0, len);
			}

			// Close the streams used to read and write.
			writeOut.close();
			in.close();
		}
		catch (IOException ex)
		{
			String resErr = "Cannot copy resource library file to '" + fileName + "' !\n";
			JOptionPane.showMessageDialog( this, resErr + ex + "\n", "Resource Library Problem", JOptionPane.WARNING_MESSAGE  );
			return false;
		}
		return true;
	}

	/*
	 * Method that returns the base directory value.
	 */
	public String getBaseDirectory()
	{
		return baseDirectoryTextField.getText();
	}

	/*
	 * Method that returns the files directory value.
	 */
	public String getFilesDirectory()
	{
		return filesDirectoryTextField.getText();
	}

	/*
	 * Method that returns the reports directory value.
	 */
	public String getReportsDirectory()
	{
		return reportsDirectoryTextField.getText();
	}

	public void setFocus()
	{
		requestFocus();
	}

	/**
	 * Returns "Auto" while the first row is selected.
	 */
	public String getCountryCode()
	{
		return commonMethods.getListValueString(countryList, Country_CountryCodeElement, countryComboBox.getSelectedIndex());
	}
}
