/*
 * Draws a bar code for its text directly in paintComponent, using a table of 107 run-width
 * patterns that the constructor fills once. Each pattern lists widths in modules that alternate
 * bar and gap. The painter draws pattern 104 first, then one pattern per character at index "code
 * minus 32", then the pattern chosen by calculateChecksum, and pattern 106 last. The pixel width
 * of one module comes from the font size or, in fixed mode, from the label width and maxChars.
 * setText and setHorizontalAlignment store their value and refresh the UI, so the next paint uses
 * it.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * Extends JLabel only to act as a Swing component. The inherited text and alignment are shadowed
 * by this class's own fields, and setFont keeps only the size.
 */
public class BarCoder extends JLabel{
	private static final long serialVersionUID = 1L;
	String text = null;
	/**
	 * Only LEFT, RIGHT and CENTER move the bar code; any other value leaves it at x = 0.
	 */
	int position = JLabel.LEFT;
	/**
	 * Read only when fixedChars is false. The module width is fontSize / 10 truncated, so 12 gives
	 * 1 pixel, 25 gives 2, and anything below 10 gives 0, which shows a message instead of bars.
	 */
	double fontSize = 12d;
	/**
	 * When true, the module width is sized from the label width for maxChars characters, so codes
	 * of different lengths are drawn at one scale.
	 */
	boolean fixedChars = false;
	int maxChars = 0;
	/**
	 * Indexed by pattern number 0 to 106. Text characters use their code minus 32, while the check
	 * pattern uses the checksum directly.
	 */
	BarCodeChar [] barCodeChar = new BarCodeChar[107];//there are 107 characters in a barcode
	/**
	 * Each six-entry pattern in the table sums to 11 modules, while the stop pattern sums to 13;
	 * this is why the width formula adds 13.
	 */
	static final int BarsPerChar = 11;
	
	/**
	 * Constructor for the bar code renderer class
	 * 
	 * @param	- maxChars - maximum number of characters to be considered
	 * 
	 */
	public BarCoder(boolean fixedChars, int maxChars) {
		this.fixedChars = fixedChars;
		this.maxChars = maxChars;
		// Must run before any paint, because paintComponent indexes the table without checks.
		setBarCodeLookupData();
	}

	/**
	 *  Paint the bar codes
	 * 
	 */
	public void paintComponent(Graphics g){
		int height = getHeight();
		int width = getWidth();
		int offSet = 5;
		int startPos = 0;
		int moduleWidth = 0;
		int xCoord = 0; 
		int [] data = null;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g2);
		g2.setColor(Color.black);
		
		// When UtilsText.isNull accepts the text, the field itself is overwritten, so "No Data"
		// stays until setText is called again.
		if(UtilsText.isNull(text)) {
			text = "No Data";
		}
		// Total width in modules: the start pattern, each character and the check pattern take 11
		// each, and the stop pattern takes 13. For "AB" this is (2 + 2) * 11 + 13 = 57.
		int barCodeMaxWidth = (text.length() + 2) * BarsPerChar + 13;
		
		if(!fixedChars) {
			moduleWidth = (int) (fontSize / 10d);
			if (moduleWidth == 0){
				g2.setFont(new Font("Arial", Font.PLAIN, 9));
				g2.drawString("Font is too small to display a bar code",10,15);
				return;
			}
			// With 57 modules at 2 pixels each, the label needs at least 114 + 5 = 119 pixels of
			// width.
			if (moduleWidth * barCodeMaxWidth > width - offSet){
				g2.setFont(new Font("Arial", Font.PLAIN, 9));
				g2.drawString("Object not wide enough to display a " + text.length() + " char bar code with the selected font size",10,15);
				return;
			}
		}else {
			// Sized on maxChars, not on the text. With maxChars 10 the divisor is 12 * 11 + 13 =
			// 145, so a 300-pixel label gives (300 - 5) / 145 = 2 pixels per module.
			moduleWidth = (width - offSet) / ((maxChars + 2) * BarsPerChar + 13);
			if (moduleWidth == 0){
				g2.setFont(new Font("Arial", Font.PLAIN, 9));
				g2.drawString("Object not wide enough to display a " + maxChars + " char bar code",10,15);
				return;
			}
		}
		
