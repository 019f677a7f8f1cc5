/*
 * Lets the user draw with the mouse on an AWT panel: lines, single points, freehand strokes,
 * ovals, rectangle outlines, quarter arcs and rounded-rectangle outlines. Each shape can be
 * repeated as mirror images about the line x = AWIDTH/2, or about that line and y = AHEIGHT/2 as
 * well. mousePressed records a start point, mouseDragged moves a rubber-band end point or, for
 * freehand strokes, appends segments, and mouseReleased commits the shape. Each committed shape
 * goes into a Vector picked by its kind and by the mirror mode in force, and the current
 * foreground colour goes into a parallel Vector. paint redraws every list, copying each entry as
 * its list requires, and then draws the shape still being dragged from x1, y1, x2 and y2.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * The panel registers itself as its own mouse and motion listener, so all drawing state lives in
 * this one object and changes only through the mouse callbacks and the two mode setters.
 */
class DrawPanel extends Panel
    implements MouseListener, MouseMotionListener
{
    /**
     * Static, so every constructor call overwrites it for all instances. The mirror formulas in
     * paint reflect across this stored width and height, not the panel's current size.
     */
    public static int AWIDTH;
    public static int AHEIGHT;
    
    /**
     * Drawing modes chosen by setDrawMode. ARCS entries are painted as 90-degree arcs and
     * ROUNDRECTS entries as rounded-rectangle outlines.
     */
    public static final int LINES = 0;
    public static final int POINTS = 1;
    public static final int FREES = 2;
    public static final int CIRCLES = 3;
    public static final int RECTS =4;
    public static final int ARCS =5;
    public static final int ROUNDRECTS =6;
    /**
     * Read by all three mouse handlers and by paint on every event, so changing it mid-gesture
     * changes how the rest of that gesture is handled.
     */
    int mode = LINES;
    
    /**
     * Mirror modes: LEFT_RIGHT paints each shape twice (original plus horizontal flip), UPDOWN_L_R
     * four times (adding the vertical flip and the flip in both axes), NORMAL once.
     */
    public static final int LEFT_RIGHT = 0;
    public static final int UPDOWN_L_R = 1;
    public static final int NORMAL = 2;
    int mirrormode = LEFT_RIGHT;
    
    /**
     * Shape lists hold Rectangles used as point pairs: x,y is the start point and width,height is
     * the end point, both in panel coordinates; box shapes store their top-left corner first. A
     * width of -1 marks a single-point entry. Lists with no suffix hold LEFT_RIGHT shapes,
     * "normal" lists NORMAL shapes and "4d" lists UPDOWN_L_R shapes.
     */
    Vector lines = new Vector();		
    Vector linesnormal=new Vector();
    Vector lines4d=new Vector(); 

    /**
     * Colour lists run parallel to the shape lists. Entry i is the foreground colour when shape i
     * was stored, so every add to a shape list must be matched by one add to its colour list, or
     * paint pairs shapes with the wrong colours.
     */
    Vector colors = new Vector(); 
    Vector colorsnormal=new Vector();
    Vector colors4d=new Vector(); 

    /**
     * Oval bounding boxes per mirror mode. colorsc, colorscn and colorsc4d are their parallel
     * colour lists.
     */
    Vector circles =new Vector();
    Vector colorsc =new Vector();
    Vector circlesnormal=new Vector();
    Vector colorscn =new Vector();
    Vector circles4d=new Vector();
    Vector colorsc4d=new Vector();

    /**
     * Rectangle-outline boxes per mirror mode, with colour lists colorsr, colorsrn and colorsr4d.
     */
    Vector rects =new Vector();
    Vector colorsr =new Vector();
    Vector rectsnormal=new Vector();
    Vector colorsrn =new Vector();
    Vector rects4d=new Vector();
    Vector colorsr4d=new Vector();

    /**
     * Boxes painted as quarter arcs (start 45, extent 90), with colour lists colorscf, colorscfn
     * and colorscf4d.
     */
    Vector fcircles =new Vector();
    Vector colorscf =new Vector();
    Vector fcirclesnormal=new Vector();
    Vector colorscfn =new Vector();
    Vector fcircles4d=new Vector();
    Vector colorscf4d=new Vector();

    /**
     * Boxes painted as rounded-rectangle outlines with 45-pixel corner arcs, with colour lists
     * colorsrf, colorsrfn and colorsrf4d.
     */
    Vector frects =new Vector();
    Vector colorsrf =new Vector();
    Vector frectsnormal=new Vector();
    Vector colorsrfn =new Vector();
    Vector frects4d=new Vector();
    Vector colorsrf4d=new Vector();
    /**
     * Gesture state: x1,y1 is the anchor set on press (and advanced by freehand drags). x2,y2 is
     * the latest drag point. x2 == -1 tells paint there is no rubber-band preview to draw.
     */
    int x1, y1, x2, y2;
    
    /**
     * Stores the width and height into the shared statics that the mirror arithmetic uses. Pass
     * the panel's intended drawing size, or mirrored copies land off-centre.
     */
    public DrawPanel(int w,int h)
    {
        super();
        AWIDTH=w;
        AHEIGHT=h;
        setBackground(Color.white);
        addMouseMotionListener(this);
        addMouseListener(this);
    }    
    
    /**
     * Every case assigns the same value, so the switch only validates. Any value other than the
     * seven mode constants throws IllegalArgumentException and leaves the current mode unchanged.
     */
    public void setDrawMode(int mode)
    {
        switch (mode) {
            case LINES:
                this.mode = mode;
                break;
            case POINTS:
                this.mode = mode;
                break;
            case FREES:
                this.mode=mode;
                break;
            case CIRCLES:
                this.mode=mode;
                break;
            case RECTS:
                this.mode=mode;
                break;
            case ARCS:
                this.mode=mode;
                break;                
            case ROUNDRECTS:
                this.mode=mode;
                break;
            default:
                throw new IllegalArgumentException();
    	    }
    }

    /**
     * Validates the same way as setDrawMode: only LEFT_RIGHT, UPDOWN_L_R and NORMAL are accepted,
     * anything else throws and leaves mirrormode unchanged.
     */
    public void setMirrorMode(int mode)
    {
        switch (mode) {
        case LEFT_RIGHT:
            this.mirrormode = mode;
            break;
        case UPDOWN_L_R:
            this.mirrormode = mode;
            break;
        case NORMAL:
            this.mirrormode=mode;
            break;
        default:
            throw new IllegalArgumentException();
	    }
    }	
 
    /**
     * Updates the gesture while the button is held. The outer switch picks the lists by mirror
     * mode and the inner switch picks the behaviour by shape mode. The three branches differ only
     * in which lists freehand segments go to.
     */
    public void mouseDragged(MouseEvent evt)  
    {
        switch (mirrormode) {
        case  LEFT_RIGHT:
            // Consuming marks the event as handled for other listeners of the same event.
            evt.consume();
            switch (mode) {
            case LINES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            // Points are stored once on press, so dragging adds nothing.
            case POINTS:
                break;
            // Freehand: each drag event stores a segment from the previous anchor to the pointer
            // and then moves the anchor there. Example: press at (10,10) and drag through (12,11)
            // and (15,13), which stores (10,10)-(12,11) and (12,11)-(15,13), a connected stroke.
            case FREES:
                colors.addElement(getForeground());
                lines.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            // Box-shaped modes only move the end corner and repaint for the preview; the shape is
            // stored by mouseReleased.
            case CIRCLES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case RECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ARCS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ROUNDRECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            // Any other mode value is treated like a freehand drag.
            default:
                colors.addElement(getForeground());
                lines.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            }
            break;
        // Same flow as LEFT_RIGHT, but freehand segments go to the 4d lists and are painted four
        // times.
        case UPDOWN_L_R:
            evt.consume();
            switch (mode) {
            case LINES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case POINTS:
                break;
            case FREES:
                colors4d.addElement(getForeground());
                lines4d.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            case CIRCLES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case RECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ARCS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ROUNDRECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;                
            default:
                colors4d.addElement(getForeground());
                lines4d.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;  
            }
            break;
        // Same flow again, with freehand segments going to the normal lists and painted once.
        case NORMAL:
            evt.consume();
            switch (mode) {
            case LINES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case POINTS:
                break;
            case FREES:
                colorsnormal.addElement(getForeground());
                linesnormal.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            case CIRCLES:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case RECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ARCS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;
            case ROUNDRECTS:
                x2 = evt.getX();
                y2 = evt.getY();
                repaint();
                break;                  
            default:
                colorsnormal.addElement(getForeground());
                linesnormal.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;  
            }
            break;
        }
    }
    
    /**
     * Required by MouseMotionListener. Moving without a button held changes nothing, so the
     * preview only follows drags.
     */
    public void mouseMoved(MouseEvent evt)  {}

    /**
     * Starts a gesture: sets the anchor and clears the preview with x2 = -1, so nothing
     * rubber-bands until the first drag. Points are stored immediately. The mirror mode here
     * decides which lists the press writes to.
     */
    public void mousePressed(MouseEvent evt) 
    {
        switch (mirrormode) {
        case LEFT_RIGHT:
            evt.consume();
            switch (mode) {
            case LINES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            // A point is stored as a zero-length segment whose start and end are both the press
            // position, e.g. (30,40,30,40). Its width is not -1, so paint draws it as a line from
            // the point to itself, mirrored like any other segment.
            case POINTS:
                x1 = evt.getX();
                y1 = evt.getY();
                colors.addElement(getForeground());
                lines.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            case FREES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case CIRCLES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case RECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ARCS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ROUNDRECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;                
            // For any other mode value, stores a width/height of -1, which paint draws as a single
            // unmirrored point, and sets the anchor for later drag segments.
            default:
                colors.addElement(getForeground());
                lines.addElement(new Rectangle(evt.getX(),evt.getY(),-1,-1));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            }
            break;
        // Same handling as LEFT_RIGHT, with points stored in the 4d lists.
        case UPDOWN_L_R:
            evt.consume();
            switch (mode) {
            case LINES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case POINTS:
                x1 = evt.getX();
                y1 = evt.getY();
                colors4d.addElement(getForeground());
                lines4d.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            case FREES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case CIRCLES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case RECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ARCS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ROUNDRECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;                
            default:
                colors4d.addElement(getForeground());
                lines4d.addElement(new Rectangle(evt.getX(),evt.getY(),-1,-1));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            }
            break;
        // Same handling, with points stored in the normal lists.
        case NORMAL:
            evt.consume();
            switch (mode) {
            case LINES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case POINTS:
                x1 = evt.getX();
                y1 = evt.getY();
                colorsnormal.addElement(getForeground());
                linesnormal.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            case FREES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case CIRCLES:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case RECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ARCS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;
            case ROUNDRECTS:
                x1 = evt.getX();
                y1 = evt.getY();
                x2 = -1;
                break;                
            default:
                colorsnormal.addElement(getForeground());
                linesnormal.addElement(new Rectangle(evt.getX(),evt.getY(),-1,-1));
                x1 = evt.getX();
                y1 = evt.getY();
                repaint();
                break;
            }
            break;
        }
    }
    
    /**
     * Finishes a gesture: for lines and box shapes, stores anchor-to-release-point in the lists
     * for the current mirror mode, then clears the preview. Mode values outside the constants
     * match no case and only cause a repaint.
     */
    public void mouseReleased(MouseEvent evt) 
    {
        switch (mirrormode) {
        case LEFT_RIGHT:
            evt.consume();
            switch (mode) {
            // The stored end point is the release position, which may differ from the last drag
            // position in x2,y2.
            case LINES:
                colors.addElement(getForeground());
                lines.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            // Nothing to store: the point was stored on press.
            case POINTS:
                break;
            // The stroke's segments were all stored during the drag, so releasing only clears the
            // preview flag.
            case FREES:
                x2 = -1;
                break;
            // Stores the anchor and release point as opposite corners, top-left first; paint turns
            // them into a bounding box by subtracting start from end.
            case CIRCLES:
                colorsc.addElement(getForeground());
                circles.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case RECTS:
                colorsr.addElement(getForeground());
                rects.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ARCS:
                colorscf.addElement(getForeground());
                fcircles.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ROUNDRECTS:
                colorsrf.addElement(getForeground());
                frects.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
		    }
            // Repaints once after committing so the new shape appears and the rubber band (now x2
            // == -1) disappears.
            repaint();
            break;
        // Same commit logic into the 4d lists, which paint draws in all four quadrants.
        case UPDOWN_L_R:
            evt.consume();
            switch (mode) {
            case LINES:
                colors4d.addElement(getForeground());
                lines4d.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            case POINTS:
                break;
            case FREES:
                x2 = -1;
                break;
            case CIRCLES:
                colorsc4d.addElement(getForeground());
                circles4d.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case RECTS:
                colorsr4d.addElement(getForeground());
                rects4d.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ARCS:
                colorscf4d.addElement(getForeground());
                fcircles4d.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ROUNDRECTS:
                colorsrf4d.addElement(getForeground());
                frects4d.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;                
		    }
            repaint();
            break;
        // Same commit logic into the normal lists, drawn once without mirroring.
        case NORMAL:
            evt.consume();
            switch (mode) {
            case LINES:
                colorsnormal.addElement(getForeground());
                linesnormal.addElement(new Rectangle(x1,y1,evt.getX(),evt.getY()));
                x2 = -1;
                break;
            case POINTS:
                break;
            case FREES:
                x2 = -1;
                break;
            case CIRCLES:
                colorscn.addElement(getForeground());
                circlesnormal.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case RECTS:
                colorsrn.addElement(getForeground());
                rectsnormal.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ARCS:
                colorscfn.addElement(getForeground());
                fcirclesnormal.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;
            case ROUNDRECTS:
                colorsrfn.addElement(getForeground());
                frectsnormal.addElement(new Rectangle(Math.min(x1,evt.getX()),Math.min(y1,evt.getY()),Math.max(x1,evt.getX()),Math.max(y1,evt.getY())));
                x2 = -1;
                break;                
		    }
            repaint();
            break;
        }
    }
    
    /**
     * Required by MouseListener. Entering, leaving and clicking change no drawing state.
     */
    public void mouseEntered(MouseEvent evt)   {}
    public void mouseExited(MouseEvent evt)   {}
    public void mouseClicked(MouseEvent evt)  {}

    /**
     * Redraws everything from the stored lists on each call, in this order: rounded rectangles,
     * arcs, rectangles, ovals and lines (in each group NORMAL, then LEFT_RIGHT, then UPDOWN_L_R
     * lists), so later groups paint over earlier ones. The live preview is drawn last.
     */
    public void paint(Graphics g)
    {
        int  n; 
 
        // Box size is end minus start. Example: start (50,40) and end (150,100) give width 100 and
        // height 60. Release stores the top-left corner first, so sizes are never negative.
        n=frectsnormal.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)frectsnormal.elementAt(i);
            g.setColor((Color)colorsrfn.elementAt(i));
            // Width -1 is the single-point marker. That branch draws one zero-size shape at the
            // start point and is not mirrored.
            if(t.width!=-1){
                g.drawRoundRect(t.x,t.y,t.width-t.x,t.height
                                -t.y,45,45);
            }
            else
                g.drawRoundRect(t.x, t.y, 0, 0,45,45);
        }
        
        n=frects.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)frects.elementAt(i);
            g.setColor((Color)colorsrf.elementAt(i));
            if(t.width!=-1){
                g.drawRoundRect(t.x,t.y,t.width-t.x,t.height
                                -t.y,45,45);
                // Horizontal mirror of a box: its left edge moves to AWIDTH - x - w. Example: with
                // AWIDTH 400, a box from x 50 to 150 (w 100) is copied to 400 - 50 - 100 = 250,
                // spanning 250 to 350, the reflection of 50 to 150.
                g.drawRoundRect(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                                -t.y,45,45);
            }
            else
                g.drawRoundRect(t.x, t.y, 0, 0,45,45);
        }
            
        // 4d entries are drawn four times: original, flipped top-to-bottom, flipped left-to-right,
        // and flipped both ways.
        n=frects4d.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)frects4d.elementAt(i);
            g.setColor((Color)colorsrf4d.elementAt(i));
            if(t.width!=-1){
                g.drawRoundRect(t.x,t.y,t.width-t.x,t.height
                                -t.y,45,45);    
                // Vertical mirror uses the same rule on y. Example: with AHEIGHT 300, a box at y
                // 40 with height 60 is copied to 300 - 40 - 60 = 200, spanning 200 to 260.
                g.drawRoundRect(t.x,AHEIGHT-t.y-(t.height-t.y),t.width-t.x,t.height
                                -t.y,45,45);
                g.drawRoundRect(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                                -t.y,45,45);
                g.drawRoundRect(AWIDTH-t.x-(t.width-t.x),AHEIGHT-t.y-(t.height-t.y),
                                t.width-t.x,t.height
                                -t.y,45,45);
            }
            else
                g.drawRoundRect(t.x, t.y, 0, 0,45,45);
        }

        n=fcirclesnormal.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)fcirclesnormal.elementAt(i);
            g.setColor((Color)colorscfn.elementAt(i));
            if(t.width!=-1){
                // Draws the arc from 45 to 135 degrees, the top quarter of the oval that fits the
                // box.
                g.drawArc(t.x,t.y,t.width-t.x,t.height
                          -t.y,45,90);
            }
            else
                g.drawArc(t.x, t.y, 0, 0,45,90);
        }
            
        n=fcircles.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)fcircles.elementAt(i);
            g.setColor((Color)colorscf.elementAt(i));
            if(t.width!=-1){
                g.drawArc(t.x,t.y,t.width-t.x,t.height
                          -t.y,45,90);
                // The left-right copy keeps the same angles, since the top quarter is symmetric
                // about the box's vertical centre.
                g.drawArc(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                          -t.y,45,90);
            }
            else
                g.drawArc(t.x, t.y, 0, 0,45,90);
        }

        n=fcircles4d.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)fcircles4d.elementAt(i);
            g.setColor((Color)colorscf4d.elementAt(i));
            if(t.width!=-1){
                g.drawArc(t.x,t.y,t.width-t.x,t.height
                          -t.y,45,90);    
                // Angles -45 and -90 run clockwise from -45 to -135 degrees, the bottom quarter.
                // That is the top quarter reflected top-to-bottom, matching the flipped box
                // position.
                g.drawArc(t.x,AHEIGHT-t.y-(t.height-t.y),t.width-t.x,t.height
                          -t.y,-45,-90);
                g.drawArc(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                          -t.y,45,90);
                g.drawArc(AWIDTH-t.x-(t.width-t.x),AHEIGHT-t.y-(t.height-t.y)
                          ,t.width-t.x,t.height
                          -t.y,-45,-90);
            }
            else
                g.drawArc(t.x, t.y, 0, 0,45,90);
        }

        // Plain rectangle outlines, one copy each, sized end minus start like the rounded boxes.
        n=rectsnormal.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)rectsnormal.elementAt(i);
            g.setColor((Color)colorsrn.elementAt(i));
            if(t.width!=-1){
                g.drawRect(t.x,t.y,t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawRect(t.x, t.y, 0, 0);
        }
 
        // Two copies per entry: original and the horizontal mirror at AWIDTH - x - w.
        n=rects.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)rects.elementAt(i);
            g.setColor((Color)colorsr.elementAt(i));
            if(t.width!=-1){
                g.drawRect(t.x,t.y,t.width-t.x,t.height
                           -t.y);
                g.drawRect(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawRect(t.x, t.y, 0, 0);
        }
 
        // Four copies per entry, using the same edge formulas as the 4d rounded rectangles.
        n=rects4d.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)rects4d.elementAt(i);
            g.setColor((Color)colorsr4d.elementAt(i));
            if(t.width!=-1){
                g.drawRect(t.x,t.y,t.width-t.x,t.height
                           -t.y);
                g.drawRect(t.x,AHEIGHT-t.y-(t.height-t.y),t.width-t.x,t.height
                           -t.y);
                g.drawRect(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                           -t.y);
                g.drawRect(AWIDTH-t.x-(t.width-t.x),AHEIGHT-t.y-(t.height-t.y),
                           t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawRect(t.x, t.y, 0, 0);
        }
 
        // Ovals inscribed in the start-to-end box, one copy each.
        n=circlesnormal.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)circlesnormal.elementAt(i);
            g.setColor((Color)colorscn.elementAt(i));
            if(t.width!=-1){
                g.drawOval(t.x,t.y,t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawOval(t.x, t.y, 0, 0);
        }

        // Original oval plus its left-right mirror; the box formula is unchanged because an oval
        // is symmetric within its box.
        n=circles.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)circles.elementAt(i);
            g.setColor((Color)colorsc.elementAt(i));
            if(t.width!=-1){
                g.drawOval(t.x,t.y,t.width-t.x,t.height
                           -t.y);
                g.drawOval(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawOval(t.x, t.y, 0, 0);
        }

        // Four oval copies; no angle change is needed for the vertical flips, unlike the arcs.
        n=circles4d.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)circles4d.elementAt(i);
            g.setColor((Color)colorsc4d.elementAt(i));
            if(t.width!=-1){
                g.drawOval(t.x,t.y,t.width-t.x,t.height
                           -t.y);
                g.drawOval(t.x,AHEIGHT-t.y-(t.height-t.y),t.width-t.x,t.height
                           -t.y);
                g.drawOval(AWIDTH-t.x-(t.width-t.x),t.y,t.width-t.x,t.height
                           -t.y);
                g.drawOval(AWIDTH-t.x-(t.width-t.x),AHEIGHT-t.y-(t.height-t.y),
                           t.width-t.x,t.height
                           -t.y);
            }
            else
                g.drawOval(t.x, t.y, 0, 0);
        }
        
        // Line entries are drawn straight from their two stored points, with no subtraction,
        // because width and height hold the end point itself.
        n=linesnormal.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)linesnormal.elementAt(i);
            g.setColor((Color)colorsnormal.elementAt(i));  
            // Width -1 marks a single point, drawn as a one-point line at the start.
            if(t.width!=-1){
                g.drawLine(t.x, t.y, t.width , t.height);
            }
            else
                g.drawLine(t.x,t.y,t.x, t.y);
        }

        n = lines.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)lines.elementAt(i);
            g.setColor((Color)colors.elementAt(i));  
            if(t.width!=-1){
                g.drawLine(t.x, t.y, t.width , t.height);
                // Each endpoint's x is reflected separately to AWIDTH - x. Example: with AWIDTH
                // 400, a line from x 30 to 100 is copied from 370 to 300.
                g.drawLine(AWIDTH-t.x, t.y, 
                           AWIDTH-t.width , t.height);
            }
            else
                g.drawLine(t.x,t.y,t.x, t.y);
        }

        n = lines4d.size();
        g.setColor(getForeground());
        for(int i=0;i<n;i++){
            Rectangle t=(Rectangle)lines4d.elementAt(i);
            g.setColor((Color)colors4d.elementAt(i));  
            if(t.width!=-1){
                g.drawLine(t.x, t.y, t.width , t.height);
                // The vertical flip reflects each y to AHEIGHT - y, with x unchanged. Example:
                // with AHEIGHT 300, y 20 becomes 280.
                g.drawLine(t.x, AHEIGHT-t.y, 
                           t.width , AHEIGHT-t.height);
                g.drawLine(AWIDTH-t.x, t.y, 
                           AWIDTH-t.width , t.height);
                // Both coordinates reflected: the copy in the diagonally opposite quadrant.
                g.drawLine(AWIDTH-t.x, AHEIGHT-t.y, 
                           AWIDTH-t.width , AHEIGHT-t.height);
            }
            else
                g.drawLine(t.x,t.y,t.x, t.y);
        }

        // Rubber-band preview of the gesture in progress, in the current foreground colour and
        // copied according to the current mirror mode. It is never stored, so the next repaint
        // after release drops it.
        if (mode == LINES)
            {
                g.setColor(getForeground());
                // x2 is -1 after press and after release, so the preview is skipped between
                // gestures and before the first drag.
                if (x2 != -1)
                    {
                        g.drawLine(x1, y1, x2, y2);
                        // NORMAL matches neither branch, so only the original preview line is
                        // drawn.
                        if(mirrormode==LEFT_RIGHT)
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                        if(mirrormode==UPDOWN_L_R){
                            g.drawLine(x1,AHEIGHT-y1,x2,AHEIGHT-y2);
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                            g.drawLine(AWIDTH-x1,AHEIGHT-y1,AWIDTH-x2,AHEIGHT-y2);
                        }
                    }
            }
       
        // Same line preview as LINES, using the anchor and x2,y2.
        if (mode == POINTS)
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawLine(x1, y1, x2, y2);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                        if(mirrormode==UPDOWN_L_R){
                            g.drawLine(x1,AHEIGHT-y1,x2,AHEIGHT-y2);
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                            g.drawLine(AWIDTH-x1,AHEIGHT-y1,AWIDTH-x2,AHEIGHT-y2);
                        }
                    }
            }
       
        // Same line preview as LINES; freehand segments already stored are drawn by the list loops
        // above.
        if (mode == FREES)
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawLine(x1, y1, x2, y2);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                        if(mirrormode==UPDOWN_L_R){
                            g.drawLine(x1,AHEIGHT-y1,x2,AHEIGHT-y2);
                            g.drawLine(AWIDTH-x1,y1,AWIDTH-x2,y2);
                            g.drawLine(AWIDTH-x1,AHEIGHT-y1,AWIDTH-x2,AHEIGHT-y2);
                        }
                    }
            }

        // Box previews use the box's top-left corner and size, as release stores it, so the
        // preview matches what release stores when the release point equals the last drag point.
        int bx = Math.min(x1, x2), by = Math.min(y1, y2), bw = Math.abs(x2 - x1), bh = Math.abs(y2 - y1);
        if (mode == CIRCLES)
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawOval(bx, by, bw,bh);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawOval(AWIDTH-bx-bw,by,bw,bh);
                        if(mirrormode==UPDOWN_L_R)
                            {
                                g.drawOval(bx,AHEIGHT-by-bh,bw,bh);
                                g.drawOval(AWIDTH-bx-bw,by,bw,bh);
                                g.drawOval(AWIDTH-bx-bw,AHEIGHT-by-bh,bw,bh);
                            }
                    }
            }
        
        // Rectangle preview, mirrored with the left-edge formula AWIDTH - bx - bw.
        if (mode == RECTS)
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawRect(bx, by, bw,bh);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawRect(AWIDTH-bx-bw,by,bw,bh);
                        if(mirrormode==UPDOWN_L_R)
                            {
                                g.drawRect(bx,AHEIGHT-by-bh,bw,bh);
                                g.drawRect(AWIDTH-bx-bw,by,bw,bh);
                                g.drawRect(AWIDTH-bx-bw,AHEIGHT-by-bh,bw,bh);
                            }
                    }
            }

        // Arc preview: the top quarter for the original and left-right copy, the bottom quarter
        // (-45, -90) for copies flipped top-to-bottom, matching the stored 4d arcs.
        if (mode == ARCS)        
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawArc(bx, by, bw,bh,45,90);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawArc(AWIDTH-bx-bw,by,bw,bh,45,90);
                        if(mirrormode==UPDOWN_L_R)
                            {
                                g.drawArc(bx,AHEIGHT-by-bh,bw,bh,-45,-90);
                                g.drawArc(AWIDTH-bx-bw,by,bw,bh,45,90);
                                g.drawArc(AWIDTH-bx-bw,AHEIGHT-by-bh,bw,bh,-45,-90);
                            }
                    }     
            }
        
        // Rounded-rectangle preview with the same 45-pixel corners as the stored entries.
        if (mode ==  ROUNDRECTS)
            {
                g.setColor(getForeground());
                if (x2 != -1)
                    {
                        g.drawRoundRect(bx, by, bw,bh,45,45);
                        if(mirrormode==LEFT_RIGHT)
                            g.drawRoundRect(AWIDTH-bx-bw,by,bw,bh,45,45);
                        if(mirrormode==UPDOWN_L_R)
                            {
                                g.drawRoundRect(bx,AHEIGHT-by-bh,bw,bh,45,45);
                                g.drawRoundRect(AWIDTH-bx-bw,by,bw,bh,45,45);
                                g.drawRoundRect(AWIDTH-bx-bw,AHEIGHT-by-bh,bw,bh,45,45);
                            }
                    }
            }     
    }
}
