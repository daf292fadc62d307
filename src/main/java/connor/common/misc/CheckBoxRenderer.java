/*
 * Draws a Boolean table cell as a centred check box, reusing this one component for every cell.
 * Selected rows take the table's selection colour; otherwise even rows are white and odd rows use
 * the table background.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer{
	private static final long serialVersionUID = 1L;
	boolean opaque = true;

	public CheckBoxRenderer() {
	}

	public CheckBoxRenderer(boolean opaque) {
		this.opaque = opaque;
	}

	public Component getTableCellRendererComponent(JTable table, Object color, boolean isSelected,boolean hasFocus, int rowNdx, int colNdx){
		setOpaque(opaque);
		if(isSelected){
			setBackground(table.getSelectionBackground());
		} else {
		    if((rowNdx % 2) == 0) {
		        setBackground(Color.WHITE);
            } else{
		        setBackground(table.getBackground());
            }
		}
		// A null value shows as unchecked, and any non-Boolean value throws ClassCastException.
		setSelected((color == null) ? false : (Boolean) color);
		setHorizontalAlignment(JCheckBox.CENTER);
		return this;
	}
}
