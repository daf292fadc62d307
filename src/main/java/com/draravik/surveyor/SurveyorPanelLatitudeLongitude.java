/*
 * Builds a panel of latitude and longitude inputs for two sites, A and B, and keeps those inputs
 * in step with this tab's properties in the project XML file. Each coordinate has a hemisphere
 * combo box plus degree, minute and second text fields. updateLatitudeLongitudeData copies stored
 * values into the controls. The per-control process methods copy edits back, mark the parent's
 * data as changed and recompute the distance and bearing between the sites through
 * calculateGridReference. The shared triggerUpdate flag makes the listeners ignore events raised
 * while the code itself fills controls, and action events are ignored until a 500 ms start-up
 * timer has fired once.
 */
package com.draravik.surveyor;

import connor.common.misc.MessageBox;
import connor.common.misc.MultiComboBox;
import connor.common.misc.UtilsConv;
import connor.common.misc.UtilsText;
import connor.common.sql.DatabaseHSQLDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Acts as its own action and focus listener, so a single actionPerformed and a single focusLost
 * dispatch on the event source for every control. MainFont, PanelBackground and PanelForeground
 * are not declared here and come from the implemented Surveyor interfaces. SwingConstants is
 * implemented so that CENTER and LEFT can be used unqualified.
 */
public class SurveyorPanelLatitudeLongitude extends JPanel implements SurveyorConstants, SurveyorDatabaseKeys, ActionListener, FocusListener, SwingConstants
{
  String errorText = UtilsText.getErrorText(this);
  
  private static final long serialVersionUID = 1L;

  DatabaseHSQLDB databaseHSQLDB;
  MessageBox messageBox;

  /**
   * Owner panel that receives setDataChanged and setGridReference calls and supplies the base
   * directory.
   */
  SurveyorPanelSiteData parentClass;
  SurveyorCommonMethods commonMethods;
  /**
   * Store of the saved values for each tab, keyed by strings such as "latitudeADegrees".
   * Hemispheres are held as integer codes and degree, minute and second values as String.valueOf
   * text.
   */
  SurveyorProjectXMLfile projectXMLfile;
  
  JLabel degreesALabel;
  JLabel minutesALabel;
  JLabel secondsALabel;
  JLabel degreesBLabel;
  JLabel minutesBLabel;
  JLabel secondsBLabel;
  
  JLabel latitudeLabel;
  MultiComboBox latitudeAComboBox;
  MultiComboBox latitudeBComboBox;
  /**
   * Rows of [label, Integer code]. This one Vector instance is given to both latitude combo boxes,
   * and the code in column 1 is what gets stored.
   */
  Vector<Vector<Object>> latitudeList = new Vector<Vector<Object>>();
  JTextField latitudeADegreesTextField;
  JTextField latitudeAMinutesTextField;
  JTextField latitudeASecondsTextField;
  JTextField latitudeBDegreesTextField;
  JTextField latitudeBMinutesTextField;
  JTextField latitudeBSecondsTextField;
  /**
   * The array index is the stored hemisphere code: 0 for N and 1 for S.
   */
  static final String[] Latitudes = { "N", "S" };
  static final String[] LatitudesList = { "Latitude A", "Latitude B" };

  JLabel longitudeLabel;
  MultiComboBox longitudeAComboBox;
  MultiComboBox longitudeBComboBox;
  Vector<Vector<Object>> longitudeList = new Vector<Vector<Object>>();
  JTextField longitudeADegreesTextField;
  JTextField longitudeAMinutesTextField;
  JTextField longitudeASecondsTextField;
  JTextField longitudeBDegreesTextField;
  JTextField longitudeBMinutesTextField;
  JTextField longitudeBSecondsTextField;
  /**
   * The array index is the stored hemisphere code: 0 for E and 1 for W.
   */
  static final String[] Longitudes = { "E", "W" };
  static final String[] LongitudesList = { "Longitude A", "Longitude B" };

  /**
   * Width of the empty column 5 that separates the site A group from the site B group.
   */
  static final int SiteSpacing = 24;
  static final int LabelWidth = 180;
  static final int TextFieldWidth = 62;
  static final int[] ListTabs1 = { 100 };
  
  /**
   * Ten columns from left to right: label, A hemisphere combo, A degrees, minutes and seconds,
   * spacer, B hemisphere combo, B degrees, minutes and seconds.
   */
  static final int[] ColumnWidths =  { LabelWidth, TextFieldWidth, TextFieldWidth, TextFieldWidth, TextFieldWidth, SiteSpacing, TextFieldWidth, TextFieldWidth, TextFieldWidth, TextFieldWidth };
  /**
   * Left x of each column, filled by setColumnPositions. Only the first ColumnWidths.length
   * entries are ever set.
   */
  int posX[] = new int[300];
  /**
   * Top y of each row. The last entry is the row currently being laid out.
   */
  ArrayList<Integer> posY = new ArrayList<Integer>();
  int totalWidth = 0;
  int totalHeight = 0;

  /**
   * Becomes true on the first tick of startupTimer. Until then, actionPerformed ignores every
   * control.
   */
  boolean startUpCompleted = false;
  /**
   * Set false while the code writes to controls itself, so the events those writes raise do not
   * get stored back as user edits.
   */
  boolean triggerUpdate = true;
  Timer startupTimer;
  
