/*
 * Renders one table column as right-aligned text that shows a scaled calendar icon left of the
 * text on selected rows, and turns mouse presses on that icon's area into calls of the supplied
 * action. The constructor loads and scales the icon, then installs this object as both the
 * column's renderer and a mouse listener on the table. The press handler works out the icon's
 * position from the text width, using the same gap and inset constants the renderer uses.
 */
package connor.common.misc;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class TableDateSelector extends DefaultTableCellRenderer implements MouseListener {

	private static final long serialVersionUID = 1L;

	private JTable table;
	private ImageIcon scaledIcon;
	private Action action;
	private int columnIndex = 0;
	
	final static int IconSize = 18;
	final static int IconTextGap = 8;
	final static int TextInsert = 5;


	public TableDateSelector(JTable table, Action action, int columnIndex) {
		this.table = table;
		this.action = action;
		this.columnIndex = columnIndex;
		URL imgURL = getClass().getResource("/Calendar-icon.png");
		
		// Without the icon resource nothing is installed, so the column keeps its previous
		// renderer and presses never reach the action.
		if (imgURL == null) {
		    System.out.println("The resource 'Calendar-icon.png' cannot be found!");
		}
		else {
		    ImageIcon icon = new ImageIcon(imgURL);
		    scaledIcon = new ImageIcon(icon.getImage().getScaledInstance(IconSize, IconSize, java.awt.Image.SCALE_SMOOTH));

			table.getColumnModel().getColumn(columnIndex).setCellRenderer(this);
			table.addMouseListener(this);
		}
	}

	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Column values must be Strings or null, or this cast fails.
		setText((String) value);
		setHorizontalAlignment(SwingConstants.RIGHT);
		this.setIconTextGap(IconTextGap);
		if (isSelected)
			setIcon(scaledIcon);
		else
			setIcon(null);

		return this;
	}

	@Override
	public void mousePressed(MouseEvent e) {

		int r = table.rowAtPoint(e.getPoint());
		int c = table.columnAtPoint(e.getPoint());

		if (columnIndex == c) {
			
			Rectangle rect = table.getCellRect(r, c, true);
			// Offset of the press from the cell's right edge, negative inside the cell: a cell at
			// x 100 with width 200 and a press at 260 gives -40.
			double x = (double)e.getPoint().x - rect.getWidth() - rect.getX();

			String cellData = (String)table.getModel().getValueAt(r, c);
		
			// distance of the icon's right edge from the cell's right edge
			int width;
			if (UtilsText.isNull(cellData))
				width = 0;
			else
			    width = getFontMetrics(table.getFont()).stringWidth(cellData) + IconTextGap;
			width = width + TextInsert;
			
			// The icon spans IconSize pixels left of the text: text 40 wide gives width 53, so
			// presses with x between -71 and -53 fire the action.
			if (x < -width && x > -(width + IconSize)) {
			
			    ActionEvent event = new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "DateSelector");
			    action.actionPerformed(event);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
