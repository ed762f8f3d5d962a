/*
 * Runs the game board, a sprite canvas that spawns fish, a shark and a starfish, keeps lives and
 * score, and steers the player sprite with the arrow keys. setLevel derives the level's timings
 * and goal size and fills the poissons pool of fish sizes, then shows a level message; removing a
 * message with code 1 calls initSprites, which places the player and sets the spawn deadlines that
 * onBeforeSprites checks against the idle counter. Sprites call the Avale methods when something
 * is eaten: reaching gsize starts the end dance and then levelFinished, while losing the player
 * runs the angel and then angeDisparait. Many fields are public because sprite classes read and
 * change them directly.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

public class cocean extends SpriteCanvas3 implements KeyListener,  SpriteMessageListener {

	public static final int PHASE_WAIT=0;
	public static final int PHASE_JOUE=1;
	public static final int PHASE_NOUVEAU_NIVEAU=2;
	public static final int PHASE_GAME_OVER=3;

	public int level=0;

	int phase;
	int id=0;
	public int iw=0;

	public int ild;
	public float pasx=-0.2f;

	SoundProvider sp;
	SoundProvider sp2;

	OneImgProvider ip;

	public joueur h=null;

	public life li;
	int nlife;
	int score;
			
	public ange ajoueur;

	public requin r=null;
	public etoile etoiledemer=null;

	public int gsize;
	public int pwait; // poissons
	public int npoisson;
	public int maxpoisson;
	public int rwait; // requins
	public int ridle;
	public int pidle;
	public int rtwait; // nouveau type
	public int ntidle;
	public int ptype;
	public int ixtype;
	public int xtype;
	public int ewait;
	public int eidle;

	String phrases[] = {
		"LEVEL",
		"TRY AGAIN",
		"GAME OVER"
		};


	public int MSG_LEVEL,MSG_TRYAGAIN,MSG_GAMEOVER;

	Vector venemies = new Vector();


	Enumeration ee;
	int il;

	Image imgdecors=null;
	int ydecors;

	Color cdec=new Color(102,204,255);

	boolean bdanse;

	/**
	 * Five rows of seven counts: the row is chosen by level, capped at the last row, and column j
	 * says how many times fish size 1+2*j enters the pool; level 0 adds size 1 four times, 3 three
	 * times, 5 twice and 7 once, ten entries in all.
	 */
	int[] lpoissons = {
			4,3,2,1,0,0,0,
			3,2,2,1,1,0,0,
			3,3,2,2,2,1,0,
			2,2,2,1,1,1,1,
			2,1,1,1,1,1,1
			};

	int tpoissons=7;
	int nlpoissons=5;
	int ntype=0;
	int maxtype=30;
	/**
	 * Pool of fish sizes; addPoisson picks uniformly among the first ntype entries, so a size
	 * listed more often spawns more often.
	 */
	int poissons[]=new int[maxtype];

	int nextlife; // prochaine vie vers 5000pts
	int paslife=5000; // vie suivante.

	SpriteMessage sm;

	Image[] imgbulles = new Image[3];

	public cocean(int il) {
		super();
		addKeyListener(this);
		setWait(25);
		this.il=il;
		phase=PHASE_WAIT;
		sm=new SpriteMessage(this);
		sm.addMessageListener(this);
	}

	public void newGame(int l) {
		setPlay(false);
		phase=PHASE_WAIT;

		last=getSize();

		// The decor, the angel and the bubble images are fetched once, so ip must be set before
		// the first newGame; ydecors puts the decor against the bottom edge of the canvas size at
		// that moment.
		if(imgdecors==null) { // premier appel.
			imgdecors=ip.getImage("decors");
			ydecors=last.height-imgdecors.getHeight(this);
			ajoueur=new ange(this);
			imgbulles[0]=ip.getImage("bulle0");
			imgbulles[1]=ip.getImage("bulle1");
			imgbulles[2]=ip.getImage("bulle2");
		}

		nlife=3;
		nextlife=paslife;
		score=0;
		gl.modifyScore(score);
		setLevel(l);
	}

	public void setLevel(int l) { // appelé a chaque nouveau niveau
		int i;

		setPlay(false);
		phase=PHASE_NOUVEAU_NIVEAU;
		level=l;
		phase=PHASE_JOUE;

		requestFocus();

		// Example for level 3: pwait 17, maxpoisson 16, rwait 1670, ewait 1270, gsize 12; from
		// level 4 on, gsize stays at the cap of 14.
		pwait=20-this.level;
		if(pwait<0) pwait=1;
		maxpoisson=10+this.level*2;
		if(maxpoisson>30) maxpoisson=30;
		rwait=1700-this.level*10;
		if(rwait<1500) rwait=1500;
		ewait=1300-this.level*10;
		if(ewait<1000) ewait=1000;
		gsize=this.level*2+6;
		if(gsize>14) gsize=14;

		ntype=0;
		// ptype, the first size added over time, is 5 for levels 0 to 2 and 7 for levels 3 to 5;
		// the xtype countdown is 6 at level 0 and 2 from level 4 on.
		rtwait=1500-this.level*20;
		if(rtwait<400) rtwait=400;
		ptype=5+2*(this.level/3);
		xtype=6-this.level;
		if(xtype<2) xtype=2;
		ixtype=xtype;

		if(level<nlpoissons)
			i=level*tpoissons;
		else
			i=(nlpoissons-1)*tpoissons;
		for(int j=0;j<tpoissons;j++)
			for(int k=0;k<lpoissons[i+j];k++)
				addPoissonType(1+2*j);
		
		// Until the message is removed with code 1, which messageRemoved turns into initSprites,
		// only the message and the but sprite are on screen.
		removeSprites();
		sm.setMessage(100,phrases[0]+" "+(level+1),-1,last.height/2-20,1);
		addSprite(new but(this,gsize,last.height/2+20));
		addSprite(sm);
		setPlay(true);
	}

	public void addPoissonType(int t) {
		// Once the pool holds maxtype (30) sizes, further ones are dropped, and sizes above 13 are
		// clamped to 13.
		if(ntype==maxtype) return;
		if(t>13) t=13;
		poissons[ntype++]=t;
	}

	public void addNewType() {
		addPoissonType(ptype);
		// The postfix decrement tests the old value: with ixtype 2, ptype moves up by 2 on the
		// fourth call, or sooner once the player's size comes within 3 of it. After ptype passes
		// 13 it stops changing, and addPoissonType clamps it.
		if(ixtype--<0 || ptype-h.getPSize()<3) {
			if(ptype<=13) { // poissons y finissent
				ixtype=xtype;
				ptype+=2;
			}
		}
	}

	public void initSprites() { // joueur, vies
		npoisson=0;
		bdanse=false;

		// Each deadline counts from the current idle value; the first new fish type waits a fixed
		// 1500.
		pidle=idle+pwait;
		ridle=idle+rwait;
		ntidle=idle+1500;
		eidle=idle+ewait;

		removeSprites();
		r=null;
		etoiledemer=null;
		h=new joueur(this);
		li=new life(this);
		addSprite(h);
		addSprite(li);
	}

	public void addLife() {
		if(nlife<5) {
			nlife++;
			sp2.play("extra");
		}
	}

	public void addPoisson() {
		npoisson++;
		addSprite(new apoisson(this,poissons[(int)(Math.random()*ntype)]));
	}

	public void removePoisson(poisson p) {
		npoisson--;
		removeSprite(p.getName());
	}

	public void addRequin() {
		r=new requin(this);
		addSprite(r);
		sp2.play("jaw");
	}

	public void removeRequin() {
		removeSprite(r.getName());
		r=null;
	}

	public void addEtoile() {
		etoiledemer=new etoile(this);
		addSprite(etoiledemer);
	}

	public void removeEtoile() {
		removeSprite(etoiledemer.getName());
		etoiledemer=null;
	}
	
	public void etoileAvalePoisson(poisson p) {
		sp.play("bulle");
		addSprite(new bulles(this,p.center.x,p.pos.y));
		removePoisson(p);
	}

	public void requinAvalePoisson(poisson p) {
		sp.play("bulle");
		addSprite(new bulles(this,p.center.x,p.pos.y));
		removePoisson(p);
	}

	public void joueurAvalePoisson(poisson p) {
		// Each size unit is worth 5 points, so a size 7 fish gives 35. At most one extra life is
		// granted per meal, only once score goes past nextlife, and the threshold moves up even
		// when addLife is already at its cap of 5.
		score+=(p.getPSize()*5); // gain du poisson avale
		gl.modifyScore(score);
		if(score>nextlife) {
			addLife(); // essaie d'ajouter la vie
			nextlife+=paslife; // prochain "a ajouter"
		}
		removePoisson(p); // ici le poisson disparait
		addSprite(new bulles(this,p.center.x,p.pos.y));
		// gagnePoids reports growth; growing to exactly gsize ends the level, and otherwise a
		// growth sound plays.
		if(h.gagnePoids(p.getPSize())) { // a grandi
			if(h.getPSize()==gsize) { // taille suffisante !
				danseDeFin();
			}
			else
				sp.play("grandit");
		}
		else
			sp.play("bulle");
	}

	public void poissonAvaleJoueur() {
		// Setting h to null stops key handling and spawning, and the starfish checks it too; the
		// angel starts 10 pixels above the player.
		removeSprite(h.getName());
		ajoueur.decole(h.pos.x,h.pos.y-10);
		h=null;
		addSprite(ajoueur);
		sp2.play("wawawawa");
	}

	public void angeDisparait() {
		setPlay(false);
		removeSprites();
		// Lives start at 3. Reaching zero shows the game-over message with code 2, which ends in
		// playerDies; otherwise the retry message carries code 1 and restarts the player.
		if(--nlife==0) {
			phase=PHASE_GAME_OVER;
			sm.setMessage(100,phrases[2],-1,last.height/2,2);
			addSprite(sm);
		}
		else {
			removeSprites();
			sm.setMessage(50,phrases[1],-1,last.height/2,1);
			addSprite(sm);
		}
		setPlay(true);
	}

	public void messageRemoved(SpriteMessage s,int code) {
		// 1 : relance le joueur, 2 : fin de partie
		switch(code) {
			case 1:
				initSprites();
				break;
			case 2:
				setPlay(false);
				getGameListener().playerDies();
				break;
		}
	}

	public void danseFinie() {
		bdanse=false;
		gl.levelFinished();
	}

	public void danseDeFin() {
		// Each sprite is cast to apoisson; sprites of other types throw on the cast and the empty
		// catch skips them. bdanse blocks spawning and keys until danseFinie.
		Enumeration ee = sprites.elements();
		h.danse();
		bdanse=true;
		while(ee.hasMoreElements()) {
			try {
				((apoisson)ee.nextElement()).fuit();
			}
			catch(Exception e) {}
		}
		if(etoiledemer!=null) etoiledemer.fuit();
		if(r!=null) r.fuit();
		sp2.play("finlevel");
	}

	public void drawBackOff() {
		gOff.setColor(cdec);
		// The sky colour fills everything above ydecors; the decor image is drawn only while
		// playing or at game over.
		gOff.fillRect(0,0,last.width,ydecors);
		if(phase==PHASE_JOUE || phase==PHASE_GAME_OVER)
			gOff.drawImage(imgdecors,0,ydecors,this);
	}

	public void onBeforeSprites() {
		if(phase!=PHASE_JOUE || h==null || bdanse) return;
		// Once a deadline has passed, each call spawns with probability 0.2 for the shark or
		// starfish and 0.7 for a fish, and the deadline is reset only on success, so a missed
		// spawn is retried on the next call.
		if(idle>ridle) {
			if(r==null) {
				if(Math.random()>0.8) {
					addRequin();
					ridle=idle+rwait;
				}
			}
		}
		if(idle>eidle) {
			// The starfish never appears while a shark is on screen.
			if(r==null) { // attend le requin
				if(Math.random()>0.8) {
					addEtoile();
					eidle=idle+ewait;
				}
			}
		}
		if(idle>pidle && npoisson<maxpoisson) {
			if(Math.random()>0.3) {
				addPoisson();
				pidle=idle+pwait;
			}
		}
		// New pool sizes are added every rtwait without chance, until the pool is full.
		if(idle>ntidle && ntype<maxtype) { // nouveau poisson
			addNewType();
			ntidle=idle+rtwait;
		}
	}

	protected void onTip() {
		if(phase==PHASE_JOUE || phase==PHASE_GAME_OVER) super.onTip();
	}

	public void keyPressed(KeyEvent e) {
		if(phase!=PHASE_JOUE || h==null || bdanse) return;
		switch(e.getKeyCode()) {
			case KeyEvent.VK_RIGHT:
				h.droite();
				break;
			case KeyEvent.VK_LEFT:
				h.gauche();
				break;
			case KeyEvent.VK_UP:
				h.up();
				break;
			case KeyEvent.VK_DOWN:
				h.down();
				break;
		}
	}

	public void keyReleased(KeyEvent e) {
		if(phase!=PHASE_JOUE || h==null || bdanse) return;
		switch(e.getKeyCode()) {
			case KeyEvent.VK_RIGHT:
				h.stopDroite();
				break;
			case KeyEvent.VK_LEFT:
				h.stopGauche();
				break;
			case KeyEvent.VK_UP:
				// Up and down releases both call stopY.
				h.stopY();
				break;
			case KeyEvent.VK_DOWN:
				h.stopY();
				break;
		}
	}

	public void keyTyped(KeyEvent e) {
	}
}
