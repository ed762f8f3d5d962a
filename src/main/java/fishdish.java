/*
 * Applet shell: reads colours and the start level from parameters, builds the score panel and
 * bottom bar, and restores the best score from cookies. paint then runs one step of a phase state
 * machine per repaint: it creates the cocean board, loads the sprite sheet and sounds, attaches
 * the board and starts a game. As GameListener it copies score and level into the panel and saves
 * a new best score when the player dies.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class fishdish extends Applet implements GameListener {

	cocean gc=null;
	ScorePanelLine sp;
	BottomBar bb;

	public int phase=0;
	Cookies ck;
	public int sbg,sfg;

	/**
	 * Default colours; the "bg" and "ink" parameters, read as hex, replace background and
	 * foreground, and values that fail to parse are printed and ignored.
	 */
	Color[] cs={Color.blue,Color.yellow};
	String[] ss={"bg","ink"};

	int igl;

	AppletUpdateBest bu;

	/**
	 * Matches rsprites index for index, naming each rectangle of fishimg.gif; the trailing null
	 * ends the loop in loadGraphics, so both arrays must keep the same order and count (40).
	 */
	String[] ssprites= {
		"decors",
		"joueur2g",
		"joueur2d",
		"joueur4g",
		"joueur4d",
		"joueur6g",
		"joueur6d",
		"joueur8g",
		"joueur8d",
		"joueur10g",
		"joueur10d",
		"joueur12g",
		"joueur12d",
		"joueur14g",
		"joueur14d",
		"poisson1g",
		"poisson1d",
		"poisson3g",
		"poisson3d",
		"poisson5g",
		"poisson5d",
		"poisson7g",
		"poisson7d",
		"poisson9g",
		"poisson9d",
		"poisson11g",
		"poisson11d",
		"poisson13g",
		"poisson13d",
		"poisson100g",
		"poisson100d",
		"ange0",
		"ange1",
		"ange2",
		"ange3",
		"fleche",
		"bulle0",
		"bulle1",
		"bulle2",
		"etoile",
		null
		};

	Rectangle[] rsprites = {
		new Rectangle(0,0,400,35), // decors
			new Rectangle(82,69,15,15), // joueur
			new Rectangle(99,69,15,15),
			new Rectangle(83,86,19,19),
			new Rectangle(104,86,19,19),
			new Rectangle(125,70,23,23),
			new Rectangle(150,70,23,23),
			new Rectangle(125,95,27,27),
			new Rectangle(154,95,27,27),
			new Rectangle(183,81,31,31),
			new Rectangle(216,81,31,31),
			new Rectangle(249,81,35,35),
			new Rectangle(286,81,35,35),
			new Rectangle(323,81,39,39),
			new Rectangle(364,81,39,39),
			new Rectangle(1,41,15,15), // poissons
			new Rectangle(18,41,15,15),
			new Rectangle(35,41,19,19),
			new Rectangle(56,41,19,19),
			new Rectangle(77,41,23,23),
			new Rectangle(102,41,23,23),
			new Rectangle(127,41,27,27),
			new Rectangle(156,41,27,27),
			new Rectangle(185,41,31,31),
			new Rectangle(218,41,31,31),
			new Rectangle(251,41,35,35),
			new Rectangle(288,41,35,35),
			new Rectangle(1,69,39,39),
			new Rectangle(42,69,39,39),
			new Rectangle(1,127,147,72),
			new Rectangle(150,127,147,72),
			new Rectangle(327,41,19,19), // ange
			new Rectangle(350,41,19,19),
			new Rectangle(372,41,19,19),
			new Rectangle(350,41,19,19),
			new Rectangle(383,126,36,25), // fleche
			new Rectangle(1,111,13,13), // bulles
			new Rectangle(16,111,13,13),
			new Rectangle(31,111,13,13),
			new Rectangle(366,165,34,34) // etoile
		};

	public void init() {
		int i;
		String ps;
		
		
		for(i=0;i<2;i++) {
			ps=getParameter(ss[i]);
			if(ps!=null) {
				try {
					cs[i]=new Color(Integer.parseInt(ps,16));
				}
				catch(Exception e) {
					System.out.println(ps+" "+e);
				}
			}
		}

		ps=getParameter("igl");
		if(ps!=null) igl=Integer.parseInt(ps);
		
		phase=0;
		setBackground(cs[0]);
		setForeground(cs[1]);
		
		bb=new BottomBar(this);
		bb.setBackground(cs[0]);
		bb.setForeground(cs[1]);
		
		sp=new ScorePanelLine("1101");
		sp.setBackground(cs[0]);
		sp.setForeground(cs[1]);

		ck=new Cookies();
		try {
			ck.load(this);
		}
		catch(Exception e) {}

		// Best score is kept under the key "bst"; a failed load or a bad number leaves the panel's
		// default.
		String pp=ck.getProperty("bst"); 
		if(pp!=null) {
			try {
				sp.setBest(Integer.parseInt(pp));
			}
			catch(Exception e) {}
		}

		setLayout(new BorderLayout());
		add("North",sp);
		add("South",bb);

		phase=0;
		repaint(); // next step
	}
	
	public void stop() {
		// stop before paint has built the board does nothing.
		if(gc==null) return; // pas commence
		gc.stopThread();

		gc.sp.stopBack();
		gc.sp.stop();
		gc.sp2.stop();
	}

	public void paint(Graphics g) {
		// Each case does one step and calls repaint to schedule the next; on a load error, -1
		// repaints once and moves to -2, which matches no case, so loading stops there.
		switch(phase) {
			
			case -1: // err loading
				repaint();
				phase=-2;
				break;

			case 0:
				bu=new AppletUpdateBest(this);
				phase++;

				// doit realiser l'image globale et aussi sound pour la passer au cocean!
				gc=new cocean(Integer.parseInt(bu.il)==1 ? 0 : 2); // en dur !
				
				gc.sp=new SoundProvider(this);
				gc.sp2=new SoundProvider(this);
				gc.ip=new OneImgProvider();

				int i;
				for(i=0;i<3;i++) {
					if(getParameter("s"+i)!=null)
						gc.phrases[i]=getParameter("s"+i);
				}

				repaint();
				break;

			case 1: // graphics
				bb.setText("Loading graphics....");
				if(loadGraphics())
					phase++;
				else
					phase=-1;
				repaint(); // next step
				break;
			
			case 2: // sound
				// With the nosound parameter no sound is registered, but both providers still
				// exist.
				if(getParameter("nosound")==null) {
					bb.setText("Loading sound....");
					gc.sp.addSound("bulle");
					gc.sp.addSound("grandit");
					gc.sp2.addSound("jaw");
					gc.sp2.addSound("finlevel");
					gc.sp2.addSound("wawawawa");
					gc.sp2.addSound("decroche");
					gc.sp2.addSound("extra");
				}
				phase++;
				repaint(); // next step
				break;

			case 3: // finalisation
				bb.setText("fishgames.example");
				gc.setGameListener(this);
				add("Center",gc);
				doLayout();
				phase++;
				repaint(); // next step
				break;

			case 4: // demarrage
				bb.enableButton(true);
				onNewGame();
				phase++;
				repaint(); // next step
				break;
		}
	}
	
	public boolean loadGraphics() {
		try {
			if(!gc.ip.load(this,getImage(getCodeBase(),"fishimg.gif")))
				return false;
			// Each name is bound to the rectangle at the same index in the loaded sheet.
			for(int i=0;ssprites[i]!=null;i++)
				gc.ip.addDefinition(ssprites[i],rsprites[i]);
			return true;
		}
		catch(Exception e) {
			System.out.println("loadGraphics : "+e);
			return false;
		}
	}

	public void onNewGame() {
		// Every new game starts at the level from the igl parameter.
		gc.newGame(igl);
		sp.setScore(0);
		setLevel(igl);
		repaint();
	}

	// game listener
	
	public void setLevel(int l) {
		sp.setLevel(gc.level+1);
		repaint();
	}
	public void modifyScore(int s) {
		sp.setScore(s);
	}
	public void modifyLife(int l) {}
	/**
	 * The panel shows levels counting from 1.
	 */
	public void levelFinished() {
		gc.setLevel(gc.level+1);
		sp.setLevel(gc.level+1);
	}

	public void playerDies() {
		// The cookie and the best-score report are touched only when updateBest reports a new
		// best; cookie errors are ignored.
		if(sp.updateBest()) {
			try {
				ck.setProperty("bst",String.valueOf(sp.bst));
				ck.save(this);
			}
			catch(Exception e) {}
			bu.updateBest(sp.bst,sp.level);
		}
	}

	public void actionHappened(String s) {
		// Any command starting with 'n' starts a new game.
		if(s.charAt(0)=='n') // new
			onNewGame();
	}
}
