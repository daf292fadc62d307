package connor.common.misc;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilsConv implements Constants {

	private static final long serialVersionUID = 1L;

	public static double mmToPoints(double mm) {
		
        // 25.4 mm per inch and 72 points per inch, so 25.4 mm gives 72 points.
        double x = mm / 25.4;

        return ( x * 72 );
	}
	
	public static double pointsTomm(double points) {
		
        double x = points * 25.4;

        return ( x / 72 );
	}
	
	

	public static double pointsToInches(double points) {
		
		return (points / 72);
	}
	
	
	public static double  pointsToPixels (double points) {
		
		// Assumes 96 pixels per inch: 12 points give 16 pixels.
		return (points * 96 / 72);
	}
	
	public static double  pixelsToPoints (double pixels) {

		return (pixels * 72 / 96);
	}

	
	public static char stringToChar(String value) {
		char x = '*';
		
		if (value != null && value.length() != 0)
			 x = value.charAt(0);

		return x;
	}
	

	public static String charToString(char value) {
		return String.valueOf(value);
	}	
	

	public static int stringToInt(String value) {
		return stringToInt(value, 10);
	}

	public static int stringToInt(String value, int base) {

		
		// Empty and unparseable input both return 0, so a real 0 cannot be told apart from a
		// failure.
		if (UtilsText.isNull(value))
			return 0;
		else {

			int intValue = 0;
			try {
				intValue = Integer.parseInt(value, base);
			} 
			catch (NumberFormatException e) {
				intValue = 0;
			}

			return intValue;
		}
	}

	
	/**
	 * <b>getInt()</b> takes a String value and returns the equivalent intType Value. 
	 * @param <i>String value</i> String value of the number 
	 * @return <i>int numbervalue</i> <b>int</b> value of the number 
	 */
	public static int getInt (String value) {
		
		int intValue;
		String stmt;
		
		if (UtilsText.isNull(value) || value.equals("No Entry")) 
			
			intValue = 0;
		
		else {

			// Everything but digits, dots and minus signs is dropped, so "$1,234.9" becomes 1234.9
			// and truncates to 1234.
			stmt = value.replaceAll("[^0-9.-]", "");
			intValue = 0;
			
			try {
				intValue = Double.valueOf(stmt).intValue();
			} catch (Exception e) { 
				System.out.println ("getInt: " + e);
			}		
		}
		
		return intValue;
	}

	public static long stringToLong(String value) {
		
		if (UtilsText.isNull(value))
			return 0;
		else {

			long longValue = 0;
			try {
				longValue = Long.parseLong(value);
			} 
			catch (NumberFormatException e) {
				longValue = 0;
			}

			return longValue;
		}
	}

	
	

	public static double stringToDouble(String value) {
		
		if (UtilsText.isNull(value))
			return 0.0;
		else {

			double outputValue = 0.0;

			try {
				
				// This will deal with formatted and unformatted numbers
				
				outputValue = NumberFormat.getInstance(Locale.getDefault()).parse(value).doubleValue();
				
			} 
			catch (Exception e) {				
				outputValue = 0.0;
				}

			return outputValue;
		}
	}
	

	public static String stringArrayToCSV(String[] items) {
		
		String returnValue = "";
		for (int i=0; i<items.length; i++) {
			returnValue += items[i];
			if (i < items.length - 1)
				returnValue += ",";
		}
		// Spaces are removed inside items too: {"a b", "c"} gives "ab,c"; an empty array gives "".
		returnValue = returnValue.replaceAll(" ", "");
		
		return returnValue;
	}
	
	public static String[] CSVtoStringArray(String csvString) {
		String[] items;
		if (csvString == null)
			return null;
		else
			items = csvString.split(",");

		return items;
	}
	
	
	public static boolean intToBoolean(int value) {
		return (value != 0);
	}

	
	public static int booleanToInt(boolean value) {
		return (!value ? 0 : 1);
	}

	
	public static boolean stringToBoolean(String value) {
		boolean b = false;
		// Any text other than "1", including "true", gives false.
		if (value == null || value.equals("0"))
			b = false;
		else if (value.equals("1"))
			b =  true;
		
		return b;
	}
	
	
	public static String booleanToString(boolean value) {
		return (!value ? "0" : "1");
	}


	public static int reverseFlag(int flag) {
		
		// Every value other than 1, including 2 and -1, becomes 1.
		return (flag == 1 ? 0 : 1);
	}
	
			
	public static int nullReturn(int data) {
		// Only -1 is mapped to 0; other values pass through.
		return (data == -1 ? 0 : data);
	}

	/**
	 * 
	 * @param alpha takes alpha numerical input string and returns number chars only with alpha stripped out
	 * @return a String containing only the numeric characters
	 */
	
	
	public static String onlyDigits(String alpha) {
		String numbers = "";
		// A null argument throws NullPointerException.
		char[] c = alpha.toCharArray();

		for (int i=0; i < c.length; i++) {

			if (!Character.isDigit(c[i])) 
				c[i] = '=';
		}

		numbers = new String (c);
		numbers = numbers.replaceAll("=", "");
		
		return numbers;
	}	

	
	/**
	 * 
	 * @param alpha takes alpha numerical input string and returns number only with number characters stripped out
	 * @return a String containing only the non numeric characters
	 */
	
	
	public static String onlyChars(String alpha) {

		
		char[] c = alpha.toCharArray();

		for (int i=0; i < c.length; i++) {

			if (Character.isDigit(c[i])) 
				c[i] = '=';
		}

		alpha = new String (c);
		alpha = alpha.replaceAll("=", "");
		
		return alpha;
	}	


	
	/**
	 * Returns the largest power of base that is not greater than number.
	 * @param number the value to floor
	 * @param base the base of the power
	 * @return base raised to the truncated logarithm of number, or 0 if number is 0
	 */
	
	public static int baseFloor(int number, int base) {
	
		if (number == 0)
			return 0;
		
		double logFloor = Math.log(number) / Math.log(base);
        
        // Truncates the logarithm: 500 in base 10 gives log 2.69, floored to 2, so 100. A negative
        // number gives NaN, which BigDecimal rejects with NumberFormatException.
        double baseFloor =  new BigDecimal(logFloor).setScale(0, BigDecimal.ROUND_DOWN).doubleValue();
       
        int num = (int)Math.pow(base, baseFloor);
        
		return num;
	}

	public static boolean isHexNumber(String cadena) {
		  try {
		    Long hex = Long.parseLong(cadena,16);
		    return true;
		  } catch (Exception e) {
		    return false;
		  }
	}

	public static boolean isNumber(String cadena) {
		  try {
		    Double number = Double.parseDouble(cadena);
		    return true;
		  } catch (NumberFormatException e) {
		    return false;
		  }
	}

	

    public static String decimalToHexadecimal(long valueToConvert) {

        
        String hexString = Long.toHexString(valueToConvert);

        return hexString;
    }

    public static String mACaddressFormatter(String mac) throws Exception {
	
		String macFormatted = "";

		if (UtilsText.isNull(mac))
			return "No Entry";
		
		mac = mac.replaceAll(":", "");
		mac = mac.replaceAll("-", "");
		mac = mac.replaceAll("\\.", ""); // the dot must be escaped in the regex
		mac = mac.replaceAll("_", "");
		
		// if entry is valid format mac address
		if (isHexNumber(mac) && mac.length() == 12)  {
		
			for (int i=0; i < 6; i++) {
				// Pairs of characters joined by dashes: "001a2b3c4d5e" becomes
				// "00-1A-2B-3C-4D-5E".
				macFormatted += mac.substring(0 + (i * 2), 2 + (i * 2)) + (i < 5 ? "-" : "");
			}
		}
		else
			throw new Exception("The MAC address must be 12 Hexadecimal chars");
     
		return macFormatted.toUpperCase();
	}
       
	
	/**
	 * Formats a phone number string by its digit count, e.g.:
	 * 1234 5678 (8 digits)
	 * 123 456 7890 (10 digits)
	 * 12 345 6789 (9 digits with a space after the first 2)
	 * Any other input is returned unchanged.
	 * @param phone A String representation of the phone number character string that is to be formatted.
	 * @return formatted phone number String.
	 */
    public static String phoneNumberFormatter(String phone) {

    	String formatted = "";

    	if (phone == null || phone.equals(""))
    		return formatted;

    	String t = phone.replaceAll(" ", "");
    			t = t.replaceAll("-", "");
    		
           	// The digit count ignores non-digits but the cuts are made in t itself; for all-digit
           	// input the last piece is empty, so "0312345678" gives "031 234 5678 " with a trailing
           	// space.
           	if (UtilsConv.onlyDigits(t).length() == 7) 
           		formatted = t.substring(0, 3) +" "+ t.substring(3, 7) +" "+ t.substring(7, t.length());
           	else if (UtilsConv.onlyDigits(t).length() == 8) 
           		formatted = t.substring(0, 4) +" "+ t.substring(4, 8) +" "+ t.substring(8, t.length());
        	else if ((UtilsConv.onlyDigits(t).length() == 9) && (phone.indexOf(" ") == 2)) //old 03 9 phone number with a space after 2 digits
        		formatted = t.substring(0, 2) +" "+ t.substring(2, 5) +" "+ t.substring(5, 9) +" "+ t.substring(9, t.length());
           	else if (UtilsConv.onlyDigits(t).length() == 9) 
        		formatted = t.substring(0, 3) +" "+ t.substring(3, 6) +" "+ t.substring(6, 9) +" "+ t.substring(9, t.length());
           	else if (UtilsConv.onlyDigits(t).length() == 10) 
           		formatted = t.substring(0, 3) +" "+ t.substring(3, 6) +" "+ t.substring(6, 10) +" "+ t.substring(10, t.length());
           	else if (UtilsConv.onlyDigits(t).length() == 11) 
           		formatted = t.substring(0, 3) +" "+ t.substring(3, 7) +" "+ t.substring(7, 11) +" "+ t.substring(11, t.length());
           	else 
           		formatted = phone;
    	
    	return formatted;
   }

    /**
	 * Converts a string number into its Double value. If string text contains anything other than numeric +/- or .(dot) characters 
	 * they are removed before attempt to parse as double. If a String number is entered using the comma as a decimal point. This method 
	 * will be unsuccessful. Also if non numeric chars are used in front of the + or - number. This must be catered for in the 
	 * getDouble method.
	 * @param text The text intended of a numeric value which will be returned as a double value.
	 * @return The text parameter returned as a double value.
	 */
	public static double getDoubleNF(String text) {
		double outputValue = 0.0;
		String stmt = "";
		
		if (UtilsText.isNull(text)) {
			outputValue = 0.0;
		} 
		else {						
			// Commas are stripped rather than read as decimal points, so "1,5" parses as 15; a
			// failed parse leaves 0.0.
			stmt = text.replaceAll("[^0-9.-]", "");

			try {
				outputValue = Double.parseDouble(stmt);
				
			} catch (Exception e) {
				System.out.println("getDoubleNF > outputValue: " + outputValue);
			}
		}
		return outputValue;
	}
	

	/**
	 * Converts a string number into its Double value using the default Locale's number format.
	 * @param text The text intended of a numeric value which will be returned as a double value.
	 * @return The text parameter returned as a double value, or 0.0 if it is empty or cannot be parsed.
	 */
	public static double getDouble(String text) {
		
		return getDouble(text, Locale.getDefault());
	}
		
		
	/**
	 * Converts a string number into its Double value using the number format of the given Locale.
	 * @param text The text intended of a numeric value which will be returned as a double value.
	 * @param currentLocale The Locale is used by the NumberFormat to deal with different input number formats eg Comma for decimal. 
	 * @return The text parameter returned as a double value, or 0.0 if it is empty or cannot be parsed.
	 */
	public static double getDouble(String text, final Locale currentLocale) {
		double result = 0.0;
				
		if (UtilsText.isNull(text)) 
			result = 0.0;
		else {											
			// With Locale.GERMANY "1.234,5" gives 1234.5, the same text under Locale.US gives
			// 1.234.
			try {
				// This will deal with formatted and unformatted numbers
				result = NumberFormat.getInstance(currentLocale).parse(text).doubleValue();
			} catch (Exception e) {				
				result = 0.0;
			}
		}
		return result;
	}	


	public static int[] decimalToBCD(int number, int length) {
		
		int d;
		
        // Least significant digit first: 123 with length 4 gives {3, 2, 1, 0}; digits beyond
        // length are dropped and a negative number gives negative digits.
        int[] value = new int[length];
        
        for (int k=0; k<length; k++) {
            d = number/10;
            value[k] = number - d*10;
            number = d;
        }
        
        return value;
	}
	
	
	/**
	 * <b>Round Value</b> Rounds a double value passed as <i>dv</i> and rounds to <i>numRes</i> decimal places.
	 * @param dv double number to be rounded
	 * @param numRes number of decimal places after rounding.
	 * @return a double value rounded off to numRes decimal places. 
	 */
	public static double roundValue(double dv, int numRes) {
		double pow = Math.pow(10, numRes);
	
		// The int cast truncates toward zero, so the 0.5 rounds half up: 1.236 to 2 places gives
		// 124.1, cut to 124, so 1.24; -1.236 gives -123.1, cut to -123, so -1.23. Results are
		// limited to the int range after scaling.
		return (double)(int)(dv * pow + 0.5) / pow;
	}

	/**
	 * <b>FixValue</b> Trims off any decimal places over <i>numRes</i> places.
	 * @param dv double number to be rounded
	 * @param numRes number of decimal places after rounding.
	 * @return a double value rounded off to n decimal places. 
	 */
	public static double fixValue(double dv, int numRes) {
		double pow = Math.pow(10, numRes);
	
		// Truncates toward zero: 1.239 gives 1.23 and -1.239 gives -1.23.
		return (double)(int)(dv * pow) / pow;
	}

	
	public static int resolveValue(int value, int res) {
		// Integer division truncates toward zero: (17, 5) gives 15, (-17, 5) gives -15; res 0
		// throws ArithmeticException.
		return (res * (value / res));
	}
	
	public static double resolveValue(double value, double res) {
		// IEEEremainder rounds to the nearest multiple, not down: (17, 5) gives 15 but (18, 5)
		// gives 20.
		return (value - Math.IEEEremainder(value, res));
	}
	
	public static boolean isEven(int number) {
		return number % 2 == 0;
	}
	

    public static int getColourBrightness(Color c){
    	int v = 0;
    	
    	if (c != null) 
    		v = (int)Math.sqrt(0.241 * Math.pow(c.getRed(),2) + 0.691 * Math.pow(c.getGreen(),2) + 0.068 * Math.pow(c.getBlue(),2));
    	
    	return v;
    }
    
    
    
	/**
	 * Splits a String into runs of decimal numbers, digits, lowercase letters and uppercase letters.
	 * It is specifically designed to correctly deal with decimal point numbers.
	 * 
	 * @param input the String to split.
	 * @return List containing the matched runs in order.
	 */
	public static List<String> splitByStringAndNumber(String input)  {

		List<String> list = new ArrayList<String>();

		// Decimals are tried first so "v1.25AB" gives [v, 1.25, AB]; spaces, punctuation and
		// non-ASCII letters are dropped.
		Pattern p =  Pattern.compile("\\d+\\.\\d+|[0-9]+|[a-z]+|[A-Z]+");

		Matcher m = p.matcher(input);
		while (m.find()) { list.add(m.group()); }

		return list;
	}
		

	/**
	 * Splits a String into its non numeric and numeric characters.
	 * 
	 * @param text the String to split.
	 * @return List containing the non numeric groups (with dots removed) followed by the numeric groups,
	 * each group separated by a space.
	 */
	public static List<String> splitByNumChar(String text)  {

		List<String> list = new ArrayList<String>();
		
		// the groups to return
		
		StringBuffer groupNum = new StringBuffer(text.length() / 2);
		StringBuffer groupAlp = new StringBuffer(text.length() / 2);
		
		boolean currentIsDigit = false;
		int pos = 0;
		
		while (pos < text.length()) {
			char ch = text.charAt(pos);
			boolean newIsDigit = Character.isDigit(ch);
			
			if (newIsDigit) {
				
				// A space separates digit runs, and one goes before each letter run that follows
				// digits: "ab12cd3" gives "ab cd" and "12 3", while "12ab" gives " ab".
				if (!currentIsDigit && groupNum.length() > 0)
					groupNum.append(' ');

				groupNum.append(ch);
			}
			else {
				
				if (currentIsDigit)
					groupAlp.append(' ');

				groupAlp.append(ch);
			}
			
			
			
			pos++;
			currentIsDigit = newIsDigit;
		}
		
		String rawStr = groupAlp.toString();

		String numOnSource = groupNum.toString();

		// Dots are removed only from the non-numeric group, so "1.5" yields [" ", "1 5"].
		list.add(rawStr.replace(".", ""));
		list.add(numOnSource);
		
		return list;
	}
}
