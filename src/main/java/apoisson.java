/**
 * Sprite poisson qui traverse l'écran horizontalement
 */
public class apoisson extends poisson {
	int maxpasx=4;
	int montedescend,descendCount;
	boolean bfuite=false;
	float expasy;
	
	public apoisson(cocean c,int psize) {
		super(c,"poisson",psize);
		definitDepart();
		montedescend=10+(int) (Math.random()*5);
		descendCount=montedescend;

		// Above level 5, half of these fish also get a random vertical speed from 0 up to level/5.
		if (c.level>5 && Math.random()>0.5f) pasy=(float) (Math.random()*c.level/5);
		bfuite=false;
	}	

	public apoisson(cocean c,int psize,int maxpasx) {
		super(c,"poisson",psize);
		this.maxpasx=maxpasx;
		definitDepart();
	}	
	
	public void definitDepart() {
		pos.y=this.limh+(int) (Math.random()*(this.limb-this.limh));
		if (Math.random()>0.5f) {
			idir=0;
			// The speed is 1 plus a random part below 1+level/2.5, capped at maxpasx. At level 5
			// it falls between 1 and 4.
			pasx=-(float) (Math.random()*(1+c.level/2.5)+1);
			if (pasx<-maxpasx) pasx=-maxpasx;
			// The fish starts just outside the edge it swims away from, and the limits are set so
			// that it leaves at the far edge.
			setPosition(c.last.width,pos.y);
		}
		else {
			idir=1;
			pasx=(float) (Math.random()*(1+c.level/2.5)+1);
			if (pasx>maxpasx) pasx=maxpasx;
			setPosition(-dim.width,pos.y);
		}
		limd=c.last.width;
		limg=-dim.width;
	}
	
	public void fuit() {
			pasy=0;
			if (center.x<c.h.center.x) {
				pasx=-4f;
				idir=0;
			}
			else  {
				pasx=4f;
				idir=1;
			}
	}
	public boolean sortEcran() {
		// The vertical direction reverses when descendCount runs out while not fleeing, or when
		// the fish passes limh or limb moving outward. A fleeing fish first gets its saved speed
		// back.
		if (pasy!=0 && (descendCount--<0 && !bfuite || pos.y<limh && pasy<0 || pos.y>limb && pasy>0)) { 
			descendCount=montedescend;
			if (bfuite) {
				bfuite=false;
				pasy=expasy;
			}
			pasy=-pasy;
		}
		if (pasx<0) {
 			if (pos.x<limg) return true;
		}
		else 
			if (pos.x>limd) return true;
 		return false;
	}

	public void think() {
		super.think();
		if (sortEcran()) {
			c.removePoisson(this);
			return;
		}
		// During the dance only the exit test above runs.
		if (c.bdanse) return;
		
		if (c.r!=null) {
			if (touch(c.r)) c.requinAvalePoisson(this);
			// Within 100 px horizontally and 40 px vertically of the shark, the fish heads
			// vertically away from it. Its old speed is kept in expasy.
			if (!bfuite && Math.abs(center.x-c.r.center.x)<100 &&  Math.abs(center.y-c.r.center.y)<40) {
				expasy=pasy;
					if (center.y>c.r.center.y && pasy<=0) pasy=pasy==0?1:Math.abs(pasy);
					if (center.y<c.r.center.y && pasy>=0) pasy=pasy==0?-1:-Math.abs(pasy);
				bfuite=true;
			}
		}
		else 
			if (bfuite) {
				bfuite=false;
				pasy=expasy;
			}
			
			
		// Only fish with psize below 7 can be eaten by the starfish.
		if (c.etoiledemer!=null && psize<7) if (touch(c.etoiledemer)) c.etoileAvalePoisson(this);

		if (c.h==null) return;
		if (touch(c.h)) {
			// A fish bigger than the player stops, turns to face the player and eats it. Otherwise
			// the player eats the fish.
			if (psize>c.h.getPSize()) {
				pasx=0;
				pasy=0;
				idir=center.x>c.h.center.x?0:1;
				c.poissonAvaleJoueur();
			}
			else {
				c.joueurAvalePoisson(this);
			}
			return;
		}
		// The danger image is set only once, from a bigger fish closer than 50 px on both axes.
		if (c.h.imgdanger==null && psize>c.h.getPSize() && Math.abs(center.x-c.h.center.x)<50 && Math.abs(center.y-c.h.center.y)<50) {
			c.h.setDanger(imgs[0]);
		}
	}
}
