// confection de la famille requin
public class requin extends apoisson {
	public requin(cocean pc){
		super(pc,100,2);
		pasy=0;
		border=8;
	}
	public void think(){
		center.setLocation(pos.x+dim.width/2,pos.y+dim.height/2);
		// Once removed, the shark does nothing more this frame.
		if(sortEcran()){c.removeRequin();return;}
		if(c.bdanse) return;
		if(c.h==null)return;
		if(touch(c.h)){ // avale le joueur
			// Turns left if its centre is right of the player's centre, otherwise right.
			pasx=0;pasy=0;idir=((center.x>c.h.center.x)?0:1); // tourné vers le joueur
			c.poissonAvaleJoueur();
		}
	}
}