  /**
   * Column cursor into posX while the constructor places components.
   */
  int columnNumber = 0;
  /**
   * Product key passed to the database lookups in setDefaultValues.
   */
  int productKey = -1;
  /**
   * Selects which tab's properties in projectXMLfile this panel reads and writes.
   */
  int tabNumber = 0;

  /**
   * Formatter for the default locale with exactly three fraction digits. setNumberFormats rebuilds
   * it.
   */
  NumberFormat numberFormatDP3;

  /**
   * Places every component by absolute bounds in three rows: a header row, a latitude row and a
   * longitude row. It then fills the combo lists and starts the start-up timer. No values are
   * loaded here; the text fields stay empty until updateLatitudeLongitudeData runs.
   */
  public SurveyorPanelLatitudeLongitude(SurveyorPanelSiteData parentClass, MessageBox messageBox, DatabaseHSQLDB databaseHSQLDB, SurveyorCommonMethods commonMethods, SurveyorProjectXMLfile projectXMLfile, int productKey, int tabNumber)
  {
    this.parentClass = parentClass;
    this.messageBox = messageBox;
    this.databaseHSQLDB = databaseHSQLDB;
    this.commonMethods = commonMethods;
    this.projectXMLfile = projectXMLfile;
    
    this.productKey = productKey;
    this.tabNumber = tabNumber;

    // A null layout means each component's position comes only from posX and posY through
    // setBounds.
    setLayout(null);
    setBackground(PanelBackground);

    setNumberFormats();
    
    // Must run before any setBounds call below, because every x position is read from posX.
    setColumnPositions();
    
    // Add first row.
    posY.add(new Integer(0));
    
    // The header starts at column 2 so that the unit labels sit over the degree fields. Column 0
    // holds the row label and column 1 the hemisphere combo.
    columnNumber = 2;
    degreesALabel = new JLabel("<html>Deg<sup>o</sup></html>");
    degreesALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    degreesALabel.setHorizontalAlignment(CENTER);
    degreesALabel.setFont(MainFont);
    degreesALabel.setForeground(PanelForeground);
    add(degreesALabel);
    
    columnNumber++;
    minutesALabel = new JLabel("Min'");
    minutesALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    minutesALabel.setHorizontalAlignment(CENTER);
    minutesALabel.setFont(MainFont);
    minutesALabel.setForeground(PanelForeground);
    add(minutesALabel);
    
    columnNumber++;
    secondsALabel = new JLabel("Secs\"");
    secondsALabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    secondsALabel.setHorizontalAlignment(CENTER);
    secondsALabel.setFont(MainFont);
    secondsALabel.setForeground(PanelForeground);
    add(secondsALabel);
    
    // Jumps from column 4 to column 7, past spacer column 5 and the B combo in column 6, so these
    // labels sit over the B degree fields.
    columnNumber+=3;
    degreesBLabel = new JLabel("<html>Deg<sup>o</sup></html>");
    degreesBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    degreesBLabel.setHorizontalAlignment(CENTER);
    degreesBLabel.setFont(MainFont);
    degreesBLabel.setForeground(PanelForeground);
    add(degreesBLabel);
    
    columnNumber++;
    minutesBLabel = new JLabel("Min'");
    minutesBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    minutesBLabel.setHorizontalAlignment(CENTER);
    minutesBLabel.setFont(MainFont);
    minutesBLabel.setForeground(PanelForeground);
    add(minutesBLabel);
    
    columnNumber++;
    secondsBLabel = new JLabel("Secs\"");
    secondsBLabel.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    secondsBLabel.setHorizontalAlignment(CENTER);
    secondsBLabel.setFont(MainFont);
    secondsBLabel.setForeground(PanelForeground);
    add(secondsBLabel);
    
    // Add second row.
    addRowNumber(1, 1.0);
    
    columnNumber = 0;
    latitudeLabel = new JLabel("Latitude:");
    // The row label spans the wide column 0, so its width is LabelWidth rather than
    // TextFieldWidth.
    latitudeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
    latitudeLabel.setHorizontalAlignment(LEFT);
    latitudeLabel.setFont(MainFont);
    latitudeLabel.setForeground(PanelForeground);
    latitudeLabel.setToolTipText(UtilsText.wrapText("Sets global Latitude values.", 85));
    add(latitudeLabel);

    // Latitude A.
    columnNumber++;
    latitudeAComboBox = new MultiComboBox(ListTabs1, 0, 22, MainFont);
    latitudeAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeAComboBox.setMaximumRowCount(20);
    latitudeAComboBox.setFont(MainFont);
    latitudeAComboBox.setEditable(false);
    // A selection change reaches actionPerformed, which maps this source to latitudeAProcess.
    latitudeAComboBox.addActionListener(this);
    add(latitudeAComboBox);
    
    columnNumber++;
    latitudeADegreesTextField = new JTextField();
    latitudeADegreesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeADegreesTextField.setHorizontalAlignment(CENTER);
    latitudeADegreesTextField.setFont(MainFont);
    // Each text field is stored from two paths: Enter fires actionPerformed and leaving the field
    // fires focusLost. Both call the same process method, whose check against the stored value
    // stops a second write.
    latitudeADegreesTextField.addFocusListener(this);
    latitudeADegreesTextField.addActionListener(this);
    add(latitudeADegreesTextField);

    columnNumber++;
    latitudeAMinutesTextField = new JTextField();
    latitudeAMinutesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeAMinutesTextField.setHorizontalAlignment(CENTER);
    latitudeAMinutesTextField.setFont(MainFont);
    latitudeAMinutesTextField.addFocusListener(this);
    latitudeAMinutesTextField.addActionListener(this);
    add(latitudeAMinutesTextField);

    columnNumber++;
    latitudeASecondsTextField = new JTextField();
    latitudeASecondsTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeASecondsTextField.setHorizontalAlignment(CENTER);
    latitudeASecondsTextField.setFont(MainFont);
    latitudeASecondsTextField.addFocusListener(this);
    latitudeASecondsTextField.addActionListener(this);
    add(latitudeASecondsTextField);

    // Latitude B.
    columnNumber+=2;
    latitudeBComboBox = new MultiComboBox(ListTabs1, 0, 22, MainFont);
    latitudeBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeBComboBox.setMaximumRowCount(20);
    latitudeBComboBox.setFont(MainFont);
    latitudeBComboBox.setEditable(false);
    latitudeBComboBox.addActionListener(this);
    add(latitudeBComboBox);
    
    columnNumber++;
    latitudeBDegreesTextField = new JTextField();
    latitudeBDegreesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeBDegreesTextField.setHorizontalAlignment(CENTER);
    latitudeBDegreesTextField.setFont(MainFont);
    latitudeBDegreesTextField.addFocusListener(this);
    latitudeBDegreesTextField.addActionListener(this);
    add(latitudeBDegreesTextField);

    columnNumber++;
    latitudeBMinutesTextField = new JTextField();
    latitudeBMinutesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeBMinutesTextField.setHorizontalAlignment(CENTER);
    latitudeBMinutesTextField.setFont(MainFont);
    latitudeBMinutesTextField.addFocusListener(this);
    latitudeBMinutesTextField.addActionListener(this);
    add(latitudeBMinutesTextField);

    columnNumber++;
    latitudeBSecondsTextField = new JTextField();
    latitudeBSecondsTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    latitudeBSecondsTextField.setHorizontalAlignment(CENTER);
    latitudeBSecondsTextField.setFont(MainFont);
    latitudeBSecondsTextField.addFocusListener(this);
    latitudeBSecondsTextField.addActionListener(this);
    add(latitudeBSecondsTextField);

    // One more row.
    addRowNumber(1, 1.0);
    
    // Longitude.
    columnNumber = 0;
    longitudeLabel = new JLabel("Longitude:");
    longitudeLabel.setBounds(posX[columnNumber], getCurrentPosY(), LabelWidth, 27); 
    longitudeLabel.setHorizontalAlignment(LEFT);
    longitudeLabel.setFont(MainFont);
    longitudeLabel.setForeground(PanelForeground);
    longitudeLabel.setToolTipText(UtilsText.wrapText("Sets global Longitude values.", 85));
    add(longitudeLabel);

    // Longitude A.
    columnNumber++;
    longitudeAComboBox = new MultiComboBox(ListTabs1, 0, 22, MainFont);
    longitudeAComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeAComboBox.setMaximumRowCount(20);
    longitudeAComboBox.setFont(MainFont);
    longitudeAComboBox.setEditable(false);
    longitudeAComboBox.addActionListener(this);
    add(longitudeAComboBox);
    
    columnNumber++;
    longitudeADegreesTextField = new JTextField();
    longitudeADegreesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeADegreesTextField.setHorizontalAlignment(CENTER);
    longitudeADegreesTextField.setFont(MainFont);
    longitudeADegreesTextField.addFocusListener(this);
    longitudeADegreesTextField.addActionListener(this);
    add(longitudeADegreesTextField);

    columnNumber++;
    longitudeAMinutesTextField = new JTextField();
    longitudeAMinutesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeAMinutesTextField.setHorizontalAlignment(CENTER);
    longitudeAMinutesTextField.setFont(MainFont);
    longitudeAMinutesTextField.addFocusListener(this);
    longitudeAMinutesTextField.addActionListener(this);
    add(longitudeAMinutesTextField);

    columnNumber++;
    longitudeASecondsTextField = new JTextField();
    longitudeASecondsTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeASecondsTextField.setHorizontalAlignment(CENTER);
    longitudeASecondsTextField.setFont(MainFont);
    longitudeASecondsTextField.addFocusListener(this);
    longitudeASecondsTextField.addActionListener(this);
    add(longitudeASecondsTextField);

    // Longitude B.
    columnNumber+=2;
    longitudeBComboBox = new MultiComboBox(ListTabs1, 0, 22, MainFont);
    longitudeBComboBox.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeBComboBox.setMaximumRowCount(20);
    longitudeBComboBox.setFont(MainFont);
    longitudeBComboBox.setEditable(false);
    longitudeBComboBox.addActionListener(this);
    add(longitudeBComboBox);
    
    columnNumber++;
    longitudeBDegreesTextField = new JTextField();
    longitudeBDegreesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeBDegreesTextField.setHorizontalAlignment(CENTER);
    longitudeBDegreesTextField.setFont(MainFont);
    longitudeBDegreesTextField.addFocusListener(this);
    longitudeBDegreesTextField.addActionListener(this);
    add(longitudeBDegreesTextField);

    columnNumber++;
    longitudeBMinutesTextField = new JTextField();
    longitudeBMinutesTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeBMinutesTextField.setHorizontalAlignment(CENTER);
    longitudeBMinutesTextField.setFont(MainFont);
    longitudeBMinutesTextField.addFocusListener(this);
    longitudeBMinutesTextField.addActionListener(this);
    add(longitudeBMinutesTextField);

    columnNumber++;
    longitudeBSecondsTextField = new JTextField();
    longitudeBSecondsTextField.setBounds(posX[columnNumber], getCurrentPosY(), TextFieldWidth, 27);
    longitudeBSecondsTextField.setHorizontalAlignment(CENTER);
    longitudeBSecondsTextField.setFont(MainFont);
    longitudeBSecondsTextField.addFocusListener(this);
    longitudeBSecondsTextField.addActionListener(this);
    add(longitudeBSecondsTextField);

    // Setup static lists.
    setupStaticLists();

    // Create timer.
    startupTimer = new Timer(500, this);
    // A Swing Timer fires on the event dispatch thread. Its first tick, 500 ms from now, is the
    // only thing actionPerformed reacts to before start-up is complete.
    startupTimer.start();
  }
  
