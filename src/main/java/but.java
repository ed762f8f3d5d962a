/*
 * Marker that draws three images 50 px apart, centred across the canvas. From the 32nd think on,
 * the vertical step flips sign every fourth think, so the marker bobs.
 */
import java.awt.Graphics;
import java.awt.Image;

public class but extends Sprite {
	Image imgs[] = new Image[3];
	public cocean c;
	int flipTimer;
	
	public but(cocean c,int nump,int y) {
		super("but");
		this.c = c;
		imgs[0]=c.ip.getImage("joueur2g");
		imgs[1]=c.ip.getImage("fleche");
		imgs[2]=c.ip.getImage("joueur".concat(String.valueOf(nump))+"g");
		pasy=0.1f;
		flipTimer=30;
		
		setDimension(10,10);
		setPosition((c.last.width-imgs[0].getWidth(c))/2,y);
	}
	
	public void think() {
		if (flipTimer--<0) {
			pasy=-pasy;
			flipTimer=2;
		}
	}
	
	public void draw(Graphics g) {
		g.drawImage(imgs[0],pos.x-50,pos.y,c);
		g.drawImage(imgs[1],pos.x,pos.y,c);
		g.drawImage(imgs[2],pos.x+50,pos.y,c);
	}
}
