/*
 * Angel sprite animated by four frames, ange0 to ange3. decole places it and makes it rise until y
 * drops below 5. Frames change every sixth think, and on the 102nd think c.angeDisparait is
 * called.
 */
import java.awt.Graphics;
import java.awt.Image;

public class ange extends Sprite {
	Image imgs[] = new Image[4];
	public cocean c;
	int frameTimer,lifeTimer,imgIndex;
	
	public ange(cocean c) {
		super("ange");
		this.c = c;
		for (imgIndex=0;imgIndex<4;imgIndex++) 
			imgs[imgIndex]=c.ip.getImage("ange".concat(String.valueOf(imgIndex)));
		
		setDimension(imgs[0].getWidth(c),imgs[0].getHeight(c));
		pasx=0.0f;
		pasy=0.0f;
	}
	
	public void decole(int x,int y) {
		imgIndex=0;
		frameTimer=4;
		lifeTimer=100;
		setPosition(x,y);
		pasy=-0.5f;	
	}
		
	public void think() {
		if (lifeTimer--<0) c.angeDisparait();
		if (pos.y<5) pasy=0;
		if (frameTimer--<0) {
			frameTimer=4;
			imgIndex=(imgIndex+1)%4;
		}
	}
	
	public void draw(Graphics g) {
		g.drawImage(imgs[imgIndex],pos.x,pos.y,c);
	}
}
