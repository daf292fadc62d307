package connor.common.misc;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * One BarCoder serves every cell, sized for 10 characters. A null value renders as an empty cell.
 */
public class BarCodeRenderer extends JLabel implements TableCellRenderer{
	private static final long serialVersionUID = 1L;
	BarCoder barCoder = new BarCoder(true,10);
	
	public BarCodeRenderer() {
		barCoder.setHorizontalAlignment(JLabel.CENTER);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,boolean hasFocus, int rowNdx, int colNdx){
		if(value != null){
			barCoder.setText(value.toString());
		}else{
			barCoder.setText("");
		}
		return barCoder;
	}
}
