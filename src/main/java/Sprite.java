/*
 * Base type for animated objects. The float x and y hold the exact position, pos holds it
 * truncated to ints, and p is the collision rectangle built from a point and dim. Movement happens
 * in two steps. prepareMove puts the candidate point in next and moves p there, and move then
 * commits the step to x, y and pos. Between the two calls, touch tests where the sprite would
 * land.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Les sprites sont des objets animés.
 * @see SpriteCanvas3
 */

public abstract class Sprite {
	private String name;
	public boolean opaque=true;
	/**
	 * position réelle du sprite
	 */
	public float x=0.0f,y=0.0f;
	public float basex=0.0f,basey=0.0f,pasx=0.0f,pasy=0.0f;
	/**
	 * position arrondie en entier du sprite
	 */
	public Point pos=new Point(0,0),next=new Point(0,0);	
	public int idle=1;
	
	/**
	 * rectangle de collision du sprite
	 */
	public Rectangle p=new Rectangle();
	boolean bmove;
	/**
	 * poids du sprite 
	 */
	public  int poids;
	public Dimension dim=null;
	public int border=0;
	
	public Sprite(String name){
		this.name=name;
	}

	public void setPosition(int x,int y) {
		setPosition((float) x,(float) y);
	}
	
	public void setPosition(float x,float y) {
		this.x=x;
		this.y=y;
		// The int cast truncates toward zero, so both 3.9 and -0.5 become 3 and 0.
		pos.setLocation((int) x,(int) y);
		next.setLocation((int) x,(int) y);
		if (dim!=null) updateRectangle(pos,dim);
	}
	
	public void setDimension(Dimension dim) {
		// The rectangle is not rebuilt here. It only changes at the next setPosition, prepareMove
		// or move.
		this.dim = new Dimension(dim);
	}

	public void setDimension(int x,int y) {
		this.dim = new Dimension(x,y);
		updateRectangle(pos,dim);
	}

	public Dimension getDimension() {
		return dim;
	}

	public void init() {
	}
	
	public String getName() { 
		return name;
	}
	
	public boolean touch(Sprite st) {
		return p.intersects(st.p);
	}

	public void prepareMove(int step) {
		bmove=false;
		// With no step, bmove stays false and the next move() does nothing.
		if (pasx==0 && pasy==0) return;
 
		next.setLocation((int) (x+pasx),(int) (y+pasy));
		updateRectangle(next,dim);
		bmove=true;
	}
	
	public void move() {
		if (bmove) { 
			x+=pasx;
			y+=pasy;
			pos.setLocation(next);
			updateRectangle(pos,dim);
		}
	}

	public void updateRectangle(Point point,Dimension dim) {
		// The rectangle shrinks by border on each side. With pos (10,20), size 30x20 and border 2,
		// it is (12,22,26,16).
		p.setBounds(point.x+border,point.y+border,dim.width-border*2,dim.height-border*2);
	}
	
	public abstract void think();
	public abstract void draw(Graphics g);
	
	public String toString() {
		return (name + ", " + pos+ ", " + dim);
	}
}