  /**
   * Routes each action event to the process method for its source. Before start-up it accepts only
   * the timer. After that it does nothing while triggerUpdate is false, so updates made by the
   * code itself are not stored back.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (startUpCompleted == false)
    {
      if (event.getSource() == startupTimer)
      {
        startUpCompleted = true;

        // A Swing Timer repeats by default, so it is stopped on its first tick. startUpCompleted
        // has already been set, and any later tick would fall through to the control dispatch and
        // match no source.
        startupTimer.stop();

        startUpAction();
      }
    }
    else
    {
      if (triggerUpdate == true)
      {
        // Latitude
        if (event.getSource() == latitudeAComboBox)
        {
          latitudeAProcess();
        }
        else if (event.getSource() == latitudeADegreesTextField)
        {
          latitudeADegreesProcess();
        }
        else if (event.getSource() == latitudeAMinutesTextField)
        {
          latitudeAMinutesProcess();
        }
        else if (event.getSource() == latitudeASecondsTextField)
        {
          latitudeASecondsProcess();
        }
        else if (event.getSource() == latitudeBComboBox)
        {
          latitudeBProcess();
        }
        else if (event.getSource() == latitudeBDegreesTextField)
        {
          latitudeBDegreesProcess();
        }
        else if (event.getSource() == latitudeBMinutesTextField)
        {
          latitudeBMinutesProcess();
        }
        else if (event.getSource() == latitudeBSecondsTextField)
        {
          latitudeBSecondsProcess();
        }
        else if(event.getSource() == longitudeAComboBox)
        {
          longitudeAProcess();
        }
        else if(event.getSource() == longitudeADegreesTextField)
        {
          longitudeADegreesProcess();
        }
        else if(event.getSource() == longitudeAMinutesTextField)
        {
          longitudeAMinutesProcess();
        }
        else if(event.getSource() == longitudeASecondsTextField)
        {
          longitudeASecondsProcess();
        }
        else if(event.getSource() == longitudeBComboBox)
        {
          longitudeBProcess();
        }
        else if(event.getSource() == longitudeBDegreesTextField)
        {
          longitudeBDegreesProcess();
        }
        else if(event.getSource() == longitudeBMinutesTextField)
        {
          longitudeBMinutesProcess();
        }
        else if(event.getSource() == longitudeBSecondsTextField)
        {
          longitudeBSecondsProcess();
        }
      }
    }
  }

  public void focusGained(FocusEvent event)
  {
  }
  
  /**
   * Stores the text field that lost focus. The combo boxes are not listed because they were not
   * given this focus listener. Unlike actionPerformed, this method is not gated by
   * startUpCompleted.
   */
  public void focusLost(FocusEvent event)
  {
    if (triggerUpdate == true)
    {
      // Latitude
      if (event.getSource() == latitudeADegreesTextField)
      {
        latitudeADegreesProcess();
      }
      else if (event.getSource() == latitudeAMinutesTextField)
      {
        latitudeAMinutesProcess();
      }
      else if (event.getSource() == latitudeASecondsTextField)
      {
        latitudeASecondsProcess();
      }
      // Latitude B
      else if (event.getSource() == latitudeBDegreesTextField)
      {
        latitudeBDegreesProcess();
      }
      else if (event.getSource() == latitudeBMinutesTextField)
      {
        latitudeBMinutesProcess();
      }
      else if (event.getSource() == latitudeBSecondsTextField)
      {
        latitudeBSecondsProcess();
      }
      // Longitude
      else if(event.getSource() == longitudeADegreesTextField)
      {
        longitudeADegreesProcess();
      }
      else if(event.getSource() == longitudeAMinutesTextField)
      {
        longitudeAMinutesProcess();
      }
      else if(event.getSource() == longitudeASecondsTextField)
      {
        longitudeASecondsProcess();
      }
      // Longitude B
      else if(event.getSource() == longitudeBDegreesTextField)
      {
        longitudeBDegreesProcess();
      }
      else if(event.getSource() == longitudeBMinutesTextField)
      {
        longitudeBMinutesProcess();
      }
      else if(event.getSource() == longitudeBSecondsTextField)
      {
        longitudeBSecondsProcess();
      }
    }
  }

