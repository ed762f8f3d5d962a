/*
 * Starfish enemy: rises from below the bottom edge to rest near the floor, waits a random time,
 * then may let go and climb while zig-zagging sideways, and it kills the player on contact. fuit
 * sends it off screen, up or down depending on the player's position. phase holds 0 appearing, 1
 * waiting, 2 climbing.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public class etoile extends Sprite {
	public cocean c;
	public int APPARAIT;
	public int ATTEND;
	public int MONTE;
	public int FUIT;

	Image img=null;

	Point center=new Point(); // centre

	protected int phase;

	int ywait;
	int ip;
	int iw;

	public etoile(cocean c) {
		super("etoile");
		this.c=c;
		img=c.ip.getImage("etoile");
		setDimension(img.getWidth(c),img.getHeight(c));
		border=4;
		apparait();
		// Resting height, 2 pixels above the bottom.
		ywait=c.last.height-dim.height-2;
	}

	public void apparait() {
		phase=0;
		setPosition(20+(int)((c.last.width-40)*Math.random() ),c.last.height);
		pasy=-1f;
		pasx=0f;
	}

	public void fuit() {
		pasx=0f;
		if(center.y<c.h.center.y)
			pasy=-4f;
		else
			pasy=4f;
	}

	public void think() {
		center.setLocation(pos.x+dim.width/2,pos.y+dim.height/2);

		// The pasy>0 test keeps a fresh star, which starts at y equal to the height while moving
		// up, from being removed at once.
		if(pos.y<-dim.height || (pos.y>c.last.height && pasy>0)) { // derriere ou devant
			c.removeEtoile();
			return;
		}

		if(c.bdanse) return;

		if(c.h==null) return;
		if(touch(c.h)) {
			pasx=0;
			pasy=0;
			c.poissonAvaleJoueur();
		}

		// 0 : apparait, 1 : attend, 2 : monte
		switch(phase) {
			case 0:
				if(pos.y<=ywait) {
					phase=1;
					iw=100+(int)(Math.random()*50);
					pasx=pasy=0;
				}
				break;
			case 1:
				// After the random wait, each call has a 0.4 chance to start climbing.
				if(iw--<0) {
					if(Math.random()<0.4f) {
						phase=2;
						pasy=-1;
						ip=-1;
						pasx=(Math.random()>0.5 ? 1:-1);
						c.sp2.play("decroche");
					}
				}
				break;
			case 2:
				if(ip--<0) { // change de sens
					pasx=-pasx;
					ip=4+(int)(Math.random()*4);
				}
				break;
		}
	}

	public void draw(Graphics g) {
		g.drawImage(img,pos.x,pos.y,c);
	}

}
