/*
 * Combo box offering All, Ticked and Unticked, whose selection is stored as its index in string
 * form and turned into the matching filter value "%", "1" or "0".
 */
package connor.common.misc;

import javax.swing.JComboBox;

public class TickSelect extends JComboBox {
	
	private static final long serialVersionUID = 1L;

	final static String[] TickSelectList = new String[] {"All", "Ticked", "Unticked"};
	
	public final static String TickSelectValues[] = new String[] {"%", "1", "0"};
	
	public final static int SelectAll = 0;
	public final static int SelectTicked = 1;
	public final static int SelectUnticked = 2;
	
	public TickSelect() {
		super(TickSelectList);
	}
	
	
	public String getSelectedValue() {
		return String.valueOf(super.getSelectedIndex());
	}
	
	public void setSelectedValue(String value) {
		super.setSelectedIndex(UtilsConv.stringToInt(value));
	}
	
	/**
	 * Empty or unparsable text becomes 0 and so gives "%", the same as All.
	 */
	public String getTickSelectValue(String index) {
		int tickIndex = UtilsConv.stringToInt(index);
		if (tickIndex > -1)
			return TickSelectValues[tickIndex];
		else
			return "%";
	}
}