  /**
   * Called once, on the event dispatch thread, from the first timer tick.
   */
  public void startUpAction()
  {
  }

  /**
   * Gives each row its display letter and its integer code in column 1. Rows are appended to the
   * existing Vectors, so each call adds two more entries to each list.
   */
  public void setupStaticLists()
  {
    triggerUpdate = false;

    // Setup Latitude list.
    for (int i = 0; i < 2; i++)
    { 
      Vector<Object> rowData = new Vector<Object>();
      rowData.addElement(Latitudes[i]);
      rowData.addElement(new Integer(i));
      latitudeList.addElement(rowData);
    }
    // Both A and B combos receive the same Vector, so the latitude options for the two sites
    // cannot differ.
    latitudeAComboBox.setList(latitudeList);
    latitudeBComboBox.setList(latitudeList);

    // Setup Longitude list.
    for (int i = 0; i < 2; i++)
    { 
      Vector<Object> rowData = new Vector<Object>();
      rowData.addElement(Longitudes[i]);
      rowData.addElement(new Integer(i));
      longitudeList.addElement(rowData);
    }
    longitudeAComboBox.setList(longitudeList);
    longitudeBComboBox.setList(longitudeList);

    triggerUpdate = true;
  }
  
  /**
   * Each column starts 3 pixels after the end of the previous one. With the widths above, posX
   * becomes 0, 183, 248, 313, 378, 443, 470, 535, 600 and 665.
   */
  public void setColumnPositions()
  {
    totalWidth = 0;
    
    for (int i = 0; i < ColumnWidths.length; i++)
    {
      if (i == 0)
      {
        posX[i] = 0;
      }
      else
      {
        posX[i] = posX[i - 1] + ColumnWidths[i - 1] + 3;
      }
    }
    
    // The right edge of the last column plus 6 pixels of margin: 665 + 62 + 6 = 733.
    totalWidth = posX[ColumnWidths.length - 1] + ColumnWidths[ColumnWidths.length - 1] + 6;
  }
  