		// Only codes 32 to 138 have a table entry, so text with any other character gets a message.
		for (int i=0;i<text.length();i++){
			if (text.charAt(i) < 32 || text.charAt(i) - 32 >= barCodeChar.length){
				g2.setFont(new Font("Arial", Font.PLAIN, 9));
				g2.drawString("No bar code for character code " + (int) text.charAt(i),10,15);
				return;
			}
		}
		
		switch(position){
			case JLabel.RIGHT:
				// Keeps a 5-pixel margin at the right edge, mirroring the left case.
				startPos = width - moduleWidth * barCodeMaxWidth - offSet;
				break;
			case JLabel.LEFT:	
				startPos = offSet;
				break;
			case JLabel.CENTER:	
				// Centred with no margin, using the same total module count as the other cases.
				startPos = (width - moduleWidth * barCodeMaxWidth) / 2;
				break;
			default:
				break;
		}
		xCoord = startPos;
		// Every pattern is laid down from xCoord and advances it, so each one starts where the
		// previous one ended.
		data = barCodeChar[104].getData();//start
		for (int i=0;i<data.length;i++){
			// Even entries are bars and odd entries are gaps. Only even runs are filled, each at
			// the full label height; gaps just move xCoord.
			if (UtilsConv.isEven(i)){
				g2.fillRect(xCoord,0,moduleWidth * data[i],height);
			}
			xCoord = xCoord + moduleWidth * data[i];
		}	
		for (int i=0;i<text.length();i++){
			int charAt = text.charAt(i);
			// The table position is the character code minus 32, so 'A' (65) uses entry 33. Codes
			// below 32 or above 138 were turned away above.
			int pos = charAt - 32;
			data = barCodeChar[pos].getData();//characters
			for (int j=0;j<data.length;j++){
				if (UtilsConv.isEven(j)){
					g2.fillRect(xCoord,0,moduleWidth * data[j],height);
				}
				xCoord = xCoord + moduleWidth * data[j];
			}	
		}
		// The checksum, 0 to 102, is itself the pattern index, with no offset of 32.
		int checkDigit = calculateChecksum(text);
		data = barCodeChar[checkDigit].getData();//checkdigit
		for (int i=0;i<data.length;i++){
			if (UtilsConv.isEven(i)){
				g2.fillRect(xCoord,0,moduleWidth * data[i],height);
			}
			xCoord = xCoord + moduleWidth * data[i];
		}	
		// The stop pattern has seven entries, so its last, even-indexed run draws a closing bar.
		data = barCodeChar[106].getData();//stop
		for (int i=0;i<data.length;i++){
			if (UtilsConv.isEven(i)){
				g2.fillRect(xCoord,0,moduleWidth * data[i],height);
			}
			xCoord = xCoord + moduleWidth * data[i];
		}
	}

	/**
	 * Overrides JLabel.setText and stores the value in this class's own field. updateUI makes
	 * Swing refresh the label, so the new code is drawn.
	 */
	public void setText(String text){
		this.text = text;
		updateUI();
	}

	/**
	 * Expects JLabel.LEFT, RIGHT or CENTER, read by the switch in paintComponent.
	 */
	public void setHorizontalAlignment(int position){
		this.position = position;
		updateUI();
	}

	/**
	 * Overrides JLabel.setFont without calling it. Only the point size is kept, and only the
	 * non-fixed width calculation reads it.
	 */
	public void setFont(Font font){
		fontSize = (double) font.getSize();
	}

	public void setFontSize(int size){
		fontSize = (int) size;
	}
	
	/**
	 * A weighted sum that starts at 104, the start pattern's number. Each character adds its value
	 * times its 1-based position, and the total is reduced modulo 103. For "AB": 104 + 33 * 1 + 34
	 * * 2 = 205, and 205 % 103 = 102.
	 */
	public int calculateChecksum(String symbol){
		int checksum;
		int consider;
		int ix1;
		int sum = 104;
		
		for (ix1 = 0;ix1 < symbol.length();ix1++){
			int charAt = symbol.charAt(ix1);
			// Characters below 127 count as their code minus 32, the same value as their drawing
			// index. Codes 127 and above count as their code minus 100.
			if (charAt < 127){
				checksum = charAt - 32;//code b
			}else{
				checksum = charAt - 100;//code c
			}
			consider = checksum * (ix1 + 1);
			sum = sum + consider;
		}
		return (sum % 103);
	}
	
	/**
	 *  Sets up the lookup codes for each character
	 * 
	 */
	public void setBarCodeLookupData(){
		barCodeChar[0] = new BarCodeChar(new int[] {2,1,2,2,2,2});
		barCodeChar[1] = new BarCodeChar(new int[] {2,2,2,1,2,2});
		barCodeChar[2] = new BarCodeChar(new int[] {2,2,2,2,2,1});
		barCodeChar[3] = new BarCodeChar(new int[] {1,2,1,2,2,3});
		barCodeChar[4] = new BarCodeChar(new int[] {1,2,1,3,2,2});
		barCodeChar[5] = new BarCodeChar(new int[] {1,3,1,2,2,2});
		barCodeChar[6] = new BarCodeChar(new int[] {1,2,2,2,1,3});
		barCodeChar[7] = new BarCodeChar(new int[] {1,2,2,3,1,2});
		barCodeChar[8] = new BarCodeChar(new int[] {1,3,2,2,1,2});
		barCodeChar[9] = new BarCodeChar(new int[] {2,2,1,2,1,3});
		barCodeChar[10] = new BarCodeChar(new int[] {2,2,1,3,1,2});
		barCodeChar[11] = new BarCodeChar(new int[] {2,3,1,2,1,2});
		barCodeChar[12] = new BarCodeChar(new int[] {1,1,2,2,3,2});
		barCodeChar[13] = new BarCodeChar(new int[] {1,2,2,1,3,2});
		barCodeChar[14] = new BarCodeChar(new int[] {1,2,2,2,3,1});
		barCodeChar[15] = new BarCodeChar(new int[] {1,1,3,2,2,2});
		barCodeChar[16] = new BarCodeChar(new int[] {1,2,3,1,2,2});
		barCodeChar[17] = new BarCodeChar(new int[] {1,2,3,2,2,1});
		barCodeChar[18] = new BarCodeChar(new int[] {2,2,3,2,1,1});
		barCodeChar[19] = new BarCodeChar(new int[] {2,2,1,1,3,2});
		barCodeChar[20] = new BarCodeChar(new int[] {2,2,1,2,3,1});
		barCodeChar[21] = new BarCodeChar(new int[] {2,1,3,2,1,2});
		barCodeChar[22] = new BarCodeChar(new int[] {2,2,3,1,1,2});
		barCodeChar[23] = new BarCodeChar(new int[] {3,1,2,1,3,1});
		barCodeChar[24] = new BarCodeChar(new int[] {3,1,1,2,2,2});
		barCodeChar[25] = new BarCodeChar(new int[] {3,2,1,1,2,2});
		barCodeChar[26] = new BarCodeChar(new int[] {3,2,1,2,2,1});
		barCodeChar[27] = new BarCodeChar(new int[] {3,1,2,2,1,2});
		barCodeChar[28] = new BarCodeChar(new int[] {3,2,2,1,1,2});
		barCodeChar[29] = new BarCodeChar(new int[] {3,2,2,2,1,1});
		barCodeChar[30] = new BarCodeChar(new int[] {2,1,2,1,2,3});
		barCodeChar[31] = new BarCodeChar(new int[] {2,1,2,3,2,1});
		barCodeChar[32] = new BarCodeChar(new int[] {2,3,2,1,2,1});
		barCodeChar[33] = new BarCodeChar(new int[] {1,1,1,3,2,3});
		barCodeChar[34] = new BarCodeChar(new int[] {1,3,1,1,2,3});
		barCodeChar[35] = new BarCodeChar(new int[] {1,3,1,3,2,1});
		barCodeChar[36] = new BarCodeChar(new int[] {1,1,2,3,1,3});
		barCodeChar[37] = new BarCodeChar(new int[] {1,3,2,1,1,3});
		barCodeChar[38] = new BarCodeChar(new int[] {1,3,2,3,1,1});
		barCodeChar[39] = new BarCodeChar(new int[] {2,1,1,3,1,3});
		barCodeChar[40] = new BarCodeChar(new int[] {2,3,1,1,1,3});
		barCodeChar[41] = new BarCodeChar(new int[] {2,3,1,3,1,1});
		barCodeChar[42] = new BarCodeChar(new int[] {1,1,2,1,3,3});
		barCodeChar[43] = new BarCodeChar(new int[] {1,1,2,3,3,1});
		barCodeChar[44] = new BarCodeChar(new int[] {1,3,2,1,3,1});
		barCodeChar[45] = new BarCodeChar(new int[] {1,1,3,1,2,3});
		barCodeChar[46] = new BarCodeChar(new int[] {1,1,3,3,2,1});
		barCodeChar[47] = new BarCodeChar(new int[] {1,3,3,1,2,1});
		barCodeChar[48] = new BarCodeChar(new int[] {3,1,3,1,2,1});
		barCodeChar[49] = new BarCodeChar(new int[] {2,1,1,3,3,1});
		barCodeChar[50] = new BarCodeChar(new int[] {2,3,1,1,3,1});
		barCodeChar[51] = new BarCodeChar(new int[] {2,1,3,1,1,3});
		barCodeChar[52] = new BarCodeChar(new int[] {2,1,3,3,1,1});
		barCodeChar[53] = new BarCodeChar(new int[] {2,1,3,1,3,1});
		barCodeChar[54] = new BarCodeChar(new int[] {3,1,1,1,2,3});
		barCodeChar[55] = new BarCodeChar(new int[] {3,1,1,3,2,1});
		barCodeChar[56] = new BarCodeChar(new int[] {3,3,1,1,2,1});
		barCodeChar[57] = new BarCodeChar(new int[] {3,1,2,1,1,3});
		barCodeChar[58] = new BarCodeChar(new int[] {3,1,2,3,1,1});
		barCodeChar[59] = new BarCodeChar(new int[] {3,3,2,1,1,1});
		barCodeChar[60] = new BarCodeChar(new int[] {3,1,4,1,1,1});
		barCodeChar[61] = new BarCodeChar(new int[] {2,2,1,4,1,1});
		barCodeChar[62] = new BarCodeChar(new int[] {4,3,1,1,1,1});
		barCodeChar[63] = new BarCodeChar(new int[] {1,1,1,2,2,4});
		barCodeChar[64] = new BarCodeChar(new int[] {1,1,1,4,2,2});
		barCodeChar[65] = new BarCodeChar(new int[] {1,2,1,1,2,4});
		barCodeChar[66] = new BarCodeChar(new int[] {1,2,1,4,2,1});
		barCodeChar[67] = new BarCodeChar(new int[] {1,4,1,1,2,2});
		barCodeChar[68] = new BarCodeChar(new int[] {1,4,1,2,2,1});
		barCodeChar[69] = new BarCodeChar(new int[] {1,1,2,2,1,4});
		barCodeChar[70] = new BarCodeChar(new int[] {1,1,2,4,1,2});
		barCodeChar[71] = new BarCodeChar(new int[] {1,2,2,1,1,4});
		barCodeChar[72] = new BarCodeChar(new int[] {1,2,2,4,1,1});
		barCodeChar[73] = new BarCodeChar(new int[] {1,4,2,1,1,2});
		barCodeChar[74] = new BarCodeChar(new int[] {1,4,2,2,1,1});
		barCodeChar[75] = new BarCodeChar(new int[] {2,4,1,2,1,1});
		barCodeChar[76] = new BarCodeChar(new int[] {2,2,1,1,1,4});
		barCodeChar[77] = new BarCodeChar(new int[] {4,1,3,1,1,1});
		barCodeChar[78] = new BarCodeChar(new int[] {2,4,1,1,1,2});
		barCodeChar[79] = new BarCodeChar(new int[] {1,3,4,1,1,1});
		barCodeChar[80] = new BarCodeChar(new int[] {1,1,1,2,4,2});
		barCodeChar[81] = new BarCodeChar(new int[] {1,2,1,1,4,2});
		barCodeChar[82] = new BarCodeChar(new int[] {1,2,1,2,4,1});
		barCodeChar[83] = new BarCodeChar(new int[] {1,1,4,2,1,2});
		barCodeChar[84] = new BarCodeChar(new int[] {1,2,4,1,1,2});
		barCodeChar[85] = new BarCodeChar(new int[] {1,2,4,2,1,1});
		barCodeChar[86] = new BarCodeChar(new int[] {4,1,1,2,1,2});
		barCodeChar[87] = new BarCodeChar(new int[] {4,2,1,1,1,2});
		barCodeChar[88] = new BarCodeChar(new int[] {4,2,1,2,1,1});
		barCodeChar[89] = new BarCodeChar(new int[] {2,1,2,1,4,1});
		barCodeChar[90] = new BarCodeChar(new int[] {2,1,4,1,2,1});
		barCodeChar[91] = new BarCodeChar(new int[] {4,1,2,1,2,1});
		barCodeChar[92] = new BarCodeChar(new int[] {1,1,1,1,4,3});
		barCodeChar[93] = new BarCodeChar(new int[] {1,1,1,3,4,1});
		barCodeChar[94] = new BarCodeChar(new int[] {1,3,1,1,4,1});
		barCodeChar[95] = new BarCodeChar(new int[] {1,1,4,1,1,3});
		barCodeChar[96] = new BarCodeChar(new int[] {1,1,4,3,1,1});
		barCodeChar[97] = new BarCodeChar(new int[] {4,1,1,1,1,3});
		barCodeChar[98] = new BarCodeChar(new int[] {4,1,1,3,1,1});
		barCodeChar[99] = new BarCodeChar(new int[] {1,1,3,1,4,1});
		barCodeChar[100] = new BarCodeChar(new int[] {1,1,4,1,3,1});
		barCodeChar[101] = new BarCodeChar(new int[] {3,1,1,1,4,1});
		barCodeChar[102] = new BarCodeChar(new int[] {4,1,1,1,3,1});
		barCodeChar[103] = new BarCodeChar(new int[] {2,1,1,4,1,2});
		barCodeChar[104] = new BarCodeChar(new int[] {2,1,1,2,1,4});//start
		barCodeChar[105] = new BarCodeChar(new int[] {2,1,1,2,3,2});
		barCodeChar[106] = new BarCodeChar(new int[] {2,3,3,1,1,1,2});//stop		
	}
	
	/**
	 * Holds one pattern's run widths. getData returns the stored array itself, and paintComponent
	 * only reads it.
	 */
	public class BarCodeChar {
		int [] data = new int[1];

		public BarCodeChar(int [] data){
			this.data = data;
		}

		public int [] getData(){
			return data;
		}
	}

}
