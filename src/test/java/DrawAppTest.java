/*
 * Drives the window that DrawApp builds with the events its widgets send, and checks the pixels
 * that the panel paints into an image.
 */
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawAppTest{
	Frame frame;
	DrawPanel panel;
	DrawControls controls;

	@Before
	public void build(){
		frame=DrawApp.build();
		// Frame uses a BorderLayout, and build adds the panel first and the controls second, so
		// the components are indexed in that order.
		panel=(DrawPanel)frame.getComponent(0);
		controls=(DrawControls)frame.getComponent(1);
	}
	@After
	public void dispose(){
		// Each test builds a new frame, so each one is disposed to release its native resources.
		frame.dispose();
	}

	void mouse(int id,int x,int y){
		// A drag event carries NOBUTTON because it reports no button change. The held left button
		// still shows in the BUTTON1_DOWN_MASK modifier.
		panel.dispatchEvent(new MouseEvent(panel,id,0,InputEvent.BUTTON1_DOWN_MASK,x,y,1,false,
			id==MouseEvent.MOUSE_DRAGGED?MouseEvent.NOBUTTON:MouseEvent.BUTTON1));
	}
	/**
	 * Only one intermediate drag event is sent, so the release point is also the last previewed
	 * point.
	 */
	void drag(int x1,int y1,int x2,int y2){
		mouse(MouseEvent.MOUSE_PRESSED,x1,y1);
		mouse(MouseEvent.MOUSE_DRAGGED,x2,y2);
		mouse(MouseEvent.MOUSE_RELEASED,x2,y2);
	}
	Choice menu(String side){
		// The menus are found by their BorderLayout constraint. The tests use West for the shape
		// menu and East for the mirror menu.
		return (Choice)((java.awt.BorderLayout)controls.getLayout()).getLayoutComponent(side);
	}
	void pick(String side,String item){
		menu(side).select(item);
		// Choice.select changes the selection without notifying item listeners, so the ItemEvent
		// is dispatched by hand.
		menu(side).dispatchEvent(new ItemEvent(menu(side),ItemEvent.ITEM_STATE_CHANGED,item,ItemEvent.SELECTED));
	}
	/**
	 * Checkboxes are told apart only by their foreground colour. When no checkbox matches, an
	 * AssertionError naming the colour is thrown.
	 */
	Checkbox box(Color color){
		for(Component c:controls.cbg.getComponents())
			if(c instanceof Checkbox && c.getForeground().equals(color))
				return (Checkbox)c;
		throw new AssertionError(color);
	}
	/**
	 * The frame is never shown, so paint is called directly on an image of the panel's size. The
	 * background is filled first because paint does not clear it.
	 */
	BufferedImage render(){
		BufferedImage img=new BufferedImage(400,300,BufferedImage.TYPE_INT_RGB);
		Graphics g=img.getGraphics();
		g.setColor(panel.getBackground());
		g.fillRect(0,0,400,300);
		panel.paint(g);
		return img;
	}
	static void assertPixel(BufferedImage img,Color color,int x,int y){
		// Color.getRGB on an opaque colour and a TYPE_INT_RGB image pixel both carry full alpha,
		// so their packed ints compare equal.
		assertEquals("pixel "+x+","+y,color.getRGB(),img.getRGB(x,y));
	}

	@Test
	public void startShowsWhiteCanvasAboveControlsWithBlackPicked(){
		assertEquals(400,panel.getWidth());
		assertEquals(300,panel.getHeight());
		assertEquals(Color.white,panel.getBackground());
		assertTrue(controls.getY()>=panel.getHeight());
		assertTrue(((java.awt.BorderLayout)controls.getLayout()).getLayoutComponent("North") instanceof Label);
		assertEquals("Lines",menu("West").getSelectedItem());
		assertEquals("Left_Right",menu("East").getSelectedItem());
		int boxes=0;
		for(Component c:controls.cbg.getComponents())
			if(c instanceof Checkbox)
				boxes++;
		assertEquals(6,boxes);
		assertTrue(box(Color.black).getState());
		assertEquals(Color.black,panel.getForeground());
	}

	@Test
	public void lineDragShowsPreviewThenStoresLineToRelease(){
		mouse(MouseEvent.MOUSE_PRESSED,30,50);
		mouse(MouseEvent.MOUSE_DRAGGED,100,50);
		BufferedImage held=render();
		// The preview midpoint of (30,50) to (100,50) is (65,50), and its mirrored copy is at 400
		// - 65 = 335.
		assertPixel(held,Color.black,65,50);
		assertPixel(held,Color.black,335,50);
		mouse(MouseEvent.MOUSE_RELEASED,100,80);
		BufferedImage done=render();
		// The stored line ends at the release point (100,80). Its midpoint moves to (65,65), and
		// (65,50) is cleared.
		assertPixel(done,Color.white,65,50);
		assertPixel(done,Color.black,65,65);
		assertPixel(done,Color.black,335,65);
	}

	@Test
	public void eachShapeMenuAddsItsShapeAndEarlierShapesStay(){
		pick("West","Points");
		drag(20,20,30,20);
		pick("West","Frees");
		mouse(MouseEvent.MOUSE_PRESSED,40,20);
		mouse(MouseEvent.MOUSE_DRAGGED,50,30);
		mouse(MouseEvent.MOUSE_DRAGGED,60,20);
		mouse(MouseEvent.MOUSE_RELEASED,60,20);
		pick("West","Circles");
		drag(20,60,60,100);
		pick("West","Rects");
		drag(80,60,120,100);
		pick("West","DrawArcs");
		drag(20,120,60,160);
		pick("West","RoundRects");
		drag(80,120,160,180);
		BufferedImage img=render();
		assertPixel(img,Color.black,20,20);
		// Points marks only the pressed pixel, so nothing lies between 20 and 30.
		assertPixel(img,Color.white,25,20);
		assertPixel(img,Color.black,45,25);
		assertPixel(img,Color.black,55,25);
		assertPixel(img,Color.black,40,60);
		assertPixel(img,Color.white,40,80);
		// The circle's box is (20,60) to (60,100). Its top edge at x 40 is inked, while its centre
		// and its corner stay white.
		assertPixel(img,Color.white,20,60);
		assertPixel(img,Color.black,80,60);
		assertPixel(img,Color.black,80,80);
		assertPixel(img,Color.white,100,80);
		assertPixel(img,Color.black,40,120);
		// The arc covers the top of its box but not its bottom.
		assertPixel(img,Color.white,40,160);
		assertPixel(img,Color.black,120,120);
		// The rounded corner leaves the box's corner pixel (80,120) white.
		assertPixel(img,Color.white,80,120);
	}

	@Test
	public void boxDraggedUpAndLeftIsDrawnFromItsTopLeftCorner(){
		pick("West","Rects");
		// Dragging from (150,100) to (50,40) must yield a box from x 50 to 150 and y 40 to 100.
		// (50,70) lies on its left edge, and the mirrored left edge is at 400 - 50 = 350.
		mouse(MouseEvent.MOUSE_PRESSED,150,100);
		mouse(MouseEvent.MOUSE_DRAGGED,50,40);
		BufferedImage held=render();
		assertPixel(held,Color.black,50,70);
		assertPixel(held,Color.black,350,70);
		mouse(MouseEvent.MOUSE_RELEASED,50,40);
		BufferedImage done=render();
		assertPixel(done,Color.black,50,70);
		assertPixel(done,Color.black,100,100);
		assertPixel(done,Color.black,350,70);
		assertPixel(done,Color.white,100,70);
	}

	@Test
	public void mirrorMenuPicksTheCopies(){
		drag(30,50,100,50);
		pick("East","UpDown_L_R");
		pick("West","DrawArcs");
		drag(20,100,60,140);
		pick("East","Normal");
		pick("West","Circles");
		drag(150,130,190,170);
		BufferedImage img=render();
		// Left_Right: each x reflected to 400 - x, y kept.
		assertPixel(img,Color.black,335,50);
		// Under Left_Right, nothing appears at the top-to-bottom reflection 300 - 50 = 250.
		assertPixel(img,Color.white,65,250);
		// UpDown_L_R: the box moves to 300 - 100 - 40 = 160 and 400 - 20 - 40 = 340, and copies
		// flipped top-to-bottom show the bottom quarter.
		assertPixel(img,Color.black,40,100);
		assertPixel(img,Color.black,40,200);
		assertPixel(img,Color.white,40,160);
		assertPixel(img,Color.black,360,100);
		assertPixel(img,Color.black,360,200);
		// Normal: no copy at 210 to 250.
		assertPixel(img,Color.black,170,130);
		assertPixel(img,Color.white,230,130);
	}

	@Test
	public void colourBoxColoursLaterShapesOnly(){
		drag(20,20,100,20);
		// The item is null because these checkboxes are identified by the event source.
		box(Color.red).dispatchEvent(new ItemEvent(box(Color.red),ItemEvent.ITEM_STATE_CHANGED,null,ItemEvent.SELECTED));
		drag(20,40,100,40);
		box(Color.orange).dispatchEvent(new ItemEvent(box(Color.orange),ItemEvent.ITEM_STATE_CHANGED,null,ItemEvent.SELECTED));
		drag(20,60,100,60);
		BufferedImage img=render();
		// The colour change leaves the first line black.
		assertPixel(img,Color.black,60,20);
		assertPixel(img,Color.red,60,40);
		assertPixel(img,Color.orange,60,60);
	}

	@Test
	public void invalidModesAreRefusedAndTheModeInForceStays(){
		pick("West","Rects");
		pick("East","Normal");
		// Each value must throw IllegalArgumentException; if a call returns normally, the test
		// fails.
		for(int bad:new int[]{-1,7}){
			try{
				panel.setDrawMode(bad);
				fail("draw mode "+bad);
			}catch(IllegalArgumentException e){
			}
		}
		for(int bad:new int[]{-1,3}){
			try{
				panel.setMirrorMode(bad);
				fail("mirror mode "+bad);
			}catch(IllegalArgumentException e){
			}
		}
		drag(20,20,60,60);
		BufferedImage img=render();
		// The refused calls left Rects and Normal in force, so the box's left edge is drawn and no
		// mirrored copy appears at 400 - 20.
		assertPixel(img,Color.black,20,40);
		assertPixel(img,Color.white,380,40);
	}
}
