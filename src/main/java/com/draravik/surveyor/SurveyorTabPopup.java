/*
 * Builds a popup menu of four tab actions and forwards each chosen item to the owning Surveyor,
 * which adds, copies, deletes or renames the tab.
 */
package com.draravik.surveyor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class SurveyorTabPopup extends JPopupMenu implements ActionListener {
	private static final long serialVersionUID = 1;

	Surveyor parentClass;

	String menuList[] = { "Add Tab", "Copy Tab", "Delete Tab", "Rename Tab" };

	JMenuItem menuItems[];

	public SurveyorTabPopup(Surveyor parentClass) {
		this.parentClass = parentClass;

		menuItems = new JMenuItem[menuList.length];

		for (int ii = 0; ii < menuList.length; ii++) {
			menuItems[ii] = new JMenuItem(menuList[ii]);
			menuItems[ii].setActionCommand(menuList[ii]);
			menuItems[ii].addActionListener(this);
			add(menuItems[ii]);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Dispatch is by item identity, so each index here must match that label's position in
		// menuList; reordering the labels without these branches rewires the actions.
		if (event.getSource() == menuItems[0]) {
			parentClass.openProductSelector();
		} else if (event.getSource() == menuItems[1]) {
			parentClass.copyTab();
		} else if (event.getSource() == menuItems[2]) {
			parentClass.deleteTab();
		} else if (event.getSource() == menuItems[3]) {
			parentClass.renameTab();
		}
	}

}
