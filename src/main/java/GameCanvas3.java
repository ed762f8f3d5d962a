import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * Canvas animé avec double buffering et thread d'animation
 */
public class GameCanvas3 extends java.awt.Canvas implements java.lang.Runnable {
	
	Graphics gOff = null,gScreen=null; // contextes graphiques (double buffering, écran)
	Image imgOff = null; // tampon utilise pour doubel buffering
	protected Thread t = null; // thread d'animation
	protected int wait = 25; // délai entre deux images (ms)
	Dimension last = null; // mémorise la dernière dimension
	protected GameListener gl = null; // gestionnaire d'évenements du jeu
	protected Vector keys; // touches en attente
	boolean painted;
	public boolean play=false;
	public int idle;
	private int playCount=0,activeRun=-1;

	long frameStart,frameEnd;
	long sleepTime=0;
	
	int paintCount=0,skipCount=0;
	private int runId;
	
	public void run() {
		System.out.println("FunZone GameThread 200501-1");
		// The loop runs only while t is this thread; stopThread clears t, so the thread ends after
		// its current sleep.
		while (t == Thread.currentThread()) {
			if (activeRun==-1 ) {
				Thread.yield();
				try {
					Thread.sleep(300);
				} catch (Exception e) {};
				continue;
			}
			// Keep a copy of the run id. When setPlay starts a new run or stops play, activeRun
			// changes and the inner loop exits, then the paint and skip counts are printed.
			runId=activeRun;
			while (runId==activeRun && t == Thread.currentThread()) {
				frameStart=System.currentTimeMillis();
				onTip();
				idle++;
				try {
					// painted turns true again only once update has drawn. Until the last repaint
					// is drawn, no new one is asked for and the frame counts as skipped.
					if (painted) {
						paintCount++;
						painted=false;
						repaint();
					} 
					else skipCount++;
					
					frameEnd=System.currentTimeMillis();
					sleepTime=frameEnd-frameStart;
					// Sleep time is wait minus this frame's work, with 18 ms as the least. For
					// example, wait 25 and 10 ms of work gives 15, which is raised to 18. If the
					// work takes 25 ms or more, there is no sleep.
					sleepTime=wait-sleepTime;
					if (sleepTime>0) {
						if (sleepTime<18) sleepTime=18;
						try {
							Thread.sleep(sleepTime);
						} catch (Exception e) {};
					}
				} catch (Exception e) {
					System.out.println("Game canvas thread error ".concat(String.valueOf(e)));
					return;
				}
			}
			System.out.println(
					"np=".concat(String.valueOf(paintCount))+
					",nw=".concat(String.valueOf(skipCount))
					);
		}
	}

	/**
	 * Crée un canvas animé
	 */
	public GameCanvas3() {
		super();
		keys = new Vector(10);
		last = null;
		painted=true;
	}

	/**
	 * positionne le handler d'évenements
	 * 
	 * @param gl
	 */
	public void setGameListener(GameListener gl) {
		this.gl = gl;
	}

	/**
	 * retourne le handler d'évenements
	 * 
	 * @return GameListener
	 */
	public GameListener getGameListener() {
		return gl;
	}

	/**
	 * Arrete le thread d'animation
	 */
	public void stopThread() { 
		activeRun=-1;
		t=null;
	}
	
	/**
	 * positionne le délai entre deux images
	 */
	public synchronized void setWait(int wait) {
		this.wait = wait;
	}

	public synchronized void setPlay(boolean play) {
		if (this.play==play) return;
		this.play=play;
		if (play) {
			idle=0;
			// Each start of play gets a new run id, so an inner loop left from an earlier play
			// sees the change and exits.
			activeRun=playCount++;
			if (t==null) {
				t = new Thread(this);
				t.start();
			}
			painted=true;
		}
		else activeRun=-1;
	}
	

	/**
	 * appelé à chaque tour du thread d'animation
	 * 
	 */
	protected void onTip() {
		return;
	}

	/**
	 * Thread Java : dessine dans ce canvas
	 * 
	 * @see #update
	 */
	public void paint(Graphics g) {
		// The offscreen buffer is made on the first paint at the size the canvas has then. This
		// code never makes it again.
		if (imgOff == null || last==null) {
			last = this.getSize();
			imgOff = createImage(last.width, last.height);
			gOff = imgOff.getGraphics();
			gScreen=g;
			if (gOff == null) return;
		}
		update(g);
		return;
	}

	/**
	 * Thread Java : dessine dans ce canvas
	 * 
	 * @see #drawOff
	 */
	public void update(Graphics g) {
		// Nothing is drawn until paint has made the buffer.
		if (g == null || imgOff==null || last==null) return;
		drawOff();
		g.drawImage(imgOff, 0, 0, this);
		painted=true;
	}

	/**
	 * Dessine dans le double buffering
	 */
	public void drawOff() {
	}

	/**
	 * ajoute une touche
	 * 
	 */
	protected void addKey(java.awt.event.KeyEvent key) { 
		keys.addElement(key);
	}

	/**
	 * retourne et supprime la première touche en attente
	 * 
	 */
	protected java.awt.event.KeyEvent getKey() {
		// Returns null when no key is waiting.
		try {
			java.awt.event.KeyEvent key=null;
			if (!keys.isEmpty()) {
				key = (java.awt.event.KeyEvent) keys.elementAt(0);
				keys.removeElementAt(0); 
			}
			return key;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * vide la liste des touches;
	 * 
	 */
	public void flushKeys() {
		keys.removeAllElements();
	}
	
}
