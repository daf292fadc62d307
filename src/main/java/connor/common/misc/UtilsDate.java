/*
 * Converts dates between the string layouts the program uses (compact yyyyMMdd, dashed yyyy-MM-dd,
 * dd/mm/yyyy and dotted forms), int triples {year, month, day} with 1-based months, and Calendar
 * and Date objects. It also computes day differences, weekdays and sunrise/sunset times. Every
 * method is static and no state is kept; the formatters NumberFormatSD2, NumberFormatSD4,
 * BasicDateFormat and SQLDateFormat come from the implemented Constants interface. Several methods
 * treat "9999-11-11", or the triple 9999/11/11, as a no-date sentinel. getSunriseSunset chains
 * dayNumberCalc, calculateSunriseSunset, calcAltitudeSin, getSunParameters, getLocalSiderealTime
 * and getQuadraticRoots.
 */
package connor.common.misc;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class UtilsDate implements Constants {

	private static final long serialVersionUID = 1L;

	/**
	 * Calendar.MONTH is zero-based, hence the +1; fields are read in the default time zone.
	 */
	public static String getTodaysDate() {
		Calendar cal = Calendar.getInstance();
		String s = NumberFormatSD4.format(cal.get(Calendar.YEAR));
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH) + 1);
		s += NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH));
		return s;
	}

	/**
	 * Same date fields as getTodaysDate, then a space and the 24-hour hour, minute and second with
	 * no separators between them.
	 */
	public static String getCurrentDateTime() {
		Calendar cal = Calendar.getInstance();
		String s = NumberFormatSD4.format(cal.get(Calendar.YEAR));
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH) + 1);
		s += NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH)) + " ";
		s += NumberFormatSD2.format(cal.get(Calendar.HOUR_OF_DAY));
		s += NumberFormatSD2.format(cal.get(Calendar.MINUTE));
		s += NumberFormatSD2.format(cal.get(Calendar.SECOND));
		return s;
	}

	public static String getFormattedCurrentDateTime() {
		Calendar cal = Calendar.getInstance();
		String s = NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH)) + "/";
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH) + 1) + "/";
		s += NumberFormatSD4.format(cal.get(Calendar.YEAR)) + " ";
		s += NumberFormatSD2.format(cal.get(Calendar.HOUR_OF_DAY)) + ":";
		s += NumberFormatSD2.format(cal.get(Calendar.MINUTE)) + ":";
		s += NumberFormatSD2.format(cal.get(Calendar.SECOND));
		return s;
	}

	//yyyyMMdd
	public static int [] convertDate1(String t) {
		// Returns {year, month, day}. Null, empty or the sentinel map to {9999, 11, 11}. An
		// 8-character input is read by position as yyyyMMdd. A 10-character one is read as
		// yyyy?MM?dd, skipping whatever characters sit at positions 4 and 7. Any other length
		// yields {0, 0, 0}. On a parse failure the message is printed, fields already parsed keep
		// their values and later ones stay 0.
		int [] d = new int [3];
		if (t == null || t.equals("9999-11-11") || t.equals("")) {
			d[0] = 9999;
			d[1] = 11;
			d[2] = 11;
		} else if (t.length() == 8) {
			try {
				d[0] = Integer.parseInt(t.substring(0,4));
				d[1] = Integer.parseInt(t.substring(4,6));	
				d[2] = Integer.parseInt(t.substring(6,8));
			}catch (NumberFormatException nfe) {
				System.out.println("convertDate1 - year/month/day Parse Error " + nfe.getMessage());
			}
		} else if (t.length() == 10) {
			try {
				d[0] = Integer.parseInt(t.substring(0,4));
				d[1] = Integer.parseInt(t.substring(5,7));	
				d[2] = Integer.parseInt(t.substring(8,10));
			}catch (NumberFormatException nfe) {
				System.out.println("convertDate1 - year/month/day Parse Error " + nfe.getMessage());
			}
		}
		return d;
	}

	//yyyyMMdd
	public static String convertDate2(String t) {
		// Drops separators only by position, so yyyy-MM-dd and yyyy/MM/dd both become yyyyMMdd. An
		// 8-character input comes back unchanged and other lengths give "". A null argument throws
		// NullPointerException at t.length().
		String result = "";
		if (t.length() == 8) result = t.substring(0,4) + t.substring(4,6) + t.substring(6,8);
		else if (t.length() == 10) result = t.substring(0,4) + t.substring(5,7) + t.substring(8,10);
		return result;
	}

	public static String convertDate3(int [] d) {
		// Inverse of convertDate1: d[0] is the year, d[1] the 1-based month and d[2] the day.
		String s =  NumberFormatSD4.format(d[0]);
		s += NumberFormatSD2.format(d[1]);
		s += NumberFormatSD2.format(d[2]);
		return s;
	}

	public static String convertDate4(Calendar cal) {
		// findDayInMonth uses this compact form to record matching days.
		String s =  NumberFormatSD4.format(cal.get(Calendar.YEAR));
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH)+1);
		s += NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH));
		return s;
	}    	

	public static String convertDate4a(Calendar cal) {
		String s =  NumberFormatSD4.format(cal.get(Calendar.YEAR));
		s += "-";
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH)+1);
		s += "-";
		s += NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH));
		return s;
	}  	

	public static String convertDate5(String strDate) {
		// Reorders to dd/MM/yyyy by fixed positions. Lengths 8 and 14 are read as compact
		// yyyyMMdd, ignoring any trailing time digits. Lengths 10 and 19 are read as yyyy-MM-dd,
		// dropping any time part. The sentinel gives "No Limit", null gives null and other lengths
		// give "".
		String result = "";
		if (strDate == null) {
			return null;
		}
		if (strDate.equals("9999-11-11")) {
			return "No Limit";
		}

		if ((strDate.length() == 8) || (strDate.length() == 14)) {
			result = strDate.substring(6,8) + "/";
			result += strDate.substring(4,6) + "/";
			result += strDate.substring(0,4);
		} else if ((strDate.length() == 10) || (strDate.length() == 19)) {
			result = strDate.substring(8,10) + "/";
			result += strDate.substring(5,7) + "/";
			result += strDate.substring(0,4);
		}

		return result;
	}

	/*
	 * Accepts: dd/mm/yyyy dd.mm.yyyy dd-mm-yyyy
	 * Returns: yyyy.mm.dd
	 */
	public static String convertDate6(String strDate) {
		// The sentinel is returned for null, for input without two separators and for input that
		// fails number parsing or the calendar check; note its dashes differ from the dotted
		// success format.
		String result = "9999-11-11";
		int startPos, endPos;
		int day, month, year;
		DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		df.setLenient(false);

		if (strDate == null) {
			System.out.println("Invalid Date!\n");
			return result;
		}
		int strLength = strDate.length();
		// The first separator found among '/', '.' and '-', in that order, decides which character
		// both positions are searched for. Mixed input such as d/m-y therefore has no second '/'
		// and yields the sentinel.
		startPos = strDate.indexOf("/");
		endPos = strDate.indexOf("/", startPos+1);
		if (startPos == -1) {
			startPos = strDate.indexOf(".");
			endPos = strDate.indexOf(".", startPos+1);
		}
		if (startPos == -1) {
			startPos = strDate.indexOf("-");
			endPos = strDate.indexOf("-", startPos+1);
		}		if (strLength > 4 && startPos > 0 && endPos > startPos) {
			try {
				day = Integer.parseInt(strDate.substring(0, startPos));
				month = Integer.parseInt(strDate.substring(startPos+1,endPos));
				year = Integer.parseInt(strDate.substring(endPos+1, strLength));
				// Any year below 100 is placed in the 2000s, so 24 becomes 2024 and 99 becomes
				// 2099.
				if (year < 100) year += 2000;

				result = NumberFormatSD4.format(year);
				result += "." + NumberFormatSD2.format(month);
				result += "." + NumberFormatSD2.format(day);
				// The non-lenient parse only validates and its Date is discarded. Day 31 in a
				// 30-day month or month 13 throws ParseException, which resets result to the
				// sentinel. The NumberFormatException branch needs no reset because parseInt fails
				// before result is reassigned.
				df.parse(result);
			}
			catch (ParseException pe) {
				System.out.println("'" + strDate + "' is not a valid Calendar Date\n");
				result = "9999-11-11";
			}
			catch (NumberFormatException nfe) {
				System.out.println("The Date format should be 'dd/mm/yyyy'");
			}

		}

		return result;
	}

	/*
	 * Accepts: dd/mm/yyyy dd.mm.yyyy dd-mm-yyyy
	 * Returns: dd/mm/yyyy
	 */
	public static String convertDate6a(String strDate) {
		// Uses the same separator parsing as convertDate6 but makes no calendar check, so
		// out-of-range days and months come back reformatted rather than rejected.
		String result = "9999-11-11";
		int startPos, endPos;
		int day, month, year;

		if (strDate == null) {
			return result;
		}
		int strLength = strDate.length();
		startPos = strDate.indexOf("/");
		endPos = strDate.indexOf("/", startPos+1);
		if (startPos == -1) {
			startPos = strDate.indexOf(".");
			endPos = strDate.indexOf(".", startPos+1);
		}
		if (startPos == -1) {
			startPos = strDate.indexOf("-");
			endPos = strDate.indexOf("-", startPos+1);
		}		
		if (strLength > 4 && startPos > 0 && endPos > startPos) {
			try {
				day = Integer.parseInt(strDate.substring(0, startPos));
				month = Integer.parseInt(strDate.substring(startPos+1,endPos));
				year = Integer.parseInt(strDate.substring(endPos+1, strLength));
				if (year < 100) year += 2000;
				result = NumberFormatSD2.format(day);
				result += "/" + NumberFormatSD2.format(month);
				result += "/" + NumberFormatSD4.format(year);
			}
			catch (NumberFormatException nfe) {
				System.out.println("The Date format should be 'dd/mm/yyyy'");
			}
		}
		return result;
	}	

	/*
	 * Accepts: dd/mm/yyyy dd mm yyyy dd.mm.yyyy dd-mm-yyyy
	 * Returns: yyyymmdd
	 */
	public static String convertDate7(String strDate) throws Exception {
		// Unlike convertDate6, a space is also accepted as separator (tried after '/'), and errors
		// are thrown as Exception with a user-facing message. Input without two separators returns
		// "" without throwing.
		String result = "";
		int startPos, endPos;
		int day, month, year;
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		df.setLenient(false);

		if (strDate == null) {
			throw new Exception("Enter A Date!\n");
		}
		int strLength = strDate.length();
		startPos = strDate.indexOf("/");
		endPos = strDate.indexOf("/", startPos+1);
		if (startPos == -1) {
			startPos = strDate.indexOf(" ");
			endPos = strDate.indexOf(" ", startPos+1);
		}

		if (startPos == -1) {
			startPos = strDate.indexOf(".");
			endPos = strDate.indexOf(".", startPos+1);
		}

		if (startPos == -1) {
			startPos = strDate.indexOf("-");
			endPos = strDate.indexOf("-", startPos+1);
		}		

		if (strLength > 4 && startPos > 0 && endPos > startPos) {
			try {
				day = Integer.parseInt(strDate.substring(0, startPos));
				month = Integer.parseInt(strDate.substring(startPos+1,endPos));
				year = Integer.parseInt(strDate.substring(endPos+1, strLength));
				if (year < 100) year += 2000;

				result = NumberFormatSD4.format(year);
				result += NumberFormatSD2.format(month);
				result += NumberFormatSD2.format(day);
				// This parse validates only. An impossible day or month raises ParseException,
				// which is rethrown as a plain Exception.
				df.parse(result);
			}
			catch (ParseException pe) {
				throw new Exception("'" + strDate + "' is not a valid Calendar Date\n");
			}
			catch (NumberFormatException nfe) {
				throw new Exception("The date format should be 'dd/mm/yyyy'");
			}

		}
		return result;
	}
	/*
	 * Accepts: dd/mm/yyyy dd mm yyyy dd.mm.yyyy dd-mm-yyyy
	 * Returns: yyyy-mm-dd
	 */
	public static String convertDate7a(String strDate) throws Exception {
		// Mirrors the string convertDate7 but emits yyyy-MM-dd, so the non-lenient check below
		// uses a dashed pattern to match that output.
		String result = "";
		int startPos, endPos;
		int day, month, year;

		if (strDate == null) {
			throw new Exception("Enter A Date!\n");
		}
		int strLength = strDate.length();
		startPos = strDate.indexOf("/");
		endPos = strDate.indexOf("/", startPos+1);
		if (startPos == -1) {
			startPos = strDate.indexOf(" ");
			endPos = strDate.indexOf(" ", startPos+1);
		}
		
		if (startPos == -1) {
			startPos = strDate.indexOf(".");
			endPos = strDate.indexOf(".", startPos+1);
		}
		
		if (startPos == -1) {
			startPos = strDate.indexOf("-");
			endPos = strDate.indexOf("-", startPos+1);
		}		
		
		if (strLength > 4 && startPos > 0 && endPos > startPos) {
			try {
				day = Integer.parseInt(strDate.substring(0, startPos));
				month = Integer.parseInt(strDate.substring(startPos+1,endPos));
				year = Integer.parseInt(strDate.substring(endPos+1, strLength));
				if (year < 100) year += 2000;

				result = NumberFormatSD4.format(year);
				result += "-" + NumberFormatSD2.format(month);
				result += "-" + NumberFormatSD2.format(day);
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				df.setLenient(false);
				df.parse(result);

			}
			catch (ParseException pe) {
				throw new Exception("'" + strDate + "' is not a valid Calendar Date\n");
			}
			catch (NumberFormatException nfe) {
				throw new Exception("The date format should be 'dd/mm/yyyy'");
			}

		}
		return result;
	}	
	/*
	 * Returns: yyyymmddHHmmss
	 */
	public static String convertDate7(Calendar cal) {
		// This overload selected by argument type only formats the calendar fields and never
		// throws.
		String s =  NumberFormatSD4.format(cal.get(Calendar.YEAR));
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH)+1);
		s += NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH));
		s += NumberFormatSD2.format(cal.get(Calendar.HOUR_OF_DAY));
		s += NumberFormatSD2.format(cal.get(Calendar.MINUTE));
		s += NumberFormatSD2.format(cal.get(Calendar.SECOND));
		return s;
	}    	

	/*
	 * Returns: dd/mm/yyyy
	 */
	public static String convertDate8(Calendar cal) {
		String s =  NumberFormatSD2.format(cal.get(Calendar.DAY_OF_MONTH)) + "/";
		s += NumberFormatSD2.format(cal.get(Calendar.MONTH)+1) + "/";
		s += NumberFormatSD4.format(cal.get(Calendar.YEAR));
		return s;
	}    	

	public static String convertDate10(long ms) {
    	// ms is read as epoch milliseconds in the default time zone and formatted with
    	// BasicDateFormat.
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(ms);
    	return BasicDateFormat.format(cal.getTime());
    }
    
	public static String convertDate10(long ms, DateFormat df) {
    	// The caller's DateFormat decides the pattern and zone.
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(ms);
    	return df.format(cal.getTime());
    }
    
	/***
	 * 
	 * @param strDate
	 * @return An empty String or an error message
	 */
	public static String testValidDate(String strDate) {
		// Applies the same separator parsing, two-digit-year rule and non-lenient check as
		// convertDate6, but reports failure as a message. "" means either valid or not checked:
		// strings without a usable separator pair skip the try block and also return "".
		int startPos, endPos;
		int day, month, year;
		DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		df.setLenient(false);

		if (strDate == null) {
			return "Invalid Date!";
		}
		int strLength = strDate.length();
		startPos = strDate.indexOf("/");
		endPos = strDate.indexOf("/", startPos+1);
		if (startPos == -1) {
			startPos = strDate.indexOf(".");
			endPos = strDate.indexOf(".", startPos+1);
		}
		if (startPos == -1) {
			startPos = strDate.indexOf("-");
			endPos = strDate.indexOf("-", startPos+1);
		}		
		if (strLength > 4 && startPos > 0 && endPos > startPos) {
			try {
				day = Integer.parseInt(strDate.substring(0, startPos));
				month = Integer.parseInt(strDate.substring(startPos+1,endPos));
				year = Integer.parseInt(strDate.substring(endPos+1, strLength));
				if (year < 100) year += 2000;

				df.parse(NumberFormatSD4.format(year) + "." + NumberFormatSD2.format(month) + "." + NumberFormatSD2.format(day));
			}
			catch (ParseException pe) {
				return "'" + strDate + "' is not a valid Calendar Date";
			}
			catch (NumberFormatException nfe) {
				return "The Date format should be 'dd/mm/yyyy'";
			}

		}
		return "";
	}

	/***
	 * from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy HH:mm:ss
	 */
	public static String convertDate8(String t) {
		// Expects exactly the 19-character yyyy-MM-dd HH:mm:ss layout and reorders it by position.
		// Any other length, the sentinel date or an all-zero date gives null rather than "".
		String result = "";
		if (t == null) return null;
		if (t.length() != 19) return null;
		if (t.substring(0,10).equals("9999-11-11")) return null;
		if (t.substring(0,10).equals("0000-00-00")) return null;

		result = t.substring(8,10) + "/";
		result += t.substring(5,7) + "/";
		result += t.substring(0,4) + " ";

		result += t.substring(11,13) + ":";
		result += t.substring(14,16) + ":";
		result += t.substring(17,19);
		return result;
	}

	public static int [] convertDate9(Calendar cal) {
		// Gives the same triple layout as convertDate1, with the zero-based month shifted to
		// 1-based.
		int[] d = new int[3];
		d[0] = cal.get(Calendar.YEAR);
		d[1] = cal.get(Calendar.MONTH) + 1;
		d[2] = cal.get(Calendar.DAY_OF_MONTH);
		return d;
	}

	public static Calendar convertDate10(String d) {
		// The calendar starts at the current time, so on a parse failure the caller gets now
		// rather than null. SimpleDateFormat is lenient by default, so overflowing fields roll
		// over instead of failing.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(formatter.parse(d));
		} catch (Exception e) {
			System.out.println("convertDate10: error: " + e.getMessage());
		}
		return cal;
	}
	
	public static Calendar convertDate10(String d, DateFormat df) {
		// Uses the same fallback-to-now behaviour, with the caller's format.
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(df.parse(d));
		} catch (Exception e) {
			System.out.println("convertDate10: error: " + e.getMessage());
		}
		return cal;
	}
	
	public static long getDayDifference(Date second, Date first) {
		long retVal = 0;
        try {
            // The result is signed and is positive when second is later. The gap is divided by
            // milliseconds per day as a float and rounded, so 36 hours gives 1.5 and then 2. Any
            // exception, including one from a null argument, prints a message and returns 0.
            retVal = Math.round((second.getTime() - first.getTime()) / (86400000f));
        } catch (Exception e) {
            System.out.println("getDayDifference: error: " + e.getMessage());
        }
        return retVal;
    }
	
	public static long getDayDifference(Calendar first, Calendar second) {
		// Argument order is reversed from the Date overload, and the result is unsigned: the
		// absolute gap is truncated, so 36 hours gives 1 whichever calendar is earlier.
		long diff = second.getTimeInMillis() - first.getTimeInMillis();
	    long days = TimeUnit.MILLISECONDS.toDays(Math.abs(diff));
	    return days;
	}
	
	public static String getYear (String d) {
		String result = "";
		if (d == null) return null;
		if (d.equals("9999-11-11")) return "9999";
		// Any string longer than 7 characters yields its first four, which covers yyyyMMdd and
		// yyyy-MM-dd; shorter input gives "".
		if (d.length() > 7) {
			result = d.substring(0,4);
		}
		return result;
	}

	public static int getYearInt (String d) {
		// Numeric twin of getYear(String): null, short input or an unparsable prefix give 0, and
		// the sentinel gives 9999.
		int result = 0;
		if (d == null) return 0;
		if (d.equals("9999-11-11")) return 9999;
		if (d.length() > 7) {
			try {
				result = Integer.parseInt(d.substring(0,4));
			}catch (NumberFormatException nfe) {
				System.out.println("getYear - year Parse Error " + nfe.getMessage());
			}
		}
		return result;
	}

	/**
	 * 
	 * @param dateAsString in format "yyyyMMdd" or "yyyy-MM-dd"
	 * @return number of day of week with 0 = Sunday
	 */
	public static int getWeekDay (String dateAsString) {
		int [] d = convertDate1(dateAsString);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1. Input that convertDate1 maps to the
		// sentinel yields that sentinel date's weekday, not an error.
		return new GregorianCalendar(d[0], d[1] -1, d[2]).get(Calendar.DAY_OF_WEEK) -1;
	}
	/*** Tests the supplied date is 'dd/mm/yyyy'
	 * 
	 * @param strDate
	 * @return
	 */
	public static boolean testForValidDate(String strDate) {
		// Non-lenient parsing rejects impossible day and month values.
		DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		df.setLenient(false);

		if (strDate == null) {
			return false;
		}
		try {
			df.parse(strDate);
		}
		catch (ParseException pe) {
			return false;
		}
		catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/******************************************* 
	 * 
	 * Sunrise and sunset
	 * 
	 *********************************************/

	public static int [] getSunriseSunset(int [] d, double localTime, double geoLong, double geoLat,  double geoAlt) {
		// d is {year, 1-based month, day}. Both decimal times move one hour later when the day of
		// year is on or after the last October Sunday or before the first May Sunday. The OR makes
		// that period wrap across the year end; for example, day 360 against a start day of 299 is
		// shifted. The result is {riseHour, riseMinute, setHour, setMinute}.
		double  dayNumber = dayNumberCalc(d[0], d[1], d[2]);
		double [] timesDecimal =  calculateSunriseSunset(dayNumber, localTime, geoLong, geoLat,  geoAlt);
		int day = new GregorianCalendar(d[0], d[1] -1, d[2]).get(Calendar.DAY_OF_YEAR);
		if ((day >= getDaylightSavingStartDay(d[0])) || (day < getDaylightSavingEndDay(d[0]))) {
			timesDecimal[0] += 1.0;
			timesDecimal[1] += 1.0;		
		}
		return convertDecimalTimes(timesDecimal);
	}

	//calculate the day number required.
	public static double dayNumberCalc(int year, int month, int day) {
		double g;
		// January and February count as months 13 and 14 of the previous year. Trace for year
		// 2000, month 1, day 1: the year becomes 1999 and the month 13, g = 4 - 19 + 499 = 484,
		// and 729635 - 679004 + 484 + 428 + 1 = 51544.
		if (month <= 2){
			year -= 1;
			month += 12;
		}
		int dateNum = 10000*year + 100*month + day;

		// dateNum packs the shifted date as yyyymmdd. Values up to the threshold take the Julian
		// term, later ones the Gregorian century corrections. The divisions inside Math.floor are
		// integer divisions already.
		if (dateNum <= 15821004.1){ //using the Gregorian/Julian calendar rule
			g = -2+Math.floor((year+4716)/4) -1179;
		} else {
			g = Math.floor(year/400)-Math.floor(year/100)+Math.floor(year/4);
		}
		return 365*year - 679004 + g + Math.floor(30.6001*(month+1)) + day;
	}

	public static int [] convertDecimalTimes(double [] times) {
		int [] results = new int[4];
		// Truncates rather than rounds: 6.75 hours becomes 6 and 45, and an event left at 0.0
		// becomes 0:00.
		results[0] = (int) times[0];
		results[1] = (int) ((times[0] - results[0])* 60);

		results[2] = (int) times[1];
		results[3] = (int) ((times[1] - results[2])* 60);

		return results;
	}

	//Returns the sunrise (twoResults[0]) and sunset (twoResults[1]) in decimal hours.
	//localTime is the offset of the local time from UT in hours
	//longi is longitude of the position
	//lat is latitude of the position, north > 0, south < 0
	//geoAlt is the altitude of the sun in degrees taken as rising/setting
	public static double[] calculateSunriseSunset(double  dayNumber, double localTime, double longi, double lat,  double geoAlt){
		double [] twoResults = new double[2];
		double [] results = new double[4];
		double [] quadResults;
		double alt1, alt2, alt3, sin0;
		int countRise = 0, countSet = 0;


		// Subtracting sin0 from every altitude sine makes a zero crossing mean the sun passes
		// geoAlt.
		sin0 = Math.sin(Math.toRadians(geoAlt));
		double sinLatRad = Math.sin(Math.toRadians(lat));
		double cosLatRad = Math.cos(Math.toRadians(lat));
		// Subtracting localTime/24 makes each scan offset h a local-clock hour counted from the
		// start of dayNumber.
		double daySpan = dayNumber - localTime/24; 

		alt1 = calcAltitudeSin(daySpan, 0, longi, cosLatRad, sinLatRad) - sin0;		

		//scans the day in 2 hour steps, fitting a parabola through three altitudes each time
		for (int h = 1; (h < 25) && ((countSet == 0) || (countRise == 0)); h +=2)	{
			alt2 = calcAltitudeSin(daySpan, h, longi, cosLatRad, sinLatRad) - sin0;
			alt3 = calcAltitudeSin(daySpan, h+1, longi, cosLatRad, sinLatRad) - sin0;

			quadResults = getQuadraticRoots(alt1, alt2, alt3);
			//quadResults[0] = roots
			//quadResults[1] = x1
			//quadResults[2] = x2
			//quadResults[3] = xe
			//quadResults[4] = ye

			if (quadResults[0] == 1){
				// With one crossing, a negative altitude at the window start means the sun is
				// climbing, which is a rise; otherwise it is a set.
				if (alt1 < 0){
					twoResults[0] = h+quadResults[1];
					countRise = 1;
				} else {
					twoResults[1] = h+quadResults[1];
					countSet = 1;	
				}
			} else if (quadResults[0] == 2) {
				//extremum below the horizon: sunset comes before sunrise
				if (quadResults[4] < 0) {
					// This two-crossing branch leaves countRise and countSet unchanged, so
					// scanning continues and a later window can overwrite these values.
					twoResults[0] = h+quadResults[2];
					twoResults[1] = h+quadResults[1];
				} else {
					twoResults[0] = h+quadResults[1];
					twoResults[1] = h+quadResults[2];
				}
			}

			// The window's last sample becomes the next window's first, so each pass evaluates
			// only two new altitudes.
			alt1 = alt3;
		}
		// An event never found stays 0.0, as when the sun never crosses geoAlt that day.
		return twoResults;
	}
	/******************************************* 
	 * returns the fractional part of an argument
	 * @param num a number
	 *******************************************/
	public static double getFractionalPart(double num){
		// Math.floor rounds toward negative infinity, so -2.3 gives 0.7.
		double result = num - Math.floor(num);

		if (result < 0){ 
			result += 1;
		}

		return result;
	}

	/***************************************** 
	 * keeps angle between 0 and 360 degrees
	 * @param angle  
	 ********************************************/
	public static double getAngleRange360(double angle){
		// Floor instead of % keeps negative angles in range: -30 becomes 330, and 720 becomes 0.
		return angle - 360 * Math.floor(angle/360);
	}

	/*******************************************
	 * finds the roots of the parabola through the points
	 * (-1, a), (0, b) and (1, c)
	 * 
	 * @param a value at x = -1
	 * @param b value at x = 0
	 * @param c value at x = 1
	 * @return res[0] = roots <p>
	 * res[1] = x1 <p>
	 * res[2] = x2 <p>
	 * res[3] = xe <p>
	 * res[4] = ye <p>
	 *******************************************/
	public static double[] getQuadraticRoots(double a, double b, double c){
		double root1=0, root2=0;
		double [] results = new double[5];
		double countRoots = 0;
		// These are the coefficients of aQuad*x^2 + bQuad*x + cQuad through the three points, and
		// xe, ye is the vertex. For a = -1, b = 1, c = -1: aQuad = -2, bQuad = 0, cQuad = 1, the
		// vertex is (0, 1), the discriminant 8 gives dX of about 0.707, and both roots lie in [-1,
		// 1].
		double aQuad = 0.5 * (a + c)  - b;
		double bQuad = 0.5*(c - a);
		double cQuad = b;
		double xe = -bQuad/(2*aQuad);
		double ye = (aQuad*xe + bQuad)*xe + cQuad;
		double zeroRoot = bQuad*bQuad - 4*aQuad*cQuad;

		// root1 is the smaller root because dX is non-negative. Only roots within [-1, 1] are
		// counted, but both are returned.
		if (zeroRoot > 0){
			double dX = 0.5*Math.sqrt(zeroRoot)/Math.abs(aQuad);
			root1 = xe - dX;
			root2 = xe + dX;

			if (Math.abs(root1) <= 1){
				countRoots++;
			}
			if (Math.abs(root2) <= 1){
				countRoots++;
			}
			// When the smaller root lies left of the window, root2 is copied into slot 1, so a
			// single in-window crossing is always read from res[1].
			if (root1 < -1){
				root1 = root2;
			}
		}
		results[0] = countRoots;
		results[1] = root1;
		results[2] = root2;
		results[3] = xe;
		results[4] = ye;

		return results;
	}

	/**************************************
	 * get local sidereal time
	 * @param dayNumber 
	 * @param longitude
	 **************************************/
	public static double getLocalSiderealTime(double dayNumber, double longitude){
		// The day number is offset and divided by 36525 to get the century term. A degree
		// polynomial is reduced to 0..360, then degrees become hours by dividing by 15; longitude
		// is added the same way, and the sum is not reduced again.
		double dTemp = dayNumber - 51544.5;
		double TTempCentury = dTemp / 36525;
		double SidTimeGr = 280.46061837 + 360.98564736629*dTemp + 0.000387933*TTempCentury*TTempCentury - (TTempCentury*TTempCentury*TTempCentury)/38710000;
		SidTimeGr = getAngleRange360(SidTimeGr);
		return SidTimeGr/15 + longitude/15;
	}

	public static double[] getSunParameters(double tCentury){
		double [] results = new double[2];
		// Angles are radians taken as whole-turn fractions via getFractionalPart. results[0] is
		// declination in degrees and results[1] is right ascension in hours.
		double meanAnomaly = 2*Math.PI*(getFractionalPart(0.993133 + 99.997361*tCentury));
		double eclipLong = 2*Math.PI*(getFractionalPart(0.7859453 + meanAnomaly/(2*Math.PI) + (6191.2*tCentury + (6893d*Math.sin(meanAnomaly) + 72.0*Math.sin(2*meanAnomaly)))/1296000));
		double sinEclipLong = Math.sin(eclipLong);
		double cosEclipLong = Math.cos(eclipLong);
		double sunGeoLat = 0.91748*sinEclipLong;
		double geoSun = 0.39778;
		double sinGeoSun = geoSun*sinEclipLong;
		double cosGeoSun = Math.sqrt(1-sinGeoSun*sinGeoSun);
		double sunDeclination = (360/(2*Math.PI))*Math.atan(sinGeoSun/cosGeoSun);
		// The atan term spans -12 to 12 hours; the correction below moves it into 0 to 24.
		double rightAscensionHours = (48/(2*Math.PI))*Math.atan(sunGeoLat/(cosEclipLong + cosGeoSun));

		//ensures positive
		if (rightAscensionHours < 0){
			rightAscensionHours += 24;
		}

		results[0] = sunDeclination;
		results[1] = rightAscensionHours;
		return results;
	}

	/*******************************************
	 * get altitude in sin with longitude angle (geodetic)
	 * @param dayNumber  
	 * @param lTime the local time in hours
	 * @param longitude geodetic longitude
	 * @param cosLat cosine of the geodetic latitude
	 * @param sinLat sine of the geodetic latitude
	 *******************************************/
	public static double calcAltitudeSin(double dayNumber, double lTime, double longitude, double cosLat, double sinLat){
		double args, lSidTime, ra, decl;
		double [] result = new double[2];
		double [] res;
		// lTime is added as a fraction of a day before the century term and sidereal time are
		// computed.
		dayNumber += lTime/24;
		res = getSunParameters((dayNumber-51544.5)/36525);
		ra = res[1];
		decl = res[0];
		lSidTime = getLocalSiderealTime(dayNumber, longitude);
		// The hour angle in degrees is sidereal time minus right ascension, both in hours, times
		// 15. The returned value is the sine of the sun's altitude.
		args = 15*(lSidTime - ra);
		return (sinLat * Math.sin(Math.toRadians(decl)) + cosLat * Math.cos(Math.toRadians(decl)) * Math.cos(Math.toRadians(args)));
	}

	public static int getDaylightSavingStartDay(int year) { 
		//The last Sunday in October
		Calendar c1 = new GregorianCalendar(year, 10, 1);
		c1.add(Calendar.DAY_OF_MONTH, -1);
		for (int i = 0; i < 10; i++) {
			if (c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ) {
				return c1.get(Calendar.DAY_OF_YEAR);
			}
			c1.add(Calendar.DAY_OF_MONTH, -1);
		}
		return 0;
	}

	public static int getDaylightSavingEndDay(int year) { 
		//The 1st Sunday in May
		for (int i = 0; i < 10; i++) {
			// Month 4 is May. Days 1 to 10 are checked in turn, and a seven-day span always
			// contains a Sunday.
			Calendar c1 = new GregorianCalendar(year, 4, i + 1);
			if (c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ) {
				return c1.get(Calendar.DAY_OF_YEAR);
			}
		}
		return 0;
	}

	public static String findDayInMonth(int year, int month, int dayNum, int occurance) {
		// month is 1-based, and dayNum is a Calendar DAY_OF_WEEK value. Matches are stored in
		// d[1]..d[5] as yyyyMMdd, and slot 0 is unused. occurance 5 means the last match: the
		// fifth if there is one, else the fourth. Values below 1 return "99991111", and values
		// above 5 throw ArrayIndexOutOfBoundsException.
		String result = "99991111";
		String [] d = new String [6];
		int e = 0;

		if (occurance < 1) {
			return result;
		}
		for (int i=1, n=new GregorianCalendar(year, month-1, 1).getActualMaximum(Calendar.DAY_OF_MONTH); i<=n; i++) {
			Calendar c1 = new GregorianCalendar(year, month-1, i);
			if (c1.get(Calendar.DAY_OF_WEEK) == dayNum){
				++e;
				d[e] = convertDate4(c1);
			}
		}
		if (occurance == 5) {
			if (d[5] != null) {
				result = d[5];
			}
			else {
				result = d[4];
			}
		}
		else result = d[occurance];
		return result;	
	}
	/***
    Test whether a day is a week day - Monday to Friday
	 */
	public static boolean isDayWeekDay(int [] d) {
		int e = 0;
		boolean result = true;

		// d is {year, 1-based month, day}; only Saturday and Sunday give false.
		Calendar c1 = new GregorianCalendar(d[0], d[1]-1, d[2]);
		if (c1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) result = false;
		else if (c1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) result = false;
		else result = true;

		return result;	
	}

	public static String dayAddition(String dateString, int  interval) {
		String result = ""; 
		Date insertDate;

		try {
			// SQLDateFormat both parses and formats, so the layout is kept. A parse failure prints
			// a message and returns "".
			insertDate = SQLDateFormat.parse(dateString);
			insertDate = dayAddition(insertDate, interval);	
			result = SQLDateFormat.format(insertDate);	
		}
		catch (Exception pe)
		{
			System.out.println("dayAddition Parse Error " + pe.getMessage());
		}	 
		return result;
	}

	public static Date dayAddition(Date startDate, int interval) {
		Calendar c = Calendar.getInstance();
		c.setTime(startDate);
		// Calendar.DATE arithmetic rolls over month and year boundaries, and a negative interval
		// moves backwards.
		c.add(Calendar.DATE, interval);
		return c.getTime();
	}

	// d is a day count from 1899-12-30
	public static Date fromDoubleToDateTime(double d)
	{
		// Days become milliseconds, rounded half away from zero.
		long addition = (long)((d * (24 * 60 * 60 * 1000)) + (d >= 0 ? 0.5 : -0.5));
		// For negative values the time-of-day part is made to count forward from the day boundary:
		// -1.25 gives -108000000, whose remainder -21600000 doubled and subtracted leaves
		// -64800000, one day back plus a quarter day.
		if (addition < 0) addition = addition - addition % (24 * 3600 * 1000) * 2; // fix rounding in case of negative value
		return new Date(addition + 59926435200000L - 62135596800000L);
	}

	public static Date parseDate(String date) {

		// Patterns are tried in order with SimpleDateFormat's default lenient parsing, and the
		// first that parses wins. If none parses, including for a null argument, the Date created
		// at entry is returned, which is the current time.
		String[] formats = new String[] { "MM-dd-yyyy", "yyyyMMdd","dd/MM/yyyy" };
		Date convertedDate = new Date();
		for (int j = 0; j < formats.length; j++) {
			try {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formats[j]);
				convertedDate = simpleDateFormat.parse(date);
				return convertedDate;
			} catch (Exception ex) {
				// try the next format
			}
		}

		return convertedDate;

	}
	
	public static int getYear(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}
	
	public static int getFiscalYear()
	{
		Calendar calendar = Calendar.getInstance();
		// MONTH is zero-based, so 3 is April: from April onward the current year plus one is
		// returned, and January to March return the current year.
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);

		
		if (month >= 3) {
			return year+1;
		} else {
			return year;
		}
	}
}
