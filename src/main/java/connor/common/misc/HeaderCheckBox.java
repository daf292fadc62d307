/*
 * Renders a table header cell as the header's normal label carrying a check box icon: a header
 * value of "Select" shows the box ticked, and any other value shows it clear. The JCheckBox is not
 * the returned component; it holds the state and font that the CheckBoxIcon, given this box and
 * the column name, draws from.
 */
package connor.common.misc;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class HeaderCheckBox extends JCheckBox implements TableCellRenderer
{
	private static final long serialVersionUID = 1L;
	public static final Object[] CheckStatus = { "Select", "DeSelect"};
	int       checkBoxColumnIndex = 0;
	String    columnName;

	public HeaderCheckBox(JTableHeader jTableHeader, int checkBoxColumnIndex, String columnName)
	{
		super();

		this.checkBoxColumnIndex           = checkBoxColumnIndex;
		this.columnName                    = columnName;

		setOpaque(false);
		setFont(jTableHeader.getFont());
	}

	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		// Passing null as the value gives the default header look without text.
		JLabel label = (JLabel)table.getTableHeader().getDefaultRenderer().getTableCellRendererComponent( table, null, isSelected, hasFocus, row, column );

		if(value.equals(CheckStatus[0]))
		{
			this.setSelected(true);
		}
		else
		{
			this.setSelected(false);
		}

		label.setIcon(new CheckBoxIcon(this,columnName));
		return label;
	}
}
