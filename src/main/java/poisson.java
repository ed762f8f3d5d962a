/*
 * Base for fish sprites that pick a left- or right-facing image from prefix, size and direction,
 * keeping a center point and screen limits for subclass movement and collisions.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public abstract class poisson extends Sprite{
	protected int psize;
	public cocean c;
	public String prefix;
	Image[] imgs=new Image[2];
	int idir; // 0: gauche, 1: droite
	public int DIR_GAUCHE,DIR_DROITE;
	public poisson(cocean pc,String pPrefix,int pPsize){
		// The shared counter in the ocean rises per fish, giving each a distinct name.
		super(pPrefix+pc.id++);
		c=pc;prefix=pPrefix;psize=pPsize;
		idir=0;
		// Must precede the bottom limit, which uses the dimension it sets.
		setImages();
		limh=5;limb=pc.last.height-10-dim.height;
		// pour isHit 1 pixel en dessous inclus
		border=1;
	}
	Point center=new Point();
	int limd,limg;
	public void setImages(){
		// Rerun after psize changes so the size follows the new images.
		imgs[0]=c.ip.getImage(prefix+psize+"g");
		imgs[1]=c.ip.getImage(prefix+psize+"d");
		setDimension(imgs[0].getWidth(c),imgs[0].getHeight(c));
	}
	public int getPSize(){return psize;}
	public void think(){
		center.setLocation(pos.x+dim.width/2,pos.y+dim.height/2);
	}
	public void draw(Graphics g){
		g.drawImage(imgs[idir],pos.x,pos.y,c);
	}
	int limh,limb;
}
