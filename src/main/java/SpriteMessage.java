/*
 * Text sprite drawn on a SpriteCanvas3. Each think counts down count, and at zero it notifies its
 * listeners with idm, then removes itself from the canvas by name. While blinking, the colour
 * steps through the gray palette. The font, the size and the final position are worked out on the
 * first draw after setMessage. An x of -1 means the text is centred in 24-point bold.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class SpriteMessage extends Sprite {
	protected SpriteCanvas3 c;
	protected String msg;
	protected Font f=null;
	protected int count,idm;
	protected Color colors[] = {Color.darkGray, Color.gray,Color.lightGray,Color.white, Color.lightGray,Color.gray};
	private int colorIndex;
	private Vector listeners = new Vector();
	protected boolean blink=true;
	private Color currentColor=colors[0];
		
	public SpriteMessage(SpriteCanvas3 c) {
		// Removal goes by name, and the random suffix makes names differ between messages.
		super("msg".concat(String.valueOf(c.idle)+String.valueOf(Math.random()*10000)));
		this.c = c;
	}
	
	public SpriteMessage(SpriteCanvas3 c,int number,String msg,int x,int y,int id,SpriteMessageListener l) {
		this(c);
		setMessage(number,msg,x,y,id);
		if (l!=null) addMessageListener(l);
	}
	
	public SpriteMessage(SpriteCanvas3 c,int number,String msg,int x,int y,int id) {
		this(c,number,msg,x,y,id,null);
	}
	
	public void setMessage(int number,String msg,int x,int y,int id) {
		this.msg = msg;
		this.count=number;
		this.idm=id;
		// Clearing the font makes the next draw measure and place the text again.
		this.f=null;
		setPosition(x,y);
		colorIndex=0;
	}
	
	public void setColorFixe(Color color) {
		blink=false;
		currentColor=color;
	}
	
	public void setBlink(boolean blink) {
		colorIndex=0;
		this.blink=blink;
	}
	
		
	public void think() {
		// The colour advances only when the canvas idle counter is even. After the sixth colour it
		// wraps back to darkGray.
		if (blink && c.idle%2==0) {
			colorIndex=(colorIndex+1)%colors.length;
			currentColor=colors[colorIndex];
		}
		if (count>0) count--;
		// A count of 3 removes the message on the third think, and 0 removes it on the first. A
		// negative count is never decremented, so that message is never removed.
		if (count==0) {
			notifyMessageListener();
			c.removeSprite(getName());
		}
	}
	
	public void addMessageListener(SpriteMessageListener l) {
		// Adding the same listener twice has no effect.
		if (listeners.indexOf(l)==-1) listeners.addElement(l);
	}
   
	public void removeMessageListener(SpriteMessageListener l) {
		if (listeners.indexOf(l)!=-1) listeners.removeElement(l);
	}
	
	public void notifyMessageListener() {
		Enumeration e = listeners.elements();
		while (e.hasMoreElements()){
		    ((SpriteMessageListener)e.nextElement()).messageRemoved(this,idm);
		}
	}
	   
	public void draw(Graphics g) {
		if (f==null) {
			f=pos.x==-1?new Font("Arial",Font.BOLD,24):new Font("Arial",Font.PLAIN,12); 
		 	g.setFont(f);
		 	FontMetrics fm = c.gOff.getFontMetrics();
			setDimension(fm.stringWidth(msg),fm.getHeight());
			// The given y is taken as the vertical centre. With x=-1 on a 400-wide canvas and text
			// 100 wide, x becomes 150. Because f is now set, this runs only once.
			setPosition(pos.x==-1?(c.last.width-dim.width)/2:pos.x,pos.y-dim.height/2);
		}
		g.setColor(currentColor);
		g.setFont(f);
		g.drawString(msg,pos.x,pos.y);
	}
}