  /**
   * Appends rowNumber rows below the current last row, each 28 × multiplier pixels further down,
   * and sets totalHeight to one 28-pixel row past the new last row. Starting from posY [0], two
   * calls with (1, 1.0) give [0, 28, 56] and a totalHeight of 84.
   */
  public void addRowNumber(int rowNumber, double multiplier)
  {
    // posY must not be empty here, which the constructor ensures by adding row 0 before the first
    // call. The offsets are taken from this saved value, not from each newly added row.
    int lastRow = posY.get(posY.size() -1).intValue();
    for (int i = 0; i < rowNumber; i++)
    {
      // The cast truncates. With a multiplier of 1.5, the first new row is 42 pixels down and the
      // second 84.
      posY.add(new Integer(lastRow + (int)(((double)(i + 1) * 28 * multiplier))));
    }

    totalHeight = posY.get(posY.size() -1).intValue() + 28; 
  }
  
  /**
   * Components are placed on the last row added. posY must hold at least one entry.
   */
  public int getCurrentPosY()
  {
    return posY.get(posY.size() -1).intValue();
  }
  
  /**
   * The formatter is rebuilt before the refresh so the fields are reformatted with the new
   * locale's separators. Stored values are unaffected because they are always parsed with
   * Locale.US.
   */
  public void setLocaleChanged()
  {
    setNumberFormats();
    updateLatitudeLongitudeData();
  }

  public void setNumberFormats()
  {
    numberFormatDP3 = NumberFormat.getInstance(Locale.getDefault());
    numberFormatDP3.setMaximumFractionDigits(3);
    numberFormatDP3.setMinimumFractionDigits(3);
  }
  
  /**
   * Delegates to the owner panel.
   */
  public String getBaseDirectory()
  {
    return parentClass.getBaseDirectory();
  }
  
