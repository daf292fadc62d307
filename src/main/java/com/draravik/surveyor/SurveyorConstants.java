/*
 * Gathers the program's shared settings as an interface that other classes implement, so they can
 * use the names without qualifying them; SurveyorGoogleEarth does this. It holds file and folder
 * names built from the application name, settings for three database connections, form and
 * component sizes in pixels, colours, fonts, access-right levels and shared date and number
 * formats. Every field is implicitly public, static and final, and each is set once when the
 * interface is first initialised. Some fields, such as the fonts, the formats and the scroll bar,
 * are objects, so their own state can still change after that.
 */
package com.draravik.surveyor;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public interface SurveyorConstants {
	
	public final static String ApplicationName = "Surveyor";
	public final static String ProgramName = ApplicationName;
	public final static String Version = "v2.25";
	/**
	 * Joins the name and the version with one space, giving "Surveyor v2.25", which other titles
	 * can build on.
	 */
	public final static String TitleBase = ApplicationName + " " + Version;
	public final static String Dated = "15/04/2024";
	public final static String Author = "Alex Morgan";
	/**
	 * The exe, jar, App jar and Run jar names are all derived from ApplicationName, so renaming
	 * the application changes all four together.
	 */
	public final static String ProgramExeFile = ApplicationName + ".exe";
	public final static String ProgramStartFile = ApplicationName + ".jar";
	public final static String ProgramAppFile = ApplicationName + "App.jar";
	public final static String ProgramRunFile = ApplicationName + "Run.jar";
 	/**
 	 * Joins its two parts with File.separator, so the path uses the platform's own separator.
 	 * FilesDirectory and ReportsDirectory each add one more level below it.
 	 */
 	public final static String BaseDirectory = "4RF" + File.separator + ApplicationName;
	public final static String FilesDirectory = BaseDirectory + File.separator + "Projects";
	public final static String ReportsDirectory = BaseDirectory + File.separator + "Reports";
	public final static String UserGuideFileName = ApplicationName + " User Guide.pdf";
	public final static String ScriptFile = ApplicationName + ".script";
	
	public final static String SchemaName = "dbo";
	
	/**
	 * There are three separate sets of connection settings: a local database, a SQL Server host on
	 * port 1433 (the standard SQL Server port), and a MySQL server on localhost.
	 */
	public final static String LocalServer_DatabaseName = "Surveyor";
	public final static String LocalServer_UserName = "local_user";
	public final static String LocalServer_Password = "<LOCAL_DB_PASSWORD>";
	
	public final static String SQLserver = "db-server.example";
	public final static String SQLserver_PortNumber = "1433";
	public final static String SQLserver_DatabaseName = "QuotationTool";
	public final static String SQLserver_UserName = "sql_user";
	public final static String SQLserver_Password = "<SQL_DB_PASSWORD>";
	
	public final static String MySQLserver_HostName = "localhost";
	public final static String MySQLserver_DatabaseName = "quotationtool";
	public final static String MySQLserver_UserName = "mysql_user";
	public final static String MySQLserver_Password = "<MYSQL_DB_PASSWORD>";

	public final static String ComputerNameWork = "work-pc.example";
	public final static String ComputerNameHome = "home-pc.example";

    /**
     * SurveyorGoogleEarth uses this same literal, "No Entry", to mean that no executable was
     * found.
     */
    public final static String DefaultValue = "No Entry";
    public final static String SurveyorFileExtension = "sur";
 
    /**
     * These are positions in a two-element list entry: the item is at index 0 and the key at index
     * 1.
     */
    public final static int ListItemElement = 0;
    public final static int ListKeyElement = 1;
	public final static int BoxWidth = 190;
	public final static int BoxHeight = 27;
	/**
	 * Both are derived from BoxHeight: ListItemHeight is 27 - 5 = 22, and LineHeight is 27 +
	 * RowSpacing = 28.
	 */
	public final static int ListItemHeight = BoxHeight - 5;
	public final static int RowSpacing = 1;
	public final static int LineHeight = BoxHeight + RowSpacing;
	public final static int TabHeight = 20;
	public final static int FormMargin = 6;
	public final static int RadioDataFormWidth = 440;
	public final static int RadioDataFormHeight = 420;
	public final static int SiteDataFormWidth = 770;
	public final static int SiteDataFormHeight = 616;
	public final static int SystemResultsFormWidth = 770;
	public final static int SystemResultsFormHeight = 308;
	public final static int ProtectionFormWidth = 440;
	public final static int ProtectionFormHeight = 190;
	public final static int ContactUsFormWidth = 440;
	public final static int ContactUsFormHeight = 308;
	public final static int PathAvailabilityFormWidth = 1216;
	public final static int PathAvailabilityFormHeight = 196;
	public final static int NotesFormWidth = 1216;
	public final static int NotesFormHeight = 196;

	/**
	 * Each colour is given either as RGB components (0 to 255) or as one packed 0xRRGGBB int, such
	 * as 0x006600 for a dark green.
	 */
	public final static Color GrayedOutBackgroundColour = new Color(224,234,248);
	public final static Color TableSelectionBackgroundColour = new Color(176,196,222);
	public final static Color ActiveBackgroundColour = new Color(202,225,255);
	public final static Color WarningBackgroundColour = Color.red;
	public final static Color TableHeaderForeground = new Color(60,60,255);
	public final static Color HighlightForegroundColour = new Color(0x006600);
	public final static Color HeaderForeground = new Color(60,60,255);
	public final static Color LabelForegroundColour = new Color(50,50,50);
	public final static Color ButtonForegroundColour = Color.blue;
	public final static Color PanelBackground = new Color(133,146,158);
	public final static Color PanelForeground = Color.white;
	/**
	 * Color.darker scales each component by 0.7 and truncates, so 0x2F5CB4, which is (47,92,180),
	 * becomes (32,64,126). PaneBorderColour is built the same way and is equal to this colour.
	 */
	public final static Color PanelBorderColor = new Color(0x2F5CB4).darker();
	public final static Color AlarmColour = new Color(0xCD5C5C);
	public final static Color TitleBackground = new Color(50,50,50);
	public final static Color PaneBorderColour = new Color(0x2F5CB4).darker();
 
	public final static String NewRecordText = "Reserved";
	public final static int AllRecordValue = 99999;
	public final static int DropdownListRows = 20;
	public final static int DefaultCountryKey = 73;
	
	/**
	 * Levels 0 to 3 are consecutive, and the admin value is 10, so the admin level compares
	 * greater than every other level.
	 */
	public final static int AccessRightNone = 0;
	public final static int AccessRightReadOnly = 1;
	public final static int AccessRightReadOnlyPlusReports = 2;
	public final static int AccessRightWritePlusReports = 3;
	public final static int AccessRightAdmin = 10;
	
	public final static int PanelWidth = 1000;
	public final static int TitleBoxHeight = 26;
	public final static int ToolBarHeight = 50;
	/**
	 * This is a fixed 22-pixel width; ScrollBarPixels further down measures the width at run time
	 * instead.
	 */
	public final static int ScollBarPixels = 22;
	public final static int WindowsTaskBar = 30;
	public final static int FrameInserts = 8;
 	public final static int Indent = 10;
	public final static int IconSize = 50;
	public final static int ColumnSpacing = 3;
	public final static int InterRowSpacing = 12;
	public final static int ToolTipPixels = 75;
	public final static int FormHeaderHeight = 25;
	public final static int MenuBarHeight = 23;
	public final static Color ToolTipBackgroundColour = new Color(249, 226, 160);
	public final static float ReportLogoWidth = 120f;
	
	public final static int HistoryLogEntries = 30;
	public final static int TableRowHeight = 26;
	public final static int TableBorderWidth = 27;
	public final static int TableCellMargin = 4;
	
	public final static int ControlButtonWidth = 120;
	public final static int ReportButtonWidth = 160;
	public final static int ButtonHeight = 26;
	public final static Font ButtonFontxx = new Font( "Arial", Font.PLAIN, 11 );
	public final static int ControlsWidth = 110;
	public final static int ButtonBarHeight = 50;
	/**
	 * A throwaway JScrollPane is created when the interface is initialised, only so that its
	 * vertical bar's preferred width can be read. The width therefore reflects whichever look and
	 * feel is installed at that moment.
	 */
	public final static JScrollBar scrollBar = ( new JScrollPane() ).getVerticalScrollBar();
	public final static int ScrollBarPixels = (int)scrollBar.getPreferredSize().getWidth();
	public final static int FrameHeader = 34;
	public final static int FrameInsert = 6;
	public final static int PanelMargin = 3;
	public final static int PanelBorders = 28;
	
	public final static int MaxHistoryLogEntries = 30;
	
	public final static int MaxToolTipChars = 85;
	/**
	 * One typographic point equals 20 twips.
	 */
	public final static int PointsToTwips = 20;
	public final static int JexcelUnitsToPixels = 48;
	public final static int CharsToPoints = 256;
	
	public final static Font MainFont = new Font("Arial", Font.PLAIN, 12);
	public final static Font TitleFont = new Font("Garamond", Font.BOLD, 40);
	public final static Font ButtonFont = new Font("Arial", Font.PLAIN, 11);
	public final static Font HeaderFont = new Font("Trebuchet MS", Font.PLAIN, 18);
	public final static Font HeadingFont = new Font("Arial", Font.PLAIN, 12);
 

	/**
	 * Pads numbers to at least four digits: 7 becomes "0007", while 12345 stays "12345".
	 */
	public final static NumberFormat NumberFormatSD4 = new DecimalFormat("0000");
 	/**
 	 * HH is the 24-hour clock. The file and SQL patterns use fixed-width, digit-only fields in
 	 * year-to-second order, so text sort order matches time order.
 	 */
 	public final static DateFormat ColumnHeaderDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
	public final static DateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss");
	public final static DateFormat LongDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
	public final static DateFormat FileDateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
	public final static DateFormat BasicDateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public final static DateFormat SQLDateFormat = new SimpleDateFormat("yyyyMMdd");
	public final static DateFormat SQLDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	public final static DateFormat TimestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 
	/**
	 * These are small codes that callers compare against; the values within each group are
	 * distinct.
	 */
	public final static int BrowseTypeDirectory = 1;
	public final static int BrowseTypeFile = 2;
	
    public final static int FormatText = 1;
    public final static int FormatNumber = 2;
    public final static int FormatCurrency = 3;
    public final static int FormatPercent = 4;
    public final static int FormatDate = 5;
	
 	public final static int FormSearch1 = 0;
  	
 	
}
