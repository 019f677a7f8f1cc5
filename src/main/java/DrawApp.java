/*
 * Starts the drawing program: a window with a 400 by 300 DrawPanel above the DrawControls that
 * drive it. The process ends when the window is closed.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DrawApp{
	/**
	 * Builds and packs the window without showing it.
	 */
	static Frame build(){
		Frame frame=new Frame("Mirror Draw");
		DrawPanel panel=new DrawPanel(400,300);
		// The panel must be exactly the size passed in, or mirrored copies land off-centre.
		panel.setPreferredSize(new Dimension(400,300));
		frame.add("Center",panel);
		frame.add("South",new DrawControls(panel));
		frame.pack();
		return frame;
	}
	public static void main(String[] args){
		Frame frame=build();
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
