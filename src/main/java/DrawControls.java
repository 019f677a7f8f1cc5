/*
 * Builds a control strip for a DrawPanel, with a title on top, a drawing-mode menu on the west, a
 * mirror-mode menu on the east and a grid of six colour radio boxes in the centre. Every widget
 * reports to this object's itemStateChanged. A colour box passes its own foreground colour to the
 * target's foreground. A menu item's text is turned into an integer draw or mirror mode on the
 * target.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DrawControls extends Panel implements ItemListener{
	/**
	 * Panel that receives every colour and mode change made here.
	 */
	DrawPanel target;
	/**
	 * Holds the colour boxes with their bracket labels.
	 */
	Panel cbg=new Panel();
	public DrawControls(DrawPanel targ){
		target=targ;
		setLayout(new BorderLayout());
		setBackground(Color.gray);
		// This red is replaced at the end of the colour block by black, which matches the box
		// checked at start.
		target.setForeground(Color.red);
		add("North",new Label("MagicAppDraw")).setForeground(Color.white);
		{
			Choice drawChoice=new Choice();
			drawChoice.addItemListener(this);
			drawChoice.addItem("Lines");
			drawChoice.addItem("Points");
			drawChoice.addItem("Frees");
			drawChoice.addItem("Circles");
			drawChoice.addItem("Rects");
			drawChoice.addItem("DrawArcs");
			drawChoice.addItem("RoundRects");
			drawChoice.setBackground(Color.lightGray);
			add("West",drawChoice);
		}
		{
			Choice mirrorChoice=new Choice();
			mirrorChoice.addItemListener(this);
			mirrorChoice.addItem("Left_Right");
			mirrorChoice.addItem("UpDown_L_R");
			mirrorChoice.addItem("Normal");
			mirrorChoice.setBackground(Color.lightGray);
			add("East",mirrorChoice);
		}
		{
			Checkbox cbred,cbgreen,cbblue,cbpink,cborange,cbblack;
			CheckboxGroup
				cbgColor=
				 new CheckboxGroup();
			// There are 18 components here (six colours, each a label, a box and a label), so
			// three rows give six columns. Each row holds two colour entries.
			cbg.setLayout(new GridLayout(3,2));
			cbg.add
			(
				new Label("(R")
			).setForeground(Color.red);
			// The box has no text of its own. Its foreground colour is the value itemStateChanged
			// copies to the target.
			cbred=new Checkbox(null,cbgColor,false);
			cbg.add(cbred);
			cbred.addItemListener(this);
			cbred.setForeground(Color.red);
			cbg.add(
				new Label(")")
			).setForeground(Color.red);
			cbg.add(
				new Label(" (G")
			).setForeground(Color.green);
			cbgreen=new Checkbox(null,cbgColor,false);
			cbg.add(cbgreen);
			cbgreen.addItemListener(this);
			cbgreen.setForeground(Color.green);
			cbg.add(
				new Label(")")
			).setForeground(Color.green);
			cbg.add(
				new Label(" (B")
			).setForeground(Color.blue);
			cbblue=new Checkbox(null,cbgColor,false);
			cbg.add(cbblue);
			cbblue.addItemListener(this);
			cbblue.setForeground(Color.blue);
			cbg.add(
				new Label(")")
			).setForeground(Color.blue);
			cbg.add(
				new Label(" (P")
			).setForeground(Color.pink);
			cbpink=new Checkbox(null,cbgColor,false);
			cbg.add(cbpink);
			cbpink.addItemListener(this);
			cbpink.setForeground(Color.pink);
			cbg.add(
				new Label(")")
			).setForeground(Color.pink);
			cbg.add(
				new Label(" (O")
			).setForeground(Color.orange);
			cborange=new Checkbox(null,cbgColor,false);
			cbg.add(cborange);
			cborange.addItemListener(this);
			cborange.setForeground(Color.orange);
			cbg.add(
				new Label(")")
			).setForeground(Color.orange);
			cbg.add(
				new Label(" (B")
			).setForeground(Color.black);
			// Black is the only box selected at start, and the shared group keeps the six boxes
			// mutually exclusive.
			cbblack=new Checkbox(null,cbgColor,true);
			cbg.add(cbblack);
			cbblack.addItemListener(this);
			cbblack.setForeground(Color.black);
			cbg.add(
				new Label(")")
			).setForeground(Color.black);
			target.setForeground(cbblack.getForeground());
		}
		add("Center",cbg);
	}
	/**
	 * Draws nothing itself; the child widgets paint themselves.
	 */
	public void paint(Graphics g){
	}
	public void itemStateChanged(ItemEvent e){
		if(e.getSource() instanceof Checkbox){
			target.setForeground
			(
				((Component)e.getSource()).getForeground()
			);
		}else{
			if(e.getSource() instanceof Choice){
				// Both menus share this handler, and their item names don't overlap, so the text
				// alone picks the branch.
				String item=(String)e.getItem();
				// Draw modes follow the menu order starting at zero. For example, "Rects" is
				// fifth, so it sets mode 4.
				if(item.equals("Lines")){
					target.setDrawMode(DrawPanel.LINES);
				}else{
					if(item.equals("Points")){
						target.setDrawMode(DrawPanel.POINTS);
					}else{
						if(item.equals("Frees")){
							target.setDrawMode(DrawPanel.FREES);
						}else{
							if(item.equals("Circles")){
								target.setDrawMode(DrawPanel.CIRCLES);
							}else{
								if(item.equals("Rects")){
									target.setDrawMode(DrawPanel.RECTS);
								}else{
									if(item.equals("DrawArcs")){
										target.setDrawMode(DrawPanel.ARCS);
									}else{
										if(item.equals("RoundRects")){
											target.setDrawMode(DrawPanel.ROUNDRECTS);
										}else{
											// Mirror modes also follow menu order, so "Normal"
											// gives 2.
											if(item.equals("Left_Right")){
												target.setMirrorMode(DrawPanel.LEFT_RIGHT);
											}else{
												if(item.equals("UpDown_L_R")){
													target.setMirrorMode(DrawPanel.UPDOWN_L_R);
												}else{
													if(item.equals("Normal")){
														target.setMirrorMode(DrawPanel.NORMAL);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