  /**
   * Overwrites all sixteen stored values for this tab with database defaults looked up by
   * descriptive name for productKey. The controls are not touched, so they show the defaults only
   * after updateLatitudeLongitudeData runs.
   */
  public void setDefaultValues()
  {
    projectXMLfile.setTabProperty(tabNumber, "latitudeA", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude A"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeADegrees", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude A Degrees"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeAMinutes", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude A Minutes"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeASeconds", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude A Seconds"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeB", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude B"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeBDegrees", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude B Degrees"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeBMinutes", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude B Minutes"));
    projectXMLfile.setTabProperty(tabNumber, "latitudeBSeconds", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Latitude B Seconds"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeA", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude A"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeADegrees", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude A Degrees"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeAMinutes", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude A Minutes"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeASeconds", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude A Seconds"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeB", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude B"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeBDegrees", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude B Degrees"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeBMinutes", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude B Minutes"));
    projectXMLfile.setTabProperty(tabNumber, "longitudeBSeconds", commonMethods.getDefaultValue(databaseHSQLDB.getConnection(), productKey, "Longitude B Seconds"));
  }

  /**
   * Copies this tab's stored values into the controls and then recomputes the distance and
   * bearing. triggerUpdate is cleared first so that the selection and text changes below are not
   * stored back.
   */
  public void updateLatitudeLongitudeData()
  {
    triggerUpdate = false;

    // Update latitude A.
    int positionInList = 0;
    int pos = 0;
    
    // The stored value is the hemisphere code, not the combo row.
    pos = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeA"));
    // Finds the list row whose column 1 holds the stored code. Any result outside the list is
    // turned into row 0 on the next line.
    positionInList = commonMethods.getListArrayIndex(latitudeList, 1, pos);
    latitudeAComboBox.setSelectedIndex(getListIndex(latitudeList.size(), positionInList));
    
    // Stored values are written with String.valueOf, which always uses '.', so they are parsed
    // with Locale.US whatever the default locale.
    double value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeADegrees"), Locale.US);
    // Shown with three decimals in the default locale. A stored "51.5" appears as 51.500 under a
    // US locale and as 51,500 under a German one.
    latitudeADegreesTextField.setText(numberFormatDP3.format(value));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeAMinutes"), Locale.US);
    latitudeAMinutesTextField.setText(numberFormatDP3.format(value));

    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeASeconds"), Locale.US);
    latitudeASecondsTextField.setText(numberFormatDP3.format(value));

    // Update latitude B.
    pos = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeB"));
    positionInList = commonMethods.getListArrayIndex(latitudeList, 1, pos);
    latitudeBComboBox.setSelectedIndex(getListIndex(latitudeList.size(), positionInList));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBDegrees"), Locale.US);
    latitudeBDegreesTextField.setText(numberFormatDP3.format(value));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBMinutes"), Locale.US);
    latitudeBMinutesTextField.setText(numberFormatDP3.format(value));

    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBSeconds"), Locale.US);
    latitudeBSecondsTextField.setText(numberFormatDP3.format(value));

    // Update longitude A.
    pos = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeA"));
    positionInList = commonMethods.getListArrayIndex(longitudeList, 1, pos);
    longitudeAComboBox.setSelectedIndex(getListIndex(longitudeList.size(), positionInList));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeADegrees"), Locale.US);
    longitudeADegreesTextField.setText(numberFormatDP3.format(value));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeAMinutes"), Locale.US);
    longitudeAMinutesTextField.setText(numberFormatDP3.format(value));

    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeASeconds"), Locale.US);
    longitudeASecondsTextField.setText(numberFormatDP3.format(value));

    // Update longitude B.
    pos = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeB"));
    positionInList = commonMethods.getListArrayIndex(longitudeList, 1, pos);
    longitudeBComboBox.setSelectedIndex(getListIndex(longitudeList.size(), positionInList));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBDegrees"), Locale.US);
    longitudeBDegreesTextField.setText(numberFormatDP3.format(value));
    
    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBMinutes"), Locale.US);
    longitudeBMinutesTextField.setText(numberFormatDP3.format(value));

    value = UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBSeconds"), Locale.US);
    longitudeBSecondsTextField.setText(numberFormatDP3.format(value));

    // Re-enabled before the calculation, which reads the text fields that were just filled.
    triggerUpdate = true;
    
    calculateGridReference();
  }

  /**
   * Returns position when 0 ≤ position < listSize, and otherwise 0. A lookup result of -1 on a
   * two-row list therefore selects row 0, the N or E entry. Both fallback branches return 0,
   * including the case of an empty list.
   */
  public int getListIndex(int listSize, int position)
  {
    if ((position > -1) && (position < listSize))
    {
      return position;
    }
    else if (listSize > 0)
    {
      return 0;
    }
    else
    {
      return 0;
    }
  }

  /**
   * Reads the code in column 1 of the selected row (0 for N, 1 for S) and stores it. Unlike the
   * text-field methods, this one writes and flags a change unconditionally and does not touch
   * triggerUpdate.
   */
  public void latitudeAProcess()
  {
    int pos = commonMethods.getListValueInt(latitudeList, 1, latitudeAComboBox.getSelectedIndex());
    projectXMLfile.setTabProperty(tabNumber, "latitudeA", String.valueOf(pos));
    calculateGridReference();
    parentClass.setDataChanged(true);
  }

  /**
   * Parses the field and stores it only if the value differs from the stored one. On a real change
   * it recomputes the grid reference and marks the parent's data as changed. triggerUpdate stays
   * false meanwhile so that events raised during the work are ignored.
   */
  public void latitudeADegreesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeADegreesTextField.getText());
    // Prevents a second store when Enter is followed by focus loss. It also skips values that were
    // only reformatted, because a field showing 12.000 parses to 12.0, which equals the stored
    // "12.0".
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeADegrees"), Locale.US))
    {
      // String.valueOf(12.5) writes "12.5" with a '.' separator, matching the Locale.US parse used
      // on reading.
      projectXMLfile.setTabProperty(tabNumber, "latitudeADegrees", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Same store-if-changed pattern, applied to the site A latitude minutes.
   */
  public void latitudeAMinutesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeAMinutesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeAMinutes"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "latitudeAMinutes", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void latitudeASecondsProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeASecondsTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeASeconds"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "latitudeASeconds", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Same as latitudeAProcess, for site B. Because both combos share latitudeList, the code read
   * from column 1 means the same hemisphere for either site.
   */
  public void latitudeBProcess()
  {
    int pos = commonMethods.getListValueInt(latitudeList, 1, latitudeBComboBox.getSelectedIndex());
    projectXMLfile.setTabProperty(tabNumber, "latitudeB", String.valueOf(pos));
    calculateGridReference();
    parentClass.setDataChanged(true);
  }

  /**
   * Site B latitude degrees, handled the same way as latitudeADegreesProcess.
   */
  public void latitudeBDegreesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeBDegreesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBDegrees"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "latitudeBDegrees", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void latitudeBMinutesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeBMinutesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBMinutes"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "latitudeBMinutes", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void latitudeBSecondsProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(latitudeBSecondsTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "latitudeBSeconds"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "latitudeBSeconds", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Stores the site A longitude code, 0 for E and 1 for W, read from column 1 of the selected row.
   */
  public void longitudeAProcess()
  {
    int pos = commonMethods.getListValueInt(longitudeList, 1, longitudeAComboBox.getSelectedIndex());
    projectXMLfile.setTabProperty(tabNumber, "longitudeA", String.valueOf(pos));
    calculateGridReference();
    parentClass.setDataChanged(true);
  }

  /**
   * Site A longitude degrees. calculateGridReference runs only when the parsed value differs from
   * the stored one.
   */
  public void longitudeADegreesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeADegreesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeADegrees"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeADegrees", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void longitudeAMinutesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeAMinutesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeAMinutes"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeAMinutes", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void longitudeASecondsProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeASecondsTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeASeconds"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeASeconds", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Stores the site B longitude code without comparing it to the previous value.
   */
  public void longitudeBProcess()
  {
    int pos = commonMethods.getListValueInt(longitudeList, 1, longitudeBComboBox.getSelectedIndex());
    projectXMLfile.setTabProperty(tabNumber, "longitudeB", String.valueOf(pos));
    calculateGridReference();
    parentClass.setDataChanged(true);
  }

  public void longitudeBDegreesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeBDegreesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBDegrees"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeBDegrees", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  public void longitudeBMinutesProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeBMinutesTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBMinutes"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeBMinutes", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Last of the store-if-changed handlers. A change here also recomputes the grid reference and
   * marks the parent's data as changed.
   */
  public void longitudeBSecondsProcess()
  {
    triggerUpdate = false;
    double value = UtilsConv.getDouble(longitudeBSecondsTextField.getText());
    if (value != UtilsConv.getDouble(projectXMLfile.getTabProperty(tabNumber, "longitudeBSeconds"), Locale.US))
    {
      projectXMLfile.setTabProperty(tabNumber, "longitudeBSeconds", String.valueOf(value));
      calculateGridReference();
      parentClass.setDataChanged(true);
    }
    triggerUpdate = true;
  }

  /**
   * Computes the great-circle distance (haversine) and the initial bearing from site A to site B,
   * then hands both to the owner panel. Hemisphere codes come from the stored properties, but
   * degrees, minutes and seconds come from the text fields as currently shown.
   */
  public void calculateGridReference()
  {
    int latitudeAHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeA"));
    int latitudeBHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeB"));
    int longitudeAHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeA"));
    int longitudeBHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeB"));

    // Degrees + minutes/60 + seconds/3600. For example, 10° 30' 36" becomes 10 + 0.5 + 0.01 =
    // 10.51.
    double latitudeADecimal = UtilsConv.getDouble(latitudeADegreesTextField.getText()) + (UtilsConv.getDouble(latitudeAMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeASecondsTextField.getText()) / 3600.0);
    double latitudeBDecimal = UtilsConv.getDouble(latitudeBDegreesTextField.getText()) + (UtilsConv.getDouble(latitudeBMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeBSecondsTextField.getText()) / 3600.0);
    double longitudeADecimal = UtilsConv.getDouble(longitudeADegreesTextField.getText()) + (UtilsConv.getDouble(longitudeAMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(longitudeASecondsTextField.getText()) / 3600.0);
    double longitudeBDecimal = UtilsConv.getDouble(longitudeBDegreesTextField.getText()) + (UtilsConv.getDouble(longitudeBMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(longitudeBSecondsTextField.getText()) / 3600.0);

    // Haversine distance.
    double earthRadius = 6371.0;

    // Convert to radians: '0' = North & East, '1' = South & West.
    double latitudeARads = (latitudeAHemisphere == 0) ? Math.toRadians(latitudeADecimal) : -Math.toRadians(latitudeADecimal);
    // Only code 0 keeps the sign. Any other stored code makes the angle negative, which is how S
    // and W are represented.
    double latitudeBRads = (latitudeBHemisphere == 0) ? Math.toRadians(latitudeBDecimal) : -Math.toRadians(latitudeBDecimal);
    double longitudeARads = (longitudeAHemisphere == 0) ? Math.toRadians(longitudeADecimal) : -Math.toRadians(longitudeADecimal);
    double longitudeBRads = (longitudeBHemisphere == 0) ? Math.toRadians(longitudeBDecimal) : -Math.toRadians(longitudeBDecimal);

    // Haversine term: sin² of half the latitude difference plus cos(latA) × cos(latB) × sin² of
    // half the longitude difference. For A at 0°, 0° and B at 0°, 1°E this is sin²(0.5°), about
    // 7.6e-5.
    double a = (Math.sin((latitudeBRads - latitudeARads) / 2.0) * Math.sin((latitudeBRads - latitudeARads) / 2.0)) + 
               (Math.cos(latitudeARads) * Math.cos(latitudeBRads) * Math.sin((longitudeBRads - longitudeARads) / 2.0) * Math.sin((longitudeBRads - longitudeARads) / 2.0));
    // The central angle in radians. In the example above, 2 × atan2(√a, √(1 − a)) gives about
    // 0.017453, which is 1°.
    double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
    // The value passed on is 6371.0 × the central angle. The 1° example gives about 111.19.
    double distanceInMetres = (earthRadius * c);

    // Bearing.
    double y = Math.sin(longitudeBRads - longitudeARads) * Math.cos(latitudeBRads);
    // cos is even, so cos(lonA − lonB) equals cos(lonB − lonA). In the example x = 0 and y =
    // sin(1°), so atan2 gives 90°, due east.
    double x = (Math.cos(latitudeARads) * Math.sin(latitudeBRads)) - (Math.sin(latitudeARads) * Math.cos(latitudeBRads) * Math.cos(longitudeARads - longitudeBRads));
    // atan2 returns −180 to 180 degrees. Adding 360 and taking the remainder maps this to 0 up to
    // but not including 360, so −90 becomes 270.
    double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;

    // The owner panel receives both values on every recalculation, including the one at the end of
    // updateLatitudeLongitudeData.
    parentClass.setGridReference(distanceInMetres, bearing);
  }

  /**
   * Returns {site A, site B} latitudes as signed radians, built the same way
   * calculateGridReference builds them: stored hemisphere codes with the current text-field
   * values.
   */
  public double[] getLatitudeRads()
  {
    double[] latRads = new double[2];
    
    int latitudeAHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeA"));
    int latitudeBHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeB"));

    double latitudeADecimal = UtilsConv.getDouble(latitudeADegreesTextField.getText()) + (UtilsConv.getDouble(latitudeAMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeASecondsTextField.getText()) / 3600.0);
    double latitudeBDecimal = UtilsConv.getDouble(latitudeBDegreesTextField.getText()) + (UtilsConv.getDouble(latitudeBMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeBSecondsTextField.getText()) / 3600.0);

    // Convert latitude to radians: '0' = North, '1' = South.
    latRads[0] = (latitudeAHemisphere == 0) ? Math.toRadians(latitudeADecimal) : -Math.toRadians(latitudeADecimal);
    latRads[1] = (latitudeBHemisphere == 0) ? Math.toRadians(latitudeBDecimal) : -Math.toRadians(latitudeBDecimal);

    return latRads;
  }
  
  /**
   * Builds one "longitude,latitude" string per site in signed decimal degrees. Element 0 is site A
   * and element 1 is site B. The numbers come from the current text fields, and the signs from the
   * stored hemisphere codes.
   */
  public String[] getSiteCoordinates()
  {
    String[] coordinates = new String[2];
    
    // Longitude and latitude for Site A.
    int latitudeAHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeA"));
    int longitudeAHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeA"));

    double latitudeADecimal = UtilsConv.getDouble(latitudeADegreesTextField.getText()) + (UtilsConv.getDouble(latitudeAMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeASecondsTextField.getText()) / 3600.0);
    double longitudeADecimal = UtilsConv.getDouble(longitudeADegreesTextField.getText()) + (UtilsConv.getDouble(longitudeAMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(longitudeASecondsTextField.getText()) / 3600.0);

    // Signed decimal degrees: '0' = North and East, '1' = South and West.
    double siteALatRads = (latitudeAHemisphere == 0) ? latitudeADecimal : -latitudeADecimal;
    double siteALongRads = (longitudeAHemisphere == 0) ? longitudeADecimal : -longitudeADecimal;
    
    // Longitude comes first. A site at 51° N, 1° 30' W gives "-1.5,51.0", because String.valueOf
    // always prints at least one decimal place and uses '.'.
    coordinates[0] = String.valueOf(siteALongRads) + "," + String.valueOf(siteALatRads);
    
    // Longitude and latitude for Site B.
    int latitudeBHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "latitudeB"));
    int longitudeBHemisphere = UtilsConv.getInt(projectXMLfile.getTabProperty(tabNumber, "longitudeB"));

    double latitudeBDecimal = UtilsConv.getDouble(latitudeBDegreesTextField.getText()) + (UtilsConv.getDouble(latitudeBMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(latitudeBSecondsTextField.getText()) / 3600.0);
    double longitudeBDecimal = UtilsConv.getDouble(longitudeBDegreesTextField.getText()) + (UtilsConv.getDouble(longitudeBMinutesTextField.getText()) / 60.0) + (UtilsConv.getDouble(longitudeBSecondsTextField.getText()) / 3600.0);

    // Signed decimal degrees: '0' = North and East, '1' = South and West.
    double siteBLatRads = (latitudeBHemisphere == 0) ? latitudeBDecimal : -latitudeBDecimal;
    double siteBLongRads = (longitudeBHemisphere == 0) ? longitudeBDecimal : -longitudeBDecimal;

    coordinates[1] = String.valueOf(siteBLongRads) + "," + String.valueOf(siteBLatRads);
    
    return coordinates;
  }
  
  /**
   * Passes the route points through unchanged, together with the two site strings from
   * getSiteCoordinates, to a new SurveyorGoogleEarth.
   */
  public void openGoogleEarth(String[] routePts)
  {
    new SurveyorGoogleEarth(messageBox, routePts, getSiteCoordinates());
  }
}
