/*
 * Holds shared look-and-feel and formatting values: colours, pixel sizes and fonts for Swing-style
 * layouts, a fixed site location, and date and number formatters. Every field in an interface is
 * implicitly public, static and final, so classes implementing it use the names unqualified, and
 * each formatter is a single instance shared by all callers.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public interface Constants
{

	/**
	 * OptionpaneBackgroundColour uses the same RGB values but is a separate Color object.
	 */
	public	Color		MainBackgroundColour			=	new Color(236, 245, 255);
	public	Color		LabelForegroundColour			=	Color.blue;
	public	Color		MainForegroundColour			=	Color.white;
	public	Color		MenubarForegroundColour			=	Color.blue;
	public	Color		TableListSelectionColour		=	Color.black;
	public	Color		InputBoxBackgroundColour		=	new Color(180, 180, 180);
	public	Color		ListBackgroundColour			=	new Color(60, 60, 60);
	public	Color		ListForegroundColour			=	Color.white;
	public	Color		OptionpaneBackgroundColour		=	new Color(236, 245, 255);

	public	String		DefaultValue				=	"No Entry";

	public	int			Indent						=	10;
	public	int			PanelMargin					=	6;
	public	int			PanelBorders				=	28;
	public	int			TitleBoxHeight				=	26;
	public	int			PrintBoxHeight				=	14;
	public	int			BoxWidth					=	110;
	public	int			ColumnSpacing				=	5;
	public	int			BoxHeight					=	26;
	public	int			ListItemHeight				=	22;
	public	int			RowSpacing					=	5;
	/**
	 * Derived from the two fields above: 26 + 5 gives 31 pixels per row.
	 */
	public	int			LineHeight					=	BoxHeight + RowSpacing;
	public	int			ButtonWidth					=	140;
	public	int			ButtonHeight				=	30;
	public	Font		ButtonFont					=	new Font("SansSerif", Font.PLAIN, 10);
	public	int			ToolBarHeight				=	50;
	public	int			ScrollBarPixels				=	20;
	public	int			WindowsTaskBar				=	30;
	public	int			MenuBarHeight				=	25;
	public	int			FrameHeader					=	28;
	public	int			FrameInsert					=	6;
	public	int			TableRowHeight				=	26;
	public	int			TableHeaderHeight			=	32;
	public	int			TableBorderWidth			=	9;
	public	int			TableCellMargin				=	4;

	/**
	 * Values for a single fixed location; negative latitude puts the point south of the equator
	 * and positive longitude puts it east.
	 */
	public	double		TimeZone					=	12.0;
	public	double		Longitude					=	174.78; //	New Zealand
	public	double		Latitude					=	-41.28; //	New Zealand
	public	double		Altitude					=	-6.00; //	New Zealand MSL

	/**
	 * If a named font family is not installed, Java substitutes a default logical font, so sizes
	 * and styles still apply.
	 */
	public	Font		TitleFont					=	new Font("Garamond", Font.BOLD, 50);
	public	Font		Title1Font					=	new Font("Garamond", Font.PLAIN, 30);
	public	Font		Title2Font					=	new Font("Garamond", Font.BOLD, 22);
	public	Font		ClockFont					=	new Font("TimesRoman", Font.BOLD, 22);
	public	Font		HeadingFont					=	new Font("TimesRoman", Font.BOLD, 16);
	public	Font		FontArial14					=	new Font("Arial", Font.PLAIN, 14);
	public	Font		FontArial12					=	new Font("Arial", Font.PLAIN, 12);
	public	Font		MainFont					=	new Font("Arial", Font.PLAIN, 11);
	public	Font		LabelFont					=	new Font("Arial", Font.PLAIN, 11);
	public	Font		LineFont					=	new Font("SansSerif", Font.PLAIN, 11);
	public	Font		ButtonFont1					=	new Font("SansSerif", Font.PLAIN, 10);
	public	Font		FieldFont					=	new Font("SansSerif", Font.BOLD, 10);
	public	Font		TextFont					=	new Font("SansSerif", Font.PLAIN, 10);
	public	Font		ButtonFont2					=	new Font("SansSerif", Font.PLAIN, 9);
	public	Font		PrintFont					=	new Font("SansSerif", Font.PLAIN, 9);

	/**
	 * These patterns use the JVM default time zone and locale; MMM gives a locale month name, HH
	 * is 24-hour, and MySQLDateFormat yields fourteen digits with no separators.
	 */
	public	DateFormat	MessageDateFormat			=	new SimpleDateFormat("dd MMM yyyy HH:mm:ss"); //	New Zealand
	public	DateFormat	MySQLDateFormat				=	new SimpleDateFormat("yyyyMMddHHmmss");
	public	DateFormat	FileDateFormat				=	new SimpleDateFormat("yyyyMMdd HHmmss");
	public	DateFormat	BasicDateFormat				=	new SimpleDateFormat("dd/MM/yyyy"); //	New Zealand
	public	DateFormat	SQLDateFormat				=	new SimpleDateFormat("yyyyMMdd");

	/**
	 * Zero digits pad to a minimum width without truncating: NumberFormatSD3 prints 7 as 007 and
	 * 1234 as 1234.
	 */
	public	NumberFormat	NumberFormatSD1			=	new DecimalFormat("0");
	public	NumberFormat	NumberFormatSD2			=	new DecimalFormat("00");
	public	NumberFormat	NumberFormatSD3			=	new DecimalFormat("000");
	public	NumberFormat	NumberFormatSD4			=	new DecimalFormat("0000");
	public	NumberFormat	NumberFormatSD5			=	new DecimalFormat("00000");
	public	NumberFormat	NumberFormatSD6			=	new DecimalFormat("000000");
	public	NumberFormat	NumberFormatSD7			=	new DecimalFormat("0000000");
	public	NumberFormat	NumberFormatSD12		=	new DecimalFormat("000000000000");
	/**
	 * DecimalFormat rounds half-even and groups in threes: CurrencyFormatDP0 turns 1234567.6 into
	 * $1,234,568, and CurrencyFormatDP1 prints no currency sign, giving 1,234.6 for 1234.56.
	 */
	public	NumberFormat	CurrencyFormatDP0		=	new DecimalFormat("$#,###,##0");
	public	NumberFormat	CurrencyFormatDP1		=	new DecimalFormat("#,###,##0.0");
	public	NumberFormat	CurrencyFormatDP2		=	new DecimalFormat("$#,###,##0.00");
	/**
	 * The percent sign multiplies by 100 first, so 0.125 prints as 12.50%.
	 */
	public	NumberFormat	PercentFormatDP2		=	new DecimalFormat("0.00%");
	/**
	 * NumberFormatDP0 rounds half-even, so 2.5 prints as 2 and 3.5 as 4; NumberFormatDP4 turns
	 * 3.14159265 into 3.1416.
	 */
	public	NumberFormat	NumberFormatDP0			=	new DecimalFormat("0");
	public	NumberFormat	NumberFormatDP1			=	new DecimalFormat("0.0");
	public	NumberFormat	NumberFormatDP4			=	new DecimalFormat("0.0000");
	public	NumberFormat	NumberFormatDP5			=	new DecimalFormat("0.00000");

}
