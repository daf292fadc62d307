/*
 * Wraps a table's default header renderer, adding centred text, a fixed height, optional
 * per-column tooltips and itself as the label's icon. As that icon it draws, in red, the column's
 * 1-based position in the SortSequence and a triangle for that sort key's direction. columnIndex
 * is shared state: getTableCellRendererComponent must set it for a column just before paintIcon
 * runs for that cell.
 */
package connor.common.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class HeaderRenderer implements TableCellRenderer,Icon
{
	private final TableCellRenderer defaultRenderer;
	/**
	 * The default one-slot array holds null, so without the tooltip constructor only column 0 gets
	 * a (null) tooltip, and columns past the array's length get no setToolTipText call.
	 */
	String[] toolTipText									=	new String[1];
	int columnIndex											=	0;
	int headerHeight											=	0;
	Font headerFont										=	(Font)UIManager.get("TableHeader.font");
	boolean autoListSort										=	true;
	SortSequence sortSequence;

	public HeaderRenderer(TableCellRenderer defaultRenderer,SortSequence sortSequence,int headerHeight,Font headerFont)
	{												  
		this.defaultRenderer									=	defaultRenderer;
		this.sortSequence										=	sortSequence;
		this.headerHeight										=	headerHeight;
		this.headerFont											=	headerFont;
	}												  

	public HeaderRenderer(TableCellRenderer defaultRenderer,SortSequence sortSequence,int headerHeight)
	{												  
		this.defaultRenderer									=	defaultRenderer;
		this.sortSequence										=	sortSequence;
		this.headerHeight										=	headerHeight;
	}												  

	public HeaderRenderer(TableCellRenderer defaultRenderer,SortSequence sortSequence,int headerHeight,String[] toolTipText)
	{												  
		this.defaultRenderer									=	defaultRenderer;
		this.sortSequence										=	sortSequence;
		this.headerHeight										=	headerHeight;
		this.toolTipText										=	toolTipText;
	}

	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
	{
		columnIndex												=	column;
		JLabel label											=	(JLabel)defaultRenderer.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setHorizontalTextPosition(JLabel.LEADING);
		label.setPreferredSize(new Dimension(0,headerHeight));
		label.setIcon(this);
		if (toolTipText!=null)
		{
			if (column<toolTipText.length)
			{
				label.setToolTipText(toolTipText[column]);
			}
		}
		return label;
	}

	public int getIconHeight()
	{
		// Two thirds of the font size, e.g. 8 pixels for a 12-point font; this sizes the triangle
		// and does not include the width of the drawn number.
		return headerFont.getSize()*2/3;
	}

	public int getIconWidth()
	{
		return headerFont.getSize()*2/3;
	}

	public void setListSortMode(boolean mode)
	{
		autoListSort											=	mode;
	}

	public void paintIcon(Component c,Graphics g,int i,int j)
	{
		int size												=	getIconHeight();
		g.setColor(Color.RED);
		if(sortSequence.isSortColumn(columnIndex) && autoListSort)
		{

			// Drawing starts a quarter of the header height above the icon origin, e.g. 10 pixels
			// up for a 40-pixel header, and the number's baseline sits one pixel below the
			// triangle's bottom edge.
			int y												=	j-headerHeight/4;
			int sortOrder										=	sortSequence.getSortOrder(columnIndex);
			String sortSequenceStr								=	String.valueOf(sortOrder+1);
			g.drawString(sortSequenceStr,i,y+size+1);
			int x												=	i+g.getFontMetrics(headerFont).stringWidth(sortSequenceStr) + 2;

			// Direction is looked up by sort position, not by column; 0 draws a triangle pointing
			// down, and any other value one pointing up.
			if(sortSequence.getSortDirection(sortOrder)==0)
			{
				g.drawLine(x,y,x+size/2,y+size);
				g.drawLine(x,y,x+size,y);
				g.drawLine(x+size,y,x+size/2,y+size);
			}
			else
			{
				g.drawLine(x,y+size,x+size/2,y);
				g.drawLine(x,y+size,x+size,y+size);
				g.drawLine(x+size,y+size,x+size/2,y);
			}
		}
	}
}
