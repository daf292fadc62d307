/*
 * Renders table header text turned a quarter turn anticlockwise and wrapped onto several lines to
 * fit the header height. getTableCellRendererComponent clears the label's text, makes this object
 * its zero-size icon and stores the wrapped lines in headerText. paintIcon then reads those lines,
 * so the two calls must run in that order for each cell.
 */
package connor.common.misc;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class HeaderVerticalRenderer extends JLabel implements TableCellRenderer,Icon
{
	private static final long serialVersionUID = 1L;
	private final TableCellRenderer defaultRenderer;
	int headerHeight								=	0;
	String[] headerText;
	Font headerFont									=	(Font)UIManager.get("TableHeader.font");
	int fontHeight										=	getFontMetrics(headerFont).getHeight();
	static final int HeaderBorder					=	6;

	 
	public HeaderVerticalRenderer(TableCellRenderer defaultRenderer,int headerHeight)
	{												  
		this.defaultRenderer							=	defaultRenderer;
		this.headerHeight								=	headerHeight;
	}

	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column)
	{
		JLabel label									=	(JLabel)defaultRenderer.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		label.setIconTextGap(0);
		label.setText(null);
		label.setIcon(this);
		// The wrap width is the header height less a 6-pixel border at each end, because the
		// rotated lines run along the header's height.
		headerText										=	wrapText(value.toString(),headerFont,headerHeight-HeaderBorder*2);
		return label;
	}
	public int getIconHeight()
	{
		return 0;
	}

	public int getIconWidth()
	{
		return 0;
	}

	public String[] wrapText(String s,Font font,int titleWidth)
	{
		StringBuilder stringBuffer			=	new StringBuilder(s);
		int nextEnd							=	0;
		int nextStart						=	0;

		// Replace a space with a line break wherever the text would exceed the title width
		for(int k=0;k<stringBuffer.length();k++)
		{
			if(stringBuffer.charAt(k)==' ')
			{
				// Example: for "Total Sales Amount" where only "Total Sales" fits, the space at
				// index 11 becomes a line break, giving {"Total Sales","Amount"}; a single word
				// wider than the limit is never split.
				nextEnd						=	stringBuffer.indexOf(" ",k+1)==-1 ? stringBuffer.length() : stringBuffer.indexOf(" ",k+1);
				if(getFontMetrics(font).stringWidth(stringBuffer.substring(nextStart,nextEnd))>titleWidth)
				{
					stringBuffer.replace(k,k+1,"\n");
					nextStart				=	k;
				}
			}
		}

		String[] columnTitle				=	stringBuffer.toString().split("\n");
		return columnTitle;
	}

	public void paintIcon(Component c,Graphics g,int i,int j)
	{
		Graphics2D g2d								=	(Graphics2D)g.create();
		AffineTransform newAt						=	new AffineTransform();
		newAt.rotate((-Math.PI/2),0,0);
		Font rotatedFont							=	headerFont.deriveFont(newAt);
		g2d.setFont(rotatedFont);
		
		// The passed coordinates are ignored and the lines are centred on the component: 2 lines,
		// font height 16, descent 4 and width 30 give i = 15 + 14 = 29. Each line's baseline is
		// one font height left of the next line's, and the text runs upward from 6 pixels above
		// the bottom.
		i							=	c.getWidth()/2+(headerText.length*fontHeight-getFontMetrics(headerFont).getDescent())/2;
		j							=	c.getHeight()-HeaderBorder;

		for(int k=0; k<headerText.length; k++)
		{
			g2d.drawString(headerText[k],i-(headerText.length-1-k)*fontHeight,j);
		}
		g2d.dispose();
	}
}
