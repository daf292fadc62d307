/*
 * Renders every cell of a table column as a blue, narrow-margin button labelled with the
 * constructor's text. A new button is built per call, and the cell value, selection and focus are
 * ignored.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ButtonRenderer implements TableCellRenderer {
	String buttonText;
	
	public ButtonRenderer(String buttonText){
		this.buttonText = buttonText;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		JButton button = new JButton(buttonText);
		button.setForeground(Color.blue);
		button.setMargin(new Insets(1,1,1,1));
		return button; 
	}
}
